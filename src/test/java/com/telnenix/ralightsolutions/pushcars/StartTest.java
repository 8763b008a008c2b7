package com.telnenix.ralightsolutions.pushcars;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.telnenix.ralightsolutions.pushcars.screens.menu.IntroductionVideo;
import com.telnenix.ralightsolutions.pushcars.screens.menu.LoadingLayer;
import com.telnenix.ralightsolutions.pushcars.screens.menu.MainMenuLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start: loading screen, logos, intro video, main menu. Run alone, it logs each scene as it starts. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void freshInstallShowsLogosAndVideoThenTapReachesMainMenu() throws Exception {
		ShadowLog.stream = System.out;
		GameDriver game = GameDriver.start();
		game.waitFor(LoadingLayer.class, 1);
		// The preload and the wait after it take at most about 5 s; the logos then wait for the frame thread.
		game.holdFrames(5500);
		game.waitFor(IntroductionVideo.class, 20);
		assertTrue(game.activity.getTagScene() == 0);
		game.tapAt(640, 400);
		MainMenuLayer menu = game.waitFor(MainMenuLayer.class, 5);
		assertNotNull(game.item("startTouched"));
		assertFalse(game.find(IntroductionVideo.class) != null);
		assertTrue(GameApplication.getRuntimeDelegate() == menu);
	}

	@Test
	public void backOnTheIntroVideoSkipsToMainMenu() throws Exception {
		GameDriver game = GameDriver.launch();
		game.back();
		game.waitFor(MainMenuLayer.class, 5);
	}
}
