/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/** Runs its actions at the same time; lasts as long as the longest. */
public class CCSpawn extends CCIntervalAction {
    private final CCFiniteTimeAction[] parts;
    private final boolean[] finished;

    protected CCSpawn(CCFiniteTimeAction[] list) {
        super(longest(list));
        parts = list;
        finished = new boolean[list.length];
    }

    private static float longest(CCFiniteTimeAction[] list) {
        float d = 0;
        for (CCFiniteTimeAction a : list) d = Math.max(d, a.getDuration());
        return d;
    }

    public static CCSpawn actions(CCFiniteTimeAction action1, CCFiniteTimeAction... params) {
        return new CCSpawn(join(action1, params));
    }

    @Override public void startWithTarget(CCNode node) {
        super.startWithTarget(node);
        for (int i = 0; i < parts.length; i++) { finished[i] = false; parts[i].startWithTarget(node); }
    }

    @Override public void update(float t) {
        float now = t * duration;
        for (int i = 0; i < parts.length && target != null; i++) {
            if (finished[i]) continue;
            float d = parts[i].getDuration();
            // Unlike cocos2d, which pads the shorter of two spawned actions with a delay, each
            // part here gets update(1) and is stopped as soon as its own duration has passed.
            if (t >= 1 || now >= d) {
                finished[i] = true;
                parts[i].update(1);
                parts[i].stop();
            } else {
                parts[i].update(d <= 0 ? 1 : now / d);
            }
        }
    }

    @Override public void stop() {
        for (int i = 0; i < parts.length; i++) if (!finished[i]) { finished[i] = true; parts[i].stop(); }
        super.stop();
    }
}
