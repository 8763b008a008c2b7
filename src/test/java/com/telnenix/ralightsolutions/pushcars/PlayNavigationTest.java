/*
 * Robolectric tests of getting to and into levels: the animated main menu, the map menu's city
 * locks and wheel totals, a city's level list, the intro and help screens, and progress that
 * outlives a restart. Progress is written to shared preferences with saved() before
 * GameDriver.launchToMainMenu, so the newly launched game starts from it, and the tests move on by
 * tapping menu items and waiting for screens. The last two tests check the lock rules directly
 * through City and PreferencesConfiguration without playing.
 */
package com.telnenix.ralightsolutions.pushcars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnenix.ralightsolutions.pushcars.game.GameEvents;
import com.telnenix.ralightsolutions.pushcars.game.MapHistory;
import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.citys.City;
import com.telnenix.ralightsolutions.pushcars.objects.citys.NewYorkCity;
import com.telnenix.ralightsolutions.pushcars.objects.citys.factory.CityFactory;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.screens.GameScene;
import com.telnenix.ralightsolutions.pushcars.screens.help.BasicsHelp;
import com.telnenix.ralightsolutions.pushcars.screens.introduction.HannibalIntroduction;
import com.telnenix.ralightsolutions.pushcars.screens.introduction.SparkyIntroduction;
import com.telnenix.ralightsolutions.pushcars.screens.menu.MainMenuLayer;
import com.telnenix.ralightsolutions.pushcars.screens.play.MapMenuLayer;

import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCLabel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/** Main-menu animation, city and level choice, intros and help, progress kept; level and city locks. */
@RunWith(RobolectricTestRunner.class)
public class PlayNavigationTest {

	/**
	 * Returns Object, so each caller casts to the field's type.
	 */
	private static Object field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	/** Progress written before the game starts, as a previous session would have left it. */
	private static void saved(int wheels, MapLevels... won) {
		SharedPreferences.Editor e = RuntimeEnvironment.getApplication()
				.getSharedPreferences(PreferencesConfiguration.Name, Context.MODE_PRIVATE).edit();
		for (MapLevels level : won)
			e.putBoolean(PreferencesConfiguration.getMapSucceedForLevelId(level), true)
					.putInt(PreferencesConfiguration.getWheelsRecordForLevelId(level), wheels);
		e.commit();
	}

	/** Play, then waits until all nine cities are shown (their locks are set as they appear). */
	private static void openMapMenu(GameDriver game) throws Exception {
		game.tap("startTouched");
		game.waitFor(MapMenuLayer.class, 5);
		game.holdFrames(500);
		// item throwing is turned into a test failure here rather than treated as not yet shown.
		game.until(() -> { try { return game.item("MenuCity9Selected") != null; } catch (Exception e) { throw new RuntimeException(e); } }, 5);
		game.advance(0.5);
	}

	private static boolean[] cityEnabled(GameDriver game) throws Exception {
		// Index 0 is left unused so each index equals a city tag.
		boolean[] out = new boolean[10];
		for (int tag = 1; tag <= 9; tag++) out[tag] = game.item("MenuCity" + tag + "Selected").isEnabled();
		return out;
	}

	/** Wheel texts of the map menu, in city order (each label has a stroke copy after it). */
	private static List<String> cityWheels(GameDriver game) {
		List<String> out = new ArrayList<>();
		// Each city shows its wheels as two labels, text and stroke, both matching two digits,
		// slash, two digits; city n is at index 2(n-1), so index 2 is city 2.
		for (CCLabel l : game.findAll(CCLabel.class)) if (l.getString().matches("\\d\\d/\\d\\d")) out.add(l.getString());
		return out;
	}

	/** From the map menu into New York; returns its wheels once all have appeared. */
	private static List<CCMenuItem> openNewYork(GameDriver game) throws Exception {
		game.tap("MenuCity1Selected");
		game.holdFrames(300);
		game.waitFor(NewYorkCity.class, 5);
		game.holdFrames(500);
		// The wait ends once all five level wheels exist.
		game.until(() -> { try { return game.items("LevelListener").size() == 5; } catch (Exception e) { throw new RuntimeException(e); } }, 5);
		game.advance(1);
		return game.items("LevelListener");
	}

	/** Over the main-menu cycles that are over: {cars crashed, cars that drove to their end point, cars still on the menu}. */
	private static int[] outcome(List<Map> cycles) {
		int[] n = new int[3];
		// The last cycle is still running and is left out; with no cycles, max keeps subList at an
		// empty range.
		for (Map m : cycles.subList(0, Math.max(0, cycles.size() - 1)))
			for (Object o : m.getObjects())
				if (o instanceof Car) {
					Car car = (Car) o;
					n[0] += car.isCrashed() ? 1 : 0;
					// Counts as driven off only if not crashed and within 1 unit of its final
					// position on both axes.
					n[1] += !car.isCrashed() && Math.abs(car.getSprite().getPosition().x - car.getFinalPosition().x) < 1
							&& Math.abs(car.getSprite().getPosition().y - car.getFinalPosition().y) < 1 ? 1 : 0;
					n[2] += car.getSprite().getParent() != null ? 1 : 0;
				}
		return n;
	}

	@Test
	public void mainMenuCarsDriveCrashLeaveAndTheCycleStartsAgain() throws Exception {
		GameDriver game = GameDriver.launchToMainMenu();
		MainMenuLayer menu = game.find(MainMenuLayer.class);
		List<Map> cycles = new ArrayList<>();
		game.until(() -> {
			try {
				Map now = (Map) field(menu, "map");
				// A new map object, compared by identity, marks the start of a new menu cycle.
				if (cycles.isEmpty() || cycles.get(cycles.size() - 1) != now) cycles.add(now);
			} catch (Exception e) { throw new RuntimeException(e); }
			int[] n = outcome(cycles);
			return cycles.size() > 3 && n[0] > 0 && n[1] > 0;
		}, 120);
		int[] n = outcome(cycles);
		assertTrue("cycles seen: " + cycles.size(), cycles.size() > 3);
		assertTrue("a car crashed", n[0] > 0);
		assertTrue("a car drove off", n[1] > 0);
		// Cars from finished cycles must all have been removed from the menu.
		assertEquals("cars of past cycles left on the menu", 0, n[2]);
	}

	@Test
	public void playOpensTheMapMenuWithCityOneOpenAndEachCityAfterItsFifthLevel() throws Exception {
		GameDriver game = GameDriver.launchToMainMenu();
		openMapMenu(game);
		boolean[] open = cityEnabled(game);
		assertTrue(open[1]);
		for (int tag = 2; tag <= 9; tag++) assertFalse("city " + tag, open[tag]);
		// 18 labels for nine cities; 15 is five levels of three wheels.
		assertEquals(18, cityWheels(game).size());
		assertTrue(cityWheels(game).stream().allMatch("00/15"::equals));

		// New York 1 and 5 at 2 wheels each show 04/15, and winning level 5 opens city 2.
		saved(2, MapLevels.NEW_YORK_1, MapLevels.NEW_YORK_5);
		game = GameDriver.launchToMainMenu();
		openMapMenu(game);
		open = cityEnabled(game);
		assertTrue(open[1] && open[2]);
		for (int tag = 3; tag <= 9; tag++) assertFalse("city " + tag, open[tag]);
		assertEquals("04/15", cityWheels(game).get(0));
		assertEquals("00/15", cityWheels(game).get(2));
	}

	@Test
	public void cityScreenShowsFiveLevelsOpenByPrerequisiteAndATapStartsOne() throws Exception {
		// Only level 1 won, so levels 1 and 2 are open and the rest locked.
		saved(3, MapLevels.NEW_YORK_1);
		GameDriver game = GameDriver.launchToMainMenu();
		openMapMenu(game);
		List<CCMenuItem> wheels = openNewYork(game);
		assertEquals(5, wheels.size());
		for (int i = 0; i < 5; i++) {
			assertEquals(i, wheels.get(i).getTag());
			assertEquals("level " + (i + 1), i < 2, wheels.get(i).isEnabled());
		}
		// A locked level does nothing: the city screen stays.
		game.tap(wheels.get(2));
		game.advance(1);
		assertNotNull(game.find(NewYorkCity.class));
		game.tap(wheels.get(1));
		// Level 2 goes through the Hannibal introduction before play.
		game.waitFor(HannibalIntroduction.class, 5);
	}

	@Test
	public void newYorkOneShowsSparkyThenBasicsHelpThenTheLevel() throws Exception {
		GameDriver game = GameDriver.launchToMainMenu();
		openMapMenu(game);
		game.tap(openNewYork(game).get(0));
		game.waitFor(SparkyIntroduction.class, 5);
		game.advance(1);
		assertNull(game.find(BasicsHelp.class));
		// A tap anywhere moves on from each introduction and help screen.
		game.tapAt(400, 240);
		game.waitFor(BasicsHelp.class, 5);
		game.advance(1);
		assertNull(game.find(GameScene.class));
		game.tapAt(400, 240);
		GameScene scene = game.waitFor(GameScene.class, 5);
		assertEquals(MapLevels.NEW_YORK_1, ((Map) field(scene, "map")).getMapLevel());
	}

	@Test
	public void aLevelWonStaysWonAfterRestartAndOpensTheNextCity() throws Exception {
		saved(3, MapLevels.NEW_YORK_1, MapLevels.NEW_YORK_2, MapLevels.NEW_YORK_3, MapLevels.NEW_YORK_4);
		GameDriver game = GameDriver.launchToMainMenu();
		GameScene scene = game.openLevel(1, 5);
		Map map = (Map) field(scene, "map");
		assertEquals(MapLevels.NEW_YORK_5, map.getMapLevel());
		MapHistory history = (MapHistory) field(scene, "mapHistory");
		history.computeMapResults(map); // no car was slow: 3 wheels, as the game's win branch computes them
		((GameEvents) field(scene, "gameEventsHandler")).mapFinishedSuccessfully((City) field(scene, "city"), map, history);

		game = GameDriver.launchToMainMenu();
		openMapMenu(game);
		assertTrue("Washington opens", cityEnabled(game)[2]);
		assertFalse(cityEnabled(game)[3]);
		// Four saved levels at 3 wheels plus level 5 at 3 make 15/15.
		assertEquals("15/15", cityWheels(game).get(0));
	}

	// ---- rules the jobs rest on ----

	@Test
	public void eachLevelNeedsThePreviousOneAndLevelsOneAndSixTheCityBefore() throws Exception {
		// Starts from new process state so no earlier game's values are used.
		GameDriver.newProcess();
		GameApplication.setGameApplicationActivity(Robolectric.buildActivity(MainActivity.class).get());
		City before = null;
		for (int tag = 1; tag <= 9; tag++) {
			City city = CityFactory.CreateCityInstance(City.getCityByTag(tag));
			Vector<MapLevels> levels = city.getMapLevels();
			assertEquals(10, levels.size());
			for (int i = 0; i < 10; i++) {
				// Level 1 needs the previous city's level 5 and level 6 needs its level 10, for
				// example city 2 level 1 needs city 1 level 5; in city 1 level 1 needs itself and
				// level 6 needs LAS_VEGAS_5; every other level needs the one before it.
				MapLevels expected = i == 0 ? (before == null ? levels.get(0) : before.getMapLevels().get(4))
						: i == 5 ? (before == null ? MapLevels.LAS_VEGAS_5 : before.getMapLevels().get(9))
						: levels.get(i - 1);
				assertEquals(levels.get(i).toString(), expected, city.getPrerequisiteForLevel(levels.get(i)));
			}
			before = city;
		}
	}

	@Test
	public void cityOneIsAlwaysOpenAndCityNOpensOnlyWithLevelFiveOfCityNMinusOne() throws Exception {
		GameDriver.newProcess();
		PreferencesConfiguration prefs = PreferencesConfiguration.getInstance();
		assertTrue(prefs.isCityEnabled(1));
		for (int tag = 2; tag <= 9; tag++) {
			String before = City.getCityByTag(tag - 1).name();
			// Wins levels 4, 6 and 10 of the previous city, which must not open this city.
			for (String level : new String[] {"_4", "_6", "_10"})
				prefs.writeBool(PreferencesConfiguration.getMapSucceedForLevelId(MapLevels.valueOf(before + level)), true);
			assertFalse("city " + tag, prefs.isCityEnabled(tag));
			// Level 5 of the previous city is what opens it; level names are built from the city's
			// enum name plus the level suffix.
			prefs.writeBool(PreferencesConfiguration.getMapSucceedForLevelId(MapLevels.valueOf(before + "_5")), true);
			assertTrue("city " + tag, prefs.isCityEnabled(tag));
		}
	}
}
