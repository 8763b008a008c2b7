package com.telnenix.ralightsolutions.pushcars.screens;

import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.dialogs.BuyGameExtensionDialog;
import com.telnenix.ralightsolutions.pushcars.dialogs.BuyStoreItems;
import com.telnenix.ralightsolutions.pushcars.extensions.Banners;
import com.telnenix.ralightsolutions.pushcars.game.clues.CluesManager;
import com.telnenix.ralightsolutions.pushcars.objects.ObjectGame;
import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.citys.City;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.maps.factory.MapFactory;
import com.telnenix.ralightsolutions.pushcars.objects.signals.Signal;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.SoundConfiguration;
import com.telnenix.ralightsolutions.pushcars.screens.play.MapMenuLayer;
import com.telnenix.ralightsolutions.pushcars.utils.CompatibilityUtils;
import com.telnenix.ralightsolutions.pushcars.utils.LabelStroke;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;

import java.util.ArrayList;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class GameScene extends CCColorLayer implements GameRuntimeEventsDelegate {
	//
	// Fields 

    private Map map;
    private MapLevels level;
    private City city;
    
	private CCNode mapBackgroundNode;
	private float mapBackgroundFinalScale;
	private CGSize winSize;
    
    private boolean carsRunning = false;
    private CCSprite dialog_buy_clues = null;
    
	private CCSprite direction_arrow1 = null;
	private CCSprite direction_arrow2 = null;
	private boolean restart_game = false;
	
	private ArrayList<Car> gameCarObjects = new ArrayList<Car>();
	private ArrayList<Signal> gameSignalObjects = new ArrayList<Signal>();		
	private ArrayList<Wall> gameWallObjects = new ArrayList<Wall>();

	private boolean isShowdialogClues = false;
	private CCLabel numberOfClues;		
	private BuyGameExtensionDialog buyMoreCluesDialog = null;	
	
	/**
	 * Besides hiding the sprite, this disables every item in the dialog's menus. If the dialog was
	 * never built, only the sound plays.
	 */
	private void closeDialogBuyClues(){
		
		SoundConfiguration.getInstance().playEffect(R.raw.platillo);
		
		if (dialog_buy_clues != null) {
			
			isShowdialogClues = false;

			GameApplication.getGameApplicationActivity().setScreen(3);
			
			dialog_buy_clues.setVisible(false);
			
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
	
	/**
	 * The dialog is built on first use and only re-shown afterwards. Its menu items are re-enabled
	 * here because closeDialogBuyClues disables them.
	 */
	private void showDialogBuyClues() {
		
		GameApplication.getGameApplicationActivity().setScreen(1);

		if (dialog_buy_clues == null) {

			createBuyClues();

		} else {

			dialog_buy_clues.setVisible(true);
			
			int clues_available = CluesManager.getInstance().getNumberOfCluesAvailable();		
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
	 * A clue is spent before the arrows are shown. With none left, the purchase dialog opens
	 * instead and nothing is consumed.
	 */
	public void showClues (Object data){
					
		SoundConfiguration.getInstance().playEffect(R.raw.platillo);	
		
		closeDialogClues();
		
		int clues_available = CluesManager.getInstance().getNumberOfCluesAvailable();		
		
		if (clues_available > 0){
			
			CluesManager.getInstance().addClues(-1);
			
			showCluesInMap();
			
		}
		else
			showDialogBuyClues();
		
	}	
		
	private void createBuyClues(){

		dialog_buy_clues = AssetsConfiguration.getInstance().getSprite("dialogs/img_background_clues.png");
		dialog_buy_clues.setPosition(winSize.width / 2, winSize.height / 2);
		// Integer.MAX_VALUE z-order keeps the dialog drawn above the map and every other child of
		// this layer.
		addChild(dialog_buy_clues, Integer.MAX_VALUE);
		
		CCSprite btn_clues_yes = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_clues_yes.png");
		CCSprite btn_clues_yes_clicked = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_clues_yes_clicked.png");
		
		CCSprite btn_clues_cancel = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_clues_cancel.png");
		CCSprite btn_clues_cancel_clicked = AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_clues_cancel_clicked.png");

		// CCMenuItemSprite finds the target method by this name when tapped, so renaming
		// buyMoreClues or cancelDialogBuyClues breaks the button without a compile error.
		CCMenuItem menu_clues_yes = CCMenuItemSprite.item(btn_clues_yes, btn_clues_yes_clicked, btn_clues_yes_clicked, this, "buyMoreClues");
		CCMenuItem menu_clues_cancel = CCMenuItemSprite.item(btn_clues_cancel, btn_clues_cancel_clicked, btn_clues_cancel_clicked, this, "cancelDialogBuyClues");

		CCMenuItem[] items = {menu_clues_yes, menu_clues_cancel};
		
		CCMenu gameMenuClues = CCMenu.menu(items);
		gameMenuClues.setPosition(dialog_buy_clues.getContentSize().width / 1.5f, dialog_buy_clues.getContentSize().height * 0.35f);
		gameMenuClues.alignItemsHorizontally();		
		dialog_buy_clues.addChild(gameMenuClues, Integer.MAX_VALUE);
		
		CCLabel title_clues_dialog1 = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(R.string.game_dialog_buy_clues_title1), "fonts/PoplarStd.ttf", 50);
		CCLabel title_clues_dialog2 = CCLabel.makeLabel(GameApplication.getGameApplicationContext().getString(R.string.game_dialog_buy_clues_title2), "fonts/PoplarStd.ttf", 50);
		
		CCLabel numberOfClues = CCLabel.makeLabel("" + CluesManager.getInstance().getNumberOfCluesAvailable(), "fonts/PoplarStd.ttf", 45);		
		
		title_clues_dialog1.setPosition(dialog_buy_clues.getContentSize().width * 0.62f, dialog_buy_clues.getContentSize().height - title_clues_dialog1.getContentSize().height * 1.2f);
		// The second title sits one label height below the first, measured from the first title's
		// height.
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
		
		// Children were positioned in the dialog's own content coordinates, so this scale enlarges
		// the whole dialog with its layout.
		dialog_buy_clues.setScale(CompatibilityUtils.convertScale(1.2f));
		
	}
	
	/**
	 * The purchase dialog is added before the clues dialog is closed, so it appears on top of the
	 * current scene.
	 */
	public void buyMoreClues(Object data){
		GameApplication.getGameApplicationActivity().setScreen(1);
		SoundConfiguration.getInstance().playEffect(R.raw.click);	
		buyMoreCluesDialog = new BuyGameExtensionDialog(R.string.get_10_clues_string1, R.string.get_10_clues_string2, BuyStoreItems.Clues10Pack, buyMoreCluesDelegate);
		addChild(buyMoreCluesDialog, Integer.MAX_VALUE);
				
		closeDialogClues();		
		
	}
	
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
	 * Closes the buy dialog before the sound plays.
	 */
	public void get10CluesClicked (Object data){	
		
		closeDialogBuyClues();
		
		SoundConfiguration.getInstance().playEffect(R.raw.platillo);
			
	}	
	
	private void showCluesInMap(){
	
		int total_objects = map.getObjects().size();
		// Pick the first two cars or signals not yet in their final direction
		ObjectGame firstClue = null, secondClue = null;
		for (int i=0;i<=total_objects-1;i++){
						
				// The rotation is truncated to int so it can be compared exactly with the integer
				// finish direction.
				int current_rotation = (int)map.getObjects().get(i).getSprite().getRotation(); 
				// A negative rotation is shifted into the positive range so it matches, e.g. −90
				// becomes 270.
				if (current_rotation < 0)
					current_rotation += 360;
			
				if (map.getObjects().get(i) instanceof Car){
					
					Car current_car = (Car)map.getObjects().get(i);

					// Cable cars never count as clues, whatever their rotation.
					if (!current_car.getCarType().equals(CarTypes.CABLE) &&
							current_rotation != current_car.getPerfect_finish_direction()){						

						Logger.d("GameScene", "Clues: current_rotation --> " + current_rotation);
						Logger.d("GameScene", "Clues: current_car.getPerfect_finish_direction() --> " + current_car.getPerfect_finish_direction());
						// Only the first two misaligned objects, in map order, are kept; later
						// ones are ignored.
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
		
		directionClueAnimation(firstClue, secondClue);
		
	}
	
	/**
	 * Puts a blinking arrow beside each given object, pointing along its perfect finish direction.
	 * A null object gets no arrow, so with no clue found nothing is drawn. All four quadrant
	 * branches work out to x += m·sin(a), y += m·cos(a), with 0° pointing up and angles growing
	 * clockwise. With m = 80: a = 90 gives (+80, 0), to the right; a = 180 gives (0, −80), below.
	 * An angle below 0 matches no branch, and the arrow stays on the object's centre.
	 */
	private void directionClueAnimation(ObjectGame obj1, ObjectGame obj2){
		
		float position_x1 = 0;
		float position_y1 = 0;
		float position_x2 = 0;
		float position_y2 = 0;
		// The offset is scaled for the screen first, then truncated to whole units.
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
			direction_arrow1.setRotation(obj1.getPerfect_finish_direction());
			
			direction_arrow1.setScale(CompatibilityUtils.convertScale(1.1f));			
		
			addChild(direction_arrow1, 35);
						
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
	 * A new action is built on each call, so each arrow runs its own repeating sequence.
	 */
	private CCRepeatForever arrowsFadeAnimation(CCSprite sprite){
		
		CCFadeIn fade_action_in = CCFadeIn.action_2(1.1f);
		CCFadeIn fade_action_out = CCFadeIn.action_2(1.0f);		
		CCSequence fade_blink_arrows = CCSequence.actions(fade_action_in, fade_action_out);			
		CCRepeatForever blink_forever = CCRepeatForever.action(fade_blink_arrows);

		return blink_forever;
		
	}
	
	/**
	 * The carsRunning check stops a second tap from starting the cars again while they move.
	 */
	public void menuRunGame(Object data) {

		SoundConfiguration.getInstance().playEffect(R.raw.platillo);
		hideDialogPlay();
		if (!carsRunning)
			playGame();
		
	}
	
	/**
	 * restart_game is set before restartGame() runs, so that call can see a restart is in
	 * progress.
	 */
	public void menuRestartGame(Object data) {
		
		SoundConfiguration.getInstance().playEffect(R.raw.click);	
		hideDialogPlay();
		restart_game = true;
		restartGame();
		
	}
		
	public void menuReturnToMainMenu(Object data) {
		Logger.i("GameScene", "Game menu option selected: returnToMainMenu");
		SoundConfiguration.getInstance().playEffect(R.raw.click);
		CCScene scene = MapMenuLayer.scene();
		SoundConfiguration.getInstance().playMusic(R.raw.musica_fondo1);

		// Music is switched before the 0.6 s fade, so the menu track starts during the transition.
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.6f, scene, ccColor3B.ccWHITE));
	}
	
	private void loadParallax() {
		
		mapBackgroundNode = city.getParallaxBackground();
		addChild(mapBackgroundNode);

	}			
					
	/**
	 * The smaller of the two ratios makes the whole map fit on screen. For example, an 800×480
	 * window and a 1600×1200 map give 0.5 and 0.4, so 0.4 is used.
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
	
	/**
	 * Builds a fresh map for the current level and runs the setup steps in order.
	 * mapBackgroundFinalScale is computed before the placement and zoom steps that follow it.
	 */
	private void prepareMap(){
		
		map = MapFactory.CreateMapInstance(level);

		// The lists are cleared so that loading another level does not keep the previous level's
		// objects.
		gameCarObjects.clear();
		gameSignalObjects.clear();
		gameWallObjects.clear();
		
		for (ObjectGame item : map.getObjects()) {

			if (item instanceof Car) {
				gameCarObjects.add((Car)item);
			} else if (item instanceof Signal) {
				gameSignalObjects.add((Signal)item);
			}
			
			// The wall test stands apart from the car/signal chain, so an object is checked for
			// Wall even after matching one of them.
			if (item instanceof Wall){
				gameWallObjects.add((Wall)item);
			}
		}		
		
		prepareMenu();
		
		preloadGameResources();
		
		// The parallax is added before the placed objects, so at equal z-order it is drawn beneath
		// them.
		loadParallax();
		
		prepareMapConfiguration();
		
		placeMarkerObjects();
		
		placeExternalComponents();
		
		prepareMusic();
		
		showAllMapAndZoom();
		
		Banners.getInstance().display(Banners.Type.NO_DISPLAY);
		
	}

	private void prepareMusic() {
		
		// Music plays only when the preference is set; if the preference is missing, it counts as
		// off.
		if (PreferencesConfiguration.getInstance().getSharedPreferences().getBoolean(PreferencesConfiguration.MusicBool, false)) {
			// Raining maps get their own background track.
			if (map.getIsRaining()){
				SoundConfiguration.getInstance().playMusic(R.raw.musica_fondo_lluvia);
			}
			else{
				SoundConfiguration.getInstance().playMusic(R.raw.musica_fondo_in_game);
			} 
		}
	
	}
	
}
