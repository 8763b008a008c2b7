package com.telnenix.ralightsolutions.pushcars.objects.cars;

import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.AssetsConfiguration;
import com.telnenix.ralightsolutions.pushcars.resources.SoundConfiguration;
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
 * Control Car Kyttt
 * 
 * Velocidad: Muy Rápido
 * Consumo: Bajo
 * 
 * @see Car
 * 
 */
@SuppressWarnings("serial")
public class KytttCar extends Car {

	/* Initial speed of the car */
	private static final int SPEED = 300;

	/* Constant of z order */
	private static final int Z_ORDER = 60;
	
	
	/**
	 * KytttCar Constructor
	 * Crea el coche Kyttt dentro del juego
	 * @see Car
	 * 
	 * @param carNumberInMap Variable que informa sobre qué numero de coche fue insertado en el mapa
	 * 
	 */
	public KytttCar(int carNumberInMap) {
		// Everything assigned below runs after the base constructor, so these values win over
		// anything Car set. This car is economic and uses the same SPEED of 300 as FuriosoCar, and
		// it creates its own empty colision_cars list. Z_ORDER is 60, above the 50 used by the
		// other cars here.
		super( CarTypes.KYTTT, carNumberInMap);
		
		/* Store car eco data */
		this.economic = true;
		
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
				.getSprite("cars/kyttt/kyttt_car_1.png");
		
		/* Check If the Application is in Developing Stage */
		if(PreferencesConfiguration.ApplicationInDevelopment){
			// A white label showing the car's map number is attached only while
			// ApplicationInDevelopment is set.
			CCLabel numberLabel = CCLabel.makeLabel(carNumberInMap + "", "fonts/PoplarStd.ttf", 24);
			numberLabel.setColor(ccColor3B.ccWHITE);
			// The label sits at the sprite's centre in the sprite's own coordinates and, being a
			// child, turns and moves with it. A 64x32 sprite puts it at (32, 16).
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
			texture_1 = CCTextureCache.sharedTextureCache().addImage("cars/kyttt/dark/kyttt_car_1.png");
			texture_2 = CCTextureCache.sharedTextureCache().addImage("cars/kyttt/dark/kyttt_car_2.png");
			texture_3 = CCTextureCache.sharedTextureCache().addImage("cars/kyttt/dark/kyttt_car_3.png");
			texture_4 = CCTextureCache.sharedTextureCache().addImage("cars/kyttt/dark/kyttt_car_4.png");
			texture_5 = CCTextureCache.sharedTextureCache().addImage("cars/kyttt/dark/kyttt_car_5.png");
			texture_6 = CCTextureCache.sharedTextureCache().addImage("cars/kyttt/dark/kyttt_car_6.png");
			texture_7 = CCTextureCache.sharedTextureCache().addImage("cars/kyttt/dark/kyttt_car_7.png");
		}else{
			// The normal variant loads seven distinct frame images. The shared cache reuses
			// textures already loaded for the same path.
			texture_1 = CCTextureCache.sharedTextureCache().addImage("cars/kyttt/kyttt_car_1.png");
			texture_2 = CCTextureCache.sharedTextureCache().addImage("cars/kyttt/kyttt_car_2.png");
			texture_3 = CCTextureCache.sharedTextureCache().addImage("cars/kyttt/kyttt_car_3.png");
			texture_4 = CCTextureCache.sharedTextureCache().addImage("cars/kyttt/kyttt_car_4.png");
			texture_5 = CCTextureCache.sharedTextureCache().addImage("cars/kyttt/kyttt_car_5.png");
			texture_6 = CCTextureCache.sharedTextureCache().addImage("cars/kyttt/kyttt_car_6.png");
			texture_7 = CCTextureCache.sharedTextureCache().addImage("cars/kyttt/kyttt_car_7.png");
		}
			
		// Declare animation construction variable
		CCAnimation animation = CCAnimation.animation("kittt_animation", 1f);
		
		// Add animation frames
		animation.addFrame(texture_1);
		// Frames play in the order added, 1 second each, so a loop takes 7 seconds. The true flag
		// restores the original frame at the end of every loop before the forever-repeat starts it
		// again.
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
	
	/**
	 * 
	 * Method to play kytt sound when jumpping
	 * 
	 */
	public static void playSoundKytttJump(){
		// Static, so it needs no car instance. It plays the jump effect through the shared sound
		// configuration.
		SoundConfiguration.getInstance().playEffect(R.raw.saltokit);
	}
}
