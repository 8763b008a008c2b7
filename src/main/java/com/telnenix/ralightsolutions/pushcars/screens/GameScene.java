package com.telnenix.ralightsolutions.pushcars.screens;

import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.widget.Toast;

import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.dialogs.BuyGameExtensionDialog;
import com.telnenix.ralightsolutions.pushcars.dialogs.BuyGameExtensionDialogDelegate;
import com.telnenix.ralightsolutions.pushcars.dialogs.BuyStoreItems;
import com.telnenix.ralightsolutions.pushcars.dialogs.DialogConfirmation;
import com.telnenix.ralightsolutions.pushcars.dialogs.DialogConfirmationDelegate;
import com.telnenix.ralightsolutions.pushcars.extensions.Acquisition;
import com.telnenix.ralightsolutions.pushcars.extensions.Banners;
import com.telnenix.ralightsolutions.pushcars.game.GameEvents;
import com.telnenix.ralightsolutions.pushcars.game.MapHistory;
import com.telnenix.ralightsolutions.pushcars.game.clues.CluesManager;
import com.telnenix.ralightsolutions.pushcars.objects.ObjectGame;
import com.telnenix.ralightsolutions.pushcars.objects.cars.BullyCar;
import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.KytttCar;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.City;
import com.telnenix.ralightsolutions.pushcars.objects.citys.LasVegasCity;
import com.telnenix.ralightsolutions.pushcars.objects.extra.Cloud;
import com.telnenix.ralightsolutions.pushcars.objects.extra.PlaneBig;
import com.telnenix.ralightsolutions.pushcars.objects.extra.PlaneSmall;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapPreferences;
import com.telnenix.ralightsolutions.pushcars.objects.maps.factory.MapFactory;
import com.telnenix.ralightsolutions.pushcars.objects.notifications.Notification;
import com.telnenix.ralightsolutions.pushcars.objects.notifications.RedNotification;
import com.telnenix.ralightsolutions.pushcars.objects.signals.Signal;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.particlesystem.CarTouchParticleSystem;
import com.telnenix.ralightsolutions.pushcars.particlesystem.NotEconomicExhaustPipeParticleSystem;
import com.telnenix.ralightsolutions.pushcars.particlesystem.RainParticleSystem;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.SoundConfiguration;
import com.telnenix.ralightsolutions.pushcars.screens.play.MapMenuLayer;
import com.telnenix.ralightsolutions.pushcars.screens.play.NextGameScene;
import com.telnenix.ralightsolutions.pushcars.utils.CompatibilityUtils;
import com.telnenix.ralightsolutions.pushcars.utils.LabelStroke;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;
import com.telnenix.ralightsolutions.pushcars.utils.pools.CGRectPool;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCFadeTo;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.particlesystem.CCParticleSystem;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

/**
 * Game interaction screen
 *
 */
/*
 * The play screen. Holds the scene's state, the delegates for the extension
 * and buy-clues dialogs, the constructor and scene factory, and the code that
 * builds the play menu and the clues dialog and reacts to their buttons.
 */
public class GameScene extends CCColorLayer implements GameRuntimeEventsDelegate {
	private static final String DebugTag = "GameScene";

	/**
	 * Static, so one flag is shared by every instance of this scene. crashAnimation sets it before
	 * it starts the background shake, and crashAnimationEnded clears it when the shake's last step
	 * runs. Several crashes in one tick therefore start only one shake, and the background returns
	 * to the position it had when that shake began.
	 */
	private static boolean crashAnimationRunning = false;

	private static final int z_order_external_elements = 200;

	
	private static final int TouchManagementDragMinimumDistance = 80;
	
	// Objetos scoreBoard
	private CCSprite scoreboard_left;
	private CCSprite scoreboard_right;
	private CCMenuItemSprite start_item;
	// Labels
	private CCLabel text_scoreboard_left;
	private CCLabel text_scoreboard_right;
	private CCTexture2D texture_scoreboard_black;
	private CCTexture2D texture_scoreboard_green;
	private CCTexture2D texture_scoreboard_red;
	private CCLabel title_map;
	private CCSprite title_map2;
	/* number of objects in map */
	private int total_objects_map_initialized;
	/**
	 * Number of finished or crashed objects that ends the run, taken from
	 * map.getNumberOfObjectsToFinishMap in placeObjects. evaluateGameFinished compares it with
	 * finish_count by equality, so the count has to be reached exactly.
	 */
	private int total_objects_playing;
	/**
	 * Counts restartGameAnimationEnded callbacks during a restart. When it reaches
	 * total_size_objects, every object sprite has faded out and the map is rebuilt.
	 */
	private int total_objects_restart_animated;
	/**
	 * Size of map.getObjects(), set in placeObjects. total_objects_map_initialized and
	 * total_objects_restart_animated both wait for this many callbacks, one per object sprite.
	 */
	private int total_size_objects;
	// Controlar los contadores y el tipo de juego
	private CountDownTimer counter = null;
	/**
	 * Objects whose crash or use was detected in the current evaluateCarCrashes tick. The list is
	 * cleared at the start of each tick and applied after both loops. checkIfStopped reads it so a
	 * car already queued in this tick is not stopped a second time.
	 */
	private Vector<ObjectGame> _objects_to_delete = new Vector<ObjectGame>();
	/**
	 * Cars whose turn at a signal is in progress. A car enters when its box reaches one of a
	 * signal's change-direction points and leaves in rotationDone after its 0.1 s rotation, which
	 * keeps the same point from starting the turn again on later ticks. playGame clears the list
	 * before each run.
	 */
	private Vector<ObjectGame> _objects_to_change_direction = new Vector<ObjectGame>();
	// Luces de los autos en los mapas nocturnos
	private Vector<CCSprite> _light_objects = new Vector<CCSprite>();
	/**
	 * Lit windows from LasVegasCity.buildingLights, filled only for that city. They first hang on
	 * mapBackgroundNode so they follow the intro zoom; prepareMapForGame then moves them onto this
	 * layer at their window positions.
	 */
	private Vector<CCSprite> _building_lights = new Vector<CCSprite>();
	// crash animations
	private Vector<Car> _cars_crashed = new Vector<Car>();
	/* menu */
	private CCMenu menu = null;
	// Datos sobre la finalizacion del juego
	private boolean finish_game = false;
	/**
	 * Starts true for each run through initVars and becomes false as soon as any car ends the
	 * wrong way, in finalMovement or logicCrashGame. Nothing sets it back to true within a run, so
	 * one wrong car decides a loss.
	 */
	private boolean you_win = true;
	/**
	 * True from playGame until a restart or a win. Touch handling, the play menu, onMenuPressed,
	 * onBackPressed and onPauseEvent all branch on it.
	 */
	private boolean carsRunning = false;
	/**
	 * Set at the start of restartGame and cleared once restartGameAnimationEnded has rebuilt the
	 * map, so a two-finger touch during the fade-out does not start a second restart.
	 */
	private boolean restartingGame = false;
	// Carga general inicial
	private int finish_count = 0;
	/* number of losses in the current map */
	// Llevar cuenta de los loses del mapa
	private int number_of_looses_for_map = 0;
	/**
	 * Window point where a touch began on a car or signal. ccTouchesMoved measures the drag
	 * distance from it and ccTouchesEnded takes the drag angle from it; both rotation paths reset
	 * it to CGPoint.zero() afterwards.
	 */
	private CGPoint touchManagementStartLocation = CGPoint.zero();
	/**
	 * Becomes true once the finger has moved 80 units or more from the start point; ccTouchesEnded
	 * then rotates by drag direction instead of stepping to the next direction.
	 */
	private Boolean touchManagementIsDragValid = false;
	/**
	 * The car or the signal touched in ccTouchesBegan. At most one of the two is set, because the
	 * hit test returns at the first car or signal that contains the point.
	 */
	private Car touchManagementCar = null;
	private Signal touchManagementSignal = null;
	/**
	 * Alternates the touch-end handling. While true, the pointer count picks play, restart or
	 * rotation; a touch end with three or more pointers sets it false, and the next touch end only
	 * sets it back to true and returns false.
	 */
	private boolean isInitCountTouches = true;
	// Mostrar dialogos
	private Boolean menu_shown = false;
	
	/**
	 * Full-screen parent of the play dialog and the level title. Its visibility is the dialog's
	 * visibility: showDialogPlay and hideDialogPlay toggle it and enable or disable the buttons
	 * inside.
	 */
	private CCSprite bg_transparent_fullScreen = null;
	private CCSprite menu_sprite = null;
	
	/**
	 * Passed to initializeSprites of every object, cloud, plane and notification. configureNight
	 * sets it true for night maps outside Houston and outside Las Vegas 1 to 5; day maps keep the
	 * default false.
	 */
	private boolean black_sprites = false;
	// Elementos de interfaz del juego	
	private CCSprite dialog_clues = null;
	/**
	 * Both clue dialogs are built on first use and afterwards only hidden and shown again, with
	 * their menu items disabled while hidden so taps on the invisible buttons do nothing.
	 */
	private CCSprite dialog_buy_clues = null;
	
	/**
	 * Hint arrows placed by directionClueAnimation. The dialog code and placeObjects remove them
	 * before a dialog opens or objects are placed again.
	 */
	private CCSprite direction_arrow1 = null;
	private CCSprite direction_arrow2 = null;
	
	/**
	 * Set only by menuRestartGame, then read and cleared by placeObjects. While true, cars go back
	 * to their initial direction instead of the direction the map supplies.
	 */
	private boolean restart_game = false;
	
	/* GAME OBJECTS IN MAP */
	// all cars
	// Objetos que representan los autos del juego
	// Array con los CARS o NPCS del mapa
	// Collections of game objects
	private ArrayList<Car> gameCarObjects = new ArrayList<Car>();
	/**
	 * Cars, signals and walls from map.getObjects(), split in prepareMap. The car list drives the
	 * per-car loops in playGame, setFinalTimesAndPositions, the night lights and
	 * fireParticleSystem; collision tests go over map.getObjects() directly.
	 */
	private ArrayList<Signal> gameSignalObjects = new ArrayList<Signal>();
	private ArrayList<Wall> gameWallObjects = new ArrayList<Wall>();
	// Delegados de respuesta al usuario
	private GameEvents gameEventsHandler;

	// Almacenar los datos y el historial
	private MapHistory mapHistory;
	
	/**
	 * Created by postCarTouchHandler on the first New York level after the third tap, and hidden
	 * when a run starts.
	 */
	private RedNotification redNotificationSprite = null;
	private Notification notificationSprite = null;
	/**
	 * True once the win path has shown the level-extension dialog; onBackPressed then closes that
	 * dialog through its delegate instead of asking to quit.
	 */
	private boolean isShowMoreLevelsDialog = false;
	/**
	 * True while the quit confirmation is on screen. A second back press while it is set dismisses
	 * the confirmation, and onMenuPressed does nothing while it is set.
	 */
	private boolean isDialogExitShow = false;
	/**
	 * Set when the clues dialog opens and cleared only by closeDialogBuyClues.
	 * buyMoreCluesDelegate and onBackPressed check it to know the buy-clues dialog needs closing.
	 */
	private boolean isShowdialogClues = false;
	private BuyGameExtensionDialog buyGameExtensionDialog = null;
	private BuyGameExtensionDialogDelegate buyGameExtensionDialogDelegate = null;
	/**
	 * Purchase dialog for the clue pack, opened by buyMoreClues. onBackPressed closes it through
	 * buyMoreCluesDelegate whenever the field is non-null.
	 */
	private BuyGameExtensionDialog buyMoreCluesDialog = null;
	
	/**
	 * Quit confirmation, built on the first back press that needs it and set back to null by both
	 * of its handlers, so each display uses a fresh dialog.
	 */
	private DialogConfirmation confirmation = null;
	
	/**
	 * Closing the level-extension dialog counts as finishing the won level: it schedules the
	 * scoreboard change, removes the dialog and fades to the next-level scene with the current
	 * map, history and city. onBackPressed reuses this delegate while that dialog is up.
	 */
	BuyGameExtensionDialogDelegate buyGameExtensionDelegate = new BuyGameExtensionDialogDelegate() {
		@Override
		public void onClose(CCSprite object) {
			SoundConfiguration.getInstance().playEffect(R.raw.platillo);

			// setEventsToFinish only schedules its change 3 s ahead, so the scene replacement
			// below starts first.
			setEventsToFinish();
			
			removeChild(object, true);
			
			CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.6f, NextGameScene.scene(map, mapHistory, city), ccColor3B.ccWHITE));
		}
	};
	/**
	 * Closing the clue-pack purchase dialog sets the activity's screen value back to 3, the value
	 * this scene sets in its constructor, closes the buy-clues dialog when a clues flow is open,
	 * and removes the purchase dialog.
	 */
	BuyGameExtensionDialogDelegate buyMoreCluesDelegate = new BuyGameExtensionDialogDelegate() {
		@Override
		public void onClose(CCSprite object) {
			SoundConfiguration.getInstance().playEffect(R.raw.platillo);
			GameApplication.getGameApplicationActivity().setScreen(3);
			
			if (isShowdialogClues){
				closeDialogBuyClues();
			}
			
			removeChild(object, true);
		}
	};
	
	// Game Sizes
	private CGSize winSize;
        
        // Game Elements
        private MapLevels level;
	//
	// Fields 
	/* private constants and properties */
    /**
     * Must be set before any collision method runs, because every one of them reads
     * map.getMapLevel().
     */
	// Mapa propiamente dicha que se va a jugar!
        private Map map;
        /**
         * City of this level. It provides the parallax background and the city size used to place
         * it, and it is handed to the events handler and to the next scene.
         */
        private City city;
	// Variables for animation on start screen
        private CCNode mapBackgroundNode;
	/* used in road animation */
        private float mapBackgroundFinalScale;
        /**
         * Full-screen tint for night maps; addThunders flickers its opacity on rainy nights.
         */
        private CCSprite nightSprite;
        /**
         * Clue count on the play dialog's clue button. numberOfClues2 shows the same count inside
         * the clues dialog, and each is refreshed from CluesManager when its dialog opens.
         */
        private CCLabel numberOfClues;
        private CCLabel numberOfClues2;
	
	/**
	 * Wraps a new play layer in a scene. The layer colour has alpha 0, so only what is drawn on it
	 * shows.
	 */
	public static CCScene scene(MapLevels level, City city) {
		CCScene scene = CCScene.node();
		CCColorLayer layer = new GameScene(ccColor4B.ccc4(0, 0, 0, 0), level, city);

		scene.addChild(layer);
		return scene;
	}
	
	protected GameScene(ccColor4B colour, MapLevels level, City city) {
		super(colour);

		// Registers this scene as the runtime delegate, so onMenuPressed, onBackPressed and
		// onPauseEvent from the activity reach it.
		GameApplication.setRuntimeDelegate(this);
		
		gameEventsHandler = new GameEvents();
		mapHistory = new MapHistory();
		mapHistory.clear();
		this.level = level;
		this.city = city;
		GameApplication.getGameApplicationActivity().setScreen(3);
		

		winSize = CCDirector.sharedDirector().displaySize();

		// Touches stay off during the intro zoom; beginDisplayObjectsAnimation turns them on once
		// the objects start appearing.
		setIsTouchEnabled(false);
	}
	
	/**
	 * The map is built here, when the scene is entered, not in the constructor; each call to
	 * onEnter runs prepareMap again.
	 */
	@Override
	public void onEnter() {
		super.onEnter();
		
		prepareMap();
	}
	
	/**
	 * Builds the play dialog hidden and with every button disabled. It reads map.getLevelTitle(),
	 * so prepareMap must create the map before calling it.
	 */
	private void prepareMenu()
	{
		bg_transparent_fullScreen = CCSprite.sprite("vacio.png");
		bg_transparent_fullScreen.setContentSize(winSize);
		bg_transparent_fullScreen.setPosition(winSize.width / 2, winSize.height / 2);
		
		menu_sprite = AssetsConfiguration.getInstance().getSprite("img_bg_play_dialog.png", true, true);
		menu_sprite.setPosition(winSize.width / 2, winSize.height / 2);
		
		CCSprite btn_map = AssetsConfiguration.getInstance().getSprite("img_btn_map_menu.png", true);
		CCSprite btn_map_clicked = AssetsConfiguration.getInstance().getSprite("img_btn_map_menu_clicked.png", true);
		
		
		CCSprite btn_restart = AssetsConfiguration.getInstance().getSprite("img_btn_restart.png", true);
		CCSprite btn_restart_clicked = AssetsConfiguration.getInstance().getSprite("img_btn_restart_clicked.png", true);
		
		CCSprite btn_play = AssetsConfiguration.getInstance().getSprite("img_btn_play_game_1.png", true);
		CCSprite btn_play_clicked = AssetsConfiguration.getInstance().getSprite("img_btn_play_game_1_clicked.png", true);
		
		CCSprite btn_clues = AssetsConfiguration.getInstance().getSprite("img_btn_clue.png", true);
		CCSprite btn_clues_clicked = AssetsConfiguration.getInstance().getSprite("img_btn_clue_clicked.png", true);
		
		CCSprite btn_close = AssetsConfiguration.getInstance().getSprite("close.png", true);
		CCSprite btn_close_clicked = AssetsConfiguration.getInstance().getSprite("close_clicked.png", true);
		
		
		// Each item calls the named public method of this layer by its string name with the item
		// as sender, so renaming one of those methods breaks its button without a compile error.
		CCMenuItem btn_map_item = CCMenuItemSprite.item(btn_map, btn_map_clicked, btn_map_clicked, this, "menuReturnToMainMenu");
		CCMenuItem btn_restart_item = CCMenuItemSprite.item(btn_restart, btn_restart_clicked, btn_restart_clicked, this, "menuRestartGame");
		CCMenuItem btn_play_item = CCMenuItemSprite.item(btn_play, btn_play_clicked, btn_play_clicked, this, "menuRunGame");
		CCMenuItem btn_clue_item = CCMenuItemSprite.item(btn_clues, btn_clues_clicked, btn_clues_clicked, this, "menuShowClues");
		CCMenuItem btn_close_item = CCMenuItemSprite.item(btn_close, btn_close_clicked, btn_close_clicked, this, "closePlayDialog");
		
		// Read once here; showDialogPlay and showDialogClues refresh the label from CluesManager
		// each time their dialog opens.
		int n_clues = CluesManager.getInstance().getNumberOfCluesAvailable();
		numberOfClues = CCLabel.makeLabel(n_clues + "","fonts/PoplarStd.ttf", 33);
		// Placed in the item's own coordinates, 35% across and 62% up the clue button.
		numberOfClues.setPosition(btn_clue_item.getContentSize().width*0.35f, btn_clue_item.getContentSize().height*0.62f);
		btn_clue_item.addChild(numberOfClues);
		
		// Items start disabled so the hidden dialog ignores taps; showDialogPlay enables them.
		btn_map_item.setIsEnabled(false);
		btn_restart_item.setIsEnabled(false);
		btn_play_item.setIsEnabled(false);
		btn_clue_item.setIsEnabled(false);
		btn_close_item.setIsEnabled(false);
		
		// The close button lives in its own menu. menu_sprite then has exactly two children, both
		// menus, which lets showDialogPlay and hideDialogPlay cast every grandchild to CCMenuItem.
		CCMenu gameMenu = CCMenu.menu(btn_map_item,btn_restart_item,btn_play_item, btn_clue_item);
		gameMenu.setPosition(menu_sprite.getContentSize().width/2, menu_sprite.getContentSize().height/2);
		gameMenu.alignItemsHorizontally(CompatibilityUtils.convertScale(10));
		menu_sprite.addChild(gameMenu);
		
		CCMenu close = CCMenu.menu(btn_close_item);
		close.setPosition(menu_sprite.getContentSize().width*0.82f, menu_sprite.getContentSize().height*0.59f);
		menu_sprite.addChild(close);
		
		// The title is a child of the full-screen parent, not of menu_sprite, so it sits at 29% of
		// the screen height below the dialog.
		CCLabel information_label = CCLabel.makeLabel(map.getLevelTitle(), "fonts/PoplarStd.ttf", CompatibilityUtils.convertScale(60));
		information_label.setColor(ccColor3B.ccWHITE);
		information_label.setPosition(winSize.width / 2, winSize.height*0.29f);
		
		bg_transparent_fullScreen.addChild(menu_sprite,Integer.MAX_VALUE);
		bg_transparent_fullScreen.addChild(information_label,Integer.MAX_VALUE);
		bg_transparent_fullScreen.addChild(LabelStroke.createStroke(information_label, 2, ccColor3B.ccBLACK),Integer.MAX_VALUE);
		
		bg_transparent_fullScreen.setVisible(false);
		addChild(bg_transparent_fullScreen,Integer.MAX_VALUE);
	}
	
	/**
	 * Clue button of the play dialog: the play dialog is hidden first so the two dialogs never
	 * show together.
	 */
	public void menuShowClues(Object sender)
	{
		SoundConfiguration.getInstance().playEffect(R.raw.click);
		hideDialogPlay();
		
		showDialogClues();
	}
	
	public void closePlayDialog(Object sender){
		SoundConfiguration.getInstance().playEffect(R.raw.platillo);
		hideDialogPlay();
	}
	
	/**
	 * Builds the clues question dialog. Its button menu is the first child added; closeDialogClues
	 * and showDialogClues read child 0 as that menu.
	 */
	private void createDialogClues(){
		dialog_clues = AssetsConfiguration.getInstance().getSprite("dialogs/img_background_clues.png");
		
		dialog_clues.setPosition(winSize.width / 2, winSize.height / 2);

		addChild(dialog_clues,Integer.MAX_VALUE);
		
		CCSprite btn_clues_yes = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_clues_yes.png");
		CCSprite btn_clues_yes_clicked = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_clues_yes_clicked.png");
		
		CCSprite btn_clues_cancel = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_clues_cancel.png");
		CCSprite btn_clues_cancel_clicked = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_clues_cancel_clicked.png");

		
		// Yes spends a clue or, with none left, opens the buy dialog through showClues; cancel
		// only closes.
		CCMenuItem menu_clues_yes = CCMenuItemSprite.item(btn_clues_yes,btn_clues_yes_clicked,btn_clues_yes_clicked,this, "showClues");
		CCMenuItem menu_clues_cancel = CCMenuItemSprite.item(btn_clues_cancel,btn_clues_cancel_clicked,btn_clues_cancel_clicked,this, "cancelDialogClues");

		CCMenu gameMenuClues = CCMenu.menu(menu_clues_yes,menu_clues_cancel);
		gameMenuClues.setPosition(dialog_clues.getContentSize().width/1.5f, dialog_clues.getContentSize().height/2);
		gameMenuClues.alignItemsHorizontally();
		dialog_clues.addChild(gameMenuClues,Integer.MAX_VALUE);
		
		CCLabel title_clues_dialog1 = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(R.string.game_dialog_clues_title1),"fonts/PoplarStd.ttf", 50);
		CCLabel title_clues_dialog2 = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(R.string.game_dialog_clues_title2),"fonts/PoplarStd.ttf", 50);

		CCLabel description_clues_dialog1 = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(R.string.game_dialog_clues_description1),"fonts/PoplarStd.ttf", 35);
		CCLabel description_clues_dialog2 = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(R.string.game_dialog_clues_description2),"fonts/PoplarStd.ttf", 35);

		// Titles stack down from the top edge, one label height each. The descriptions stack up
		// from the bottom: the second 1.2 of its heights above the bottom and the first directly
		// above it.
		title_clues_dialog1.setPosition(dialog_clues.getContentSize().width/2, dialog_clues.getContentSize().height-title_clues_dialog1.getContentSize().height);
		title_clues_dialog2.setPosition(dialog_clues.getContentSize().width/2,  dialog_clues.getContentSize().height-title_clues_dialog1.getContentSize().height-title_clues_dialog2.getContentSize().height);

		description_clues_dialog1.setPosition(dialog_clues.getContentSize().width/2, description_clues_dialog2.getContentSize().height*1.2f+description_clues_dialog1.getContentSize().height);
		description_clues_dialog2.setPosition(dialog_clues.getContentSize().width/2, description_clues_dialog2.getContentSize().height*1.2f);
		
		title_clues_dialog1.setColor(ccColor3B.ccWHITE);
		title_clues_dialog2.setColor(ccColor3B.ccWHITE);
		description_clues_dialog1.setColor(ccColor3B.ccWHITE);
		description_clues_dialog2.setColor(ccColor3B.ccWHITE);
		
		int n_clues = CluesManager.getInstance().getNumberOfCluesAvailable();

		// Kept in a field so showDialogClues can update the count when the dialog is shown again.
		numberOfClues2 = CCLabel.makeLabel(n_clues + "","fonts/PoplarStd.ttf", 45);
		numberOfClues2.setPosition(dialog_clues.getContentSize().width*0.135f, dialog_clues.getContentSize().height*0.68f);
		numberOfClues2.setColor(ccColor3B.ccWHITE);
		
		
		dialog_clues.addChild(title_clues_dialog1,Integer.MAX_VALUE);
		dialog_clues.addChild(LabelStroke.createStroke(title_clues_dialog1, 2, ccColor3B.ccBLACK),Integer.MAX_VALUE);

		dialog_clues.addChild(title_clues_dialog2,Integer.MAX_VALUE);
		dialog_clues.addChild(LabelStroke.createStroke(title_clues_dialog2, 2, ccColor3B.ccBLACK),Integer.MAX_VALUE);

		dialog_clues.addChild(description_clues_dialog1,Integer.MAX_VALUE);
		dialog_clues.addChild(LabelStroke.createStroke(description_clues_dialog1, 1, ccColor3B.ccBLACK),Integer.MAX_VALUE);

		dialog_clues.addChild(description_clues_dialog2,Integer.MAX_VALUE);
		dialog_clues.addChild(LabelStroke.createStroke(description_clues_dialog2, 1, ccColor3B.ccBLACK),Integer.MAX_VALUE);
		
		dialog_clues.addChild(numberOfClues2,Integer.MAX_VALUE);
		
		// Scaled like the buy dialog, so both cover the same area.
		dialog_clues.setScale(CompatibilityUtils.convertScale(1.2f));
		
		// Arrows from an earlier hint are removed when the dialog opens.
		removeChild(direction_arrow1, true);
		removeChild(direction_arrow2, true);
	}
	
	/**
	 * Hides the dialog but keeps it, disabling its buttons so the hidden menu ignores taps;
	 * showDialogClues reverses both steps.
	 */
	private void closeDialogClues()
	{

		dialog_clues.setVisible(false);
		
		removeChild(direction_arrow1, true);
		removeChild(direction_arrow2, true);

		// The first child of the dialog is its button menu
		CCMenu dialog_clues_aux = (CCMenu) dialog_clues.getChildren().get(0);
		
		for (int i=0;i<=dialog_clues_aux.getChildren().size()-1;i++){
			((CCMenuItem)dialog_clues_aux.getChildren().get(i)).setIsEnabled(false);
		}
	}
	

	/**
	 * Sets isShowdialogClues and the screen value 1 before the dialog appears; the close paths set
	 * the screen value back to 3.
	 */
	private void showDialogClues(){
		
		isShowdialogClues = true;
		GameApplication.getGameApplicationActivity().setScreen(1);
		if (dialog_clues == null){
			createDialogClues();
		} else
		{
			// Reuse path: arrows go, the dialog shows, both clue labels are refreshed, and the
			// buttons disabled by closeDialogClues are enabled again.
			removeChild(direction_arrow1, true);
			removeChild(direction_arrow2, true);
			dialog_clues.setVisible(true);
			
			int clues_available = CluesManager.getInstance().getNumberOfCluesAvailable();
			
			numberOfClues.setString(String.valueOf(clues_available));
			numberOfClues2.setString(String.valueOf(clues_available));
			
			CCMenu dialog_clues_aux = (CCMenu) dialog_clues.getChildren().get(0);
			
			for (int i=0;i<=dialog_clues_aux.getChildren().size()-1;i++){
				((CCMenuItem)dialog_clues_aux.getChildren().get(i)).setIsEnabled(true);
			}
		}

	}
	
	/**
	 * The effect plays even when the dialog was never built; the rest runs only for a dialog that
	 * exists.
	 */
	private void closeDialogBuyClues(){
		
		SoundConfiguration.getInstance().playEffect(R.raw.platillo);
		
		if (dialog_buy_clues != null) {
			
			isShowdialogClues = false;

			GameApplication.getGameApplicationActivity().setScreen(3);
			
			dialog_buy_clues.setVisible(false);
			
			// The dialog also holds labels, so only CCMenu children have their items disabled.
			for (int j=0;j<=dialog_buy_clues.getChildren().size()-1;j++){

					if (dialog_buy_clues.getChildren().get(j) instanceof CCMenu){

						CCMenu dialog_clues_aux = (CCMenu)dialog_buy_clues.getChildren().get(j);
						
						for (int i=0;i<=dialog_clues_aux.getChildren().size()-1;i++){
						
							((CCMenuItem)dialog_clues_aux.getChildren().get(i)).setIsEnabled(false);
							
						}
					
					}
					
			}

		}
	
	}	
	
	private void showDialogBuyClues() {
		
		GameApplication.getGameApplicationActivity().setScreen(1);

		// The first call builds the dialog already visible; later calls show it and re-enable its
		// menu items.
		if (dialog_buy_clues == null) {

			createBuyClues();

		} else {

			dialog_buy_clues.setVisible(true);
			
			int clues_available = CluesManager.getInstance().getNumberOfCluesAvailable();		
			// Updates the play dialog's clue label; the count inside the buy dialog is a local
			// label set when the dialog was built.
			numberOfClues.setString("" + clues_available);


			for (int j=0;j<=dialog_buy_clues.getChildren().size()-1;j++){

				if (dialog_buy_clues.getChildren().get(j) instanceof CCMenu){

					CCMenu dialog_clues_aux = (CCMenu)dialog_buy_clues.getChildren().get(j);

					for (int i=0;i<=dialog_clues_aux.getChildren().size()-1;i++){

						((CCMenuItem)dialog_clues_aux.getChildren().get(i)).setIsEnabled(true);

					}

				}
			}
		}
	}	
	
	/**
	 * Yes button of the clues dialog. With at least one clue it spends one and shows arrows; with
	 * none it opens the buy dialog. For example 3 available leaves 2 and places the arrows, while
	 * 0 leaves the count alone and asks to buy.
	 */
	public void showClues (Object data){
					
		SoundConfiguration.getInstance().playEffect(R.raw.platillo);	
		
		closeDialogClues();
		
		int clues_available = CluesManager.getInstance().getNumberOfCluesAvailable();		
		
		if (clues_available > 0){
			
			GameApplication.getGameApplicationActivity().setScreen(3);
			// Adding -1 takes one clue away.
			CluesManager.getInstance().addClues(-1);
			
			showCluesInMap();
			
		}
		else
			showDialogBuyClues();
		
	}	
		
	/**
	 * Same background and buttons as the clues dialog, but with buy and cancel actions, and the
	 * menu placed lower at 35% of the height.
	 */
	private void createBuyClues(){

		dialog_buy_clues = AssetsConfiguration.getInstance().getSprite("dialogs/img_background_clues.png");
		dialog_buy_clues.setPosition(winSize.width / 2, winSize.height / 2);
		addChild(dialog_buy_clues, Integer.MAX_VALUE);
		
		CCSprite btn_clues_yes = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_clues_yes.png");
		CCSprite btn_clues_yes_clicked = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_clues_yes_clicked.png");
		
		CCSprite btn_clues_cancel = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_clues_cancel.png");
		CCSprite btn_clues_cancel_clicked = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_clues_cancel_clicked.png");

		CCMenuItem menu_clues_yes = CCMenuItemSprite.item(btn_clues_yes, btn_clues_yes_clicked, btn_clues_yes_clicked, this, "buyMoreClues");
		CCMenuItem menu_clues_cancel = CCMenuItemSprite.item(btn_clues_cancel, btn_clues_cancel_clicked, btn_clues_cancel_clicked, this, "cancelDialogBuyClues");

		CCMenuItem[] items = {menu_clues_yes, menu_clues_cancel};
		
		CCMenu gameMenuClues = CCMenu.menu(items);
		gameMenuClues.setPosition(dialog_buy_clues.getContentSize().width / 1.5f, dialog_buy_clues.getContentSize().height * 0.35f);
		gameMenuClues.alignItemsHorizontally();		
		dialog_buy_clues.addChild(gameMenuClues, Integer.MAX_VALUE);
		
		CCLabel title_clues_dialog1 = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(R.string.game_dialog_buy_clues_title1), "fonts/PoplarStd.ttf", 50);
		CCLabel title_clues_dialog2 = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(R.string.game_dialog_buy_clues_title2), "fonts/PoplarStd.ttf", 50);
		
		// Local to this method, so it keeps the count from build time; the field numberOfClues is
		// a different label.
		CCLabel numberOfClues = CCLabel.makeLabel("" + CluesManager.getInstance().getNumberOfCluesAvailable(), "fonts/PoplarStd.ttf", 45);		
		
		title_clues_dialog1.setPosition(dialog_buy_clues.getContentSize().width * 0.62f, dialog_buy_clues.getContentSize().height - title_clues_dialog1.getContentSize().height * 1.2f);
		title_clues_dialog2.setPosition(dialog_buy_clues.getContentSize().width * 0.62f, dialog_buy_clues.getContentSize().height - title_clues_dialog1.getContentSize().height * 1.2f - title_clues_dialog2.getContentSize().height);
		numberOfClues.setPosition(dialog_buy_clues.getContentSize().width * 0.135f, dialog_buy_clues.getContentSize().height * 0.68f);
		
		title_clues_dialog1.setColor(ccColor3B.ccWHITE);
		title_clues_dialog2.setColor(ccColor3B.ccWHITE); 
		numberOfClues.setColor(ccColor3B.ccWHITE); 		
		
		dialog_buy_clues.addChild(title_clues_dialog1, Integer.MAX_VALUE);
		dialog_buy_clues.addChild(LabelStroke.createStroke(title_clues_dialog1, 2, ccColor3B.ccBLACK), Integer.MAX_VALUE);		
		dialog_buy_clues.addChild(title_clues_dialog2, Integer.MAX_VALUE);
		dialog_buy_clues.addChild(LabelStroke.createStroke(title_clues_dialog2, 2, ccColor3B.ccBLACK), Integer.MAX_VALUE);				
		dialog_buy_clues.addChild(numberOfClues, Integer.MAX_VALUE);
		
		dialog_buy_clues.setScale(CompatibilityUtils.convertScale(1.2f));
		
	}
	
	/**
	 * Opens the store dialog for the clue pack above the buy dialog and hides the clues dialog.
	 * The buy dialog stays until the pack dialog's delegate closes it.
	 */
	public void buyMoreClues(Object data){
		GameApplication.getGameApplicationActivity().setScreen(1);
		SoundConfiguration.getInstance().playEffect(R.raw.click);	
		buyMoreCluesDialog = new BuyGameExtensionDialog(R.string.get_10_clues_string1, R.string.get_10_clues_string2, BuyStoreItems.Clues10Pack, buyMoreCluesDelegate);
		addChild(buyMoreCluesDialog, Integer.MAX_VALUE);
				
		closeDialogClues();		
		
	}
	
	/**
	 * Cancel in the clues dialog: screen value back to 3, then hide.
	 */
	public void cancelDialogClues (Object data){
		
		GameApplication.getGameApplicationActivity().setScreen(3);
		
		SoundConfiguration.getInstance().playEffect(R.raw.click);	
		closeDialogClues();		
		
	}	

	public void cancelDialogBuyClues (Object data){
		
		SoundConfiguration.getInstance().playEffect(R.raw.click);	
		closeDialogBuyClues();		
		
	}	
	
	/**
	 * Closes the buy dialog, which also plays this effect inside closeDialogBuyClues.
	 */
	public void get10CluesClicked (Object data){	
		
		closeDialogBuyClues();
		
		SoundConfiguration.getInstance().playEffect(R.raw.platillo);
			
	}	
	
	/**
	 * Picks up to two hint targets in map order: cars other than CABLE, and signals, whose
	 * whole-degree rotation differs from their perfect finish direction. Cars and signals share
	 * the same two slots, so the first two mismatches win whatever their type.
	 */
	private void showCluesInMap(){
	
		int total_objects = map.getObjects().size();
		// Pick the first two cars or signals not yet in their final direction
		ObjectGame firstClue = null, secondClue = null;
		for (int i=0;i<=total_objects-1;i++){
						
				// The sprite rotation is truncated to int and negatives are shifted up by 360, so
				// -90 compares as 270.
				int current_rotation = (int)map.getObjects().get(i).getSprite().getRotation(); 
				if (current_rotation < 0)
					current_rotation += 360;
			
				if (map.getObjects().get(i) instanceof Car){
					
					Car current_car = (Car)map.getObjects().get(i);

					if (!current_car.getCarType().equals(CarTypes.CABLE) &&
							current_rotation != current_car.getPerfect_finish_direction()){						

						Logger.d("GameScene", "Clues: current_rotation --> " + current_rotation);
						Logger.d("GameScene", "Clues: current_car.getPerfect_finish_direction() --> " + current_car.getPerfect_finish_direction());
						if (firstClue == null) 
							firstClue = current_car;
						else{ 
							if (secondClue == null){ 
								secondClue = current_car;
							}					
						}
					}
						
				}
				else if (map.getObjects().get(i) instanceof Signal){
					
					Signal current_signal = (Signal)map.getObjects().get(i);					

					if (current_rotation != current_signal.getPerfect_finish_direction()){

						Logger.d("GameScene", "Clues: current_rotation --> " + current_rotation);
						Logger.d("GameScene", "Clues: current_signal.getPerfect_finish_direction() --> " + current_signal.getPerfect_finish_direction());
						if (firstClue == null) 
							firstClue = current_signal;
						else{ 
							if (secondClue == null){ 
								secondClue = current_signal;
							}					
						}
					}
					
				}
										
		}
		
		// With no target both arguments are null and no arrow is added.
		directionClueAnimation(firstClue, secondClue);
		
	}
	
	/**
	 * Places a blinking arrow 80 scaled units from each target's centre in the direction it should
	 * face, with 0 pointing up and angles growing clockwise. Each quadrant branch takes positive
	 * sine and cosine of the angle inside the quadrant and applies that quadrant's signs, which
	 * gives x + m·sin(a), y + m·cos(a). Example: a = 135 with m = 80 puts the arrow 56.6 right and
	 * 56.6 down.
	 */
	private void directionClueAnimation(ObjectGame obj1, ObjectGame obj2){
		
		float position_x1 = 0;
		float position_y1 = 0;
		float position_x2 = 0;
		float position_y2 = 0;
		int margin_object = (int)CompatibilityUtils.convertScale(80);
		int angle1 = 0, angle2 = 0;
		
		if (obj1 != null){
		
			position_x1 = obj1.getSprite().getPosition().x;
			position_y1 = obj1.getSprite().getPosition().y;
			angle1 = obj1.getPerfect_finish_direction();
			direction_arrow1 = AssetsConfiguration.getInstance().getSprite("solucion.png");			
			
			if (angle1 >= 0 && angle1 < 90){
				position_x1 += (margin_object * Math.sin( Math.toRadians(angle1)));
				position_y1 += (margin_object * Math.cos( Math.toRadians(angle1)));
			}
			else if (angle1 >= 90 && angle1 < 180){
				position_x1 += (margin_object * Math.sin( Math.toRadians(180 - angle1)));
				position_y1 -= (margin_object * Math.cos( Math.toRadians(180 - angle1)));
			}
			else if (angle1 >= 180 && angle1 < 270){
				position_x1 -= (margin_object * Math.sin( Math.toRadians(angle1 - 180)));
				position_y1 -= (margin_object * Math.cos( Math.toRadians(angle1 - 180)));
			}
			else if (angle1 >= 270){
				position_x1 -= (margin_object * Math.sin( Math.toRadians(360 - angle1)));
				position_y1 += (margin_object * Math.cos( Math.toRadians(360 - angle1)));
			}
			
			direction_arrow1.setPosition(position_x1, position_y1); 
			// The arrow sprite points where the target should point.
			direction_arrow1.setRotation(obj1.getPerfect_finish_direction());
			
			direction_arrow1.setScale(CompatibilityUtils.convertScale(1.1f));			
		
			// Drawn at z 35; the arrows stay until a dialog or placeObjects removes them.
			addChild(direction_arrow1, 35);
						
			// Each arrow gets its own action object, because one cocos2d action instance runs on
			// one node.
			direction_arrow1.runAction(arrowsFadeAnimation(direction_arrow1));		
		
		}
		
		if (obj2 != null){
			
			position_x2 = obj2.getSprite().getPosition().x;
			position_y2 = obj2.getSprite().getPosition().y;
			angle2 = obj2.getPerfect_finish_direction();
			direction_arrow2 = AssetsConfiguration.getInstance().getSprite("solucion.png");

			if (angle2 >= 0 && angle2 < 90){
				position_x2 += (margin_object * Math.sin( Math.toRadians(angle2)));
				position_y2 += (margin_object * Math.cos( Math.toRadians(angle2)));
			}
			else if (angle2 >= 90 && angle2 < 180){
				position_x2 += (margin_object * Math.sin( Math.toRadians(180 - angle2)));
				position_y2 -= (margin_object * Math.cos( Math.toRadians(180 - angle2)));
			}
			else if (angle2 >= 180 && angle2 < 270){
				position_x2 -= (margin_object * Math.sin( Math.toRadians(angle2 - 180)));
				position_y2 -= (margin_object * Math.cos( Math.toRadians(angle2 - 180)));
			}
			else if (angle2 >= 270){
				position_x2 -= (margin_object * Math.sin( Math.toRadians(360 - angle2)));
				position_y2 += (margin_object * Math.cos( Math.toRadians(360 - angle2)));
			}
						
			direction_arrow2.setPosition(position_x2, position_y2);
			direction_arrow2.setRotation(obj2.getPerfect_finish_direction());			
			
			direction_arrow2.setScale(CompatibilityUtils.convertScale(1.1f));					
			
			addChild(direction_arrow2, 35);
		
			direction_arrow2.runAction(arrowsFadeAnimation(direction_arrow2));		
			
		}
		
	}
	
	/**
	 * Fade in over 1.1 s and out over 1.0 s, repeated until the sprite is removed.
	 */
	private CCRepeatForever arrowsFadeAnimation(CCSprite sprite){
		
		CCFadeIn fade_action_in = CCFadeIn.action(1.1f);
		CCFadeOut fade_action_out = CCFadeOut.action(1.0f);		
		CCSequence fade_blink_arrows = CCSequence.actions(fade_action_in, fade_action_out);			
		CCRepeatForever blink_forever = CCRepeatForever.action(fade_blink_arrows);

		return blink_forever;
		
	}
	
	/**
	 * Start button of the play dialog; playGame runs only if the cars are not moving already.
	 */
	public void menuRunGame(Object data) {

		SoundConfiguration.getInstance().playEffect(R.raw.platillo);
		hideDialogPlay();
		if (!carsRunning)
			playGame();
		
	}
	
	public void menuRestartGame(Object data) {
		
		SoundConfiguration.getInstance().playEffect(R.raw.click);	
		hideDialogPlay();
		// restart_game makes placeObjects use each car's initial direction.
		restart_game = true;
		restartGame();
		
	}
		
	/**
	 * The menu music starts before the fade to the map menu scene.
	 */
	public void menuReturnToMainMenu(Object data) {
		Logger.i("GameScene", "Game menu option selected: returnToMainMenu");
		SoundConfiguration.getInstance().playEffect(R.raw.click);
		CCScene scene = MapMenuLayer.scene();
		SoundConfiguration.getInstance().playMusic(R.raw.musica_fondo1);

		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.6f, scene, ccColor3B.ccWHITE));
	}
	
	/**
	 * The markers added in placeMarkerObjects ride on this node through the intro rotation,
	 * scaling and move.
	 */
	private void loadParallax() {
		
		mapBackgroundNode = city.getParallaxBackground();
		addChild(mapBackgroundNode);

	}			
					
	/**
	 * Scale that fits the whole map on screen: the smaller of the two ratios. Example: a 1280×720
	 * screen and a 1600×1200 map give 0.8 and 0.6, so 0.6; the map is then 960 wide and
	 * findMapGame centres the 320 units of spare width.
	 */
	private void prepareMapConfiguration(){
		
		float img_background_scale_x = winSize.width / map.getWidth();
		float img_background_scale_y = winSize.height / map.getHeight();
		
		mapBackgroundFinalScale = Math.min(img_background_scale_x, img_background_scale_y);

		Logger.i("GameScene", "background winSize.width: " + winSize.width);
		Logger.i("GameScene", "background winSize.height: " + winSize.height);
		Logger.i("GameScene", "background img_background_scale_x: " + img_background_scale_x);
		Logger.i("GameScene", "background img_background_scale_y: " + img_background_scale_y);
		Logger.i("GameScene", "background finalScale_background: " + mapBackgroundFinalScale);

	}
	
	private void prepareMap(){
		
		// A new map instance on every call; the object lists below are rebuilt from it.
		map = MapFactory.CreateMapInstance(level);

		// Cleared so another onEnter does not add duplicate entries.
		gameCarObjects.clear();
		gameSignalObjects.clear();
		gameWallObjects.clear();
		
		for (ObjectGame item : map.getObjects()) {

			if (item instanceof Car) {
				gameCarObjects.add((Car)item);
			} else if (item instanceof Signal) {
				gameSignalObjects.add((Signal)item);
			}
			
			// A separate test from the chain above, so every wall is listed here whatever else it
			// matches.
			if (item instanceof Wall){
				gameWallObjects.add((Wall)item);
			}
		}		
		
		// The order matters: the menu needs the map title, the parallax node must exist before
		// markers attach to it, and the fit scale must be known before the zoom starts.
		prepareMenu();
		
		preloadGameResources();
		
		loadParallax();
		
		prepareMapConfiguration();
		
		// black_sprites still holds its earlier value here because configureNight runs later in
		// placeExternalComponents; placeObjects calls initializeSprites again once the night
		// setting is known.
		placeMarkerObjects();
		
		placeExternalComponents();
		
		prepareMusic();
		
		// Starts the chain showAllMapAndZoom, findMapGame, mapIsLocated, prepareMapForGame, each
		// step started by the previous step's action callback.
		showAllMapAndZoom();
		
		// Banners are switched to NO_DISPLAY while the play screen runs.
		Banners.getInstance().display(Banners.Type.NO_DISPLAY);
		
	}

	private void prepareMusic() {
		
		// Music plays unless the player turned it off; a missing preference counts as on.
		if (PreferencesConfiguration.getInstance().getSharedPreferences().getBoolean(PreferencesConfiguration.MusicBool, true)) {
			// Rainy maps take the rain track, all others the in-game track.
			if (map.getIsRaining()){
				SoundConfiguration.getInstance().playMusic(R.raw.musica_fondo_lluvia);
			}
			else{
				SoundConfiguration.getInstance().playMusic(R.raw.musica_fondo_in_game);
			} 
		}
	
	}

	/**
	 * This places external and decorative components of map. <br/>
	 * One of them is the rain particle system.
	 */
	private void placeExternalComponents() {

		// configureNight also receives the rain flag, which schedules thunder only on rainy
		// nights.
		if (map.getIsNight()) {

			/** Create the night canvas over background map */
			configureNight(map.getIsRaining());
		}

		/** Create the rain particle system on map */
		if (map.getIsRaining()) {

			/** Initialize the rain particle system */
			configureRain();

		}

		// Building lights are added to the background node at z 10 so they follow the intro zoom.
		if (map.getCity().equals(AllCities.LAS_VEGAS)) {
			_building_lights = LasVegasCity.buildingLights();

			for (int i = 0; i <= _building_lights.size() - 1; i++) {
				mapBackgroundNode.addChild(_building_lights.get(i), 10);
			}
		}
	}

	/** Initiates the animation of put the map canvas in its position */
	private void showAllMapAndZoom() {

		// Level title at the screen centre during the intro; mapIsLocated removes both it and its
		// outline copy.
		title_map = CCLabel.makeLabel(map.getLevelTitle(),
				"fonts/PoplarStd.ttf", CompatibilityUtils.convertScale(80));

		title_map.setColor(ccColor3B.ccWHITE);
		title_map.setPosition(winSize.width / 2, winSize.height / 2);
		title_map2 = LabelStroke.createStroke(title_map, 2, ccColor3B.ccBLACK);

		addChild(title_map, 200);
		addChild(title_map2, 200);

		// Action sequence
		CCRotateTo rotate = CCRotateTo.action(0.7f, map.getRotation());
		// Rotation and scale run together for 0.7 s, then findMapGame moves the background.
		CCScaleTo scale = CCScaleTo.action(0.7f, mapBackgroundFinalScale);

		CCSpawn animation = CCSpawn.actions(rotate, scale);

		CCSequence action = CCSequence.actions(animation,
				CCCallFuncN.action(this, "findMapGame"));

		mapBackgroundNode.runAction(action);
	}

	/**
	 * Moves the city background so the map sits on screen. Taking the node's centre as the city
	 * centre, as the note below says, (centre − map location) × scale brings the map's location
	 * point to the window origin; half of the spare width is then added to centre the map
	 * horizontally.
	 */
	public void findMapGame(Object sender) {

		// (city width/2, city height/2) is center of city Background
		float final_x = (city.getCityWidth() / 2.0f - map.getLocation().x)
				* mapBackgroundFinalScale;
		float final_y = (city.getCityHeight() / 2.0f - map.getLocation().y)
				* mapBackgroundFinalScale;

		// Width left after the scaled map. Example: 1280 − 1600 × 0.6 = 320, so 160 is added to x.
		float horizontalOffset = (winSize.width - (map.getWidth() * mapBackgroundFinalScale));

		final_x += horizontalOffset / 2;

		// Capped at half the scaled city size, the position at which the city's left or bottom
		// edge meets the screen edge, so no empty band opens on that side.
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
		// After the 0.7 s move, mapIsLocated removes the title and moves the objects onto this
		// layer.
		CCCallFuncN action = CCCallFuncN.action(this, "mapIsLocated");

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

		// Object sprites were children of the background node. Each is converted to window
		// coordinates, its object is moved to that point on this layer, and the sprite is detached
		// from the background; placeObjects adds the sprites back to this layer.
		for (ObjectGame item : map_items) {

			CCSprite sprite_item = item.getSprite();

			// Update position of sprites change direction for signals
			if (item instanceof Signal) {

				Signal item_signal = (Signal) item;

				// Signal change-direction markers get the same conversion, so evaluateCarCrashes
				// compares them with car boxes in layer coordinates.
				for (int i = 0; i <= item_signal.get_sprites_change_direction()
						.size() - 1; i++) {

					CCSprite aux_sprite = item_signal
							.get_sprites_change_direction().get(i);

					CGPoint absoluteLocationVirtualSignal = mapBackgroundNode
							.convertToWindowSpace(aux_sprite.getPosition());

					// The converted y is flipped with winSize.height − y. Example: a converted
					// (300, 200) on a 720-high screen becomes (300, 520).
					aux_sprite.setPosition(absoluteLocationVirtualSignal.x,
							winSize.height - absoluteLocationVirtualSignal.y);

					// The moved sprite is written back into its own slot.
					item_signal.get_sprites_change_direction().set(i,
							aux_sprite);

				}
			}

			Logger.d("GameScene", "prepareMapForGame:sprite_item:position ("
					+ item.getGuid() + "): [" + sprite_item.getPosition().x
					+ ", " + sprite_item.getPosition().y + "]");

			CGPoint absoluteLocation = mapBackgroundNode
					.convertToWindowSpace(sprite_item.getPosition());

			Logger.d("GameScene",
					"prepareMapForGame:sprite_item:absoluteLocation ("
							+ item.getGuid() + "): [" + absoluteLocation.x
							+ ", " + absoluteLocation.y + "]");

			// The object's logical position is set, not only the sprite's, so later reads of
			// getPosition use layer coordinates.
			item.setPosition(CGPoint.make(absoluteLocation.x, winSize.height
					- absoluteLocation.y));

			// Removing position absolute object
			sprite_item.removeFromParentAndCleanup(true);
		}

		if (map.getCity().equals(AllCities.LAS_VEGAS)) {

			// Placing lights in map
			for (CCSprite light_building : _building_lights) {

				// Detached first, then placed on this layer at the converted point with opacity
				// 200 at z 10.
				light_building.removeFromParentAndCleanup(true);

				CGPoint absoluteLocationBuilding = mapBackgroundNode
						.convertToWindowSpace(light_building.getPosition());

				light_building.setPosition(CGPoint.make(absoluteLocationBuilding.x,
						winSize.height - absoluteLocationBuilding.y));

				light_building.setOpacity(200);

				addChild(light_building, 10);
			}
		}

		// placeObjects resets the objects and adds their sprites; beginDisplayObjectsAnimation
		// grows them in and turns touch on.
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

		// An empty image stretched over the screen and tinted: purple for Las Vegas 1 to 5, black
		// elsewhere.
		nightSprite = CCSprite.sprite("vacio.png");

		if (map.getMapLevel().equals(MapLevels.LAS_VEGAS_1)
				|| map.getMapLevel().equals(MapLevels.LAS_VEGAS_2)
				|| map.getMapLevel().equals(MapLevels.LAS_VEGAS_3)
				|| map.getMapLevel().equals(MapLevels.LAS_VEGAS_4)
				|| map.getMapLevel().equals(MapLevels.LAS_VEGAS_5)) {
			black_sprites = false;

			nightSprite.setColor(ccColor3B.ccc3(70, 9, 89));

		} else {

			// Houston nights keep the regular sprites; other nights outside Las Vegas 1 to 5 use
			// the dark set.
			if (map.getCity().equals(AllCities.HOUSTON)) {
				black_sprites = false;
			} else {
				black_sprites = true;
			}

			nightSprite.setColor(ccColor3B.ccBLACK);
		}

		// Resting opacity 190 of 255; addThunders ends each flicker at this same value.
		nightSprite.setOpacity(190);
		nightSprite.setPosition(winSize.width / 2, winSize.height / 2);
		nightSprite.setContentSize(winSize);
		// Content size and texture rect both match the screen so the tint covers all of it.
		nightSprite.setTextureRect(0, 0, winSize.width, winSize.height,
				nightSprite.getTextureRectRotated());

		addChild(nightSprite, 5);

		// Add thunders
		if (addThunders) {
			// Every 10 s while the scene runs.
			this.schedule("addThunders", 10f);
		}
	}

	/**
	 * Flickers the tint to 20, 140, 50 and back to 190 in 0.1 s steps, 0.4 s in all, then plays
	 * the thunder sounds.
	 */
	public void addThunders(float delta) {
		nightSprite.runAction(CCSequence.actions(
				CCFadeTo.action(0.1f, 20),
				CCFadeTo.action(0.1f, 140),
				CCFadeTo.action(0.1f, 50),
				CCFadeTo.action(0.1f, 190),
				CCCallFunc.action(GameScene.this, "thunderSound")));
	}

	/**
	 * Both thunder effects start at the same moment.
	 */
	public void thunderSound() {
		SoundConfiguration.getInstance().playEffect(R.raw.rayo1);
		SoundConfiguration.getInstance().playEffect(R.raw.rayo2);
	}

	/**
	 * This method create the typical falling rain particle system over the
	 * CCScene.
	 */
	private void configureRain() {

		// Three rain emitters at z 30, drawn over the night tint at z 5.
		addChild(RainParticleSystem.node(true), 30);
		addChild(RainParticleSystem.node(false), 30);
		addChild(RainParticleSystem.node(true), 30);
	}

	/**
	 * Attaches each object's sprite, and every signal's change-direction markers, to the
	 * background node at opacity 0, so they are invisible but follow the zoom; prepareMapForGame
	 * later reads their positions in window coordinates.
	 */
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
		// Resets every object for a fresh run and adds its sprite to this layer, tiny and usually
		// transparent, ready for beginDisplayObjectsAnimation. It runs after the intro and again
		// after every restart.
		CCSprite sprite_object;
		int object_tag = 0;

		CGPoint final_position;

		// Lights are recreated below for night maps; restartGame removes the old ones.
		_light_objects.clear();

		total_size_objects = map.getObjects().size();
		total_objects_map_initialized = 0;
		// Target for finish_count in evaluateGameFinished.
		total_objects_playing = map.getNumberOfObjectsToFinishMap();

		object_tag = 0;

		/** Remove arrows previously */
		removeChild(direction_arrow1, true);
		// Hint arrows from a clue do not survive a rebuild.
		removeChild(direction_arrow2, true);

		/** Objects in map are initialized. */
		for (ObjectGame currentObject : map.getObjects()) {

			sprite_object = null;

			if (currentObject instanceof Wall) {

				final Wall currentWall = (Wall) currentObject;
				Logger.i("GameScene", "Placing wall at ["
						+ currentWall.getPosition().x + ", "
						+ currentWall.getPosition().y + "]");
				// Walls only need their sprites rebuilt for the current black_sprites.
				currentWall.initializeSprites(black_sprites);

				sprite_object = currentWall.getSprite();

			} else if (currentObject instanceof Signal) {

				Signal currentSignal = (Signal) currentObject;
				// A signal serves one car per run; evaluateCarCrashes sets these flags when a car
				// claims it.
				currentSignal.setIs_used(false);
				currentSignal.setWaiting_car(false);
				currentSignal.getSprite().setOpacity(100);

				// The map supplies the signal's direction for this run, given the signal's number
				// and its initial direction.
				currentSignal.setCurrent_rotation(map.getSignalDirection(
						currentSignal.getSignalNumberInMap(),
						currentSignal.getInitial_direction()));

				currentSignal.initializeSprites(black_sprites);
				sprite_object = currentSignal.getSprite();

				/** Change direction sprites of signal objects */
				if (PreferencesConfiguration.ApplicationInDevelopment) {

					// Development builds draw the change-direction markers half transparent at z
					// 15.
					for (CCSprite visual_sprite : currentSignal
							.get_sprites_change_direction()) {

						visual_sprite.setOpacity(100);
						addChild(visual_sprite, 15);
					}
				}

			} else if (currentObject instanceof Car) {
				final Car currentCar = (Car) currentObject;

				// Direction choice: development builds use the perfect direction; otherwise a menu
				// restart uses the initial direction and every other start uses what
				// map.getCarDirection returns.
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
				// Per-run car state read by evaluateCarCrashes and finalMovement. Each flag is
				// reset here so a car does not carry a crash, finish or turn from the previous run
				// into the next one.
				currentCar.setFinish_correct(false);

				// set car as not crashed
				currentCar.setCrashed(false);
				currentCar.setIs_running_crash_animation(false);

				/* INITIALIZE SPRITE */
				currentCar.initializeSprites(black_sprites);

				// Set car as no moving car
				currentCar.setIs_pushing_car(false);
				// Collision history: the bully, KYTTT and multi-car crash logic decide by the car
				// numbers stored here.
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

				// Non-economic cars get an exhaust-pipe child behind the sprite at z −1. playGame
				// reads child 0 of a FURIOSO sprite as this pipe, and the crash handlers strip it
				// with removeAllChildren.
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
			// Tags are 0, 1, 2 and on in map order. Callbacks turn a sender sprite back into its
			// object with map.getObjectWithSpriteTag, and restartGameAnimationEnded removes
			// sprites by this tag.
			object_tag++;

			// Scale 0.02 and, outside development, opacity 0: the placement animation grows them
			// to mapBackgroundFinalScale and fades them in.
			if (!PreferencesConfiguration.ApplicationInDevelopment) {
				sprite_object.setOpacity(0);
			}
			sprite_object.setScale(0.02f);

			addChild(sprite_object, currentObject.getZ_order());
		}

		restart_game = false;

		// Opens the clues dialog after the fourth loss on this map; the counter keeps rising past
		// 4, so this happens once per scene.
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
			// Start button; tapping it toggles the play dialog through startSelected. It is built
			// on the first placement only and reused afterwards.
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

			// Placed one scaled button width from the left edge and one button height below the
			// top.
			menu.setPosition(size_x, winSize.height - size_y);

			menu.setScale(CompatibilityUtils.convertScale(1.0f));
			addChild(menu, 200);
			menu.setVisible(true);
			((CCMenuItem) menu.getChildren().get(0)).setIsEnabled(true);

		} else {
			// Restarts show and enable the existing button.
			enableMenuStart();
		}

		// Night maps add one light sprite per car, tagged with the car number so getLightsOfCar
		// can find it.
		if (map.getIsNight()) {
			for (Car car_current : gameCarObjects) {
				CCSprite sprite_magnet1 = AssetsConfiguration.getInstance()
						.getSprite("lights_big.png", false);

				// Half-transparent at opacity 120 and slightly enlarged.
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

				// The final position, 25 scaled units ahead of the car along its rotation,
				// replaces the car position set above.
				sprite_magnet1.setPosition(final_position);

				addChild(sprite_magnet1, 20);
			}
		}
	}

	/**
	 * Enable menu start game.
	 */
	private void enableMenuStart() {
		// Assumes placeObjects has built the menu; its child 0 is the start item.
		menu.setVisible(true);
		((CCMenuItem) menu.getChildren().get(0)).setIsEnabled(true);
	}

	/** Disable menu start game */
	private void disableMenuStart() {
		// Hidden while cars run, so the start button cannot reopen the play dialog during a run.
		menu.setVisible(false);
		((CCMenuItem) menu.getChildren().get(0)).setIsEnabled(false);
	}

	/**
	 * Point margin scaled units from (positionX, positionY) in the rotation's heading, with 0 up
	 * and clockwise angles, using the same quadrant split as directionClueAnimation. Example: a
	 * car at (400, 300) with rotation 180 and margin 25 at scale 1 gives sin 0 = 0 and cos 0 = 1,
	 * so (400, 275). A negative rotation matches no branch and returns the input point.
	 */
	private CGPoint placeObjectFromCar(float positionX, float positionY,
			int rotation, int margin_) {

		float position_x = positionX;
		float position_y = positionY;
		int angle = rotation;
		int margin = (int) CompatibilityUtils.convertScale(margin_);

		// (position_x, position_y) is called from position of car

		if (angle >= 0 && angle < 90) {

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

		// The check below runs before any car is counted, so time is 100 and the k-th car's appear
		// sound plays at 100 + 20·k ms.
		int counter_display_objects = 0;
		int time;

		if (counter_display_objects == 0) {
			time = 100;
		} else {
			time = 500;
		}

		for (ObjectGame item : map.getObjects()) {

			CCSprite sprite_object = item.getSprite();

			// Wall doesn't fade in
			Boolean fadeInAnimation = !(item instanceof Wall);

			// Every sprite starts its placement at once; each end callback counts toward
			// total_size_objects.
			sprite_object
					.runAction(animationPlaceObjectInMap(fadeInAnimation));

			if (item instanceof Car) {

				final Car theCar = (Car) item;
				// The sounds are timed with a java.util.Timer, one per car, and played from that
				// timer's thread.
				Timer timer = new Timer();
				TimerTask doAsyncTask = new TimerTask() {
					@Override
					public void run() {
						theCar.playSoundAppear();
					}
				};

				timer.schedule(doAsyncTask, time + (counter_display_objects)
						* 20);
				counter_display_objects++;
			}

		}

		// Touch opens as the objects begin to appear; the preparation phase in the history lasts
		// until playGame ends it.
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

		// Fade 0.2 s, then scale 0.2 s to the map scale, then count the object; walls get only the
		// scale and the callback.
		return (fadeIn) ? /* Define if animation has fade or not */
		CCSequence.actions(
				CCFadeIn.action(0.2f),
				CCScaleTo.action(0.2f, mapBackgroundFinalScale),
				CCCallFuncN.action(this, "postMapInitializationHandler"))
				: CCSequence.actions(
						CCScaleTo.action(0.2f, mapBackgroundFinalScale),
						CCCallFuncN.action(this, "postMapInitializationHandler"));

	}

    /**
     * Runs once per object after its placement. On the last one it plays the whistle and adds the
     * level's extras. placeObjects resets the counter, so the extras are added again after every
     * restart.
     */
    public void postMapInitializationHandler(Object sender) {
        total_objects_map_initialized++;
        if (total_objects_map_initialized == total_size_objects) {
            // Map initialized overall

            SoundConfiguration.getInstance().playEffect(R.raw.pito);


            // At most one of cloud, big plane and small plane, checked in that order; the
            // notification is checked separately and can appear with any of them.
            if (Cloud.shouldShowCloud(map.getMapLevel())) {
                Logger.d("GameScene", "Loading cloud element");
                Cloud cloudSprite = new Cloud();
                cloudSprite.initializeSprites(black_sprites);
                addChild(cloudSprite.getSprite(), cloudSprite.getZ_order());
                cloudSprite.runCloudAction();
            } else if (PlaneBig.shouldShowPlane(map.getMapLevel())) {
                Logger.d("GameScene", "Loading plane big element");
                PlaneBig planeSprite = new PlaneBig();
                planeSprite.initializeSprites(black_sprites);
                addChild(planeSprite.getSprite(), planeSprite.getZ_order());
                planeSprite.runPlaneAction();
                planeSprite.playPlaneSound();

            } else if (PlaneSmall.shouldShowPlane(map.getMapLevel())) {
                Logger.d("GameScene", "Loading plane small element");
                PlaneSmall planeSprite = new PlaneSmall();
                planeSprite.initializeSprites(black_sprites);
                addChild(planeSprite.getSprite(), planeSprite.getZ_order());
                planeSprite.runPlaneAction();
                planeSprite.playPlaneSound();

            }
            if (Notification.shouldShowNotification(map.getMapLevel())) {
                notificationSprite = new Notification(map.getMapLevel());
                notificationSprite.initializeSprites(black_sprites);
                addChild(notificationSprite.getSprite(), notificationSprite.getZ_order());
                notificationSprite.runAction();
            }

        }


    }


    /**
     * Starts a run. setFinalTimesAndPositions must run before the move actions below read each
     * car's exit point and travel time.
     */
    public void playGame() {
        carsRunning = true;
        // Turns left over from an earlier run are dropped.
        _objects_to_change_direction.clear();

        // Disable the start button!
        disableMenuStart();

        // Collision tests every 0.1 s until evaluateGameFinished or restartGame unschedules them.
        schedule("evaluateCarCrashes", 0.1f);

        // In the history, preparation ends and the timed run begins.
        mapHistory.endMapPreparation();
        mapHistory.beginMapRun();


        // The boards are added to the layer on every run; restartGameAnimationEnded removes them
        // again.
        addScoreBoards();

        setFinalTimesAndPositions();

        // Hide the red notification sprite if its visible
        if (redNotificationSprite != null && redNotificationSprite.getSprite() != null) {
            redNotificationSprite.getSprite().setVisible(false);
        }

        // Hide the notification sprite if its visible
        if (notificationSprite != null && notificationSprite.getSprite() != null) {
            notificationSprite.getSprite().setVisible(false);
        }


        SoundConfiguration.getInstance().playEffect(R.raw.lets_go);

        // For each car, begin its animation
        for (Car currentCar : gameCarObjects) {
            mapHistory.beginObjectMovement(currentCar.getGuid());

            // If car is furioso, also accelerate the pipe
            if (currentCar.getCarType().equals(CarTypes.FURIOSO)) {
                CCSprite car_sprite = currentCar.getSprite();

                // Child 0 of a non-economic car sprite is the exhaust pipe added in placeObjects;
                // its children are cast to NotEconomicExhaustPipeParticleSystem.
                if (car_sprite.getChildren().size() > 0) {
                    CCNode pipe_sprite = (CCNode) car_sprite.getChildren().get(0);

                    // Only the first particle system receives true; every later one receives
                    // false.
                    Boolean accelerateFurioso = true;

                    for (CCNode pipe_node : pipe_sprite.getChildren()) {
                        ((NotEconomicExhaustPipeParticleSystem) pipe_node).accelerateFurioso(accelerateFurioso);
                        accelerateFurioso = false;
                    }
                }
            }

            // Each car waits its start delay, nudges for 0.1 s to its inertia point a few units
            // behind, pauses 0.1 s, then drives to its exit point over its travel time;
            // finalMovement runs when it arrives.
            currentCar.getSprite().runAction(
                    CCSequence.actions(
                            CCDelayTime.action(currentCar.getStartRunningDelay()),
                            CCMoveTo.action(0.1f, currentCar.getInertiaPosition()),
                            CCDelayTime.action(0.1f),
                            CCMoveTo.action(currentCar.getTimeToArrive(), currentCar.getFinalPosition()),
                            CCCallFuncN.action(this, "finalMovement")
                    )
            );

            // The light follows the same timed moves to the same absolute points, without the end
            // callback.
            if (map.getIsNight()) {
                getLightsOfCar(currentCar).runAction(
                        CCSequence.actions(
                                CCDelayTime.action(currentCar.getStartRunningDelay()),
                                CCMoveTo.action(0.1f, currentCar.getInertiaPosition()),
                                CCDelayTime.action(0.1f),
                                CCMoveTo.action(currentCar.getTimeToArrive(), currentCar.getFinalPosition())
                        )
                );
            }
        }

        // Run the counter timer on ui thread
        GameApplication.getGameApplicationActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Created on the UI thread because an Android CountDownTimer needs a thread with a
                // Looper. Example: count_down_timer 30 runs 30000 ms with one tick per second.
                counter = new CountDownTimer(MapPreferences.getInstance().count_down_timer * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Whole seconds left, truncated: 29987 ms shows 29.
                        text_scoreboard_left.setString(millisUntilFinished / 1000 + "");
                    }

                    @Override
                    public void onFinish() {
                        // onFinish only changes the label text.
                        text_scoreboard_left.setString("THE END");
                    }
                };

                counter.start();
            }
        });

    }

    /**
     * Places both boards below the top edge: the left one shows the timer and the right one the
     * money total.
     */
    private void addScoreBoards() {
        // Half the scaled board width and the scaled height divided by 1.3; each board's centre
        // sits 1.5 half-widths in from its side.
        float margin_score_board_width = CompatibilityUtils.convertScale(scoreboard_left.getContentSize().width) / 2;
        float margin_score_board_height = CompatibilityUtils.convertScale(scoreboard_left.getContentSize().height) / 1.3f;

        scoreboard_left.setPosition(
                margin_score_board_width * 1.5f,
                winSize.height - margin_score_board_height
        );

        scoreboard_left.setVertexZ(3);
        scoreboard_left.setScale(CompatibilityUtils.convertScale(1));
        addChild(scoreboard_left, 200);

        // Configure the timer label
        text_scoreboard_left.setString("TIMER");
        text_scoreboard_left.setPosition(
                scoreboard_left.getPosition().x,
                scoreboard_left.getPosition().y + 5);


        text_scoreboard_left.setScale(CompatibilityUtils.convertScale(1.2f));
        addChild(text_scoreboard_left, 200);

        scoreboard_right.setPosition(
                winSize.width - margin_score_board_width * 1.5f,
                winSize.height - margin_score_board_height
        );

        scoreboard_right.setVertexZ(3);
        scoreboard_right.setScale(CompatibilityUtils.convertScale(1));
        addChild(scoreboard_right, 200);

        // Configure the money label
        text_scoreboard_right.setString("$" + mapHistory.getPunctuation());
        text_scoreboard_right.setPosition(
                scoreboard_right.getPosition().x,
                scoreboard_right.getPosition().y + 5);


        text_scoreboard_right.setScale(CompatibilityUtils.convertScale(1.2f));
        addChild(text_scoreboard_right, 200);


        // A restart hides these, so they are shown again here.
        scoreboard_right.setVisible(true);
        scoreboard_left.setVisible(true);

        text_scoreboard_right.setVisible(true);
        text_scoreboard_left.setVisible(true);

        // Right board back to black; changeScoreBoard tints it green or red.
        scoreboard_right.setTexture(texture_scoreboard_black);


    }

    /**
     * Refreshes the clue count and enables every item of both menus on menu_sprite, the button row
     * and the close menu.
     */
    private void showDialogPlay() {
        menu_shown = true;
        bg_transparent_fullScreen.setVisible(true);
        numberOfClues.setString(String.valueOf(CluesManager.getInstance().getNumberOfCluesAvailable()));

        for (CCNode aux_menu : menu_sprite.getChildren()) {
            for (CCNode aux_menu_item : aux_menu.getChildren()) {
                ((CCMenuItem) aux_menu_item).setIsEnabled(true);
            }
        }
    }

    /**
     * With menu_shown false, ccTouchesEnded handles touches again.
     */
    private void hideDialogPlay() {

        menu_shown = false;
        bg_transparent_fullScreen.setVisible(false);
        for (CCNode aux_menu : menu_sprite.getChildren()) {
            for (CCNode aux_menu_item : aux_menu.getChildren()) {
                ((CCMenuItem) aux_menu_item).setIsEnabled(false);
            }
        }
    }

    /**
     * Computes every car's exit point, inertia point and travel time from its whole-degree logical
     * rotation.
     */
    private void setFinalTimesAndPositions() {

        for (Car currentCar : gameCarObjects) {

            // KYTTT and BULLY cars decide by their collision lists, so those lists start empty
            // each run.
            if (currentCar.getCarType().equals(CarTypes.KYTTT) || currentCar.getCarType().equals(CarTypes.BULLY)) {
                // Reset the collision list of KYTTT and BULLY cars
                currentCar.getColision_cars().clear();
            }
            int angle = (int) currentCar.getCurrentRotation();

            updateTimesAndPositionsForCar(currentCar, angle);

        }

    }

    /**
     * Sets the exit point, inertia point and travel time of one car. Right angles head straight to
     * a point MapBordersMargin past the screen edge; other angles run until the path crosses the
     * nearer of the two borders ahead. Travel time is path length divided by speed.
     */
    private void updateTimesAndPositionsForCar(Car currentCar, int angle) {

        float distance_x, distance_y, time_to_arrive;

        switch (angle) {
            case 0:
                currentCar.setFinalPosition(CGPoint.ccp(
                                currentCar.getSprite().getPosition().x,
                                winSize.height + MapPreferences.MapBordersMargin
                        )
                );

                // The inertia point is 3 units behind the car, opposite its heading.
                currentCar.setInertiaPosition(
                        CGPoint.ccp(
                                currentCar.getPosition().x,
                                currentCar.getPosition().y - 3
                        )
                );


                // Example: y = 200, height 720, margin 50 and speed 100 give 570 units and 5.7 s.
                distance_y = winSize.height + MapPreferences.MapBordersMargin - currentCar.getSprite().getPosition().y;
                currentCar.setTimeToArrive(Math.abs(distance_y / currentCar.getSpeed()));
                break;
            case 90:
                currentCar.setFinalPosition(CGPoint.ccp(

                        winSize.width + MapPreferences.MapBordersMargin,
                        currentCar.getSprite().getPosition().y
                    )
                );
                currentCar.setInertiaPosition(
                            CGPoint.ccp(
                                currentCar.getPosition().x - 3,
                                currentCar.getPosition().y
                            )
                    );
                distance_x = winSize.width + MapPreferences.MapBordersMargin - currentCar.getSprite().getPosition().x;
                currentCar.setTimeToArrive(Math.abs(distance_x / currentCar.getSpeed()));

                break;
            case 180:
                currentCar.setFinalPosition(CGPoint.ccp(
                        currentCar.getSprite().getPosition().x,
                        -MapPreferences.MapBordersMargin
                ));

                currentCar.setInertiaPosition(CGPoint.ccp(
                        currentCar.getPosition().x,
                        currentCar.getPosition().y + 3
                    )
                );

                distance_y =  currentCar.getSprite().getPosition().y + MapPreferences.MapBordersMargin;
                currentCar.setTimeToArrive(Math.abs(distance_y / currentCar.getSpeed()));
                break;
            case 270:
                currentCar.setFinalPosition(CGPoint.ccp(
                        -MapPreferences.MapBordersMargin,
                        currentCar.getSprite().getPosition().y
                ));

                currentCar.setInertiaPosition(CGPoint.ccp(
                        currentCar.getPosition().x + 3,
                        currentCar.getPosition().y

                    )
                );
                distance_x =  currentCar.getSprite().getPosition().x + MapPreferences.MapBordersMargin;
                currentCar.setTimeToArrive(Math.abs(distance_x / currentCar.getSpeed()));
                break;
            default:
                // Diagonal angles: the car travels until it crosses the nearer map border
                float final_x, final_y;
                // An angle outside the four open quadrants keeps these zero defaults.
                final_x = final_y = time_to_arrive = 0;

                CGPoint final_position = CGPoint.ccp(0, 0);
                CGPoint inertia_position = CGPoint.ccp(0, 0);

                float hip, cat;
                if (angle > 0 && angle < 90) {
                    distance_x = (winSize.width + MapPreferences.MapBordersMargin) - currentCar.getSprite().getPosition().x;
                    distance_y = winSize.height + MapPreferences.MapBordersMargin - currentCar.getSprite().getPosition().y;

                    // hip is the path length until the right border is reached (dx / sin a) and
                    // cat the length until the top border is reached (dy / cos a); the car stops
                    // at whichever comes first.
                    hip = (float) (distance_x / Math.cos(Math.toRadians(90 - angle)));
                    cat = (float) (distance_y / Math.sin(Math.toRadians(90 - angle)));

                    // Top border first: final y is dy and final x is the horizontal share of that
                    // path. Example: a = 45 from (100, 100) on 1280×720 with margin 0 gives dx
                    // 1180, dy 620, hip 1668.8 and cat 876.8, so the car ends at (720, 720) after
                    // 876.8 units.
                    if (hip > cat) {
                        final_x = (float) Math.sqrt(Math.pow(cat, 2) - Math.pow(distance_y, 2));
                        final_y = distance_y;
                        time_to_arrive = Math.abs(cat / currentCar.getSpeed());
                    } else {
                        final_y = (float) Math.sqrt(Math.pow(hip, 2) - Math.pow(distance_x, 2));
                        final_x = distance_x;
                        time_to_arrive = Math.abs(hip / currentCar.getSpeed());
                    }

                    final_position = CGPoint.ccp(
                            currentCar.getSprite().getPosition().x + final_x,
                            currentCar.getSprite().getPosition().y + final_y
                    );

                    // On diagonals the inertia point is 2 units back on each axis.
                    inertia_position = CGPoint.ccp(
                                currentCar.getSprite().getPosition().x - 2,
                                currentCar.getSprite().getPosition().y - 2
                    );

                } else if (angle > 90 && angle < 180) {
                    // Heading right and down: dx to the right border, dy to the bottom border.
                    distance_x = (winSize.width + MapPreferences.MapBordersMargin) - currentCar.getSprite().getPosition().x;
                    distance_y = currentCar.getSprite().getPosition().y + MapPreferences.MapBordersMargin;

                    hip = (float) (distance_x / Math.cos(Math.toRadians(angle - 90)));
                    cat = (float) (distance_y / Math.sin(Math.toRadians(angle - 90)));

                    if (hip > cat) {
                        final_x = (float) Math.sqrt(Math.pow(cat, 2) - Math.pow(distance_y, 2));
                        final_y = distance_y;
                        time_to_arrive = Math.abs(cat / currentCar.getSpeed());
                    } else {
                        final_y = (float) Math.sqrt(Math.pow(hip, 2) - Math.pow(distance_x, 2));
                        final_x = distance_x;
                        time_to_arrive = Math.abs(hip / currentCar.getSpeed());
                    }

                    final_position = CGPoint.ccp(
                            currentCar.getSprite().getPosition().x + final_x,
                            currentCar.getSprite().getPosition().y - final_y
                    );

                    inertia_position =  CGPoint.ccp(
                            currentCar.getSprite().getPosition().x - 2,
                            currentCar.getSprite().getPosition().y + 2
                    );


                } else if (angle > 180 && angle < 270) {
                    // Heading left and down: both distances are measured to the left and bottom
                    // borders.
                    distance_x = (currentCar.getSprite().getPosition().x + MapPreferences.MapBordersMargin);
                    distance_y = currentCar.getSprite().getPosition().y + MapPreferences.MapBordersMargin;

                    hip = (float) (distance_x / Math.sin(Math.toRadians(angle - 180)));
                    cat = (float) (distance_y / Math.cos(Math.toRadians(angle - 180)));

                    if (hip > cat) {
                        final_x = (float) Math.sqrt(Math.pow(cat, 2) - Math.pow(distance_y, 2));
                        final_y = distance_y;
                        time_to_arrive = Math.abs(cat / currentCar.getSpeed());
                    } else {
                        final_y = (float) Math.sqrt(Math.pow(hip, 2) - Math.pow(distance_x, 2));
                        final_x = distance_x;
                        time_to_arrive = Math.abs(hip / currentCar.getSpeed());
                    }

                    final_position =  CGPoint.ccp(
                            currentCar.getSprite().getPosition().x - final_x,
                            currentCar.getSprite().getPosition().y - final_y
                    );

                    inertia_position =  CGPoint.ccp(
                            currentCar.getSprite().getPosition().x + 2,
                            currentCar.getSprite().getPosition().y + 2
                    );

                } else if (angle > 270 && angle < 360) {
                    // Heading left and up: dx to the left border, dy to the top border.
                    distance_x =  currentCar.getSprite().getPosition().x + MapPreferences.MapBordersMargin;
                    distance_y = winSize.height + MapPreferences.MapBordersMargin - currentCar.getSprite().getPosition().y;

                    hip = (float) (distance_x / Math.cos(Math.toRadians(angle - 270)));
                    cat = (float) (distance_y / Math.sin(Math.toRadians(angle - 270)));

                    if (hip > cat) {
                        final_x = (float) Math.sqrt(Math.pow(cat, 2) - Math.pow(distance_y, 2));
                        final_y = distance_y;
                        time_to_arrive = Math.abs(cat / currentCar.getSpeed());
                    } else {
                        final_y = (float) Math.sqrt(Math.pow(hip, 2) - Math.pow(distance_x, 2));
                        final_x = distance_x;
                        time_to_arrive = Math.abs(hip / currentCar.getSpeed());
                    }

                    final_position =  CGPoint.ccp(
                            currentCar.getSprite().getPosition().x - final_x,
                            currentCar.getSprite().getPosition().y + final_y
                    );

                    inertia_position =  CGPoint.ccp(
                            currentCar.getSprite().getPosition().x + 2,
                            currentCar.getSprite().getPosition().y - 2
                    );

                }
                currentCar.setFinalPosition(final_position);
                currentCar.setInertiaPosition(inertia_position);
                currentCar.setTimeToArrive(time_to_arrive);
                break;
        }
    }

    
    /**
     * One collision pass, run every 0.1 s while cars move. Every object is tested against every
     * other, so each car pair is seen twice per tick, once from each side. Crashed cars and used
     * signals go to _objects_to_delete and are applied after the loops, and evaluateGameFinished
     * runs at the end of every tick.
     */
    public void evaluateCarCrashes(float dt) {
        long startTime = new Date().getTime(); 
        
        
        _objects_to_delete.clear();
        
        ArrayList<ObjectGame> items = map.getObjects();
        // Adjusted car boxes keyed by car number, so logicBoundings runs at most once per car per
        // tick.
        Hashtable<Integer, CGRect> boundingsCache = new Hashtable<Integer, CGRect>(items.size());

        //First loop: check every object against every other one
        for(ObjectGame currentObject : items) {
        	
        	// A crashed car is skipped as the probing object once a wall has stopped it; until
        	// then it probes walls only. It can still be hit as the other object.
        	boolean crashedCar = currentObject instanceof Car && ((Car)currentObject).isCrashed();
        	if (crashedCar && ((Car)currentObject).isCrash_wall()) {
        		//Crashed car, dont probe
        		continue;
        	}

        	
        	for(ObjectGame otherObject : items) {
        		if (crashedCar && !(otherObject instanceof Wall)) continue;
        		
        		// Runs for every ordered pair; it acts only on HOLLYWOOD_3.
        		checkCheatMap(currentObject, otherObject);
        		
        		if (currentObject instanceof Car && otherObject instanceof Car) {
        			Car currentCar = (Car)currentObject;
        			Car otherCar = (Car)otherObject;        			
        			
        			// Both cars must still be able to crash and neither may have finished;
        			// finalMovement and crashMovementAnimationEnded switch those states off.
        			if (currentCar.canCrash() && otherCar.canCrash() 
        					&& currentObject != otherObject
        					&& !currentCar.isFinish_movement()
        					&& !otherCar.isFinish_movement()) {        		
		                    
		                CGRect current_car_rect = null;
		                // Cached on first use within this tick.
		                if (boundingsCache.containsKey(currentCar.getCarNumberInMap())) {
		                	current_car_rect = boundingsCache.get(currentCar.getCarNumberInMap());
		                } else {
		                	current_car_rect = logicBoundings(currentCar);        	                
		                	boundingsCache.put(currentCar.getCarNumberInMap(), current_car_rect);
		                }

		                
		                CGRect aux_car_rect = null;
		                if (boundingsCache.containsKey(otherCar.getCarNumberInMap())) {
		                	aux_car_rect = boundingsCache.get(otherCar.getCarNumberInMap());
		                } else {
		                	aux_car_rect = logicBoundings(otherCar);        	                
		                	boundingsCache.put(otherCar.getCarNumberInMap(), aux_car_rect);
		                }
		                
		                
		                
		                // Only overlapping adjusted boxes count as contact.
		                if (CGRect.intersects(current_car_rect, aux_car_rect) ) {
		                			                	
		                	// Both already crashed: only a pile-up can follow. The multi-car check
		                	// runs when this car has more than one collision, is not running a
		                	// pile-up animation, and its latest collision was not with this car;
		                	// the pair is then skipped.
		                	if (currentCar.isCrashed() && otherCar.isCrashed()) {
		                		//Two cars in crash animation
		                		if (currentCar.getColision_cars().size()>1 && !currentCar.isIs_running_crash_animation() 
		                				&& currentCar.getColision_cars().get(currentCar.getColision_cars().size()-1) != otherCar.getCarNumberInMap()) {
		                			this.someCarsCrashAnimation(currentCar); 
		                		}		                		
		                		continue;
		                	}
		                	
		                	
		                	/*HANDLE CAR COLLISIONS*/
		                	if (!isCheatCrash(currentCar, otherCar)) {
			                	// KYTTT against another type: on first contact it jumps, and both
			                	// cars end if they share a heading. A later contact with a
			                	// different car ends it, through the bully animation when that car
			                	// is BULLY.
			                	if (currentCar.getCarType().equals(CarTypes.KYTTT) && !otherCar.getCarType().equals(CarTypes.KYTTT)) { //Kyttt car crashes with other car type
			                		//Kyttt
				                	
				                	if (!currentCar.isCrashed()) {				                	
				                		
				                		
				                		// The first car met is stored, so later contacts with that
				                		// same car fall through the test below.
				                		if (currentCar.getColision_cars().size()==0) {
				                			currentCar.getColision_cars().add(otherCar.getCarNumberInMap());
				                			
				                			// Same heading means a rear contact, so both cars end
				                			// and the jump ends in a crash.
				                			if (currentCar.getCurrentRotation() == otherCar.getCurrentRotation()) {		                				
				    	                		mapHistory.endObjectMovement(currentCar.getGuid());
				    	                		mapHistory.endObjectMovement(otherCar.getGuid());
				    	                		
				    	            			_objects_to_delete.add(currentCar);
				    	        	    		_objects_to_delete.add(otherCar);
				    	                		    	                					    	                		
				    	                		kytttJumpAnimation(currentCar.getSprite(), otherCar, true);
				    	                					    	                		
				                			} else {
				                				// Different heading: the KYTTT jumps over and keeps
				                				// going.
				                				kytttJumpAnimation(currentCar.getSprite(), otherCar, false);
				                			}
				                			
				                		} else if (otherCar.getCarNumberInMap() != currentCar.getColision_cars().get(0)) { //kytt checks with a new car.
				                			if (otherCar.getCarType().equals(CarTypes.BULLY)) { //kyttt screen impact with bully
				                				// Reset to map scale in case the jump left it
				                				// enlarged.
				                				currentCar.getSprite().setScale(mapBackgroundFinalScale);
				                				
				                				// Skipped when the KYTTT was already queued in this
				                				// tick.
				                				if (!this.checkIfStopped(currentCar)) {
					        	    				mapHistory.endObjectMovement(currentCar.getGuid());
					        	    				_objects_to_delete.add(currentCar);
					        	    				bullyCrashAnimation(otherCar, currentCar);
				                				}
				                				
				                			} else {
				                				// isCheatKyttt lets the MIAMI_6 pairing pass without
				                				// a crash.
				                				if (!isCheatKyttt(currentCar, otherCar)) {
					                				mapHistory.endObjectMovement(currentCar.getGuid());
					                				mapHistory.endObjectMovement(otherCar.getGuid());
					                				_objects_to_delete.add(currentCar);
					        	    				_objects_to_delete.add(otherCar);
					        	    				
					        	    				crashAnimation(currentCar);
					        	    				crashMovementAnimation(currentCar, otherCar, false);
				                				}
				                			}		                					
				                		}		                			
				                	} else if (!otherCar.getCarType().equals(CarTypes.BULLY)) {
				                		// A crashed KYTTT stops any non-BULLY car that runs into
				                		// it.
				                		mapHistory.endObjectMovement(otherCar.getGuid());
		                				_objects_to_delete.add(otherCar);		                				
		                				crashAnimation(otherCar);
		                				crashMovementAnimation(currentCar, otherCar, false);
				                	}
			                	} else if (!currentCar.getCarType().equals(CarTypes.KYTTT) && otherCar.getCarType().equals(CarTypes.KYTTT)) { //other car crashes with kyttt					                	
				                	//Kyttt
				                	
				                	if (!otherCar.isCrashed()) {	                		
				                		
				                		
				                		// Mirror of the branch above with the roles of the two
				                		// cars swapped.
				                		if (otherCar.getColision_cars().size()==0) {
				                			otherCar.getColision_cars().add(currentCar.getCarNumberInMap());
				                			
				                			if (currentCar.getCurrentRotation() == otherCar.getCurrentRotation()) {		                				
				    	                		mapHistory.endObjectMovement(currentCar.getGuid());
				    	                		mapHistory.endObjectMovement(otherCar.getGuid());
				    	                		
				    	                		
				    	            			_objects_to_delete.add(currentCar);
				    	        	    		_objects_to_delete.add(otherCar);
				    	                		    	                					    	                		
				    	                		kytttJumpAnimation(otherCar.getSprite(), currentCar, true);
				    	                					    	                		
				                			} else {				                				
				                				kytttJumpAnimation(otherCar.getSprite(), currentCar, false);
				                			}
				                			
				                		} else if (currentCar.getCarNumberInMap() != otherCar.getColision_cars().get(0)) { //kytt checks with a new car.
				                			if (currentCar.getCarType().equals(CarTypes.BULLY)) { //kyttt screen impact with bully
				                				otherCar.getSprite().setScale(mapBackgroundFinalScale);
				                				
				                				if (!this.checkIfStopped(otherCar)) {
					        	    				mapHistory.endObjectMovement(otherCar.getGuid());
					        	    				_objects_to_delete.add(otherCar);
					        	    				bullyCrashAnimation(currentCar, otherCar);
				                				}
				                				
				                			} else {
				                				if (!isCheatKyttt(otherCar, currentCar)) {					                				
					                				mapHistory.endObjectMovement(currentCar.getGuid());
					                				mapHistory.endObjectMovement(otherCar.getGuid());
					                				_objects_to_delete.add(currentCar);
					        	    				_objects_to_delete.add(otherCar);
					        	    				
					        	    				crashAnimation(currentCar);
					        	    				crashMovementAnimation(currentCar, otherCar, false);
				                				}
				                			}		                					
				                		}
				                	} else if (!currentCar.getCarType().equals(CarTypes.BULLY)) {		                			
		                				mapHistory.endObjectMovement(currentCar.getGuid());		                				
		                				_objects_to_delete.add(currentCar);		                				
		                				crashAnimation(currentCar);
		                				crashMovementAnimation(currentCar, otherCar, false);
				                	}
				                } else if (currentCar.getCarType().equals(CarTypes.BULLY) && !currentCar.isCrashed() 
				                		&& !otherCar.getCarType().equals(CarTypes.BULLY)) { //Bully crashes with other car
				                	//bully
					                if (!otherCar.getCarType().equals(CarTypes.KYTTT)) {
					                	// A BULLY destroys each other car once: the car number
					                	// goes into its list and later contacts with that car are
					                	// ignored. On first contact both branches do the same
					                	// three steps.
					                	if (currentCar.getColision_cars().size()>0) {
					                		if (!currentCar.getColision_cars().contains(otherCar.getCarNumberInMap())) {		                			
					                			currentCar.getColision_cars().add(otherCar.getCarNumberInMap());
						                		mapHistory.endObjectMovement(otherCar.getGuid());
						                		_objects_to_delete.add(otherCar);
						                		bullyCrashAnimation(currentCar, otherCar);
					                		}
					                	} else {
					                		currentCar.getColision_cars().add(otherCar.getCarNumberInMap());
					                		mapHistory.endObjectMovement(otherCar.getGuid());
					                		_objects_to_delete.add(otherCar);
					                		bullyCrashAnimation(currentCar, otherCar);
					                	}
					                }
				                } else if (!currentCar.getCarType().equals(CarTypes.BULLY) && otherCar.getCarType().equals(CarTypes.BULLY) 
				                		&& !otherCar.isCrashed()) { //Other car crashes with bully
				                	//bully
					                if (!currentCar.getCarType().equals(CarTypes.KYTTT)) {
					                	if (otherCar.getColision_cars().size()>0) {
					                		if (!otherCar.getColision_cars().contains(currentCar.getCarNumberInMap())) {		                			
					                			otherCar.getColision_cars().add(currentCar.getCarNumberInMap());					                			
							            		mapHistory.endObjectMovement(currentCar.getGuid());							            		
							            		_objects_to_delete.add(currentCar);
							            		bullyCrashAnimation(otherCar, currentCar);
					                		}
					                	} else {
					                		otherCar.getColision_cars().add(currentCar.getCarNumberInMap());
					                		mapHistory.endObjectMovement(currentCar.getGuid());					                		
					                		_objects_to_delete.add(currentCar);
					                		bullyCrashAnimation(otherCar, currentCar);
					                	}
					                }
				                } else { //Normal car crashes				                	
				                	
				            		// Ordinary crash: both cars end, each records the other, and
				            		// the crash animation runs from this car's side.
				            		mapHistory.endObjectMovement(currentCar.getGuid());
				            		mapHistory.endObjectMovement(otherCar.getGuid());
				            		
			            			_objects_to_delete.add(currentCar);
				            		_objects_to_delete.add(otherCar);
				            		
				            		// Recorded once per pair, tested on this car's list only.
				            		if (!currentCar.getColision_cars().contains(otherCar.getCarNumberInMap())) {
				            			currentCar.getColision_cars().add(otherCar.getCarNumberInMap());
				            			otherCar.getColision_cars().add(currentCar.getCarNumberInMap());
				            		}
				            		
				            		crashAnimation(currentCar);		        	    				
				            		crashMovementAnimation(currentCar, otherCar, false);
	        	    				
				                }
		                	}
		                }
        			}	                
                } else if (currentObject instanceof Car && otherObject instanceof Wall) {
                	Car currentCar = (Car)currentObject;
        			Wall currentWall = (Wall)otherObject;
        			
                	// Walls stop any car that has not finished.
                	if (currentObject != otherObject && !currentCar.isFinish_movement()) {
                		CGRect current_car_rect = null;
		                if (boundingsCache.containsKey(currentCar.getCarNumberInMap())) {
		                	current_car_rect = boundingsCache.get(currentCar.getCarNumberInMap());
		                } else {
		                	current_car_rect = logicBoundings(currentCar);        	                
		                	boundingsCache.put(currentCar.getCarNumberInMap(), current_car_rect);
		                }


		                // Walls use their plain sprite bounding box, without the per-level
		                // adjustment.
		                CGRect aux_wall_rect = otherObject.getSprite().getBoundingBox();
		                
		                if (CGRect.intersects(current_car_rect, aux_wall_rect)) {
		                	if (!currentCar.isCrashed()) {
		                		
		                		
		                		
		                		// A moving car crashes unless it is BULLY or SIXTEEN against a
		                		// ROAD_WALL, is jumping a wall, is turning at a signal, or matches
		                		// isCheatWall.
		                		if (!((currentCar.getCarType().equals(CarTypes.BULLY) || currentCar.getCarType().equals(CarTypes.SIXTEEN)) 
		                				&& currentWall.getType().equals(WallTypes.ROAD_WALL)) //Bully and sixteen dont crash with roadwalls
		                			
		                				&& !currentCar.isIs_kyttt_jumping_wall() && !currentCar.isChanging_direction() && !isCheatWall(currentCar, currentWall)) { //no crash while kyttt is jumping a wall or the car is changing direction
			                		mapHistory.endObjectMovement(currentCar.getGuid());
		
		        	    			_objects_to_delete.add(currentCar);  
		        	    			// crash_wall makes the top of the loop skip this car as a
		        	    			// probe from now on.
		        	    			currentCar.setCrash_wall(true);
		        	    			
		        	    			
		        	    			crashAnimation(currentCar);
		        	    			this.crashWhithWallAnimation(currentCar, currentWall);
		                		}
		                	} else {		                		
		                		// A car already crashed by another car and drifting into a wall
		                		// stops on its first wall contact, with the same ROAD_WALL
		                		// exemption.
		                		if (!((currentCar.getCarType().equals(CarTypes.BULLY) || currentCar.getCarType().equals(CarTypes.SIXTEEN)) 
		                				&& currentWall.getType().equals(WallTypes.ROAD_WALL))) { //Bully and sixteen dont crash with roadwalls
		                			
		                			if (!currentCar.isCrash_wall()) {
		                				crashAnimation(currentCar);
		                				
		                				currentCar.setCrash_wall(true);
		                				// Stopping all actions halts the drift where it touched.
		                				currentCar.getSprite().stopAllActions(); //Stop car movement
		                				 
		                			}
		                		}
		                	}
		                }  
                	}
                } else if (currentObject instanceof Car && otherObject instanceof Signal) {
                	Car currentCar = (Car)currentObject;
        			Signal currentSignal = (Signal)otherObject;
        			
        			
        			// The signal tests have no canCrash or finish check; any car box can reach a
        			// signal.
        			CGRect current_car_rect = null;
                    if (boundingsCache.containsKey(currentCar.getCarNumberInMap())) {
                    	current_car_rect = boundingsCache.get(currentCar.getCarNumberInMap());
                    } else {
                    	current_car_rect = logicBoundings(currentCar);        	                
                    	boundingsCache.put(currentCar.getCarNumberInMap(), current_car_rect);
                    }
        			
                    // Step one: a car box containing an unused signal's position claims it. The
                    // signal fades out, is marked used and waits for this car; the car is marked
                    // as turning.
                    if (!currentSignal.isIs_used() && CGRect.containsPoint(current_car_rect, currentSignal.getPosition())) { //1st check: car reaches an unused signal, signal is used up
 	    				_objects_to_delete.add(otherObject);
 	    				currentCar.setChanging_direction(true);
 	    				currentSignal.setWaiting_car(true);
 	    				currentSignal.setIs_used(true);
 	    			}
                    
                    
                    // Step two runs on this or later ticks until the car box covers one of the
                    // signal's change-direction points.
                    if (currentCar.isChanging_direction() && !currentCar.isCrashed() 
                    		&& currentSignal.isWaiting_car()) {
                    	
                        //Step 2 check if car reaches a change direction point of the signal
 	    				
                    	for(CCSprite spriteA : currentSignal.get_sprites_change_direction()) {
	    					
	    					// A car already in the turn list is skipped until rotationDone removes
	    					// it.
	    					if (CGRect.containsPoint(current_car_rect, spriteA.getPosition()) && !_objects_to_change_direction.contains(currentObject)) {
	    						// The car takes the signal's rotation only if it differs;
	    						// otherwise the turn flag is dropped and the car goes on.
	    						if (currentCar.getCurrentRotation() != currentSignal.getCurrent_rotation()) {
	    							currentCar.setCurrentRotation(currentSignal.getCurrent_rotation(),true);
	    							
	    							_objects_to_change_direction.add(currentObject);
	    							currentSignal.setWaiting_car(false);
	    							// Recomputes the exit path from the car's current point and
	    							// starts the turn.
	    							startChangeDirectionAnimation(currentCar);
	    						} else {
	    							currentCar.setChanging_direction(false);
	    						}	                				
	            			}
    					}
                    }
                    
        		}
        	}
        }        	  
              	
     	// Applied after both loops. A car queued more than once is deleted only once, and its
     	// lights are removed with it.
     	for(ObjectGame item_game : new LinkedHashSet<ObjectGame>(_objects_to_delete)) {
     		if (item_game instanceof Car) {
     			deleteCar((Car)item_game);     		
     			// Lights of a crashed car are removed; getLightsOfCar returns null when the map
     			// has none.
     			this.removeChild(getLightsOfCar((Car)item_game), true);
     		} else if (item_game instanceof Signal) {
     			deleteSignal((Signal)item_game);
     		}
     	}
     	
     	// Checked every tick; it unschedules this method when the run ends.
     	this.evaluateGameFinished();
     	
    	// Development builds log how long the tick took.
    	if (PreferencesConfiguration.ApplicationInDevelopment) {
    	
	   		double endTime = new Date().getTime();					
			double time = endTime - startTime;       		
			Logger.e("GameScene", "Execution time: [evaluateCarChrashes] (ms): " + time);
    	}
    }  

    
    

    /**
     * Evaluates custom cheat for LOS_ANGELES_10: when cars 10 and 12 collide
     * with the same rotation, the kyttt car jumps instead of crashing
     * @return True if the cheat was applied
     */
    private boolean isCheatCrash(Car car1, Car car2) {
    	
    	boolean allow_movement = false;
    	
    	//Jump kyttt car over the other one
    	if (map.getMapLevel().equals(MapLevels.LOS_ANGELES_10) && 
    																
    		(car1.getCarNumberInMap() == 10 && car2.getCarNumberInMap() == 12 
    																		|| car2.getCarNumberInMap() == 10 && car1.getCarNumberInMap() == 12) 
    			
    		 && car1.getSprite().getRotation() == car2.getSprite().getRotation()) {
    			
    			// Whichever of the two is KYTTT jumps over the other; returning true skips crash
    			// handling for this pair on this tick.
    			if (car1.getCarType().equals(CarTypes.KYTTT)) {
    				kytttJumpAnimation(car1.getSprite(), car2, false);  
    			} else {
    				kytttJumpAnimation(car2.getSprite(), car1, false);  
    			}    			
    			
    			allow_movement = true;
    		}
    	
    	return allow_movement;
    }
    
    /**
     * On MIAMI_6, KYTTT car 8 passes car 5 while car 5 is not crashed.
     */
    private boolean isCheatKyttt(Car kyttt_car, Car other_car) {
    	return map.getMapLevel().equals(MapLevels.MIAMI_6) && kyttt_car.getCarNumberInMap() == 8 && other_car.getCarNumberInMap() == 5 && !other_car.isCrashed();
    }
    
    
    /**
     * Evaluate cases where an object can pass through a wall due to custom level mechanics
     * @param currentWall
     * @return True: cheat is active and car can cross the wall if its condition is satisfied. 
     * False otherwise
     */
    private boolean isCheatWall(Car currentCar, Wall currentWall) {    	
    	// On WASHINGTON_8, car 9 passes through any wall; the wall argument does not change the
    	// result.
    	return map.getMapLevel().equals(MapLevels.WASHINGTON_8) && currentCar.getCarNumberInMap() == 9;
    }
	
	// check logic bounding of cars practically for each car on each map
	private CGRect logicBoundings(Car car){
		// margin scaled to the device screen
		int margin_bounding = (int)CompatibilityUtils.convertScale(40);
		// The sprite bounding box is shrunk for particular cars on particular levels. Each shrink
		// takes from width and height and moves the origin, so the box closes in around a point
		// near its centre. Example: margin 40 at scale 1 on a 100×60 box at (10, 20), in the
		// default diagonal case, gives 60×20 at (30, 40).
		CGRect car_rect= car.getSprite().getBoundingBox();
		// check each car depending on each map
		if(map.getMapLevel().equals(MapLevels.HOLLYWOOD_4)){
			// HOLLYWOOD_4 shrinks every car by 40 and moves the origin by 40/1.8, about 22.2, so
			// the smaller box sits about 2 units up and right of centre.
			car_rect.size.width-=margin_bounding;
			car_rect.size.height-=margin_bounding;
			car_rect.origin.x+=margin_bounding/1.8f;
			car_rect.origin.y+=margin_bounding/1.8f;

		}else if(map.getMapLevel().equals(MapLevels.LAS_VEGAS_4)){
			if(car.getCarNumberInMap()==1 || car.getCarNumberInMap()==4){
				car_rect.size.width-=margin_bounding;
				car_rect.size.height-=margin_bounding;
				car_rect.origin.x+=margin_bounding/1.5f;
				car_rect.origin.y+=margin_bounding/1.5f;
			}
		}else if(map.getMapLevel().equals(MapLevels.NEW_YORK_7)){
			if(car.getCarNumberInMap()==6 || car.getCarNumberInMap()==7 || car.getCarNumberInMap()==1 || car.getCarNumberInMap()==2){
				car_rect.size.width-=margin_bounding;
				car_rect.size.height-=margin_bounding;
				car_rect.origin.x+=margin_bounding/1.5f;
				car_rect.origin.y+=margin_bounding/1.5f;
			}
		}else if(map.getMapLevel().equals(MapLevels.NEW_YORK_8)){
			if(car.getCarNumberInMap()==2 || car.getCarNumberInMap()==3 || car.getCarNumberInMap()==4 || car.getCarNumberInMap()==5){
				car_rect.size.width-=margin_bounding;
				car_rect.size.height-=margin_bounding;
				car_rect.origin.x+=margin_bounding/1.8f;
				car_rect.origin.y+=margin_bounding/1.8f;
			}
		}else if(map.getMapLevel().equals(MapLevels.NEW_YORK_10)){
			if(car.getCarNumberInMap()==5 || car.getCarNumberInMap()==6){
				car_rect.size.width-=margin_bounding;
				car_rect.size.height-=margin_bounding;
				car_rect.origin.x+=margin_bounding/1.8f;
				car_rect.origin.y+=margin_bounding/1.8f;
			}
		}else if(map.getMapLevel().equals(MapLevels.WASHINGTON_8)){
			if(car.getCarNumberInMap()==5 || car.getCarNumberInMap()==6){
				car_rect.size.width-=margin_bounding;
				car_rect.size.height-=margin_bounding;
				car_rect.origin.x+=margin_bounding/1.6f;
				car_rect.origin.y+=margin_bounding/1.6f;
			}
		}else if(map.getMapLevel().equals(MapLevels.WASHINGTON_9)){
			if(car.getCarNumberInMap()==9 || car.getCarNumberInMap()==5){
				car_rect.size.width-=margin_bounding;
				car_rect.size.height-=margin_bounding;
				car_rect.origin.x+=margin_bounding/1.4f;
				car_rect.origin.y+=margin_bounding/1.4f;
			}
		}else if(map.getMapLevel().equals(MapLevels.MIAMI_6)){
			if(car.getCarNumberInMap()==5 || car.getCarNumberInMap()==6 || car.getCarNumberInMap()==7){
				car_rect.size.width-=margin_bounding;
				car_rect.size.height-=margin_bounding;
				car_rect.origin.x+=margin_bounding/2.0f;
				car_rect.origin.y+=margin_bounding/2.0f;
			}
		}else if(map.getMapLevel().equals(MapLevels.MIAMI_8)){
			if(car.getCarNumberInMap()==6){
				car_rect.size.width-=margin_bounding;
				car_rect.size.height-=margin_bounding;
				car_rect.origin.x+=margin_bounding/1.7f;
				car_rect.origin.y+=margin_bounding/1.7f;
			}
		}else if(map.getMapLevel().equals(MapLevels.HOLLYWOOD_6)){
			if(car.getCarNumberInMap()==7 || car.getCarNumberInMap()==8 || car.getCarNumberInMap()==10 || car.getCarNumberInMap() ==11
					|| car.getCarNumberInMap() ==12){
				car_rect.size.width-=margin_bounding;
				car_rect.size.height-=margin_bounding;
				car_rect.origin.x+=margin_bounding/2.0f;
				car_rect.origin.y+=margin_bounding/2.0f;
			}
		}else if(map.getMapLevel().equals(MapLevels.HOLLYWOOD_8)){
			if(car.getCarNumberInMap()==7){
				// Car 7 on HOLLYWOOD_8 shrinks by three margins, 120 at scale 1, and stays
				// centred.
				car_rect.size.width-=margin_bounding*3;
				car_rect.size.height-=margin_bounding*3;
				car_rect.origin.x+=margin_bounding*3/2.0f;
				car_rect.origin.y+=margin_bounding*3/2.0f;
			}
		}else if(map.getMapLevel().equals(MapLevels.LAS_VEGAS_8)){
			if(car.getCarNumberInMap()==3){
				car_rect.size.width-=margin_bounding*1.f;
				car_rect.size.height-=margin_bounding*1.f;
				car_rect.origin.x+=margin_bounding*1.f/2;
				car_rect.origin.y+=margin_bounding*1.f/2;
			}else if(car.getCarNumberInMap()==5){
				car_rect.size.width-=margin_bounding/1.5f;
				car_rect.size.height-=margin_bounding/1.5f;
				car_rect.origin.x+=(margin_bounding/1.5f)/2;
				car_rect.origin.y+=(margin_bounding/1.5f)/2;
			}else if(car.getCarNumberInMap()==6){
				car_rect.size.width-=margin_bounding/2.5f;
				car_rect.size.height-=margin_bounding/2.5f;
				car_rect.origin.x+=(margin_bounding/2.5f)/2;
				car_rect.origin.y+=(margin_bounding/2.5f)/2;
			}
		}else if(map.getMapLevel().equals(MapLevels.LAS_VEGAS_9)){
			if(car.getCarNumberInMap()==3 || car.getCarNumberInMap()==4 || car.getCarNumberInMap()==7){
				car_rect.size.width-=margin_bounding*1.f;
				car_rect.size.height-=margin_bounding*1.f;
				car_rect.origin.x+=margin_bounding*1.f/2;
				car_rect.origin.y+=margin_bounding*1.f/2;
			}
		}else if(map.getMapLevel().equals(MapLevels.HOUSTON_9)){
			if(car.getCarNumberInMap()==3 || car.getCarNumberInMap()==4 ){
				car_rect.size.width-=margin_bounding/2.f;
				car_rect.size.height-=margin_bounding/2.f;
				car_rect.origin.x+=(margin_bounding/2.f)/2;
				car_rect.origin.y+=(margin_bounding/2.f)/2;
			}
		}else if(map.getMapLevel().equals(MapLevels.LAS_VEGAS_6)){
			if(car.getCarNumberInMap()==8 || car.getCarNumberInMap()==9){
				car_rect.size.width-=margin_bounding;
				car_rect.size.height-=margin_bounding;
				// The origin moves by the full margin, so the right and top edges stay put and
				// only the left and bottom are trimmed.
				car_rect.origin.x+=margin_bounding;
				car_rect.origin.y+=margin_bounding;
			}
		}else{
			// All other levels shrink only diagonal non-BULLY cars; the axis-aligned box of a
			// rotated sprite is larger than the car it holds.
			if((car.getCurrentRotation()!= 0.0f && car.getCurrentRotation()!= 90.0f
					&& car.getCurrentRotation()!=180.0f
					&& car.getCurrentRotation()!=270.0f) && !car.getCarType().equals(CarTypes.BULLY)){
				car_rect.size.width-=margin_bounding;
				car_rect.size.height-=margin_bounding;
				car_rect.origin.x+=margin_bounding/2;
				car_rect.origin.y+=margin_bounding/2;
			}
		}
		
		
		return car_rect;

	}
	
	
	
	// cheat map for Hollywood 3

	private void checkCheatMap(ObjectGame obj1, ObjectGame obj2){
		// HOLLYWOOD_3 only: when car 5 faces 0 and car 2 faces 270, car 5 is marked as jumping a
		// wall, which the wall test then ignores. Rotations are wrapped into 0–359, so −90 becomes
		// 270 and 450 becomes 90.
		if(map.getMapLevel().equals(MapLevels.HOLLYWOOD_3)){
			Car kyttt_car = null, other_car = null;
			// get Kyttt car
			if(obj1 instanceof Car && obj2 instanceof Car){
				if(((Car)obj1).getCarNumberInMap()==5)
					kyttt_car = (Car)obj1;
				if(((Car)obj1).getCarNumberInMap()==2)
					other_car = (Car)obj1;
				if(((Car)obj2).getCarNumberInMap()==5)
					kyttt_car = (Car)obj2;
				if(((Car)obj2).getCarNumberInMap()==2)
					other_car = (Car)obj2;
			}

			// if kyttt car exists check rotations
			if(kyttt_car!=null && other_car!= null){
				int rotation_kyttt =(int) kyttt_car.getSprite().getRotation();
				int rotation_other = (int) other_car.getSprite().getRotation();
				if(rotation_kyttt < 0)
					rotation_kyttt = 360 + rotation_kyttt;
				if(rotation_kyttt>= 360)
					rotation_kyttt = rotation_kyttt - 360;
				if(rotation_other < 0)
					rotation_other = 360 + rotation_other;
				if(rotation_other >= 360)
					rotation_other = rotation_other - 360;
				// if both cars are in the crossing position, kyttt car jumps the wall
				if(rotation_kyttt ==0 && rotation_other == 270){
					// The flag stays set until placeObjects clears it on the next run.
					kyttt_car.setIs_kyttt_jumping_wall(true);
				}
			}
		}
	}
	// car crashes with more cars
	private void someCarsCrashAnimation(final Car car){
		// clear current cars crashed
		_cars_crashed.clear();
		// The group is the given car plus every car in its collision list.
		_cars_crashed.add(car);
		for(Car currentCar: gameCarObjects){
			// if car current is in collision car array from one car, put it into collision array
			if(car.getColision_cars().contains(currentCar.getCarNumberInMap())){
				_cars_crashed.add(currentCar);
			}
		}
		// Acts only on LOS_ANGELES_4 when isLosAngeles4CheatMap accepts the group.
		if(map.getMapLevel().equals(MapLevels.LOS_ANGELES_4) && isLosAngeles4CheatMap()){
			for(Car current_car: _cars_crashed){
				for(Car other_car: _cars_crashed){
					CGRect bounding1 = current_car.getSprite().getBoundingBox();
					CGRect bounding2 = other_car.getSprite().getBoundingBox();

					if(current_car.getCarNumberInMap() != other_car.getCarNumberInMap()){
						int rotation_car =(int) current_car.getSprite().getRotation();
						int rotation_other =(int) other_car.getSprite().getRotation();
						// cars facing opposite directions: stop the current car
						if((rotation_car+180 == rotation_other) || (rotation_other+180 == rotation_car)){
							// Opposite headings, differing by exactly 180: the current car stops
							// and the seed car is marked as animating.
							car.setIs_running_crash_animation(true);
							current_car.getSprite().stopAllActions();
							continue;
						}
						// Otherwise an overlapping pair gets a multi-car crash movement unless
						// both are already animating.
						if(!current_car.isIs_running_crash_animation() || !other_car.isIs_running_crash_animation()){
							if(CGRect.intersects(bounding1, bounding2)){
								car.setIs_running_crash_animation(true);
								other_car.setIs_running_crash_animation(true);
								crashMovementAnimation(current_car, other_car, true);
							}
						}
					}
				}
			}
		}
		// clear all cars crashed into this animation
		_cars_crashed.clear();
	}
	
	private boolean isLosAngeles4CheatMap(){
		// True for a group of exactly three that includes car 2, 5 or 7.
		if(_cars_crashed.size()== 3){
			for(Car car: _cars_crashed){
				if(car.getCarNumberInMap()==2 ||car.getCarNumberInMap()==5 || car.getCarNumberInMap()==7 ){
					return true;
				}
			}
			
			
		}
		return false;
	}
	
	// car crashes with wall animation
	private void crashWhithWallAnimation(Car currentCar, Wall wall){
		// get rotation 
		int rotation =(int) currentCar.getSprite().getRotation();
		int rotation_wall =(int)wall.getSprite().getRotation();
		// Crash sound first, then the exhaust pipe and other children are removed.
		currentCar.playSoundCrashWithWall();
		// remove all children from car
		currentCar.getSprite().removeAllChildren(true);
		CGRect bounding_wall = wall.getSprite().getBoundingBox();
		CGRect boundig_car = currentCar.getSprite().getBoundingBox();
		
		// Rotation wrapped into 0–359 over the next lines.
		if(rotation -360 >= 0)
			rotation = rotation-360;
		
			CGPoint final_point = currentCar.getSprite().getPosition();
			
				if(rotation <0){
					rotation = 360+rotation;
				}
				int distance = (int)CompatibilityUtils.convertScale(10);

				// Walls with rotation 0: axis-aligned cars are pushed 10 scaled units back against
				// their heading. Diagonal cars are pushed 40 to one side and turned to a new
				// angle, chosen by whether the wall lies across the car's path or beside it.
				if(rotation_wall == 0){
					// choose which final position needle to substract or add depending to rotation car
					switch(rotation){
						case 0: final_point.y-=distance; break;
						case 90: final_point.x-= distance; break;
						case 180: final_point.y+= distance; break;
						case 270: final_point.x+= distance;break;
						default:{
							// diagonal car: bounce aside depending on where the wall is
							int distance_side = (int)CompatibilityUtils.convertScale(40);
							if(rotation>0 && rotation<90){
								// Height of the car's front above its box origin at this angle; a
								// wall starting above that point lies across the path. Example:
								// rotation 45, box origin y 100 and height 80 give 156.6, so a
								// wall at y 170 counts as above: the car moves 40 right and 10
								// down and turns to 100.
								float altura = (float)(Math.sin(Math.toRadians(90-rotation))*boundig_car.size.height);
								Logger.d("Wall", "altura wall --> "+bounding_wall.origin.y);
								if(bounding_wall.origin.y > boundig_car.origin.y+altura){
									Logger.d("Wall", "Choque con wall encima del coche");
									final_point.x+=distance_side;
									final_point.y-=distance;
									rotation = 100;
									break;
								}
								Logger.d("Wall", "Choque con wall a la derecha del coche");
								final_point.x-=distance;
								final_point.y+=distance_side;
								rotation = 350;
								break;
							}
							if(rotation>90 && rotation<180){
								if(bounding_wall.origin.y+bounding_wall.size.height < boundig_car.origin.y){
									Logger.d("Wall", "Choque con wall debajo del coche");
									final_point.x+=distance_side;
									final_point.y+=distance;
									rotation = 80;
									break;
								}
								Logger.d("Wall", "Choque con wall a la derecha del coche");
								final_point.x-=distance;
								final_point.y-=distance_side;
								rotation = 190;
								break;
							}
							if(rotation>180 && rotation<270){
								if(bounding_wall.origin.y+bounding_wall.size.height < boundig_car.origin.y){
									Logger.d("Wall", "Choque con wall debajo del coche");
									final_point.x-=distance_side;
									final_point.y+=distance;
									rotation = 280;
									break;
								}
								Logger.d("Wall", "Choque con wall a la izquierda del coche");
								final_point.x+=distance;
								final_point.y-=distance_side;
								rotation = 170;
								break;
							}
							// Rotations from 0 to 270 have all left through a case or branch
							// above, so the code below handles 271–359.
							if(rotation<=270 && rotation>=0){
								break;
							}
							float altura = (float)(Math.sin(Math.toRadians(270-rotation))*boundig_car.size.height);
							Logger.d("Wall", "altura wall --> "+bounding_wall.origin.y);
							float aux = boundig_car.origin.y+altura;
							Logger.d("Wall", "altura coche --> "+aux);
							if(bounding_wall.origin.y > boundig_car.origin.y+altura){
								Logger.d("Wall", "Choque con wall encima del coche");
								final_point.x-=distance_side;
								final_point.y-=distance;
								rotation = 260;
								break;
							}
							Logger.d("Wall", "Choque con wall a la izquierda del coche");
							final_point.x+=distance;
							final_point.y+=distance_side;
							rotation = 10;
							break;
						}
					}
				}else{
					// Rotated walls: the car bounces 60 unscaled units on one axis and 10 scaled
					// on the other, only when it lies on the side each test names. The first two
					// ranges align it with the wall, the last two turn it 15 degrees back.
					int distance_rebote = 60;
					if(wall.getRotation()>0 && wall.getRotation()<90){
						if(boundig_car.origin.x>bounding_wall.origin.x){
							final_point.x+=distance;
							final_point.y+=distance_rebote;
							rotation = rotation_wall;
						}
					}else if(wall.getRotation()>90 && wall.getRotation()<180){
						if(boundig_car.origin.x>bounding_wall.origin.x){
							final_point.x+=distance;
							final_point.y-=distance_rebote;
							rotation = rotation_wall;
						}
					}else if(wall.getRotation()>180 && wall.getRotation()<270){
						if(boundig_car.origin.x<bounding_wall.origin.x){
							final_point.x+=distance_rebote;
							final_point.y+=distance;
							rotation-=15;
						}
					}else if(wall.getRotation()>270 && wall.getRotation()<360){
						if(boundig_car.origin.x<bounding_wall.origin.x){
							final_point.x+=distance_rebote;
							final_point.y+=distance;
							rotation-=15;
						}
					}
				}

		// remove all actions and run them
		currentCar.getSprite().stopAllActions();
		// Rotation over 0.2 s and move over 0.4 s run together; with no callback the car stays
		// where it lands.
		currentCar.getSprite().runAction(CCSequence.actions(
					// rotate and move to final point
					CCSpawn.actions(CCRotateTo.action(0.2f, rotation), CCMoveTo.action(0.4f, final_point))
					));

	}

	private void startChangeDirectionAnimation(Car car)
	{

		// Path recomputed from the car's present point for its new rotation.
		updateTimesAndPositionsForCar(car, (int) car.getCurrentRotation());

		car.getSprite().stopAllActions();
		// A 0.1 s snap to the new heading; rotationDone then runs at once, at the start of the
		// move, and finalMovement runs at the exit.
		car.getSprite().runAction(
				CCSequence.actions(
						CCRotateTo.action(0.1f, (int) car.getCurrentRotation()), 
						CCSpawn.actions(
								CCCallFuncN.action(this, "rotationDone"), 
								CCMoveTo.action(car.getTimeToArrive(), car.getFinalPosition())),
						CCCallFuncN.action(this, "finalMovement")));

		if (map.getIsNight())
		{			
			CCSprite current_light = getLightsOfCar(car);
			if (current_light != null)
			{
				// The night light jumps ahead of the car for its new heading, then turns and moves
				// to the car's exit point.
				current_light.setPosition(placeObjectFromCar(car.getSprite().getPosition().x, car.getSprite().getPosition().y, (int) car.getSprite().getRotation(), 25));
				current_light.stopAllActions();

				current_light.runAction(CCSequence.actions(
						CCSpawn.actions(
								CCRotateTo.action(0.1f, (int) (car.getCurrentRotation())), 
								CCMoveTo.action(car.getTimeToArrive(), car.getFinalPosition()))));
			}
		}		
	}
	public void rotationDone(Object sender)
	{
		// The sprite tag set in placeObjects identifies the car.
		int tag = ((CCSprite) sender).getTag();
		ObjectGame currentObject = map.getObjectWithSpriteTag(tag);
		Car car = ((Car) currentObject);
		// The turn is over: the car may take another signal and leaves the turn list.
		car.setChanging_direction(false);
		_objects_to_change_direction.remove(car);
	}

	private void deleteCar(Car car)
	{
		// Scoring and finish counting happen in logicCrashGame; the scale reset undoes any jump
		// enlargement.
		logicCrashGame(car);
		car.getSprite().setScale(mapBackgroundFinalScale);
	}
	private void deleteSignal(Signal signal)
	{
		// Fades out over 2 s, then deleteSignalAnimation plays the crossed sound and hides the
		// sprite.
		signal.getSprite().runAction(CCSequence.actions(
				CCFadeOut.action(2),
				CCCallFuncN.action(this, "deleteSignalAnimation")));
	}
	private boolean checkIfStopped(Car car_object)
	{
		return _objects_to_delete.contains(car_object);
	}

	private void crashMovementAnimation(Car car, Car other_car, boolean more_than_2_cars)
	{
		// Picks the crash motion from the two sprite rotations: head-on, same heading or lateral.
		// isCrashed is set only by the deletion loop at the end of a tick, so a fresh collision
		// arrives with both cars uncrashed.
		float current_car_rotation = car.getSprite().getRotation();
		float other_car_rotation = other_car.getSprite().getRotation();

		car.playSoundCrashWithCar();
		other_car.playRandomSound();		

		// Exhaust pipes and other child nodes of both cars are removed.
		car.getSprite().removeAllChildren(true);
		other_car.getSprite().removeAllChildren(true);

		// Levels with scripted crashes handle the pair themselves and skip everything below.
		if (!isCheatAnimation(car, other_car))
		{
			// van en direcciones opuestas (choque frontal)
			if ( (((current_car_rotation-180)-other_car_rotation) >= -10 && ((current_car_rotation-180)-other_car_rotation) <= 10) || (((other_car_rotation-180)-current_car_rotation) >= -10 && ((other_car_rotation-180)-current_car_rotation) <= 10) )
			{
				// Head-on means the rotations differ by 180 within 10 degrees: 350 and 175 give
				// (350 − 180) − 175 = −5. With both already crashed, car.isCrashed() is true here,
				// so the rebound gets other_car as the moving car.
				if (car.isCrashed() && other_car.isCrashed())
				{
					if (!car.isCrashed())
					{
						reboundCarsAnimation(car, other_car);
					}
					else
					{
						reboundCarsAnimation(other_car, car);
					}
				}
				else if (!car.isCrashed() && !other_car.isCrashed())
				{
					// Both moving head-on: equal speeds bounce this car back a little; otherwise
					// the speed difference decides how far and which way.
					if (car.getSpeed() == other_car.getSpeed())
					{
						frontCrashSameForceAnimation(car);
					}
					else // no tienen la misma velocidad
					{
						frontCrashDifferentForceAnimation(car, car.getSpeed()-other_car.getSpeed());
					}
				}
				else // un coche parado, otro no
				{
					// One crashed and one not: both simply stop.
					car.getSprite().stopAllActions();
					other_car.getSprite().stopAllActions();
				}
			}

			// son de mismo angulo (van en la misma direccion)
			else if (current_car_rotation == other_car_rotation)
			{
				if (car.isCrashed() && other_car.isCrashed())
				{
					if (!car.isCrashed())
					{
						reboundCarsAnimation(car, other_car);
					}
					else
					{
						reboundCarsAnimation(other_car, car);
					}
				}

				else if (!car.isCrashed() && !other_car.isCrashed())
				{
					// Same heading: the car is thrown forward by a distance that grows with the
					// speed difference.
					SameDirectionCrashAnimation(car, car.getSpeed()-other_car.getSpeed());
				}
				else if (!more_than_2_cars) // un coche parado, otro no
				{
					// With one car crashed, the same throw applies only in a two-car crash;
					// multi-car calls stop both.
					SameDirectionCrashAnimation(car, car.getSpeed()-other_car.getSpeed());
				}
				else
				{
					car.getSprite().stopAllActions();
					other_car.getSprite().stopAllActions();
				}
			}

			else
			{
				if (car.isCrashed() && other_car.isCrashed())
				{
					if (!car.isCrashed())
					{
						reboundCarsAnimation(car, other_car);
					}
					else
					{
						reboundCarsAnimation(other_car, car);
					}
				}		

				else if (!car.isCrashed() && !other_car.isCrashed())
				{
					// Lateral hit between two moving cars.
					lateralCrashForcesAnimation(car, other_car, car.getSpeed()-other_car.getSpeed());
				}
				else // un coche parado, otro no
				{
					car.getSprite().stopAllActions();
					other_car.getSprite().stopAllActions();

					// The car still running is passed first.
					if (!car.isCrashed())
					{
						reboundCarsAnimation(car, other_car);
					}
					else
					{
						reboundCarsAnimation(other_car, car);
					}
				}
			}
		}			
	}
	// animaciones fijas para choques concretos de ciertos niveles
	private boolean isCheatAnimation(Car car, Car other_car)
	{
		// Scripted crashes per level, matched by car numbers in either order; a true result means
		// the generic animation is skipped.
		if (map.getMapLevel().equals(MapLevels.HOLLYWOOD_5))
		{
			if (car.getCarNumberInMap() == 8 && other_car.getCarNumberInMap() == 6)
			{
				cheatAnimationHoolliwood5(car, other_car);
				return true;
			}
			if (car.getCarNumberInMap() == 6 && other_car.getCarNumberInMap() == 8)
			{
				cheatAnimationHoolliwood5(other_car, car);
				return true;
			}
		}
		else if (map.getMapLevel().equals(MapLevels.MIAMI_6))
		{
			if (car.getCarNumberInMap() == 5 && other_car.getCarNumberInMap() == 6 && car.getSprite().getRotation() == other_car.getSprite().getRotation())
			{
				cheatAnimationMiami6(car, other_car);
				return true;
			}
			if (car.getCarNumberInMap() == 6 && other_car.getCarNumberInMap() == 5 && car.getSprite().getRotation() == other_car.getSprite().getRotation())
			{
				cheatAnimationMiami6(other_car, car);
				return true;
			}
		}
		else if (map.getMapLevel().equals(MapLevels.CHICAGO_9))
		{
			if (car.getCarNumberInMap() == 1 && other_car.getCarNumberInMap() == 2)
			{
				cheatAnimationChicago9(car, other_car);
				return true;
			}
			if (car.getCarNumberInMap() == 2 && other_car.getCarNumberInMap() == 1)
			{
				cheatAnimationChicago9(other_car, car);
				return true;
			}
		}
		else if (map.getMapLevel().equals(MapLevels.LOS_ANGELES_4))
		{
			if (car.getCarNumberInMap() == 5 && other_car.getCarNumberInMap() == 7)
			{
				cheatAnimationLosAngeles4(car, other_car);
				return true;
			}
			if (car.getCarNumberInMap() == 7 && other_car.getCarNumberInMap() == 5)
			{
				cheatAnimationLosAngeles4(other_car, car);
				return true;
			}
		}
		else if (map.getMapLevel().equals(MapLevels.LOS_ANGELES_6))
		{
			// On LOS_ANGELES_6 any contact with car 10 is absorbed; only car 8 starts its jump.
			if (car.getCarNumberInMap() == 10)
			{
				if (other_car.getCarNumberInMap() == 8)
				{
					kytttJumpAnimation(car.getSprite(), other_car, false);
				}
				return true;
			}
			if (other_car.getCarNumberInMap() == 10)
			{
				if (car.getCarNumberInMap() == 8)
				{
					kytttJumpAnimation(other_car.getSprite(), car, false);
				}
				return true;
			}
		}
		else if (map.getMapLevel().equals(MapLevels.LOS_ANGELES_7))
		{
			if (car.getCarNumberInMap() == 1 && other_car.getCarNumberInMap() == 11)
			{
				cheatAnimationLosAngeles7(car, other_car);
				return true;
			}
			if (car.getCarNumberInMap() == 11 && other_car.getCarNumberInMap() == 1)
			{
				cheatAnimationLosAngeles7(other_car, car);
				return true;
			}
		}
		else if (map.getMapLevel().equals(MapLevels.LAS_VEGAS_8))
		{
			if (car.getCarNumberInMap() == 6 && other_car.getCarNumberInMap() == 8)
			{
				// These three levels script the pair only while the first named car is not
				// crashed; after that the generic animation runs.
				if (!car.isCrashed())
				{
					cheatAnimationLasVegas8(car, other_car);
					return true;
				}				
			}
			else if (car.getCarNumberInMap() == 8 && other_car.getCarNumberInMap() == 6)
			{
				if (!other_car.isCrashed())
				{
					cheatAnimationLasVegas8(other_car, car);
					return true;
				}
			}
		}
		else if (map.getMapLevel().equals(MapLevels.WASHINGTON_5))
		{
			if (car.getCarNumberInMap() == 8 && other_car.getCarNumberInMap() == 6)
			{
				if (!car.isCrashed())
				{
					cheatAnimationWashington5(car, other_car);
					return true;
				}				
			}
			else if (car.getCarNumberInMap() == 6 && other_car.getCarNumberInMap() == 8)
			{
				if (!other_car.isCrashed())
				{
					cheatAnimationWashington5(other_car, car);
					return true;
				}
			}
		}
		else if (map.getMapLevel().equals(MapLevels.CHICAGO_10))
		{
			if (car.getCarNumberInMap() == 4 && other_car.getCarNumberInMap() == 5)
			{
				if (!car.isCrashed())
				{
					cheatAnimationChicago10(car, other_car);
					return true;
				}				
			}
			else if (car.getCarNumberInMap() == 5 && other_car.getCarNumberInMap() == 4)
			{
				if (!other_car.isCrashed())
				{
					cheatAnimationChicago10(other_car, car);
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Both cars stop and slide 150 scaled units down over 1 s, one turning 2 degrees back and the
	 * other 3 on.
	 */
	private void cheatAnimationLosAngeles4(Car furioso, Car sixteen)
	{
		furioso.getSprite().stopAllActions();
		sixteen.getSprite().stopAllActions();

		CGPoint final_position_car1 = furioso.getSprite().getPosition();
		final_position_car1.x += CompatibilityUtils.convertScale(0);
		final_position_car1.y -= CompatibilityUtils.convertScale(150);

		CGPoint final_position_car2 = sixteen.getSprite().getPosition();
		final_position_car2.x += CompatibilityUtils.convertScale(0);
		final_position_car2.y -= CompatibilityUtils.convertScale(150);

		furioso.getSprite().runAction(CCSequence.actions(
				CCSpawn.actions(
						CCMoveTo.action(1, final_position_car1),
						CCRotateTo.action(1, furioso.getSprite().getRotation()-2))));
		sixteen.getSprite().runAction(CCSequence.actions(
				CCSpawn.actions(
						CCMoveTo.action(1, final_position_car2),
						CCRotateTo.action(1, sixteen.getSprite().getRotation()+3))));
	}
	/**
	 * Both slide 80 scaled units up, over 1.7 s and 1.2 s, with small opposite turns.
	 */
	private void cheatAnimationChicago10(Car hanibal, Car lamby)
	{
		hanibal.getSprite().stopAllActions();
		lamby.getSprite().stopAllActions();

		CGPoint final_position_car1 = hanibal.getSprite().getPosition();
		final_position_car1.x += CompatibilityUtils.convertScale(0);
		final_position_car1.y += CompatibilityUtils.convertScale(80);

		CGPoint final_position_car2 = lamby.getSprite().getPosition();
		final_position_car2.x += CompatibilityUtils.convertScale(0);
		final_position_car2.y += CompatibilityUtils.convertScale(80);

		hanibal.getSprite().runAction(CCSequence.actions(
				CCSpawn.actions(
						CCMoveTo.action(1.7f, final_position_car1),
						CCRotateTo.action(1, hanibal.getSprite().getRotation()-2))));
		lamby.getSprite().runAction(CCSequence.actions(
				CCSpawn.actions(CCMoveTo.action(1.2f, final_position_car2),
						CCRotateTo.action(1, lamby.getSprite().getRotation()+3))));
	}
	/**
	 * First car: 60 left and 60 up, turning 30 degrees back; second: 40 left and 40 up, turning 30
	 * on.
	 */
	private void cheatAnimationWashington5(Car car, Car other_car)
	{
		car.getSprite().stopAllActions();
		other_car.getSprite().stopAllActions();

		CGPoint final_position_car1 = car.getSprite().getPosition();
		final_position_car1.x -= CompatibilityUtils.convertScale(60);
		final_position_car1.y += CompatibilityUtils.convertScale(60);

		CGPoint final_position_car2 = other_car.getSprite().getPosition();
		final_position_car2.x -= CompatibilityUtils.convertScale(40);
		final_position_car2.y += CompatibilityUtils.convertScale(40);

		car.getSprite().runAction(CCSequence.actions(
				CCSpawn.actions(CCMoveTo.action(1.7f, final_position_car1),
				CCRotateTo.action(1, car.getSprite().getRotation()-30))));
		other_car.getSprite().runAction(CCSequence.actions(CCSpawn.actions(
				CCMoveTo.action(1.2f, final_position_car2),
				CCRotateTo.action(1, other_car.getSprite().getRotation()+30))));
	}
	/**
	 * First car: 60 left and 90 up over 3 s, turning 30 on; second: 100 left and 60 up over 1.8 s,
	 * turning 60 back.
	 */
	private void cheatAnimationLasVegas8(Car furioso, Car sixteen)
	{
		furioso.getSprite().stopAllActions();
		sixteen.getSprite().stopAllActions();

		CGPoint final_position_car1 = furioso.getSprite().getPosition();
		final_position_car1.x -= CompatibilityUtils.convertScale(60);
		final_position_car1.y += CompatibilityUtils.convertScale(90);

		CGPoint final_position_car2 = sixteen.getSprite().getPosition();
		final_position_car2.x -= CompatibilityUtils.convertScale(100);
		final_position_car2.y += CompatibilityUtils.convertScale(60);

		furioso.getSprite().runAction(CCSequence.actions(
				CCSpawn.actions(CCMoveTo.action(3, final_position_car1),
				CCRotateTo.action(1, furioso.getSprite().getRotation()+30))));
		sixteen.getSprite().runAction(CCSequence.actions(
				CCSpawn.actions(CCMoveTo.action(1.8f, final_position_car2),
				CCRotateTo.action(1, sixteen.getSprite().getRotation()-60))));
	}
	/**
	 * First car: 90 right and 50 up over 1.2 s, turning 20 back; second: 140 right and 60 up over
	 * 1.7 s, turning 40 on.
	 */
	private void cheatAnimationLosAngeles7(Car car1, Car car2)
	{
		car1.getSprite().stopAllActions();
		car2.getSprite().stopAllActions();

		CGPoint final_position_car1 = car1.getSprite().getPosition();
		final_position_car1.x += CompatibilityUtils.convertScale(90);
		final_position_car1.y += CompatibilityUtils.convertScale(50);

		CGPoint final_position_car2 = car2.getSprite().getPosition();
		final_position_car2.x += CompatibilityUtils.convertScale(140);
		final_position_car2.y += CompatibilityUtils.convertScale(60);

		car1.getSprite().runAction(CCSequence.actions(
				CCSpawn.actions(CCMoveTo.action(1.2f, final_position_car1),
				CCRotateTo.action(1, car1.getSprite().getRotation()-20))));
		car2.getSprite().runAction(CCSequence.actions(
				CCSpawn.actions(CCMoveTo.action(1.7f, final_position_car2),
				CCRotateTo.action(1, car2.getSprite().getRotation()+40))));
	}
	/**
	 * First car: 190 left and 90 up over 1.7 s, turning 20 on; second: 120 left and 20 up over 1.2
	 * s, turning 60 back.
	 */
	private void cheatAnimationChicago9(Car lamby, Car sixteen)
	{
		lamby.getSprite().stopAllActions();
		sixteen.getSprite().stopAllActions();

		CGPoint final_position_car1 = lamby.getSprite().getPosition();
		final_position_car1.x -= CompatibilityUtils.convertScale(190);
		final_position_car1.y += CompatibilityUtils.convertScale(90);

		CGPoint final_position_car2 = sixteen.getSprite().getPosition();
		final_position_car2.x -= CompatibilityUtils.convertScale(120);
		final_position_car2.y += CompatibilityUtils.convertScale(20);

		lamby.getSprite().runAction(CCSequence.actions(
				CCSpawn.actions(CCMoveTo.action(1.7f, final_position_car1),
				CCRotateTo.action(1, lamby.getSprite().getRotation()+20))));
		sixteen.getSprite().runAction(CCSequence.actions(
				CCSpawn.actions(CCMoveTo.action(1.2f, final_position_car2),
				CCRotateTo.action(1, sixteen.getSprite().getRotation()-60))));
	}
	/**
	 * First car: 60 right and 80 down, turning 20 on; second: 20 right and 80 down, turning 60 on;
	 * both over 1 s.
	 */
	private void cheatAnimationMiami6(Car car1, Car car2)
	{
		car1.getSprite().stopAllActions();
		car2.getSprite().stopAllActions();

		CGPoint final_position_car1 = car1.getSprite().getPosition();
		final_position_car1.x += CompatibilityUtils.convertScale(60);
		final_position_car1.y -= CompatibilityUtils.convertScale(80);

		CGPoint final_position_car2 = car2.getSprite().getPosition();
		final_position_car2.x += CompatibilityUtils.convertScale(20);
		final_position_car2.y -= CompatibilityUtils.convertScale(80);

		car1.getSprite().runAction(CCSequence.actions(
				CCSpawn.actions(CCMoveTo.action(1, final_position_car1),
				CCRotateTo.action(1, car1.getSprite().getRotation()+20))));
		car2.getSprite().runAction(CCSequence.actions(CCSpawn.actions(
				CCMoveTo.action(1, final_position_car2),
				CCRotateTo.action(1, car2.getSprite().getRotation()+60))));
	}
	/**
	 * First car: 100 right and 10 down over 1 s, turning 10 on; second: 220 right and 30 down over
	 * 1.5 s, turning 10 back.
	 */
	private void cheatAnimationHoolliwood5(Car furioso_car, Car hannibal_car)
	{
		furioso_car.getSprite().stopAllActions();
		hannibal_car.getSprite().stopAllActions();

		CGPoint final_position_furioso = furioso_car.getSprite().getPosition();
		final_position_furioso.x += CompatibilityUtils.convertScale(100);
		final_position_furioso.y -= CompatibilityUtils.convertScale(10);

		CGPoint final_position_hannibal = hannibal_car.getSprite().getPosition();
		final_position_hannibal.x += CompatibilityUtils.convertScale(220);
		final_position_hannibal.y -= CompatibilityUtils.convertScale(30);

		furioso_car.getSprite().runAction(CCSequence.actions(
				CCSpawn.actions(CCMoveTo.action(1, final_position_furioso),
				CCRotateTo.action(1, furioso_car.getSprite().getRotation()+10))));
		hannibal_car.getSprite().runAction(CCSequence.actions(
				CCSpawn.actions(CCMoveTo.action(1.5f, final_position_hannibal),
				CCRotateTo.action(1.5f, hannibal_car.getSprite().getRotation()-10))));
	}

    // picks the crash animation from the car's rotation and where the other car hits it
    private void lateralCrashForcesAnimation(Car current_car, Car other_car, int
            absolute_speed_car) {
        // Chooses one of ten offset sets for animationTypes from where the other car's box lies
        // against this car's box. For each heading it asks which side the other car is on, and
        // whether its centre is within this car's length, a side hit split into thirds (modes
        // 0–5), or beyond its front, a push (modes 6–9).
        int car_rotation;
        
        //normalize rotation to [0, 360)
        car_rotation = (int) current_car.getSprite().getRotation();
        
        if (car_rotation >= 360)
            car_rotation -= 360;
        if (car_rotation < 0)
            car_rotation += 360;
        CGRect current_car_rect = current_car.getSprite().getBoundingBox();
        CGRect other_car_rect = other_car.getSprite().getBoundingBox();
        // Offsets scaled to the screen: 2, 5, 10, 20, 30 and 40 units.
        int absoluteSpeedFactor2 = (int) CompatibilityUtils.convertScale(2);
        int absoluteSpeedFactor5 = (int) CompatibilityUtils.convertScale(5);
        int absoluteSpeedFactor10 = (int) CompatibilityUtils.convertScale(10);
        int absoluteSpeedFactor20 = (int) CompatibilityUtils.convertScale(20);
        int absoluteSpeedFactor30 = (int) CompatibilityUtils.convertScale(30);
        int absoluteSpeedFactor40 = (int) CompatibilityUtils.convertScale(40);
        
        switch (car_rotation) {
            case 0:
                // Heading up, other car to the right, compared by box origins.
                if(current_car_rect.origin.x < other_car_rect.origin.x) {
                    // True when the other car's centre is below this car's top edge, a side hit.
                    // Example: this box (100, 100, 40×80), other (150, 110, 80×40): 200 > 150, and
                    // centre y 130 lies between 126.7 and 153.3, the middle third, so mode 1 moves
                    // this car 30 left and 10 up and the other 10 left and 5 up, each turning 2
                    // degrees.
                    if (current_car_rect.origin.y + current_car_rect.size.height + other_car_rect.size.height/2 > other_car_rect.origin.y + other_car_rect.size.height) {
                        //other car's center in the lower third
                        if(other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y +current_car_rect.size.height/3)
                            animationTypes(current_car, other_car, 2, (-absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                        //center by height
                        else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + current_car_rect.size.height/3 && other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                            animationTypes(current_car, other_car, 1, (-absoluteSpeedFactor30), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor5), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                        //top
                        else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                            animationTypes(current_car, other_car, 0, (-absoluteSpeedFactor20), (absoluteSpeedFactor20), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                    } else {
                        //set car pushing boolean
                        current_car.setIs_pushing_car(true);
                        //affect other car if bumping
                        if(other_car.isIs_pushing_car())
                        {
                            // Runs only when the other car is pushing too: a mutual push, resolved
                            // by which car is lower.
                            if(current_car_rect.origin.y < other_car_rect.origin.y)
                                animationTypes(current_car, other_car, 6, (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30));
                            else
                                animationTypes(current_car, other_car, 8, (-absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor40), (-absoluteSpeedFactor10));
                        }
                    }
                } else if(current_car_rect.origin.y  + current_car_rect.size.height + other_car_rect.size.height/2 > other_car_rect.origin.y + other_car_rect.size.height) {
                    //other car's center in the lower third
                    if(other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y +current_car_rect.size.height/3)
                        animationTypes(current_car, other_car, 5, (absoluteSpeedFactor20), (absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                    //center by height
                    else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + current_car_rect.size.height/3 && other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                        animationTypes(current_car, other_car, 4, (absoluteSpeedFactor30), (absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor5), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                    //top
                    else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                        animationTypes(current_car, other_car, 3, (absoluteSpeedFactor20), (absoluteSpeedFactor20), (absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                } else {
                    //set car pushing boolean
                    current_car.setIs_pushing_car(true);
                    if(other_car.isIs_pushing_car())
                    {
                        if(current_car_rect.origin.y < other_car_rect.origin.y)
                            animationTypes(current_car, other_car, 7, (absoluteSpeedFactor30), (absoluteSpeedFactor30), (absoluteSpeedFactor30), (absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30));
                        else
                            animationTypes(current_car, other_car, 9, (absoluteSpeedFactor10), (absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor40), (absoluteSpeedFactor10));
                    }
                }
                break;
            case 90:
                // Heading right: the same tests with the axes swapped, sides by y origin and
                // thirds by x.
                if(current_car_rect.origin.y < other_car_rect.origin.y) {
                    if(current_car_rect.origin.x + current_car_rect.size.width + other_car_rect.size.width/2 > other_car_rect.origin.x + other_car_rect.size.width) {
                        if(other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x +current_car_rect.size.width/3)
                            animationTypes(current_car, other_car, 5, (absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                        //center by width
                        else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + current_car_rect.size.width/3 && other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                            animationTypes(current_car, other_car, 4, (absoluteSpeedFactor10), (-absoluteSpeedFactor30), (absoluteSpeedFactor5), (-absoluteSpeedFactor10), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                        else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                            animationTypes(current_car, other_car, 3, (absoluteSpeedFactor20), (-absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                    } else {
                        //set car pushing boolean
                        current_car.setIs_pushing_car(true);
                        if(other_car.isIs_pushing_car())
                        {
                            if(current_car_rect.origin.x < other_car_rect.origin.x)
                                animationTypes(current_car, other_car, 7, (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30));
                            else
                                animationTypes(current_car, other_car, 9, (absoluteSpeedFactor20), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor40), (absoluteSpeedFactor10));
                        }
                    }
                } else if(current_car_rect.origin.x + current_car_rect.size.width + other_car_rect.size.width/2 > other_car_rect.origin.x + other_car_rect.size.width) {
                    if(other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x +current_car_rect.size.width/3)
                        animationTypes(current_car, other_car, 2, (absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                    //center by width
                    else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + current_car_rect.size.width/3 && other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                        animationTypes(current_car, other_car, 1, (absoluteSpeedFactor10), (absoluteSpeedFactor30), (absoluteSpeedFactor5), (absoluteSpeedFactor10), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                    else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                        animationTypes(current_car, other_car, 0, (absoluteSpeedFactor20), (absoluteSpeedFactor20), (absoluteSpeedFactor10), (absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                } else {
                    //set car pushing boolean
                    current_car.setIs_pushing_car(true);
                    if(other_car.isIs_pushing_car())
                    {
                        if(current_car_rect.origin.x < other_car_rect.origin.x)
                            animationTypes(current_car, other_car, 6, (absoluteSpeedFactor30), (absoluteSpeedFactor30), (absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30));
                        else
                            animationTypes(current_car, other_car, 8, (absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor40), (-absoluteSpeedFactor10));
                    }
                }
                break;
            case 180:
                if(current_car_rect.origin.x < other_car_rect.origin.x) {
                    // Heading down: a side hit when the other car's centre is above this car's
                    // bottom edge.
                    if(current_car_rect.origin.y - other_car_rect.size.height/2 < other_car_rect.origin.y) {
                        if(other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y +current_car_rect.size.height/3)
                            animationTypes(current_car, other_car, 3, (-absoluteSpeedFactor20), (-absoluteSpeedFactor20), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                        //center by height
                        else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + current_car_rect.size.height/3 && other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                            animationTypes(current_car, other_car, 4, (-absoluteSpeedFactor30), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor5), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                        else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                            animationTypes(current_car, other_car, 5, (-absoluteSpeedFactor20), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                    } else {
                        //set car pushing boolean
                        current_car.setIs_pushing_car(true);
                        if(other_car.isIs_pushing_car())
                        {
                            if(current_car_rect.origin.y > other_car_rect.origin.y)
                                animationTypes(current_car, other_car, 7, (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30));
                            else
                                animationTypes(current_car, other_car, 9, (-absoluteSpeedFactor10), (-absoluteSpeedFactor20), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (-absoluteSpeedFactor40), (absoluteSpeedFactor10));
                        }
                    }
                } else if(current_car_rect.origin.y - other_car_rect.size.height/2 < other_car_rect.origin.y) {
                    if(other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y +current_car_rect.size.height/3)
                        animationTypes(current_car, other_car, 0, (absoluteSpeedFactor20), (-absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                    //center by height
                    else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + current_car_rect.size.height/3 && other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                        animationTypes(current_car, other_car, 1, (absoluteSpeedFactor30), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (-absoluteSpeedFactor5), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                    else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                        animationTypes(current_car, other_car, 2, (absoluteSpeedFactor20), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                } else {
                    //set car pushing boolean
                    current_car.setIs_pushing_car(true);
                    if(other_car.isIs_pushing_car())
                    {
                        if(current_car_rect.origin.y > other_car_rect.origin.y)
                            animationTypes(current_car, other_car, 6, (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30));
                        else
                            animationTypes(current_car, other_car, 8, (absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor40), (-absoluteSpeedFactor10));
                    }
                }
                break;
            case 270:
                if(current_car_rect.origin.y < other_car_rect.origin.y) {
                    // Heading left: a side hit when the other car's centre is right of this car's
                    // left edge.
                    if(current_car_rect.origin.x - other_car_rect.size.width/2 < other_car_rect.origin.x) {
                        if(other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x +current_car_rect.size.width/3)
                            animationTypes(current_car, other_car, 0, (-absoluteSpeedFactor20), (-absoluteSpeedFactor20), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                        //center by width
                        else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + current_car_rect.size.width/3 && other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                            animationTypes(current_car, other_car, 1, (-absoluteSpeedFactor10), (-absoluteSpeedFactor30), (-absoluteSpeedFactor5), (-absoluteSpeedFactor10), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                        else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                            animationTypes(current_car, other_car, 2, (-absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                    } else {
                        //set car pushing boolean
                        current_car.setIs_pushing_car(true);
                        if(other_car.isIs_pushing_car())
                        {
                            if(current_car_rect.origin.x > other_car_rect.origin.x)
                                animationTypes(current_car, other_car, 6, (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30));
                            else
                                animationTypes(current_car, other_car, 8, (-absoluteSpeedFactor20), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor40), (-absoluteSpeedFactor10));
                        }
                    }
                } else if(current_car_rect.origin.x - other_car_rect.size.width/2 < other_car_rect.origin.x) {
                    if(other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x +current_car_rect.size.width/3)
                        animationTypes(current_car, other_car, 3, (-absoluteSpeedFactor20), (absoluteSpeedFactor20), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                    //center by width
                    else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + current_car_rect.size.width/3 && other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                        animationTypes(current_car, other_car, 4, (-absoluteSpeedFactor10), (absoluteSpeedFactor30), (-absoluteSpeedFactor5), (absoluteSpeedFactor10), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                    else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                        animationTypes(current_car, other_car, 5, (-absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                } else {
                    //set car pushing boolean
                    current_car.setIs_pushing_car(true);
                    if(other_car.isIs_pushing_car())
                    {
                        if(current_car_rect.origin.x > other_car_rect.origin.x)
                            animationTypes(current_car, other_car, 7, (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30));
                        else
                            animationTypes(current_car, other_car, 9, (-absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (-absoluteSpeedFactor40), (absoluteSpeedFactor10));
                    }
                }
                break;
            //rotations between the right angles
            default:
                // Diagonal headings reuse the tests of the right angle that opens their quadrant:
                // 1–89 as 0, 91–179 as 90, 181–269 as 180 and 271–359 as 270.
                if(car_rotation > 0 && car_rotation < 90)
                {
                    if(current_car_rect.origin.x < other_car_rect.origin.x) {
                        if(current_car_rect.origin.y + current_car_rect.size.height + other_car_rect.size.height/2 > other_car_rect.origin.y + other_car_rect.size.height) {
                            //other car's center in the lower third
                            if(other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y +current_car_rect.size.height/3)
                                animationTypes(current_car, other_car, 2, (-absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                            //center by height
                            else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + current_car_rect.size.height/3 && other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                                animationTypes(current_car, other_car, 1, (-absoluteSpeedFactor30), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor5), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                            //top
                            else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                                animationTypes(current_car, other_car, 0, (-absoluteSpeedFactor20), (absoluteSpeedFactor20), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                        } else {
                            //set car pushing boolean
                            current_car.setIs_pushing_car(true);
                            //affect other car if bumping
                            if(other_car.isIs_pushing_car())
                            {
                                if(current_car_rect.origin.y < other_car_rect.origin.y)
                                    animationTypes(current_car, other_car, 6, (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30));
                                else
                                    animationTypes(current_car, other_car, 8, (-absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor40), (-absoluteSpeedFactor10));
                            }
                        }
                    } else if(current_car_rect.origin.y  + current_car_rect.size.height + other_car_rect.size.height/2 > other_car_rect.origin.y + other_car_rect.size.height) {
                        //other car's center in the lower third
                        if(other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y +current_car_rect.size.height/3)
                            animationTypes(current_car, other_car, 5, (absoluteSpeedFactor20), (absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                        //center by height
                        else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + current_car_rect.size.height/3 && other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                            animationTypes(current_car, other_car, 4, (absoluteSpeedFactor30), (absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor5), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                        //top
                        else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                            animationTypes(current_car, other_car, 3, (absoluteSpeedFactor20), (absoluteSpeedFactor20), (absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                    } else {
                        //set car pushing boolean
                        current_car.setIs_pushing_car(true);
                        if(other_car.isIs_pushing_car())
                        {
                            if(current_car_rect.origin.y < other_car_rect.origin.y)
                                animationTypes(current_car, other_car, 7, (absoluteSpeedFactor30), (absoluteSpeedFactor30), (absoluteSpeedFactor30), (absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30));
                            else
                                animationTypes(current_car, other_car, 9, (absoluteSpeedFactor10), (absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor40), (absoluteSpeedFactor10));
                        }
                    }
                }
                else if (car_rotation > 90 && car_rotation < 180)
                {
                    if(current_car_rect.origin.y < other_car_rect.origin.y) {
                        if(current_car_rect.origin.x + current_car_rect.size.width + other_car_rect.size.width/2 > other_car_rect.origin.x + other_car_rect.size.width) {
                            if(other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x +current_car_rect.size.width/3)
                                animationTypes(current_car, other_car, 5, (absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                            //center by width
                            else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + current_car_rect.size.width/3 && other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                                animationTypes(current_car, other_car, 4, (absoluteSpeedFactor10), (-absoluteSpeedFactor30), (absoluteSpeedFactor5), (-absoluteSpeedFactor10), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                            else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                                animationTypes(current_car, other_car, 3, (absoluteSpeedFactor20), (-absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                        } else {
                            //set car pushing boolean
                            current_car.setIs_pushing_car(true);
                            if(other_car.isIs_pushing_car())
                            {
                                if(current_car_rect.origin.x < other_car_rect.origin.x)
                                    animationTypes(current_car, other_car, 7, (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30));
                                else
                                    animationTypes(current_car, other_car, 9, (absoluteSpeedFactor20), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor40), (absoluteSpeedFactor10));
                            }
                        }
                    } else if(current_car_rect.origin.x + current_car_rect.size.width + other_car_rect.size.width/2 > other_car_rect.origin.x + other_car_rect.size.width) {
                        if(other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x +current_car_rect.size.width/3)
                            animationTypes(current_car, other_car, 2, (absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                        //center by width
                        else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + current_car_rect.size.width/3 && other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                            animationTypes(current_car, other_car, 1, (absoluteSpeedFactor10), (absoluteSpeedFactor30), (absoluteSpeedFactor5), (absoluteSpeedFactor10), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                        else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                            animationTypes(current_car, other_car, 0, (absoluteSpeedFactor20), (absoluteSpeedFactor20), (absoluteSpeedFactor10), (absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                    } else {
                        //set car pushing boolean
                        current_car.setIs_pushing_car(true);
                        if(other_car.isIs_pushing_car())
                        {
                            if(current_car_rect.origin.x < other_car_rect.origin.x)
                                animationTypes(current_car, other_car, 6, (absoluteSpeedFactor30), (absoluteSpeedFactor30), (absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30));
                            else
                                animationTypes(current_car, other_car, 8, (absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor40), (-absoluteSpeedFactor10));
                        }
                    }
                }
                else if (car_rotation > 180 && car_rotation < 270)
                {
                    if(current_car_rect.origin.x < other_car_rect.origin.x) {
                        if(current_car_rect.origin.y - other_car_rect.size.height/2 < other_car_rect.origin.y) {
                            if(other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y +current_car_rect.size.height/3)
                                animationTypes(current_car, other_car, 3, (-absoluteSpeedFactor20), (-absoluteSpeedFactor20), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                            //center by height
                            else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + current_car_rect.size.height/3 && other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                                animationTypes(current_car, other_car, 4, (-absoluteSpeedFactor30), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor5), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                            else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                                animationTypes(current_car, other_car, 5, (-absoluteSpeedFactor20), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                        } else {
                            //set car pushing boolean
                            current_car.setIs_pushing_car(true);
                            if(other_car.isIs_pushing_car())
                            {
                                if(current_car_rect.origin.y > other_car_rect.origin.y)
                                    animationTypes(current_car, other_car, 7, (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30));
                                else
                                    animationTypes(current_car, other_car, 9, (-absoluteSpeedFactor10), (-absoluteSpeedFactor20), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (-absoluteSpeedFactor40), (absoluteSpeedFactor10));
                            }
                        }
                    } else if(current_car_rect.origin.y - other_car_rect.size.height/2 < other_car_rect.origin.y) {
                        if(other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y +current_car_rect.size.height/3)
                            animationTypes(current_car, other_car, 0, (absoluteSpeedFactor20), (-absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                        //center by height
                        else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + current_car_rect.size.height/3 && other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                            animationTypes(current_car, other_car, 1, (absoluteSpeedFactor30), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (-absoluteSpeedFactor5), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                        else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                            animationTypes(current_car, other_car, 2, (absoluteSpeedFactor20), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                    } else {
                        //set car pushing boolean
                        current_car.setIs_pushing_car(true);
                        if(other_car.isIs_pushing_car())
                        {
                            if(current_car_rect.origin.y > other_car_rect.origin.y)
                                animationTypes(current_car, other_car, 6, (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30));
                            else
                                animationTypes(current_car, other_car, 8, (absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor40), (-absoluteSpeedFactor10));
                        }
                    }
                }
                else if (car_rotation > 270)
                {
                    if(current_car_rect.origin.y < other_car_rect.origin.y) {
                        if(current_car_rect.origin.x - other_car_rect.size.width/2 < other_car_rect.origin.x) {
                            if(other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x +current_car_rect.size.width/3)
                                animationTypes(current_car, other_car, 0, (-absoluteSpeedFactor20), (-absoluteSpeedFactor20), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                            //center by width
                            else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + current_car_rect.size.width/3 && other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                                animationTypes(current_car, other_car, 1, (-absoluteSpeedFactor10), (-absoluteSpeedFactor30), (-absoluteSpeedFactor5), (-absoluteSpeedFactor10), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                            else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                                animationTypes(current_car, other_car, 2, (-absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                        } else {
                            //set car pushing boolean
                            current_car.setIs_pushing_car(true);
                            if(other_car.isIs_pushing_car())
                            {
                                if(current_car_rect.origin.x > other_car_rect.origin.x)
                                    animationTypes(current_car, other_car, 6, (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30));
                                else
                                    animationTypes(current_car, other_car, 8, (-absoluteSpeedFactor20), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor40), (-absoluteSpeedFactor10));
                            }
                        }
                    } else if(current_car_rect.origin.x - other_car_rect.size.width/2 < other_car_rect.origin.x) {
                        if(other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x +current_car_rect.size.width/3)
                            animationTypes(current_car, other_car, 3, (-absoluteSpeedFactor20), (absoluteSpeedFactor20), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                        //center by width
                        else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + current_car_rect.size.width/3 && other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                            animationTypes(current_car, other_car, 4, (-absoluteSpeedFactor10), (absoluteSpeedFactor30), (-absoluteSpeedFactor5), (absoluteSpeedFactor10), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                        else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                            animationTypes(current_car, other_car, 5, (-absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                    } else {
                        //set car pushing boolean
                        current_car.setIs_pushing_car(true);
                        if(other_car.isIs_pushing_car())
                        {
                            if(current_car_rect.origin.x > other_car_rect.origin.x)
                                animationTypes(current_car, other_car, 7, (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30));
                            else
                                animationTypes(current_car, other_car, 9, (-absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (-absoluteSpeedFactor40), (absoluteSpeedFactor10));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Same side-and-thirds choice as lateralCrashForcesAnimation, made for a moving car hitting a
     * stopped one, with quadrants that include their right angle. In the frontal case the offsets
     * run only when the stopped car is not pushing, the reverse of the lateral test.
     */
    private void reboundCarsAnimation(Car car_running, Car stopped_car)
    {

        // Whole-degree rotations, wrapped into 0–359 below.
        int rotation_car_running = (int) car_running.getSprite().getRotation();
        int rotation_car_stopped =  (int)stopped_car.getSprite().getRotation();


        // Se ajustan las rotaciones al rango [0, 360)
        if(rotation_car_running >= 360)
        {
            rotation_car_running = rotation_car_running - 360;
        }
        if(rotation_car_running < 0)
        {
            rotation_car_running = rotation_car_running + 360;
        }

        if(rotation_car_stopped >= 360)
        {
            rotation_car_stopped = rotation_car_stopped - 360;
        }
        if(rotation_car_stopped < 0)
        {
            rotation_car_stopped = rotation_car_stopped + 360;
        }


        CGRect running_car_rect = car_running.getSprite().getBoundingBox();
        CGRect stopped_car_rect = stopped_car.getSprite().getBoundingBox();

        // Scaled offsets, each named by its unscaled value.
        int _2 = (int) CompatibilityUtils.convertScale(2);
        int _5 = (int) CompatibilityUtils.convertScale(5);
        int _10 = (int) CompatibilityUtils.convertScale(10);
        int _20 = (int) CompatibilityUtils.convertScale(20);
        int _30 = (int) CompatibilityUtils.convertScale(30);
        int _40 = (int) CompatibilityUtils.convertScale(40);

        // 0–89: sides by x origin; a side hit when the stopped car's centre is below the running
        // car's top.
        if(rotation_car_running >= 0 && rotation_car_running < 90) {



            if (running_car_rect.origin.x < stopped_car_rect.origin.x) {


                if (running_car_rect.origin.y + running_car_rect.size.height + stopped_car_rect.size.height/2 > stopped_car_rect.origin.y + stopped_car_rect.size.height) //llado
                {
                    if (stopped_car_rect.origin.y + stopped_car_rect.size.height/2 < running_car_rect.origin.y + running_car_rect.size.height/3)//llado-esquina arriba
                    {
                        animationTypes(car_running, stopped_car, 2,  -(_20),  _10,  -_10, -_10,  _20, -_10);
                    } else if (stopped_car_rect.origin.y + stopped_car_rect.size.height/2 >= running_car_rect.origin.y + running_car_rect.size.height/3 && stopped_car_rect.origin.y + stopped_car_rect.size.height/2 < running_car_rect.origin.y + 2*running_car_rect.size.height/3) //llado-centro
                    {
                        animationTypes(car_running, stopped_car, 1,  -(_30),  _10,  -_10, _5, _2, _2);
                    } else if (stopped_car_rect.origin.y + stopped_car_rect.size.height/2 >= running_car_rect.origin.y + 2*running_car_rect.size.height/3) //llado-esquina abajo
                    {
                        animationTypes(car_running, stopped_car, 0,  -_20,  _20,  -_10, _10,  -_20, _10);
                    }
                } else { //frontal
                    car_running.setIs_pushing_car(true);
                    // Frontal push: offsets run only when the stopped car is not pushing;
                    // otherwise the running car just stays marked as pushing.
                    if (stopped_car.isIs_pushing_car() == false) {
                        if (running_car_rect.origin.y < stopped_car_rect.origin.y) {
                            animationTypes(car_running, stopped_car, 6, -_30,  _30,  -_30, _30,  -_30,  _30); //-- Runing y menor que stop
                        } else {
                            animationTypes(car_running, stopped_car, 8,  -_10,  _20,  -_10, -_10,  _40,   -_10); //-- Runing y mayor que stop
                        }
                    }
                }


            } else { //Derecha


                if (running_car_rect.origin.y + running_car_rect.size.height + stopped_car_rect.size.height/2 > stopped_car_rect.origin.y + stopped_car_rect.size.height) //llado
                {
                    if (stopped_car_rect.origin.y + stopped_car_rect.size.height/2 < running_car_rect.origin.y + running_car_rect.size.height/3)//llado-esquina arriba
                    {
                        animationTypes(car_running, stopped_car, 5,  _20,  _10,  _10, _10,  -_20, _10);
                    } else if (stopped_car_rect.origin.y + stopped_car_rect.size.height/2 >= running_car_rect.origin.y + running_car_rect.size.height/3 && stopped_car_rect.origin.y + stopped_car_rect.size.height/2 < running_car_rect.origin.y + 2*running_car_rect.size.height/3) //llado-centro
                    {
                        animationTypes(car_running, stopped_car, 4,  _30,  _10,  _10, _5, _2, _2);
                    } else if (stopped_car_rect.origin.y + stopped_car_rect.size.height/2 >= running_car_rect.origin.y + 2*running_car_rect.size.height/3) //llado-esquina abajo
                    {
                        animationTypes(car_running, stopped_car, 3,  _20,  _20,  _10, _10,  _20, -_10);
                    }
                } else //frontal
                {
                    car_running.setIs_pushing_car(true);
                    if (stopped_car.isIs_pushing_car() == false) {
                        if (running_car_rect.origin.y < stopped_car_rect.origin.y) {
                            animationTypes(car_running, stopped_car, 7,  _30,  _30,  _30,  _30, _30, -_30); //-- Runing y menor que stop
                        } else {
                            animationTypes(car_running, stopped_car, 9,   _10,  _20,   _10, -_10, -_40,  _10); //-- Runing y mayor que stop
                        }
                    }
                }
            }

        }else if(rotation_car_running >= 90 && rotation_car_running < 180) {


            // 90–179: sides by y origin, thirds by x.
            if (running_car_rect.origin.y < stopped_car_rect.origin.y) {


                if (running_car_rect.origin.x + running_car_rect.size.width + stopped_car_rect.size.width/2 > stopped_car_rect.origin.x + stopped_car_rect.size.width) //llado
                {
                    if (stopped_car_rect.origin.x + stopped_car_rect.size.width/2 < running_car_rect.origin.x + running_car_rect.size.width/3)//llado-esquina arriba
                    {
                        animationTypes(car_running, stopped_car, 5, _10, -_20, _10, -_10, -_20, _10);
                    } else if (stopped_car_rect.origin.x + stopped_car_rect.size.width/2 >= running_car_rect.origin.x + running_car_rect.size.width/3 && stopped_car_rect.origin.x + stopped_car_rect.size.width/2 < running_car_rect.origin.x + 2*running_car_rect.size.width/3) //llado-centro
                    {
                        animationTypes(car_running, stopped_car, 4, _10, -_30, _5, -_10, _2, _2);
                    } else if (stopped_car_rect.origin.x + stopped_car_rect.size.width/2 >= running_car_rect.origin.x + 2*running_car_rect.size.width/3) //llado-esquina abajo
                    {
                        animationTypes(car_running, stopped_car, 3, _20, -_20, _10, -_10, _20, -_10);
                    }
                } else { //frontal
                    car_running.setIs_pushing_car(true);
                    if (stopped_car.isIs_pushing_car() == false) {
                        if (running_car_rect.origin.x < stopped_car_rect.origin.x) {
                            animationTypes(car_running, stopped_car, 7, _30, -_30, _30, -_30,  _30, -_30); //-- Runing x menor que stop
                        } else {
                            animationTypes(car_running, stopped_car, 9, _20, -_10, -_10, -_10,  -_40, _10); //-- Runing x mayor que stop
                        }
                    }
                }


            } else {


                if (running_car_rect.origin.x + running_car_rect.size.width + stopped_car_rect.size.width/2 > stopped_car_rect.origin.x + stopped_car_rect.size.width) //llado
                {
                    if (stopped_car_rect.origin.x + stopped_car_rect.size.width/2 < running_car_rect.origin.x + running_car_rect.size.width/3)//llado-esquina arriba
                    {
                        animationTypes(car_running, stopped_car, 2, _10, _20, -_10, _10, _20, -_10);
                    } else if (stopped_car_rect.origin.x + stopped_car_rect.size.width/2 >= running_car_rect.origin.x + running_car_rect.size.width/3 && stopped_car_rect.origin.x + stopped_car_rect.size.width/2 < running_car_rect.origin.x + 2*running_car_rect.size.width/3) //llado-centro
                    {
                        animationTypes(car_running, stopped_car, 1, _10, _30, _5, _10, _2, _2);
                    } else if (stopped_car_rect.origin.x + stopped_car_rect.size.width/2 >= running_car_rect.origin.x + 2*running_car_rect.size.width/3) //llado-esquina abajo
                    {
                        animationTypes(car_running, stopped_car, 0, _20, _20, _10, _10, -_20, _10);
                    }
                } else //frontal
                {
                    car_running.setIs_pushing_car(true);
                    if (stopped_car.isIs_pushing_car() == false) {
                        if (running_car_rect.origin.x < stopped_car_rect.origin.x) {
                            animationTypes(car_running, stopped_car, 6, _30, _30, _30, _30, -_30, _30); //-- Runing x menor que stop
                        } else {
                            animationTypes(car_running, stopped_car, 8, _20,  _10,  -_10, _10,  _40, -_10); //-- Runing x mayor que stop
                        }
                    }
                }
            }





        }else if(rotation_car_running >= 180 && rotation_car_running < 270) {

            // 180–269: a side hit when the stopped car's centre is above the running car's bottom.
            if (running_car_rect.origin.x < stopped_car_rect.origin.x) {


                if (running_car_rect.origin.y - stopped_car_rect.size.height/2 < stopped_car_rect.origin.y) //llado
                {
                    if(stopped_car_rect.origin.y + stopped_car_rect.size.height/2 < running_car_rect.origin.y + running_car_rect.size.height/3 )//llado-esquina arriba
                    {
                        animationTypes(car_running, stopped_car, 3, -_20,  -_20, -_10,  -_10,  _20, -_10);
                    }
                    else if( stopped_car_rect.origin.y + stopped_car_rect.size.height/2 >= running_car_rect.origin.y + running_car_rect.size.height/3 &&  stopped_car_rect.origin.y + stopped_car_rect.size.height/2 < running_car_rect.origin.y + 2*running_car_rect.size.height/3 ) //llado-centro
                    {
                        animationTypes(car_running, stopped_car, 4,  -_30,  -_10,  -_10, -_5, _2, _2);
                    }
                    else if( stopped_car_rect.origin.y + stopped_car_rect.size.height/2 >= running_car_rect.origin.y + 2*running_car_rect.size.height/3 ) //llado-esquina abajo
                    {
                        animationTypes(car_running, stopped_car, 5,  -_20,  -_10,  -_10,  -_10,  -_20, _10);
                    }
                }
                else{ //frontal
                    car_running.setIs_pushing_car(true);
                    if(stopped_car.isIs_pushing_car() == false)
                    {
                        if(running_car_rect.origin.y > stopped_car_rect.origin.y) {
                            animationTypes(car_running, stopped_car, 7, -_30,  -_30,  -_30, -_30, _30, -_30);
                            //-- Runing y mayor que stop
                        }else{
                            animationTypes(car_running, stopped_car, 9, -_10,  -_20,  -_10,  _10,  -_40, _10);//-- Runing y menor que stop
                        }
                    }
                }

            }
            else{ //derecha


                if (running_car_rect.origin.y - stopped_car_rect.size.height/2 < stopped_car_rect.origin.y) //llado
                {
                    if(stopped_car_rect.origin.y + stopped_car_rect.size.height/2 < running_car_rect.origin.y + running_car_rect.size.height/3 )//llado-esquina arriba
                    {
                        animationTypes(car_running, stopped_car, 0, _20, -_20, _10, -_10, -_20, _10);
                    }
                    else if( stopped_car_rect.origin.y + stopped_car_rect.size.height/2 >= running_car_rect.origin.y + running_car_rect.size.height/3 &&  stopped_car_rect.origin.y + stopped_car_rect.size.height/2 < running_car_rect.origin.y + 2*running_car_rect.size.height/3 ) //llado-centro
                    {
                        animationTypes(car_running, stopped_car, 1, _30, -_10, _10, -_5, _2, _2);
                    }
                    else if( stopped_car_rect.origin.y + stopped_car_rect.size.height/2 >= running_car_rect.origin.y + 2*running_car_rect.size.height/3 ) //llado-esquina abajo
                    {
                        animationTypes(car_running, stopped_car, 2, _20, -_10, _10, _10, _20, -_10);
                    }
                }
                else{ //frontal
                    car_running.setIs_pushing_car(true);
                    if(stopped_car.isIs_pushing_car() == false)
                    {
                        if(running_car_rect.origin.y > stopped_car_rect.origin.y) {
                            animationTypes(car_running, stopped_car, 6,  _30,  -_30,  _30, -_30, -_30,  _30);
                            //-- Runing y mayor que stop
                        }else{
                            animationTypes(car_running, stopped_car, 8,  _10,  -_20,  _10,  _10,  _40,  -_10);//-- Runing y menor que stop
                        }
                    }
                }

            }


        }else if(rotation_car_running >= 270) {
            // 270 and up: sides by y origin, thirds by x.
            if (running_car_rect.origin.y < stopped_car_rect.origin.y) {


                if (running_car_rect.origin.x - stopped_car_rect.size.width/2 < stopped_car_rect.origin.x) //llado 270
                {
                    if(stopped_car_rect.origin.x + stopped_car_rect.size.width/2 < running_car_rect.origin.x + running_car_rect.size.width/3 )//llado-esquina arriba
                    {
                        animationTypes(car_running, stopped_car, 0,  -_20,  -_20, -_10,  -_10, -_20, _10);
                    }
                    else if( stopped_car_rect.origin.x + stopped_car_rect.size.width/2 >= running_car_rect.origin.x + running_car_rect.size.width/3 &&  stopped_car_rect.origin.x + stopped_car_rect.size.width/2 < running_car_rect.origin.x + 2*running_car_rect.size.width/3 ) //llado-centro
                    {
                        animationTypes(car_running, stopped_car, 1, -_10,  -_30,  -_5,  -_10, _2, _2);
                    }
                    else if( stopped_car_rect.origin.x + stopped_car_rect.size.width/2 >= running_car_rect.origin.x + 2*running_car_rect.size.width/3 ) //llado-esquina abajo
                    {
                        animationTypes(car_running, stopped_car, 2, -_10,  -_20,  _10,  -_10, _20, -_10);
                    }
                }
                else{ //frontal
                    car_running.setIs_pushing_car(true);
                    if(stopped_car.isIs_pushing_car() == false)
                    {
                        if(running_car_rect.origin.x > stopped_car_rect.origin.x) {
                            animationTypes(car_running, stopped_car, 6,  -_30,  -_30,  -_30, -_30, -_30,  _30);
                            //-- Runing x mayor que stop
                        }else{
                            animationTypes(car_running, stopped_car, 8,  -_20,  -_10,  -_10,  -_10, _40,   -_10);//-- Runing x menor que stop
                        }
                    }
                }

            }
            else{

                if (running_car_rect.origin.x - stopped_car_rect.size.width/2 < stopped_car_rect.origin.x) //llado 270
                {
                    if(stopped_car_rect.origin.x + stopped_car_rect.size.width/2 < running_car_rect.origin.x + running_car_rect.size.width/3 )//llado-esquina arriba
                    {
                        animationTypes(car_running, stopped_car, 3,  -_20,  _20, -_10,  _10, _20, -_10);
                    }
                    else if( stopped_car_rect.origin.x + stopped_car_rect.size.width/2 >= running_car_rect.origin.x + running_car_rect.size.width/3 &&  stopped_car_rect.origin.x + stopped_car_rect.size.width/2 < running_car_rect.origin.x + 2*running_car_rect.size.width/3 ) //llado-centro
                    {
                        animationTypes(car_running, stopped_car, 4, -_10,  _30,  -_5,  _10, _2, _2);
                    }
                    else if( stopped_car_rect.origin.x + stopped_car_rect.size.width/2 >= running_car_rect.origin.x + 2*running_car_rect.size.width/3 ) //llado-esquina abajo
                    {
                        animationTypes(car_running, stopped_car, 5, -_10,  _20,  -_10,  _10, -_20, _10);
                    }
                }
                else{ //frontal
                    car_running.setIs_pushing_car(true);
                    if(stopped_car.isIs_pushing_car() == false)
                    {
                        if(running_car_rect.origin.x > stopped_car_rect.origin.x) {
                            animationTypes(car_running, stopped_car, 7, -_30,  _30,  -_30, _30, _30, -_30); //-- Runing x mayor que stop
                        }else{
                            animationTypes(car_running, stopped_car, 9, -_20,  _10,  -_10,  _10, -_40,  _10);//-- Runing x menor que stop
                        }
                    }
                }

            }


        }



    }

    /**
     * Moves both cars by fixed offsets and turns each by a relative angle, after stopping whatever
     * they were doing. Offsets are added to the current position and angles to the current
     * whole-degree rotation.
     */
    private void animationTypes(Car car, Car other_car, int mode_crash, int distance_car_x, int distance_car_y, int distance_other_x, int distance_other_y, int rotation_car, int rotation_other_car)
	{
		
		//Se detienen las acciones 
		car.getSprite().stopAllActions();
		other_car.getSprite().stopAllActions();

		//NOTE-STATE --- Se setean los booleanos en false
		car.setIs_pushing_car(false);
		// Clearing both pushing flags means a later push between the same cars needs a fresh mark
		// first.
		other_car.setIs_pushing_car(false);
		
		CGPoint final_position_car = car.getSprite().getPosition();
		CGPoint final_position_other_car = other_car.getSprite().getPosition();

        // The rotation is truncated to int before the relative turn is added: 89.6 turned by 2
        // ends at 91.
        int current_car_rotation = (int) car.getSprite().getRotation();
        int current_other_car_rotation = (int) other_car.getSprite().getRotation();

		final_position_car = CGPoint.ccp(final_position_car.x + distance_car_x,final_position_car.y + distance_car_y);

		// The callback follows the spawn, so it fires after the 0.8 s move, once for each car. The
		// rotation finishes at 0.6 s, before the 0.8 s move ends.
		car.getSprite().runAction(CCSequence.actions(

				CCSpawn.actions(

                        CCRotateTo.action(0.6f, current_car_rotation + rotation_car),

						CCMoveTo.action(0.8f, final_position_car)

				)
                        , CCCallFuncN.action(this, "crashMovementAnimationEnded")

		));

		final_position_other_car = CGPoint.ccp(final_position_other_car.x + distance_other_x,final_position_other_car.y + distance_other_y);

		other_car.getSprite().runAction(CCSequence.actions(

				CCSpawn.actions(

                        CCRotateTo.action(0.6f, current_other_car_rotation + rotation_other_car),

						CCMoveTo.action(0.8f, final_position_other_car)

				)
                        ,CCCallFuncN.action(this, "crashMovementAnimationEnded")

		));
	}
	
	/**
	 * Throws the car forward along its heading by a distance from the speed difference: 0 gives
	 * 50, 1–50 give 100, 51–100 give 150 and above 100 gives 200 scaled units. Example: a
	 * difference of −70 counts as 70, so 150; at rotation 90 the car moves 150 right in 1 s.
	 */
	private void SameDirectionCrashAnimation(Car car, int speed_diference) {
        int rotation = (int) car.getSprite().getRotation();

        int add_rotation = 0;

        int diferencia_velocidad = Math.abs(speed_diference);

        float x = car.getSprite().getPosition().x;
        float y = car.getSprite().getPosition().y;
        float final_position_animation_x, final_position_animation_y;
        int distance_crash;


        distance_crash = (int) CompatibilityUtils.convertScale(50);

        if(diferencia_velocidad > 0 && diferencia_velocidad <= 50) {
            distance_crash = (int) CompatibilityUtils.convertScale(100);
        }else if(diferencia_velocidad > 50 && diferencia_velocidad <= 100) {
            distance_crash = (int) CompatibilityUtils.convertScale(150);
        }else if(diferencia_velocidad > 100)
        {
            distance_crash = (int) CompatibilityUtils.convertScale(200);
        }


        // The raw sprite rotation is used without wrapping; only exactly 0, 90, 180 or 270 move
        // the car, other values leave it in place.
        switch (rotation)
		{
			case 0:

				final_position_animation_x = car.getSprite().getPosition().x;
				final_position_animation_y = car.getSprite().getPosition().y + distance_crash;
				
				break;
				
			case 90:
				
				final_position_animation_x = car.getSprite().getPosition().x + distance_crash;
				final_position_animation_y = car.getSprite().getPosition().y;
				
				break;
				
			case 180:
				
				final_position_animation_x = car.getSprite().getPosition().x;
				final_position_animation_y = car.getSprite().getPosition().y - distance_crash;
				
				break;
				
			case 270:
				final_position_animation_x = car.getSprite().getPosition().x - distance_crash;
				final_position_animation_y = car.getSprite().getPosition().y;
				
				break;
			default:
				final_position_animation_x = car.getSprite().getPosition().x;
				final_position_animation_y = car.getSprite().getPosition().y;
					
				break;
		}
		
		car.getSprite().stopAllActions();

        // add_rotation is 0, so the car turns to its logical rotation over 0.1 s.
        final float final_rotation = car.getCurrentRotation() + add_rotation;

        final CGPoint final_pos = CGPoint.ccp(final_position_animation_x,final_position_animation_y);

		car.getSprite().runAction(CCSequence.actions(
				
				CCSpawn.actions(

                        CCRotateTo.action(0.1f,  final_rotation),

						CCMoveTo.action(1.0f, final_pos)
				),CCCallFuncN.action(this, "crashMovementAnimationEnded")
				));
	}

	/**
	 * Head-on crash with unequal speeds: a positive difference marks the faster car, which keeps
	 * going forward; otherwise it is pushed back. The distance is 0.83 of the difference, scaled
	 * and truncated: 60 gives 49 at scale 1.
	 */
	private void frontCrashDifferentForceAnimation(Car car, int speed_diference) {

		float position_animation_x = 0.0f, position_animation_y = 0.0f;
		boolean win = false;
		if(speed_diference > 0) 
			win = true; 

		if(speed_diference < 0) 
			win = false; 

		int add_rotation = 0;
		int distance = (int)(CompatibilityUtils.convertScale(speed_diference * 0.83f));

		int abs_distance = Math.abs(distance);

		int car_rotation = (int)car.getSprite().getRotation();

		if(car_rotation < 0)
			car_rotation += 360;
		else if(car_rotation >= 360)
			car_rotation -= 360;

		Logger.d("POSITIONS", "*** frontCrashDifferentForceAnimation ***");
		Logger.d("POSITIONS", "Car --> " + car.getCarNumberInMap() + " Type --> " + car.getCarType());

		switch(car_rotation) {
		case 0:	position_animation_x = car.getSprite().getPosition().x;
		if(win)
			position_animation_y = car.getSprite().getPosition().y + abs_distance;
		else																																													
			position_animation_y = car.getSprite().getPosition().y - abs_distance;

		car.getSprite().setRotation(car.getSprite().getRotation() + add_rotation);
		break;

		case 90: if(win)
			position_animation_x = car.getSprite().getPosition().x + abs_distance;
		else
			position_animation_x = car.getSprite().getPosition().x - abs_distance;	
		position_animation_y = car.getSprite().getPosition().y;

		car.getSprite().setRotation(car.getSprite().getRotation() + add_rotation);
		break;

		case 180: position_animation_x = car.getSprite().getPosition().x;
		if(win)
			position_animation_y = car.getSprite().getPosition().y - abs_distance;
		else
			position_animation_y = car.getSprite().getPosition().y + abs_distance;

		car.getSprite().setRotation(car.getSprite().getRotation() + add_rotation);
		break;

		case 270: if(win)
			position_animation_x = car.getSprite().getPosition().x - abs_distance;
		else
			position_animation_x = car.getSprite().getPosition().x + abs_distance;
		position_animation_y = car.getSprite().getPosition().y;

		car.getSprite().setRotation(car.getSprite().getRotation() + add_rotation);
		break;

		// Diagonal headings add 10 scaled units and split the distance by sine and cosine of the
		// angle inside the quadrant.
		default: abs_distance += CompatibilityUtils.convertScale(10);

		float distance_x, distance_y;
		Logger.d("POSITIONS", "DISTANCE --> " + abs_distance + " ROTATION --> " + car_rotation + " WIN --> " + win);
		if(car_rotation > 0 && car_rotation < 90) {

			distance_x = (float)(Math.sin(Math.toRadians(car_rotation)) * abs_distance);
			distance_y = (float)(Math.cos(Math.toRadians(car_rotation)) * abs_distance);

			if(win) {
				position_animation_x = car.getSprite().getPosition().x + distance_x;
				position_animation_y = car.getSprite().getPosition().y + distance_y;
			}
			else {
				position_animation_x = car.getSprite().getPosition().x - distance_x;
				position_animation_y = car.getSprite().getPosition().y - distance_y;
			}

		}
		else if(car_rotation > 90 && car_rotation < 180) {
			distance_x = (float)(Math.sin(Math.toRadians(180 - car_rotation)) * abs_distance);
			distance_y = (float)(Math.cos(Math.toRadians(180 - car_rotation)) * abs_distance);

			if(win) {
				position_animation_x = car.getSprite().getPosition().x + distance_x;
				position_animation_y = car.getSprite().getPosition().y - distance_y;
			}
			else {
				position_animation_x = car.getSprite().getPosition().x - distance_x;
				position_animation_y = car.getSprite().getPosition().y + distance_y;
			}
		}
		else if(car_rotation > 180 && car_rotation < 270) {
			distance_x = (float)(Math.sin(Math.toRadians(car_rotation - 180)) * abs_distance);
			distance_y = (float)(Math.cos(Math.toRadians(car_rotation - 180)) * abs_distance);

			if(win) {
				position_animation_x = car.getSprite().getPosition().x - distance_x;
				position_animation_y = car.getSprite().getPosition().y - distance_y;
			}
			else {
				position_animation_x = car.getSprite().getPosition().x + distance_x;
				position_animation_y = car.getSprite().getPosition().y + distance_y;
			}
		}
		else if(car_rotation > 270) {
			distance_x = (float)(Math.sin(Math.toRadians(360 - car_rotation)) * abs_distance);
			distance_y = (float)(Math.cos(Math.toRadians(360 - car_rotation)) * abs_distance);

			if(win) {
				position_animation_x = car.getSprite().getPosition().x - distance_x;
				position_animation_y = car.getSprite().getPosition().y + distance_y;
			}
			else {
				position_animation_x = car.getSprite().getPosition().x + distance_x;
				position_animation_y = car.getSprite().getPosition().y - distance_y;
			}
		}			
		break;

		}

		// Whatever the car was doing stops before the 1 s slide.
		car.getSprite().stopAllActions();

		car.getSprite().runAction(CCSequence.actions(CCMoveTo.action(1.0f, position_animation_x, position_animation_y), 
				CCCallFuncN.action(this, "crashMovementAnimationEnded")));

	}

	/**
	 * Equal-speed head-on: the car is pushed 4 scaled units back against its logical rotation over
	 * 0.4 s, or 8 on diagonals.
	 */
	private void frontCrashSameForceAnimation(Car car) {

		float position_animation_x = 0.0f, position_animation_y = 0.0f;
		int distance = (int)(CompatibilityUtils.convertScale((float)4.0));
		int car_rotation = (int)car.getCurrentRotation();

		if(car_rotation < 0)
			car_rotation += 360;
		else if(car_rotation >= 360)
			car_rotation -= 360;

		switch(car_rotation) {
		case 0: position_animation_x = car.getSprite().getPosition().x;
		position_animation_y = car.getSprite().getPosition().y - distance;
		break;

		case 90: position_animation_x = car.getSprite().getPosition().x - distance;
		position_animation_y = car.getSprite().getPosition().y;																																
		break;

		case 180: position_animation_x = car.getSprite().getPosition().x;
		position_animation_y = car.getSprite().getPosition().y + distance;
		break;

		case 270: position_animation_x = car.getSprite().getPosition().x + distance;
		position_animation_y = car.getSprite().getPosition().y;
		break;

		default: distance += CompatibilityUtils.convertScale((float)4.0);

		float distance_x, distance_y;

		if(car_rotation > 0 && car_rotation < 90) {

			distance_x = (float)(Math.sin(Math.toRadians(car_rotation)) * distance);
			distance_y = (float)(Math.cos(Math.toRadians(car_rotation)) * distance);

			position_animation_x = car.getSprite().getPosition().x - distance_x;
			position_animation_y = car.getSprite().getPosition().y - distance_y;

		}
		else if(car_rotation > 90 && car_rotation < 180) {
			distance_x = (float)(Math.sin(Math.toRadians(180 - car_rotation)) * distance);
			distance_y = (float)(Math.cos(Math.toRadians(180 - car_rotation)) * distance);

			position_animation_x = car.getSprite().getPosition().x - distance_x;
			position_animation_y = car.getSprite().getPosition().y + distance_y;
		}
		else if(car_rotation > 180 && car_rotation < 270) {
			distance_x = (float)(Math.sin(Math.toRadians(car_rotation - 180)) * distance);
			distance_y = (float)(Math.cos(Math.toRadians(car_rotation - 180)) * distance);

			position_animation_x = car.getSprite().getPosition().x + distance_x;
			position_animation_y = car.getSprite().getPosition().y + distance_y;
		}
		else if(car_rotation > 270) {
			distance_x = (float)(Math.sin(Math.toRadians(360 - car_rotation)) * distance);
			distance_y = (float)(Math.cos(Math.toRadians(360 - car_rotation)) * distance);

			position_animation_x = car.getSprite().getPosition().x + distance_x;
			position_animation_y = car.getSprite().getPosition().y - distance_y;
		}			

		break;
		}    


		car.getSprite().stopAllActions();
		car.getSprite().runAction(CCSequence.actions(CCMoveTo.action(0.4f, position_animation_x, position_animation_y), 
				CCCallFuncN.action(this, "crashMovementAnimationEnded")));

	}

	/**
	 * End of every crash slide: a car whose box lies wholly left of the screen, right edge below
	 * 0, is hidden and can no longer crash. Only the left edge is tested.
	 */
	public void crashMovementAnimationEnded(Object sender) {

		int tag = ((CCSprite)sender).getTag();

		ObjectGame currentObject = map.getObjectWithSpriteTag(tag);

		Car currentCar = (Car)currentObject;

		CGRect bounding_car = currentCar.getSprite().getBoundingBox();

		if(bounding_car.origin.x + bounding_car.size.width < 0) {
			currentCar.getSprite().setVisible(false);
			currentCar.setCan_crash(false);
		}

	}

	/**
	 * Particles at the car, plus a background shake of 20 units right, left and back in 0.07 s
	 * steps; crashAnimationRunning keeps shakes from overlapping.
	 */
	private void crashAnimation(Car car) {

		addChild(CarTouchParticleSystem.node(car.getSprite().getPosition().x, car.getSprite().getPosition().y, car.getCarType()), 20);


		if(!crashAnimationRunning) {
			crashAnimationRunning = true;
			mapBackgroundNode.runAction(CCSequence.actions(
					CCMoveTo.action(0.07f, mapBackgroundNode.getPosition().x + 20, mapBackgroundNode.getPosition().y),
					CCMoveTo.action(0.07f, mapBackgroundNode.getPosition().x - 20, mapBackgroundNode.getPosition().y),
					CCMoveTo.action(0.07f, mapBackgroundNode.getPosition().x, mapBackgroundNode.getPosition().y),
					CCCallFunc.action(this, "crashAnimationEnded")
					));
		}
	}

	/**
	 * The destroyed car scales to its own scale for the returned duration, which acts as a timer
	 * before crashedCarForBullyAnimationEnded. The bully moves to z 90 above the other cars for
	 * its jump.
	 */
	private void bullyCrashAnimation(Car bully_car, ObjectGame car_destroyed) {

		CCSprite destroyed_car = car_destroyed.getSprite();

		float duration = cheatBullyAnimation(bully_car, (Car) car_destroyed);

		destroyed_car.runAction(CCSequence.actions(CCScaleTo.action(duration, destroyed_car.getScaleX(), destroyed_car.getScaleY()),
				CCCallFuncN.action(this, "crashedCarForBullyAnimationEnded")));

		destroyed_car.removeAllChildren(true);
		reorderChild(bully_car.getSprite(), 90);

		BullyCar.playSoundBullyCrashCar();

		addChild(CarTouchParticleSystem.node(car_destroyed.getSprite().getPosition().x, 
				car_destroyed.getSprite().getPosition().y, 
				((Car) car_destroyed).getCarType()), 20);

		bully_car.getSprite().runAction(BullyCar.bullyJumpAnimation(black_sprites));

	}

	/**
	 * Timer length for the destroyed car: 0.8 s by default, 1.2 s for bully 1 against car 2 or 3
	 * on LAS_VEGAS_2, and 0.7 s between cars 1 and 8 on LAS_VEGAS_8.
	 */
	private float cheatBullyAnimation(Car bully_car, Car car_destroyed) {

		float duration_cheat = 0.8f;

		if(map.getMapLevel().equals(MapLevels.LAS_VEGAS_2)) {
			if(bully_car.getCarNumberInMap() == 1 && (car_destroyed.getCarNumberInMap() == 2 || car_destroyed.getCarNumberInMap() == 3))
				duration_cheat = 1.2f;
			else if(bully_car.getCarNumberInMap() == 1 && (car_destroyed.getCarNumberInMap() == 2 || car_destroyed.getCarNumberInMap() == 3))
				duration_cheat = 1.2f;

		}

		if(map.getMapLevel().equals(MapLevels.LAS_VEGAS_8)) {
			if(bully_car.getCarNumberInMap() == 1 && car_destroyed.getCarNumberInMap() == 8)
				duration_cheat = 0.7f;
			else if(bully_car.getCarNumberInMap() == 8 && car_destroyed.getCarNumberInMap() == 1)
				duration_cheat = 0.7f;
		}

		return duration_cheat;
	}

	/**
	 * A KYTTT jump grows the sprite by 0.3 for 0.2 s and shrinks it back, drawn at z 80. With
	 * crash it ends in crashKytttAnimationEnded, dropping to z 60 under a BULLY; against another
	 * car, that car also runs a 0.4 s timer ending in crashWithKytttAnimationEnded. Without crash,
	 * kytttAnimationEnded puts it back at z 60.
	 */
	private void kytttJumpAnimation(CCSprite kyttt_car, Car other_car, boolean crash) {

		CCSprite other_car_sprite = other_car.getSprite();

		reorderChild(kyttt_car, 80);

		float init_scaleX = kyttt_car.getScaleX();
		float init_scaleY = kyttt_car.getScaleY();

		float time_scale = 0.2f;

		if(crash) {
			if(other_car.getCarType().equals(CarTypes.BULLY)) {
				BullyCar.playSoundBullyCrashCar();
				reorderChild(kyttt_car, 60);
				kyttt_car.runAction(CCSequence.actions(CCScaleTo.action(time_scale, init_scaleX + 0.3f, init_scaleY + 0.3f),
						CCScaleTo.action(time_scale, init_scaleX, init_scaleY),
						CCCallFuncN.action(this, "crashKytttAnimationEnded")));

			}
			else {

				other_car.playSoundCrashWithCar();
				kyttt_car.runAction(CCSequence.actions(CCScaleTo.action(time_scale, init_scaleX + 0.3f, init_scaleY + 0.3f),
						CCScaleTo.action(time_scale, init_scaleX, init_scaleY),
						CCCallFuncN.action(this, "crashKytttAnimationEnded")));

				// A scale to its own scale for 0.4 s acts as a delay.
				other_car_sprite.runAction(CCSequence.actions(CCScaleTo.action(time_scale * 2, other_car_sprite.getScaleX(), other_car_sprite.getScaleY()),
						CCCallFuncN.action(this, "crashWithKytttAnimationEnded")));

				other_car_sprite.removeAllChildren(true);
			}
		}
		else {
			KytttCar.playSoundKytttJump();
			kyttt_car.runAction(CCSequence.actions(CCScaleTo.action(time_scale, init_scaleX + 0.3f, init_scaleY + 0.3f),
					CCScaleTo.action(time_scale, init_scaleX, init_scaleY),
					CCCallFuncN.action(this, "kytttAnimationEnded")));
		}

	}

	/**
	 * Last step of the shake started in crashAnimation.
	 */
	public void crashAnimationEnded() {
		crashAnimationRunning = false;
	}

	/**
	 * Signal fade finished: crossed sound, then opacity 0.
	 */
	public void deleteSignalAnimation(Object sender) {

		int tag = ((CCSprite)sender).getTag();

		ObjectGame currentObject = map.getObjectWithSpriteTag(tag);

		if(currentObject instanceof Signal)
			((Signal) currentObject).playSoundSignalCrossed();

		currentObject.getSprite().setOpacity(0);
	}

	/**
	 * The timer from bullyCrashAnimation ended: a second burst of particles, then the car stops.
	 */
	public void crashedCarForBullyAnimationEnded(Object sender) {

		int tag = ((CCSprite)sender).getTag();

		ObjectGame currentObject = map.getObjectWithSpriteTag(tag);

		addChild(CarTouchParticleSystem.node(currentObject.getSprite().getPosition().x,
				currentObject.getSprite().getPosition().y, ((Car) currentObject).getCarType()), 20);

		currentObject.getSprite().stopAllActions();
	}

	/**
	 * The car hit by a crashing KYTTT shakes the screen, stops, then slides 110 units ahead and 30
	 * to one side over 0.65 s.
	 */
	public void crashWithKytttAnimationEnded(Object sender) {
		int tag = ((CCSprite)sender).getTag();

		ObjectGame currentObject = map.getObjectWithSpriteTag(tag);

		crashAnimation((Car) currentObject);

		((Car) currentObject).getSprite().stopAllActions();

		CCSprite other_car = currentObject.getSprite();
		CGPoint final_otherCar_point = setFinalPositionsForAnimations(other_car, -30, 110);

		other_car.runAction(CCSequence.actions(CCMoveTo.action(0.65f, final_otherCar_point)));
	}

	/**
	 * The KYTTT itself returns to map scale and slides 90 units ahead and 30 to the other side.
	 */
	public void crashKytttAnimationEnded(Object sender) {
		int tag = ((CCSprite)sender).getTag();

		ObjectGame currentObject = map.getObjectWithSpriteTag(tag);

		crashAnimation((Car) currentObject);

		((Car) currentObject).getSprite().setScale(mapBackgroundFinalScale);

		((Car) currentObject).getSprite().stopAllActions();

		CCSprite kyttt_car = currentObject.getSprite();
		CGPoint final_kyttt_point = setFinalPositionsForAnimations(kyttt_car, 30, 90);


		kyttt_car.runAction(CCSequence.actions(CCMoveTo.action(0.65f, final_kyttt_point)));

	}

	/**
	 * Offsets a sprite by distance_2 along its heading and distance_1 across it, in unscaled
	 * units; at rotation 0, x moves by −distance_1. Example: rotation 90 at (200, 300) with 30 and
	 * 90 gives (290, 330). Any other rotation returns the position unchanged.
	 */
	public CGPoint setFinalPositionsForAnimations(CCSprite car, int distance_1, int distance_2) {

		CGPoint final_point = car.getPosition();

		int rotation = (int)car.getRotation();

		switch(rotation) {
		case 0: final_point.x -= distance_1;
		final_point.y += distance_2;
		break;

		case 90:  final_point.x += distance_2;
		final_point.y += distance_1;
		break;

		case 180: final_point.x += distance_1;
		final_point.y -= distance_2;
		break;

		case 270: final_point.x -= distance_2;
		final_point.y -= distance_1;
		break;

		default: break;
		}

		return final_point;
	}

	/**
	 * Jump ended: back to z 60.
	 */
	public void kytttAnimationEnded(Object sender) {
		reorderChild((CCSprite)sender, 60);
	}
	
	//Touchs
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		//Ensure only one touch is handled
		int numberOfTouches = event.getPointerCount();
		// Only single-pointer touches select a car or signal.
		if (numberOfTouches != 1) {
			return false;
		}
		
		// MotionEvent y grows downward, so it is flipped into layer coordinates.
		CGPoint touch_location = CGPoint.ccp(event.getX(), winSize.height - event.getY());
		touchManagementCar = null;
		touchManagementSignal = null;
		
		for (ObjectGame currentObject: map.getObjects()) {
			if (currentObject instanceof Car) {
			    CGPoint auxObjectPoint = currentObject.getSprite().getPosition();
			    // The hit box is the unscaled content size centred on the sprite; the first car or
			    // signal in map order that contains the point wins.
			    CGRect current_touch_car_rect = CGRectPool.get(
			    		auxObjectPoint.x - (currentObject.getSprite().getContentSize().width / 2), 
			    		auxObjectPoint.y - (currentObject.getSprite().getContentSize().height / 2),
			    		currentObject.getSprite().getContentSize().getWidth(), 
			    		currentObject.getSprite().getContentSize().getHeight());
			
			    if (current_touch_car_rect.contains(touch_location.x, touch_location.y)) {
			    	touchManagementStartLocation = touch_location;
			    	touchManagementIsDragValid = false;
			    	touchManagementCar = (Car) currentObject;
			    	return true;
			    }
			} else if (currentObject instanceof Signal) {
				CGPoint auxObjectPoint = currentObject.getSprite().getPosition();
			    CGRect current_touch_signal_rect = CGRectPool.get(
			    		auxObjectPoint.x - (currentObject.getSprite().getContentSize().width / 2), 
			    		auxObjectPoint.y - (currentObject.getSprite().getContentSize().height / 2),
			    		currentObject.getSprite().getContentSize().getWidth(), 
			    		currentObject.getSprite().getContentSize().getHeight());
			    
			    if (current_touch_signal_rect.contains(touch_location.x, touch_location.y)) {
			    	touchManagementStartLocation = touch_location;
			    	touchManagementIsDragValid = false;
			    	touchManagementSignal = (Signal) currentObject;
			    	return true;
			    }
			}
		}
		
		// A miss still returns true, with no car or signal selected.
		return true;
	}
	
	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		//Ensure only one touch is handled
		int numberOfTouches = event.getPointerCount();
		if (numberOfTouches != 1) {
			return false;
		}
		
		CGPoint touch_location = CGPoint.ccp(event.getX(), winSize.height - event.getY());
		
		if (touchManagementStartLocation != CGPoint.zero()) {
			double tx = touch_location.x - touchManagementStartLocation.x;
			double ty = touch_location.y - touchManagementStartLocation.y;
			// A finger 80 units from the start marks the touch as a drag.
			if (Math.sqrt(tx*tx + ty*ty) >= 80) {
				touchManagementIsDragValid = true;
			}
		}
		
		return true;
	}
	
	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		// Touches are ignored while the play dialog is open.
		if (menu_shown) {
			Logger.i("GameScene", "Ignoring touch as game menu is shown");
    		return false;
    	}
		
		// Touch is off while this event is handled; it is turned back on at the end, and again
		// when the rotation animation finishes.
		setIsTouchEnabled(false);
		
		int numberOfTouches = event.getPointerCount();
		
		if (isInitCountTouches) {
		
			switch (numberOfTouches) {
    			// Two pointers: restart a running map unless a restart is already fading, or start
    			// the cars.
    			case 2:
    				if (carsRunning) {
    				    if (!restartingGame) {
    				    	restartGame();
    				    }
    				}
    				else {
    					playGame();
    				}
    				break;
    			// One pointer rotates only before the run starts.
    			case 1:
    				if (carsRunning) {
    					//If playing, ignore single touches
        				break;
    				}
    				final CGPoint touch_location = CGPoint.ccp(event.getX(), winSize.height - event.getY());
    				
    				if (PreferencesConfiguration.ApplicationInDevelopment) {
    					final MotionEvent originalEvent = event;
    					
    					//Show the touch converted to map node space
    					GameApplication.getGameApplicationActivity().runOnUiThread(new Runnable() {
    						public void run() {   
    							CGPoint convertedLocation = mapBackgroundNode.convertTouchToNodeSpace(originalEvent);
    							
    							Toast.makeText(GameApplication.getGameApplicationContext(), "Touch: [" + convertedLocation.x + ", " + convertedLocation.y + "]", Toast.LENGTH_LONG).show();
    							
    							Logger.d("GameScene", "Touch: [" + touch_location.x + ", " + touch_location.y + "]");
    							Logger.d("GameScene", "Converted: [" + convertedLocation.x + ", " + convertedLocation.y + "]");
    						}
    					});
    				}
    				
    				// Drag: the direction from start point to end point picks the new angle.
    				if (touchManagementIsDragValid) {
    					Logger.i("GameScene", "Handling rotation by drag");
    					
    					//Rotate using the drag action
    					double tx = touch_location.x - touchManagementStartLocation.x;
    					double ty = touch_location.y - touchManagementStartLocation.y;
    					float next_angle = 0;
    					Logger.d("GameScene", "tx: " + tx);
    					Logger.d("GameScene", "ty: " + ty);
    					Logger.d("GameScene", "Math.sqrt(tx*tx + ty*ty): " + Math.sqrt(tx*tx + ty*ty));
    					Logger.d("GameScene", "ty / (Math.sqrt(tx*tx + ty*ty)): " + (ty / (Math.sqrt(tx*tx + ty*ty))));
    					Logger.d("GameScene", "Math.acos(ty / (Math.sqrt(tx*tx + ty*ty))): " + Math.acos(ty / (Math.sqrt(tx*tx + ty*ty))));
    					Logger.d("GameScene", "Math.toDegrees(Math.acos(ty / (Math.sqrt(tx*tx + ty*ty)))): " + (Math.toDegrees(Math.acos(ty / (Math.sqrt(tx*tx + ty*ty))))));
    					// acos of the vertical share gives 0–180 degrees from straight up, and a
    					// leftward drag mirrors it. Example: tx 100, ty 0 gives 90; tx −100, ty 0
    					// gives 270; tx 0, ty −100 gives 180.
    					double compute_angle_drag = Math.toDegrees(Math.acos(ty / (Math.sqrt(tx*tx + ty*ty))));
    					if (tx < 0) {
							compute_angle_drag = 360 - compute_angle_drag;
						}
    					Logger.i("GameScene", "Find the correct rotation for " + compute_angle_drag + " degrees");
    					
    					if (touchManagementCar != null) {
    						// The car snaps the drag angle to a direction it allows.
    						next_angle = touchManagementCar.getNextDirection(compute_angle_drag);
    						Logger.i("GameScene", "Rotate car to " + next_angle);
    						
    						mapHistory.incrementNumberOfTaps();
    						mapHistory.incrementNumberOfObjectTaps(touchManagementCar.getGuid());
    						touchManagementCar.playSoundTouch();
    					
    						this.addChild(CarTouchParticleSystem.node(touchManagementStartLocation.x, touchManagementStartLocation.y, touchManagementCar.getCarType()), 20);
					   
    						CCSequence rotateMove = animationChangeDirection(next_angle);
    						touchManagementCar.getSprite().runAction(rotateMove);
    						// setCurrentRotation stores the logical heading that
    						// setFinalTimesAndPositions reads when the run starts.
    						touchManagementCar.setCurrentRotation(next_angle, false);
				    
    						if (map.getIsNight()) {
    							CCSprite carLights = getLightsOfCar(touchManagementCar);
    							carLights.setPosition(placeObjectFromCar(touchManagementCar.getSprite().getPosition().x, touchManagementCar.getSprite().getPosition().y, (int)next_angle, 25));
    							carLights.runAction(animationChangeDirection(next_angle));
    						}
    					
    						touchManagementCar = null;
    						touchManagementIsDragValid = false;
    						touchManagementStartLocation = CGPoint.zero();
    						
    						// Counts toward the tap-based notification on the first New York
    						// level.
    						postCarTouchHandler();
    					}
    					else if (touchManagementSignal != null) {
    						// Signal drags change the direction but are not counted as taps.
    						next_angle = (int)touchManagementSignal.getNextDirection(compute_angle_drag);
    						Logger.i("GameScene", "Rotate signal to " + (int)next_angle);
    						touchManagementSignal.playSoundTouch();
					    
    						CCSequence rotateMove = animationChangeDirection(next_angle);
    						touchManagementSignal.getSprite().runAction(rotateMove);
    						touchManagementSignal.setCurrent_rotation((int)next_angle);

    						touchManagementSignal = null;
    						touchManagementIsDragValid = false;
    						touchManagementStartLocation = CGPoint.zero();
    					}
    					
    				} 
    				else {
    					Logger.i("GameScene", "Handling rotation by touch at: " + touch_location.x + ", " + touch_location.y);
	    				// Tap: every object whose hit box contains the point rotates to its next
	    				// direction; the loop does not stop at the first hit.
	    				for (ObjectGame currentObject: map.getObjects()) {
	    					CGPoint auxObjectPoint = currentObject.getSprite().getPosition();
	    					Logger.i("GameScene", "Object position (" + currentObject.getGuid() + "): " + auxObjectPoint.x + ", " + auxObjectPoint.y);
	    					CGRect current_touch_car_rect = CGRectPool.get(
	    								auxObjectPoint.x - (currentObject.getSprite().getContentSize().width / 2), 
    								    auxObjectPoint.y - (currentObject.getSprite().getContentSize().height / 2),
    								currentObject.getSprite().getContentSize().getWidth(), 
    								currentObject.getSprite().getContentSize().getHeight());
			    
									    
	    					if (current_touch_car_rect.contains(touch_location.x, touch_location.y)) {
						    	float next_angle = 0;
						    
						    	// Any hit counts as a tap, including objects that are neither
						    	// signals nor cars.
						    	mapHistory.incrementNumberOfTaps();
						    	mapHistory.incrementNumberOfObjectTaps(currentObject.getGuid());
						    
							    //There is a signal in that position
							    if (currentObject instanceof Signal) {
							    	Signal currentObjectSignal = (Signal)currentObject;
							    	currentObjectSignal.playSoundTouch();
							    
							    	next_angle = currentObjectSignal.getNextDirection();
							    	
							    	CCSequence rotateMove = animationChangeDirection(next_angle);
							    	currentObject.getSprite().runAction(rotateMove);
							    	currentObjectSignal.setCurrent_rotation((int)next_angle);
							    	
							    	touchManagementSignal = null;
				    				touchManagementIsDragValid = false;
				    				touchManagementStartLocation = CGPoint.zero();
							    }
							    //There is a car in that position
							    else if (currentObject instanceof Car) {
							    	Car currentObjectCar = (Car)currentObject; 
	
							    	currentObjectCar.playSoundTouch();
								
								    this.addChild(CarTouchParticleSystem.node(touch_location.x, touch_location.y, currentObjectCar.getCarType()), 20);
								   
								    //Establish next rotation
								    next_angle = currentObjectCar.getNextDirection();
								
								    //Rotate car creating a sequence of movements and calling finalMoveDirection once is finished
								    CCSequence rotateMove = animationChangeDirection(next_angle);

								    currentObject.getSprite().runAction(rotateMove);
								    //Notify the car of its next rotation
								    currentObjectCar.setCurrentRotation(next_angle, false);
								    
								    if (map.getIsNight()) {
										CCSprite carLights = getLightsOfCar(currentObjectCar);
										carLights.setPosition(placeObjectFromCar(currentObjectCar.getSprite().getPosition().x, currentObjectCar.getSprite().getPosition().y, (int)next_angle, 25));
										carLights.runAction(animationChangeDirection(next_angle));
								    }
								    
								    touchManagementCar = null;
				    				touchManagementIsDragValid = false;
				    				touchManagementStartLocation = CGPoint.zero();
								    
								    postCarTouchHandler();
							    }
						    }
					    }
    				}
    				break;
    			// Three or more pointers: the next touch end is swallowed.
    			default:
    				isInitCountTouches = false;
    				break;
    			}
			    
			   setIsTouchEnabled(true);
			} else {
    			// The swallowed touch end turns pointer counting back on.
    			isInitCountTouches = true;
    			setIsTouchEnabled(true);
    			return false;
    		}
		
		return true;
	}
    
    /**
     * On NEW_YORK_1, exactly the third tap shows the red notification; any other count does
     * nothing.
     */
    private void postCarTouchHandler() {
    	if (map.getMapLevel() == MapLevels.NEW_YORK_1 && mapHistory.getNumberOfTaps() == 3) {
    		//Load red notification element
    		Logger.i("GameScene", "Loading red notification element");
    		redNotificationSprite = new RedNotification();
    		redNotificationSprite.initializeSprites(black_sprites);
    		this.addChild(redNotificationSprite.getSprite(), redNotificationSprite.getZ_order());
    		redNotificationSprite.runAction();
		}
    }
	
	/**
	 * Overshoot to +20, swing to −20, settle, 0.4 s in all; finalMoveDirection then turns touch
	 * back on.
	 */
	private CCSequence animationChangeDirection(float angle) {
        return CCSequence.actions(
                CCRotateTo.action(0.2F, angle + 20),
                CCRotateTo.action(0.1F, angle - 20),
                CCRotateTo.action(0.1F, angle),
                CCCallFuncN.action(this, "finalMoveDirection"));
	}

	public void finalMoveDirection(Object sender)
	{
		setIsTouchEnabled(true);
	}
	
    /**
     * A car reached its exit point. finish_count goes up on every call. An economic car leaving
     * counts as correct and scores; any other car leaving marks the run lost.
     */
    public void finalMovement(Object sender) {
    	finish_count += 1;
    	
    	int tag = ((CCSprite)sender).getTag();
    	
    	ObjectGame currentObject = map.getObjectWithSpriteTag(tag);
    	
    	mapHistory.endObjectMovement(currentObject.getGuid());
    	
    	if (currentObject instanceof Car) {
    		Car currentCar = (Car)currentObject;
    		currentCar.playSoundCarOut();
    		// A finished car takes no further part in crashes.
    		currentCar.setCan_crash(false);
    
    		if (currentCar.isEconomic()) {
    			mapHistory.setObjectFinishedOk(currentCar.getGuid(), true);
    			currentCar.setFinish_correct(true);
    			changeScoreBoard(you_win, currentCar);
        	} 
    		else {
    			mapHistory.setObjectFinishedOk(currentCar.getGuid(), false);
        		currentCar.setFinish_correct(false);
        		you_win = false;
        		changeScoreBoard(you_win, currentCar);
        	}
    		currentCar.setFinish_movement(true);
    	}
    }
    
    
    
    /**
     * A crashed car counts toward finish_count once, guarded by isCrashed. Scoring is the reverse
     * of finalMovement: a non-economic car crashing is correct, an economic one crashing loses the
     * run.
     */
    private void logicCrashGame(Car carObject) {
    	if (!carObject.isCrashed()) {
    		finish_count += 1;
        	carObject.setCrashed(true);
    	}
    	
    	if (!carObject.isEconomic()) {
    		mapHistory.setObjectFinishedOk(carObject.getGuid(), true);
    		carObject.setFinish_correct(true);
    		changeScoreBoard(you_win, carObject);
    	}
    	else {
    		mapHistory.setObjectFinishedOk(carObject.getGuid(), false);
    		carObject.setFinish_correct(false);
    		you_win = false;
    		changeScoreBoard(false, carObject);
    	}
    } 
    
    /**
     * Green adds the object's points and reverts to black one second later, on the frame thread,
     * unless the game has finished. Red stops the countdown and ends the game text.
     */
    private void changeScoreBoard(boolean isCorrect, ObjectGame object) {
    	if (isCorrect) {
    		scoreboard_right.setTexture(texture_scoreboard_green);
    		
    		// The points come from the object, given the history.
    		mapHistory.incrementPunctuation(object.getObjectPointsForMap(mapHistory));
    		
    		text_scoreboard_right.setString("$" + mapHistory.getPunctuation());
    		    		
    		Timer timer = new Timer();
    		timer.schedule(new TimerTask() {
    			@Override
    			public void run() {
    				// The revert reaches the OpenGL thread through queueEvent after 1000 ms on a
    				// Timer thread, and is skipped once the game has finished.
    				CCDirector.sharedDirector().getOpenGLView().queueEvent(new Runnable() {
    					public void run() {
    						if (!finish_game) {
    							scoreboard_right.setTexture(texture_scoreboard_black);
    						}
    					}
    				});
    			}
    		}, 1000);
    	} else {
    		scoreboard_right.setTexture(texture_scoreboard_red);
    		text_scoreboard_right.setString("FAIL!");
    		if (counter != null) {
    			counter.cancel();
    		}
    		text_scoreboard_left.setString("THE END");
    	}
    }
    
    /**
     * Lights carry the car number as tag; null when none matches, as on maps without lights.
     */
    private CCSprite getLightsOfCar(Car car) {
    	for (CCSprite lights : _light_objects) {
    		if (lights.getTag() == car.getCarNumberInMap()) {
    			return lights;
    		}
    	}
    	return null;
    }
	
	/**
	 * Ends the run when finish_count equals total_objects_playing; finish_game lets the win or
	 * loss branch run once per run. A win shows the expansion dialog or, 3 s later, moves to the
	 * next scene; a loss counts the loss and restarts after 1 s. Both delays run on a Timer thread
	 * and reach the OpenGL thread through queueEvent.
	 */
	private void evaluateGameFinished() {
		// 1 - Saber si el juego termino
		CCTexture2D texture_scoreboard_green = CCTextureCache.sharedTextureCache().addImage("img_scoreboard_green.png");
		
		// Controlar si todos los cars llegaron a destino
		if (finish_count == total_objects_playing) {
			
			// Finalizar el juego
			this.unschedule("evaluateCarCrashes");
			
			// Guardar el score final
			mapHistory.endMapRun();
			
			// Modo de desarrollo?
			if(PreferencesConfiguration.ApplicationInDevelopment){
				// Development builds log each car's measured time against the expected one.
				for(Car oneCar : gameCarObjects){Logger.e("FINISH TIME", "Finish time for car " + oneCar.getCarNumberInMap() + ": " + mapHistory.getObjectMovementTime(oneCar.getGuid()) + " (expected " + oneCar.getPerfectFinishTime() + ")");}
			}
			
			// Solo llegar a destino una vez
			if (finish_game == false) {
				finish_game = true;
				
				// Analisis
				if (you_win) {
					
					// Evitar el dobleclick
					this.setIsTouchEnabled(false);
					
					// Indicar que el juego dejo de correr
					carsRunning = false;					
					
					// Verificacion del juego y actualizar UI
					Logger.i("GameScene", "You win!");					
					// Win: touch off, cars flagged stopped, final money shown on a green board,
					// timer cancelled.
					this.text_scoreboard_right.setString("$" + mapHistory.getPunctuation());
					this.scoreboard_right.setTexture(texture_scoreboard_green);
					
					// Finalizar el timer
					counter.cancel();
					
					// Prender el ganaste
					SoundConfiguration.getInstance().playEffect(R.raw.pantalla_pasada);
					
					// Guardar los resultados
					mapHistory.computeMapResults(map);	
					
					// Despachar los eventos
					gameEventsHandler.mapFinishedSuccessfully(city, map, mapHistory);

					// Actualizar el score
					scoreboard_right.setTexture(texture_scoreboard_green);
					
					// Hay que mostrar el REwarded expansion pack?
					if(this.randomShowBuyExpansion()){		
						// Shown when randomShowBuyExpansion allows; closing it goes through
						// buyGameExtensionDelegate to the next scene.
						buyGameExtensionDialog = new BuyGameExtensionDialog(R.string.enable_90_levels_string1, R.string.enable_90_levels_string2, BuyStoreItems.All90Levels, buyGameExtensionDelegate);
						isShowMoreLevelsDialog = true;
						this.addChild(buyGameExtensionDialog, Integer.MAX_VALUE);
					}else{	
						//Delay de 3 segundos antes de cambiar de pantalla
						Timer timer = new Timer();
						// A java.util.Timer waits 3000 ms, then the change is queued to the frame
						// thread. This branch only changes the scene when no expansion dialog
						// was shown.
						timer.schedule(new TimerTask() {
							@Override
							public void run() {	
								CCDirector.sharedDirector().getOpenGLView().queueEvent(new Runnable() {
									public void run() {
										// Cambiar estado visual
										scoreboard_left.setTexture(texture_scoreboard_green);
										text_scoreboard_left.setString("GREAT");
										
										// Next level
										CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.6f, NextGameScene.scene(map, mapHistory, city), ccColor3B.ccWHITE));
									}
								});
							}
						}, 3000);
					}
				} else {
					
					// Aumentar la cantidad de looses para el mapa
					this.number_of_looses_for_map++;
					
					// Perdio el juego
					Logger.i("GameScene","Game lost!");									
					
					// Despachar los eventos
					gameEventsHandler.mapFinishedFailing(city, map, mapHistory); 
					
					// Reiniciar el juego tras un segundo
					Timer timer = new Timer();
					// After a loss the map restarts by itself after 1000 ms, timed from a Timer
					// thread.
					timer.schedule(new TimerTask() {
						@Override
						public void run() {								
							CCDirector.sharedDirector().getOpenGLView().queueEvent(new Runnable() {
								public void run() {
									restartGame();
								}
							});
						}
					}, 1000);
				}
			}
		}
	}	
	
	/**
	 * 3 s later the left board turns green and reads GREAT; the task runs on the Timer's thread.
	 */
	private void setEventsToFinish() {
		
		// Delay de 3 segundos antes de cambiar de pantalla
		Timer timer = new Timer();
        timer.schedule(new TimerTask() {
          @Override
          public void run() {	        	  	        	  
        	  // Cambiar estado visual
        	  scoreboard_left.setTexture(texture_scoreboard_green);
			  text_scoreboard_left.setString("GREAT");
          }
        }, 3000);
	}		

	/**
	 * Development builds always show the offer and buyers never see it; otherwise nextInt(20) must
	 * return 1, a 1-in-20 chance.
	 */
	private boolean randomShowBuyExpansion() {

		// Evaluar si estamos en modo development...
		if (PreferencesConfiguration.ApplicationInDevelopment) {
			return true;
		}
		
		// Obtener si los efectos ya se compraron
		if (Acquisition.getInstance().hasPurchasedAll90Maps()) {
			return false;
		}

		// Probabilidades...
		Random rnd = new Random();
		int randomToEvaluate = rnd.nextInt(20);
		return (randomToEvaluate == 1)? true: false;
	}	
	
	/**
	 * Stops the run and fades every object out; the map is rebuilt once every fade callback has
	 * arrived in restartGameAnimationEnded.
	 */
	public void restartGame() {
		// Mayor control del juego
		this.restartingGame = true;
		this.setIsTouchEnabled(false);
		
		// Terminar el contador
		if (this.counter != null)
			this.counter.cancel();

		// Marcar que se paro de correr
		carsRunning = false;

		// Borrar el intervalo
		this.unschedule("evaluateCarCrashes");

		// Sonido de reintento
		SoundConfiguration.getInstance().playEffect(R.raw.retry);

		// Increment dead attempts
		mapHistory.incrementNumberOfAttempts();

		// Reiniciar el contador de objetos animados
		total_objects_restart_animated = 0;
		
		// Iniciar el sistema de particulas
		schedule("fireParticleSystem");

		// Simular animacion de salida
		for (ObjectGame currentObject : this.map.getObjects()) {		
			// Detener acciones y desvanecer el objeto
			currentObject.getSprite().stopAllActions();
			// Each object fades over 0.2 s and then reports; total_objects_restart_animated counts
			// the reports.
			currentObject.getSprite().runAction(CCSequence.actions(CCFadeOut.action(0.2f), CCCallFuncN.action(this, "restartGameAnimationEnded")));
		}	
		
		// Quitar las luces si es de noche
		if (this.map.getIsNight()) {
			for (CCSprite lights : _light_objects) {				
				lights.stopAllActions();
				// Lights vanish at once and are removed in restartLightsAnimationEnded;
				// placeObjects makes new ones.
				lights.runAction(CCSequence.actions(CCFadeOut.action(0.0f), CCCallFuncN.action(this, "restartLightsAnimationEnded")));
			}
		}
	}
	/**
	 * Scheduled without an interval by restartGame and unscheduled on its first call, so it runs
	 * once, on the next frame: particles for each car on screen that crashed or had not finished.
	 */
	public void fireParticleSystem(float dt){
		// Animar la explosion de partulas de las cars 
		this.unschedule("fireParticleSystem");
		Logger.i("GameScene", "Running restart game particle system");
		for(Car carObject : this.gameCarObjects){
			// Hay que evaluar si el sprite esta visible en la pantalla
			if(carObject.isInsideView()){
				if(carObject.isCrashed() || carObject.isFinish_movement()==false){
					CCParticleSystem particles = CarTouchParticleSystem.node(carObject.getSprite().getPosition().x, carObject.getSprite().getPosition().y, carObject.getCarType());
					addChild(particles);
				}
			}			
		}
	}
	
	public void restartLightsAnimationEnded(Object sender){
		// Remover el elemento 
		removeChild((CCSprite)sender, true);
	}
	
	
	/**
	 * Removes the faded sprite by its placement tag. After the last one, the run flags are reset,
	 * the scoreboards removed, the objects placed and grown in again, and touch restored.
	 */
	public void restartGameAnimationEnded(Object sender) {		
		// Quitar el sprite que ya no sirve
		CCSprite currentObject = (CCSprite) sender;
		removeChildByTag(currentObject.getTag(), true);
		total_objects_restart_animated++;

		// Evaluar si es el ultimo objeto
		if (total_objects_restart_animated == total_size_objects) {
			Logger.i("GameScene", "Resetting game status");
			
			// Iniciar los objetos de new
			initVars();
			
			// Remover scoreboard
			if (this.scoreboard_left != null) {					
				removeChild(scoreboard_right, true);
				removeChild(scoreboard_left, true);
	
				removeChild(text_scoreboard_right, true);
				removeChild(text_scoreboard_left, true);
	
				this.scoreboard_right.setVisible(false);
				this.scoreboard_left.setVisible(false);
	
				this.text_scoreboard_right.setVisible(false);
				this.text_scoreboard_left.setVisible(false);
			}
	
			// Colocar los objetos
			placeObjects();
	
			// Iniciar la animacion inicial de entrada
			beginDisplayObjectsAnimation();
	
			// Listo para recibir touches
			this.setIsTouchEnabled(true);
			
			// Reiniciado correctamente
			this.restartingGame = false;
		}
	}
		
	/**
	 * Each scoreboard sprite, texture and label is created only while still null, so re-entering
	 * keeps the existing ones.
	 */
	private void preloadGameResources(){
		Logger.i("GameScene", "Preloading game sprites");
		
		// Cargar sprites - scoreboards
		if(scoreboard_right == null)
			scoreboard_right = AssetsConfiguration.getInstance().getSprite("img_scoreboard_black.png");
				
		if(scoreboard_left == null)
			scoreboard_left = AssetsConfiguration.getInstance().getSprite("img_scoreboard_black.png");
		
		if(texture_scoreboard_red == null)
			texture_scoreboard_red = CCTextureCache.sharedTextureCache().addImage("img_scoreboard_red.png");
		
		if(texture_scoreboard_green == null)
			texture_scoreboard_green = CCTextureCache.sharedTextureCache().addImage("img_scoreboard_green.png");
		
		if(texture_scoreboard_black == null)
			texture_scoreboard_black = CCTextureCache.sharedTextureCache().addImage("img_scoreboard_black.png");
		
		// Cargar label score
		if(text_scoreboard_right == null)
			text_scoreboard_right = CCLabel.makeLabel("$0", "fonts/PoplarStd.ttf", 25);			
		
		if(text_scoreboard_left == null)
			text_scoreboard_left = CCLabel.makeLabel("TIMER", "fonts/PoplarStd.ttf", 25);		
	}
	
	/**
	 * Per-run flags reset before a rebuild; the loss counter and the history are kept.
	 */
	private void initVars(){
		this.carsRunning = false;
		this.finish_count = 0;		
		this.finish_game = false;
		this.you_win = true;
	}	
	
	/**
	 * The start button toggles the play dialog.
	 */
	public void startSelected(Object object) {
		SoundConfiguration.getInstance().playEffect(R.raw.click);
		SoundConfiguration.getInstance().playEffect(R.raw.abrir_menu);
		if (menu_shown) {
			hideDialogPlay();
		} else {
			showDialogPlay();
		}
	}

	/**
	 * The menu key toggles the play dialog, only before the run and while the quit dialog is not
	 * shown.
	 */
	@Override
	public void onMenuPressed() {
		// Pulsando menu/back
		if (isDialogExitShow == false) {						
			// Prende y apaga el menu de config
			if (!carsRunning) {
				if (menu_shown) {
					hideDialogPlay();				
				} else {			
					showDialogPlay();		
				}
			}
		}
	}
	
	
	/**
	 * Back key. With no quit dialog it closes the play menu, or the expansion dialog as if
	 * finished, or else closes the clue dialogs when the activity's scene tag is 1 and otherwise
	 * shows the quit dialog, pausing the director if cars run. With the quit dialog up, a second
	 * press dismisses it and restarts a running map.
	 */
	@Override
	public void onBackPressed() {		
		// No puede estar pulsando doble pass hacia atras!
		this.setIsTouchEnabled(false);
		
		// Desplegar confirmacion
		if (isDialogExitShow == false) {					
			
			if(menu_shown){				
				// Efecto abrir menu					
				SoundConfiguration.getInstance().playEffect(R.raw.platillo);					
				
				hideDialogPlay();
				this.setIsTouchEnabled(true);
			} else if(this.isShowMoreLevelsDialog){
				// Activar el dialogo de respuesta automatico pero no volver a salir...
				buyGameExtensionDelegate.onClose(buyGameExtensionDialog);
			} else {
				// Dialog de confirmacion				
				if (confirmation == null) {
					// Confirm resumes the director and goes to the map menu, with menu music when
					// music is on; cancel resumes the game and restarts it if cars were running.
					confirmation = new DialogConfirmation(GameApplication.getGameApplicationContext().getString(R.string.confirmation_finish1),
							GameApplication.getGameApplicationContext().getString(R.string.confirmation_finish2),
							new DialogConfirmationDelegate() {
								@Override
								public void onConfirm(CCSprite object) {
									SoundConfiguration.getInstance().playEffect(R.raw.click);

									// Regresar a la pantalla de inicio
									CCDirector.sharedDirector().resume();
									isDialogExitShow = false;
								
									// Se puede recibir touches de nuevo
									setIsTouchEnabled(true);

									// Quitar el dialogo
									removeChild(object, true);

									// Realizar cambio a la pantalla del menu
									CCScene menuScene = MapMenuLayer.scene();
									if (PreferencesConfiguration.getInstance().getSharedPreferences().getBoolean(PreferencesConfiguration.MusicBool, true))
										SoundConfiguration.getInstance().playMusic(R.raw.musica_fondo1);

									// Dispatch the transition event to repaint the screen
									CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.6f, menuScene, ccColor3B.ccWHITE));

									// Resetear confirmation
									confirmation = null;
								}

								@Override
								public void onCancel(CCSprite object) {
									SoundConfiguration.getInstance().playEffect(R.raw.click);

									// Reanudar el juego
									CCDirector.sharedDirector().resume();
									isDialogExitShow = false;
									
									// Se puede recibir touches de nuevo
									setIsTouchEnabled(true);
	
									// Quitar el dialogo
									removeChild(object, true);
	
									// Resetear confirmation
									confirmation = null;
									
									// Respuesta del usuario
									if(carsRunning){
										restartGame();
									}
								}
							});
				}		
				
				// Mostrar dialogos
				switch (GameApplication.getGameApplicationActivity().getTagScene()) {

				// Cerrar los dialogos abiertos
				case 1: {
					this.isDialogExitShow = false;					
					
					// Check si esta el dialogo de more clues...
					if (this.dialog_clues != null) {
						// The clues dialog is removed and nulled, so the next showDialogClues
						// builds a new one.
						removeChild(this.dialog_clues, true);
						dialog_clues = null;

						SoundConfiguration.getInstance().playEffect(R.raw.platillo);
					}

					// Cerrar el dialogo de compra de clues
					if (this.isShowdialogClues) {
						closeDialogBuyClues();
					}				
					
					// Check si esta el dialogo de more clues...
					if(this.buyMoreCluesDialog != null){
						this.buyMoreCluesDelegate.onClose(this.buyMoreCluesDialog);
					}
					
					// Cambiar el estado del juego
					GameApplication.getGameApplicationActivity().setTagScene(3);

					// Receive touches
					this.setIsTouchEnabled(true);
					break;
				}

				// Mostrar confirmation dialogs		
				default: {
					SoundConfiguration.getInstance().playEffect(R.raw.platillo);	
					
					// Parar el run de cars
					if(this.carsRunning){
						// Pausing the director freezes cars and collision ticks under the dialog;
						// both handlers resume it.
						CCDirector.sharedDirector().pause();
					}
					isDialogExitShow = true;
					this.addChild(confirmation, Integer.MAX_VALUE);
					break;
				}
				
				}

			}

		}else{
		
			// Remover el confirmation
			SoundConfiguration.getInstance().playEffect(R.raw.platillo);
			isDialogExitShow = false;
			
			// Respuesta del usuario
			if(carsRunning){
				restartGame();
			}
			
			// Quitarlo
			removeChild(confirmation, true);		
		    this.setIsTouchEnabled(true);		    
			CCDirector.sharedDirector().resume();			
		}
	}	

	/**
	 * The app pausing during a run restarts the map.
	 */
	@Override
	public void onPauseEvent() {		
		if (carsRunning) {
			restartGame();
		}
	}	
}
