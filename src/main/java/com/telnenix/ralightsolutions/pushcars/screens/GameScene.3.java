package com.telnenix.ralightsolutions.pushcars.screens;
import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.game.MapHistory;
import com.telnenix.ralightsolutions.pushcars.objects.ObjectGame;
import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.City;
import com.telnenix.ralightsolutions.pushcars.objects.citys.LasVegasCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.signals.Signal;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.particlesystem.RainParticleSystem;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.SoundConfiguration;
import com.telnenix.ralightsolutions.pushcars.utils.CompatibilityUtils;
import com.telnenix.ralightsolutions.pushcars.utils.LabelStroke;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeTo;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class GameScene extends CCColorLayer implements GameRuntimeEventsDelegate {

	/* private constants and properties */

	private Map map;
	private CGSize winSize;
	private MapHistory mapHistory;

	private City city;
	private CCSprite nightSprite;
	private Vector<CCSprite> _light_objects = new Vector<CCSprite>();
	private Vector<CCSprite> _building_lights = new Vector<CCSprite>();

	/* used in road animation */
	private float mapBackgroundFinalScale;

	/* menu */
	private CCMenu menu = null;

	private CCMenuItemSprite start_item;

	/* number of objects in map */
	private int total_objects_map_initialized, total_objects_playing,
			total_size_objects;

	/* number of losses in the current map */
	private int number_of_looses_for_map = 0;

	private boolean black_sprites = false;
	private CCSprite direction_arrow1 = null;

	private CCSprite direction_arrow2 = null;
	private boolean restart_game = false;

	// Variables for animation on start screen
	private CCNode mapBackgroundNode;

	private CCLabel title_map;
	private CCSprite title_map2;

	/* GAME OBJECTS IN MAP */
	private ArrayList<Car> gameCarObjects = new ArrayList<Car>();

	/**
	 * This places external and decorative components of map. <br/>
	 * One of them is the rain particle system.
	 */
	private void placeExternalComponents() {

		if (map.getIsNight()) {

			/** Create the night canvas over background map */
			configureNight(map.getIsRaining());
		}

		/** Create the rain particle system on map */
		if (map.getIsRaining()) {

			/** Initialize the rain particle system */
			configureRain();

		}

		if (map.getCity().equals(AllCities.LAS_VEGAS)) {
			// Lights are added to the background node so they rotate, scale and move with the map.
			// prepareMapForGame moves them onto this layer afterwards.
			_building_lights = LasVegasCity.buildingLights();

			for (int i = 0; i <= _building_lights.size() - 1; i++) {
				mapBackgroundNode.addChild(_building_lights.get(i), 10);
			}
		}
	}

	/** Initiates the animation of put the map canvas in its position */
	private void showAllMapAndZoom() {

		title_map = CCLabel.makeLabel(map.getLevelTitle(),
				"fonts/PoplarStd.ttf", CompatibilityUtils.convertScale(80));

		title_map.setColor(ccColor3B.ccWHITE);
		title_map.setPosition(winSize.width / 2, winSize.height / 2);
		title_map2 = LabelStroke.createStroke(title_map, 2, ccColor3B.ccBLACK);

		addChild(title_map, 200);
		addChild(title_map2, 200);

		// Action sequence
		CCRotateTo rotate = CCRotateTo.action(0.7f, map.getRotation());
		CCScaleTo scale = CCScaleTo.action(0.7f, mapBackgroundFinalScale);

		CCSpawn animation = CCSpawn.actions(rotate, scale);

		CCSequence action = CCSequence.actions(animation,
				CCCallFuncN.action_2(this, "findMapGame"));

		mapBackgroundNode.runAction(action);
	}

	/**
	 * Called by name from the CCCallFuncN in showAllMapAndZoom, so it must stay public and take
	 * one Object. The chain is rotate/scale, then findMapGame, then mapIsLocated, then
	 * prepareMapForGame.
	 */
	public void findMapGame(Object sender) {

		// (city width/2, city height/2) is center of city Background
		float final_x = (city.getCityWidth() / 2.0f - map.getLocation().x)
				* mapBackgroundFinalScale;
		float final_y = (city.getCityHeight() / 2.0f - map.getLocation().y)
				* mapBackgroundFinalScale;

		float horizontalOffset = (winSize.width - (map.getWidth() * mapBackgroundFinalScale));

		final_x += horizontalOffset / 2;

		// Clamps the move so it never exceeds half the scaled city size. In the example, min(50,
		// 500) keeps 50.
		float test_final_x = Math.min(final_x, city.getCityWidth() / 2.0f
				* mapBackgroundFinalScale);
		float test_final_y = Math.min(final_y, city.getCityHeight() / 2.0f
				* mapBackgroundFinalScale);

		Logger.i("GameScene", "level horizontal offset: " + horizontalOffset);
		Logger.i("GameScene", "background final_x: " + final_x);
		Logger.i("GameScene", "background final_y: " + final_y);

		Logger.i("GameScene", "background test_final_x: " + test_final_x);
		Logger.i("GameScene", "background test_final_y: " + test_final_y);

		// Action sequence
		CCMoveTo move = CCMoveTo.action(0.7f, test_final_x, test_final_y);
		CCCallFuncN action = CCCallFuncN.action_2(this, "mapIsLocated");

		CCSequence seq = CCSequence.actions(move, action);
		mapBackgroundNode.runAction(seq);
	}

	public void mapIsLocated(Object sender) {

		Logger.i("GameScene", "The map is on its place");
		removeChild(title_map, true);
		removeChild(title_map2, true);

		prepareMapForGame();
	}

	/** This method moves all objects in map from map background to GameScene */
	public void prepareMapForGame() {

		// Moving all objects from background node to GameScene
		ArrayList<ObjectGame> map_items = map.getObjects();

		for (ObjectGame item : map_items) {

			CCSprite sprite_item = item.getSprite();

			// Update position of sprites change direction for signals
			if (item instanceof Signal) {

				Signal item_signal = (Signal) item;

				for (int i = 0; i <= item_signal.get_sprites_change_direction()
						.size() - 1; i++) {

					CCSprite aux_sprite = item_signal
							.get_sprites_change_direction().get(i);

					// Signal markers get the same conversion as their signal, so direction-change
					// hit points follow the map after it is moved.
					CGPoint absoluteLocationVirtualSignal = mapBackgroundNode
							.convertToWindowSpace(aux_sprite.getPosition());

					aux_sprite.setPosition(absoluteLocationVirtualSignal.x,
							winSize.height - absoluteLocationVirtualSignal.y);

					item_signal.get_sprites_change_direction().set(i,
							aux_sprite);

				}
			}

			Logger.d("GameScene", "prepareMapForGame:sprite_item:position ("
					+ item.getGuid() + "): [" + sprite_item.getPosition().x
					+ ", " + sprite_item.getPosition().y + "]");

			// The position must be read while the sprite is still a child of mapBackgroundNode,
			// because it is local to that rotated and scaled node. The next statement mirrors y
			// against winSize.height before the position is used on this layer.
			CGPoint absoluteLocation = mapBackgroundNode
					.convertToWindowSpace(sprite_item.getPosition());

			Logger.d("GameScene",
					"prepareMapForGame:sprite_item:absoluteLocation ("
							+ item.getGuid() + "): [" + absoluteLocation.x
							+ ", " + absoluteLocation.y + "]");

			item.setPosition(CGPoint.make(absoluteLocation.x, winSize.height
					- absoluteLocation.y));

			// Removing position absolute object
			sprite_item.removeFromParentAndCleanup(true);
		}

		if (map.getCity().equals(AllCities.LAS_VEGAS)) {

			// Placing lights in map
			for (CCSprite light_building : _building_lights) {

				light_building.removeFromParentAndCleanup(true);

				// The position is still local to mapBackgroundNode, so it is converted with that
				// node's transform even though the sprite has just been detached.
				CGPoint absoluteLocationBuilding = mapBackgroundNode
						.convertToWindowSpace(light_building.getPosition());

				light_building.setPosition(CGPoint.make(absoluteLocationBuilding.x,
						winSize.height - absoluteLocationBuilding.y));

				light_building.setOpacity(200);

				addChild(light_building, 10);
			}
		}

		placeObjects();
		beginDisplayObjectsAnimation();
	}

	/**
	 * This method puts the night canvas over the scene.
	 * 
	 * @param addThunders
	 *            if it is true, thunders are scheduled periodically.
	 */
	private void configureNight(final Boolean addThunders) {

		nightSprite = CCSprite.sprite("vacio.png");

		// Las Vegas levels get a purple night tint. black_sprites must be set here, before any
		// initializeSprites call that reads it.
		if (map.getMapLevel().equals(MapLevels.LAS_VEGAS_1)
				|| map.getMapLevel().equals(MapLevels.LAS_VEGAS_2)
				|| map.getMapLevel().equals(MapLevels.LAS_VEGAS_3)
				|| map.getMapLevel().equals(MapLevels.LAS_VEGAS_4)
				|| map.getMapLevel().equals(MapLevels.LAS_VEGAS_5)) {
			black_sprites = false;

			nightSprite.setColor(ccColor3B.ccc3(70, 9, 89));

		} else {

			if (map.getCity().equals(AllCities.HOUSTON)) {
				black_sprites = false;
			} else {
				black_sprites = true;
			}

			nightSprite.setColor(ccColor3B.ccBLACK);
		}

		nightSprite.setOpacity(190);
		nightSprite.setPosition(winSize.width / 2, winSize.height / 2);
		nightSprite.setContentSize(winSize);
		// The texture rect is stretched to the window so the night sprite covers the whole screen.
		nightSprite.setTextureRect(0, 0, winSize.width, winSize.height,
				nightSprite.getTextureRectRotated());

		addChild(nightSprite, 5);

		// Add thunders
		if (addThunders) {
			// Runs every 10 seconds for as long as this layer is scheduled.
			this.schedule("addThunders", 10f);
		}
	}

	public void addThunders(float delta) {
		// The flicker takes 0.4 s and ends at 190, which restores the base night opacity before
		// the sound plays.
		nightSprite.runAction(CCSequence.actions(
				CCFadeTo.action(0.1f, 20),
				CCFadeTo.action(0.1f, 140),
				CCFadeTo.action(0.1f, 50),
				CCFadeTo.action(0.1f, 190),
				CCCallFunc.action(GameScene.this, "thunderSound")));
	}

	public void thunderSound() {
		SoundConfiguration.getInstance().playEffect(R.raw.rayo1);
		SoundConfiguration.getInstance().playEffect(R.raw.rayo2);
	}

	/**
	 * This method create the typical falling rain particle system over the
	 * CCScene.
	 */
	private void configureRain() {

		// Three rain layers are stacked, two of them created with true.
		addChild(RainParticleSystem.node(true), 30);
		addChild(RainParticleSystem.node(false), 30);
		addChild(RainParticleSystem.node(true), 30);
	}

	private void placeMarkerObjects() {
		Logger.i("GameScene", "Placing marker objects");

		ArrayList<ObjectGame> map_items = map.getObjects();

		// First place markers
		for (ObjectGame item : map_items) {
			item.initializeSprites(black_sprites);

			// Set markers of virtual signal positions
			if (item instanceof Signal) {
				Signal signal_item = (Signal) item;
				signal_item.initializeSpritesChangeDirection();

				for (CCSprite marker_virtual_sprite : signal_item
						.get_sprites_change_direction()) {

					// Markers are invisible children of the background, so they follow its
					// transform until prepareMapForGame converts their positions.
					marker_virtual_sprite.setOpacity(0);
					mapBackgroundNode.addChild(marker_virtual_sprite);
				}
			}

			CCSprite marker_sprite = item.getSprite();
			marker_sprite.setOpacity(0);
			mapBackgroundNode.addChild(marker_sprite);
		}
	}

	/**
	 * This method is used for place the objects in current Map. It will be
	 * initialized according to the current state and level of the game.
	 */
	private void placeObjects() {
		CCSprite sprite_object;
		int object_tag = 0;

		CGPoint final_position;

		_light_objects.clear();

		total_size_objects = map.getObjects().size();
		total_objects_map_initialized = 0;
		total_objects_playing = map.getNumberOfObjectsToFinishMap();

		object_tag = 0;

		/** Remove arrows previously */
		removeChild(direction_arrow1, true);
		// The arrows are removed before objects are placed again, so a restart does not leave
		// stale arrows.
		removeChild(direction_arrow2, true);

		/** Objects in map are initialized. */
		for (ObjectGame currentObject : map.getObjects()) {

			sprite_object = null;

			// sprite_object is only set for Wall, Signal and Car objects.
			if (currentObject instanceof Wall) {

				final Wall currentWall = (Wall) currentObject;
				Logger.i("GameScene", "Placing wall at ["
						+ currentWall.getPosition().x + ", "
						+ currentWall.getPosition().y + "]");
				currentWall.initializeSprites(black_sprites);

				sprite_object = currentWall.getSprite();

			} else if (currentObject instanceof Signal) {

				Signal currentSignal = (Signal) currentObject;
				currentSignal.setIs_used(false);
				currentSignal.setWaiting_car(false);
				currentSignal.getSprite().setOpacity(100);

				currentSignal.setCurrent_rotation(map.getSignalDirection(
						currentSignal.getSignalNumberInMap(),
						currentSignal.getInitial_direction()));

				currentSignal.initializeSprites(black_sprites);
				sprite_object = currentSignal.getSprite();

				/** Change direction sprites of signal objects */
				if (PreferencesConfiguration.ApplicationInDevelopment) {

					for (CCSprite visual_sprite : currentSignal
							.get_sprites_change_direction()) {

						visual_sprite.setOpacity(100);
						addChild(visual_sprite, 15);
					}
				}

			} else if (currentObject instanceof Car) {
				final Car currentCar = (Car) currentObject;

				// In development mode cars always start at their perfect finish direction.
				// Otherwise a restart uses the initial direction, and a first placement takes the
				// direction stored in the map.
				if (restart_game) {

					if (PreferencesConfiguration.ApplicationInDevelopment) {
						currentCar.setCurrentRotation(
								currentCar.getPerfect_finish_direction(), false);
					} else {
						currentCar.setCurrentRotation(
								currentCar.getInitialDirection(), false);
					}

				} else {

					if (PreferencesConfiguration.ApplicationInDevelopment) {

						currentCar.setCurrentRotation(
								currentCar.getPerfect_finish_direction(), false);

					} else {
						currentCar.setCurrentRotation(map.getCarDirection(
								currentCar.getCarNumberInMap(),
								currentCar.getInitialDirection()), false);
					}
				}

				// Set end of movements of car
				currentCar.setFinish_movement(false);
				currentCar.setFinish_correct(false);

				// set car as not crashed
				currentCar.setCrashed(false);
				currentCar.setIs_running_crash_animation(false);

				/* INITIALIZE SPRITE */
				currentCar.initializeSprites(black_sprites);

				// Set car as no moving car
				currentCar.setIs_pushing_car(false);
				// Collision lists and crash counters are cleared so a restart begins without the
				// previous run's crash state.
				currentCar.getColision_cars().clear();

				/*
				 * Car is free from changing direction during crashed car
				 * animation
				 */
				currentCar.setNumber_car_crashed(0);
				currentCar.setChanging_direction(false);

				// User can crash this car
				currentCar.setCan_crash(true);

				currentCar.setCrash_wall(false);
				currentCar.setIs_kyttt_jumping_wall(false);

				// Only non-economic cars get an exhaust pipe, placed behind the car sprite at z
				// -1.
				if (!currentCar.isEconomic())
					currentCar.getSprite().addChild(
							currentCar.setExhaustPipe(currentCar), -1);

				sprite_object = currentCar.getSprite();

				Logger.i(
						"GameScene",
						"Placing car number "
								+ currentCar.getCarNumberInMap() + " at ["
								+ currentCar.getPosition().x + ", "
								+ currentCar.getPosition().y + "] with guid: "
								+ currentCar.getGuid() + " with rotation: "
								+ currentCar.getCurrentRotation());

			}

			/*
			 * Set the tag of sprite according to the initialization order for
			 * the objects of this map
			 */
			sprite_object.setTag(object_tag);
			object_tag++;

			if (!PreferencesConfiguration.ApplicationInDevelopment) {
				// Objects start invisible and almost zero-sized so beginDisplayObjectsAnimation
				// can scale them, and fade in non-wall objects. In development mode they stay
				// visible.
				sprite_object.setOpacity(0);
			}
			sprite_object.setScale(0.02f);

			addChild(sprite_object, currentObject.getZ_order());
		}

		// Restart only affects the pass that directly follows it.
		restart_game = false;

		// Clues appear only when the loss count equals exactly 4, not on later losses.
		if (number_of_looses_for_map == 4) {

			showDialogClues();
		}

		/** Initialize start menu item */

		if (menu == null) {

			// Playing for the first time - Show all map and initialize objects
			CCSprite start = AssetsConfiguration.getInstance().getSprite(
					"img_btn_play_game.png", false);
			CCSprite start_clicked = AssetsConfiguration.getInstance()
					.getSprite("img_btn_play_game_clicked.png", false);
			start_item = CCMenuItemSprite.item(start, start_clicked,
					start_clicked, this, "startSelected");

			CCMenuItem[] items = { start_item };
			this.menu = CCMenu.menu(items);

			float size_x = CompatibilityUtils.convertScale(start_item
					.getContentSize().width);
			float size_y = CompatibilityUtils.convertScale(start_item
					.getContentSize().height);

			// This is the size of Start Menu Item
			menu.setContentSize(size_x, size_y);

			menu.setPosition(size_x, winSize.height - size_y);

			menu.setScale(CompatibilityUtils.convertScale(1.0f));
			addChild(menu, 200);
			menu.setVisible(true);
			((CCMenuItem) menu.getChildren().get(0)).setIsEnabled(true);

		} else {
			enableMenuStart();
		}

		if (map.getIsNight()) {
			for (Car car_current : gameCarObjects) {
				CCSprite sprite_magnet1 = AssetsConfiguration.getInstance()
						.getSprite("lights_big.png", false);

				sprite_magnet1.setOpacity(120);
				sprite_magnet1.setScale(CompatibilityUtils.convertScale(1.2f));

				/** Set final location of the car light */
				final_position = placeObjectFromCar(car_current.getSprite()
						.getPosition().x,
						car_current.getSprite().getPosition().y,
						(int) car_current.getSprite().getRotation(), 25);

				sprite_magnet1.setPosition(car_current.getSprite()
						.getPosition());

				sprite_magnet1
						.setRotation(car_current.getSprite().getRotation());
				sprite_magnet1.setTag(car_current.getCarNumberInMap());

				/** Add all lights in Array */
				_light_objects.add(sprite_magnet1);

				sprite_magnet1.setPosition(final_position);

				addChild(sprite_magnet1, 20);
			}
		}
	}

	/**
	 * Enable menu start game.
	 */
	private void enableMenuStart() {
		menu.setVisible(true);
		((CCMenuItem) menu.getChildren().get(0)).setIsEnabled(true);
	}

	/** Disable menu start game */
	private void disableMenuStart() {
		// Assumes child 0 is start_item, as built in placeObjects.
		menu.setVisible(false);
		((CCMenuItem) menu.getChildren().get(0)).setIsEnabled(false);
	}

	private CGPoint placeObjectFromCar(float positionX, float positionY,
			int rotation, int margin_) {

		float position_x = positionX;
		float position_y = positionY;
		int angle = rotation;
		// The margin is scaled for the screen and then truncated to an int, so fractional scaled
		// margins are lost.
		int margin = (int) CompatibilityUtils.convertScale(margin_);

		// (position_x, position_y) is called from position of car

		if (angle >= 0 && angle < 90) {

			// The four quadrant branches all reduce to x + m*sin(a), y + m*cos(a), so angle 0
			// moves up and 90 moves right. Example: angle 30 with margin 25 gives (x + 12.5, y +
			// 21.65). A negative angle leaves the point unchanged.
			position_x = (float) (position_x + margin
					* Math.sin(Math.toRadians(angle)));
			position_y = (float) (position_y + margin
					* Math.cos(Math.toRadians(angle)));

		} else if (angle >= 90 && angle < 180) {

			position_x = (float) (position_x + margin
					* Math.sin(Math.toRadians(180 - angle)));
			position_y = (float) (position_y - margin
					* Math.cos(Math.toRadians(180 - angle)));

		} else if (angle >= 180 && angle < 270) {

			position_x = (float) (position_x - margin
					* Math.sin(Math.toRadians(angle - 180)));
			position_y = (float) (position_y - margin
					* Math.cos(Math.toRadians(angle - 180)));

		} else if (angle >= 270) {

			position_x = (float) (position_x - margin
					* Math.sin(Math.toRadians(360 - angle)));
			position_y = (float) (position_y + margin
					* Math.cos(Math.toRadians(360 - angle)));
		}

		return CGPoint.ccp(position_x, position_y);
	}

	/**
	 * This method animates the placement of all objects inside of the map.
	 */
	private void beginDisplayObjectsAnimation() {

		int counter_display_objects = 0;
		int time;

		// counter_display_objects is always 0 here, so time is always 100.
		if (counter_display_objects == 0) {
			time = 100;
		} else {
			time = 500;
		}

		for (ObjectGame item : map.getObjects()) {

			CCSprite sprite_object = item.getSprite();

			// Wall doesn't fade in
			Boolean fadeInAnimation = !(item instanceof Wall);

			sprite_object
					.runAction(animationPlaceObjectInMap(fadeInAnimation));

			if (item instanceof Car) {

				final Car theCar = (Car) item;
				Timer timer = new Timer();
				TimerTask doAsyncTask = new TimerTask() {
					@Override
					public void run() {
						theCar.playSoundAppear();
					}
				};

				// Each car's appear sound is offset by 20 ms per car already scheduled. The third
				// car plays at 100 + 2*20 = 140 ms. It runs on a Timer thread, not in the scene's
				// scheduler.
				timer.schedule(doAsyncTask, time + (counter_display_objects)
						* 20);
				counter_display_objects++;
			}

		}

		setIsTouchEnabled(true);

		/** Start Map Preparation */
		mapHistory.beginMapPreparation();
	}

	/**
	 * This method returns a CCSequence to perform the placement animation of
	 * an object
	 * 
	 * @param fadeIn
	 *            if it is true then animation also fades in the sprite.
	 * @return the CCSequence with the placement effect
	 */
	private CCSequence animationPlaceObjectInMap(Boolean fadeIn) {

		// Each object's sequence calls postMapInitializationHandler once it has scaled in, so that
		// handler runs once per map object.
		return (fadeIn) ? /* Define if animation has fade or not */
		CCSequence.actions(
				CCFadeIn.action_2(0.2f),
				CCScaleTo.action(0.2f, mapBackgroundFinalScale),
				CCCallFuncN.action_2(this, "postMapInitializationHandler"))
				: CCSequence.actions(
						CCScaleTo.action(0.2f, mapBackgroundFinalScale),
						CCCallFuncN.action_2(this, "postMapInitializationHandler"));

	}

}
