/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

/** An action run by a node: started on it, stepped every frame until done, then stopped. */
public abstract class CCAction {
    protected CCNode target;
    private int tag = -1;

    public void startWithTarget(CCNode node) { target = node; }

    /** Ends the action; target is null afterwards, so callers can see it was stopped. */
    public void stop() { target = null; }

    public boolean isDone() { return true; }

    public abstract void step(float dt);

    public CCNode getTarget() { return target; }
    public int getTag() { return tag; }
    public void setTag(int t) { tag = t; }
}
