/*
 * Defines a car kind with a fixed base speed, a fixed drawing order and a seven-frame looping
 * sprite animation. The constructor sets up movement state first. initializeSprites then creates
 * the sprite, places it at the car's current position and rotation, and starts the endless loop
 * that buildCarAnimation assembles from either the light or the dark textures. Sprites are
 * therefore set up only after construction, once position and rotation are available.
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

public class SixteenCar extends Car {
	// Movement & behaviour
	private final static int SPEED = 120;

	// Tile_map order
	private final static int Z_ORDER = 50;

	/*
	 * Constructor
	 */
	public SixteenCar(int carNumberInMap){
		// Car gets the type and map number before the fields below are written, so these
		// assignments override whatever the base constructor left there.
		super(CarTypes.SIXTEEN, carNumberInMap);
		
		// Marked non-economic, the opposite of SparkyCar.
		this.economic = false;

		// The base speed of 120 goes through convertScale, and the int cast drops any fraction;
		// for example, a scaled 150.7 becomes 150.
		this.speed = (int) CompatibilityUtils.convertScale(SPEED);
		// Rotation starts at the inherited initial direction.
		this.current_rotation = initial_direction;

		this.setZ_order(Z_ORDER);
	}
	
	/*
	 * Initializes the object sprite and the car animation
	 */
	@Override
	public void initializeSprites(boolean black_sprites) {
		// Initialize the sprite
		objectSprite = AssetsConfiguration.getInstance().getSprite("cars/sixteen/sixteen_car_1.png");
		
		// Only when the development flag is on does a white label with this car's map number go on
		// the sprite, centered at half its content width and height.
		if(PreferencesConfiguration.ApplicationInDevelopment){
			CCLabel numberLabel = CCLabel.makeLabel(carNumberInMap + "", "fonts/PoplarStd.ttf", 24);
			numberLabel.setColor(ccColor3B.ccWHITE);
			numberLabel.setPosition(
					objectSprite.getContentSize().width / 2, objectSprite.getContentSize().height / 2);
			objectSprite.addChild(numberLabel);
		}

		// Place the sprite and run the car animation
		objectSprite.setPosition(getPosition());
		objectSprite.setRotation(getCurrentRotation());
		// The starting image is always the light frame 1, even when black_sprites is true; once
		// running, the animation swaps the displayed frames for the chosen set.
		objectSprite.runAction(buildCarAnimation(black_sprites));
	}
	
	/*
	 * Builds the animation for the SixteenCar sprite
	 */
	private CCRepeatForever buildCarAnimation(boolean black_sprites) {
		CCTexture2D texture_1, texture_2, texture_3, texture_4, texture_5, texture_6, texture_7;
		
		// Both branches load the same seven frame names and differ only in the dark subfolder;
		// addImage returns the cached texture when a path was loaded before.
		if(black_sprites) {
			texture_1 = CCTextureCache.sharedTextureCache().addImage("cars/sixteen/dark/sixteen_car_1.png");
			texture_2 = CCTextureCache.sharedTextureCache().addImage("cars/sixteen/dark/sixteen_car_2.png");
			texture_3 = CCTextureCache.sharedTextureCache().addImage("cars/sixteen/dark/sixteen_car_3.png");
			texture_4 = CCTextureCache.sharedTextureCache().addImage("cars/sixteen/dark/sixteen_car_4.png");
			texture_5 = CCTextureCache.sharedTextureCache().addImage("cars/sixteen/dark/sixteen_car_5.png");
			texture_6 = CCTextureCache.sharedTextureCache().addImage("cars/sixteen/dark/sixteen_car_6.png");
			texture_7 = CCTextureCache.sharedTextureCache().addImage("cars/sixteen/dark/sixteen_car_7.png");
		} else {
			texture_1 = CCTextureCache.sharedTextureCache().addImage("cars/sixteen/sixteen_car_1.png");
			texture_2 = CCTextureCache.sharedTextureCache().addImage("cars/sixteen/sixteen_car_2.png");
			texture_3 = CCTextureCache.sharedTextureCache().addImage("cars/sixteen/sixteen_car_3.png");
			texture_4 = CCTextureCache.sharedTextureCache().addImage("cars/sixteen/sixteen_car_4.png");
			texture_5 = CCTextureCache.sharedTextureCache().addImage("cars/sixteen/sixteen_car_5.png");
			texture_6 = CCTextureCache.sharedTextureCache().addImage("cars/sixteen/sixteen_car_6.png");
			texture_7 = CCTextureCache.sharedTextureCache().addImage("cars/sixteen/sixteen_car_7.png");
		}
		
		// Frames are added in order 1 to 7 with a 1.0f delay each, so one pass lasts about seven
		// seconds.
		CCAnimation animation = CCAnimation.animation("sixteen_animation", 1.0f);
		animation.addFrame(texture_1);
		animation.addFrame(texture_2);
		animation.addFrame(texture_3);
		animation.addFrame(texture_4);
		animation.addFrame(texture_5);
		animation.addFrame(texture_6);
		animation.addFrame(texture_7);
		
		// Animate the frames and repeat forever
		CCIntervalAction action_sparky = CCAnimate.action(animation, true);
		// The true flag makes CCAnimate restore the original frame after each pass, and
		// CCRepeatForever restarts it endlessly, so this action never finishes on its own.
		return CCRepeatForever.action(action_sparky);
	}
}
