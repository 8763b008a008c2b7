package com.telnenix.ralightsolutions.pushcars.screens;

import android.os.CountDownTimer;

import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.dialogs.BuyGameExtensionDialog;
import com.telnenix.ralightsolutions.pushcars.dialogs.BuyGameExtensionDialogDelegate;
import com.telnenix.ralightsolutions.pushcars.dialogs.DialogConfirmation;
import com.telnenix.ralightsolutions.pushcars.game.GameEvents;
import com.telnenix.ralightsolutions.pushcars.game.MapHistory;
import com.telnenix.ralightsolutions.pushcars.game.clues.CluesManager;
import com.telnenix.ralightsolutions.pushcars.objects.ObjectGame;
import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.citys.City;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.notifications.Notification;
import com.telnenix.ralightsolutions.pushcars.objects.notifications.RedNotification;
import com.telnenix.ralightsolutions.pushcars.objects.signals.Signal;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.SoundConfiguration;
import com.telnenix.ralightsolutions.pushcars.screens.play.NextGameScene;
import com.telnenix.ralightsolutions.pushcars.utils.CompatibilityUtils;
import com.telnenix.ralightsolutions.pushcars.utils.LabelStroke;

import java.util.ArrayList;
import java.util.Vector;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

/*
 * The play screen. Holds the scene's state, the delegates for the extension
 * and buy-clues dialogs, the constructor and scene factory, and the code that
 * builds the play menu and the clues dialog and reacts to their buttons.
 */
public class GameScene extends CCColorLayer implements GameRuntimeEventsDelegate {
	private static final String DebugTag = "GameScene";

	/**
	 * This is static, so its value is shared by every GameScene instance and outlives a single
	 * scene.
	 */
	private static boolean crashAnimationRunning = false;

	private static final int z_order_external_elements = 200;

	
	private static final int TouchManagementDragMinimumDistance = 80;
	
	private CCSprite scoreboard_left;
	private CCSprite scoreboard_right;
	private CCMenuItemSprite start_item;
	private CCLabel text_scoreboard_left;
	private CCLabel text_scoreboard_right;
	private CCTexture2D texture_scoreboard_black;
	private CCTexture2D texture_scoreboard_green;
	private CCTexture2D texture_scoreboard_red;
	private CCLabel title_map;
	private CCSprite title_map2;
	private int total_objects_map_initialized;
	private int total_objects_playing;
	private int total_objects_restart_animated;
	private int total_size_objects;
	private CountDownTimer counter = null;
	private Vector<ObjectGame> _objects_to_delete = new Vector<ObjectGame>();
	private Vector<ObjectGame> _objects_to_change_direction = new Vector<ObjectGame>();
	private Vector<CCSprite> _light_objects = new Vector<CCSprite>();
	private Vector<CCSprite> _building_lights = new Vector<CCSprite>();
	private Vector<Car> _cars_crashed = new Vector<Car>();
	private CCMenu menu = null;
	private boolean finish_game = false;
	private boolean you_win = true;
	private boolean carsRunning = false;
	private boolean restartingGame = false;
	private int finish_count = 0;
	private int number_of_looses_for_map = 0;
	private CGPoint touchManagementStartLocation = CGPoint.zero();
	private Boolean touchManagementIsDragValid = false;
	private Car touchManagementCar = null;
	private Signal touchManagementSignal = null;
	private boolean isInitCountTouches = true;
	private Boolean menu_shown = false;
	
	private CCSprite bg_transparent_fullScreen = null;
	private CCSprite menu_sprite = null;
	
	private boolean black_sprites = false;
	private CCSprite dialog_clues = null;
	private CCSprite dialog_buy_clues = null;
	
	private CCSprite direction_arrow1 = null;
	private CCSprite direction_arrow2 = null;
	
	private boolean restart_game = false;
	
	// Collections of game objects
	private ArrayList<Car> gameCarObjects = new ArrayList<Car>();
	private ArrayList<Signal> gameSignalObjects = new ArrayList<Signal>();
	private ArrayList<Wall> gameWallObjects = new ArrayList<Wall>();
	private GameEvents gameEventsHandler;

	private MapHistory mapHistory;
	
	private RedNotification redNotificationSprite = null;
	private Notification notificationSprite = null;
	private boolean isShowMoreLevelsDialog = false;
	private boolean isDialogExitShow = false;
	private boolean isShowdialogClues = false;
	private BuyGameExtensionDialog buyGameExtensionDialog = null;
	private BuyGameExtensionDialogDelegate buyGameExtensionDialogDelegate = null;
	private BuyGameExtensionDialog buyMoreCluesDialog = null;
	
	private DialogConfirmation confirmation = null;
	
	BuyGameExtensionDialogDelegate buyGameExtensionDelegate = new BuyGameExtensionDialogDelegate() {
		@Override
		public void onClose(CCSprite object) {
			// The order matters: finish the game events, drop the dialog sprite, then fade for 0.6
			// s into NextGameScene. That scene gets this scene's map, history and city, so map
			// must already be set.
			SoundConfiguration.getInstance().playEffect(R.raw.platillo);

			setEventsToFinish();
			
			removeChild(object, true);
			
			CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.6f, NextGameScene.scene(map, mapHistory, city), ccColor3B.ccWHITE));
		}
	};
	BuyGameExtensionDialogDelegate buyMoreCluesDelegate = new BuyGameExtensionDialogDelegate() {
		@Override
		public void onClose(CCSprite object) {
			SoundConfiguration.getInstance().playEffect(R.raw.platillo);
			GameApplication.getGameApplicationActivity().setScreen(3);
			
			// The clues dialog is closed only when it has been flagged as shown. The dialog sprite
			// passed in is removed in either case.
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
        private Map map;
        private City city;
        private CCNode mapBackgroundNode;
        private float mapBackgroundFinalScale;
        private CCSprite nightSprite;
        private CCLabel numberOfClues;
        private CCLabel numberOfClues2;
	
	/**
	 * The layer is given ccc4(0, 0, 0, 0), which is black with zero alpha, so the colour layer
	 * itself draws nothing visible.
	 */
	public static CCScene scene(MapLevels level, City city) {
		CCScene scene = CCScene.node_2();
		CCColorLayer layer = new GameScene(ccColor4B.ccc4(0, 0, 0, 0), level, city);

		scene.addChild(layer);
		return scene;
	}
	
	/**
	 * This registers the new scene as the application's runtime delegate and starts a fresh
	 * MapHistory. Touch starts disabled.
	 */
	protected GameScene(ccColor4B colour, MapLevels level, City city) {
		super(colour);

		GameApplication.setRuntimeDelegate(this);
		
		gameEventsHandler = new GameEvents();
		mapHistory = new MapHistory();
		mapHistory.clear();
		this.level = level;
		this.city = city;
		GameApplication.getGameApplicationActivity().setScreen(3);
		

		winSize = CCDirector.sharedDirector().displaySize();

		setIsTouchEnabled(false);
	}
	
	@Override
	public void onEnter() {
		super.onEnter();
		
		// The map is prepared when the layer enters the scene, not in the constructor. map stays
		// null until then, and prepareMenu reads map.getLevelTitle().
		prepareMap();
	}
	
	/**
	 * This builds the play dialog hidden, with every item disabled, on a full-screen overlay at z
	 * Integer.MAX_VALUE above all game elements. The close button sits in its own menu, so the
	 * horizontal alignment of the other four does not move it.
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
		
		
		CCMenuItem btn_map_item = CCMenuItemSprite.item(btn_map, btn_map_clicked, btn_map_clicked, this, "menuReturnToMainMenu");
		CCMenuItem btn_restart_item = CCMenuItemSprite.item(btn_restart, btn_restart_clicked, btn_restart_clicked, this, "menuRestartGame");
		CCMenuItem btn_play_item = CCMenuItemSprite.item(btn_play, btn_play_clicked, btn_play_clicked, this, "menuRunGame");
		CCMenuItem btn_clue_item = CCMenuItemSprite.item(btn_clues, btn_clues_clicked, btn_clues_clicked, this, "menuShowClues");
		CCMenuItem btn_close_item = CCMenuItemSprite.item(btn_close, btn_close_clicked, btn_close_clicked, this, "closePlayDialog");
		
		int n_clues = CluesManager.getInstance().getNumberOfCluesAvailable();
		numberOfClues = CCLabel.makeLabel(n_clues + "","fonts/PoplarStd.ttf", 33);
		// The counter is a child of the clue item, so it moves with the button. It sits at 35% of
		// the button's width and 62% of its height.
		numberOfClues.setPosition(btn_clue_item.getContentSize().width*0.35f, btn_clue_item.getContentSize().height*0.62f);
		btn_clue_item.addChild(numberOfClues);
		
		btn_map_item.setIsEnabled(false);
		btn_restart_item.setIsEnabled(false);
		btn_play_item.setIsEnabled(false);
		btn_clue_item.setIsEnabled(false);
		btn_close_item.setIsEnabled(false);
		
		CCMenu gameMenu = CCMenu.menu(btn_map_item,btn_restart_item,btn_play_item, btn_clue_item);
		gameMenu.setPosition(menu_sprite.getContentSize().width/2, menu_sprite.getContentSize().height/2);
		// Item spacing of 10 is adjusted for the device through convertScale.
		gameMenu.alignItemsHorizontally(CompatibilityUtils.convertScale(10));
		menu_sprite.addChild(gameMenu);
		
		CCMenu close = CCMenu.menu(btn_close_item);
		close.setPosition(menu_sprite.getContentSize().width*0.82f, menu_sprite.getContentSize().height*0.59f);
		menu_sprite.addChild(close);
		
		CCLabel information_label = CCLabel.makeLabel(map.getLevelTitle(), "fonts/PoplarStd.ttf", CompatibilityUtils.convertScale(60));
		information_label.setColor(ccColor3B.ccWHITE);
		// The level title is centred horizontally at 29% of the screen height, below the dialog.
		information_label.setPosition(winSize.width / 2, winSize.height*0.29f);
		
		bg_transparent_fullScreen.addChild(menu_sprite,Integer.MAX_VALUE);
		bg_transparent_fullScreen.addChild(information_label,Integer.MAX_VALUE);
		// The outline copy is added right after the label at the same z.
		bg_transparent_fullScreen.addChild(LabelStroke.createStroke(information_label, 2, ccColor3B.ccBLACK),Integer.MAX_VALUE);
		
		bg_transparent_fullScreen.setVisible(false);
		addChild(bg_transparent_fullScreen,Integer.MAX_VALUE);
	}
	
	/**
	 * This is invoked by name through the "menuShowClues" selector string in prepareMenu. It must
	 * stay public, and a rename must also update that string. The play dialog is hidden first so
	 * only one dialog is up at a time.
	 */
	public void menuShowClues(Object sender)
	{
		SoundConfiguration.getInstance().playEffect(R.raw.click);
		hideDialogPlay();
		
		showDialogClues();
	}
	
	/**
	 * This is invoked by name through the "closePlayDialog" selector string in prepareMenu.
	 */
	public void closePlayDialog(Object sender){
		SoundConfiguration.getInstance().playEffect(R.raw.platillo);
		hideDialogPlay();
	}
	
	private void createDialogClues(){
		dialog_clues = AssetsConfiguration.getInstance().getSprite("dialogs/img_background_clues.png");
		
		dialog_clues.setPosition(winSize.width / 2, winSize.height / 2);

		addChild(dialog_clues,Integer.MAX_VALUE);
		
		CCSprite btn_clues_yes = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_clues_yes.png");
		CCSprite btn_clues_yes_clicked = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_clues_yes_clicked.png");
		
		CCSprite btn_clues_cancel = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_clues_cancel.png");
		CCSprite btn_clues_cancel_clicked = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_clues_cancel_clicked.png");

		
		CCMenuItem menu_clues_yes = CCMenuItemSprite.item(btn_clues_yes,btn_clues_yes_clicked,btn_clues_yes_clicked,this, "showClues");
		CCMenuItem menu_clues_cancel = CCMenuItemSprite.item(btn_clues_cancel,btn_clues_cancel_clicked,btn_clues_cancel_clicked,this, "cancelDialogClues");

		CCMenu gameMenuClues = CCMenu.menu(menu_clues_yes,menu_clues_cancel);
		// The x position is two thirds of the dialog width. For example, a width of 600 gives x =
		// 400, with y at mid-height.
		gameMenuClues.setPosition(dialog_clues.getContentSize().width/1.5f, dialog_clues.getContentSize().height/2);
		gameMenuClues.alignItemsHorizontally();
		dialog_clues.addChild(gameMenuClues,Integer.MAX_VALUE);
		
		CCLabel title_clues_dialog1 = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(R.string.game_dialog_clues_title1),"fonts/PoplarStd.ttf", 50);
		CCLabel title_clues_dialog2 = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(R.string.game_dialog_clues_title2),"fonts/PoplarStd.ttf", 50);

		CCLabel description_clues_dialog1 = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(R.string.game_dialog_clues_description1),"fonts/PoplarStd.ttf", 35);
		CCLabel description_clues_dialog2 = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(R.string.game_dialog_clues_description2),"fonts/PoplarStd.ttf", 35);

		// The titles stack down from the top edge. With a dialog height of 500 and titles 40 high,
		// title1 sits at y = 460 and title2 at y = 420.
		title_clues_dialog1.setPosition(dialog_clues.getContentSize().width/2, dialog_clues.getContentSize().height-title_clues_dialog1.getContentSize().height);
		title_clues_dialog2.setPosition(dialog_clues.getContentSize().width/2,  dialog_clues.getContentSize().height-title_clues_dialog1.getContentSize().height-title_clues_dialog2.getContentSize().height);

		// The descriptions stack up from the bottom. description2 sits at 1.2 times its own
		// height, and description1 sits one label height above that. With heights of 30, they land
		// at 36 and 66.
		description_clues_dialog1.setPosition(dialog_clues.getContentSize().width/2, description_clues_dialog2.getContentSize().height*1.2f+description_clues_dialog1.getContentSize().height);
		description_clues_dialog2.setPosition(dialog_clues.getContentSize().width/2, description_clues_dialog2.getContentSize().height*1.2f);
		
		title_clues_dialog1.setColor(ccColor3B.ccWHITE);
		title_clues_dialog2.setColor(ccColor3B.ccWHITE);
		description_clues_dialog1.setColor(ccColor3B.ccWHITE);
		description_clues_dialog2.setColor(ccColor3B.ccWHITE);
		
		int n_clues = CluesManager.getInstance().getNumberOfCluesAvailable();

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
		
		// The whole dialog, including its labels and buttons, is scaled by 1.2 adjusted for the
		// device through convertScale.
		dialog_clues.setScale(CompatibilityUtils.convertScale(1.2f));
		
		removeChild(direction_arrow1, true);
		removeChild(direction_arrow2, true);
	}
	
	private void closeDialogClues()
	{

		dialog_clues.setVisible(false);
		
		removeChild(direction_arrow1, true);
		removeChild(direction_arrow2, true);

		// The first child of the dialog is its button menu
		CCMenu dialog_clues_aux = (CCMenu) dialog_clues.getChildren().get(0);
		
		// Hiding dialog_clues does not clear the visible flag of its child menu, so each button is
		// also disabled here to stop it from reacting while the dialog is hidden. showDialogClues
		// enables them again.
		for (int i=0;i<=dialog_clues_aux.getChildren().size()-1;i++){
			((CCMenuItem)dialog_clues_aux.getChildren().get(i)).setIsEnabled(false);
		}
	}
	

	private void showDialogClues(){
		
		isShowdialogClues = true;
		// The screen is set to 1 while the clues dialog is open. The constructor and
		// buyMoreCluesDelegate set it back to 3.
		GameApplication.getGameApplicationActivity().setScreen(1);
		// On the first show the dialog is built with a fresh clue count, and its buttons start
		// enabled. Later shows reuse it, so the buttons must be enabled again and both counters
		// refreshed.
		if (dialog_clues == null){
			createDialogClues();
		} else
		{
			// The direction arrows are removed whenever the clues dialog is created, shown or
			// closed, so none stay drawn around it.
			removeChild(direction_arrow1, true);
			removeChild(direction_arrow2, true);
			dialog_clues.setVisible(true);
			
			int clues_available = CluesManager.getInstance().getNumberOfCluesAvailable();
			
			// The count can change between shows, for example after buying clues. Both the
			// play-menu label and the dialog label are updated. numberOfClues is created in
			// prepareMenu, so that must have run first.
			numberOfClues.setString(String.valueOf(clues_available));
			numberOfClues2.setString(String.valueOf(clues_available));
			
			// This cast relies on gameMenuClues being the first child that createDialogClues adds
			// to dialog_clues. Adding any child before it breaks the cast here and in
			// closeDialogClues.
			CCMenu dialog_clues_aux = (CCMenu) dialog_clues.getChildren().get(0);
			
			for (int i=0;i<=dialog_clues_aux.getChildren().size()-1;i++){
				((CCMenuItem)dialog_clues_aux.getChildren().get(i)).setIsEnabled(true);
			}
		}

	}


}
