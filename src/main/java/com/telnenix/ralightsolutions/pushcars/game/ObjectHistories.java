/*
 * A Vector of object histories with a linear search by GUID that returns the first match, or null
 * when none has that GUID.
 */
package com.telnenix.ralightsolutions.pushcars.game;

import java.util.UUID;
import java.util.Vector;

public class ObjectHistories extends Vector<ObjectHistory> {

    private static final long serialVersionUID = -421129605937429521L;

    public ObjectHistory findByGuid(UUID guid_) {
        for (ObjectHistory history : this) {
            if (history.getGuid().equals(guid_)) {
                return history;
            }
        }
        return null;
    }
}
