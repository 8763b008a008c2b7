/* Stand-in for the Tapjoy SDK (not the service), written from the project's callers: a virtual good the account owns. */
package com.tapjoy;

public class VGStoreItem {
    private final String id, name;

    VGStoreItem(String id, String name) { this.id = id; this.name = name; }

    public String getName() { return name; }

    public String getVgStoreItemID() { return id; }
}
