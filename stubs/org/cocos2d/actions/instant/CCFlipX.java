/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.actions.instant;

import org.cocos2d.nodes.CCSprite;

/** Mirrors a sprite horizontally (or back). */
public class CCFlipX extends CCInstantAction {
    private final boolean flip;

    protected CCFlipX(boolean fx) { flip = fx; }

    public static CCFlipX action(boolean fx) { return new CCFlipX(fx); }

    @Override public void update(float t) { if (target instanceof CCSprite) ((CCSprite) target).setFlipX(flip); }
}
