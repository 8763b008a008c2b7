/*
 * Runs the game under Robolectric and drives it through GameDriver to check buying, Tapjoy points
 * and offers, end-of-content dialogs, OpenFeint scores and achievements, and ads. Purchases come
 * in through MarketBillingService's and TapjoyConnect's test hooks. Results are read back through
 * state(), which sums up Acquisition's flags and the clue count, and through ShadowLog messages.
 * The score and achievement tests skip the UI and call GameEvents directly, after writing progress
 * into the PushCarsPreferences file. Table-driven tests reset preferences and unlocks before each
 * row so that rows do not leak into each other.
 */
package com.telnenix.ralightsolutions.pushcars;

import static com.telnenix.ralightsolutions.pushcars.openfeint.OpenFeintAchievements.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;

import com.android.vending.billing.MarketBillingService;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Score;
import com.tapjoy.TapjoyConnect;
import com.telnenix.ralightsolutions.pushcars.admob.AdMobConfiguration;
import com.telnenix.ralightsolutions.pushcars.dialogs.BuyGameExtensionDialog;
import com.telnenix.ralightsolutions.pushcars.dialogs.DialogAllMapsCompleted;
import com.telnenix.ralightsolutions.pushcars.dialogs.DialogBuyGameOptions;
import com.telnenix.ralightsolutions.pushcars.dialogs.DialogFirst45Completed;
import com.telnenix.ralightsolutions.pushcars.extensions.Acquisition;
import com.telnenix.ralightsolutions.pushcars.extensions.Banners;
import com.telnenix.ralightsolutions.pushcars.game.GameEvents;
import com.telnenix.ralightsolutions.pushcars.game.MapHistory;
import com.telnenix.ralightsolutions.pushcars.game.clues.CluesManager;
import com.telnenix.ralightsolutions.pushcars.inappbilling.PushCarsBillingPurchaseDatabase;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.City;
import com.telnenix.ralightsolutions.pushcars.objects.citys.factory.CityFactory;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.maps.factory.MapFactory;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.screens.GameScene;
import com.telnenix.ralightsolutions.pushcars.screens.menu.MainMenuLayer;
import com.telnenix.ralightsolutions.pushcars.screens.play.MapMenuLayer;
import com.telnenix.ralightsolutions.pushcars.tapjoy.TapjoyConfiguration;
import com.telnenix.ralightsolutions.pushcars.tapjoy.TapjoyWrapper;

import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/** Store and services jobs: buying, Tapjoy, end-of-content dialogs, OpenFeint, ads. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {
	/**
	 * Market product ids are this prefix plus a suffix such as "all90maps"; the preference key
	 * removed in the first test uses the same form.
	 */
	private static final String P = "com.telnenix.ralightsolutions.pushcars.";
	/**
	 * Tapjoy item ids; eachProductIdSetsItsFlag lists the flag each one is expected to set.
	 */
	private static final String TJ_ALLMAPS = "15e73b9f-92f5-4ed6-9457-975474cb087d", TJ_ALL90 = "08e6fbba-2d2e-4643-8fab-71f7962fe04e",
			TJ_NOADS = "583913a6-04c6-4138-8037-474b5a0472ad", TJ_CLUES = "ea90ccd0-904c-4be7-8b6c-48ef9b88147e";

	@Before
	public void unpaidTapjoyAccount() {
		// Runs before every test, so Tapjoy points, purchases and the offer-wall count start empty
		// in each one.
		TapjoyConnect.testReset();
	}

	// ---- Buy ----

	@Test
	public void googlePlayBuyGrantsThe90LevelsOnlyOnceTheMarketReportsThemPaidAndAgainAtTheNextStart() throws Exception {
		GameDriver game = GameDriver.launchToMainMenu();
		openBuyDialog(game, "enable90LevelsClicked");
		game.tap("googlePlayClicked");
		// Gives the app time to handle the Market's answers before anything is checked.
		game.advance(0.5);
		// The request is accepted but never paid, so nothing is granted and no toast appears.
		assertTrue("request answered", logged("InAppBillingWrapper", P + "all90maps: RESULT_OK"));
		assertEquals("clues=3", state());
		assertNull(ShadowToast.getLatestToast());

		// Only this paid report grants the levels; the purchase must also be written to the
		// purchase database.
		MarketBillingService.reportPurchased(game.activity, P + "all90maps");
		game.advance(0.5);
		assertEquals("90 clues=3", state());
		assertTrue(purchasedInDatabase().contains(P + "all90maps"));

		prefs().edit().remove(P + "all90maps").commit(); // the flag lost: the purchase database restores it at the next start
		GameDriver.launchToMainMenu();
		// The flag comes back although its preference was removed, which shows the restore at
		// start reads the database.
		assertEquals("90 clues=3", state());
	}

	@Test
	public void aPurchaseRequestTheMarketAnswersAsFailedShowsTheErrorToast() throws Exception {
		GameDriver game = GameDriver.launchToMainMenu();
		// Affects only the next purchase request, so it is set before the dialog sends one.
		MarketBillingService.failNextPurchaseRequest(game.activity, MarketBillingService.RESULT_ERROR);
		openBuyDialog(game, "enable90LevelsClicked");
		game.tap("googlePlayClicked");
		game.advance(0.5);
		assertEquals(game.activity.getString(R.string.inapppurchase_error), ShadowToast.getTextOfLatestToast());
		assertEquals("clues=3", state());
	}

	@Test
	public void tapjoyBuyOpensTheStoreAndGrantsWhatTheTapjoyAccountOwns() throws Exception {
		GameDriver game = GameDriver.launchToMainMenu();
		TapjoyConnect.testPurchaseItem(TJ_ALLMAPS, "All maps"); // bought with no store open: applied at the next resume
		assertEquals("clues=3", state());
		// Pausing and resuming is what applies a Tapjoy purchase made while no store is open.
		game.controller.pause().resume();
		assertEquals("maps clues=3", state());

		openBuyDialog(game, "noBannersClicked");
		game.tap("tapjoyClicked");
		// Opening the store grants nothing until an item is bought.
		assertEquals("the store sells nothing by itself", "maps clues=3", state());
		TapjoyConnect.testPurchaseItem(TJ_NOADS, "No ads");
		// With the store open, the purchase applies at once, with no resume needed.
		assertEquals("maps noads clues=3", state());
		// Counts offer-wall openings, so this asserts exactly one.
		game.tap("logoClicked");
		assertEquals("Tapjoy logo opens the offer wall", 1, TapjoyConnect.testOffersShown());
	}

	@Test
	public void eachProductIdSetsItsFlag() throws Exception {
		GameDriver game = GameDriver.launchToMainMenu();
		// Three ways to buy: "market" reports the id as paid through billing, "resume" buys on
		// Tapjoy and then pauses and resumes, and "store" opens the virtual goods view before
		// buying. Unknown ids ("other", "0000") change nothing. Clues add ten (3 to 13) by market
		// or store, but TJ_CLUES on the resume path leaves 3.
		String[][] cases = { // path, product id, state after
				{"market", P + "allmaps", "maps clues=3"}, {"market", P + "all90maps", "90 clues=3"},
				{"market", P + "noads", "noads clues=3"}, {"market", P + "clues", "clues=13"}, {"market", P + "other", "clues=3"},
				{"resume", TJ_ALLMAPS, "maps clues=3"}, {"resume", TJ_ALL90, "90 clues=3"}, {"resume", TJ_NOADS, "noads clues=3"},
				{"resume", TJ_CLUES, "clues=3"},
				{"store", TJ_ALLMAPS, "maps clues=3"}, {"store", TJ_ALL90, "90 clues=3"}, {"store", TJ_NOADS, "noads clues=3"},
				{"store", TJ_CLUES, "clues=13"}, {"store", "0000", "clues=3"}};
		for (String[] c : cases) {
			// Every expected state assumes the unpaid start of "clues=3", so each row clears flags
			// and Tapjoy first.
			prefs().edit().clear().commit(); // back to unpaid
			TapjoyConnect.testReset();
			if (c[0].equals("market")) MarketBillingService.reportPurchased(game.activity, c[1]);
			if (c[0].equals("store")) TapjoyConfiguration.getInstance().getWrapper().showVirtualGoodsView();
			if (!c[0].equals("market")) TapjoyConnect.testPurchaseItem(c[1], "item");
			if (c[0].equals("resume")) game.controller.pause().resume();
			game.advance(0.3);
			assertEquals(c[0] + " " + c[1], c[2], state());
		}
	}

	// ---- Tapjoy points and offers ----

	@Test
	public void getCreditsBannerOpensTheOfferWallAndThePointsAreFetched() throws Exception {
		// Awarded before launch, so the wrapper already holds 25 when the game starts.
		TapjoyConnect.testAwardTapPoints(25);
		GameDriver game = GameDriver.launchToMainMenu();
		TapjoyWrapper tapjoy = TapjoyConfiguration.getInstance().getWrapper();
		assertEquals(25, tapjoy.getUserPoints());
		assertEquals("Points", tapjoy.getCurrencyName());
		game.tap("bannerClicked");
		assertEquals(1, TapjoyConnect.testOffersShown());
	}

	// ---- End-of-content dialogs ----

	@Test
	public void endOfContentDialogsShowOnce() throws Exception {
		// Marking LAS_VEGAS_5 as won is enough for the main menu to show DialogFirst45Completed.
		prefs().edit().putBoolean(PreferencesConfiguration.getMapSucceedForLevelId(MapLevels.LAS_VEGAS_5), true).commit();
		GameDriver game = GameDriver.launchToMainMenu();
		assertNotNull(game.find(DialogFirst45Completed.class));
		game.tap("closeFirst45LevelsCompleted");
		assertNull(game.find(DialogFirst45Completed.class));
		assertNotNull(game.item("startTouched"));
		// The dialog must not come back on a later visit to the main menu.
		reenterMainMenu(game);
		assertNull(game.find(DialogFirst45Completed.class));

		// LAS_VEGAS_10 won leads to the all-levels dialog; after it is closed, the next visit must
		// not show it again.
		prefs().edit().putBoolean(PreferencesConfiguration.getMapSucceedForLevelId(MapLevels.LAS_VEGAS_10), true).commit();
		reenterMainMenu(game);
		game.tap("closeAllLevelsCompleted");
		assertNull(game.find(DialogAllMapsCompleted.class));
		reenterMainMenu(game);
		assertNull(game.find(DialogAllMapsCompleted.class));
		assertNotNull(game.item("startTouched"));
	}

	@Test
	public void first45DialogBuyButtonOpensTheBuyDialogAndClosingItLeavesTheMainMenu() throws Exception {
		prefs().edit().putBoolean(PreferencesConfiguration.getMapSucceedForLevelId(MapLevels.LAS_VEGAS_5), true).commit();
		GameDriver game = GameDriver.launchToMainMenu();
		CCMenuItemSprite buy = (CCMenuItemSprite) game.item("enable90LevelsClicked");
		// The button's pressed image must be the "buy 45 levels" art.
		assertEquals("dialogs/img_btn_buy_45_levels_clicked.png", ((CCSprite) buy.getSelectedImage()).getTexture().getName());
		game.tap("enable90LevelsClicked");
		game.waitFor(BuyGameExtensionDialog.class, 2);
		game.tap("closeClicked");
		// Closing the dialog must bring the main menu's start item back within 3 seconds.
		game.until(() -> shows(game, "startTouched"), 3);
		assertNull(game.find(BuyGameExtensionDialog.class));
		assertNull(game.find(DialogFirst45Completed.class));
		assertTrue("main menu buttons back", game.item("startTouched").isEnabled());
	}

	// ---- Leaderboards and achievements ----

	@Test
	public void leaderboardAndAchievementButtonsOpenTheDashboard() throws Exception {
		GameDriver game = GameDriver.launchToMainMenu();
		game.tap("leadersTouched");
		game.tap("achievementsTouched");
		assertTrue(logged("OpenFeint", "Launching feint action: leaderboards"));
		assertTrue(logged("OpenFeint", "Launching feint action: achievements"));
	}

	@Test
	public void aWinSubmitsItsPointsToTheGeneralAndCityBoardsAndUnlocksCityNightAnd90LevelAchievements() throws Exception {
		GameDriver.launch();
		// Columns: city, level won, other levels already won, that city's board id, expected
		// unlocks. Winning NEW_YORK_4 alone unlocks nothing; NEW_YORK_5 unlocks CiudadNewYork;
		// HOUSTON_2 unlocks RutaNocturna. Winning it with 88 others makes 89 levels, and with 89
		// others makes 90, which adds Niveles90.
		Object[][] wins = { // city, level, levels already won, city board, achievements expected
				{AllCities.NEW_YORK, MapLevels.NEW_YORK_4, 0, "1012377", ""},
				{AllCities.NEW_YORK, MapLevels.NEW_YORK_5, 0, "1012377", CiudadNewYork},
				{AllCities.HOUSTON, MapLevels.HOUSTON_2, 88, "1012407", RutaNocturna},
				{AllCities.HOUSTON, MapLevels.HOUSTON_2, 89, "1012407", RutaNocturna + " " + Niveles90}};
		// Raised on each row, so a score left from an earlier row cannot match.
		int points = 100;
		for (Object[] w : wins) {
			resetProgressAndAchievements();
			SharedPreferences.Editor e = prefs().edit();
			int won = 0;
			for (MapLevels level : MapFactory.getAllMaps())
				if (level != w[1] && won++ < (Integer) w[2]) e.putBoolean(PreferencesConfiguration.getMapSucceedForLevelId(level), true);
			e.commit();
			MapHistory history = new MapHistory();
			history.incrementPunctuation(++points);
			new GameEvents().mapFinishedSuccessfully(CityFactory.CreateCityInstance((AllCities) w[0]),
					MapFactory.CreateMapInstance((MapLevels) w[1]), history);
			// "996506" is the general board; last() picks the most recent score sent to a board
			// id.
			assertEquals(w[1] + " general board", Long.valueOf(points), last(Score.submittedTo("996506")));
			assertEquals(w[1] + " city board", Long.valueOf(points), last(Score.submittedTo((String) w[3])));
			assertEquals(w[1] + " after " + w[2], w[4], unlocked(CiudadNewYork, CiudadHouston, RutaNocturna, Niveles90));
		}
	}

	@Test
	public void aWinUnlocksOnlyTheHighestWheelTierReached() throws Exception {
		GameDriver.launch();
		City newYork = CityFactory.CreateCityInstance(AllCities.NEW_YORK);
		// Each row pairs a wheel total with the one achievement expected. At each boundary (3, 50,
		// 100, 150, 200, 250, 270) the tier changes, and only the highest tier reached is
		// unlocked, so 100 gives Volantes100 without Volantes50.
		Object[][] tiers = {{2, ""}, {3, TresVolantes}, {49, TresVolantes}, {50, Volantes50}, {99, Volantes50}, {100, Volantes100},
				{149, Volantes100}, {150, Volantes150}, {199, Volantes150}, {200, Volantes200}, {249, Volantes200},
				{250, Volantes250}, {269, Volantes250}, {270, ElRey}};
		for (Object[] t : tiers) {
			resetProgressAndAchievements();
			SharedPreferences.Editor e = prefs().edit();
			int left = (Integer) t[0];
			// Gives levels 3 wheels each until the total runs out: 50 makes sixteen 3s, one 2,
			// then zeros; 270 needs 90 levels.
			for (MapLevels level : MapFactory.getAllMaps()) {
				e.putInt(PreferencesConfiguration.getWheelsRecordForLevelId(level), Math.min(3, left));
				left -= Math.min(3, left);
			}
			e.commit();
			// A run of 0 wheels keeps every record, so the total stays as set.
			new GameEvents().mapFinishedSuccessfully(newYork, MapFactory.CreateMapInstance(MapLevels.NEW_YORK_1), new MapHistory());
			assertEquals(t[0] + " wheels", t[1],
					unlocked(TresVolantes, Volantes50, Volantes100, Volantes150, Volantes200, Volantes250, ElRey));
		}
	}

	@Test
	public void aLossUnlocksFueraHumosForOneFailedCarOfMoreThanSixAndBuenIntentoForAllOfAtLeastEight() throws Exception {
		GameDriver.launch();
		// Columns: level, its car count, cars failed, expected unlocks. Each history also holds
		// one car that finished well. With 7 cars, one failure unlocks FueraHumos and two do not;
		// on 8 cars, 8 failures unlock BuenIntento and 7 do not.
		Object[][] losses = { // level, its cars, cars failed, achievements expected
				{MapLevels.MIAMI_3, 6, 1, ""}, {MapLevels.NEW_YORK_5, 7, 1, FueraHumos}, {MapLevels.NEW_YORK_5, 7, 2, ""},
				{MapLevels.NEW_YORK_5, 7, 7, ""}, {MapLevels.LAS_VEGAS_1, 8, 7, ""}, {MapLevels.LAS_VEGAS_1, 8, 8, BuenIntento}};
		for (Object[] l : losses) {
			resetProgressAndAchievements();
			com.telnenix.ralightsolutions.pushcars.objects.maps.Map map = MapFactory.CreateMapInstance((MapLevels) l[0]);
			// Breaks the test if a level's car count changes, since the table's thresholds depend
			// on it.
			assertEquals(l[1], map.getNumberOfObjectsToFinishMap());
			MapHistory history = new MapHistory();
			history.setObjectFinishedOk(UUID.randomUUID(), true);
			for (int i = 0; i < (Integer) l[2]; i++) history.setObjectFinishedOk(UUID.randomUUID(), false);
			new GameEvents().mapFinishedFailing(null, map, history);
			assertEquals(l[0] + " " + l[2] + " failed", l[3], unlocked(FueraHumos, BuenIntento));
		}
	}

	// ---- Ads ----

	@Test
	public void mainMenuHidesTheBannerMapMenuShowsOneAndTheGameHidesIt() throws Exception {
		prefs().edit().putBoolean(PreferencesConfiguration.getMapSucceedForLevelId(MapLevels.NEW_YORK_3), true).commit();
		GameDriver game = GameDriver.launchToMainMenu();
		View admob = AdMobConfiguration.getInstance().getWrapper().getAdView(), tapjoy = Banners.getInstance().getAdTapJoyView();
		assertFalse(admob.isShown() || tapjoy.isShown());
		toMapMenu(game);
		// The first map-menu visit shows AdMob and the second shows the Tapjoy display ad, so the
		// banner alternates.
		assertTrue("AdMob banner first", admob.isShown());
		game.back();
		game.until(() -> game.find(MapMenuLayer.class) == null && game.find(MainMenuLayer.class) != null, 5);
		assertFalse(admob.isShown() || tapjoy.isShown());
		toMapMenu(game);
		assertTrue("then the Tapjoy display ad", tapjoy.isShown() && !admob.isShown());
		game.tapWhenEnabled("MenuCity1Selected", -1);
		game.tapWhenEnabled("LevelListener", 3);
		game.waitFor(GameScene.class, 10);
		// Entering a level hides both banners.
		assertFalse(admob.isShown() || tapjoy.isShown());
	}

	@Test
	public void popupsAreTapjoyOrAdMobNeverTwiceInARowAndWithNoAdsBoughtNoAdShows() throws Exception {
		GameDriver game = GameDriver.launchToMainMenu();
		// Needs both popup kinds to appear over 200 calls, and never a popup on two calls in a
		// row.
		int[] seen = popups(200);
		assertTrue("Tapjoy featured app " + seen[0], seen[0] > 0);
		assertTrue("AdMob interstitial " + seen[1], seen[1] > 0);
		assertEquals("popups in consecutive calls", 0, seen[2]);

		// Once noads is paid, no popup or banner shows anywhere.
		MarketBillingService.reportPurchased(game.activity, P + "noads");
		game.advance(0.3);
		seen = popups(100);
		assertEquals(0, seen[0] + seen[1]);
		toMapMenu(game);
		assertFalse(AdMobConfiguration.getInstance().getWrapper().getAdView().isShown());
		assertFalse(Banners.getInstance().getAdTapJoyView().isShown());
	}

	@Test
	public void allMapsAnd90LevelsBoughtOpenEveryCityAndTenLevelsWithTitlesOfTenAndScoreboardsOf30() throws Exception {
		GameDriver game = GameDriver.launchToMainMenu();
		MarketBillingService.reportPurchased(game.activity, P + "allmaps");
		MarketBillingService.reportPurchased(game.activity, P + "all90maps");
		game.advance(0.3);
		// Re-reads every label on each call, because the scene changes between uses.
		java.util.function.Supplier<java.util.List<String>> labels =
				() -> game.findAll(CCLabel.class).stream().map(CCLabel::getString).collect(java.util.stream.Collectors.toList());
		toMapMenu(game);
		game.until(() -> shows(game, "MenuCity9Selected"), 5);
		game.advance(0.5); // the locks are laid once the last city shows
		// Both purchases together must leave no city lock sprite.
		assertEquals("locks", 0, game.findAll(CCSprite.class).stream()
				.filter(s -> s.getTexture() != null && "lock_city.png".equals(s.getTexture().getName())).count());
		for (int tag = 1; tag <= 9; tag++) assertTrue("city " + tag, game.item("MenuCity" + tag + "Selected").isEnabled());
		// Scoreboards read "dd/dd"; nine cities, each with a stroke copy, make 18, all "00/30".
		java.util.List<String> boards = labels.get().stream().filter(t -> t.matches("\\d\\d/\\d\\d")).collect(java.util.stream.Collectors.toList());
		assertEquals(18, boards.size()); // each scoreboard and its stroke copy
		assertTrue(boards.toString(), boards.stream().allMatch("00/30"::equals));

		game.tap("MenuCity1Selected");
		// items() throws checked exceptions, which the lambda rethrows as AssertionError.
		game.until(() -> { try { return game.items("LevelListener").size() == 10; } catch (Exception e) { throw new AssertionError(e); } }, 5);
		game.advance(0.2);
		java.util.List<CCMenuItem> wheels = game.items("LevelListener");
		assertEquals(10, wheels.size());
		// Wheel tags count from 0, so tag + 1 is the level number shown.
		for (CCMenuItem wheel : wheels) assertTrue("level " + (wheel.getTag() + 1), wheel.isEnabled());
		game.tap(wheels.get(3));
		// The fourth wheel, index 3, must open a level titled "NEW YORK 4/10".
		game.until(() -> labels.get().contains("NEW YORK 4/10"), 5);
		assertTrue("title of level 4", labels.get().contains("NEW YORK 4/10"));
	}

	// ---- helpers ----

	private static SharedPreferences prefs() {
		// The preference file that holds progress and purchase flags, opened in mode 0 (private).
		return RuntimeEnvironment.getApplication().getSharedPreferences("PushCarsPreferences", 0);
	}

	/** What the player owns, as the game reads it. */
	private static String state() {
		// Produces, for example, "maps 90 clues=3" when extra maps and all 90 are owned; an
		// unowned flag adds nothing.
		Acquisition a = Acquisition.getInstance();
		return (a.hasPurchasedExtraMaps() ? "maps " : "") + (a.hasPurchasedAll90Maps() ? "90 " : "") + (a.hasPurchasedNoAds() ? "noads " : "")
				+ "clues=" + CluesManager.getInstance().getNumberOfCluesAvailable();
	}

	/**
	 * The options dialog must open before the chosen item can be tapped; then the extension dialog
	 * must follow.
	 */
	private static void openBuyDialog(GameDriver game, String item) throws Exception {
		game.tap("buyClicked");
		game.waitFor(DialogBuyGameOptions.class, 2);
		game.tap(item);
		game.waitFor(BuyGameExtensionDialog.class, 2);
	}

	private static void toMapMenu(GameDriver game) throws Exception {
		game.tap("startTouched");
		// Waits for the switch to finish, because both layers may exist for a moment.
		game.until(() -> game.find(MainMenuLayer.class) == null && game.find(MapMenuLayer.class) != null, 5);
		assertNull("left the main menu", game.find(MainMenuLayer.class)); // Back there would end the process
		game.advance(0.2);
	}

	private static void reenterMainMenu(GameDriver game) throws Exception {
		toMapMenu(game);
		game.back();
		// Waits until the map menu has gone and the main menu is back.
		game.until(() -> game.find(MapMenuLayer.class) == null && game.find(MainMenuLayer.class) != null, 5);
		game.advance(0.2);
	}

	/**
	 * Reads the product ids from the purchase database's _id column; the database is closed even
	 * if the query throws.
	 */
	private static Set<String> purchasedInDatabase() {
		Set<String> ids = new HashSet<>();
		PushCarsBillingPurchaseDatabase db = new PushCarsBillingPurchaseDatabase(RuntimeEnvironment.getApplication());
		try (Cursor c = db.queryAllPurchasedItems()) {
			while (c.moveToNext()) ids.add(c.getString(c.getColumnIndexOrThrow("_id")));
		} finally {
			db.close();
		}
		return ids;
	}

	/**
	 * Turns lookup exceptions into AssertionError so that it can be used in the lambdas passed to
	 * until.
	 */
	private static boolean shows(GameDriver game, String selector) {
		try {
			return game.item(selector) != null;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private static boolean logged(String tag, String msg) {
		// Requires an exact message match under that tag.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> msg.equals(l.msg));
	}

	/** Calls for a popup that many times: {Tapjoy featured apps, AdMob interstitials, popups right after a popup}. */
	private static int[] popups(int calls) {
		int[] seen = new int[3];
		boolean last = false;
		for (int i = 0; i < calls; i++) {
			// Cleared before each call, so each call's log lines are judged alone.
			ShadowLog.clear();
			Banners.getInstance().display(Banners.Type.DISPLAY_POPUP);
			boolean tapjoy = logged("Tapjoy", "Configuring featured app display"), admob = logged("AdMob", "Showing Interstitial");
			seen[0] += tapjoy ? 1 : 0;
			seen[1] += admob ? 1 : 0;
			// Counts a popup that comes right after a call that also showed one.
			seen[2] += (tapjoy || admob) && last ? 1 : 0;
			last = tapjoy || admob;
		}
		return seen;
	}

	/**
	 * Clears every preference, then empties Achievement's private static unlocked set by
	 * reflection, so each row starts with nothing unlocked.
	 */
	private static void resetProgressAndAchievements() throws Exception {
		prefs().edit().clear().commit();
		Field f = Achievement.class.getDeclaredField("unlocked"); // the stand-in keeps unlocks for the whole JVM
		f.setAccessible(true);
		((Set<?>) f.get(null)).clear();
	}

	/** The ids among those given that are unlocked, space-separated in the order given. */
	private static String unlocked(String... ids) {
		StringBuilder out = new StringBuilder();
		// With A and C unlocked out of A, B, C, gives "A C"; none unlocked gives "".
		for (String id : ids) if (Achievement.isUnlocked(id)) out.append(out.length() > 0 ? " " : "").append(id);
		return out.toString();
	}

	private static Long last(java.util.List<Long> scores) {
		// Returns null when the board got no score, so the assertion fails on the value instead of
		// on an index error.
		return scores.isEmpty() ? null : scores.get(scores.size() - 1);
	}
}
