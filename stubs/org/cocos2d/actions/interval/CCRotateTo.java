/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

/** Rotates the node to an absolute angle (degrees, clockwise) the short way round. */
public class CCRotateTo extends CCIntervalAction {
    private final float endAngle;
    private float start, diff;

    protected CCRotateTo(float t, float angle) { super(t); endAngle = angle; }

    public static CCRotateTo action(float duration, float ang) { return new CCRotateTo(duration, ang); }

    @Override public void startWithTarget(CCNode node) {
        super.startWithTarget(node);
        start = node.getRotation() % 360;
        diff = (endAngle - start) % 360;
        if (diff > 180) diff -= 360;
        if (diff < -180) diff += 360;
    }

    @Override public void update(float t) { if (target != null) target.setRotation(start + diff * t); }
}
