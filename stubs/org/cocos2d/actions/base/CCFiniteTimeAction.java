/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.actions.base;

/** An action with a known duration (0 for instant actions); update(t) takes progress 0..1. */
public abstract class CCFiniteTimeAction extends CCAction {
    protected float duration;

    public float getDuration() { return duration; }

    public abstract void update(float t);
}
