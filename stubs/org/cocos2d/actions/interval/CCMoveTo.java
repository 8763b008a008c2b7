/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/** Moves the node in a straight line to an absolute position. */
public class CCMoveTo extends CCIntervalAction {
    private final float endX, endY;
    private float startX, startY;

    protected CCMoveTo(float t, float x, float y) { super(t); endX = x; endY = y; }

    public static CCMoveTo action(float t, CGPoint pos) { return new CCMoveTo(t, pos.x, pos.y); }
    public static CCMoveTo action(float t, float x, float y) { return new CCMoveTo(t, x, y); }

    @Override public void startWithTarget(CCNode node) {
        super.startWithTarget(node);
        CGPoint p = node.getPosition();
        startX = p.x; startY = p.y;
    }

    @Override public void update(float t) {
        if (target != null) target.setPosition(startX + (endX - startX) * t, startY + (endY - startY) * t);
    }
}
