/*
 * Keeps the image paths a cocos2d game uses and builds sprites from them through one lazily
 * created instance. preLoadSprites pushes a fixed subset of these paths into the engine's shared
 * texture cache. The getSprite overloads create a CCSprite from any path and can scale it against
 * the director's display size or by factors the caller gives. The instance has no fields of its
 * own, so each call works only on its arguments and on the engine's shared cache and director. The
 * path constants are compile-time strings, so other code can read them without getting the
 * instance.
 */
package com.telnenix.ralightsolutions.pushcars.resources;

import com.telnenix.ralightsolutions.pushcars.utils.Logger;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGSize;

/**
 * Configuration and management of game assets and resources.
 */
public class AssetsConfiguration {
	
	/**
	 * Tag passed as the first argument to every Logger call in this class, so the preload and
	 * sprite-creation messages can be filtered together.
	 */
	public static final String DebugTag = "AssetsConfiguration";
	
	/**
	 * Stays null until the first getInstance call; after that it holds the one object every later
	 * call returns.
	 */
	private static AssetsConfiguration instance = null;
	
	
	/**
	 * Private so that getInstance is the only way to get an object; the body is empty because the
	 * class keeps no per-instance state.
	 */
	private AssetsConfiguration() {
		
	}
	
	/**
	 * Loads 110 textures into the shared cache: 16 main-menu buttons, 15 in-game buttons and
	 * backgrounds, 11 wheel images, 3 scoreboards, 2 particle images, 1 notification background
	 * and 62 car frames. Calling it before menus and levels are built puts the image loading at
	 * this one point. Constants not passed here, such as the dark car frames, the map images and
	 * the dialog images, are not loaded by this method.
	 */
	public void preLoadSprites() {
		// The BEGIN and DONE messages bracket the whole load, so the gap between them in the log
		// shows how long it took. If any addImage call throws, the DONE line is never written.
		Logger.i(DebugTag, "Preloading assets BEGIN");
		
		// These constants are compile-time constants declared further down. Java inlines them, so
		// using them above their declarations is legal and none of them is null here.
		CCTextureCache.sharedTextureCache().addImage(MainMenuButtonPlayDefault);
		CCTextureCache.sharedTextureCache().addImage(MainMenuButtonPlaySelected);
		CCTextureCache.sharedTextureCache().addImage(MainMenuButtonPlayDisabled);
		CCTextureCache.sharedTextureCache().addImage(MainMenuButtonPlayGreen);
		CCTextureCache.sharedTextureCache().addImage(MainMenuButtonOptionsDefault);
		CCTextureCache.sharedTextureCache().addImage(MainMenuButtonOptionsSelected);
		CCTextureCache.sharedTextureCache().addImage(MainMenuButtonOptionsDisabled);
		CCTextureCache.sharedTextureCache().addImage(MainMenuButtonParkingDefault);
		CCTextureCache.sharedTextureCache().addImage(MainMenuButtonParkingSelected);
		CCTextureCache.sharedTextureCache().addImage(MainMenuButtonParkingDisabled);
		CCTextureCache.sharedTextureCache().addImage(MainMenuButtonLeaderboardsDefault);
		CCTextureCache.sharedTextureCache().addImage(MainMenuButtonLeaderboardsSelected);
		CCTextureCache.sharedTextureCache().addImage(MainMenuButtonLeaderboardsDisabled);
		CCTextureCache.sharedTextureCache().addImage(MainMenuButtonAchievementsDefault);
		CCTextureCache.sharedTextureCache().addImage(MainMenuButtonAchievementsSelected);
		CCTextureCache.sharedTextureCache().addImage(MainMenuButtonAchievementsDisabled);
		
		// In-game buttons and backgrounds. GameBackgroundMenu, GameBackgroundMenuCountry, the clue
		// buttons, the GameButtonPlay pair and GameBackgroundParking belong to the same constant
		// group but are not loaded here.
		CCTextureCache.sharedTextureCache().addImage(GameButtonStartGameAnimations);
		CCTextureCache.sharedTextureCache().addImage(GameButtonStartGameAnimationSelected);
		CCTextureCache.sharedTextureCache().addImage(GameButtonNextGameDefault);
		CCTextureCache.sharedTextureCache().addImage(GameButtonNextGameGreen);
		CCTextureCache.sharedTextureCache().addImage(GameButtonNextGameSelected);
		CCTextureCache.sharedTextureCache().addImage(GameBackgroundNextLevel);
		CCTextureCache.sharedTextureCache().addImage(GameButtonBackDefault);
		CCTextureCache.sharedTextureCache().addImage(GameButtonBackSelected);
		CCTextureCache.sharedTextureCache().addImage(GameBackgroundMenuRoad);
		CCTextureCache.sharedTextureCache().addImage(GameBackgroundLockCity);
		CCTextureCache.sharedTextureCache().addImage(GameBackgroundNewRecord);
		CCTextureCache.sharedTextureCache().addImage(GameButtonMenuDefault);
		CCTextureCache.sharedTextureCache().addImage(GameButtonMenuSelected);
		CCTextureCache.sharedTextureCache().addImage(GameButtonRestartDefault);
		CCTextureCache.sharedTextureCache().addImage(GameButtonRestartSelected);
		
		// All eleven wheel images are loaded: the on, off and disabled states, then wheels 0 to 3
		// with their clicked versions. WheelsScoreboard is the only wheels/ constant left out.
		CCTextureCache.sharedTextureCache().addImage(WheelOn);
		CCTextureCache.sharedTextureCache().addImage(WheelOff);
		CCTextureCache.sharedTextureCache().addImage(WheelDisabled);
		CCTextureCache.sharedTextureCache().addImage(Wheel0Default);
		CCTextureCache.sharedTextureCache().addImage(Wheel0Selected);
		CCTextureCache.sharedTextureCache().addImage(Wheel1Default);
		CCTextureCache.sharedTextureCache().addImage(Wheel1Selected);
		CCTextureCache.sharedTextureCache().addImage(Wheel2Default);
		CCTextureCache.sharedTextureCache().addImage(Wheel2Selected);
		CCTextureCache.sharedTextureCache().addImage(Wheel3Default);
		CCTextureCache.sharedTextureCache().addImage(Wheel3Selected);
		
		// All three scoreboard colours are preloaded together.
		CCTextureCache.sharedTextureCache().addImage(GameScoreboardGreen);
		CCTextureCache.sharedTextureCache().addImage(GameScoreboardRed);
		CCTextureCache.sharedTextureCache().addImage(GameScoreboardBlack);
		
		// Only the two touch particle images are loaded; ParticlesRain and the two exhaust-pipe
		// images are not.
		CCTextureCache.sharedTextureCache().addImage(ParticlesCarTouch);
		CCTextureCache.sharedTextureCache().addImage(ParticlesBadCarTouch);
		
		// Only the notification background is loaded; the start-arrow and title images from
		// notifications/ are not.
		CCTextureCache.sharedTextureCache().addImage(NotificationBackground);
		
		
		// Car frames are loaded car by car in frame order. Bully adds six frames and each of the
		// other eight cars adds seven, 62 in all. The dark variants in cars/<name>/dark/ are not
		// loaded here.
		CCTextureCache.sharedTextureCache().addImage(CarSparky1);
		CCTextureCache.sharedTextureCache().addImage(CarSparky2);
		CCTextureCache.sharedTextureCache().addImage(CarSparky3);
		CCTextureCache.sharedTextureCache().addImage(CarSparky4);
		CCTextureCache.sharedTextureCache().addImage(CarSparky5);
		CCTextureCache.sharedTextureCache().addImage(CarSparky6);
		CCTextureCache.sharedTextureCache().addImage(CarSparky7);
		CCTextureCache.sharedTextureCache().addImage(CarHannibal1);
		CCTextureCache.sharedTextureCache().addImage(CarHannibal2);
		CCTextureCache.sharedTextureCache().addImage(CarHannibal3);
		CCTextureCache.sharedTextureCache().addImage(CarHannibal4);
		CCTextureCache.sharedTextureCache().addImage(CarHannibal5);
		CCTextureCache.sharedTextureCache().addImage(CarHannibal6);
		CCTextureCache.sharedTextureCache().addImage(CarHannibal7);
		CCTextureCache.sharedTextureCache().addImage(CarBully1);
		CCTextureCache.sharedTextureCache().addImage(CarBully2);
		CCTextureCache.sharedTextureCache().addImage(CarBully3);
		CCTextureCache.sharedTextureCache().addImage(CarBully4);
		CCTextureCache.sharedTextureCache().addImage(CarBully5);
		CCTextureCache.sharedTextureCache().addImage(CarBully6);
		CCTextureCache.sharedTextureCache().addImage(CarCable1);
		CCTextureCache.sharedTextureCache().addImage(CarCable2);
		CCTextureCache.sharedTextureCache().addImage(CarCable3);
		CCTextureCache.sharedTextureCache().addImage(CarCable4);
		CCTextureCache.sharedTextureCache().addImage(CarCable5);
		CCTextureCache.sharedTextureCache().addImage(CarCable6);
		CCTextureCache.sharedTextureCache().addImage(CarCable7);
		CCTextureCache.sharedTextureCache().addImage(CarFurioso1);
		CCTextureCache.sharedTextureCache().addImage(CarFurioso2);
		CCTextureCache.sharedTextureCache().addImage(CarFurioso3);
		CCTextureCache.sharedTextureCache().addImage(CarFurioso4);
		CCTextureCache.sharedTextureCache().addImage(CarFurioso5);
		CCTextureCache.sharedTextureCache().addImage(CarFurioso6);
		CCTextureCache.sharedTextureCache().addImage(CarFurioso7);
		CCTextureCache.sharedTextureCache().addImage(CarKyttt1);
		CCTextureCache.sharedTextureCache().addImage(CarKyttt2);
		CCTextureCache.sharedTextureCache().addImage(CarKyttt3);
		CCTextureCache.sharedTextureCache().addImage(CarKyttt4);
		CCTextureCache.sharedTextureCache().addImage(CarKyttt5);
		CCTextureCache.sharedTextureCache().addImage(CarKyttt6);
		CCTextureCache.sharedTextureCache().addImage(CarKyttt7);
		CCTextureCache.sharedTextureCache().addImage(CarLamby1);
		CCTextureCache.sharedTextureCache().addImage(CarLamby2);
		CCTextureCache.sharedTextureCache().addImage(CarLamby3);
		CCTextureCache.sharedTextureCache().addImage(CarLamby4);
		CCTextureCache.sharedTextureCache().addImage(CarLamby5);
		CCTextureCache.sharedTextureCache().addImage(CarLamby6);
		CCTextureCache.sharedTextureCache().addImage(CarLamby7);
		CCTextureCache.sharedTextureCache().addImage(CarNippy1);
		CCTextureCache.sharedTextureCache().addImage(CarNippy2);
		CCTextureCache.sharedTextureCache().addImage(CarNippy3);
		CCTextureCache.sharedTextureCache().addImage(CarNippy4);
		CCTextureCache.sharedTextureCache().addImage(CarNippy5);
		CCTextureCache.sharedTextureCache().addImage(CarNippy6);
		CCTextureCache.sharedTextureCache().addImage(CarNippy7);
		CCTextureCache.sharedTextureCache().addImage(CarSixteen1);
		CCTextureCache.sharedTextureCache().addImage(CarSixteen2);
		CCTextureCache.sharedTextureCache().addImage(CarSixteen3);
		CCTextureCache.sharedTextureCache().addImage(CarSixteen4);
		CCTextureCache.sharedTextureCache().addImage(CarSixteen5);
		CCTextureCache.sharedTextureCache().addImage(CarSixteen6);
		CCTextureCache.sharedTextureCache().addImage(CarSixteen7);
		
		Logger.i(DebugTag, "Preloading assets DONE");
	}
	
	/**
	 * Creates a sprite at its texture's own size. Passing false makes the two-argument overload
	 * skip all scaling.
	 */
	public CCSprite getSprite(String resourceName) {
		return getSprite(resourceName, false);
	}
	
	/**
	 * Creates a sprite and, when scaleToFullscreen is true, scales it uniformly so it covers the
	 * whole display. Taking the larger of the width and height ratios makes both scaled sides at
	 * least as large as the display. The aspect ratio is kept, so one axis may run past the screen
	 * edge.
	 */
	public CCSprite getSprite(String resourceName, boolean scaleToFullscreen) {
		Logger.d(DebugTag, "Creating sprite by name: " + resourceName);
		
		// CCSprite.sprite builds the sprite through the shared texture cache, so a path already
		// loaded by preLoadSprites reuses its texture instead of loading the file again.
		CCSprite tmpSprite = CCSprite.sprite(resourceName);
		// When false, the director is never consulted and the sprite keeps the default scale of 1.
		if (scaleToFullscreen) {
			// The display size is read on every call rather than stored, so the result follows the
			// director's size at the moment the sprite is made.
			CGSize winSize = CCDirector.sharedDirector().displaySize();
			
			// Example: a 480x320 image on an 800x480 display gives 800/480 = 1.667 and 480/320 =
			// 1.5. The maximum, 1.667, scales the image to 800x533, filling the width and
			// overflowing the height by about 53 pixels. A content size of zero on either side
			// makes that ratio infinite in float arithmetic, and the infinite ratio then wins the
			// max.
			float spriteScale = Math.max(winSize.width / tmpSprite.getContentSize().width, 
					winSize.height / tmpSprite.getContentSize().height);
			// The factor depends on the display, so logging it shows the scale each device
			// actually uses.
			Logger.d(DebugTag, "Applying sprite scale: " + spriteScale);
			
			// setScale applies the same factor to both axes. The content size stays unchanged and
			// only the drawn size grows.
			tmpSprite.setScale(spriteScale);
		}
		
		// Each call returns a new sprite with no parent, and the caller must add it to a node. Two
		// calls with the same path give two sprites that share one cached texture.
		return tmpSprite;
	}
	
	/**
	 * Same as the two-argument overload, except that inverseScale chooses fitting over covering
	 * when scaleToFullscreen is true. inverseScale has no effect when scaleToFullscreen is false,
	 * and the sprite then keeps its texture size.
	 */
	public CCSprite getSprite(String resourceName, boolean scaleToFullscreen, boolean inverseScale) {
		Logger.d(DebugTag, "Creating sprite by name: " + resourceName);
		
		CCSprite tmpSprite = CCSprite.sprite(resourceName);
		if (scaleToFullscreen) {
			CGSize winSize = CCDirector.sharedDirector().displaySize();
			
			float spriteScale;
			// inverseScale only selects which ratio rule applies. Both branches assign
			// spriteScale, so it is always set before it is logged and applied.
			if (inverseScale) {
				// Fitting takes the smaller ratio so the whole image stays visible. For the same
				// 480x320 image on an 800x480 display the minimum is 1.5, giving 720x480. The
				// height fills the screen and 80 pixels of width stay uncovered.
				spriteScale = Math.min(winSize.width / tmpSprite.getContentSize().width, 
						winSize.height / tmpSprite.getContentSize().height);
			} else {
				// Covering mode, the same rule as the two-argument overload: the larger ratio,
				// 1.667 in the example above, fills both axes and crops one.
				spriteScale = Math.max(winSize.width / tmpSprite.getContentSize().width, 
						winSize.height / tmpSprite.getContentSize().height);
			}
			Logger.d(DebugTag, "Applying sprite scale: " + spriteScale);
			
			tmpSprite.setScale(spriteScale);
		}
		
		return tmpSprite;
	}
	
	/**
	 * Scales uniformly by a factor the caller gives, with no reference to the display size: 2
	 * doubles both sides and 1 leaves the sprite as it is. An int argument widens to float and
	 * selects this overload, never a boolean one.
	 */
	public CCSprite getSprite(String resourceName, float scale) {
		Logger.d(DebugTag, "Creating sprite by name: " + resourceName + " with scale: " + scale);
		
		CCSprite tmpSprite = CCSprite.sprite(resourceName);
		// The factor goes to setScale without any range check.
		tmpSprite.setScale(scale);
		
		return tmpSprite;
	}
	
	/**
	 * Scales each axis separately, so the aspect ratio can change: scaleX 0.5 with scaleY 1 halves
	 * the width and keeps the height. Two numeric arguments resolve to this overload, while two
	 * booleans resolve to the three-argument boolean overload.
	 */
	public CCSprite getSprite(String resourceName, float scaleX, float scaleY) {
		Logger.d(DebugTag, "Creating sprite by name: " + resourceName + " with scale: [" + scaleX + ", " + scaleY + "]");
		
		CCSprite tmpSprite = CCSprite.sprite(resourceName);
		// Both axes are set separately. A later setScale call on the returned sprite would replace
		// both values.
		tmpSprite.setScaleX(scaleX);
		tmpSprite.setScaleY(scaleY);
		
		return tmpSprite;
	}
	
	/**
	 * Get the instance of this class.
	 * @return the instance of this class.
	 */
	public static AssetsConfiguration getInstance() {
		// Created on the first call. With no state to set up, creation costs only the allocation,
		// and each later call returns the same object.
		if (instance == null) {
			instance = new AssetsConfiguration();
		}
		return instance;
	}
	
	
	/*
	 * Assets resource references
	 */
	
	public static final String MainMenuButtonPlayDefault = "main_menu_button_play.png";
	/**
	 * Main-menu buttons come as Default, Selected and Disabled triples, and the Play button also
	 * has a green image. These are the only main-menu entries preLoadSprites loads; the banner and
	 * the options-dialog images below are left out.
	 */
	public static final String MainMenuButtonPlaySelected = "main_menu_button_play_selected.png";
	public static final String MainMenuButtonPlayDisabled = "main_menu_button_play_disabled.png";
	public static final String MainMenuButtonPlayGreen = "img_btn_play_game_2.png";
	public static final String MainMenuButtonOptionsDefault = "main_menu_button_options.png";
	public static final String MainMenuButtonOptionsSelected = "main_menu_button_options_selected.png";
	public static final String MainMenuButtonOptionsDisabled = "main_menu_button_options_disabled.png";
	public static final String MainMenuButtonParkingDefault = "main_menu_button_parking.png";
	public static final String MainMenuButtonParkingSelected = "main_menu_button_parking_selected.png";
	public static final String MainMenuButtonParkingDisabled = "main_menu_button_parking_disabled.png";
	public static final String MainMenuButtonLeaderboardsDefault = "main_menu_button_leaders.png";
	public static final String MainMenuButtonLeaderboardsSelected = "main_menu_button_leaders_selected.png";
	public static final String MainMenuButtonLeaderboardsDisabled = "main_menu_button_leaders_disabled.png";
	public static final String MainMenuButtonAchievementsDefault = "main_menu_button_achievements.png";
	public static final String MainMenuButtonAchievementsSelected = "main_menu_button_achievements_selected.png";
	public static final String MainMenuButtonAchievementsDisabled = "main_menu_button_achievements_disabled.png";
	/**
	 * Banner image and its clicked version. Like the dialog images that follow, neither is
	 * preloaded.
	 */
	public static final String MainMenuBannerGetCreditsTapjoy = "main_menu_banner.png";
	public static final String MainMenuBannerGetCreditsTapjoyClicked = "main_menu_banner_clicked.png";
	/**
	 * Options-dialog images are kept under dialogs/ and mostly come in pairs: a plain image and a
	 * _clicked image for the pressed state. The sound and music entries instead pair On and Off
	 * states.
	 */
	public static final String MainMenuOptionsBackground = "dialogs/options_background_dialog.png";
	public static final String MainMenuOptionsTitle = "dialogs/options_tittle_dialog.png";
	public static final String MainMenuOptionsSoundOn = "dialogs/img_btn_sound_on.png";
	public static final String MainMenuOptionsSoundOff = "dialogs/img_btn_sound_off.png";
	public static final String MainMenuOptionsMusicOn = "dialogs/img_btn_music_on.png";
	public static final String MainMenuOptionsMusicOff = "dialogs/img_btn_music_off.png";
	public static final String MainMenuOptionsAbout = "dialogs/img_btn_about.png";
	public static final String MainMenuOptionsAboutClicked = "dialogs/img_btn_about_clicked.png";
	public static final String MainMenuOptionsDelete = "dialogs/img_btn_delete.png";
	public static final String MainMenuOptionsDeleteClicked = "dialogs/img_btn_delete_clicked.png";
	public static final String MainMenuOptionsFacebook = "dialogs/img_btn_facebook.png";
	public static final String MainMenuOptionsFacebookClicked = "dialogs/img_btn_facebook_clicked.png";
	public static final String MainMenuOptionsV2m = "dialogs/img_btn_v2m.png";
	public static final String MainMenuOptionsV2mClicked = "dialogs/img_btn_v2m_clicked.png";
	public static final String MainMenuOptionsTwiter = "dialogs/img_btn_twiter.png";
	public static final String MainMenuOptionsTwiterClicked = "dialogs/img_btn_twiter_clicked.png";
	public static final String MainMenuOptionsRls = "dialogs/img_btn_rls.png";
	public static final String MainMenuOptionsRlsClicked = "dialogs/img_btn_rls_clicked.png";
	public static final String MainMenuOptionsBuy = "dialogs/img_btn_buy.png";
	public static final String MainMenuOptionsBuyClicked = "dialogs/img_btn_buy_clicked.png";
	public static final String MainMenuOptionsBigBar = "dialogs/img_options_bar_big.png";
	public static final String MainMenuOptionsLittleBar = "dialogs/img_options_bar_little.png";
	public static final String MainMenuOptionsSupport = "dialogs/img_btn_support.png";
	public static final String MainMenuOptionsSupportClicked = "dialogs/img_btn_support_clicked.png";
	/**
	 * Two button families exist in English and Spanish. The unsuffixed constants point at the _en
	 * files and the Es-suffixed ones at the _es files, so choosing a language means choosing the
	 * constant.
	 */
	public static final String MainMenuOptionsButtonTapjoyClicked = "dialogs/img_btn_tapjoy_en_clicked.png";
	public static final String MainMenuOptionsButtonTapjoy = "dialogs/img_btn_tapjoy_en.png";
	public static final String MainMenuOptionsButtonGooglePlayClicked = "dialogs/img_btn_google_play_en_clicked.png";
	public static final String MainMenuOptionsButtonGooglePlay = "dialogs/img_btn_google_play_en.png";
	public static final String MainMenuOptionsButtonTapjoyClickedEs = "dialogs/img_btn_tapjoy_es_clicked.png";
	public static final String MainMenuOptionsButtonTapjoyEs = "dialogs/img_btn_tapjoy_es.png";
	public static final String MainMenuOptionsButtonGooglePlayClickedEs = "dialogs/img_btn_google_play_es_clicked.png";
	public static final String MainMenuOptionsButtonGooglePlayEs = "dialogs/img_btn_google_play_es.png";
	
	
	/**
	 * Each city has a button, its clicked version and a background. The file names number the
	 * cities 1 to 10, but the first background is img_bg_map1.jpg while the others use
	 * img_bg_cityN.jpg, so take the constants rather than building names from the index.
	 */
	public static final String MapNewYorkButtonDefault = "img_btn_city_1.png";
	public static final String MapNewYorkButtonSelected = "img_btn_city_1_clicked.png";
	public static final String MapNewYorkBackground = "img_bg_map1.jpg";
	public static final String MapWashingtonButtonDefault = "img_btn_city_2.png";
	public static final String MapWashingtonButtonSelected = "img_btn_city_2_clicked.png";
	public static final String MapWashingtonBackground = "img_bg_city2.jpg";
	public static final String MapMiamiButtonDefault = "img_btn_city_3.png";
	public static final String MapMiamiButtonSelected = "img_btn_city_3_clicked.png";
	public static final String MapMiamiBackground = "img_bg_city3.jpg";
	public static final String MapHoustonButtonDefault = "img_btn_city_4.png";
	public static final String MapHoustonButtonSelected = "img_btn_city_4_clicked.png";
	public static final String MapHoustonBackground = "img_bg_city4.jpg";
	public static final String MapChicagoButtonDefault = "img_btn_city_5.png";
	public static final String MapChicagoButtonSelected = "img_btn_city_5_clicked.png";
	public static final String MapChicagoBackground = "img_bg_city5.jpg";
	public static final String MapSanFranciscoButtonDefault = "img_btn_city_6.png";
	public static final String MapSanFranciscoButtonSelected = "img_btn_city_6_clicked.png";
	public static final String MapSanFranciscoBackground = "img_bg_city6.jpg";
	public static final String MapLosAngelesButtonDefault = "img_btn_city_7.png";
	public static final String MapLosAngelesButtonSelected = "img_btn_city_7_clicked.png";
	public static final String MapLosAngelesBackground = "img_bg_city7.jpg";
	public static final String MapHollywoodButtonDefault = "img_btn_city_8.png";
	public static final String MapHollywoodButtonSelected = "img_btn_city_8_clicked.png";
	public static final String MapHollywoodBackground = "img_bg_city8.jpg";
	public static final String MapLasVegasButtonDefault = "img_btn_city_9.png";
	public static final String MapLasVegasButtonSelected = "img_btn_city_9_clicked.png";
	public static final String MapLasVegasBackground = "img_bg_city9.jpg";
	/**
	 * The Extra entry has a button and a background but, unlike the nine named cities, no numbered
	 * map images below.
	 */
	public static final String MapExtraButtonDefault = "img_btn_city_10.png";
	public static final String MapExtraButtonSelected = "img_btn_city_10_clicked.png";
	public static final String MapExtraBackground = "img_bg_city10.jpg";
	/**
	 * Each of the nine named cities has six numbered map images, maps/<city>/<city>_1.png to
	 * _6.png. None of them is preloaded.
	 */
	public static final String MapNewYork1 = "maps/new_york/new_york_1.png";
	public static final String MapNewYork2 = "maps/new_york/new_york_2.png";
	public static final String MapNewYork3 = "maps/new_york/new_york_3.png";
	public static final String MapNewYork4 = "maps/new_york/new_york_4.png";
	public static final String MapNewYork5 = "maps/new_york/new_york_5.png";
	public static final String MapNewYork6 = "maps/new_york/new_york_6.png";
	public static final String MapWashington1 = "maps/washington/washington_1.png";
	public static final String MapWashington2 = "maps/washington/washington_2.png";
	public static final String MapWashington3 = "maps/washington/washington_3.png";
	public static final String MapWashington4 = "maps/washington/washington_4.png";
	public static final String MapWashington5 = "maps/washington/washington_5.png";
	public static final String MapWashington6 = "maps/washington/washington_6.png";
	public static final String MapMiami1 = "maps/miami/miami_1.png";
	public static final String MapMiami2 = "maps/miami/miami_2.png";
	public static final String MapMiami3 = "maps/miami/miami_3.png";
	public static final String MapMiami4 = "maps/miami/miami_4.png";
	public static final String MapMiami5 = "maps/miami/miami_5.png";
	public static final String MapMiami6 = "maps/miami/miami_6.png";
	public static final String MapHouston1 = "maps/houston/houston_1.png";
	public static final String MapHouston2 = "maps/houston/houston_2.png";
	public static final String MapHouston3 = "maps/houston/houston_3.png";
	public static final String MapHouston4 = "maps/houston/houston_4.png";
	public static final String MapHouston5 = "maps/houston/houston_5.png";
	public static final String MapHouston6 = "maps/houston/houston_6.png";
	public static final String MapChicago1 = "maps/chicago/chicago_1.png";
	public static final String MapChicago2 = "maps/chicago/chicago_2.png";
	public static final String MapChicago3 = "maps/chicago/chicago_3.png";
	public static final String MapChicago4 = "maps/chicago/chicago_4.png";
	public static final String MapChicago5 = "maps/chicago/chicago_5.png";
	public static final String MapChicago6 = "maps/chicago/chicago_6.png";
	public static final String MapSanFrancisco1 = "maps/san_francisco/san_francisco_1.png";
	public static final String MapSanFrancisco2 = "maps/san_francisco/san_francisco_2.png";
	public static final String MapSanFrancisco3 = "maps/san_francisco/san_francisco_3.png";
	public static final String MapSanFrancisco4 = "maps/san_francisco/san_francisco_4.png";
	public static final String MapSanFrancisco5 = "maps/san_francisco/san_francisco_5.png";
	public static final String MapSanFrancisco6 = "maps/san_francisco/san_francisco_6.png";
	public static final String MapLosAngeles1 = "maps/los_angeles/los_angeles_1.png";
	public static final String MapLosAngeles2 = "maps/los_angeles/los_angeles_2.png";
	public static final String MapLosAngeles3 = "maps/los_angeles/los_angeles_3.png";
	public static final String MapLosAngeles4 = "maps/los_angeles/los_angeles_4.png";
	public static final String MapLosAngeles5 = "maps/los_angeles/los_angeles_5.png";
	public static final String MapLosAngeles6 = "maps/los_angeles/los_angeles_6.png";
	public static final String MapHollywood1 = "maps/hollywood/hollywood_1.png";
	public static final String MapHollywood2 = "maps/hollywood/hollywood_2.png";
	public static final String MapHollywood3 = "maps/hollywood/hollywood_3.png";
	public static final String MapHollywood4 = "maps/hollywood/hollywood_4.png";
	public static final String MapHollywood5 = "maps/hollywood/hollywood_5.png";
	public static final String MapHollywood6 = "maps/hollywood/hollywood_6.png";
	public static final String MapLasVegas1 = "maps/las_vegas/las_vegas_1.png";
	public static final String MapLasVegas2 = "maps/las_vegas/las_vegas_2.png";
	public static final String MapLasVegas3 = "maps/las_vegas/las_vegas_3.png";
	public static final String MapLasVegas4 = "maps/las_vegas/las_vegas_4.png";
	public static final String MapLasVegas5 = "maps/las_vegas/las_vegas_5.png";
	public static final String MapLasVegas6 = "maps/las_vegas/las_vegas_6.png";
	
	

	
	
	/**
	 * In-game buttons and backgrounds. The extension is part of the path passed to the engine, so
	 * a .jpg entry such as GameBackgroundParking only resolves if the file has that exact name.
	 */
	public static final String GameButtonStartGameAnimations = "img_btn_play_game.png";
	public static final String GameButtonStartGameAnimationSelected = "img_btn_play_game_clicked.png";
	public static final String GameButtonNextGameDefault = "img_btn_next_game.png";
	public static final String GameButtonNextGameGreen = "img_btn_next_game_green.png";
	public static final String GameButtonNextGameSelected = "img_btn_next_game_clicked.png";
	public static final String GameBackgroundNextLevel = "img_next_level_background.png";
	public static final String GameButtonBackDefault = "img_btn_back.png";
	public static final String GameButtonBackSelected = "img_btn_back_clicked.png";
	/**
	 * GameBackgroundMenu names the same file as FirstRunBackground further down, so both constants
	 * resolve to one image and one cached texture.
	 */
	public static final String GameBackgroundMenu = "img_background_menu.png";
	public static final String GameBackgroundMenuCountry = "img_background_contry.jpg";
	public static final String GameBackgroundMenuRoad = "img_road_map.png";
	public static final String GameBackgroundLockCity = "lock_city.png";
	public static final String GameBackgroundNewRecord = "img_new_record.png";
	public static final String GameButtonMenuDefault = "img_btn_map_menu.png";
	public static final String GameButtonMenuSelected = "img_btn_map_menu_clicked.png";
	public static final String GameButtonRestartDefault = "img_btn_restart.png";
	public static final String GameButtonRestartSelected = "img_btn_restart_clicked.png";
	public static final String GameButtonClueDefault = "img_btn_clue.png";
	public static final String GameButtonClueSelected = "img_btn_clue_clicked.png";
	public static final String GameButtonClueGreen = "img_btn_clue_green.png";
	public static final String GameButtonPlayDefault = "img_btn_play_game_1.png";
	public static final String GameButtonPlaySelected = "img_btn_play_game_1_clicked.png";
	public static final String GameBackgroundParking = "img_parking_hd.jpg";
	
	/**
	 * Wheel images under wheels/: on, off and disabled states, then wheels 0 to 3 with clicked
	 * versions, and a scoreboard image that preLoadSprites does not load.
	 */
	public static final String WheelOn = "wheels/img_wheel_on.png";
	public static final String WheelOff = "wheels/img_wheel_off.png";
	public static final String WheelDisabled = "wheels/img_level_wheel_disabled.png";
	public static final String Wheel0Default = "wheels/img_level_wheel0.png";
	public static final String Wheel0Selected = "wheels/img_level_wheel0_clicked.png";
	public static final String Wheel1Default = "wheels/img_level_wheel1.png";
	public static final String Wheel1Selected = "wheels/img_level_wheel1_clicked.png";
	public static final String Wheel2Default = "wheels/img_level_wheel2.png";
	public static final String Wheel2Selected = "wheels/img_level_wheel2_clicked.png";
	public static final String Wheel3Default = "wheels/img_level_wheel3.png";
	public static final String Wheel3Selected = "wheels/img_level_wheel3_clicked.png";
	public static final String WheelsScoreboard = "wheels/wheels_scoreboard.png";
	
	public static final String GameScoreboardGreen = "img_scoreboard_green.png";
	public static final String GameScoreboardRed = "img_scoreboard_red.png";
	public static final String GameScoreboardBlack = "img_scoreboard_black.png";
	
	/**
	 * Particle textures. The two touch variants are preloaded; the rain texture is not.
	 */
	public static final String ParticlesCarTouch = "car_touch_particles.png";
	public static final String ParticlesBadCarTouch = "bad_car_touch_particles.png";
	public static final String ParticlesRain = "rain_particles.png";
	
	/**
	 * Clue-dialog buttons follow the plain and _clicked pairing. The two dialog backgrounds and
	 * the play-dialog background have no pressed state.
	 */
	public static final String GameDialogAcceptClue = "dialogs/img_btn_clues_yes.png";
	public static final String GameDialogAcceptClueClicked = "dialogs/img_btn_clues_yes_clicked.png";
	public static final String GameDialogCancelClue = "dialogs/img_btn_clues_cancel.png";
	public static final String GameDialogCancelClueClicked = "dialogs/img_btn_clues_cancel_clicked.png";
	public static final String GameDialogBackgroundClues = "dialogs/img_background_clues.png";
	public static final String GameDialogBackgroundExpansion = "dialogs/img_background_expansion.png";
	public static final String GameMenuBackground = "img_bg_play_dialog.png";
	
	/**
	 * Notification images; only the background is preloaded.
	 */
	public static final String NotificationBackground = "notifications/notification.png";
	public static final String NotificationStartArrow = "notifications/start.png";
	public static final String NotificationTitle = "notifications/title.png";
	
	/**
	 * Light images kept at the asset root, separate from the fourteen building_lights/ images at
	 * the end of the class. None is preloaded.
	 */
	public static final String LightsBig = "lights_big.png";
	public static final String LightsSmall = "lights_small.png";
	public static final String LightsLasVegas1 = "lights_vegas1.png";
	public static final String LightsLasVegas2 = "lights_vegas2.png";
	public static final String LightsLasVegas3 = "lights_vegas3.png";
	public static final String LightsLasVegas4 = "lights_vegas4.png";
	public static final String LightsLasVegas5 = "lights_vegas5.png";
	
	/**
	 * Single images with no pressed or numbered variants.
	 */
	public static final String ShadowOfText = "sombra_texto.png";
	public static final String EmptyAsset = "vacio.png";
	public static final String GameClues = "solucion.png";
	public static final String ExtraCloud = "nube.png";
	public static final String ExtraPlaneBig = "avion1.png";
	public static final String ExtraPlaneSmall = "avion2.png";
	
	
	/**
	 * Previous and next buttons for the parking screen with clicked versions, the parking
	 * background, and a close-button pair.
	 */
	public static final String PriorMenuButtonParking = "img_btn_prior.png";
	public static final String PriorClickedMenuButtonParking = "img_btn_prior_clicked.png";
	public static final String NextMenuButtonParking = "img_btn_next.png";
	public static final String NextClickedMenuButtonParking = "img_btn_next_clicked.png";
	public static final String ParkingBackground = "parking.jpg";
	public static final String CloseDialog = "close.png";
	public static final String CloseDialogClicked = "close_clicked.png";
	
	
	/**
	 * Purchase-dialog images under dialogs/, in plain and _clicked pairs except the background and
	 * the logo.
	 */
	public static final String OptionBuyDialogBackground = "dialogs/img_buy_dialog_background.png";
	public static final String OptionBuyNoBanners = "dialogs/img_btn_buy_ads.png";
	public static final String OptionBuyNoBannersClicked = "dialogs/img_btn_buy_ads_clicked.png";
	public static final String OptionBuyTapjoyLogo = "dialogs/tapjoy_logo.png";
	public static final String OptionBuyGet45LevelsMore = "dialogs/img_btn_buy_45_levels.png";
	public static final String OptionBuyGet45LevelsMoreClicked = "dialogs/img_btn_buy_45_levels_clicked.png";
	public static final String OptionBuyEnable45Levels = "dialogs/img_btn_enable_45_levels.png";
	public static final String OptionBuyEnable45LevelsClicked = "dialogs/img_btn_enable_45_levels_clicked.png";
	public static final String OptionBuyGet10Clues = "dialogs/img_btn_get10_tips.png";
	public static final String OptionBuyGet10CluesClicked = "dialogs/img_btn_get10_tips_clicked.png";
	
	
	/**
	 * Each car has numbered frames in cars/<name>/ and a dark set in cars/<name>/dark/ with
	 * identical file names, so only the folder tells a dark frame from a normal one. Each car runs
	 * from frame 1 to 7 except Bully.
	 */
	public static final String CarSparky1 = "cars/sparky/sparky_car_1.png";
	public static final String CarSparky2 = "cars/sparky/sparky_car_2.png";
	public static final String CarSparky3 = "cars/sparky/sparky_car_3.png";
	public static final String CarSparky4 = "cars/sparky/sparky_car_4.png";
	public static final String CarSparky5 = "cars/sparky/sparky_car_5.png";
	public static final String CarSparky6 = "cars/sparky/sparky_car_6.png";
	public static final String CarSparky7 = "cars/sparky/sparky_car_7.png";
	/**
	 * Dark frames use the same numbering as the normal set. preLoadSprites loads none of the dark
	 * frames, so their textures are not in the cache beforehand.
	 */
	public static final String CarSparkyDark1 = "cars/sparky/dark/sparky_car_1.png";
	public static final String CarSparkyDark2 = "cars/sparky/dark/sparky_car_2.png";
	public static final String CarSparkyDark3 = "cars/sparky/dark/sparky_car_3.png";
	public static final String CarSparkyDark4 = "cars/sparky/dark/sparky_car_4.png";
	public static final String CarSparkyDark5 = "cars/sparky/dark/sparky_car_5.png";
	public static final String CarSparkyDark6 = "cars/sparky/dark/sparky_car_6.png";
	public static final String CarSparkyDark7 = "cars/sparky/dark/sparky_car_7.png";
	public static final String CarHannibal1 = "cars/hannibal/hannibal_car_1.png";
	public static final String CarHannibal2 = "cars/hannibal/hannibal_car_2.png";
	public static final String CarHannibal3 = "cars/hannibal/hannibal_car_3.png";
	public static final String CarHannibal4 = "cars/hannibal/hannibal_car_4.png";
	public static final String CarHannibal5 = "cars/hannibal/hannibal_car_5.png";
	public static final String CarHannibal6 = "cars/hannibal/hannibal_car_6.png";
	public static final String CarHannibal7 = "cars/hannibal/hannibal_car_7.png";
	public static final String CarHannibalDark1 = "cars/hannibal/dark/hannibal_car_1.png";
	public static final String CarHannibalDark2 = "cars/hannibal/dark/hannibal_car_2.png";
	public static final String CarHannibalDark3 = "cars/hannibal/dark/hannibal_car_3.png";
	public static final String CarHannibalDark4 = "cars/hannibal/dark/hannibal_car_4.png";
	public static final String CarHannibalDark5 = "cars/hannibal/dark/hannibal_car_5.png";
	public static final String CarHannibalDark6 = "cars/hannibal/dark/hannibal_car_6.png";
	public static final String CarHannibalDark7 = "cars/hannibal/dark/hannibal_car_7.png";
	/**
	 * Bully stops at frame 6 in both its normal and dark sets, so code that walks frames 1 to 7
	 * must handle it separately.
	 */
	public static final String CarBully1 = "cars/bully/bully_car_1.png";
	public static final String CarBully2 = "cars/bully/bully_car_2.png";
	public static final String CarBully3 = "cars/bully/bully_car_3.png";
	public static final String CarBully4 = "cars/bully/bully_car_4.png";
	public static final String CarBully5 = "cars/bully/bully_car_5.png";
	public static final String CarBully6 = "cars/bully/bully_car_6.png";
	public static final String CarBullyDark1 = "cars/bully/dark/bully_car_1.png";
	public static final String CarBullyDark2 = "cars/bully/dark/bully_car_2.png";
	public static final String CarBullyDark3 = "cars/bully/dark/bully_car_3.png";
	public static final String CarBullyDark4 = "cars/bully/dark/bully_car_4.png";
	public static final String CarBullyDark5 = "cars/bully/dark/bully_car_5.png";
	public static final String CarBullyDark6 = "cars/bully/dark/bully_car_6.png";
	public static final String CarCable1 = "cars/cable/cable_car_1.png";
	public static final String CarCable2 = "cars/cable/cable_car_2.png";
	public static final String CarCable3 = "cars/cable/cable_car_3.png";
	public static final String CarCable4 = "cars/cable/cable_car_4.png";
	public static final String CarCable5 = "cars/cable/cable_car_5.png";
	public static final String CarCable6 = "cars/cable/cable_car_6.png";
	public static final String CarCable7 = "cars/cable/cable_car_7.png";
	public static final String CarCableDark1 = "cars/cable/dark/cable_car_1.png";
	public static final String CarCableDark2 = "cars/cable/dark/cable_car_2.png";
	public static final String CarCableDark3 = "cars/cable/dark/cable_car_3.png";
	public static final String CarCableDark4 = "cars/cable/dark/cable_car_4.png";
	public static final String CarCableDark5 = "cars/cable/dark/cable_car_5.png";
	public static final String CarCableDark6 = "cars/cable/dark/cable_car_6.png";
	public static final String CarCableDark7 = "cars/cable/dark/cable_car_7.png";
	public static final String CarFurioso1 = "cars/furioso/furioso_car_1.png";
	public static final String CarFurioso2 = "cars/furioso/furioso_car_2.png";
	public static final String CarFurioso3 = "cars/furioso/furioso_car_3.png";
	public static final String CarFurioso4 = "cars/furioso/furioso_car_4.png";
	public static final String CarFurioso5 = "cars/furioso/furioso_car_5.png";
	public static final String CarFurioso6 = "cars/furioso/furioso_car_6.png";
	public static final String CarFurioso7 = "cars/furioso/furioso_car_7.png";
	public static final String CarFuriosoDark1 = "cars/furioso/dark/furioso_car_1.png";
	public static final String CarFuriosoDark2 = "cars/furioso/dark/furioso_car_2.png";
	public static final String CarFuriosoDark3 = "cars/furioso/dark/furioso_car_3.png";
	public static final String CarFuriosoDark4 = "cars/furioso/dark/furioso_car_4.png";
	public static final String CarFuriosoDark5 = "cars/furioso/dark/furioso_car_5.png";
	public static final String CarFuriosoDark6 = "cars/furioso/dark/furioso_car_6.png";
	public static final String CarFuriosoDark7 = "cars/furioso/dark/furioso_car_7.png";
	public static final String CarKyttt1 = "cars/kyttt/kyttt_car_1.png";
	public static final String CarKyttt2 = "cars/kyttt/kyttt_car_2.png";
	public static final String CarKyttt3 = "cars/kyttt/kyttt_car_3.png";
	public static final String CarKyttt4 = "cars/kyttt/kyttt_car_4.png";
	public static final String CarKyttt5 = "cars/kyttt/kyttt_car_5.png";
	public static final String CarKyttt6 = "cars/kyttt/kyttt_car_6.png";
	public static final String CarKyttt7 = "cars/kyttt/kyttt_car_7.png";
	public static final String CarKytttDark1 = "cars/kyttt/dark/kyttt_car_1.png";
	public static final String CarKytttDark2 = "cars/kyttt/dark/kyttt_car_2.png";
	public static final String CarKytttDark3 = "cars/kyttt/dark/kyttt_car_3.png";
	public static final String CarKytttDark4 = "cars/kyttt/dark/kyttt_car_4.png";
	public static final String CarKytttDark5 = "cars/kyttt/dark/kyttt_car_5.png";
	public static final String CarKytttDark6 = "cars/kyttt/dark/kyttt_car_6.png";
	public static final String CarKytttDark7 = "cars/kyttt/dark/kyttt_car_7.png";
	public static final String CarLamby1 = "cars/lamby/lamby_car_1.png";
	public static final String CarLamby2 = "cars/lamby/lamby_car_2.png";
	public static final String CarLamby3 = "cars/lamby/lamby_car_3.png";
	public static final String CarLamby4 = "cars/lamby/lamby_car_4.png";
	public static final String CarLamby5 = "cars/lamby/lamby_car_5.png";
	public static final String CarLamby6 = "cars/lamby/lamby_car_6.png";
	public static final String CarLamby7 = "cars/lamby/lamby_car_7.png";
	public static final String CarLambyDark1 = "cars/lamby/dark/lamby_car_1.png";
	public static final String CarLambyDark2 = "cars/lamby/dark/lamby_car_2.png";
	public static final String CarLambyDark3 = "cars/lamby/dark/lamby_car_3.png";
	public static final String CarLambyDark4 = "cars/lamby/dark/lamby_car_4.png";
	public static final String CarLambyDark5 = "cars/lamby/dark/lamby_car_5.png";
	public static final String CarLambyDark6 = "cars/lamby/dark/lamby_car_6.png";
	public static final String CarLambyDark7 = "cars/lamby/dark/lamby_car_7.png";
	public static final String CarNippy1 = "cars/nippy/nippy_car_1.png";
	public static final String CarNippy2 = "cars/nippy/nippy_car_2.png";
	public static final String CarNippy3 = "cars/nippy/nippy_car_3.png";
	public static final String CarNippy4 = "cars/nippy/nippy_car_4.png";
	public static final String CarNippy5 = "cars/nippy/nippy_car_5.png";
	public static final String CarNippy6 = "cars/nippy/nippy_car_6.png";
	public static final String CarNippy7 = "cars/nippy/nippy_car_7.png";
	public static final String CarNippyDark1 = "cars/nippy/dark/nippy_car_1.png";
	public static final String CarNippyDark2 = "cars/nippy/dark/nippy_car_2.png";
	public static final String CarNippyDark3 = "cars/nippy/dark/nippy_car_3.png";
	public static final String CarNippyDark4 = "cars/nippy/dark/nippy_car_4.png";
	public static final String CarNippyDark5 = "cars/nippy/dark/nippy_car_5.png";
	public static final String CarNippyDark6 = "cars/nippy/dark/nippy_car_6.png";
	public static final String CarNippyDark7 = "cars/nippy/dark/nippy_car_7.png";
	public static final String CarSixteen1 = "cars/sixteen/sixteen_car_1.png";
	public static final String CarSixteen2 = "cars/sixteen/sixteen_car_2.png";
	public static final String CarSixteen3 = "cars/sixteen/sixteen_car_3.png";
	public static final String CarSixteen4 = "cars/sixteen/sixteen_car_4.png";
	public static final String CarSixteen5 = "cars/sixteen/sixteen_car_5.png";
	public static final String CarSixteen6 = "cars/sixteen/sixteen_car_6.png";
	public static final String CarSixteen7 = "cars/sixteen/sixteen_car_7.png";
	public static final String CarSixteenDark1 = "cars/sixteen/dark/sixteen_car_1.png";
	public static final String CarSixteenDark2 = "cars/sixteen/dark/sixteen_car_2.png";
	public static final String CarSixteenDark3 = "cars/sixteen/dark/sixteen_car_3.png";
	public static final String CarSixteenDark4 = "cars/sixteen/dark/sixteen_car_4.png";
	public static final String CarSixteenDark5 = "cars/sixteen/dark/sixteen_car_5.png";
	public static final String CarSixteenDark6 = "cars/sixteen/dark/sixteen_car_6.png";
	public static final String CarSixteenDark7 = "cars/sixteen/dark/sixteen_car_7.png";
	
	
	/**
	 * Exhaust particle textures, a general one and a Furioso one; neither is preloaded.
	 */
	public static final String ParticlesExhaustPipe = "exhaust_pipe.png";
	public static final String ParticlesExhaustPipeFurioso = "exhaust_pipe_furioso.png";
	
	/**
	 * FirstRunBackground shares its file with GameBackgroundMenu above. The other first-run images
	 * are .jpg files.
	 */
	public static final String FirstRunBackground = "img_background_menu.png";
	public static final String FirstRunLoading = "img_push_cars_loading.jpg";
	public static final String FirstRunV2m = "img_v2m.jpg";
	public static final String FirstRunRlsGames = "img_rls_games.jpg";
	
	/**
	 * Nine introduction images numbered 1 to 9, plus a description background, all under
	 * introduction/.
	 */
	public static final String IntroductionCar1 = "introduction/coche1HD.jpg";
	public static final String IntroductionCar2 = "introduction/coche2HD.jpg";
	public static final String IntroductionCar3 = "introduction/coche3HD.jpg";
	public static final String IntroductionCar4 = "introduction/coche4HD.jpg";
	public static final String IntroductionCar5 = "introduction/coche5HD.jpg";
	public static final String IntroductionCar6 = "introduction/coche6HD.jpg";
	public static final String IntroductionCar7 = "introduction/coche7HD.jpg";
	public static final String IntroductionCar8 = "introduction/coche8HD.jpg";
	public static final String IntroductionCar9 = "introduction/coche9HD.jpg";
	public static final String IntroductionDescriptionBackground = "introduction/description_background.png";
	
	/**
	 * Credits screen: one background and four numbered images, all .jpg.
	 */
	public static final String AboutCreditsBackground = "img_credits_background.jpg";
	public static final String AboutCredits1 = "credits/credits_1.jpg";
	public static final String AboutCredits2 = "credits/credits_2.jpg";
	public static final String AboutCredits3 = "credits/credits_3.jpg";
	public static final String AboutCredits4 = "credits/credits_4.jpg";
	
	
	/**
	 * Help-screen images under help/. HelpBasicsBackground below sits in the same folder.
	 */
	public static final String HelpRememberBackground = "help/remember_background.png";
	public static final String HelpTouchArrows = "help/touch_arrows.png";
	public static final String HelpTouchCar = "help/touch_car.png";
	public static final String HelpTouchFinger = "help/touch_finger.png";
	public static final String HelpSignalSignal = "help/signal_signal.png";
	public static final String HelpCrashBob = "help/crash_bob.png";
	public static final String HelpCrashCarLeft = "help/crash_car_left.png";
	public static final String HelpCrashCarRight = "help/crash_car_right.png";
	public static final String HelpCrashCross = "help/crash_cross.png";
	public static final String HelpRebelCrashBackground = "help/rebel_crash_background.png";
	public static final String HelpRebelCrashHand = "help/rebel_crash_hand.png";
	
	public static final String HelpBasicsBackground = "help/help_background.png";
	
	/**
	 * Two signal images kept at the asset root.
	 */
	public static final String SignalCrossing = "crossing_signal.png";
	public static final String SignalDirection = "direction_signal.png";
	
	
	/**
	 * Fourteen Las Vegas building-light images numbered 1 to 14 under building_lights/, none of
	 * them preloaded.
	 */
	public static final String LightLasVegasBuiding1 = "building_lights/vegas1.png";
	public static final String LightLasVegasBuiding2 = "building_lights/vegas2.png";
	public static final String LightLasVegasBuiding3 = "building_lights/vegas3.png";
	public static final String LightLasVegasBuiding4 = "building_lights/vegas4.png";
	public static final String LightLasVegasBuiding5 = "building_lights/vegas5.png";
	public static final String LightLasVegasBuiding6 = "building_lights/vegas6.png";
	public static final String LightLasVegasBuiding7 = "building_lights/vegas7.png";
	public static final String LightLasVegasBuiding8 = "building_lights/vegas8.png";
	public static final String LightLasVegasBuiding9 = "building_lights/vegas9.png";
	public static final String LightLasVegasBuiding10 = "building_lights/vegas10.png";
	public static final String LightLasVegasBuiding11 = "building_lights/vegas11.png";
	public static final String LightLasVegasBuiding12 = "building_lights/vegas12.png";
	public static final String LightLasVegasBuiding13 = "building_lights/vegas13.png";
	public static final String LightLasVegasBuiding14 = "building_lights/vegas14.png";
}
