/*
 * Shows a static help screen made of a centred background image and one line of localised text
 * near the bottom, drawn on a fully transparent colour layer. The static factory wraps a new layer
 * in a CCScene. The constructor stores a callback target and method name, then builds the nodes. A
 * touch end, or a back press routed through the same handler, stops the layer's actions and runs a
 * CCCallFunc that invokes the named method on the stored target; with a null target the touch is
 * only logged.
 */
package com.telnenix.ralightsolutions.pushcars.screens.help;

import android.view.MotionEvent;

import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.screens.GameRuntimeEventsDelegate;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor4B;

public class RememberHelp extends CCColorLayer implements GameRuntimeEventsDelegate {

    private static final String DebugTag = "RememberHelp";

    // Common elements
    private CGSize winSize;
    CCLabel labelHelp = null;

    /**
     * Target object and method name that CCCallFunc invokes when the screen is dismissed; a null
     * target turns touches into log lines only.
     */
    private Object postSceneHandler;
    private String postSceneMethod;

    /**
     * Each call builds a new layer, so each call also passes a new layer to
     * GameApplication.setRuntimeDelegate.
     */
    public static CCScene scene(final Object postSceneHandler, final String postSceneMethod) {
        final CCScene scene = CCScene.node();
        scene.addChild(new RememberHelp(postSceneHandler, postSceneMethod));
        return scene;
    }

    protected RememberHelp(final Object postSceneHandler, final String postSceneMethod) {
        // An alpha of 0 hides the layer's own colour, so only the child sprite and label are seen.
        super(ccColor4B.ccc4(0, 0, 0, 0));
        GameApplication.setRuntimeDelegate(this);

        this.postSceneHandler = postSceneHandler;
        this.postSceneMethod = postSceneMethod;

        configureScene();
    }

    private void configureScene() {
        Logger.d(DebugTag, "Configuring introduction scene");
        // Touch stays off while nodes are added and is turned back on as the last step, so
        // ccTouchesEnded cannot run on a partly built layer.
        this.setIsTouchEnabled(false);

        this.winSize = CCDirector.sharedDirector().displaySize();

        final CCSprite backgroundSprite =
                        AssetsConfiguration.getInstance().getSprite("help/remember_background.png",
                                        true, true);
        backgroundSprite.setPosition(this.winSize.width / 2, this.winSize.height / 2);
        this.addChild(backgroundSprite);

        this.labelHelp =
                        CCLabel.makeLabel(GameApplication.getGameApplicationContext()
                                        .getString(R.string.help_remember),
                                        CGSize.make(this.winSize.width, 50),
                                        CCLabel.TextAlignment.CENTER, "fonts/PoplarStd.ttf", 46);
        // The label is centred at 7% of the display height, e.g. y 33.6 on a 480-high display,
        // with its 50-high box centred there.
        this.labelHelp
                        .setPosition(this.winSize.width / 2, this.winSize.height * 0.07f);
        this.addChild(this.labelHelp);

        this.setIsTouchEnabled(true);
    }

    private void killAnimations() {

    }

    @Override
    public boolean ccTouchesEnded(final MotionEvent event) {
        Logger.i(DebugTag, "Scene touched");

        if (this.postSceneHandler != null) {
            // Kill all animations and exit
            this.killAnimations();
            // Stopping the layer's own actions first leaves the callback as the only action it
            // runs.
            this.stopAllActions();
            // CCCallFunc looks up the method named by postSceneMethod on postSceneHandler by name,
            // so that name must match a method of the handler object.
            this.runAction(CCCallFunc.action(this.postSceneHandler, this.postSceneMethod));
        } else {
            Logger.i(DebugTag, "No postSceneHandler configured");
        }

        // Returns true whether or not a handler is set, so the touch counts as handled either way.
        return true;
    }

    // CONTROL EVENTS
    @Override
    public void onPauseEvent() {

    }

    @Override
    public void onMenuPressed() {
    }

    @Override
    public void onBackPressed() {
        // ccTouchesEnded never reads its event, so passing null makes back behave exactly like a
        // touch.
        this.ccTouchesEnded(null);
    }
}
