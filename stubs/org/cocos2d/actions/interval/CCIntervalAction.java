/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/** Runs over its duration: each step adds dt to the elapsed time and calls update(progress). */
public abstract class CCIntervalAction extends CCFiniteTimeAction {
    private static final float EPS = 1e-4f;
    protected float elapsed;

    protected CCIntervalAction(float d) { duration = Math.max(0, d); }

    @Override public void startWithTarget(CCNode node) { super.startWithTarget(node); elapsed = 0; }

    @Override public void step(float dt) {
        elapsed += dt;
        update(isDone() || duration <= 0 ? 1 : Math.min(1, elapsed / duration));
    }

    @Override public boolean isDone() { return elapsed >= duration - EPS; }

    public float getElapsed() { return elapsed; }

    /** The first action followed by the others, as CCSequence and CCSpawn take them. */
    static CCFiniteTimeAction[] join(CCFiniteTimeAction first, CCFiniteTimeAction[] others) {
        CCFiniteTimeAction[] list = new CCFiniteTimeAction[others.length + 1];
        list[0] = first;
        System.arraycopy(others, 0, list, 1, others.length);
        return list;
    }
}
