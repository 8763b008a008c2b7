package com.telnenix.ralightsolutions.pushcars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.telnenix.ralightsolutions.pushcars.screens.GameScene;
import com.telnenix.ralightsolutions.pushcars.screens.menu.IntroductionVideo;
import com.telnenix.ralightsolutions.pushcars.screens.menu.MainMenuLayer;

import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs the game as Android would (GameApplication, then MainActivity) and plays it: taps, keys, time. */
public final class GameDriver {
	private static final String[] SINGLETONS = {"extensions.Banners", "extensions.Acquisition", "objects.citys.CityPreferences",
		"objects.maps.MapPreferences", "game.clues.CluesManager", "inappbilling.InAppBillingWrapper", "admob.AdMobConfiguration",
		"tapjoy.TapjoyConfiguration", "preferences.PreferencesConfiguration", "openfeint.OpenFeintLeaderboards",
		"openfeint.OpenFeintAchievements", "openfeint.OpenFeintConfiguration", "resources.ExternalResourcesConfiguration",
		"resources.AssetsConfiguration", "resources.SoundConfiguration", "objects.maps.Map"};

	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;

	private GameDriver(ActivityController<MainActivity> controller) {
		this.controller = controller;
		this.activity = controller.get();
	}

	/** A new process: the game's static state is gone, as after a real start. */
	public static void newProcess() throws Exception {
		CCDirector.sharedDirector().end();
		for (String name : SINGLETONS)
			for (Field f : Class.forName("com.telnenix.ralightsolutions.pushcars." + name).getDeclaredFields())
				if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && !f.getType().isPrimitive()
						&& (!f.getType().equals(String.class) || name.equals("objects.maps.Map"))) {
					f.setAccessible(true);
					f.set(null, f.getType() == java.util.Hashtable.class ? new java.util.Hashtable<>() : null);
				}
		Field shared = CCDirector.class.getDeclaredField("shared");
		shared.setAccessible(true);
		shared.set(null, null);
	}

	/** Starts the game; returns on the loading screen. */
	public static GameDriver start() throws Exception {
		newProcess();
		return new GameDriver(Robolectric.buildActivity(MainActivity.class).setup());
	}

	/** Starts the game; returns once the intro video shows. */
	public static GameDriver launch() throws Exception {
		GameDriver game = start();
		game.waitFor(IntroductionVideo.class, 20);
		return game;
	}

	/** Starts the game and skips the intro video with a tap; returns on the main menu. */
	public static GameDriver launchToMainMenu() throws Exception {
		GameDriver game = launch();
		game.tapAt(100, 100);
		game.waitFor(MainMenuLayer.class, 5);
		return game;
	}

	/** Lets game time pass: the director's frames on the main Looper, and the game's Timer threads. */
	public void advance(double seconds) throws InterruptedException {
		for (long ms = 0; ms < seconds * 1000; ms += 50) {
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}

	/**
	 * Lets real time pass with the frame thread (the main Looper) held: the game's Timer threads go on, and the
	 * running scene must not change, as whatever they start has to wait for the frame thread.
	 */
	public void holdFrames(long ms) throws InterruptedException {
		String before = outline(CCDirector.sharedDirector().getRunningScene());
		Thread.sleep(ms);
		assertEquals("the scene changed off the frame thread", before, outline(CCDirector.sharedDirector().getRunningScene()));
	}

	/** Each node's class and visibility, with its children. */
	private static String outline(CCNode node) {
		StringBuilder out = new StringBuilder(node.getClass().getSimpleName()).append(node.getVisible() ? "+(" : "-(");
		for (CCNode child : new ArrayList<>(node.getChildren())) out.append(outline(child));
		return out.append(')').toString();
	}

	public void until(BooleanSupplier condition, double seconds) throws InterruptedException {
		long end = System.currentTimeMillis() + (long) (seconds * 4000) + 2000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) advance(0.1);
	}

	/** Waits until a layer of that class stands in the running scene, its transition done. */
	public <T extends CCNode> T waitFor(Class<T> screen, double seconds) throws InterruptedException {
		until(() -> find(screen) != null, seconds);
		T found = find(screen);
		assertNotNull("expected screen " + screen.getSimpleName(), found);
		return found;
	}

	public <T extends CCNode> T find(Class<T> type) {
		List<T> all = findAll(type);
		return all.isEmpty() ? null : all.get(0);
	}

	public <T extends CCNode> List<T> findAll(Class<T> type) {
		List<T> out = new ArrayList<>();
		CCNode scene = CCDirector.sharedDirector().getRunningScene();
		if (scene != null) collect(scene, type, out);
		return out;
	}

	private static <T> void collect(CCNode node, Class<T> type, List<T> out) {
		if (!node.getVisible()) return;
		if (type.isInstance(node)) out.add(type.cast(node));
		for (CCNode child : new ArrayList<>(node.getChildren())) collect(child, type, out);
	}

	/** The visible menu item of the running scene that calls that selector. */
	public CCMenuItem item(String selector) throws Exception {
		List<CCMenuItem> all = items(selector);
		return all.isEmpty() ? null : all.get(0);
	}

	/** Taps the menu item that calls that selector, where it stands on the screen. */
	public void tap(String selector) throws Exception {
		CCMenuItem item = item(selector);
		assertNotNull("no item " + selector, item);
		tap(item);
	}

	/** A tap at a screen point (pixels, y down). */
	public void tapAt(float x, float y) throws InterruptedException {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		advance(0.1);
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		activity._glSurfaceView.onTouchEvent(e);
		e.recycle();
	}

	public void back() throws InterruptedException {
		activity.onBackPressed();
		advance(0.1);
	}

	/** The visible, enabled menu item that calls that selector and carries that tag (any tag if tag < 0). */
	public CCMenuItem item(String selector, int tag) throws Exception {
		for (CCMenuItem item : items(selector))
			if (item.isEnabled() && (tag < 0 || item.getTag() == tag)) return item;
		return null;
	}

	/** Taps that menu item where it stands on the screen. */
	public void tap(CCMenuItem item) throws InterruptedException {
		CGPoint p = item.convertToWorldSpace(CGPoint.ccp(item.getContentSize().width / 2, item.getContentSize().height / 2));
		tapAt(p.x, CCDirector.sharedDirector().displaySize().height - p.y);
	}

	/** Waits for an enabled item with that selector and tag, then taps it. */
	public void tapWhenEnabled(String selector, int tag) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (item(selector, tag) == null && System.currentTimeMillis() < end) advance(0.1);
		assertNotNull("no enabled item " + selector + " #" + tag, item(selector, tag));
		tap(item(selector, tag));
	}

	/** From the main menu: Play, city 1-9, level 1-10, a tap on each intro/help screen; returns once the level takes taps. */
	public GameScene openLevel(int city, int level) throws Exception {
		tap("startTouched");
		tapWhenEnabled("MenuCity" + city + "Selected", -1);
		tapWhenEnabled("LevelListener", level - 1);
		return enterLevel();
	}

	/** Taps through any intro and help screens; returns once the level that follows takes taps. */
	public GameScene enterLevel() throws Exception {
		for (int i = 0; i < 60; i++) {
			advance(0.5);
			if (find(GameScene.class) != null) break;
			tapAt(100, 100);
		}
		until(() -> find(GameScene.class) != null && find(GameScene.class).isTouchEnabled(), 10);
		advance(1);
		return waitFor(GameScene.class, 1);
	}

	/** Every visible menu item of the running scene that calls that selector, in scene order. */
	public List<CCMenuItem> items(String selector) throws Exception {
		Field f = CCMenuItem.class.getDeclaredField("selector");
		f.setAccessible(true);
		List<CCMenuItem> out = new ArrayList<>();
		for (CCMenuItem item : findAll(CCMenuItem.class)) if (selector.equals(f.get(item))) out.add(item);
		return out;
	}

	/** A two-finger tap at a screen point (pixels, y down): the second finger lands 100 px to the right. */
	public void twoFingerTap(float x, float y) throws InterruptedException {
		touch(MotionEvent.ACTION_DOWN, x, y);
		for (int action : new int[] {MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP}) {
			MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
			MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
			for (int i = 0; i < 2; i++) {
				props[i].id = i;
				props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
				coords[i].x = x + 100 * i;
				coords[i].y = y;
			}
			long now = SystemClock.uptimeMillis();
			MotionEvent e = MotionEvent.obtain(now, now, action | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
			activity._glSurfaceView.onTouchEvent(e);
			e.recycle();
		}
		touch(MotionEvent.ACTION_UP, x, y);
		advance(0.1);
	}
}
