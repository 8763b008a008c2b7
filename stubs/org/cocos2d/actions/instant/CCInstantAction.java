/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCFiniteTimeAction;

/** Takes no time: does its work on its first step (or when a sequence reaches it). */
public abstract class CCInstantAction extends CCFiniteTimeAction {
    private boolean done;

    @Override public void startWithTarget(org.cocos2d.nodes.CCNode node) { super.startWithTarget(node); done = false; }

    @Override public void step(float dt) { done = true; update(1); }

    @Override public boolean isDone() { return done; }
}
