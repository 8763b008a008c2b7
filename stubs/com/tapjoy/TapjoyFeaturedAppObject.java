/* Stand-in for the Tapjoy SDK (not the service), written from the project's callers: a featured-app ad (the stand-in offers none). */
package com.tapjoy;

public class TapjoyFeaturedAppObject {
    public String name;
}
