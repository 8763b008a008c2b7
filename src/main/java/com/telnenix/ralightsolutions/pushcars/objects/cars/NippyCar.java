package com.telnenix.ralightsolutions.pushcars.objects.cars;

import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.utils.CompatibilityUtils;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.ccColor3B;

/**
 * Control Car Nippy
 * 
 * Velocidad: Mediana Rápida
 * Consumo: Bajo
 * 
 * @see Car
 * 
 */
@SuppressWarnings("serial")
public class NippyCar extends Car {

	/* Initial speed of the car */
	private static final int SPEED = 205;

	/* Constant of z order */
	private static final int Z_ORDER = 50;
	
	
	/**
	 * NippyCar Constructor
	 * Crea el coche Nippy dentro del juego
	 * @see Car
	 * 
	 * @param carNumberInMap Variable que informa sobre qué numero de coche fue insertado en el mapa
	 * 
	 */
	public NippyCar(int carNumberInMap) {
		// Values set after the base constructor replace what Car assigned. This car shares
		// LambyCar's SPEED of 205 but is economic. Speed is scaled by convertScale and truncated
		// to an int.
		super(CarTypes.NIPPY, carNumberInMap);
		
		/* Store car eco data */
		this.economic = true;
		
		/* Set speed */
		speed = (int) CompatibilityUtils.convertScale(SPEED);
		
		/* Set Current Rotation */
		current_rotation = initial_direction;
		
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
				.getSprite("cars/nippy/nippy_car_1.png");
		
		/* Check If the Application is in Developing Stage */
		if(PreferencesConfiguration.ApplicationInDevelopment){
			// A white number label is added only while the application is in development, to
			// identify the car by its map number.
			CCLabel numberLabel = CCLabel.makeLabel(carNumberInMap + "", "fonts/PoplarStd.ttf", 24);
			numberLabel.setColor(ccColor3B.ccWHITE);
			// Placed at the centre of the sprite in the sprite's own coordinates, so it moves and
			// turns with the car. A 64x32 sprite gives (32, 16).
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
	private CCRepeatForever buildCarAnimation(boolean black_sprites) {
		// Variable Definition
		CCTexture2D texture_1;
		CCTexture2D texture_2;
		CCTexture2D texture_3;
		CCTexture2D texture_4;
		CCTexture2D texture_5;
		CCTexture2D texture_6;
		CCTexture2D texture_7;
				
		// Get animation textures
		if(black_sprites){
			// These are dark frames, chosen when black_sprites is true. Repeated paths come back
			// from the shared cache instead of being loaded again.
			texture_1 = CCTextureCache.sharedTextureCache().addImage("cars/nippy/dark/nippy_car_1.png");
			texture_2 = CCTextureCache.sharedTextureCache().addImage("cars/nippy/dark/nippy_car_2.png");
			texture_3 = CCTextureCache.sharedTextureCache().addImage("cars/nippy/dark/nippy_car_3.png");
			texture_4 = CCTextureCache.sharedTextureCache().addImage("cars/nippy/dark/nippy_car_4.png");
			texture_5 = CCTextureCache.sharedTextureCache().addImage("cars/nippy/dark/nippy_car_5.png");
			texture_6 = CCTextureCache.sharedTextureCache().addImage("cars/nippy/dark/nippy_car_6.png");
			texture_7 = CCTextureCache.sharedTextureCache().addImage("cars/nippy/dark/nippy_car_7.png");
		}else{
			texture_1 = CCTextureCache.sharedTextureCache().addImage("cars/nippy/nippy_car_1.png");
			texture_2 = CCTextureCache.sharedTextureCache().addImage("cars/nippy/nippy_car_2.png");
			texture_3 = CCTextureCache.sharedTextureCache().addImage("cars/nippy/nippy_car_3.png");
			texture_4 = CCTextureCache.sharedTextureCache().addImage("cars/nippy/nippy_car_4.png");
			texture_5 = CCTextureCache.sharedTextureCache().addImage("cars/nippy/nippy_car_5.png");
			texture_6 = CCTextureCache.sharedTextureCache().addImage("cars/nippy/nippy_car_6.png");
			texture_7 = CCTextureCache.sharedTextureCache().addImage("cars/nippy/nippy_car_7.png");
		}
			
		// Declare animation construction variable
		CCAnimation animation = CCAnimation.animation("nippy_animation", 1f);
		
		// Add animation frames
		animation.addFrame(texture_1);
		// Frames play in this order for 1 second each, making a 7 second loop. The original frame
		// is restored after each loop, and the loop repeats forever.
		animation.addFrame(texture_2);
		animation.addFrame(texture_3);
		animation.addFrame(texture_4);
		animation.addFrame(texture_5);
		animation.addFrame(texture_6);
		animation.addFrame(texture_7);
		
		// Create animation
		CCIntervalAction action_sparky = CCAnimate.action(animation, true);
		
		// Repeat Animation
		return CCRepeatForever.action(action_sparky);
	}
}
