package com.telnenix.ralightsolutions.pushcars;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telnenix.ralightsolutions.pushcars.screens.menu.IntroductionVideo;
import com.telnenix.ralightsolutions.pushcars.screens.menu.MainMenuLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void freshInstallReachesMainMenu() throws Exception {
		ShadowLog.stream = System.out;
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		long end = System.currentTimeMillis() + 20000;
		while (!(GameApplication.getRuntimeDelegate() instanceof IntroductionVideo) && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		assertTrue(GameApplication.getRuntimeDelegate() instanceof IntroductionVideo);
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(GameApplication.getRuntimeDelegate() instanceof MainMenuLayer);
	}
}
