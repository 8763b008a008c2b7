/*
 * Holds one game object's tap count, movement duration and outcome. MapHistory creates one per
 * GUID and forwards notifications to it.
 */
package com.telnenix.ralightsolutions.pushcars.game;

import com.telnenix.ralightsolutions.pushcars.utils.Logger;

import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class ObjectHistory {

    private static final String TAG = "MapHistory";

    private UUID guid;
    private Date beginMovement;
    private Date endMovement;
    /**
     * Whole seconds between the latest end and its begin; it stays 0 until setEndMovement runs.
     */
    private float movementTime;
    private int numberOfTaps;
    /**
     * Boxed and null until set, so MapHistory counts an unmarked object as neither finished nor
     * failed.
     */
    private Boolean finishedOk;

    public ObjectHistory(UUID guid_) {
        guid = guid_;
        Logger.v(TAG, "Creating object history for '" + guid);
    }

    public void incrementTaps() {
        numberOfTaps++;
        Logger.v(TAG, "Incrementing number of taps for '" + guid + "' to: " + numberOfTaps);
    }

    public void setBeginMovement() {
        beginMovement = new Date();
        Logger.v(TAG, "Beginning object movement");
    }

    public void setEndMovement() {
        endMovement = new Date();
        // A missing begin is set to now, giving a movement time of 0.
        if (beginMovement == null) {
            beginMovement = new Date();
        }
        // Truncated, so 1500 ms is stored as 1.
        movementTime = TimeUnit.MILLISECONDS.toSeconds(endMovement.getTime() - beginMovement.getTime());
        Logger.v(TAG, "Ending object movement. Time: " + movementTime);
    }

    public void setFinishedOk(Boolean finishedOk_) {
        finishedOk = finishedOk_;
    }

    public Boolean getFinishedOk() {
        return finishedOk;
    }

    public UUID getGuid() {
        return guid;
    }

    public int getNumberOfTaps() {
        return numberOfTaps;
    }

    public float getMovementTime() {
        return movementTime;
    }
}
