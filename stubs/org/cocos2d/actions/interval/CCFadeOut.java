/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.actions.interval;

/** Opacity 255 to 0. */
public class CCFadeOut extends CCFadeTo {
    protected CCFadeOut(float t) { super(t, 0); }

    public static CCFadeOut action(float t) { return new CCFadeOut(t); }

    @Override int startOpacity(int current) { return 255; }
}
