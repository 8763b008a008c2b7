/*
 * Robolectric tests that start the game with GameDriver, enter a level, play it through taps,
 * drags, two-finger taps and menu taps while advancing the game clock, then check scene state read
 * by reflection and the progress written to shared preferences. open() creates the driver and
 * records the display height, and every gesture helper depends on both, so a test must call open()
 * (or set game itself) before using them. The rule tests near the end build maps and cars straight
 * from the factories and call the crash check and scoring code without a running scene.
 */
package com.telnenix.ralightsolutions.pushcars;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.android.vending.billing.MarketBillingService;

import com.telnenix.ralightsolutions.pushcars.dialogs.BuyGameExtensionDialog;
import com.telnenix.ralightsolutions.pushcars.dialogs.DialogConfirmation;
import com.telnenix.ralightsolutions.pushcars.game.MapHistory;
import com.telnenix.ralightsolutions.pushcars.game.ObjectHistories;
import com.telnenix.ralightsolutions.pushcars.game.clues.CluesManager;
import com.telnenix.ralightsolutions.pushcars.objects.ObjectGame;
import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.maps.factory.MapFactory;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.objects.walls.factory.WallFactory;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.screens.GameScene;
import com.telnenix.ralightsolutions.pushcars.screens.play.MapMenuLayer;
import com.telnenix.ralightsolutions.pushcars.screens.play.NextGameScene;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Play jobs (turning cars, running, restarting, the play dialog, clues, results) through the running game from its start, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class PlayLevelTest {
	/**
	 * Replaced on each open() call, so every test plays in a newly launched game.
	 */
	private GameDriver game;
	/**
	 * Display height in cocos2d units, used to flip a node's y (origin bottom-left) into an
	 * Android touch y (origin top-left): touch y = screenHeight - node y.
	 */
	private float screenHeight;

	@Test
	public void carsTurnedByTapsAndDragThenRunWinAndRecordTheLevel() throws Exception {
		GameScene level = open(1, 1);
		// Confirms the level switched from menu music to in-game music before any play.
		assertEquals("in-game music on a fresh install", R.raw.musica_fondo_in_game, (int) SoundEngine.sharedEngine().getCurrentSound());
		assertTrue(SoundEngine.sharedEngine().isSoundPlaying());
		solveNewYork1(level);
		waitForResults();
		// A win needs every car to have reached its end correctly and none to have crashed.
		for (Car car : cars(level)) assertTrue("eco car left", car.isFinish_correct() && !car.isCrashed());
		MapHistory history = field(level, "mapHistory");
		assertTrue(history.getWheels() > 0);
		assertTrue(prefs().getBoolean(PreferencesConfiguration.getMapSucceedForLevelId(MapLevels.NEW_YORK_1), false));
		// The stored wheel record for the level must equal the wheels earned in this run.
		assertEquals(history.getWheels(), prefs().getInt(PreferencesConfiguration.getWheelsRecordForLevelId(MapLevels.NEW_YORK_1), 0));
	}

	@Test
	public void ecoCarsCrashingLoseAndRestartTheLevel_theFourthLossOpensTheClueDialog() throws Exception {
		GameScene level = open(1, 1); // as placed, cars 2 and 3 drive into each other
		// Each iteration is one failed run: the start button vanishes while the cars drive and
		// comes back after the crash.
		for (int loss = 1; loss <= 4; loss++) {
			assertNull(game.item("showClues", -1));
			// A two-finger tap near the bottom-left corner, in touch coordinates, starts the cars
			// without opening the play dialog.
			game.twoFingerTap(20, screenHeight - 20);
			assertNull("the cars run", game.item("startSelected", -1));
			waitForStartButton();
			// The loss counter must grow by exactly one per crash, matching the loop index.
			assertEquals(loss, (int) field(level, "number_of_looses_for_map"));
		}
		assertNotNull(game.item("showClues", -1));
		// Losing must never mark the level as won.
		assertFalse(prefs().getBoolean(PreferencesConfiguration.getMapSucceedForLevelId(MapLevels.NEW_YORK_1), false));
	}

	@Test
	public void twoFingerRestartKeepsTheTurns_restartButtonPutsCarsBackAsPlaced() throws Exception {
		GameScene level = open(1, 1);
		Car car3 = cars(level).get(2);
		// The placed coordinates are kept before any run so the restart can be compared with them.
		CGPoint placed = CGPoint.make(car3.getSprite().getPosition().x, car3.getSprite().getPosition().y);
		turnTo(car3, 0);
		game.twoFingerTap(20, screenHeight - 20);
		// Car 3, pointed to 0, moves up during half a second of running, so its y grows.
		game.advance(0.5);
		assertTrue(car3.getSprite().getPosition().y > placed.y);
		// The same gesture during a run restarts the level.
		game.twoFingerTap(20, screenHeight - 20);
		waitForStartButton();
		// Position returns to the placed one (within 1 unit) while the turn made before the run is
		// kept, and the attempt counts once.
		assertEquals(placed.y, car3.getSprite().getPosition().y, 1);
		assertEquals(0, (int) car3.getSprite().getRotation());
		assertEquals(1, ((MapHistory) field(level, "mapHistory")).getNumberOfAttempts());
		// The play dialog's restart, unlike the gesture, also resets the rotation to the placed
		// 270.
		game.tap("startSelected");
		game.tap("menuRestartGame");
		waitForStartButton();
		assertEquals(270, (int) car3.getSprite().getRotation());
	}

	@Test
	public void aCarTouchedWhileTheCarsRunIsNotTurnedByALaterDragOnEmptyGround() throws Exception {
		GameScene level = open(1, 1);
		Car car3 = cars(level).get(2);
		game.twoFingerTap(20, screenHeight - 20);
		CGPoint p = car3.getSprite().getPosition();
		// Touches on a car are ignored while the cars run; the rest of the test checks that this
		// touch is not remembered.
		game.tapAt(p.x, screenHeight - p.y); // ignored while the cars run
		game.twoFingerTap(20, screenHeight - 20);
		waitForStartButton();
		// 120 units above the car in cocos2d coordinates, a point the next line confirms no car
		// covers.
		CGPoint ground = CGPoint.ccp(p.x, p.y + 120); // straight up from that touch
		for (Car car : cars(level)) assertFalse(CGRect.containsPoint(car.getSprite().getBoundingBox(), ground));
		// Down, move and up at one point on empty ground: if the touch made during the run had
		// been stored, this could turn car 3.
		game.touch(MotionEvent.ACTION_DOWN, ground.x, screenHeight - ground.y);
		game.touch(MotionEvent.ACTION_MOVE, ground.x, screenHeight - ground.y);
		game.touch(MotionEvent.ACTION_UP, ground.x, screenHeight - ground.y);
		game.advance(0.5);
		// Car 3 still has its placed rotation of 270.
		assertEquals(270, (int) car3.getSprite().getRotation());
	}

	@Test
	public void menuKeyTogglesThePlayDialog_backAsksBeforeLeavingTheLevel() throws Exception {
		GameScene level = open(1, 1);
		// Stands in for pressing the menu key, which opens the play dialog.
		game.activity.onPrepareOptionsMenu(null);
		assertNotNull(game.item("menuRunGame", -1));
		// The first back closes the dialog; the second asks before leaving the level.
		game.back();
		assertNull(game.item("menuRunGame", -1));
		game.back();
		assertNotNull(game.find(DialogConfirmation.class));
		game.tap("cancelDialogConfirm");
		assertNull(game.find(DialogConfirmation.class));
		assertSame(level, game.find(GameScene.class));
		// Cancelling must give touch back to the level, not leave it blocked.
		assertTrue(level.isTouchEnabled());
		game.back();
		game.tap("confirmTrue");
		game.waitFor(MapMenuLayer.class, 5);
		// Leaving the level restores the menu music.
		assertEquals(R.raw.musica_fondo1, (int) SoundEngine.sharedEngine().getCurrentSound());
	}

	@Test
	public void aClueSpendsOneAndBlinksArrowsAtTheFirstTwoWrongObjects_noneLeftOffersToBuy() throws Exception {
		GameScene level = open(1, 1);
		List<Car> cars = cars(level);
		turnTo(cars.get(0), 180); // car 1 right: the arrows go to cars 2 and 3
		useClue();
		// After one clue two remain, so a fresh install starts with three; three clues bring the
		// count to 0 below.
		assertEquals(2, CluesManager.getInstance().getNumberOfCluesAvailable());
		// The screen tag returns to 3, the value these tests see for a level in play.
		assertEquals("screen tag back to the level after a clue", 3, game.activity.getTagScene());
		// Arrows 1 and 2 mark cars at indices 1 and 2, since car 1 was already turned right; each
		// arrow points in its car's perfect direction at the car's x.
		for (int i = 1; i <= 2; i++) {
			CCSprite arrow = field(level, "direction_arrow" + i);
			assertSame(level, arrow.getParent());
			assertEquals(cars.get(i).getPerfect_finish_direction(), (int) arrow.getRotation());
			assertEquals(cars.get(i).getSprite().getPosition().x, arrow.getPosition().x, 1);
		}
		game.advance(1.8); // 1.1 s fading in, then fading out
		// After 1.8 s the blink is past its 1.1 s fade-in, so opacity has dropped below half.
		assertTrue("arrows fade out in the second half of the blink", ((CCSprite) field(level, "direction_arrow1")).getOpacity() < 128);
		useClue();
		useClue();
		assertEquals(0, CluesManager.getInstance().getNumberOfCluesAvailable());
		// A clue asked for with none left opens the buy offer instead, and the count stays at 0.
		useClue();
		assertNotNull(game.item("buyMoreClues", -1));
		assertEquals(0, CluesManager.getInstance().getNumberOfCluesAvailable());
	}

	@Test
	public void resultsShowPointsAndWheels_nextGoesToTheNextLevel() throws Exception {
		GameScene level = open(1, 1);
		solveNewYork1(level);
		waitForResults();
		game.holdFrames(1000);
		assertEquals("win music", R.raw.musica_fondo_win, (int) SoundEngine.sharedEngine().getCurrentSound());
		MapHistory history = field(level, "mapHistory");
		// A win must score above zero, and the same number must appear in the "Points: N" label.
		assertTrue(history.getPunctuation() > 0);
		assertTrue(labels().contains("Points: " + history.getPunctuation()));
		// Each earned wheel is drawn as two "on" sprites and each missing one of the three as one
		// "off" sprite: with 2 wheels, 4 on and 1 off.
		game.until(() -> sprites("wheels/img_wheel_off.png") == 3 - history.getWheels() && sprites("wheels/img_wheel_on.png") == 2 * history.getWheels(), 5);
		assertEquals(2 * history.getWheels(), sprites("wheels/img_wheel_on.png"));
		assertEquals(3 - history.getWheels(), sprites("wheels/img_wheel_off.png"));
		game.tap("btnNextLevelSelected");
		GameScene next = game.enterLevel();
		// Next opens the following level of the same city.
		assertEquals(MapLevels.NEW_YORK_2, map(next).getMapLevel());
	}

	@Test
	public void rules_pollutingCarsMustCrash_oneLeavingLosesAndAllCrashingWins() throws Exception {
		// Level 2 is locked until level 1 is won, so the win is written before launch.
		RuntimeEnvironment.getApplication().getSharedPreferences(PreferencesConfiguration.Name, Context.MODE_PRIVATE).edit()
			.putBoolean(PreferencesConfiguration.getMapSucceedForLevelId(MapLevels.NEW_YORK_1), true).commit();
		GameScene level = open(1, 2); // as placed, cars 1 and 4 crash, cars 2 and 3 drive off
		game.twoFingerTap(20, screenHeight - 20);
		waitForStartButton();
		// As placed, two cars driving off loses, even though cars 1 and 4 crash.
		assertEquals(1, (int) field(level, "number_of_looses_for_map"));
		// Perfect directions for cars 1 to 4, in map order; with all turned, every polluting car
		// crashes and the level is won.
		int[] perfect = {0, 180, 180, 270};
		for (int i = 0; i < 4; i++) turnTo(cars(level).get(i), perfect[i]);
		game.twoFingerTap(20, screenHeight - 20);
		waitForResults();
		assertTrue(prefs().getBoolean(PreferencesConfiguration.getMapSucceedForLevelId(MapLevels.NEW_YORK_2), false));
	}

	@Test
	public void rules_wheelsAndPointsFollowTheMoveTimes() throws Exception {
		Map map = MapFactory.CreateMapInstance(MapLevels.NEW_YORK_1); // three cars, perfect time 2 s
		List<Car> cars = new ArrayList<>();
		for (ObjectGame o : map.getObjects()) if (o instanceof Car) cars.add((Car) o);
		// One row per case, giving cars 1 to 3 their move times; the rows are set so the wheels go
		// 3, 2, 1 as the asserts check.
		float[][] times = {{2, 2, 2}, {1, 2.5f, 0}, {3, 2, 9}};
		for (int c = 0; c < 3; c++) {
			MapHistory history = new MapHistory();
			for (int i = 0; i < 3; i++) moveTime(history, cars.get(i), times[c][i]);
			history.computeMapResults(map);
			assertEquals(3 - c, history.getWheels());
		}
		Car car = cars.get(0);
		// With a perfect time of 10 s, the table below pins the points on both sides of each step:
		// 10.9 s still gets 190, 11 s gets 171, and 14.9 s gets 95 while 15 s gets 76.
		car.setPerfectFinishTime(10);
		float[] time = {8, 10.9f, 11, 12.5f, 14.9f, 15};
		int[] points = {190, 190, 171, 152, 95, 76};
		for (int i = 0; i < time.length; i++) {
			MapHistory history = new MapHistory();
			moveTime(history, car, time[i]);
			assertEquals("points for " + time[i] + " s", points[i], car.getObjectPointsForMap(history));
		}
	}

	@Test
	public void rules_twoPollutingCarsCrashingIntoEachOtherScoreEachCarOnce() throws Exception {
		// Marks New York 1 won so that city 1, level 2 can be opened.
		won(MapLevels.NEW_YORK_1);
		GameScene level = open(1, 2); // four polluting cars
		game.twoFingerTap(20, screenHeight - 20);
		Car a = cars(level).get(0), b = cars(level).get(1);
		// Car b is placed right on car a so the next crash pass finds them touching.
		b.getSprite().setPosition(a.getSprite().getPosition());
		MapHistory history = field(level, "mapHistory");
		int before = history.getPunctuation();
		level.evaluateCarCrashes(0);
		assertTrue(a.isCrashed() && b.isCrashed());
		// The score must rise by the two cars' points once each, not twice for the one collision.
		assertEquals(a.getObjectPointsForMap(history) + b.getObjectPointsForMap(history), history.getPunctuation() - before);
	}

	@Test
	public void rules_crashOutcomes() throws Exception {
		// Both cars sit at y 300, 40 units apart, with rotations 90 and 270.
		Car a = car(CarTypes.SPARKY, 1, 100, 90), b = car(CarTypes.NIPPY, 2, 140, 270);
		assertEquals("car with car: both crash", 2, crashes(a, b));
		assertTrue(a.isCrashed() && b.isCrashed());
		Car c = car(CarTypes.HANNIBAL, 1, 100, 90);
		Wall wall = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		wall.setSize(CGSize.make(100, 100));
		wall.setPosition(CGPoint.ccp(160, 300));
		// The wall, 100 by 100 at x 160, overlaps car c at x 100; only the car is counted.
		assertEquals("car with wall: the car crashes", 1, crashes(c, wall));
		assertTrue(c.isCrashed());
		int layerChildren = c.getSprite().getParent().getChildren().size();
		// A further pass over the same objects; the layer's child count must stay the same, so no
		// second wall crash is added.
		EvaluateCarsCrash.getCarsCrashed();
		assertEquals("a car stopped by a wall does not crash into it again", layerChildren, c.getSprite().getParent().getChildren().size());
		Wall ahead = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		ahead.setSize(CGSize.make(100, 100));
		// A wall far to the right at x 600, out of reach of both cars as placed.
		ahead.setPosition(CGPoint.ccp(600, 300));
		Car wreck = car(CarTypes.SPARKY, 1, 100, 90), hit = car(CarTypes.NIPPY, 2, 140, 270);
		crashes(wreck, hit, ahead);
		// The wreck of a car-with-car crash is moved onto the wall, and the next pass must mark it
		// as stopped by a wall.
		wreck.getSprite().setPosition(ahead.getSprite().getPosition());
		EvaluateCarsCrash.getCarsCrashed();
		assertTrue("a wreck sliding into a wall is stopped there", wreck.isCrash_wall());
		Car bully = car(CarTypes.BULLY, 1, 100, 90), victim = car(CarTypes.LAMBY, 2, 140, 270);
		// The bully is not counted; only its victim crashes.
		assertEquals("the bully crushes the other car", 1, crashes(bully, victim));
		assertTrue(victim.isCrashed() && !bully.isCrashed());
		Car kyttt = car(CarTypes.KYTTT, 1, 100, 90), crossing = car(CarTypes.SPARKY, 2, 140, 0);
		// A KYTTT jumps a car at right angles to it (0 against 90), so neither crashes.
		assertEquals("the kyttt jumps a car crossing it", 0, crashes(kyttt, crossing));
		assertFalse(kyttt.isCrashed() || crossing.isCrashed());
		Car kyttt2 = car(CarTypes.KYTTT, 1, 100, 90), sameWay = car(CarTypes.SIXTEEN, 2, 140, 90);
		// A car going the same way (both 90) is not jumped, and both crash.
		assertEquals("the kyttt and a car going its way both crash", 2, crashes(kyttt2, sameWay));
	}

	@Test
	public void rules_losAngeles4MirroredCheatMovesEachCarAsTheFirstOrder_pileUpOfThreeRunsThere() throws Exception {
		// Wins that unlock city 7 and its level 4.
		won(MapLevels.SAN_FRANCISCO_5, MapLevels.LOS_ANGELES_3);
		GameScene level = open(7, 4);
		Car furioso = carNumber(level, 5), sixteen = carNumber(level, 7);
		float[][] turns = new float[2][];
		for (int order = 0; order < 2; order++) {
			float f = furioso.getSprite().getRotation(), s = sixteen.getSprite().getRotation();
			// Runs the private crash animation with the two cars in one order, then the other; 1.2
			// s lets each animation end.
			call(level, "isCheatAnimation", order == 0 ? furioso : sixteen, order == 0 ? sixteen : furioso);
			game.advance(1.2);
			// Rotation change of each car during that animation, as {furioso, sixteen}.
			turns[order] = new float[] {furioso.getSprite().getRotation() - f, sixteen.getSprite().getRotation() - s};
		}
		assertEquals("the furioso turns -2", -2, turns[0][0], 0.01);
		// Swapping the order of the two cars must give each car the same turn.
		assertArrayEquals("mirrored order turns each car the same", turns[0], turns[1], 0.01f);
		furioso.getColision_cars().addAll(List.of(6, 7)); // a pile-up of cars 5, 6 and 7; 5 and 7 touching
		// Cars 5 and 7 made to overlap so the pile-up branch takes both.
		sixteen.getSprite().setPosition(furioso.getSprite().getPosition());
		call(level, "someCarsCrashAnimation", furioso);
		assertTrue("the pile-up handling runs on Los Angeles 4", furioso.isIs_running_crash_animation() && sixteen.isIs_running_crash_animation());
	}

	@Test
	public void rules_losAngeles6KytttJumpsTheBullyInBothOrders() throws Exception {
		// Wins that unlock city 7 and its level 6, which also needs the purchase below.
		won(MapLevels.SAN_FRANCISCO_5, MapLevels.SAN_FRANCISCO_10);
		// Launched directly because open() would enter the level before the purchase is reported.
		game = GameDriver.launchToMainMenu();
		MarketBillingService.reportPurchased(game.activity, "com.telnenix.ralightsolutions.pushcars.all90maps"); // level 6 shows
		game.advance(0.5);
		GameScene level = game.openLevel(7, 6);
		Car bully = carNumber(level, 8), kyttt = carNumber(level, 10);
		// Scale before the jump; the jump shows as a larger x scale of the KYTTT.
		float b = bully.getSprite().getScaleX(), k = kyttt.getSprite().getScaleX();
		for (Car[] pair : new Car[][] {{kyttt, bully}, {bully, kyttt}}) {
			call(level, "isCheatAnimation", pair[0], pair[1]);
			// 0.15 s in, the jump is under way; the further 0.5 s lets it end before the reversed
			// order runs.
			game.advance(0.15);
			assertTrue("the kyttt jumps", kyttt.getSprite().getScaleX() > k + 0.05f);
			assertEquals("the bully does not", b, bully.getSprite().getScaleX(), 0.01);
			game.advance(0.5);
		}
	}

	// ---- helpers

	private static SharedPreferences prefs() { return PreferencesConfiguration.getInstance().getSharedPreferences(); }

	@SuppressWarnings("unchecked")
	private static <T> T field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(owner);
	}

	private static Map map(GameScene level) throws Exception { return field(level, "map"); }

	/**
	 * Cars in the order of the map's object list, which is how the tests index them (index 0 is
	 * car 1).
	 */
	private static List<Car> cars(GameScene level) throws Exception {
		List<Car> cars = new ArrayList<>();
		for (ObjectGame o : map(level).getObjects()) if (o instanceof Car) cars.add((Car) o);
		return cars;
	}

	private GameScene open(int city, int level) throws Exception {
		// A new driver and main menu per call, so state from an earlier level does not carry over.
		game = GameDriver.launchToMainMenu();
		screenHeight = CCDirector.sharedDirector().displaySize().height;
		return game.openLevel(city, level);
	}

	/** Taps the car (each tap turns it to its next direction) until it points that way. */
	private void turnTo(Car car, int direction) throws Exception {
		// Four taps cover all four directions; if the car never reaches the direction, the assert
		// after the loop fails.
		for (int i = 0; i < 4 && (int) car.getCurrentRotation() != direction; i++) {
			// Taps the car's centre, with y flipped into touch coordinates.
			game.tapAt(car.getSprite().getPosition().x, screenHeight - car.getSprite().getPosition().y);
			game.advance(0.5);
		}
		assertEquals(direction, (int) car.getSprite().getRotation());
	}

	/** New York 1 turned to its solution: car 1 by taps, car 2 by an upward drag, car 3 by a tap; then Run. */
	private void solveNewYork1(GameScene level) throws Exception {
		List<Car> cars = cars(level);
		turnTo(cars.get(0), 180);
		CGPoint p = cars.get(1).getSprite().getPosition();
		// A drag from car 2 to 120 units higher on screen (touch y decreases going up), which
		// turns it to 0.
		game.touch(MotionEvent.ACTION_DOWN, p.x, screenHeight - p.y);
		game.touch(MotionEvent.ACTION_MOVE, p.x + 10, screenHeight - p.y - 120);
		game.touch(MotionEvent.ACTION_UP, p.x + 10, screenHeight - p.y - 120);
		game.advance(0.5);
		assertEquals(0, (int) cars.get(1).getSprite().getRotation());
		turnTo(cars.get(2), 0);
		// Opens the play dialog, then runs the cars from it.
		game.tap("startSelected");
		game.tap("menuRunGame");
	}

	/** After a win: the results, through the expansion offer closed where it shows (one win in 20). */
	private void waitForResults() throws Exception {
		// Either screen can come first after a win, so the wait accepts both.
		game.until(() -> game.find(NextGameScene.class) != null || game.find(BuyGameExtensionDialog.class) != null, 20);
		if (game.find(BuyGameExtensionDialog.class) != null) game.tap("closeClicked");
		game.waitFor(NextGameScene.class, 20);
	}

	private void waitForStartButton() throws Exception {
		// item can throw while scenes are switching; that counts as not shown yet rather than
		// failing the wait.
		game.until(() -> { try { return game.item("startSelected", -1) != null; } catch (Exception e) { return false; } }, 20);
		// One more second lets the start button settle before it is checked again.
		game.advance(1);
		assertNotNull(game.item("startSelected", -1));
	}

	private void useClue() throws Exception {
		// Play dialog, then its clue entry, then the confirmation that spends the clue.
		game.tap("startSelected");
		game.tap("menuShowClues");
		game.tap("showClues");
	}

	private List<String> labels() {
		List<String> out = new ArrayList<>();
		for (CCLabel label : game.findAll(CCLabel.class)) out.add(label.getString());
		return out;
	}

	private int sprites(String image) {
		int n = 0;
		// Sprites without a texture are skipped; the rest count when the texture name equals the
		// image path.
		for (CCSprite s : game.findAll(CCSprite.class)) if (s.getTexture() != null && image.equals(s.getTexture().getName())) n++;
		return n;
	}

	/** Gives the car that movement time (seconds) in the history. */
	private static void moveTime(MapHistory history, Car car, float seconds) throws Exception {
		// Ends the car's movement in the history, then overwrites that record's movementTime by
		// reflection so the score uses the exact seconds given.
		history.endObjectMovement(car.getGuid());
		Object record = ((ObjectHistories) field(history, "objects")).findByGuid(car.getGuid());
		Field f = record.getClass().getDeclaredField("movementTime");
		f.setAccessible(true);
		f.set(record, seconds);
	}

	private static Car car(CarTypes type, int number, float x, int direction) {
		Car car = CarFactory.CreateCarInstance(type, number);
		// Every test car sits on y 300, so cars differ only in x and direction.
		car.setPosition(CGPoint.ccp(x, 300));
		car.setCurrentRotation(direction, true);
		return car;
	}

	/** One pass of the crash check over these objects, as placed; returns the cars newly crashed. */
	private static int crashes(ObjectGame... objects) {
		// An emptied New York 1 map serves only as the container the crash check reads.
		Map map = MapFactory.CreateMapInstance(MapLevels.NEW_YORK_1);
		map.getObjects().clear();
		CCLayer layer = new CCLayer() {};
		int tag = 0;
		for (ObjectGame o : objects) {
			o.initializeSprites(false);
			// Tags follow argument order from 0, one per sprite on the layer.
			o.getSprite().setTag(tag++);
			layer.addChild(o.getSprite(), 0);
			map.getObjects().add(o);
		}
		// Building the checker runs the pass; the static getCarsCrashed then returns the count,
		// and rules_crashOutcomes also calls it alone as further passes.
		new EvaluateCarsCrash(map, layer, CCNode.node(), 1f);
		return EvaluateCarsCrash.getCarsCrashed();
	}

	private static void won(MapLevels... levels) {
		// Written straight to the preferences file before launch, so the game reads them as
		// earlier progress.
		SharedPreferences.Editor e = RuntimeEnvironment.getApplication().getSharedPreferences(PreferencesConfiguration.Name, Context.MODE_PRIVATE).edit();
		for (MapLevels level : levels) e.putBoolean(PreferencesConfiguration.getMapSucceedForLevelId(level), true);
		e.commit();
	}

	private static Car carNumber(GameScene level, int number) throws Exception {
		// By number in the map, not list position; a missing number fails the test with an
		// AssertionError.
		for (Car car : cars(level)) if (car.getCarNumberInMap() == number) return car;
		throw new AssertionError("no car " + number);
	}

	/** Calls the scene's own private method of that name. */
	private static Object call(Object owner, String name, Object... args) throws Exception {
		// The first declared method with that name and argument count wins; argument types are not
		// checked, and exceptions from the method come back wrapped in InvocationTargetException.
		for (Method m : owner.getClass().getDeclaredMethods())
			if (m.getName().equals(name) && m.getParameterCount() == args.length) { m.setAccessible(true); return m.invoke(owner, args); }
		throw new NoSuchMethodException(name);
	}
}
