/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

/** Scales the node to absolute x/y scales. */
public class CCScaleTo extends CCIntervalAction {
    private final float endX, endY;
    private float startX, startY;

    protected CCScaleTo(float t, float sx, float sy) { super(t); endX = sx; endY = sy; }

    public static CCScaleTo action(float t, float s) { return new CCScaleTo(t, s, s); }
    public static CCScaleTo action(float t, float sx, float sy) { return new CCScaleTo(t, sx, sy); }

    @Override public void startWithTarget(CCNode node) {
        super.startWithTarget(node);
        startX = node.getScaleX(); startY = node.getScaleY();
    }

    @Override public void update(float t) {
        if (target == null) return;
        target.setScaleX(startX + (endX - startX) * t);
        target.setScaleY(startY + (endY - startY) * t);
    }
}
