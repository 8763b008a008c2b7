/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.actions.base;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

/** Restarts its action whenever it finishes; never done. */
public class CCRepeatForever extends CCAction {
    private final CCIntervalAction inner;

    protected CCRepeatForever(CCIntervalAction action) { inner = action; }

    public static CCRepeatForever action(CCIntervalAction action) { return new CCRepeatForever(action); }

    @Override public void startWithTarget(CCNode node) { super.startWithTarget(node); inner.startWithTarget(node); }

    @Override public void step(float dt) {
        inner.step(dt);
        if (target != null && inner.isDone()) {
            float over = inner.getElapsed() - inner.getDuration();
            inner.startWithTarget(target);
            if (over > 1e-4f && inner.getDuration() > 0) inner.step(Math.min(over, inner.getDuration()));
        }
    }

    @Override public void stop() { inner.stop(); super.stop(); }

    @Override public boolean isDone() { return false; }
}
