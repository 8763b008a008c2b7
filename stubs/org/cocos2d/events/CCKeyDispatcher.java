/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.events;

/** The single key dispatcher (no key handling is needed by the game). */
public class CCKeyDispatcher {
    private static final CCKeyDispatcher SHARED = new CCKeyDispatcher();

    public static CCKeyDispatcher sharedDispatcher() { return SHARED; }
}
