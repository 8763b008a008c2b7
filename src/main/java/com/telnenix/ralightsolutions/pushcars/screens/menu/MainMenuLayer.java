/*
 * Builds and runs the game's main menu scene: a background, a banner, five navigation buttons and
 * a buy button, over a demo loop of cars driving off the screen. onEnter calls showMenu, which
 * clears the layer and rebuilds the buttons, and then generateRandomCarsAnimations, which starts a
 * round of car movements; a 0.1 s scheduled check restarts the round once every car has finished
 * or crashed. Dialogs (options, buy options, confirmation, completion messages) are added on top,
 * while enableOrDisableMenu hides and disables the main_menu container, and
 * setScreen(1)/setScreen(0) mark a dialog as open or closed. The layer also registers itself as
 * the runtime delegate that handles the back and menu keys.
 */
package com.telnenix.ralightsolutions.pushcars.screens.menu;

import com.openfeint.api.OpenFeint;
import com.telnenix.ralightsolutions.pushcars.EvaluateCarsCrash;
import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.dialogs.BuyGameExtensionDialog;
import com.telnenix.ralightsolutions.pushcars.dialogs.BuyGameExtensionDialogDelegate;
import com.telnenix.ralightsolutions.pushcars.dialogs.BuyStoreItems;
import com.telnenix.ralightsolutions.pushcars.dialogs.DialogAllMapsCompleted;
import com.telnenix.ralightsolutions.pushcars.dialogs.DialogAllMapsCompletedDelegate;
import com.telnenix.ralightsolutions.pushcars.dialogs.DialogBuyGameOptions;
import com.telnenix.ralightsolutions.pushcars.dialogs.DialogBuyGameOptionsDelegate;
import com.telnenix.ralightsolutions.pushcars.dialogs.DialogConfirmation;
import com.telnenix.ralightsolutions.pushcars.dialogs.DialogConfirmationDelegate;
import com.telnenix.ralightsolutions.pushcars.dialogs.DialogFirst45Completed;
import com.telnenix.ralightsolutions.pushcars.dialogs.DialogFirst45CompletedDelegate;
import com.telnenix.ralightsolutions.pushcars.dialogs.DialogOptionsMenu;
import com.telnenix.ralightsolutions.pushcars.dialogs.DialogOptionsMenuDelegate;
import com.telnenix.ralightsolutions.pushcars.extensions.Acquisition;
import com.telnenix.ralightsolutions.pushcars.extensions.Banners;
import com.telnenix.ralightsolutions.pushcars.objects.ObjectGame;
import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapPreferences;
import com.telnenix.ralightsolutions.pushcars.objects.maps.factory.MapFactory;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.openfeint.OpenFeintConfiguration;
import com.telnenix.ralightsolutions.pushcars.openfeint.OpenFeintCustomDelegate;
import com.telnenix.ralightsolutions.pushcars.particlesystem.CarTouchParticleSystem;
import com.telnenix.ralightsolutions.pushcars.particlesystem.NotEconomicExhaustPipeParticleSystem;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.SoundConfiguration;
import com.telnenix.ralightsolutions.pushcars.screens.GameRuntimeEventsDelegate;
import com.telnenix.ralightsolutions.pushcars.screens.parking.ParkingMenuLayer;
import com.telnenix.ralightsolutions.pushcars.screens.play.MapMenuLayer;
import com.telnenix.ralightsolutions.pushcars.tapjoy.TapjoyConfiguration;
import com.telnenix.ralightsolutions.pushcars.utils.CompatibilityUtils;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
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
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

/**
 * Color layer for the main menu that also receives back, menu and pause key events through
 * GameRuntimeEventsDelegate, after the constructor registers it with GameApplication.
 */
public class MainMenuLayer extends CCColorLayer implements GameRuntimeEventsDelegate
{
	/**
	 * Simple class name, usable as a log tag.
	 */
	public final static String DebugTag = MainMenuLayer.class.getSimpleName();
	
	////  LOCALS  /////
	private CCSprite img_menu_hd;
	/**
	 * Display size read once in the constructor; every position and the car target points below
	 * are fractions or offsets of it.
	 */
	private CGSize winSize = null;
	/**
	 * Music and effects flags loaded from preferences (default true); they are passed to the
	 * options dialog only when that dialog is first created.
	 */
	private Boolean is_music_on = true;
	private Boolean is_effects_on = true;
	/**
	 * Container sprite for the button menu and the buy menu. showMenu rebuilds it, and
	 * enableOrDisableMenu hides and disables it while a dialog is up.
	 */
	private CCSprite main_menu;
	/**
	 * Created on the first showOptions call and then kept as a child; later calls re-enable this
	 * same instance instead of building a new one.
	 */
	private DialogOptionsMenu dialogOptionsMenu = null;
	/**
	 * MAIN_MENU map whose walls and cars drive the demo animation; a new instance is created for
	 * each round, and the field is set to null between rounds.
	 */
	private Map map;
	/////////////////////
	
	private int num_cars_animation = 0;
	/**
	 * A round ends when num_cars_finished reaches num_cars_animation; finalMovement and the crash
	 * count both add to it, and both counters go back to 0 before the next round.
	 */
	private int num_cars_finished = 0; 
	////////////////////////
	
	
	/////////////// CONSTRUCTOR ///////////////
	protected MainMenuLayer()
	{
		// Black with alpha 0, so the layer itself draws nothing visible behind the background
		// sprite.
		super(ccColor4B.ccc4(0, 0,0,0));
		// Registers this layer so the back and menu keys reach onBackPressed and onMenuPressed
		// below.
		GameApplication.setRuntimeDelegate(this);
		// Screen 0 marks that no dialog is open; each dialog sets 1 when shown and 0 again on
		// close or confirm.
		GameApplication.getGameApplicationActivity().setScreen(0);
		
    	// Must be read here, because showMenu in onEnter positions everything from winSize.
    	this.winSize = CCDirector.sharedDirector().displaySize();
    	
    	this.is_music_on = PreferencesConfiguration.getInstance().getSharedPreferences().getBoolean(PreferencesConfiguration.MusicBool, true);
    	this.is_effects_on = PreferencesConfiguration.getInstance().getSharedPreferences().getBoolean(PreferencesConfiguration.EffectsBool, true);
    	
    	// Pauses or resumes the music to match the saved flag, so coming back to this scene
    	// applies a change made in options.
    	if(!this.is_music_on)
			SoundConfiguration.getInstance().pauseSound();
    	else
    		SoundConfiguration.getInstance().resumeSound();
    	
    	// Effects are only stopped here; no branch restarts them when the flag is true.
    	if(!this.is_effects_on)
    		SoundConfiguration.getInstance().stopEffect();
	}
	//////////////////////////////////////////
	
	
	////// CCNew SCENA ///////
	public static CCScene scene()
	{
		 // Wraps a fresh MainMenuLayer in a new scene; every fade transition back to the menu goes
		 // through this, so the whole menu is rebuilt each time.
		 CCScene scene = CCScene.node();
	     CCLayer layer = new MainMenuLayer();
	     scene.addChild(layer);
	     
	     return scene;
	}
	/////////////////////////////////////
	
	
	private void showOptions()
	{
		// Marks a dialog as open and hides/disables the main buttons before the options dialog
		// shows.
		GameApplication.getGameApplicationActivity().setScreen(1);
		this.enableOrDisableMenu(this.main_menu, false);
		
		// Only the first call builds the dialog and its delegate. After that, only visibility and
		// item enabling are toggled, so the dialog keeps its state between openings.
		if(this.dialogOptionsMenu == null)
		{
			// The delegate callbacks below close over this layer's fields, so they act on whatever
			// main_menu and dialogOptionsMenu hold when the button is pressed.
			this.dialogOptionsMenu = new DialogOptionsMenu(this.is_music_on, this.is_effects_on, new DialogOptionsMenuDelegate() {
				
				// Close hides the options dialog without removing it, so the lazily built instance
				// can be shown again by the next showOptions.
				@Override
				public void onClose(CCSprite options_dialog) 
				{
					SoundConfiguration.getInstance().playEffect(R.raw.click);
					GameApplication.getGameApplicationActivity().setScreen(0);
					
					enableOrDisableMenu(dialogOptionsMenu, false);
					enableOrDisableMenu(main_menu, true);
				}

				// Options hide first; showBuyOptions then disables main_menu. Closing the buy
				// dialog re-enables main_menu, not the options dialog.
				@Override
				public void onShowBuyOptions() 
				{
					SoundConfiguration.getInstance().playEffect(R.raw.click);
					// Disabling the dialog
					enableOrDisableMenu(dialogOptionsMenu, false);
					showBuyOptions();
				}

				// Opens a two-string confirmation over the options dialog, which is hidden first.
				// Both outcomes below remove the confirmation and return to the main buttons.
				@Override
				public void onDeleteBuyOptions() 
				{
					enableOrDisableMenu(dialogOptionsMenu, false);
					SoundConfiguration.getInstance().playEffect(R.raw.click);
					
					final DialogConfirmation dialogConfirmation = new DialogConfirmation(	GameApplication.getGameApplicationContext().getString(R.string.confirmation1), 
																							GameApplication.getGameApplicationContext().getString(R.string.confirmation2), 
																							new DialogConfirmationDelegate() {
																								
																								// Confirm wipes stored progress through
																								// removeAllProgressInformation, then removes the
																								// confirmation sprite passed back by the dialog.
																								@Override
																								public void onConfirm(CCSprite options_dialog) 
																								{
																									SoundConfiguration.getInstance().playEffect(R.raw.click);
																									GameApplication.getGameApplicationActivity().setScreen(0);
																									PreferencesConfiguration.getInstance().removeAllProgressInformation();
																									
																									// Removing confirmation
																									removeChild(options_dialog, true);
																									enableOrDisableMenu(main_menu, true);
																								}
										
																								// Cancel does the same cleanup as confirm, but
																								// leaves the stored progress untouched.
																								@Override
																								public void onCancel(CCSprite options_dialog) 
																								{
																									SoundConfiguration.getInstance().playEffect(R.raw.click);
																									GameApplication.getGameApplicationActivity().setScreen(0);
																									// Removing confirmation
																									removeChild(options_dialog, true);
																									enableOrDisableMenu(main_menu, true);
																								}
																							} );
					
					// Added at the same top z-order as every other dialog in this layer.
					addChild(dialogConfirmation, Integer.MAX_VALUE);
				}
			});
			
			// Added only once; later openings rely on the else branch.
			addChild(dialogOptionsMenu, Integer.MAX_VALUE);
		}
		else
			this.enableOrDisableMenu(this.dialogOptionsMenu, true);
	}
	
	
	///// SHOW DIALOG WHEN FIRST 45 MAPS COMPLETED ////////
	private void showFirst45LevelsCompleted()
	{
		// Shown at most once, because showMenu writes the shown flag before calling this method.
		GameApplication.getGameApplicationActivity().setScreen(1);
		
		// Disabling the main menu
		this.enableOrDisableMenu(this.main_menu, false);
		
		// The dialog offers two paths: close, which restores the main buttons, or enabling the
		// extra levels, which opens a purchase dialog.
		DialogFirst45Completed dialogFirst45MapsCompleted = new DialogFirst45Completed(new DialogFirst45CompletedDelegate() {
			
			// Close removes this dialog instance; a new one is built on any later call.
			@Override
			public void onClose(CCSprite options_dialog) 
			{
				SoundConfiguration.getInstance().playEffect(R.raw.click);
				GameApplication.getGameApplicationActivity().setScreen(0);
				
				// Closing the dialog
				removeChild(options_dialog, true);
				enableOrDisableMenu(main_menu, true);
			}

			// The main_menu container is removed rather than disabled, so the purchase dialog's
			// close handler has to rebuild the whole scene.
			@Override
			public void onEnable90Levels() 
			{
				GameApplication.getGameApplicationActivity().setScreen(1);
				
				// Closing all
				removeChild(main_menu, true);
				
				// Purchase dialog for the BuyStoreItems.All90Levels item, with its two text
				// resources.
				BuyGameExtensionDialog buyGameExtensionDialog = 	new BuyGameExtensionDialog(	R.string.enable_90_levels_string1, 
																										R.string.enable_90_levels_string2, 
																										BuyStoreItems.All90Levels, 
																										new BuyGameExtensionDialogDelegate() {
				
					@Override
					public void onClose(CCSprite options_dialog) 
					{
						SoundConfiguration.getInstance().playEffect(R.raw.click);
						GameApplication.getGameApplicationActivity().setScreen(0);
						
						// The main menu was removed with the first dialog: it is built again.
						CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.6f, MainMenuLayer.scene(), ccColor3B.ccWHITE));
					}
				});
				
				// Qualified outer-layer reference, because this code runs inside a nested
				// anonymous delegate.
				MainMenuLayer.this.addChild(buyGameExtensionDialog, Integer.MAX_VALUE);
			}
		});
		
		// The completion dialog is placed above the disabled main menu.
		addChild(dialogFirst45MapsCompleted, Integer.MAX_VALUE);
	}
	
	
	///// SHOW DIALOG WHEN ALL MAPS COMPLETED
	private void showAllMapsCompleted()
	{
		// Same pattern as the first-45 dialog, with a single close path that removes the dialog
		// and restores the main buttons.
		GameApplication.getGameApplicationActivity().setScreen(1);
		
		// Disabling the main menu
		this.enableOrDisableMenu(this.main_menu, false);
		
		DialogAllMapsCompleted dialogAllMapsCompleted = new DialogAllMapsCompleted(new DialogAllMapsCompletedDelegate() {
			
			@Override
			public void onClose(CCSprite options_dialog) 
			{
				SoundConfiguration.getInstance().playEffect(R.raw.click);
				GameApplication.getGameApplicationActivity().setScreen(0);
				
				// Closing the dialog
				removeChild(options_dialog, true);
				enableOrDisableMenu(main_menu, true);
			}
		});
		
		addChild(dialogAllMapsCompleted, Integer.MAX_VALUE);
	}

	
	//// SHOW BUY OPTIONS ////
	private void showBuyOptions()
	{
		// A new buy-options dialog is built on every call. It receives this layer as well as its
		// delegate.
		GameApplication.getGameApplicationActivity().setScreen(1);
		
		// Hides and disables the main buttons while the buy dialog is open.
		enableOrDisableMenu(main_menu, false);
		
		DialogBuyGameOptions dialogBuyGameOptions = new DialogBuyGameOptions(new DialogBuyGameOptionsDelegate() {
			
			// Close removes the dialog and gives control back to the main buttons.
			@Override
			public void onClose(CCSprite options_dialog) 
			{
				SoundConfiguration.getInstance().playEffect(R.raw.click);
				GameApplication.getGameApplicationActivity().setScreen(0);
				
				// This dialog is removed. Each showBuyOptions call builds a new one.
				removeChild(options_dialog, true);
				enableOrDisableMenu(main_menu, true);
			}

		}, this);
		
		addChild(dialogBuyGameOptions, Integer.MAX_VALUE);
	}
	
	
	/**
	 * Toggles every menu item found among the node's direct children, and the menus inside direct
	 * sprite children, then sets the node's visibility to the same flag. Only two levels are
	 * searched. A null node does nothing. For main_menu, its two CCMenu children are found, so the
	 * five buttons plus the buy button (six items) are switched, and the container is hidden
	 * together with them.
	 */
	private void enableOrDisableMenu( CCNode node, boolean is_enable )
	{
		if(node != null)
		{
			// A direct CCMenu child is checked first; all of its children are cast to CCMenuItem,
			// so such menus must hold only items.
			for (int j = 0; j <= node.getChildren().size() - 1 ; j ++) 
			{
				if(node.getChildren().get(j) instanceof CCMenu)
				{
					CCMenu menu_aux = (CCMenu)node.getChildren().get(j);
		
					for (int i = 0; i <= menu_aux.getChildren().size() - 1 ; i ++) 
					{
						CCMenuItem menu_item = (CCMenuItem)menu_aux.getChildren().get(i);
						menu_item.setIsEnabled(is_enable);
					}
				}
				else
					if(node.getChildren().get(j) instanceof CCSprite)
					{
						CCSprite sprite_aux = (CCSprite)node.getChildren().get(j);
						
						for (int w = 0; w <= sprite_aux.getChildren().size() - 1 ; w ++) 
						{
							if(sprite_aux.getChildren().get(w) instanceof CCMenu)
							{
								CCMenu menu_aux = (CCMenu)sprite_aux.getChildren().get(w);
								
								for (int i = 0; i <= menu_aux.getChildren().size() - 1 ; i ++) 
								{
									CCMenuItem menu_item = (CCMenuItem)menu_aux.getChildren().get(i);
									menu_item.setIsEnabled(is_enable);
								}
							}
						}
					}
					else
						if(node.getChildren().get(j) instanceof CCMenuItemSprite)
						{
							CCMenuItem menu_item = (CCMenuItem)node.getChildren().get(j);
							menu_item.setIsEnabled(is_enable);
						}
			}
			
			// Visibility follows the flag, so a disabled dialog is also hidden.
			node.setVisible(is_enable);
		}
	}
	
	
	/**
	 * Rebuilds the static part of the menu. The first call removes every child, including any
	 * previous car sprites and labels, which is why onEnter calls this method before starting the
	 * car animations.
	 */
	private void showMenu()
	{
		this.removeAllChildren(true);
		
		// Background
    	this.img_menu_hd = AssetsConfiguration.getInstance().getSprite("img_background_menu.png", true);
    	// The background sprite is kept in img_menu_hd because generateRandomCarsAnimations passes
    	// it on to the crash evaluation.
    	this.img_menu_hd.setPosition(this.winSize.width / 2, this.winSize.height / 2);
    	this.addChild(this.img_menu_hd, 1);
    	
    	// Banner ad.
        CCMenu menu_banenr = CCMenu.menu(CCMenuItemSprite.item(AssetsConfiguration.getInstance().getSprite("main_menu_banner.png"), 
        														AssetsConfiguration.getInstance().getSprite("main_menu_banner_clicked.png"),
        														AssetsConfiguration.getInstance().getSprite("main_menu_banner_clicked.png"), 
        														this, "bannerClicked"));
        
        // The banner item is scaled to 0.85 through convertScale. On an 800x480 display it sits at
        // (83.2, 403.2), near the top left.
        menu_banenr.getChildren().get(0).setScale(CompatibilityUtils.convertScale(0.85f));
        menu_banenr.setPosition(this.winSize.width * 0.104f, this.winSize.height * 0.84f);
        this.addChild(menu_banenr, Integer.MAX_VALUE);
        
        // Full-window container centered on screen, so the menus added to it can be disabled and
        // hidden together.
        this.main_menu = CCSprite.sprite("vacio.png");
        this.main_menu.setPosition(this.winSize.width / 2, this.winSize.height / 2);
        this.main_menu.setContentSize(this.winSize);
        
        // Buttons
        CCSprite sprite_menu_play = AssetsConfiguration.getInstance().getSprite("main_menu_button_play.png");
        // The play button's normal image runs the endless two-frame animation, so the button
        // blinks while idle.
        sprite_menu_play.runAction(this.animationPlay());
        this.addChild(sprite_menu_play, -5);

        // Buttons
        CCMenuItem[] items = { 
        						CCMenuItemSprite.item(AssetsConfiguration.getInstance().getSprite("main_menu_button_options.png"), 
        												AssetsConfiguration.getInstance().getSprite("main_menu_button_options_selected.png"),
        												AssetsConfiguration.getInstance().getSprite("main_menu_button_options_disabled.png"), this, "optionsTouched"), 
        												
        						CCMenuItemSprite.item(AssetsConfiguration.getInstance().getSprite("main_menu_button_parking.png"), 
        												AssetsConfiguration.getInstance().getSprite("main_menu_button_parking_selected.png"),
        												AssetsConfiguration.getInstance().getSprite("main_menu_button_parking_disabled.png"), this, "parkingTouched"), 
        						
        						CCMenuItemSprite.item(sprite_menu_play, AssetsConfiguration.getInstance().getSprite("main_menu_button_play_selected.png"),
        														AssetsConfiguration.getInstance().getSprite("main_menu_button_play_disabled.png"), this, "startTouched"), 
        						
        						CCMenuItemSprite.item(AssetsConfiguration.getInstance().getSprite("main_menu_button_achievements.png"), 
        														AssetsConfiguration.getInstance().getSprite("main_menu_button_achievements_selected.png"),
        														AssetsConfiguration.getInstance().getSprite("main_menu_button_achievements_disabled.png"), this, "achievementsTouched"),	
        														
        						CCMenuItemSprite.item(AssetsConfiguration.getInstance().getSprite("main_menu_button_leaders.png"), 
        														AssetsConfiguration.getInstance().getSprite("main_menu_button_leaders_selected.png"),
        														AssetsConfiguration.getInstance().getSprite("main_menu_button_leaders_disabled.png"), this, "leadersTouched") };
        
        // alignItemsInColumns {2,1,2} lays out the five items in array order as three rows:
        // options and parking, then play alone, then achievements and leaders. The counts must add
        // up to the number of items.
        CCMenu menu  = CCMenu.menu(items);
        menu.setPosition(this.winSize.width / 2, this.winSize.height / 2);
        menu.alignItemsInColumns(new int[] { 2, 1, 2 } );
        
        // Side buttons use scale 1.2 and the central play button uses 1.0, both passed through
        // convertScale for the current device.
        items[0].setScale(CompatibilityUtils.convertScale(1.2f));
        items[1].setScale(CompatibilityUtils.convertScale(1.2f));
        items[2].setScale(CompatibilityUtils.convertScale(1.0f));
        items[3].setScale(CompatibilityUtils.convertScale(1.2f));
        items[4].setScale(CompatibilityUtils.convertScale(1.2f));
        
        this.main_menu.addChild(menu, 15);
        
        // Buy button
        CCMenu menu_buy = CCMenu.menu(CCMenuItemSprite.item(AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_buy.png"), 
																AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_buy_clicked.png"), 
																AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_buy_clicked.png"), this, "buyClicked"));
    
        // The buy button sits at 50% width and 80% height, with z 20, above the buttons' menu at z
        // 15.
        menu_buy.getChildren().get(0).setScale(CompatibilityUtils.convertScale(1.0f));
        menu_buy.setPosition(CGPoint.ccp(this.winSize.width * 0.5f, this.winSize.height * 0.80f));
        this.main_menu.addChild(menu_buy, 20);
        
        // The container is added at the top z-order, above the background (z 1) and the car
        // sprites.
        this.addChild(this.main_menu, Integer.MAX_VALUE);
        
        // Checking if it has completed the first 45 levels
        if(	PreferencesConfiguration.getInstance().readBool(PreferencesConfiguration.MessageShownFirs45LevelsSucceed, false) == false &&
        	PreferencesConfiguration.getInstance().readBool(PreferencesConfiguration.getMapSucceedForLevelId(MapLevels.LAS_VEGAS_5), false) == true &&
        	!Acquisition.getInstance().hasPurchasedAll90Maps())
        {
        	PreferencesConfiguration.getInstance().writeBool(PreferencesConfiguration.MessageShownFirs45LevelsSucceed, true);
        	showFirst45LevelsCompleted();
        }
        else
        	if(	PreferencesConfiguration.getInstance().readBool(PreferencesConfiguration.MessageShownAllLevelsSucceed, false) == false &&
        			PreferencesConfiguration.getInstance().readBool(PreferencesConfiguration.getMapSucceedForLevelId(MapLevels.LAS_VEGAS_10), false) == true)
        	{
        		PreferencesConfiguration.getInstance().writeBool(PreferencesConfiguration.MessageShownAllLevelsSucceed, true);
        		showAllMapsCompleted();
        	}
    }
	
	
	/**
	 * Alternates two textures every 0.8 s forever. The textures come through the shared cache, so
	 * repeated calls reuse the same loaded images.
	 */
	public CCRepeatForever animationPlay()
	{
		CCAnimation play_animation = CCAnimation.animation("play_animation", 0.8f);
		play_animation.addFrame( CCTextureCache.sharedTextureCache().addImage("main_menu_button_play.png" ));
		play_animation.addFrame( CCTextureCache.sharedTextureCache().addImage("img_btn_play_game_2.png" ));
		
		return CCRepeatForever.action( CCAnimate.action(play_animation, true) );
	}
		
	
	///// MENU HANDLERS //////////
	public void bannerClicked(Object sender)
	{
		// The banner opens the offer wall through the Tapjoy wrapper.
		TapjoyConfiguration.getInstance().getWrapper().showOffers();
	}
	
	/**
	 * Leaves the menu for the map selection scene with a 0.6 s white fade.
	 */
	public void startTouched(Object sender) 
	{
		SoundConfiguration.getInstance().playEffect(R.raw.click);
		
		CCScene scene = MapMenuLayer.scene();
    	CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.6f, scene, ccColor3B.ccWHITE));
	}
	
	/**
	 * Opening options plays a different sound than the plain click used by most buttons.
	 */
	public void optionsTouched(Object obj)
	{
		SoundConfiguration.getInstance().playEffect(R.raw.abrir_menu);
		
		this.showOptions();
	}
	
	/**
	 * Replaces this scene with the parking scene, using the same 0.6 s white fade.
	 */
	public void parkingTouched(Object obj)
	{
		SoundConfiguration.getInstance().playEffect(R.raw.abrir_menu);
		
		CCScene scene = ParkingMenuLayer.scene();
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.6f, scene, ccColor3B.ccWHITE));
	}
	
	/**
	 * Leaderboards and achievements open through the OpenFeint wrapper, keyed by the strings
	 * passed here.
	 */
	public void leadersTouched(Object obj)
	{
		SoundConfiguration.getInstance().playEffect(R.raw.click);
		
		OpenFeintConfiguration.getInstance().getWrapper().LauchOpenFeintAction("leaderboards");
	}
	
	public void achievementsTouched(Object obj)
	{
		SoundConfiguration.getInstance().playEffect(R.raw.click);
		
		OpenFeintConfiguration.getInstance().getWrapper().LauchOpenFeintAction("achievements");
	}
	
	/**
	 * showBuyOptions has already disabled main_menu, so the second call repeats the same state.
	 */
	public void buyClicked(Object obj)
	{
		SoundConfiguration.getInstance().playEffect(R.raw.click);
		
		this.showBuyOptions();
		this.enableOrDisableMenu(this.main_menu, false);
	}
	//////////////////////////////////
	
    
    /////////////////// RANDOM CAR ANIMATIONS IN MENU SCREEN /////////////////
    private void generateRandomCarsAnimations() 
    {	
		// Each round loads a new MAIN_MENU map from the factory.
		this.map = MapFactory.CreateMapInstance(MapLevels.MAIN_MENU);
		
		// CRASH CAR VALIDATIONS //
		new EvaluateCarsCrash(this.map, this, this.img_menu_hd, CompatibilityUtils.convertScale(1.2f));
		 
		CCNode currentNode;
		// Walls are only drawn. Each car is reset, drawn, given a route and started, and counted
		// for the end-of-round check.
		for (ObjectGame currentObject : this.map.getObjects())
		{
		    if (currentObject instanceof Wall) 
		    {
		    	Wall currentWall = (Wall) currentObject;
		    	currentWall.initializeSprites(false);
		    	
		    	currentNode = currentWall.getSprite();
		    	this.addChild(currentNode, currentObject.getZ_order());
		    } 
		    else 
		    {
		    	if (currentObject instanceof Car) 
		    	{
		    		// One count per car; the round waits for this many finishes or crashes.
		    		this.num_cars_animation ++;
		    		
		    		Car currentCar = (Car) currentObject;
		    		// Movement, crash and push state is cleared before the car sprite is built, so
		    		// every round starts from the car's initial direction with nothing crashed.
		    		currentCar.setCrashed(false);
		    		currentCar.setFinish_movement(false);
		    		currentCar.setFinish_correct(false);
		    		currentCar.setCrashed(false);
		    		currentCar.setIs_running_crash_animation(false);
		    		currentCar.setIs_pushing_car(false);

		    		currentCar.getColision_cars().clear();
		    		currentCar.setNumber_car_crashed(0);
		    		currentCar.setChanging_direction(false);

		    		currentCar.setCan_crash(true);
		    		currentCar.setCrash_wall(false);
		    		currentCar.setIs_kyttt_jumping_wall(false);

		    		/// RESET INITIAL DIRECTION ////
		    		currentCar.setCurrentRotation(currentCar.getInitialDirection(), false);
		    		
		    		// Sprites are built only after the rotation is reset, so they face the initial
		    		// direction.
		    		currentCar.initializeSprites( false );
		    		
		    		currentNode = currentCar.getSprite();
		    		
					this.addChild(currentNode, currentObject.getZ_order());
					
					// Adding exhaust pipe to the car.
					if(!currentCar.isEconomic())
					{
						((CCSprite) currentNode).addChild(currentCar.setExhaustPipe(currentCar), -2);
					}
					
					((CCSprite) currentNode).setScale(CompatibilityUtils.convertScale(1.2f));
					// Tagged with the car number so the sprite can be matched back to its car.
					currentNode.setTag(currentCar.getCarNumberInMap());

					// Updating car running times and positions.
					this.updateTimesAndPositionsForCar(currentCar, currentCar.getInitialDirection());
					
					// Getting furioso
			    	if( currentCar.getCarType().equals(CarTypes.FURIOSO) )
			    	{
			    		CCSprite sprite = currentCar.getSprite();
			    		
			    		if (sprite.getChildren().size() > 0)
			    		{
			    			CCNode furioso_system = (CCNode) sprite.getChildren().get(0);
			    			Boolean should_add_furioso_animation = true;
			    			
			    			for(CCNode partial_system : furioso_system.getChildren())
			    			{
			    				((NotEconomicExhaustPipeParticleSystem)partial_system).accelerateFurioso(should_add_furioso_animation);
			    				should_add_furioso_animation = false;
			    			}
			    		}
			    	} 

					// Sequence: wait the start delay, jump 0.1 s back to the inertia point 3 units
					// behind, pause 0.1 s, drive to the off-screen target in timeToArrive seconds,
					// then call finalMovement to count the car as finished.
					currentCar.getSprite().runAction(CCSequence.actions(CCDelayTime.action(currentCar.getStartRunningDelay()), 
																		CCMoveTo.action(0.1f, currentCar.getInertiaPosition()),
																		CCDelayTime.action(0.1f),
																		CCMoveTo.action(currentCar.getTimeToArrive(), currentCar.getFinalPosition()),
																		CCCallFuncN.action(this, "finalMovement")));
	    		} 
	    	}
		}
		
		// Starts the 0.1 s check that adds crashed cars and ends the round.
		this.schedule("evaluateCarCrashes", 0.1f);
	}
    	
    	
	///////////// UPDATES ////////////////
	public void evaluateCarCrashes(float dt)
	{		
		// Adds the static crash count from EvaluateCarsCrash to the finished total on every tick,
		// then checks whether the round is over.
		this.num_cars_finished = this.num_cars_finished + EvaluateCarsCrash.getCarsCrashed();
		this.checkIsFinishedAnimation();
	}
	
	
	/**
	 * When every car is counted, the check stops, a touch particle effect is left at each car's
	 * last position, every object sprite (walls and cars) is removed, both counters and the map
	 * are reset, and a new round starts. The <= comparison also ends the round if the count goes
	 * past the number of cars.
	 */
	private void checkIsFinishedAnimation()
	{
		 if( this.num_cars_animation <= this.num_cars_finished )
		 { 
			 this.unschedule("evaluateCarCrashes");
			 
			 for(ObjectGame object : this.map.getObjects())
			 { 				 
				 if(object instanceof Car)  
				 {
				 	Car carObject = (Car)object;
	    			 // Adding particles.
	    			 this.addChild(CarTouchParticleSystem.node(carObject.getSprite().getPosition().x, carObject.getSprite().getPosition().y, carObject.getCarType() ));
				 }
				 
				 // Applies to walls as well as cars, so the next round's map builds all its
				 // sprites again.
				 this.removeChild(object.getSprite(), true);
			 }
			 
			 this.num_cars_animation = 0;
			 this.num_cars_finished = 0;
			 this.map = null;
			 
			 // Restarts the loop; generateRandomCarsAnimations schedules the check again.
			 this.generateRandomCarsAnimations();
		 }
	}

	
	/**
	 * CCCallFuncN target at the end of each car's action sequence; the sender (the car sprite) is
	 * not used.
	 */
	public void finalMovement(Object sender) 
	{
		this.num_cars_finished ++;
	}
	
	
	///// UPDATE TIMES  /////
	private void updateTimesAndPositionsForCar(Car currentCar, int degrees)
	{
		float distance_x;
		float distance_y;
		
		switch (degrees) 
		{
		case 0:
			// Final positions.
			currentCar.setFinalPosition(CGPoint.ccp(currentCar.getSprite().getPosition().x, this.winSize.height + MapPreferences.MapBordersMargin));
			
			// Moving little inertia in the inverted direction.
			currentCar.setInertiaPosition(CGPoint.ccp(currentCar.getPosition().x, (currentCar.getPosition().y) - 3) );
			
			// Time to arrive.
			distance_y = (( this.winSize.height + MapPreferences.MapBordersMargin ) - currentCar.getSprite().getPosition().y );
			// abs keeps the duration positive even if the sprite already starts beyond the target
			// edge.
			currentCar.setTimeToArrive(Math.abs(distance_y / currentCar.getSpeed()));
			break;
			
		case 90:
			// Final positions.
			currentCar.setFinalPosition(CGPoint.ccp((this.winSize.width + MapPreferences.MapBordersMargin ), currentCar.getSprite().getPosition().y));
			
			// Moving little inertia in the inverted direction.
			currentCar.setInertiaPosition(CGPoint.ccp((currentCar.getPosition().x) - 3, currentCar.getPosition().y) );
			
			// Time to arrive.
			distance_x = (( this.winSize.width + MapPreferences.MapBordersMargin ) - currentCar.getSprite().getPosition().x );
			currentCar.setTimeToArrive(Math.abs(distance_x / currentCar.getSpeed()));
			break;
			
		case 180:
			// Final positions.
			currentCar.setFinalPosition(CGPoint.ccp(currentCar.getSprite().getPosition().x, -MapPreferences.MapBordersMargin));
			
			// Moving little inertia in the inverted direction.
			currentCar.setInertiaPosition(CGPoint.ccp(currentCar.getPosition().x, (currentCar.getPosition().y) + 3) );
			
			// Time to arrive.
			distance_y = (currentCar.getSprite().getPosition().y + MapPreferences.MapBordersMargin);
	    	// For downward and leftward drives, the distance is the coordinate plus the margin,
	    	// because the target lies at -MapBordersMargin.
	    	currentCar.setTimeToArrive(Math.abs(distance_y / currentCar.getSpeed()));
			break;
			
		case 270:
			// Final positions.
			currentCar.setFinalPosition(CGPoint.ccp(-MapPreferences.MapBordersMargin, currentCar.getSprite().getPosition().y));
			
			// Moving little inertia in the inverted direction.
			currentCar.setInertiaPosition(CGPoint.ccp((currentCar.getPosition().x) + 3, currentCar.getPosition().y) );
			
			// Time to arrive.
			distance_x = (currentCar.getSprite().getPosition().x + MapPreferences.MapBordersMargin);
	    	currentCar.setTimeToArrive(Math.abs(distance_x / currentCar.getSpeed()));
			break;

		default:
			break;
		}
	}
	///////////////////////////////////////////////////////////
	///////////////////////////// END RANDOM CARS ANIMATIONS   ///////////////
	
	
	/////////////////////////////
	/////    EVENTS  ////////////
	/////////////////////////////
	@Override
	public void onEnter()
	{
		// super.onEnter runs first. showMenu must come before the car round, because it removes
		// all children and sets the img_menu_hd background that the round uses.
		super.onEnter();
		this.showMenu();
		this.generateRandomCarsAnimations();

		/////// OPENFEINT //////  
		GameApplication.getGameApplicationActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() 
			{
				if(!PreferencesConfiguration.BypassOpenfeint)
	    			OpenFeint.initialize(GameApplication.getGameApplicationContext(), 
	        				OpenFeintConfiguration.getInstance().getSettings(), new OpenFeintCustomDelegate());
			}
		});
		
        // A popup banner is requested every time the menu scene is entered.
        Banners.getInstance().display(Banners.Type.DISPLAY_POPUP);
        
        // When the preference is on, the same label is placed in three corners (top right, bottom
        // left, bottom right) at the top z-order.
        if(PreferencesConfiguration.DisplayApplicationVersion)
        {
        	CCLabel develop2 = CCLabel.makeLabel("1.0.1 rtm - 4", "fonts/PoplarStd.ttf", 36.0f);
			develop2.setColor(ccColor3B.ccWHITE);
	        develop2.setPosition(this.winSize.width * 0.9f, this.winSize.height * 0.9f);
	        this.addChild(develop2, Integer.MAX_VALUE);

	        CCLabel develop3 = CCLabel.makeLabel("1.0.1 rtm - 4", "fonts/PoplarStd.ttf", 36.0f);
			develop3.setColor(ccColor3B.ccWHITE);
	        develop3.setPosition(this.winSize.width * 0.1f, this.winSize.height * 0.1f);
	        this.addChild(develop3, Integer.MAX_VALUE);

	        CCLabel develop4 = CCLabel.makeLabel("1.0.1 rtm - 4", "fonts/PoplarStd.ttf", 36.0f);
			develop4.setColor(ccColor3B.ccWHITE);
	        develop4.setPosition(this.winSize.width * 0.9f, this.winSize.height * 0.1f);
	        this.addChild(develop4, Integer.MAX_VALUE);
        }
	}
	
	@Override
	public void onBackPressed() 
	{
		CCScene scene = null;
		
		// The scene tag decides the action: 0 ends the director, stops all sound and exits the
		// process; 1 and every other value rebuild the main menu with a fade.
		switch (GameApplication.getGameApplicationActivity().getTagScene()) 
		{
			case 0:
				CCDirector.sharedDirector().end();
				
				// Stopping sound
				SoundConfiguration.getInstance().stopAll();
				System.exit(0);
				
				break;
				
			case 1:
				scene = MainMenuLayer.scene();
				break;
	
			default:
				scene = MainMenuLayer.scene();
				break;
		}
		
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.6f, scene, ccColor3B.ccWHITE));
	}
	
	@Override
	public void onMenuPressed() 
	{
		// With tag 1, the tag goes back to 0 and the menu is rebuilt; in every other case the menu
		// key opens the options dialog, as the options button does.
		if(GameApplication.getGameApplicationActivity().getTagScene() == 1)
		{
			GameApplication.getGameApplicationActivity().setTagScene(0);
			CCScene scene = MainMenuLayer.scene();
	    	CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.6f, scene, ccColor3B.ccWHITE));
		}
		else
			this.optionsTouched( this );
	}

	/**
	 * Pause events need no handling on this screen.
	 */
	@Override
	public void onPauseEvent() {	}
}
