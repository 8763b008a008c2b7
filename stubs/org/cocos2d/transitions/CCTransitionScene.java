/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.transitions;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;

/**
 * A scene standing between two: when run it enters the incoming scene (the outgoing one keeps
 * running), and after its duration the director replaces it with the incoming scene; then the
 * outgoing scene exits and the incoming one gets onEnterTransitionDidFinish.
 */
public class CCTransitionScene extends CCScene {
    private final float duration;
    private final CCScene inScene;
    private CCScene outScene;

    protected CCTransitionScene(float t, CCScene scene) {
        duration = t;
        inScene = scene;
        outScene = CCDirector.sharedDirector().getRunningScene();
    }

    public CCScene getInScene() { return inScene; }
    public float getDuration() { return duration; }

    @Override public void onEnter() {
        super.onEnter();
        if (outScene == this) outScene = null;
        inScene.onEnter();
        runAction(CCSequence.actions(CCDelayTime.action(duration), CCCallFunc.action(this, "finish")));
    }

    /** Called when the time is up. */
    public void finish() {
        if (CCDirector.sharedDirector().getRunningScene() == this) CCDirector.sharedDirector().replaceScene(inScene);
    }

    @Override public void onExit() {
        super.onExit();
        if (outScene != null && outScene.isRunning()) outScene.onExit();
        if (CCDirector.sharedDirector().getRunningScene() == inScene) inScene.onEnterTransitionDidFinish();
        else if (inScene.isRunning()) inScene.onExit();
    }

    @Override public void cleanup() {
        super.cleanup();
        if (outScene != null) outScene.cleanup();
        if (CCDirector.sharedDirector().getRunningScene() != inScene) inScene.cleanup();
        outScene = null;
    }
}
