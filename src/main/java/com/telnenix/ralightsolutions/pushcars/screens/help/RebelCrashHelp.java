/*
 * Help screen that fades in a hand image over a background with a caption, then waits for a touch
 * or a back press. The constructor stores the handler and method name, builds the scene and starts
 * a one-second fade; nothing loops here. Leaving stops the fade and calls postSceneMethod on
 * postSceneHandler through CCCallFunc. With no handler, the touch is only logged.
 */
package com.telnenix.ralightsolutions.pushcars.screens.help;

import android.view.MotionEvent;

import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.screens.GameRuntimeEventsDelegate;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor4B;

public class RebelCrashHelp extends CCColorLayer implements GameRuntimeEventsDelegate{

	private static final String DebugTag = "RebelCrashHelp"; //$NON-NLS-1$

	CCLabel labelHelp = null;
	CCSprite rebelCrashHandSprite = null;

	private CGSize winSize;

	private Object postSceneHandler;
	private String postSceneMethod;

	protected RebelCrashHelp(Object handler, String postSceneMethod) {
		super(ccColor4B.ccc4(0, 0, 0, 0));
		GameApplication.setRuntimeDelegate(this);
		this.postSceneHandler = handler;
		this.postSceneMethod = postSceneMethod;
		configureScene();
		playHelpAnimation();
	}

	public static CCScene scene(Object handler, String postSceneMethod) {
		CCScene scene = CCScene.node();
		scene.addChild(new RebelCrashHelp(handler, postSceneMethod));
		return scene;
	}

	private void configureScene() {
		Logger.d(DebugTag, "Configuring introduction scene"); //$NON-NLS-1$
		
		// Disable touch scene
		setIsTouchEnabled(false);
		
		// Get the window size 
		winSize = org.cocos2d.nodes.CCDirector.sharedDirector().displaySize();

		// Set the background image
		CCSprite background_sprite = AssetsConfiguration.getInstance().getSprite("help/rebel_crash_background.png", true, true);
		background_sprite.setPosition(winSize.width / 2, winSize.height / 2);
		addChild(background_sprite);

		// Create the label 
		labelHelp = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(R.string.help_rebel_crash), 
				CGSize.make(winSize.width, 50f), CCLabel.TextAlignment.CENTER, "fonts/PoplarStd.ttf", 46);
		// The caption sits near the bottom at 5% of the window height, spanning the full width.
		labelHelp.setPosition(winSize.width / 2, winSize.height * .05f);

		// Add the label to the scene
		addChild(labelHelp);
		
		// Sprite for the help animation
		rebelCrashHandSprite = AssetsConfiguration.getInstance().getSprite("help/rebel_crash_hand.png", true, true);
		rebelCrashHandSprite.setPosition(winSize.width / 2, winSize.height / 2);
		// The hand starts fully transparent, so the CCFadeIn in playHelpAnimation brings it to
		// full opacity over 1 s.
		rebelCrashHandSprite.setOpacity(0x00);
		addChild(rebelCrashHandSprite);
		
		// Touch is enabled only after every node has been added, so no touch is handled while the
		// scene is being built.
		setIsTouchEnabled(true);
	}

	private void playHelpAnimation(){
		Logger.d(DebugTag, "Playing help animation"); //$NON-NLS-1$
		
		rebelCrashHandSprite.runAction(CCFadeIn.action(1.0f));
		
	}
	
	private void killAnimations() {
		rebelCrashHandSprite.stopAllActions();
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
		// Back is handled as a touch; null works because the event is never read.
		this.ccTouchesEnded(null);
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		Logger.i(DebugTag, "Scene touched"); //$NON-NLS-1$
		
		if (postSceneHandler != null) {
			killAnimations();
			// Stops the fade and any of this layer's actions before queuing the callback, which
			// runs when the layer steps the action.
			stopAllActions();
			this.runAction(CCCallFunc.action(postSceneHandler, postSceneMethod));
		} else {
			Logger.i(DebugTag, "No postSceneHandler configured"); //$NON-NLS-1$
		}
		return true;
	}
}
