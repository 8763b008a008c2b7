/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.actions.interval;

/** Does nothing for its duration. */
public class CCDelayTime extends CCIntervalAction {
    protected CCDelayTime(float t) { super(t); }

    public static CCDelayTime action(float t) { return new CCDelayTime(t); }

    @Override public void update(float t) {}
}
