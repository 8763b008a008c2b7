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
 * Control Car Furioso
 * 
 * Velocidad: Muy Rápido
 * Consumo: Alto
 * 
 * This car has a high speed and he is not economic
 * @see Car
 * 
 */
@SuppressWarnings("serial")
public class FuriosoCar extends Car {

	/* Initial speed of the car */
	private static final int SPEED = 300;

	/* Constant of z order */
	private static final int Z_ORDER = 50;
	
	
	/**
	 * FuriosoCar Constructor
	 * Crea el coche Furioso dentro del juego
	 * @see Car
	 * 
	 * @param carNumberInMap Variable que informa sobre qué numero de coche fue insertado en el mapa
	 * 
	 */
	public FuriosoCar(int carNumberInMap) {
		// Fields set below are assigned after the base constructor returns, so economic, speed,
		// rotation and z order here replace whatever Car set. Speed is SPEED run through
		// convertScale and truncated to an int by the cast.
		super(CarTypes.FURIOSO, carNumberInMap);
		
		/* Store car eco data */
		this.economic = false;
		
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
				.getSprite("cars/furioso/furioso_car_1.png");
		
		/* Check If the Application is in Developing Stage */
		if(PreferencesConfiguration.ApplicationInDevelopment){
			// Only in development builds, the car's map number is drawn on the sprite as a white
			// label so cars can be told apart while testing.
			CCLabel numberLabel = CCLabel.makeLabel(carNumberInMap + "", "fonts/PoplarStd.ttf", 24);
			numberLabel.setColor(ccColor3B.ccWHITE);
			// The label is a child of the sprite, so this position is in the sprite's own space
			// and the label follows the car's moves and turns. A 64x32 sprite puts it at (32, 16).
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
			// These are the dark versions of the same seven frames. The shared cache hands back
			// the texture already loaded for a path instead of loading it again.
			texture_1 = CCTextureCache.sharedTextureCache().addImage("cars/furioso/dark/furioso_car_1.png");
			texture_2 = CCTextureCache.sharedTextureCache().addImage("cars/furioso/dark/furioso_car_2.png");
			texture_3 = CCTextureCache.sharedTextureCache().addImage("cars/furioso/dark/furioso_car_3.png");
			texture_4 = CCTextureCache.sharedTextureCache().addImage("cars/furioso/dark/furioso_car_4.png");
			texture_5 = CCTextureCache.sharedTextureCache().addImage("cars/furioso/dark/furioso_car_5.png");
			texture_6 = CCTextureCache.sharedTextureCache().addImage("cars/furioso/dark/furioso_car_6.png");
			texture_7 = CCTextureCache.sharedTextureCache().addImage("cars/furioso/dark/furioso_car_7.png");
		}else{
			texture_1 = CCTextureCache.sharedTextureCache().addImage("cars/furioso/furioso_car_1.png");
			texture_2 = CCTextureCache.sharedTextureCache().addImage("cars/furioso/furioso_car_2.png");
			texture_3 = CCTextureCache.sharedTextureCache().addImage("cars/furioso/furioso_car_3.png");
			texture_4 = CCTextureCache.sharedTextureCache().addImage("cars/furioso/furioso_car_4.png");
			texture_5 = CCTextureCache.sharedTextureCache().addImage("cars/furioso/furioso_car_5.png");
			texture_6 = CCTextureCache.sharedTextureCache().addImage("cars/furioso/furioso_car_6.png");
			texture_7 = CCTextureCache.sharedTextureCache().addImage("cars/furioso/furioso_car_7.png");
		}
			
		// Declare animation construction variable
		CCAnimation animation = CCAnimation.animation("furioso_animation", 1f);
		
		// Add animation frames
		animation.addFrame(texture_1);
		// Frames play in the order added, each for the 1 second delay given above, so one loop
		// lasts 7 seconds. The true flag passed to CCAnimate brings back the sprite's original
		// frame when each loop ends.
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
