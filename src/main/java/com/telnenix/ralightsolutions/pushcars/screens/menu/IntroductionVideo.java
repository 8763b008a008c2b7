/*
 * Screen layer that starts the introduction video as soon as it is built and stops it on the first
 * touch, on the back key or on a pause event. It registers itself as the runtime events delegate,
 * so back and pause events reach it while it is the current screen. Its draw only sets GL state
 * and draws nothing of its own.
 */
package com.telnenix.ralightsolutions.pushcars.screens.menu;

import android.view.MotionEvent;

import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.screens.GameRuntimeEventsDelegate;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;

public class IntroductionVideo extends CCLayer implements GameRuntimeEventsDelegate {
	
	/**
	 * Latched by the first touch so later touches skip deleteVideoIntroduction; the back and pause
	 * handlers do not check it.
	 */
	private boolean is_video_touched = false;
	
	public static CCScene scene() {
		CCScene scene = CCScene.node();
		CCLayer layer = new IntroductionVideo();
		scene.addChild(layer);
		return scene;
	}

	public IntroductionVideo() {
		GameApplication.setRuntimeDelegate(this);
		setIsTouchEnabled(true);
		/* Notify the application of the current screen. */
		GameApplication.getGameApplicationActivity().setScreen(0);
		/* Start video introduction. */
		GameApplication.getGameApplicationActivity().startVideoIntruduction();
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		// The first touch returns true after stopping the video; each later touch returns false.
		if(!is_video_touched) {
			is_video_touched = true;
			System.out.println("-----------------> STOP VIDEO!!!!");
			GameApplication.getGameApplicationActivity().deleteVideoIntroduction();
		} else {
			System.out.println("-----------------> IGNORE VIDEO!!!!");
			return false;
		}
		return true;
	}

	@Override
	public void draw(GL10 gl) {
		gl.glDisable(GL10.GL_DITHER);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);

		gl.glClearColor(0, 0, 0, 0);
		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glEnable(GL10.GL_DEPTH_TEST);
	}

	@Override
	public void onMenuPressed() {
	}

	@Override
	public void onBackPressed() {
		/* Stop the video playing. */
		GameApplication.getGameApplicationActivity().deleteVideoIntroduction();

	}

	@Override
	public void onPauseEvent() {
		/* Stop the video playing. */
		GameApplication.getGameApplicationActivity().deleteVideoIntroduction();
	}

}
