/*
 * Shows an animated help screen with a background, a bottom text line, a car image, a finger that
 * taps twice, a signal image that flips with a sound on each tap, and arrows that flash. The
 * static factory wraps a new layer in a CCScene. The constructor stores the dismissal callback,
 * builds every node hidden, and then starts the animation. The three action sequences share one
 * timeline: the finger reaches its low point at 0.5 s and 1.5 s, which is when the signal flips
 * and the arrows reappear. A touch end or back press stops the sprite and layer actions and runs
 * the stored callback through CCCallFunc.
 */
package com.telnenix.ralightsolutions.pushcars.screens.help;

import android.view.MotionEvent;

import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.SoundConfiguration;
import com.telnenix.ralightsolutions.pushcars.screens.GameRuntimeEventsDelegate;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCFlipX;
import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor4B;

public class SignalHelp extends CCColorLayer implements GameRuntimeEventsDelegate {

    private static final String DebugTag = "SignalHelp";

    // Common elements
    private CGSize winSize;
    CCLabel labelHelp = null;

    // Game objects
    CCSprite fingerSprite, carSprite, signalSprite, arrowsSprite;

    /**
     * Target and method name that CCCallFunc invokes on dismissal; a null target means touches are
     * only logged.
     */
    private Object postSceneHandler;
    private String postSceneMethod;

    public static CCScene scene(final Object postSceneHandler, final String postSceneMethod) {
        final CCScene scene = CCScene.node();
        scene.addChild(new SignalHelp(postSceneHandler, postSceneMethod));
        return scene;
    }

    protected SignalHelp(final Object postSceneHandler, final String postSceneMethod) {
        // An alpha of 0 keeps the layer colour invisible, so only the children show.
        super(ccColor4B.ccc4(0, 0, 0, 0));
        GameApplication.setRuntimeDelegate(this);

        this.postSceneHandler = postSceneHandler;
        this.postSceneMethod = postSceneMethod;

        // configureScene has to run first, because playHelpAnimation dereferences the sprite
        // fields that it assigns.
        this.configureScene();
        this.playHelpAnimation();
    }

    private void configureScene() {
        Logger.d(DebugTag, "Configuring introduction scene");
        // Touch stays disabled until every node has been added; it is re-enabled as the last step.
        this.setIsTouchEnabled(false);

        this.winSize = CCDirector.sharedDirector().displaySize();

        final CCSprite backgroundSprite =
                        AssetsConfiguration.getInstance().getSprite("help/help_background.png",
                                        true, true);
        backgroundSprite.setPosition(this.winSize.width / 2, this.winSize.height / 2);
        this.addChild(backgroundSprite);

        this.labelHelp =
                        CCLabel.makeLabel(GameApplication.getGameApplicationContext()
                                        .getString(R.string.help_signal),
                                        CGSize.make(this.winSize.width, 50),
                                        CCLabel.TextAlignment.CENTER, "fonts/PoplarStd.ttf", 46);
        // The label is centred at 5% of the display height, e.g. y 24 on a 480-high display.
        this.labelHelp
                        .setPosition(this.winSize.width / 2, this.winSize.height * 0.05f);
        this.addChild(this.labelHelp);

        this.fingerSprite =
                        AssetsConfiguration.getInstance().getSprite("help/touch_finger.png", true,
                                        true);
        // The finger starts 200 units left of centre and a quarter of its own height below the top
        // edge; for a 200-high finger on a 480-high display, that is y 430.
        this.fingerSprite.setPosition(this.winSize.width / 2 - 200,
                        this.winSize.height - this.fingerSprite.getContentSize().height / 4);
        this.fingerSprite.setVisible(false);

        this.carSprite =
                        AssetsConfiguration.getInstance().getSprite("help/touch_car.png", true,
                                        true);
        // The car sits 200 units right of centre. The signal and the arrows share one spot 200
        // units left of centre, directly under the finger's column.
        this.carSprite.setPosition(this.winSize.width / 2 + 200, this.winSize.height / 2);
        this.carSprite.setVisible(false);

        this.signalSprite =
                        AssetsConfiguration.getInstance().getSprite("help/signal_signal.png",
                                        true, true);
        this.signalSprite.setPosition(this.winSize.width / 2 - 200, this.winSize.height / 2);
        this.signalSprite.setVisible(false);

        this.arrowsSprite =
                        AssetsConfiguration.getInstance().getSprite("help/touch_arrows.png", true,
                                        true);
        this.arrowsSprite.setPosition(this.winSize.width / 2 - 200, this.winSize.height / 2);
        this.arrowsSprite.setVisible(false);

        this.addChild(this.fingerSprite);
        this.addChild(this.carSprite);
        this.addChild(this.signalSprite);
        this.addChild(this.arrowsSprite);

        this.setIsTouchEnabled(true);
    }

    private void playHelpAnimation() {
        Logger.d(DebugTag, "Playing help animation");

        // The arrows are not made visible here; the CCShow in their own sequence reveals them at
        // 0.5 s.
        this.fingerSprite.setVisible(true);
        this.carSprite.setVisible(true);
        this.signalSprite.setVisible(true);

        // The signal flips at 0.5 s and again at 1.5 s, and each flip is preceded by the rotation
        // sound. The second flip passes false, so the image ends in its original orientation.
        this.signalSprite.runAction(CCSequence.actions(CCDelayTime.action(0.5f),
                        CCCallFunc.action(this, "playRotationSound"), CCFlipX.action(true),
                        CCDelayTime.action(1.0f), CCCallFunc.action(this, "playRotationSound"),
                        CCFlipX.action(false)));

        // The arrows appear at 0.5 s and fade out over 1 s. They then reappear and fade again from
        // 1.5 s to 2.5 s, and end at zero opacity.
        this.arrowsSprite.runAction(CCSequence.actions(CCDelayTime.action(0.5f),
                        CCShow.action(), CCFadeOut.action(1), CCShow.action(),
                        CCFadeOut.action(1)));

        // Four 0.5 s moves alternate the finger between a half and a quarter of its height below
        // the top, e.g. y 430, 380, 430, 380, 430 for a 200-high finger on a 480-high display. Its
        // lows at 0.5 s and 1.5 s line up with the signal flips.
        this.fingerSprite.runAction(CCSequence
                        .actions(CCMoveTo.action(0.5f, this.winSize.width / 2 - 200,
                                        this.winSize.height
                                                        - this.fingerSprite.getContentSize().height / 2),
                                        CCMoveTo.action(0.5f, this.winSize.width / 2 - 200,
                                                        this.winSize.height
                                                                        - this.fingerSprite.getContentSize().height
                                                                        / 4),
                                        CCMoveTo.action(0.5f, this.winSize.width / 2 - 200,
                                                        this.winSize.height
                                                                        - this.fingerSprite.getContentSize().height
                                                                        / 2),
                                        CCMoveTo.action(0.5f, this.winSize.width / 2 - 200,
                                                        this.winSize.height
                                                                        - this.fingerSprite.getContentSize().height
                                                                        / 4)));
    }

    /**
     * Public because the signal sequence calls it by name through CCCallFunc; it plays the giro2
     * raw sound each time.
     */
    public void playRotationSound() {
        SoundConfiguration.getInstance().playEffect(R.raw.giro2);
    }

    /**
     * The car sprite is skipped because nothing runs actions on it. Stopping the signal sequence
     * also cancels any pending playRotationSound calls, so no sound plays after dismissal.
     */
    private void killAnimations() {
        this.signalSprite.stopAllActions();
        this.arrowsSprite.stopAllActions();
        this.fingerSprite.stopAllActions();
    }

    @Override
    public boolean ccTouchesEnded(final MotionEvent event) {
        Logger.i(DebugTag, "Scene touched");

        if (this.postSceneHandler != null) {
            // Kill all animations and exit
            this.killAnimations();
            // The layer's own actions are stopped so that the callback is the only action it runs.
            this.stopAllActions();
            // CCCallFunc invokes the method named by postSceneMethod on postSceneHandler.
            this.runAction(CCCallFunc.action(this.postSceneHandler, this.postSceneMethod));
        } else {
            Logger.i(DebugTag, "No postSceneHandler configured");
        }

        // Returns true in both branches, so the touch is always reported as handled.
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
        // The event argument is never read in ccTouchesEnded, so null is accepted and back acts
        // like a touch.
        this.ccTouchesEnded(null);
    }
}
