/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.actions.interval;

/** Opacity 0 to 255. */
public class CCFadeIn extends CCFadeTo {
    protected CCFadeIn(float t) { super(t, 255); }

    public static CCFadeIn action(float t) { return new CCFadeIn(t); }

    @Override int startOpacity(int current) { return 0; }
}
