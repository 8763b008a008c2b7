/*
 * Robolectric tests that start the game through GameDriver, tap menu items by their selector names
 * and check the result. They look at the shared preferences, the sound engine, started intents,
 * the activity's screen tag and the scene graph. Some tests launch twice to check what persists
 * into the next process. The easter egg and shake tests depend on the wall clock, so they sleep in
 * real time as well as advancing game time.
 */
package com.telnenix.ralightsolutions.pushcars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.openfeint.api.resource.Achievement;
import com.telnenix.ralightsolutions.pushcars.dialogs.DialogBuyGameOptions;
import com.telnenix.ralightsolutions.pushcars.dialogs.DialogConfirmation;
import com.telnenix.ralightsolutions.pushcars.dialogs.DialogOptionsMenu;
import com.telnenix.ralightsolutions.pushcars.extensions.Acquisition;
import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.openfeint.OpenFeintAchievements;
import com.telnenix.ralightsolutions.pushcars.resources.ExternalResourcesConfiguration;
import com.telnenix.ralightsolutions.pushcars.screens.configuration.CreditsScene;
import com.telnenix.ralightsolutions.pushcars.screens.introduction.CarIntroduction;
import com.telnenix.ralightsolutions.pushcars.screens.menu.MainMenuLayer;
import com.telnenix.ralightsolutions.pushcars.screens.parking.ParkingMenuLayer;

import org.cocos2d.extensions.scroll.CCScrollView;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/** The main menu's options, reset, links, credits, parking, easter egg, Back/Menu keys and the shake. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

	/**
	 * The preferences file the game reads and writes. GameDriver.newProcess resets only static
	 * fields, so values seeded here survive a relaunch within one test.
	 */
	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("PushCarsPreferences", Context.MODE_PRIVATE);
	}

	/** Waits for a layer of that class other than the old one (a rebuilt screen). */
	private static <T extends CCNode> T waitForNew(GameDriver game, Class<T> screen, Object old) throws Exception {
		// Compares by identity with the old layer, because a rebuilt screen is a new instance of
		// the same class. If until times out it returns quietly, and waitFor below then fails the
		// assertion.
		game.until(() -> game.find(screen) != null && game.find(screen) != old, 5);
		T found = game.waitFor(screen, 0);
		assertNotSame("expected a new " + screen.getSimpleName(), old, found);
		return found;
	}

	@Test
	public void optionsOpenFromMenuKeyAndButtonAndTogglesAreKeptAcrossLaunches() throws Exception {
		GameDriver game = GameDriver.launchToMainMenu();
		SoundEngine sound = SoundEngine.sharedEngine();
		assertTrue(sound.isSoundPlaying());
		game.activity.onPrepareOptionsMenu(null); // Menu key at tag 0
		assertNotNull(game.find(DialogOptionsMenu.class));
		// Tag 1 marks the options dialog as open over the main menu; closing it must bring the tag
		// back to 0, which the Back and Menu handling relies on.
		assertEquals(1, game.activity.getTagScene());
		game.tap("setOnOffMusic");
		assertFalse(sound.isSoundPlaying());
		game.tap("soundClicked");
		assertEquals(0f, sound.getEffectsVolume(), 0f);
		// Both toggles are written to preferences as they are tapped, before the dialog closes, so
		// the second launch below can read them.
		assertFalse(prefs().getBoolean("MUSIC", true));
		assertFalse(prefs().getBoolean("SOUND", true));
		game.tap("closeClicked");
		assertNull(game.find(DialogOptionsMenu.class));
		assertEquals(0, game.activity.getTagScene());

		game = GameDriver.launchToMainMenu(); // the settings hold in a new process
		sound = SoundEngine.sharedEngine();
		// In the new process the settings come back from preferences: music stays off and the
		// effects volume stays 0.
		assertFalse(sound.isSoundPlaying());
		assertEquals(0f, sound.getEffectsVolume(), 0f);
		game.tap("optionsTouched");
		// With effects off, opening options must not record its opening sound as the last effect.
		assertNotEquals(R.raw.abrir_menu, (int) sound.getLastEffect()); // no effects while off
		game.tap("setOnOffMusic");
		assertTrue(sound.isSoundPlaying());
		assertEquals(R.raw.musica_fondo1, (int) sound.getCurrentSound());
		game.tap("soundClicked");
		// Turning sound back on sets the effects volume to exactly 70.
		assertEquals(70f, sound.getEffectsVolume(), 0f);
		assertTrue(prefs().getBoolean("MUSIC", false));
		assertTrue(prefs().getBoolean("SOUND", false));
	}

	@Test
	public void resetProgressAfterConfirmKeepsCluesAndSoundAndCancelKeepsAll() throws Exception {
		// Seeds two level results plus a clue count and the music flag, so the test can tell what
		// reset removes from what it keeps. commit writes synchronously, before launch.
		prefs().edit().putBoolean("MAP_SUCCEED_NEW_YORK_1", true).putInt("WHEELS_RECORD_NEW_YORK_1", 3)
				.putBoolean("MAP_SUCCEED_HOLLYWOOD_4", true).putInt("WHEELS_RECORD_HOLLYWOOD_4", 2)
				.putInt("CLUES_AVAILABLE", 7).putBoolean("MUSIC", false).commit();
		GameDriver game = GameDriver.launchToMainMenu();
		game.tap("optionsTouched");
		game.tap("deleteClicked");
		assertNotNull(game.find(DialogConfirmation.class));
		game.tap("cancelDialogConfirm");
		assertNull(game.find(DialogConfirmation.class));
		// Cancel must leave both seeded MAP_SUCCEED_ keys in place.
		assertEquals(2, prefs().getAll().keySet().stream().filter(k -> k.startsWith("MAP_SUCCEED_")).count());
		assertEquals(0, game.activity.getTagScene()); // so the next Back leaves the game

		game.tap("optionsTouched");
		game.tap("deleteClicked");
		game.tap("confirmTrue");
		assertNull(game.find(DialogConfirmation.class));
		// The Play item is present again, so confirming closed the dialog back to the main menu.
		assertNotNull(game.item("startTouched"));
		// Every per-level key must be gone, whichever level it belonged to, while the clue count
		// and the music flag survive.
		for (String key : prefs().getAll().keySet())
			assertFalse(key, key.startsWith("MAP_SUCCEED_") || key.startsWith("WHEELS_RECORD_"));
		assertEquals(7, prefs().getInt("CLUES_AVAILABLE", 0));
		assertFalse(prefs().getBoolean("MUSIC", true));
		assertEquals(0, game.activity.getTagScene());
	}

	@Test
	public void supportSendsMailAndLinkButtonsOpenTheirAddresses() throws Exception {
		GameDriver game = GameDriver.launchToMainMenu();
		game.tap("optionsTouched");
		game.tap("supportClicked");
		// Support starts a chooser that wraps an ACTION_SEND intent; the test unwraps it to read
		// the recipient.
		Intent chooser = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		ExternalResourcesConfiguration urls = ExternalResourcesConfiguration.getInstance();
		// Each pair holds a button selector and the value from ExternalResourcesConfiguration that
		// it must open as the data string of an ACTION_VIEW intent.
		String[][] links = {{"facebookClicked", urls.Facebook}, {"twitterClicked", urls.Twitter},
				{"rlsGamesClicked", urls.Rls}, {"v2mClicked", urls.V2M}};
		for (String[] link : links) {
			game.tap(link[0]);
			Intent view = shadowOf(game.activity).getNextStartedActivity();
			assertEquals(link[0], Intent.ACTION_VIEW, view.getAction());
			assertEquals(link[0], link[1], view.getDataString());
		}
		assertTrue(urls.Facebook.contains("facebook.com") && urls.Twitter.contains("twitter.com"));
	}

	@Test
	public void aboutOpensScrollingCreditsAndBackReturnsToMainMenu() throws Exception {
		GameDriver game = GameDriver.launchToMainMenu();
		game.tap("optionsTouched");
		game.tap("aboutClicked");
		CreditsScene credits = game.waitFor(CreditsScene.class, 5);
		// The scroll view's container is what moves, so its y must rise by more than one unit
		// within two seconds of game time.
		CCNode content = game.find(CCScrollView.class).getContainer();
		float y = content.getPosition().y;
		game.advance(2);
		assertTrue("credits scroll up", content.getPosition().y > y + 1);
		game.back();
		game.waitFor(MainMenuLayer.class, 5);
		assertNull(game.find(CreditsScene.class));
		assertEquals(0, game.activity.getTagScene());
		// After Back, the application's runtime delegate must no longer be the credits scene.
		assertNotSame(credits, GameApplication.getRuntimeDelegate());
	}

	@Test
	public void parkingShowsNineCarsEachOpeningItsIntroductionAndTapOrBackReturns() throws Exception {
		GameDriver game = GameDriver.launchToMainMenu();
		game.tap("parkingTouched");
		ParkingMenuLayer parking = game.waitFor(ParkingMenuLayer.class, 5);
		// The car list is private, so it is read by reflection. It is read again on each pass
		// because every return builds a new parking layer.
		Field carsField = ParkingMenuLayer.class.getDeclaredField("cars");
		carsField.setAccessible(true);
		float height = CCDirector.sharedDirector().displaySize().height;
		for (int i = 0; i < 9; i++) {
			@SuppressWarnings("unchecked") List<Car> cars = (List<Car>) carsField.get(parking);
			assertEquals(9, cars.size());
			Car car = cars.get(i);
			assertTrue(car.getSprite().getVisible() && car.getSprite().getParent() == parking);
			// Sprite positions use y up, while tapAt takes pixels with y down, hence height minus
			// y.
			game.tapAt(car.getSprite().getPosition().x, height - car.getSprite().getPosition().y);
			// The introduction class is found by name: a car class named FooCar maps to
			// FooIntroduction in CarIntroduction's package.
			String intro = car.getClass().getSimpleName().replace("Car", "Introduction");
			Class<?> introClass = Class.forName(CarIntroduction.class.getPackage().getName() + "." + intro);
			game.waitFor(introClass.asSubclass(CCNode.class), 5);
			if (i == 0) game.back(); // Back acts as a tap
			else game.tapAt(10, 10);
			// Either way of leaving rebuilds the parking, so the next pass must wait for a new
			// layer instance.
			parking = waitForNew(game, ParkingMenuLayer.class, parking);
		}
	}

	@Test
	public void moreThanTenQuickTapsOnOptionsTitleUnlockAllButSlowTapsDoNot() throws Exception {
		GameDriver game = GameDriver.launchToMainMenu();
		Acquisition acquisition = Acquisition.getInstance();
		game.tap("optionsTouched");
		for (int i = 0; i < 12; i++) { // 450 ms of wall-clock time apart: too slow
			game.tap("optionsTitleClicked");
			Thread.sleep(450);
		}
		assertFalse(acquisition.hasPurchasedAll90Maps());
		// The code times taps with the wall clock (new Date()), not game time: 0.5 s of game time between taps
		// still counts as quick. The first tap only starts the count; the 12th is the 11th quick one.
		for (int i = 1; i <= 12; i++) {
			game.tap("optionsTitleClicked");
			// Only the twelfth check expects the unlock. advance(0.4) runs 8 steps of 5 ms real
			// sleep each, so the real time between taps stays far below the 450 ms used above.
			assertEquals("tap " + i, i == 12, acquisition.hasPurchasedAll90Maps());
			game.advance(0.4);
		}
		// Unlocking all must also report the extra maps as bought and show the unlock toast.
		assertTrue(acquisition.hasPurchasedExtraMaps());
		assertEquals(game.activity.getString(R.string.esatern_unlocked), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backAndMenuKeysFollowTheScreenTagOnMainMenuAndParking() throws Exception {
		GameDriver game = GameDriver.launchToMainMenu();
		MainMenuLayer menu = game.find(MainMenuLayer.class);
		game.tap("optionsTouched");
		game.activity.onPrepareOptionsMenu(null); // Menu key at tag 1: a fresh main menu
		menu = waitForNew(game, MainMenuLayer.class, menu);
		assertNull(game.find(DialogOptionsMenu.class));
		assertEquals(0, game.activity.getTagScene());
		game.tap("optionsTouched");
		game.back(); // Back at tag 1: a fresh main menu (Back at tag 0 would end the process: System.exit)
		waitForNew(game, MainMenuLayer.class, menu);
		assertNull(game.find(DialogOptionsMenu.class));
		assertEquals(0, game.activity.getTagScene());

		game.tap("parkingTouched");
		ParkingMenuLayer parking = game.waitFor(ParkingMenuLayer.class, 5);
		// The buy dialog sets tag 1 on the parking screen, as the options dialog does on the main
		// menu.
		game.tap("buyClicked");
		assertNotNull(game.find(DialogBuyGameOptions.class));
		assertEquals(1, game.activity.getTagScene());
		game.back(); // Back at tag 1 on the parking: a fresh parking
		waitForNew(game, ParkingMenuLayer.class, parking);
		assertNull(game.find(DialogBuyGameOptions.class));
		assertEquals(0, game.activity.getTagScene());
		game.back(); // Back at tag 0 on the parking: the main menu
		game.waitFor(MainMenuLayer.class, 5);
	}

	@Test
	public void shakePastThresholdUnlocksTerremotoButGentleOrTooSoonSamplesDoNot() throws Exception {
		GameDriver game = GameDriver.launchToMainMenu();
		SensorManager sensors = (SensorManager) game.activity.getSystemService(Context.SENSOR_SERVICE);
		// A sensor object built by Robolectric; the shadowed manager passes each event to every
		// registered listener, here the activity.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		String terremoto = OpenFeintAchievements.Terremoto;
		// Gate and speed use the wall clock (System.currentTimeMillis, not Robolectric's clock).
		// seed; +1 after 150 ms (speed <= 67 < 800); +199 after 50 ms (within 100 ms: ignored); +199 after 200 ms
		float[][] samples = {{0, 0, 9.8f}, {0, 0, 10.8f}, {100, 100, 9.8f}, {100, 100, 9.8f}};
		long[] sleepBefore = {0, 150, 50, 150};
		for (int i = 0; i < samples.length; i++) {
			Thread.sleep(sleepBefore[i]);
			shadowOf(sensors).sendSensorEventToListeners(
					SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(samples[i]).build());
			// The achievement must stay locked after each of the first three samples and be
			// unlocked after the fourth.
			assertEquals("sample " + i, i == 3, Achievement.isUnlocked(terremoto));
		}
		game.controller.pause();
		// Pausing must unregister the activity as a sensor listener, and resuming must register it
		// again.
		assertFalse("no shakes are read while paused", shadowOf(sensors).hasListener(game.activity));
		game.controller.resume();
		assertTrue("shakes are read again on resume", shadowOf(sensors).hasListener(game.activity));
	}
}
