/*
 * Defines the Sparky car kind: a faster, economic car with its own seven-frame looping animation.
 * The constructor fixes speed, starting rotation and drawing order. initializeSprites then builds
 * the sprite, puts it at the car's current position and rotation, and runs the loop that
 * buildCarAnimation assembles from the light or the dark textures. Because the sprite reads
 * position and rotation, it is set up after the constructor has run.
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

public class SparkyCar extends Car {
	// Movement & behaviour
	private final static int SPEED = 140;

	// Tile_map order
	private final static int Z_ORDER = 50;

	/*
	 * Constructor
	 */
	public SparkyCar(int carNumberInMap){
		// The type and map number reach Car first, and the subclass values below are written on
		// top of whatever Car set.
		super(CarTypes.SPARKY, carNumberInMap);

		// Economic, unlike SixteenCar, which sets false.
		this.economic = true;
		
		// The base speed of 140 is passed through convertScale and truncated by the int cast; for
		// example, a scaled 175.9 becomes 175.
		this.speed = (int) CompatibilityUtils.convertScale(SPEED);
		// The starting rotation is the inherited initial direction.
		this.current_rotation = initial_direction;

		this.setZ_order(Z_ORDER);
	}

	/*
	 * Initializes the object sprite and the car animation
	 */
	@Override
	public void initializeSprites(boolean black_sprites) {
		// Initialize the sprite
		objectSprite = AssetsConfiguration.getInstance().getSprite("cars/sparky/sparky_car_1.png");
		
		// Only when the development flag is on is a white label with the map number added as a
		// child, centered at half the sprite's content width and height.
		if(PreferencesConfiguration.ApplicationInDevelopment){
			CCLabel numberLabel = CCLabel.makeLabel(carNumberInMap + "", "fonts/PoplarStd.ttf", 24);
			numberLabel.setColor(ccColor3B.ccWHITE);
			numberLabel.setPosition(objectSprite.getContentSize().width / 2, objectSprite.getContentSize().height / 2);
			objectSprite.addChild(numberLabel);
		}

		// Place the sprite and run the car animation
		objectSprite.setPosition(getPosition());
		objectSprite.setRotation(getCurrentRotation());
		// The first image always comes from the light frame 1; when the dark set is requested, the
		// running animation replaces the displayed frames with the dark ones.
		objectSprite.runAction(buildCarAnimation(black_sprites));
	}

	/*
	 * Builds the animation for the SparkyCar sprite
	 */
	private CCRepeatForever buildCarAnimation(boolean isDarkCar) {
		CCTexture2D texture_sparky_1, texture_sparky_2, texture_sparky_3, texture_sparky_4, texture_sparky_5, texture_sparky_6, texture_sparky_7;
		
		// The dark and light sets use identical frame names, differing only in the dark subfolder;
		// addImage hands back an already cached texture for a path it has seen.
		if(isDarkCar) {
			texture_sparky_1 = CCTextureCache.sharedTextureCache().addImage("cars/sparky/dark/sparky_car_1.png");
			texture_sparky_2 = CCTextureCache.sharedTextureCache().addImage("cars/sparky/dark/sparky_car_2.png");
			texture_sparky_3 = CCTextureCache.sharedTextureCache().addImage("cars/sparky/dark/sparky_car_3.png");
			texture_sparky_4 = CCTextureCache.sharedTextureCache().addImage("cars/sparky/dark/sparky_car_4.png");
			texture_sparky_5 = CCTextureCache.sharedTextureCache().addImage("cars/sparky/dark/sparky_car_5.png");
			texture_sparky_6 = CCTextureCache.sharedTextureCache().addImage("cars/sparky/dark/sparky_car_6.png");
			texture_sparky_7 = CCTextureCache.sharedTextureCache().addImage("cars/sparky/dark/sparky_car_7.png");
		} else {
			texture_sparky_1 = CCTextureCache.sharedTextureCache().addImage("cars/sparky/sparky_car_1.png");
			texture_sparky_2 = CCTextureCache.sharedTextureCache().addImage("cars/sparky/sparky_car_2.png");
			texture_sparky_3 = CCTextureCache.sharedTextureCache().addImage("cars/sparky/sparky_car_3.png");
			texture_sparky_4 = CCTextureCache.sharedTextureCache().addImage("cars/sparky/sparky_car_4.png");
			texture_sparky_5 = CCTextureCache.sharedTextureCache().addImage("cars/sparky/sparky_car_5.png");
			texture_sparky_6 = CCTextureCache.sharedTextureCache().addImage("cars/sparky/sparky_car_6.png");
			texture_sparky_7 = CCTextureCache.sharedTextureCache().addImage("cars/sparky/sparky_car_7.png");
		}

		// Each frame has a 1.0f delay, so the seven frames added in order 1 to 7 give a cycle of
		// roughly seven seconds.
		CCAnimation sparky_animation = CCAnimation.animation("sparky_animation", 1.0f);
		sparky_animation.addFrame(texture_sparky_1);
		sparky_animation.addFrame(texture_sparky_2);
		sparky_animation.addFrame(texture_sparky_3);
		sparky_animation.addFrame(texture_sparky_4);
		sparky_animation.addFrame(texture_sparky_5);
		sparky_animation.addFrame(texture_sparky_6);
		sparky_animation.addFrame(texture_sparky_7);

		// Animate the frames and repeat forever
		CCIntervalAction action_sparky = CCAnimate.action(sparky_animation, true);
		// With the true flag, CCAnimate puts the original frame back after each pass, and
		// CCRepeatForever restarts the pass indefinitely, so the action does not end by itself.
		return CCRepeatForever.action(action_sparky);
	}
}
