/*
 * Defines the cable car, an economic car with a base speed of 120 and z-order 50, whose sprite
 * loops a seven-frame animation taken from a normal or a dark texture set. The constructor fixes
 * type, scaled speed and draw order. initializeSprites builds the sprite and copies the current
 * position and rotation onto it, so those must be set before that call.
 */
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

public class CableCar extends Car {


	/**
	 * Base value, lower than BullyCar's 200; both pass through the same convertScale call and are
	 * truncated to an int.
	 */
	private final static int SPEED = 120;
	private final static int Z_ORDER = 50;
	
	public CableCar(int car_number_in_map) {
		super(CarTypes.CABLE, car_number_in_map);
		// Economic, so Car.playSoundCarOut plays the coche_out effect for this car.
		this.economic = true;
		speed = (int)CompatibilityUtils.convertScale(SPEED);
		current_rotation = initial_direction;
		
		this.setZ_order(Z_ORDER);
		
	}
	
	@Override
	public void initializeSprites(boolean black_sprites) {
		// The base sprite always uses the plain first frame; the flag only changes which textures
		// the running animation swaps in.
		objectSprite = AssetsConfiguration.getInstance().getSprite("cars/cable/cable_car_1.png");	
		
		// Development builds overlay the car's number in the map as a centered white label.
		if (PreferencesConfiguration.ApplicationInDevelopment){
			CCLabel carNumberLabel = CCLabel.makeLabel(carNumberInMap +"", "fonts/PoplarStd.ttf", 24);
			carNumberLabel.setColor(ccColor3B.ccWHITE);
			carNumberLabel.setPosition(objectSprite.getContentSize().width/2, objectSprite.getContentSize().height/2);
			objectSprite.addChild(carNumberLabel);
		}
		objectSprite.setPosition(this.getPosition());
		objectSprite.setRotation(this.getCurrentRotation());
		
		objectSprite.runAction(buildCarAnimation(black_sprites));
		
		
	}
	
	/**
	 * Seven frames at a 1.0 delay each, so one cycle spans 7.0 against the bully car's 4.0; the
	 * loop repeats forever and the textures come from the shared cache.
	 */
	private CCRepeatForever buildCarAnimation(boolean black_sprites){
		CCTexture2D tex1,tex2,tex3,tex4,tex5,tex6,tex7;
        if (black_sprites){
        	tex1 = CCTextureCache.sharedTextureCache().addImage("cars/cable/dark/cable_car_1.png");
        	tex2 = CCTextureCache.sharedTextureCache().addImage("cars/cable/dark/cable_car_2.png");
        	tex3 = CCTextureCache.sharedTextureCache().addImage("cars/cable/dark/cable_car_3.png");
        	tex4 = CCTextureCache.sharedTextureCache().addImage("cars/cable/dark/cable_car_4.png");
        	tex5 = CCTextureCache.sharedTextureCache().addImage("cars/cable/dark/cable_car_5.png");
        	tex6 = CCTextureCache.sharedTextureCache().addImage("cars/cable/dark/cable_car_6.png");
        	tex7 = CCTextureCache.sharedTextureCache().addImage("cars/cable/dark/cable_car_7.png");
        }else{
        	tex1 = CCTextureCache.sharedTextureCache().addImage("cars/cable/cable_car_1.png");
        	tex2 = CCTextureCache.sharedTextureCache().addImage("cars/cable/cable_car_2.png");
        	tex3 = CCTextureCache.sharedTextureCache().addImage("cars/cable/cable_car_3.png");
        	tex4 = CCTextureCache.sharedTextureCache().addImage("cars/cable/cable_car_4.png");
        	tex5 = CCTextureCache.sharedTextureCache().addImage("cars/cable/cable_car_5.png");
        	tex6 = CCTextureCache.sharedTextureCache().addImage("cars/cable/cable_car_6.png");
        	tex7 = CCTextureCache.sharedTextureCache().addImage("cars/cable/cable_car_7.png");
        }
        CCAnimation walkingAnim = CCAnimation.animation("cable_animation", 1.000f);
        walkingAnim.addFrame(tex1);
        walkingAnim.addFrame(tex2);
        walkingAnim.addFrame(tex3);
        walkingAnim.addFrame(tex4);
        walkingAnim.addFrame(tex5);
        walkingAnim.addFrame(tex6);
        walkingAnim.addFrame(tex7);

        CCIntervalAction walkingAction = CCAnimate.action(walkingAnim, true);

        return CCRepeatForever.action(walkingAction);
	}
	

	
	
	
}
