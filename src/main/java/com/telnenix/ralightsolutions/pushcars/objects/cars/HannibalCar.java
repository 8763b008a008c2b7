package com.telnenix.ralightsolutions.pushcars.objects.cars;

import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.utils.CompatibilityUtils;

import java.util.ArrayList;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.ccColor3B;

/**
 * Control Car Hannibal
 * 
 * Velocidad: Media
 * Consumo: Alto
 * 
 * @see Car
 * 
 */
@SuppressWarnings("serial")
public class HannibalCar extends Car {

	/* Initial speed of the car */
	private static final int SPEED = 150;

	/* Constant of z order */
	private static final int Z_ORDER = 50;

	/**
	 * HannibalCar Constructor
	 * Crea el coche Hannibal dentro del juego
	 * @see Car
	 * 
	 * @param carNumberInMap Variable que informa sobre qué numero de coche fue insertado en el mapa
	 * 
	 */
	public HannibalCar(int carNumberInMap) {
		// Values set below replace whatever the base constructor assigned, since they run after
		// it. This car also gets its own new, empty colision_cars list, so collision entries are
		// never shared between instances.
		super(CarTypes.HANNIBAL, carNumberInMap);
		
		/* Store car eco data */
		this.economic = false;
		
		/* Set speed */
		speed = (int) CompatibilityUtils.convertScale(SPEED);
		
		/* Set Current Rotation */
		current_rotation = initial_direction;
		
		/* Create list of collision cars */
		colision_cars = new ArrayList<>();
		
		/* Set Z Order */
		setZ_order(Z_ORDER);
	}
	
	/**
	 * Construye el sprite animado del objeto y se le asigna al sprite de la clase Object.
	 * 
	 */
	@Override
	public void initializeSprites(boolean black_sprites) {
		
		/* Get sprite asset */
		objectSprite = AssetsConfiguration.getInstance()
				.getSprite("cars/hannibal/hannibal_car_1.png");
		
		/* Check If the Application is in Developing Stage */
		if(PreferencesConfiguration.ApplicationInDevelopment){
			// Only when the application is in development, a white label with the car's map number
			// is added, to tell cars apart on screen.
			CCLabel numberLabel = CCLabel.makeLabel(carNumberInMap + "", "fonts/PoplarStd.ttf", 24);
			numberLabel.setColor(ccColor3B.ccWHITE);
			// As a child of the sprite, the label is placed in sprite coordinates at its centre
			// and moves and rotates with the car. For example, a 64x32 sprite gives (32, 16).
			numberLabel.setPosition(objectSprite.getContentSize().width/2, objectSprite.getContentSize().height/2);
			objectSprite.addChild(numberLabel);
		}
		
		/* Set Position */
		objectSprite.setPosition(getPosition());
		
		/* Set Rotation */
		objectSprite.setRotation(getCurrentRotation());
		
		/* Create Car Animation */
		objectSprite.runAction(buildCarAnimation(black_sprites));
		 
	}
	
	/**
	 * Construye la animación del objeto.
	 */
	public CCRepeatForever buildCarAnimation(boolean black_sprites) {
		// Variable Definition
		CCTexture2D texture_hannibal_1;
		CCTexture2D texture_hannibal_2;
		CCTexture2D texture_hannibal_3;
		CCTexture2D texture_hannibal_4;
		CCTexture2D texture_hannibal_5;
		CCTexture2D texture_hannibal_6;
		CCTexture2D texture_hannibal_7;
		
		// Get animation textures
		if(black_sprites){
			// This branch loads the dark frame set. The shared texture cache returns an already
			// loaded texture for a path it has seen before.
			texture_hannibal_1 = CCTextureCache.sharedTextureCache().addImage("cars/hannibal/dark/hannibal_car_1.png");
			texture_hannibal_2 = CCTextureCache.sharedTextureCache().addImage("cars/hannibal/dark/hannibal_car_2.png");
			texture_hannibal_3 = CCTextureCache.sharedTextureCache().addImage("cars/hannibal/dark/hannibal_car_3.png");
			texture_hannibal_4 = CCTextureCache.sharedTextureCache().addImage("cars/hannibal/dark/hannibal_car_4.png");
			texture_hannibal_5 = CCTextureCache.sharedTextureCache().addImage("cars/hannibal/dark/hannibal_car_5.png");
			texture_hannibal_6 = CCTextureCache.sharedTextureCache().addImage("cars/hannibal/dark/hannibal_car_6.png");
			texture_hannibal_7 = CCTextureCache.sharedTextureCache().addImage("cars/hannibal/dark/hannibal_car_7.png");
		}else{
			texture_hannibal_1 = CCTextureCache.sharedTextureCache().addImage("cars/hannibal/hannibal_car_1.png");
			texture_hannibal_2 = CCTextureCache.sharedTextureCache().addImage("cars/hannibal/hannibal_car_2.png");
			texture_hannibal_3 = CCTextureCache.sharedTextureCache().addImage("cars/hannibal/hannibal_car_3.png");
			texture_hannibal_4 = CCTextureCache.sharedTextureCache().addImage("cars/hannibal/hannibal_car_4.png");
			texture_hannibal_5 = CCTextureCache.sharedTextureCache().addImage("cars/hannibal/hannibal_car_5.png");
			texture_hannibal_6 = CCTextureCache.sharedTextureCache().addImage("cars/hannibal/hannibal_car_6.png");
			texture_hannibal_7 = CCTextureCache.sharedTextureCache().addImage("cars/hannibal/hannibal_car_7.png");
		}
		
		// Declare animation construction variable
		CCAnimation hannibal_animation = CCAnimation.animation("hannibal_animation", 1f);
		
		// Add animation frames
		hannibal_animation.addFrame(texture_hannibal_1);
		// Frame order here is the playback order. At the 1 second delay per frame set above, a
		// full cycle of seven frames takes 7 seconds, and the true flag restores the original
		// frame after each cycle.
		hannibal_animation.addFrame(texture_hannibal_2);
		hannibal_animation.addFrame(texture_hannibal_3);
		hannibal_animation.addFrame(texture_hannibal_4);
		hannibal_animation.addFrame(texture_hannibal_5);
		hannibal_animation.addFrame(texture_hannibal_6);
		hannibal_animation.addFrame(texture_hannibal_7);
		
		// Create animation
		CCIntervalAction action_hannibal = CCAnimate.action(hannibal_animation, true);
		
		// Repeat Animation
		return CCRepeatForever.action(action_hannibal);		
	}
}
