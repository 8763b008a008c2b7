/*
 * Splash sequence. The constructor shows a full-screen loading image. One second after the enter
 * transition ends, showLoading preloads sprites, music and effects on a Timer thread. A second
 * timer pads the wait toward three seconds and then, on the frame thread, does one of two things.
 * It either fades two full-screen logo images in turn and moves on to IntroductionVideo, or, when
 * the development flag is set, hands control to the activity's loadingCompleted. The layer
 * registers itself as the runtime events delegate.
 */
package com.telnenix.ralightsolutions.pushcars.screens.menu;

import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.SoundConfiguration;
import com.telnenix.ralightsolutions.pushcars.screens.GameRuntimeEventsDelegate;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class LoadingLayer extends CCLayer implements GameRuntimeEventsDelegate {

	public static final String DebugTag = "LoadingLayer";
	
	private CGSize winSize;
	private CCSprite img_rls_games;
	private CCSprite img_v2m_games;
	/**
	 * Reassigned by each schedule call, so only the latest Timer stays referenced.
	 */
	private Timer timer;
	private CCSprite img_push_cars_loading;

	public static CCScene scene() {
		CCScene scene = CCScene.node();
		CCLayer layer = new LoadingLayer();
		scene.addChild(layer);
		return scene;
	}

	public LoadingLayer() {
		/* Set this screen to the runtime events delegate (back button, pause event, etc). */
		GameApplication.setRuntimeDelegate(this);
		
		/* Notify the application of the current screen. */
		GameApplication.getGameApplicationActivity().setScreen(0);

		// Display size used to centre every image on the screen.
		this.winSize = CCDirector.sharedDirector().displaySize();
		
		/* Modify the state of the application. */
		GameApplication.getGameApplicationActivity().modifyFirstTime();
		
		this.img_push_cars_loading = AssetsConfiguration.getInstance().getSprite("img_push_cars_loading.jpg", true);
		this.img_push_cars_loading.setPosition(winSize.width / 2, winSize.height / 2);
		this.addChild(img_push_cars_loading);
	}

	@Override
	public void onEnterTransitionDidFinish() {
		super.onEnterTransitionDidFinish();
		// The one-second delay runs on the Timer's own thread, so showLoading and all its preloads
		// run off the frame thread.
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				showLoading();
			}
		}, 1000);
	}
	
	public void showLoading() {
		Logger.d(DebugTag, "Displaying loading screen");

		/* Start measuring time. */
		Date preloadStarts = new Date();

		/* Execute the preload of the resources. */
		AssetsConfiguration.getInstance().preLoadSprites();
		SoundConfiguration.getInstance().preLoadMusics(R.raw.musica_fondo1);
		SoundConfiguration.getInstance().pauseSound();
		SoundConfiguration.getInstance().preLoadEffects();
		
		/* Stop measuring time. */
		Date preloadEnds = new Date();

		/* Calculate elapsed time. */
		long timeElapsedInLong = preloadEnds.getTime() - preloadStarts.getTime();
		// Elapsed time is truncated to whole seconds, so a 1.7 s preload counts as 1 s.
		long timeElapsedInSeconds = TimeUnit.MILLISECONDS.toSeconds(timeElapsedInLong);
		float timedifference = timeElapsedInSeconds;

		/* We need to display the loading for at least 3 seconds. */
		
		timer = new Timer();
		// The delay is max(0, (int)(3 - seconds) * 1000) ms. A preload counted as 1 s waits 2000
		// ms, while one of 4 s gives -1000, which is clamped to 0 so the task runs at once.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// Timed on this Timer's thread; the scene changes on the frame thread, where it is drawn.
				CCDirector.sharedDirector().getOpenGLView().queueEvent(new Runnable() {
					public void run() {
						if(!PreferencesConfiguration.ApplicationInDevelopment) {
							showPresentation();
						} else {
							GameApplication.getGameApplicationActivity().loadingCompleted();
						}
					}
				});
			}
		}, Math.max(0, (((int) (3.0f - timedifference)) * 1000)));
	}
	
	/**
	 * Invoked by name through CCCallFunc at the end of the second logo's sequence, so it must stay
	 * public and keep this name.
	 */
	public void showVideo() {
		CCScene scene = IntroductionVideo.scene();
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.6f, scene, ccColor3B.ccWHITE));
	}
	
	private void showPresentation() {
		configureImages();

		// Normal timings: the loading image fades out over 1 s while the first logo fades in, and
		// that logo holds 2 s and is gone by 4 s. The second logo waits 3 s, so its fade-in
		// overlaps the first's fade-out. It then holds 2 s, fades out by 7 s and switches to the
		// video scene. With the development flag set, each step lasts 0.1 s.
		img_push_cars_loading.runAction(CCFadeOut.action(PreferencesConfiguration.ApplicationInDevelopment ? 0.1f : 1.0f));
		img_rls_games.runAction(CCSequence.actions(
				CCFadeIn.action(PreferencesConfiguration.ApplicationInDevelopment ? 0.1f : 1.0f), 
				CCDelayTime.action(PreferencesConfiguration.ApplicationInDevelopment ? 0.1f : 2), 
				CCFadeOut.action(PreferencesConfiguration.ApplicationInDevelopment ? 0.1f : 1.0f)
				));
		img_v2m_games.runAction(CCSequence.actions(
				CCDelayTime.action(PreferencesConfiguration.ApplicationInDevelopment ? 0.1f : 3),
				CCFadeIn.action(PreferencesConfiguration.ApplicationInDevelopment ? 0.1f : 1.0f), 
				CCDelayTime.action(PreferencesConfiguration.ApplicationInDevelopment ? 0.1f : 2), 
				CCFadeOut.action(PreferencesConfiguration.ApplicationInDevelopment ? 0.1f : 1.0f),
				CCCallFunc.action(this, "showVideo")
				));
	}
	
	private void configureImages() {
		img_rls_games = AssetsConfiguration.getInstance().getSprite("img_rls_games.jpg", true);
		img_v2m_games = AssetsConfiguration.getInstance().getSprite("img_v2m.jpg", true);
		img_rls_games.setPosition(winSize.width / 2, winSize.height / 2);
		img_v2m_games.setPosition(winSize.width / 2, winSize.height / 2);
		// Both logos start fully transparent, so they appear only through their fade-in actions.
		img_rls_games.setOpacity(0);
		img_v2m_games.setOpacity(0);
		addChild(img_rls_games);
		addChild(img_v2m_games);
	}

	@Override
	public void onMenuPressed() {
	}

	@Override
	public void onBackPressed() {
		// Back is passed to the inherited touch-end handler with a null event.
		ccTouchesEnded(null);
	}

	@Override
	public void onPauseEvent() {
	}

}
