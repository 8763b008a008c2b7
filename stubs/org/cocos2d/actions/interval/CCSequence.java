/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/** Runs its actions one after another; each is started, finished (update(1)) and stopped once. */
public class CCSequence extends CCIntervalAction {
    private final CCFiniteTimeAction[] parts;
    private int current;
    private float offset;
    private boolean started;

    /**
     * This stub keeps every action in one flat list walked in order, while cocos2d chains
     * two-action sequences, each splitting its duration between its pair.
     */
    protected CCSequence(CCFiniteTimeAction[] list) {
        super(total(list));
        parts = list;
    }

    private static float total(CCFiniteTimeAction[] list) {
        float d = 0;
        for (CCFiniteTimeAction a : list) d += a.getDuration();
        return d;
    }

    public static CCSequence actions(CCFiniteTimeAction action1, CCFiniteTimeAction... actions) {
        return new CCSequence(join(action1, actions));
    }

    @Override public void startWithTarget(CCNode node) {
        super.startWithTarget(node);
        current = 0; offset = 0; started = false;
    }

    @Override public void update(float t) {
        float now = t * duration;
        while (target != null && current < parts.length) {
            CCFiniteTimeAction a = parts[current];
            CCNode node = target;
            if (!started) { started = true; a.startWithTarget(node); }
            float d = a.getDuration(), local = now - offset;
            if (t >= 1 || local >= d) {
                a.update(1);
                a.stop();
                offset += d; current++; started = false;
            } else {
                a.update(d <= 0 ? 1 : local / d);
                return;
            }
        }
    }

    @Override public void stop() {
        if (started && current < parts.length) parts[current].stop();
        started = false;
        super.stop();
    }
}
