/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.ccColor3B;

/** Fade through a colour into the incoming scene (nothing is drawn; only the timing is kept). */
public class CCFadeTransition extends CCTransitionScene {
    private final ccColor3B color;

    protected CCFadeTransition(float t, CCScene s, ccColor3B rgb) {
        super(t, s);
        color = rgb == null ? null : new ccColor3B(rgb);
    }

    public static CCFadeTransition transition(float t, CCScene s, ccColor3B rgb) { return new CCFadeTransition(t, s, rgb); }

    public ccColor3B getColor() { return color; }
}
