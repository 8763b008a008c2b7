/*
 * Shows the end-of-level screen: a city backdrop, a dialog with the level title, record, level
 * number and points, a row of earned and unearned wheels, and buttons for the map menu, a restart
 * and the next level. The static scene factory builds the layer, and the constructor stores the
 * map, history and city and draws the static dialog. onEnter then starts the sounds and adds the
 * buttons and wheels, which depend on the dialog and record label already being built. Earned
 * wheels are revealed by a chain of timer steps that hand their work back to the drawing thread.
 * The map and restart buttons and the back key leave the screen by replacing the director's scene,
 * and so do the two end-of-play cases of the next-level button.
 */
package com.telnenix.ralightsolutions.pushcars.screens.play;

import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.extensions.Acquisition;
import com.telnenix.ralightsolutions.pushcars.game.MapHistory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.City;
import com.telnenix.ralightsolutions.pushcars.objects.citys.factory.CityFactory;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.SoundConfiguration;
import com.telnenix.ralightsolutions.pushcars.screens.GameRuntimeEventsDelegate;
import com.telnenix.ralightsolutions.pushcars.screens.GameScene;
import com.telnenix.ralightsolutions.pushcars.screens.menu.MainMenuLayer;
import com.telnenix.ralightsolutions.pushcars.utils.CompatibilityUtils;
import com.telnenix.ralightsolutions.pushcars.utils.LabelStroke;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class NextGameScene extends CCColorLayer implements
		GameRuntimeEventsDelegate {

	/**
	 * Parent node for every label, star, wheel and the menu. All their positions are fractions of
	 * its content size, so it must exist before addButtons and addWheels run.
	 */
	private CCSprite dialog_next_game;
	private CGSize winSize;
	/**
	 * Earned wheel count from the history. The loops in addWheels draw this many gold wheels and 3
	 * minus this many grey ones.
	 */
	private int wheels = 0;
	/**
	 * Kept as a field because addWheels lines the small wheels up to the right of this label.
	 */
	private CCLabel title_record;
	private CCMenu menu;
	/**
	 * Large gold wheels, created hidden and attached to the dialog one at a time by
	 * wheelsAchievedAnimation.
	 */
	private Vector<CCSprite> _wheels_achieved = new Vector<CCSprite>();
	/**
	 * Grey wheels, attached hidden at once and made visible together after the last gold wheel has
	 * been scheduled.
	 */
	private Vector<CCSprite> _wheels_not_achieved = new Vector<CCSprite>();
	private Map map;
	private MapHistory history_map;
	/**
	 * Replaced by btnNextLevelSelected when play moves on to another city.
	 */
	private City mCity;

	protected NextGameScene(ccColor4B color, Map map, MapHistory mapHistory,
			City city) {
		super(color);

		// Registers this layer as the receiver of the GameRuntimeEventsDelegate callbacks, so
		// onBackPressed and the other overrides below act on this screen.
		GameApplication.setRuntimeDelegate(this);

		this.map = map;
		this.history_map = mapHistory;
		this.mCity = city;

		GameApplication.getGameApplicationActivity().setScreen(2);

		winSize = CCDirector.sharedDirector().displaySize();

		// Read here, before onEnter, because addWheels uses it to size both wheel rows.
		wheels = mapHistory.getWheels();

		// Runs in the constructor so that title_record and dialog_next_game are set before onEnter
		// calls addWheels and addButtons, which read them.
		addbackground(city);
	}

	public static CCScene scene(Map map, MapHistory mapHistory, City city) {
		CCScene scene = CCScene.node();
		// Alpha 0 makes the color layer itself invisible, leaving the background sprite as the
		// visible backdrop.
		CCLayer layer = new NextGameScene(ccColor4B.ccc4(0, 0, 0, 0), map,
				mapHistory, city);
		scene.addChild(layer);
		return scene;
	}

	@Override
	public void onEnter() {
		super.onEnter();
		// The applause always plays. The win music below depends on the music preference, which
		// defaults to on when it has never been written.
		SoundConfiguration.getInstance().playEffect(R.raw.aplausos);

		boolean sound = PreferencesConfiguration.getInstance()
				.getSharedPreferences()
				.getBoolean(PreferencesConfiguration.MusicBool, true);

		if (sound) {
			SoundConfiguration.getInstance().playMusic(
					R.raw.musica_fondo_win);
		}

		// Buttons come first, then wheels. Both attach to dialog_next_game, and addWheels also
		// starts the timed reveal.
		addButtons();

		addWheels();
	}

	private void addbackground(City city) {

		setAnchorPoint(0, 0);

		// The backdrop image comes from the city, so each city shows its own picture behind the
		// dialog.
		CCSprite mBackgroundImage = AssetsConfiguration.getInstance().getSprite(
				city.getBackgroundImageForNextLevelScreen(), true);
		mBackgroundImage.setPosition(winSize.width / 2, winSize.height / 2);
		this.addChild(mBackgroundImage);

		// Background main
		dialog_next_game = AssetsConfiguration.getInstance().getSprite(
				"img_next_level_background.png", true);
		dialog_next_game.setPosition(winSize.width / 2, winSize.height / 2);
		addChild(dialog_next_game);

		CCLabel title_map = CCLabel.makeLabel(map.getLevelTitle(),
				"fonts/PoplarStd.ttf", 60);
		// Positions are relative to the dialog, since the label is its child: centered
		// horizontally and 80% of the way up.
		title_map.setPosition(dialog_next_game.getContentSize().width / 2,
				dialog_next_game.getContentSize().height * 0.8f);
		dialog_next_game.addChild(title_map);
		// Adds the outline node that LabelStroke builds for this label, size 2 in black. The same
		// pair of calls follows each label below.
		dialog_next_game.addChild(LabelStroke.createStroke(title_map, 2, ccColor3B.ccBLACK));

		// Record
		title_record = CCLabel.makeLabel(String.format(
				GameApplication.getGameApplicationContext().getString(
						R.string.next_map_scene_record),
				history_map.getPunctuation()), "fonts/PoplarStd.ttf", 45);
		title_record.setPosition(dialog_next_game.getContentSize().width * 0.34f,
				dialog_next_game.getContentSize().height * 0.72f);
		dialog_next_game.addChild(title_record);
		dialog_next_game.addChild(LabelStroke.createStroke(title_record, 2, ccColor3B.ccBLACK));

		// Level achieved
		CCLabel level_achieved_label = CCLabel.makeLabel(
				String.format(GameApplication.getGameApplicationContext()
						.getString(R.string.next_map_scene_level), map
						.getPublicMapLevelNumber()), "fonts/PoplarStd.ttf", 55);
		level_achieved_label
				.setPosition(dialog_next_game.getContentSize().width / 2,
						dialog_next_game.getContentSize().height * 0.62f);
		dialog_next_game.addChild(level_achieved_label);
		dialog_next_game.addChild(LabelStroke.createStroke(level_achieved_label, 2, ccColor3B.ccBLACK));

		// Points
		CCLabel points_achieved_label = CCLabel.makeLabel(String.format(
				GameApplication.getGameApplicationContext().getString(
						R.string.next_map_scene_points),
				history_map.getPunctuation()), "fonts/PoplarStd.ttf", 55);
		points_achieved_label
				.setPosition(dialog_next_game.getContentSize().width / 2,
						dialog_next_game.getContentSize().height * 0.54f);
		dialog_next_game.addChild(points_achieved_label);
		dialog_next_game.addChild(LabelStroke.createStroke(points_achieved_label, 2, ccColor3B.ccBLACK));

		// Record stars beside the points
		CCSprite star_record_1 = AssetsConfiguration.getInstance().getSprite(
				"img_new_record.png", false);
		// The first star sits 1.6 star widths from the dialog's left edge, level with the points
		// label.
		star_record_1.setPosition(star_record_1.getContentSize().width * 1.6f,
				dialog_next_game.getContentSize().height * 0.54f);
		dialog_next_game.addChild(star_record_1, 0);

		CCSprite star_record_2 = AssetsConfiguration.getInstance().getSprite(
				"img_new_record.png", false);
		// Mirrors the first star: for a dialog 500 wide and a star 50 wide, the stars sit at x =
		// 80 and x = 420.
		star_record_2.setPosition(
				dialog_next_game.getContentSize().width
						- star_record_1.getContentSize().width * 1.6f,
				dialog_next_game.getContentSize().height * 0.54f);
		dialog_next_game.addChild(star_record_2, 0);

	}

	private void addWheels() {
		// Loaded only to measure a wheel's width for spacing; it is never added to the scene.
		CCSprite wheel_size = AssetsConfiguration.getInstance().getSprite(
				"wheels/img_wheel_on.png", false);

		float scale_little = 0.6f;
		// Starts one wheel width left of center so that three slots end up centered. With a dialog
		// width of 600 and a wheel width of 80, the wheels sit at x = 220, 300 and 380.
		float position_x = dialog_next_game.getContentSize().width * 0.50f
				- wheel_size.getContentSize().width;
		// The small wheels start 80% of the record label's width to the right of its position.
		float position_x_little = title_record.getPosition().x
				+ title_record.getContentSize().width * 0.80f;

		// ===========================================
		// Wheels achieved

		for (int i = 1; i <= wheels; i++) {

			// Little wheels
			CCSprite wheel_little = AssetsConfiguration.getInstance()
					.getSprite("wheels/img_wheel_on.png", false);
			wheel_little
					.setPosition(
							position_x_little,
							title_record.getPosition().y
									+ CompatibilityUtils.convertScale(0.8f));
			wheel_little.setScale(CompatibilityUtils.convertScale(scale_little));

			// Steps right by the scaled width. If convertScale(0.6) returns 0.6 and a wheel is 40
			// wide, each small wheel sits 24 to the right of the one before.
			position_x_little += wheel_little.getContentSize().width
					* CompatibilityUtils.convertScale(scale_little);

			CCSprite wheel_achieved = AssetsConfiguration.getInstance()
					.getSprite("wheels/img_wheel_on.png", false);
			wheel_achieved.setPosition(position_x,
					dialog_next_game.getContentSize().height * 0.487f
							- wheel_achieved.getContentSize().height * 0.45f);
			// Hidden and not yet attached; wheelsAchievedAnimation attaches and shows each one in
			// turn.
			wheel_achieved.setVisible(false);

			// Only the small wheel is attached here, at z-order 1, above the stars.
			dialog_next_game.addChild(wheel_little, 1);
			_wheels_achieved.add(wheel_achieved);

			// position_x is shared with the grey loop, so the grey wheels continue where the gold
			// ones stop.
			position_x += wheel_size.getContentSize().width;
		}

		// Wheels not achieved
		for (int i = 1; i <= 3 - wheels; i++) {

			CCSprite wheel_not_achieved = AssetsConfiguration.getInstance()
					.getSprite("wheels/img_wheel_off.png", false);
			wheel_not_achieved.setPosition(position_x,
					dialog_next_game.getContentSize().height * 0.487f
							- wheel_not_achieved.getContentSize().height
							* 0.45f);
			wheel_not_achieved.setVisible(false);

			_wheels_not_achieved.add(wheel_not_achieved);
			dialog_next_game.addChild(wheel_not_achieved);

			position_x += wheel_size.getContentSize().width;
		}

		// Animation
		wheelsAchievedAnimation(0);
	}

	/**
	 * Reveals achieved wheels one at a time, each timed step starting the next. Delays are 800
	 * ms before the first wheel and 400 ms before each later one. With wheels = 2, wheel 0 spins
	 * at 800 ms, wheel 1 spins at 1200 ms, and the grey wheels appear right after that, in the
	 * same step. With wheels = 0 the grey wheels show at once.
	 */
	private void wheelsAchievedAnimation(final int init_contador) {

		// Stops the chain once the index passes the last gold wheel. An empty list goes straight
		// to the else branch.
		if (init_contador <= _wheels_achieved.size() - 1) {

			final CCSprite wheel_final = _wheels_achieved.get(init_contador);

			wheel_final.setVisible(true);

			// Attached here rather than in addWheels, so a wheel enters the dialog only at its
			// turn.
			dialog_next_game.addChild(wheel_final, 1);

			final Runnable step = new Runnable() {

				@Override
				public void run() {
					// Rocks the wheel to 40 and -40 degrees twice and then back to 0, about 2.7
					// seconds in all.
					wheel_final.runAction(CCSequence.actions(
							CCSequence.actions(CCRotateTo.action(0.6f, 40),
									CCRotateTo.action(0.6f, -40), CCRotateTo
											.action(0.6f, 40), CCRotateTo
											.action(0.6f, -40), CCRotateTo
											.action(0.3f, 0))));

					// Schedules the next wheel from inside this step, so each delay counts from
					// when the previous step fired, not from the start.
					wheelsAchievedAnimation(init_contador + 1);

					SoundConfiguration.getInstance().playEffect(
							R.raw.click);
				}
			};
			// Timed on a Timer thread, run on the frame thread, where the dialog is drawn.
			new Timer().schedule(new TimerTask() {
				@Override
				public void run() {
					CCDirector.sharedDirector().getOpenGLView().queueEvent(step);
				}
			}, init_contador == 0 ? 800 : 400);

		} else {
			// Reached after the last gold step, or at once when there are no gold wheels.
			for (CCSprite wheelNotAchieved : _wheels_not_achieved) {
				wheelNotAchieved.setVisible(true);
			}
		}

	}

	private void addButtons() {

		// Menu
		CCSprite btn_map = AssetsConfiguration.getInstance().getSprite(
				"img_btn_map_menu.png", true);
		CCSprite btn_map_clicked = AssetsConfiguration.getInstance()
				.getSprite("img_btn_map_menu_clicked.png", true);

		// Restart
		CCSprite btn_restart = AssetsConfiguration.getInstance().getSprite(
				"img_btn_restart.png", true);
		CCSprite btn_restart_clicked = AssetsConfiguration.getInstance()
				.getSprite("img_btn_restart_clicked.png", true);

		// Next
		CCSprite btn_next_level = AssetsConfiguration.getInstance()
				.getSprite("img_btn_next_game.png", true);

		// Loops the button between its yellow and green textures, as set up by animationNext.
		btn_next_level.runAction(animationNext());
		addChild(btn_next_level, -5);

		CCSprite btn_next_level_clicked = AssetsConfiguration.getInstance()
				.getSprite("img_btn_next_game_clicked.png", true);

		// The selector strings must match the public handler names below, because each menu item
		// calls its handler by that name.
		CCMenuItem btn_map_item = CCMenuItemSprite.item(btn_map,
				btn_map_clicked, btn_map_clicked, this, "btnMapSelected");

		CCMenuItem btn_restart_item = CCMenuItemSprite.item(btn_restart,
				btn_restart_clicked, btn_restart_clicked, this,
				"btnRestartSelected");

		CCMenuItem btn_next_level_item = CCMenuItemSprite.item(
				btn_next_level, btn_next_level_clicked, btn_next_level_clicked,
				this, "btnNextLevelSelected");

		CCMenuItem[] items = { btn_map_item, btn_restart_item,
				btn_next_level_item };

		// The item order gives the left-to-right order: map, restart, next.
		menu = CCMenu.menu(items);

		menu.setPosition(dialog_next_game.getContentSize().width / 2,
				dialog_next_game.getContentSize().height * 0.29f);

		// The spacing between items is scaled by CompatibilityUtils from a base of 30.
		menu.alignItemsHorizontally(CompatibilityUtils
				.convertScale(30.0f));

		// z-order 2 keeps the menu above the wheels and the stars.
		dialog_next_game.addChild(menu, 2);
	}

	public void btnMapSelected(Object sender) {
		// Built before the click sound and the music change, then shown through a 0.6 s fade to
		// white.
		CCScene map_scene = MapMenuLayer.scene();

		SoundConfiguration.getInstance().playEffect(
				R.raw.click);

		boolean sound = PreferencesConfiguration.getInstance()
				.getSharedPreferences()
				.getBoolean(PreferencesConfiguration.MusicBool, true);

		if (sound) {
			// Switches back to the general background music if the music preference is on.
			SoundConfiguration.getInstance().playMusic(
					R.raw.musica_fondo1);
		}

		CCDirector
				.sharedDirector()
				.replaceScene(
						CCFadeTransition.transition(0.6f, map_scene,
								ccColor3B.ccWHITE));
	}

	public void btnRestartSelected(Object sender) {

		SoundConfiguration.getInstance().playEffect(
				R.raw.click);
		// Starts a new game scene for the same level and city, with no transition.
		CCDirector
				.sharedDirector()
				.replaceScene(
						GameScene.scene(map.getMapLevel(), mCity));
	}

	public void btnNextLevelSelected(Object sender) {

		SoundConfiguration.getInstance().playEffect(
				R.raw.click);

		// nextLevel is checked against the current city's levels to tell a move within the city
		// from a move to the next city.
		MapLevels nextLevel = map.getNextMapLevel();
		MapLevels currentLevel = map.getMapLevel();
		
		// nextLevel falls outside this city, so the cases below either pick the next city or leave
		// for the main menu.
		if (!mCity.getMapLevels().contains(nextLevel)) {
			
			if (currentLevel.equals(MapLevels.LAS_VEGAS_5)) {
				
				// After LAS_VEGAS_5, play continues into the next city only when all 90 maps have
				// been purchased. Otherwise the flag below is set to false and the main menu is
				// shown.
				if (Acquisition.getInstance().hasPurchasedAll90Maps()) {
					mCity = CityFactory.CreateCityInstance(mCity.getNextCity());
					mCity.pushMapLevel(nextLevel);
				} else {
					// Clears the city before leaving; the return below skips the push at the end.
					mCity = null;

					PreferencesConfiguration
					.getInstance()
					.writeBool(
							PreferencesConfiguration.MessageShownFirs45LevelsSucceed,
							false);
					
					CCDirector
					.sharedDirector()
					.replaceScene(
							CCFadeTransition
									.transition(
											0.6f,
											MainMenuLayer
													.scene(),
											ccColor3B.ccWHITE));
					
					return;
				}
			
			} else if (currentLevel.equals(MapLevels.LAS_VEGAS_10)) {
				// LAS_VEGAS_10 ends play: the all-levels flag is set to false and the main menu is
				// shown.
				mCity = null;

				PreferencesConfiguration
					.getInstance()
					.writeBool(
							PreferencesConfiguration.MessageShownAllLevelsSucceed,
							false);
				
				CCDirector
						.sharedDirector()
						.replaceScene(
								CCFadeTransition
										.transition(
												0.6f,
												MainMenuLayer
														.scene(),
												ccColor3B.ccWHITE));
				return;
				
			} else {
				// For the last level of any other city, the next city's instance is built by
				// CityFactory.
				mCity = CityFactory.CreateCityInstance(mCity.getNextCity());
			}

			mCity.pushMapLevel(nextLevel);

			return;
		} else {
			// Same city: the next level is pushed onto the current city.
			mCity.pushMapLevel(nextLevel);
		}

	}

	public CCRepeatForever animationNext() {

		CCTexture2D texture_yellow_next = CCTextureCache.sharedTextureCache()
				.addImage("img_btn_next_game.png");

		CCTexture2D texture_green_next = CCTextureCache.sharedTextureCache()
				.addImage("img_btn_next_game_green.png");

		// Each frame lasts 0.8 s, so one yellow-then-green cycle takes 1.6 s.
		CCAnimation next_animation = CCAnimation.animation("next_animation",
				0.8f);
		next_animation.addFrame(texture_yellow_next);
		next_animation.addFrame(texture_green_next);

		CCIntervalAction action_next = CCAnimate.action(next_animation, true);
		// Repeats without end. The returned action is run on the next-level button in addButtons.
		return CCRepeatForever.action(action_next);
	}

	@Override
	public void onMenuPressed() {
		// Not used

	}

	@Override
	public void onBackPressed() {
		// The same exit as the map button, but without the click sound.
		CCScene map_scene = MapMenuLayer.scene();
		boolean sound = PreferencesConfiguration.getInstance()
				.getSharedPreferences()
				.getBoolean(PreferencesConfiguration.MusicBool, true);

		if (sound) {
			SoundConfiguration.getInstance().playMusic(
					R.raw.musica_fondo1);
		}

		CCDirector
				.sharedDirector()
				.replaceScene(
						CCFadeTransition.transition(0.6f, map_scene, ccColor3B.ccWHITE));
	}

	@Override
	public void onPauseEvent() {
		// not used
	}

}
