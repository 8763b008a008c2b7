/*
 * Help screen that loops two short demonstrations over a transparent layer until the player
 * touches or presses back: a touch that flips a car, and two cars crashing. The constructor hides
 * banners, builds every sprite and label hidden in configureScene, then starts playTouchAnimation.
 * The two phases hand control to each other. The finger sequence ends by calling
 * playCrashAnimation, and the right car's sequence ends by calling playTouchAnimation, so the
 * cycle runs with no timer of its own. On touch, all actions stop and the method named by
 * postSceneMethod is called on postSceneHandler, which decides what comes next.
 */
package com.telnenix.ralightsolutions.pushcars.screens.help;

import android.view.MotionEvent;

import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.extensions.Banners;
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
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class BasicsHelp extends CCColorLayer implements GameRuntimeEventsDelegate{

	private static final String DebugTag = "BasicsHelp"; //$NON-NLS-1$

	CCLabel labelHelp1 = null;
	CCLabel labelHelp2 = null;

	CCSprite touchFingerSprite;
	CCSprite touchCarSprite;
	CCSprite touchArrowsSprite;
	CCSprite crashLeftCarSprite;
	CCSprite crashRightCarSprite;
	CCSprite crashCross;
	CCSprite crashBob;
	
	private CGSize winSize;

	/**
	 * The object and method name called when the player leaves. With a null handler, touches are
	 * only logged and the scene stays.
	 */
	private Object postSceneHandler;
	private String postSceneMethod;

	protected BasicsHelp(Object handler, String postSceneMethod) {
		// Fully transparent colour layer; the background sprite gives the visuals.
		super(ccColor4B.ccc4(0, 0, 0, 0));
		GameApplication.setRuntimeDelegate(this);
		this.postSceneHandler = handler;
		this.postSceneMethod = postSceneMethod;
		Banners.getInstance().display(Banners.Type.NO_DISPLAY);
		configureScene();
		playTouchAnimation();
	}

	public static CCScene scene(Object handler, String postSceneMethod) {
		CCScene scene = CCScene.node();
		scene.addChild(new BasicsHelp(handler, postSceneMethod));
		return scene;
	}

	private void configureScene() {
		Logger.d(DebugTag, "Configuring introduction scene"); //$NON-NLS-1$
		
		// Disable touch scene
		setIsTouchEnabled(false);
		
		// Get the window size 
		winSize = org.cocos2d.nodes.CCDirector.sharedDirector().displaySize();

		// Set the background image
		CCSprite background_sprite = AssetsConfiguration.getInstance().getSprite("help/help_background.png", true, true);
		background_sprite.setPosition(winSize.width / 2, winSize.height / 2);
		addChild(background_sprite);

		// Create the label 
		labelHelp1 = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(R.string.help_basics_1), 
				CGSize.make(winSize.width, 50f), CCLabel.TextAlignment.CENTER, "fonts/PoplarStd.ttf", 46);
		// Both labels share the same spot near the bottom, at 5% of the height. Only one is
		// visible at a time, chosen by the phase that is playing.
		labelHelp1.setPosition(winSize.width / 2, winSize.height * .05f);
		labelHelp1.setColor(ccColor3B.ccWHITE);
		labelHelp1.setVisible(false);

		// Create the label 
		labelHelp2 = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(R.string.help_basics_2), 
				CGSize.make(winSize.width, 50f), CCLabel.TextAlignment.CENTER, "fonts/PoplarStd.ttf", 46);
		labelHelp2.setPosition(winSize.width / 2, winSize.height * .05f);
		labelHelp2.setColor(ccColor3B.ccWHITE);
		labelHelp2.setVisible(false);

		// Add the labels to the scene
		addChild(labelHelp1, 99);
		// Z order 99 keeps the labels above the sprites, which are added at the default order.
		addChild(labelHelp2, 99);
		
		// Sprites for the touch animation
		touchFingerSprite = AssetsConfiguration.getInstance().getSprite("help/touch_finger.png", true, true);
		// The finger starts a quarter of its height below the top edge. playTouchAnimation moves
		// it between this y and a third of its height below the top.
		touchFingerSprite.setPosition(winSize.width / 2, winSize.height - (touchFingerSprite.getContentSize().height / 4));
		touchFingerSprite.setVisible(false);
		
		touchCarSprite = AssetsConfiguration.getInstance().getSprite("help/touch_car.png", true, true);
		touchCarSprite.setPosition(winSize.width / 2, winSize.height / 2);
		touchCarSprite.setVisible(false);

		touchArrowsSprite = AssetsConfiguration.getInstance().getSprite("help/touch_arrows.png", true, true);
		touchArrowsSprite.setPosition(winSize.width / 2, winSize.height / 2);
		touchArrowsSprite.setVisible(false);

		// Sprites for the crash animation
		crashRightCarSprite = AssetsConfiguration.getInstance().getSprite("help/crash_car_right.png", true, true);
		crashRightCarSprite.setPosition(winSize.width / 2, winSize.height / 2);
		crashRightCarSprite.setVisible(false);

		crashLeftCarSprite = AssetsConfiguration.getInstance().getSprite("help/crash_car_left.png", true, true);
		crashLeftCarSprite.setPosition(winSize.width / 2, winSize.height / 2);
		crashLeftCarSprite.setVisible(false);

		crashCross = AssetsConfiguration.getInstance().getSprite("help/crash_cross.png", true, true);
		crashCross.setPosition(winSize.width / 2, winSize.height / 2);
		crashCross.setVisible(false);

		crashBob = AssetsConfiguration.getInstance().getSprite("help/crash_bob.png", true, true);
		crashBob.setPosition(winSize.width / 2, winSize.height / 2);
		crashBob.setVisible(false);

		// Add all sprites
		addChild(touchFingerSprite);
		addChild(touchCarSprite);
		addChild(touchArrowsSprite);
		addChild(crashRightCarSprite);
		addChild(crashLeftCarSprite);
		addChild(crashCross);
		addChild(crashBob);
		
		// Touch handling is turned back on only after every node exists, so a touch cannot reach
		// ccTouchesEnded while the scene is half built.
		setIsTouchEnabled(true);
	}

	/**
	 * Each phase first hides the other phase's sprites and then shows its own, since both sets sit
	 * at the screen centre.
	 */
	public void playTouchAnimation(){
		Logger.d(DebugTag, "Playing touch animation"); //$NON-NLS-1$
		
		labelHelp2.setVisible(false);
		crashRightCarSprite.setVisible(false);
		crashLeftCarSprite.setVisible(false);
		touchArrowsSprite.setVisible(false);
		crashCross.setVisible(false);
		crashBob.setVisible(false);
		
		labelHelp1.setVisible(true);
		touchFingerSprite.setVisible(true);
		touchCarSprite.setVisible(true);
		
		// The car flips at 0.5 s and flips back at 1.5 s, each time with the rotation sound.
		// CCCallFunc finds callbacks by method name, so renaming playRotationSound, playCrashSound
		// or either play animation method breaks the loop.
		touchCarSprite.runAction(CCSequence.actions(CCDelayTime.action(0.5f),
				CCCallFunc.action(this, "playRotationSound"),
				CCFlipX.action(true),
				CCDelayTime.action(1.0f),
				CCCallFunc.action(this, "playRotationSound"),
				CCFlipX.action(false)
				)
				);
		
		// The arrows are shown and faded twice, from 0.5 s to 1.5 s and from 1.5 s to 2.5 s;
		// CCShow makes the sprite visible again before each fade.
		touchArrowsSprite.runAction(CCSequence.actions(CCDelayTime.action(0.5f),
				CCShow.action(),
				CCFadeOut.action(1.0f),
				CCShow.action(),
				CCFadeOut.action(1.0f)
				)
				);
		
		// Four 0.5 s moves tap the finger down twice. At 2.0 s the sequence hands over to the
		// crash phase, and this is what keeps the loop going.
		touchFingerSprite.runAction(CCSequence.actions(CCMoveTo.action(0.5f, winSize.width / 2, winSize.height - (touchFingerSprite.getContentSize().height / 3)),
				CCMoveTo.action(0.5f, winSize.width / 2, winSize.height - (touchFingerSprite.getContentSize().height / 4)),
				CCMoveTo.action(0.5f, winSize.width / 2, winSize.height - (touchFingerSprite.getContentSize().height / 3)),
				CCMoveTo.action(0.5f, winSize.width / 2, winSize.height - (touchFingerSprite.getContentSize().height / 4)),
				CCCallFunc.action(this, "playCrashAnimation")
				)
				);
		
	}
	
	public void playCrashAnimation(){
		Logger.d(DebugTag, "Playing crash animation"); //$NON-NLS-1$
		
		labelHelp1.setVisible(false);
		touchFingerSprite.setVisible(false);
		touchCarSprite.setVisible(false);
		touchArrowsSprite.setVisible(false);
		crashCross.setVisible(false);
		crashBob.setVisible(false);
		
		labelHelp2.setVisible(true);
		crashRightCarSprite.setVisible(true);
		crashLeftCarSprite.setVisible(true);
		
		// The cross flashes with the crash sound at 0.5 s and again at 2.0 s, fading over 1 s each
		// time; crashBob follows the same timing without sound.
		crashCross.runAction(CCSequence.actions(CCDelayTime.action(0.5f),
				CCCallFunc.action(this, "playCrashSound"),
				CCShow.action(),
				CCFadeOut.action(1.0f),
				CCDelayTime.action(0.5f),
				CCCallFunc.action(this, "playCrashSound"),
				CCShow.action(),
				CCFadeOut.action(1.0f)
				)
				);
		
		crashBob.runAction(CCSequence.actions(CCDelayTime.action(0.5f),
				CCShow.action(),
				CCFadeOut.action(1.0f),
				CCDelayTime.action(0.5f),
				CCShow.action(),
				CCFadeOut.action(1.0f)
				)
				);
		
		// The left car slides 50 points right and the right car 50 points left, with a pause
		// before each return. Both are back at the centre at 1.5 s and again at 3.0 s.
		crashLeftCarSprite.runAction(CCSequence.actions(CCMoveTo.action(0.5f, winSize.width / 2 + 50, winSize.height / 2),
				CCDelayTime.action(0.5f),
				CCMoveTo.action(0.5f, winSize.width / 2, winSize.height / 2),
				CCMoveTo.action(0.5f, winSize.width / 2 + 50, winSize.height / 2),
				CCDelayTime.action(0.5f),
				CCMoveTo.action(0.5f, winSize.width / 2, winSize.height / 2)
				)
				);
 
		// At 3.0 s the right car's sequence is the longest in this phase, so it carries the call
		// back to playTouchAnimation. One full cycle lasts about 5 s.
		crashRightCarSprite.runAction(CCSequence.actions(CCMoveTo.action(0.5f, winSize.width / 2 - 50, winSize.height / 2),
				CCDelayTime.action(0.5f),
				CCMoveTo.action(0.5f, winSize.width / 2, winSize.height / 2),
				CCMoveTo.action(0.5f, winSize.width / 2 - 50, winSize.height / 2),
				CCDelayTime.action(0.5f),
				CCMoveTo.action(0.5f, winSize.width / 2, winSize.height / 2),
				CCCallFunc.action(this, "playTouchAnimation")				
				)
				);
 		
	}
	
	/**
	 * Stops the actions of every animated sprite. This also cancels the pending hand-over calls
	 * between the two phases, so the loop cannot restart after the player leaves.
	 */
	private void killAnimations() {
		touchCarSprite.stopAllActions();
		touchArrowsSprite.stopAllActions();
		touchFingerSprite.stopAllActions();

		crashCross.stopAllActions();
		crashBob.stopAllActions();
		crashLeftCarSprite.stopAllActions();
		crashRightCarSprite.stopAllActions();
	}

	public void playRotationSound() {
		Logger.d(DebugTag, "Playing rotation sound"); //$NON-NLS-1$
		
		SoundConfiguration.getInstance().playEffect(R.raw.giro2);
	}
	
	public void playCrashSound() {
		Logger.d(DebugTag, "Playing crash sound"); //$NON-NLS-1$
		
		SoundConfiguration.getInstance().playEffect(R.raw.golpe1);
	}
	
	// ---------------------------------------------------------------------- //
	// Screen events
	// ---------------------------------------------------------------------- //

	@Override
	public void onPauseEvent() {}
	
	@Override
	public void onMenuPressed() {}

	@Override
	public void onBackPressed() {
		// Back behaves exactly like a touch; the event argument is never read, so passing null
		// works.
		this.ccTouchesEnded(null);
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		Logger.i(DebugTag, "Scene touched"); //$NON-NLS-1$
		
		if (postSceneHandler != null) {
			killAnimations();
			// The layer's own actions are stopped too before the callback is queued on it.
			stopAllActions();
			// The handler's method is known only by name, so CCCallFunc looks it up and calls it
			// when the layer steps the action.
			this.runAction(CCCallFunc.action(postSceneHandler, postSceneMethod));
		} else {
			Logger.i(DebugTag, "No postSceneHandler configured"); //$NON-NLS-1$
		}
		// The touch is reported as handled whether or not a handler is set.
		return true;
	}
}
