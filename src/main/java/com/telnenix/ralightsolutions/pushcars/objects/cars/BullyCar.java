/*
 * Defines the bully car, a non-economic car with a base speed of 200 and z-order 70, whose sprite
 * loops a four-frame animation taken from a normal or a dark texture set. The constructor fixes
 * type, scaled speed and draw order. initializeSprites copies the current position and rotation
 * onto the new sprite, so both must be set before it runs. A static one-shot jump animation and a
 * static crash sound are offered for callers to play separately.
 */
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
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.ccColor3B;

public class BullyCar extends Car {


	/**
	 * Base value only: it passes through CompatibilityUtils.convertScale and the result is
	 * truncated to an int before it is stored as speed.
	 */
	private final static int SPEED = 200;
	private final static int Z_ORDER = 70;
	
	public BullyCar(int car_number_in_map) {
		super(CarTypes.BULLY, car_number_in_map);
		
		// Non-economic, so Car.playSoundCarOut picks the coche_out_malo effect for this car
		// instead of coche_out.
		economic = false;
		speed = (int)CompatibilityUtils.convertScale(SPEED);
		current_rotation = initial_direction;
		colision_cars = new ArrayList<Integer>();
		
		this.setZ_order(Z_ORDER);
	}

	@Override
	public void initializeSprites(boolean black_sprites) {
		// The base sprite always starts from the plain first frame whatever the flag says; the
		// dark textures only come in through the running animation.
		objectSprite = AssetsConfiguration.getInstance().getSprite("cars/bully/bully_car_1.png");	
		
		// In development builds the car's number in the map is drawn as a white label, centered on
		// the sprite as its child.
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
	 * Loads four frames through the shared texture cache, so repeated calls reuse textures already
	 * loaded, gives each a 1.0 delay for a 4.0 cycle, and repeats that cycle forever; the true
	 * flag asks CCAnimate to restore the original frame at the end of each pass.
	 */
	private CCRepeatForever buildCarAnimation(boolean black_sprites){
		CCTexture2D tex1,tex2,tex3,tex4;
        if (black_sprites){
        	tex1 = CCTextureCache.sharedTextureCache().addImage("cars/bully/dark/bully_car_1.png");
        	tex2 = CCTextureCache.sharedTextureCache().addImage("cars/bully/dark/bully_car_2.png");
        	tex3 = CCTextureCache.sharedTextureCache().addImage("cars/bully/dark/bully_car_3.png");
        	tex4 = CCTextureCache.sharedTextureCache().addImage("cars/bully/dark/bully_car_4.png");
        }else{
        	tex1 = CCTextureCache.sharedTextureCache().addImage("cars/bully/bully_car_1.png");
        	tex2 = CCTextureCache.sharedTextureCache().addImage("cars/bully/bully_car_2.png");
        	tex3 = CCTextureCache.sharedTextureCache().addImage("cars/bully/bully_car_3.png");
        	tex4 = CCTextureCache.sharedTextureCache().addImage("cars/bully/bully_car_4.png");
        }
        CCAnimation walkingAnim = CCAnimation.animation("bully_animation", 1.000f);
        walkingAnim.addFrame(tex1);
        walkingAnim.addFrame(tex2);
        walkingAnim.addFrame(tex3);
        walkingAnim.addFrame(tex4);

        CCIntervalAction walkingAction = CCAnimate.action(walkingAnim, true);

        return CCRepeatForever.action(walkingAction);
	}
	
	/**
	 * Plays frames 6, 1, 2 and 5 once at 0.1 each, 0.4 in all, wrapped in a single-step
	 * CCSequence; unlike the running loop it does not repeat. Static, so it needs no car instance.
	 */
	public static CCSequence bullyJumpAnimation(boolean black_sprites){
		CCTexture2D tex1,tex2,tex3,tex4;
        if (black_sprites){
        	tex1 = CCTextureCache.sharedTextureCache().addImage("cars/bully/dark/bully_car_6.png");
        	tex2 = CCTextureCache.sharedTextureCache().addImage("cars/bully/dark/bully_car_1.png");
        	tex3 = CCTextureCache.sharedTextureCache().addImage("cars/bully/dark/bully_car_2.png");
        	tex4 = CCTextureCache.sharedTextureCache().addImage("cars/bully/dark/bully_car_5.png");
        
        }else{
        	tex1 = CCTextureCache.sharedTextureCache().addImage("cars/bully/bully_car_6.png");
        	tex2 = CCTextureCache.sharedTextureCache().addImage("cars/bully/bully_car_1.png");
        	tex3 = CCTextureCache.sharedTextureCache().addImage("cars/bully/bully_car_2.png");
        	tex4 = CCTextureCache.sharedTextureCache().addImage("cars/bully/bully_car_5.png");
        }
        CCAnimation jumpAnim = CCAnimation.animation("bully_animation_crashed", 0.1f);
        jumpAnim.addFrame(tex1);
        jumpAnim.addFrame(tex2);
        jumpAnim.addFrame(tex3);
        jumpAnim.addFrame(tex4);

        CCAnimate jumpAction = CCAnimate.action(jumpAnim);

        return CCSequence.actions(jumpAction);
	}
	
	/**
	 * Static, so the crash sound can be played without a car instance.
	 */
	public static void playSoundBullyCrashCar(){
		SoundConfiguration.getInstance().playEffect(R.raw.big_pisa);
	}
	
	
	
	
	
	
}
