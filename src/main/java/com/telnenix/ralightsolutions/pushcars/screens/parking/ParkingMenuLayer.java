/*
 * Parking lot screen with a background image, a Tapjoy offers banner, a buy button and nine cars
 * at fixed spots, each car opening its own introduction scene when tapped. The constructor builds
 * all of this, registers the layer as the runtime events delegate and enables touch.
 * ccTouchesEnded turns the touch into layer coordinates, hit-tests each car's scaled bounds and
 * replaces the scene with a fade. postSceneHandler is handed by name to each introduction and,
 * when called, builds a fresh parking scene. Opening the buy dialog sets the activity's screen
 * value to 1, and closing it restores 0.
 */
package com.telnenix.ralightsolutions.pushcars.screens.parking;

import android.view.MotionEvent;

import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.dialogs.DialogBuyGameOptions;
import com.telnenix.ralightsolutions.pushcars.dialogs.DialogBuyGameOptionsDelegate;
import com.telnenix.ralightsolutions.pushcars.objects.ObjectGame;
import com.telnenix.ralightsolutions.pushcars.objects.cars.BullyCar;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CableCar;
import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.FuriosoCar;
import com.telnenix.ralightsolutions.pushcars.objects.cars.HannibalCar;
import com.telnenix.ralightsolutions.pushcars.objects.cars.KytttCar;
import com.telnenix.ralightsolutions.pushcars.objects.cars.LambyCar;
import com.telnenix.ralightsolutions.pushcars.objects.cars.NippyCar;
import com.telnenix.ralightsolutions.pushcars.objects.cars.SixteenCar;
import com.telnenix.ralightsolutions.pushcars.objects.cars.SparkyCar;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.SoundConfiguration;
import com.telnenix.ralightsolutions.pushcars.screens.GameRuntimeEventsDelegate;
import com.telnenix.ralightsolutions.pushcars.screens.introduction.BullyIntroduction;
import com.telnenix.ralightsolutions.pushcars.screens.introduction.CableIntroduction;
import com.telnenix.ralightsolutions.pushcars.screens.introduction.FuriosoIntroduction;
import com.telnenix.ralightsolutions.pushcars.screens.introduction.HannibalIntroduction;
import com.telnenix.ralightsolutions.pushcars.screens.introduction.KytttIntroduction;
import com.telnenix.ralightsolutions.pushcars.screens.introduction.LambyIntroduction;
import com.telnenix.ralightsolutions.pushcars.screens.introduction.NippyIntroduction;
import com.telnenix.ralightsolutions.pushcars.screens.introduction.SixteenIntroduction;
import com.telnenix.ralightsolutions.pushcars.screens.introduction.SparkyIntroduction;
import com.telnenix.ralightsolutions.pushcars.screens.menu.MainMenuLayer;
import com.telnenix.ralightsolutions.pushcars.tapjoy.TapjoyConfiguration;
import com.telnenix.ralightsolutions.pushcars.utils.CompatibilityUtils;
import com.telnenix.ralightsolutions.pushcars.utils.pools.CGRectPool;

import java.util.Vector;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class ParkingMenuLayer extends CCColorLayer implements GameRuntimeEventsDelegate {

	private CGSize winSize;
	private CCSprite img_parking_hd;
	private Car sparky;
	private Car hannibal;
	private Car nippy;
	private Car lamby;
	private Car sixteen;
	private Car cable;
	private Car kyttt;
	private Car furioso;
	private Car bully;
	/**
	 * Holds the nine cars in insertion order for the touch loop; every element is a Car, which the
	 * loop's cast relies on.
	 */
	private Vector<Car> cars;

	public static CCScene scene() {
		CCScene scene = CCScene.node();
		// The colour layer is black with zero alpha, so it adds no visible fill under the
		// background image.
		CCLayer layer = new ParkingMenuLayer(ccColor4B.ccc4(0, 0, 0, 0));
		scene.addChild(layer);
		return scene;
	}

	protected ParkingMenuLayer(ccColor4B colour) {
		super(colour);
		// Registering here means the most recently built layer receives back and pause events,
		// including the fresh one built by postSceneHandler and onBackPressed.
		GameApplication.setRuntimeDelegate(this);
		/* Notify the application of the current screen. */
		GameApplication.getGameApplicationActivity().setScreen(0);

		this.winSize = CCDirector.sharedDirector().displaySize();

		this.img_parking_hd = AssetsConfiguration.getInstance().getSprite("img_parking_hd.jpg", true);
		this.img_parking_hd.setPosition(winSize.width / 2, winSize.height / 2);
		addChild(img_parking_hd);
		
		/* Tapjoy offers banner. */
		CCMenu menu_banner = CCMenu.menu(CCMenuItemSprite.item(
				AssetsConfiguration.getInstance().getSprite("main_menu_banner.png"),
				AssetsConfiguration.getInstance().getSprite("main_menu_banner_clicked.png"),
				AssetsConfiguration.getInstance().getSprite("main_menu_banner_clicked.png"),
				this, "bannerClicked"));
		((CCMenuItemSprite) menu_banner.getChildren().get(0)).setScale(CompatibilityUtils.convertScale(0.85f));
		// The menu items look up bannerClicked and buyClicked by name, so those public methods
		// must keep their names and Object parameter.
		menu_banner.setPosition(winSize.width * 0.104f, winSize.height * 0.84f);
		// Both menus sit at z-order 30, above the background and the car sprites added at the
		// default order.
		addChild(menu_banner, 30);

		/* Buy game */
		CCMenu menu_buy = CCMenu.menu(CCMenuItemSprite.item(
				AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_buy.png"),
				AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_buy_clicked.png"),
				AssetsConfiguration.getInstance().getSprite("dialogs/img_btn_buy_clicked.png"),
				this, "buyClicked"));
		((CCMenuItemSprite) menu_buy.getChildren().get(0)).setScale(CompatibilityUtils.convertScale(1.0f));
		menu_buy.setPosition(CGPoint.ccp(winSize.width * 0.62f, winSize.height * 0.51f));
		addChild(menu_buy, 30);

		addSprites();
		// showSprites is empty, so the cars stay exactly as addSprites placed them.
		showSprites();

		// Touch is enabled last, after every car is in the vector the touch handler iterates.
		setIsTouchEnabled(true);
	}

	public void buyClicked(Object sender) {
		GameApplication.getGameApplicationActivity().setScreen(1);
		SoundConfiguration.getInstance().playEffect(R.raw.click);
		DialogBuyGameOptions dialogBuyGameOptions = new DialogBuyGameOptions(new DialogBuyGameOptionsDelegate() {
			@Override
			public void onClose(CCSprite child) {
				GameApplication.getGameApplicationActivity().setScreen(0);
				// Removing with cleanup true also stops the dialog's running actions.
				removeChild(child, true);
			}
		}, this);
		// Z-order Integer.MAX_VALUE keeps the dialog above the menus at 30 and every other child.
		addChild(dialogBuyGameOptions, Integer.MAX_VALUE);
	}
	
	public void bannerClicked(Object sender) {
		// Hands off to the Tapjoy wrapper's showOffers; the layer itself is left unchanged.
		TapjoyConfiguration.getInstance().getWrapper().showOffers();
	}

	private void showSprites() {

	}

	private void addSprites() {
		cars = new Vector<Car>();

		// Each car is built with a number from 1 to 9, and the touch handler's switch on
		// getCarNumberInMap has one introduction per value from 1 to 9. A value with no case makes
		// the tap do nothing.
		sparky = new SparkyCar(1);
		// Cars facing 0 sit on the lower row (y 160) without rotation. Cars facing 180 sit on the
		// upper row (y 650), have their sprite rotated 180 degrees and get an exhaust pipe node.
		// Every sprite is scaled by 1.80 through CompatibilityUtils.
		sparky.setPosition(CompatibilityUtils.convertPosition(CGPoint.ccp(330, 160)));
		sparky.setInitialDirection(0);
		sparky.initializeSprites(false);
		sparky.getSprite().setScale(CompatibilityUtils.convertScale(1.80f));
		addChild(sparky.getSprite());
		cars.add(sparky);

		hannibal = new HannibalCar(2);
		hannibal.setPosition(CompatibilityUtils.convertPosition(CGPoint.ccp(330, 650)));
		hannibal.setInitialDirection(180);
		hannibal.initializeSprites(false);
		hannibal.getSprite().setScale(CompatibilityUtils.convertScale(1.80f));
		hannibal.getSprite().setRotation(180);
		addChild(hannibal.getSprite());
		// The exhaust pipe is a child of the car sprite at z -1, so it is drawn behind the car and
		// moves and rotates with it.
		hannibal.getSprite().addChild(hannibal.setExhaustPipe(hannibal), -1);
		cars.add(hannibal);

		nippy = new NippyCar(3);
		nippy.setPosition(CompatibilityUtils.convertPosition(CGPoint.ccp(490, 160)));
		nippy.setInitialDirection(0);
		nippy.initializeSprites(false);
		nippy.getSprite().setScale(CompatibilityUtils.convertScale(1.80f));
		addChild(nippy.getSprite());
		cars.add(nippy);

		lamby = new LambyCar(4);
		lamby.setPosition(CompatibilityUtils.convertPosition(CGPoint.ccp(490, 650)));
		lamby.setInitialDirection(180);
		lamby.initializeSprites(false);
		lamby.getSprite().setScale(CompatibilityUtils.convertScale(1.80f));
		lamby.getSprite().setRotation(180);
		addChild(lamby.getSprite());
		lamby.getSprite().addChild(lamby.setExhaustPipe(lamby), -1);
		cars.add(lamby);

		sixteen = new SixteenCar(5);
		sixteen.setPosition(CompatibilityUtils.convertPosition(CGPoint.ccp(650, 650)));
		sixteen.setInitialDirection(180);
		sixteen.initializeSprites(false);
		sixteen.getSprite().setScale(CompatibilityUtils.convertScale(1.80f));
		sixteen.getSprite().setRotation(180);
		addChild(sixteen.getSprite());
		sixteen.getSprite().addChild(sixteen.setExhaustPipe(sixteen), -1);
		cars.add(sixteen);

		cable = new CableCar(6);
		cable.setPosition(CompatibilityUtils.convertPosition(CGPoint.ccp(650, 160)));
		cable.setInitialDirection(0);
		cable.initializeSprites(false);
		cable.getSprite().setScale(CompatibilityUtils.convertScale(1.80f));
		addChild(cable.getSprite());
		cars.add(cable);
		
		kyttt = new KytttCar(7);
		kyttt.setPosition(CompatibilityUtils.convertPosition(CGPoint.ccp(800, 160)));
		kyttt.setInitialDirection(0);
		kyttt.initializeSprites(false);
		kyttt.getSprite().setScale(CompatibilityUtils.convertScale(1.80f));
		addChild(kyttt.getSprite());
		cars.add(kyttt);
		
		furioso = new FuriosoCar(8);
		furioso.setPosition(CompatibilityUtils.convertPosition(CGPoint.ccp(800, 650)));
		furioso.setInitialDirection(180);
		furioso.initializeSprites(false);
		furioso.getSprite().setScale(CompatibilityUtils.convertScale(1.80f));
		furioso.getSprite().setRotation(180);
		addChild(furioso.getSprite());
		furioso.getSprite().addChild(furioso.setExhaustPipe(furioso), -1);
		cars.add(furioso);
		
		bully = new BullyCar(9);
		bully.setPosition(CompatibilityUtils.convertPosition(CGPoint.ccp(960, 650)));
		bully.setInitialDirection(180);
		bully.initializeSprites(false);
		bully.getSprite().setScale(CompatibilityUtils.convertScale(1.80f));
		bully.getSprite().setRotation(180);
		addChild(bully.getSprite());
		bully.getSprite().addChild(bully.setExhaustPipe(bully), -1);
		cars.add(bully);
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		CGRect carRect = null;
		CGPoint actualPosition = null;
		// Android reports y from the top of the view while cocos2d counts from the bottom, so y is
		// flipped. With a height of 800, a touch at y 100 becomes 700.
		CGPoint touch_location = CGPoint.ccp(event.getX(), winSize.height - event.getY());

		/* Check which car was touched. */
		for(ObjectGame carObject : cars) {
			actualPosition = carObject.getSprite().getPosition();
			// The rect is centred on the sprite position and sized by the sprite's scaled content
			// size. It is taken from a pool.
			carRect = CGRectPool.get(
					actualPosition.x - carObject.getSprite().getContentSize().width * carObject.getSprite().getScaleX() / 2,
					actualPosition.y - carObject.getSprite().getContentSize().height * carObject.getSprite().getScaleY() / 2, 
					carObject.getSprite().getContentSize().getWidth() * carObject.getSprite().getScaleX(),
					carObject.getSprite().getContentSize().getHeight() * carObject.getSprite().getScaleY());
			// For example, a 100 by 50 sprite scaled 1.8 at (330, 160) gives a rect from (240,
			// 115) sized 180 by 90. A 180 degree rotation leaves that axis-aligned box unchanged,
			// so upper-row cars are tested the same way.
			if(carRect.contains(touch_location.x, touch_location.y)) {
				CCScene next_scene = null;
				// Each introduction scene is given this layer and the method name
				// postSceneHandler, so that method must stay public and keep its name.
				switch(((Car)carObject).getCarNumberInMap()) {
				case 1:
					next_scene = SparkyIntroduction.scene(this, "postSceneHandler");
					break;
				case 2:
					next_scene = HannibalIntroduction.scene(this, "postSceneHandler");
					break;
				case 3:
					next_scene = NippyIntroduction.scene(this, "postSceneHandler");
					break;
				case 4:
					next_scene = LambyIntroduction.scene(this, "postSceneHandler");
					break;
				case 5:
					next_scene = SixteenIntroduction.scene(this, "postSceneHandler");
					break;
				case 6:
					next_scene = CableIntroduction.scene(this, "postSceneHandler");
					break;
				case 7:
					next_scene = KytttIntroduction.scene(this, "postSceneHandler");
					break;
				case 8:
					next_scene = FuriosoIntroduction.scene(this, "postSceneHandler");
					break;
				case 9:
					next_scene = BullyIntroduction.scene(this, "postSceneHandler");
					break;
				}
				// A number with no case leaves next_scene null, and the tap is ignored for that
				// car.
				if(next_scene != null) {
					CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.6f, next_scene, ccColor3B.ccWHITE));
				}
			}
			// The rect goes back to the pool on every pass, matched or not, so it must not be used
			// after this line.
			CGRectPool.free(carRect);
		}

		// Always returns true, whether or not a car was hit.
		return true;
	}

	public void postSceneHandler() {
		// Builds a brand new ParkingMenuLayer instead of reusing this one, so its constructor
		// re-registers the delegate and sets screen 0 again.
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.6f, scene(), ccColor3B.ccWHITE));
	}
	
	@Override
	public void onMenuPressed() {
	}

	@Override
	public void onBackPressed() {
		CCScene scene;
		// Tag 0 and any unknown tag go to the main menu; tag 1 builds a fresh parking scene.
		switch(GameApplication.getGameApplicationActivity().getTagScene()) {
		case 0:
			scene = MainMenuLayer.scene();
			break;
		case 1:
			scene =  scene();
			break;
		default:
			scene = MainMenuLayer.scene();
			break;
		}
		/* Launch the next scene with fade transition. */
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.6f, scene, ccColor3B.ccWHITE));
	}

	@Override
	public void onPauseEvent() {
	}

}
