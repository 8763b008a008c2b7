package com.telnenix.ralightsolutions.pushcars.screens;
import com.telnenix.ralightsolutions.pushcars.objects.ObjectGame;
import com.telnenix.ralightsolutions.pushcars.objects.cars.BullyCar;
import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.KytttCar;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.signals.Signal;
import com.telnenix.ralightsolutions.pushcars.particlesystem.CarTouchParticleSystem;
import com.telnenix.ralightsolutions.pushcars.utils.CompatibilityUtils;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class GameScene extends CCColorLayer implements GameRuntimeEventsDelegate {

	private Map map;
	private boolean black_sprites = false;
	private CCNode mapBackgroundNode;
	private float mapBackgroundFinalScale;
	/**
	 * This flag is static, so every GameScene shares it. It stays true from the start of a shake
	 * until crashAnimationEnded clears it.
	 */
	private static boolean crashAnimationRunning = false;

	private void frontCrashDifferentForceAnimation(Car car, int speed_diference) {

		float position_animation_x = 0.0f, position_animation_y = 0.0f;
		boolean win = false;
		// Only a positive difference counts as a win, so zero also moves the car backwards.
		if(speed_diference > 0) 
			win = true; 

		if(speed_diference < 0) 
			win = false; 

		int add_rotation = 0;
		// The distance is truncated toward zero by the int cast. For example, a difference of 10
		// gives convertScale(8.3); its sign only sets win, and the magnitude is used below.
		int distance = (int)(CompatibilityUtils.convertScale(speed_diference * 0.83f));

		int abs_distance = Math.abs(distance);

		int car_rotation = (int)car.getSprite().getRotation();

		// There is a single wrap only, so rotations from -360 up to 719 end in 0..359.
		if(car_rotation < 0)
			car_rotation += 360;
		else if(car_rotation >= 360)
			car_rotation -= 360;

		Logger.d("POSITIONS", "*** frontCrashDifferentForceAnimation ***");
		Logger.d("POSITIONS", "Car --> " + car.getCarNumberInMap() + " Type --> " + car.getCarType());

		// Exact quarter turns move along one axis only: 0 moves along y and 90 along x.
		switch(car_rotation) {
		case 0:	position_animation_x = car.getSprite().getPosition().x;
		if(win)
			position_animation_y = car.getSprite().getPosition().y + abs_distance;
		else																																													
			position_animation_y = car.getSprite().getPosition().y - abs_distance;

		car.getSprite().setRotation(car.getSprite().getRotation() + add_rotation);
		break;

		case 90: if(win)
			position_animation_x = car.getSprite().getPosition().x + abs_distance;
		else
			position_animation_x = car.getSprite().getPosition().x - abs_distance;	
		position_animation_y = car.getSprite().getPosition().y;

		car.getSprite().setRotation(car.getSprite().getRotation() + add_rotation);
		break;

		case 180: position_animation_x = car.getSprite().getPosition().x;
		if(win)
			position_animation_y = car.getSprite().getPosition().y - abs_distance;
		else
			position_animation_y = car.getSprite().getPosition().y + abs_distance;

		car.getSprite().setRotation(car.getSprite().getRotation() + add_rotation);
		break;

		case 270: if(win)
			position_animation_x = car.getSprite().getPosition().x - abs_distance;
		else
			position_animation_x = car.getSprite().getPosition().x + abs_distance;
		position_animation_y = car.getSprite().getPosition().y;

		car.getSprite().setRotation(car.getSprite().getRotation() + add_rotation);
		break;

		// Diagonal headings travel an extra convertScale(10). The distance is split into x and y
		// using the angle from the nearest vertical axis.
		default: abs_distance += CompatibilityUtils.convertScale(10);

		float distance_x, distance_y;
		Logger.d("POSITIONS", "DISTANCE --> " + abs_distance + " ROTATION --> " + car_rotation + " WIN --> " + win);
		// For example, at rotation 30 with distance 20, dx = sin30*20 = 10 and dy = cos30*20 ≈
		// 17.3. A win moves to (x+10, y+17.3), and a loss moves the opposite way.
		if(car_rotation > 0 && car_rotation < 90) {

			distance_x = (float)(Math.sin(Math.toRadians(car_rotation)) * abs_distance);
			distance_y = (float)(Math.cos(Math.toRadians(car_rotation)) * abs_distance);

			if(win) {
				position_animation_x = car.getSprite().getPosition().x + distance_x;
				position_animation_y = car.getSprite().getPosition().y + distance_y;
			}
			else {
				position_animation_x = car.getSprite().getPosition().x - distance_x;
				position_animation_y = car.getSprite().getPosition().y - distance_y;
			}

		}
		else if(car_rotation > 90 && car_rotation < 180) {
			distance_x = (float)(Math.sin(Math.toRadians(180 - car_rotation)) * abs_distance);
			distance_y = (float)(Math.cos(Math.toRadians(180 - car_rotation)) * abs_distance);

			if(win) {
				position_animation_x = car.getSprite().getPosition().x + distance_x;
				position_animation_y = car.getSprite().getPosition().y - distance_y;
			}
			else {
				position_animation_x = car.getSprite().getPosition().x - distance_x;
				position_animation_y = car.getSprite().getPosition().y + distance_y;
			}
		}
		else if(car_rotation > 180 && car_rotation < 270) {
			distance_x = (float)(Math.sin(Math.toRadians(car_rotation - 180)) * abs_distance);
			distance_y = (float)(Math.cos(Math.toRadians(car_rotation - 180)) * abs_distance);

			if(win) {
				position_animation_x = car.getSprite().getPosition().x - distance_x;
				position_animation_y = car.getSprite().getPosition().y - distance_y;
			}
			else {
				position_animation_x = car.getSprite().getPosition().x + distance_x;
				position_animation_y = car.getSprite().getPosition().y + distance_y;
			}
		}
		else if(car_rotation > 270) {
			distance_x = (float)(Math.sin(Math.toRadians(360 - car_rotation)) * abs_distance);
			distance_y = (float)(Math.cos(Math.toRadians(360 - car_rotation)) * abs_distance);

			if(win) {
				position_animation_x = car.getSprite().getPosition().x - distance_x;
				position_animation_y = car.getSprite().getPosition().y + distance_y;
			}
			else {
				position_animation_x = car.getSprite().getPosition().x + distance_x;
				position_animation_y = car.getSprite().getPosition().y - distance_y;
			}
		}			
		break;

		}

		// Earlier moves are stopped so they do not fight the crash move.
		car.getSprite().stopAllActions();

		// The callback is looked up by its method name, so renaming or making
		// crashMovementAnimationEnded non-public breaks it without a compile error. The same holds
		// for every name passed to CCCallFunc and CCCallFuncN in this class.
		car.getSprite().runAction(CCSequence.actions(CCMoveTo.action(1.0f, position_animation_x, position_animation_y), 
				CCCallFuncN.action(this, "crashMovementAnimationEnded")));

	}

	/**
	 * This always pushes the car back against its heading by convertScale(4), or twice that when
	 * diagonal. Rotation is read from getCurrentRotation here, not from the sprite.
	 */
	private void frontCrashSameForceAnimation(Car car) {

		float position_animation_x = 0.0f, position_animation_y = 0.0f;
		int distance = (int)(CompatibilityUtils.convertScale((float)4.0));
		int car_rotation = (int)car.getCurrentRotation();

		if(car_rotation < 0)
			car_rotation += 360;
		else if(car_rotation >= 360)
			car_rotation -= 360;

		switch(car_rotation) {
		case 0: position_animation_x = car.getSprite().getPosition().x;
		position_animation_y = car.getSprite().getPosition().y - distance;
		break;

		case 90: position_animation_x = car.getSprite().getPosition().x - distance;
		position_animation_y = car.getSprite().getPosition().y;																																
		break;

		case 180: position_animation_x = car.getSprite().getPosition().x;
		position_animation_y = car.getSprite().getPosition().y + distance;
		break;

		case 270: position_animation_x = car.getSprite().getPosition().x + distance;
		position_animation_y = car.getSprite().getPosition().y;
		break;

		default: distance += CompatibilityUtils.convertScale((float)4.0);

		float distance_x, distance_y;

		if(car_rotation > 0 && car_rotation < 90) {

			distance_x = (float)(Math.sin(Math.toRadians(car_rotation)) * distance);
			distance_y = (float)(Math.cos(Math.toRadians(car_rotation)) * distance);

			position_animation_x = car.getSprite().getPosition().x - distance_x;
			position_animation_y = car.getSprite().getPosition().y - distance_y;

		}
		else if(car_rotation > 90 && car_rotation < 180) {
			distance_x = (float)(Math.sin(Math.toRadians(180 - car_rotation)) * distance);
			distance_y = (float)(Math.cos(Math.toRadians(180 - car_rotation)) * distance);

			position_animation_x = car.getSprite().getPosition().x - distance_x;
			position_animation_y = car.getSprite().getPosition().y + distance_y;
		}
		else if(car_rotation > 180 && car_rotation < 270) {
			distance_x = (float)(Math.sin(Math.toRadians(car_rotation - 180)) * distance);
			distance_y = (float)(Math.cos(Math.toRadians(car_rotation - 180)) * distance);

			position_animation_x = car.getSprite().getPosition().x + distance_x;
			position_animation_y = car.getSprite().getPosition().y + distance_y;
		}
		else if(car_rotation > 270) {
			distance_x = (float)(Math.sin(Math.toRadians(360 - car_rotation)) * distance);
			distance_y = (float)(Math.cos(Math.toRadians(360 - car_rotation)) * distance);

			position_animation_x = car.getSprite().getPosition().x + distance_x;
			position_animation_y = car.getSprite().getPosition().y - distance_y;
		}			

		break;
		}    


		car.getSprite().stopAllActions();
		car.getSprite().runAction(CCSequence.actions(CCMoveTo.action(0.4f, position_animation_x, position_animation_y), 
				CCCallFuncN.action(this, "crashMovementAnimationEnded")));

	}

	/**
	 * The sender's tag must belong to a Car, or the cast fails. A car whose right edge has passed
	 * x = 0 is hidden and can no longer crash.
	 */
	public void crashMovementAnimationEnded(Object sender) {

		int tag = ((CCSprite)sender).getTag();

		ObjectGame currentObject = map.getObjectWithSpriteTag(tag);

		Car currentCar = (Car)currentObject;

		CGRect bounding_car = currentCar.getSprite().getBoundingBox();

		if(bounding_car.origin.x + bounding_car.size.width < 0) {
			currentCar.getSprite().setVisible(false);
			currentCar.setCan_crash(false);
		}

	}

	private void crashAnimation(Car car) {

		addChild(CarTouchParticleSystem.node(car.getSprite().getPosition().x, car.getSprite().getPosition().y, car.getCarType()), 20);


		// The shake targets are fixed from the current position when the sequence is built. A
		// second shake started mid-run would capture an offset position, so only one runs at a
		// time. Particles are still added on every call.
		if(!crashAnimationRunning) {
			crashAnimationRunning = true;
			mapBackgroundNode.runAction(CCSequence.actions(
					CCMoveTo.action(0.07f, mapBackgroundNode.getPosition().x + 20, mapBackgroundNode.getPosition().y),
					CCMoveTo.action(0.07f, mapBackgroundNode.getPosition().x - 20, mapBackgroundNode.getPosition().y),
					CCMoveTo.action(0.07f, mapBackgroundNode.getPosition().x, mapBackgroundNode.getPosition().y),
					CCCallFunc.action(this, "crashAnimationEnded")
					));
		}
	}

	private void bullyCrashAnimation(Car bully_car, ObjectGame car_destroyed) {

		CCSprite destroyed_car = car_destroyed.getSprite();

		float duration = cheatBullyAnimation(bully_car, (Car) car_destroyed);

		// Scaling to the sprite's current scale changes nothing visible. It only works as a timed
		// delay of the given duration before crashedCarForBullyAnimationEnded runs.
		destroyed_car.runAction(CCSequence.actions(CCScaleTo.action(duration, destroyed_car.getScaleX(), destroyed_car.getScaleY()),
				CCCallFuncN.action(this, "crashedCarForBullyAnimationEnded")));

		destroyed_car.removeAllChildren(true);
		// Z order 90 keeps the bully drawn above the car it destroys. The particles sit at z 20.
		reorderChild(bully_car.getSprite(), 90);

		BullyCar.playSoundBullyCrashCar();

		addChild(CarTouchParticleSystem.node(car_destroyed.getSprite().getPosition().x, 
				car_destroyed.getSprite().getPosition().y, 
				((Car) car_destroyed).getCarType()), 20);

		bully_car.getSprite().runAction(BullyCar.bullyJumpAnimation(black_sprites));

	}

	/**
	 * The default delay is 0.8s. On LAS_VEGAS_2, bully 1 hitting car 2 or 3 gives 1.2s. On
	 * LAS_VEGAS_8, cars 1 and 8 get 0.7s in either order.
	 */
	private float cheatBullyAnimation(Car bully_car, Car car_destroyed) {

		float duration_cheat = 0.8f;

		if(map.getMapLevel().equals(MapLevels.LAS_VEGAS_2)) {
			if(bully_car.getCarNumberInMap() == 1 && (car_destroyed.getCarNumberInMap() == 2 || car_destroyed.getCarNumberInMap() == 3))
				duration_cheat = 1.2f;
			else if(bully_car.getCarNumberInMap() == 1 && (car_destroyed.getCarNumberInMap() == 2 || car_destroyed.getCarNumberInMap() == 3))
				duration_cheat = 1.2f;

		}

		if(map.getMapLevel().equals(MapLevels.LAS_VEGAS_8)) {
			if(bully_car.getCarNumberInMap() == 1 && car_destroyed.getCarNumberInMap() == 8)
				duration_cheat = 0.7f;
			else if(bully_car.getCarNumberInMap() == 8 && car_destroyed.getCarNumberInMap() == 1)
				duration_cheat = 0.7f;
		}

		return duration_cheat;
	}

	private void kytttJumpAnimation(CCSprite kyttt_car, Car other_car, boolean crash) {

		CCSprite other_car_sprite = other_car.getSprite();

		// Z order 80 keeps the kyttt above other cars while it jumps. The bully case lowers it
		// back to 60.
		reorderChild(kyttt_car, 80);

		float init_scaleX = kyttt_car.getScaleX();
		float init_scaleY = kyttt_car.getScaleY();

		float time_scale = 0.2f;

		if(crash) {
			if(other_car.getCarType().equals(CarTypes.BULLY)) {
				BullyCar.playSoundBullyCrashCar();
				reorderChild(kyttt_car, 60);
				// The kyttt grows by 0.3 over 0.2s, then returns to its starting scale over 0.2s.
				kyttt_car.runAction(CCSequence.actions(CCScaleTo.action(time_scale, init_scaleX + 0.3f, init_scaleY + 0.3f),
						CCScaleTo.action(time_scale, init_scaleX, init_scaleY),
						CCCallFuncN.action(this, "crashKytttAnimationEnded")));

			}
			else {

				other_car.playSoundCrashWithCar();
				kyttt_car.runAction(CCSequence.actions(CCScaleTo.action(time_scale, init_scaleX + 0.3f, init_scaleY + 0.3f),
						CCScaleTo.action(time_scale, init_scaleX, init_scaleY),
						CCCallFuncN.action(this, "crashKytttAnimationEnded")));

				// This is a no-op scale used as a 0.4s delay, matching the kyttt sprite's two 0.2s
				// scale steps, so both callbacks fire together.
				other_car_sprite.runAction(CCSequence.actions(CCScaleTo.action(time_scale * 2, other_car_sprite.getScaleX(), other_car_sprite.getScaleY()),
						CCCallFuncN.action(this, "crashWithKytttAnimationEnded")));

				other_car_sprite.removeAllChildren(true);
			}
		}
		else {
			KytttCar.playSoundKytttJump();
			kyttt_car.runAction(CCSequence.actions(CCScaleTo.action(time_scale, init_scaleX + 0.3f, init_scaleY + 0.3f),
					CCScaleTo.action(time_scale, init_scaleX, init_scaleY),
					CCCallFuncN.action(this, "kytttAnimationEnded")));
		}

	}

	public void crashAnimationEnded() {
		crashAnimationRunning = false;
	}

	public void deleteSignalAnimation(Object sender) {

		int tag = ((CCSprite)sender).getTag();

		ObjectGame currentObject = map.getObjectWithSpriteTag(tag);

		if(currentObject instanceof Signal)
			((Signal) currentObject).playSoundSignalCrossed();

		// Zero opacity hides the signal but leaves its node in place.
		currentObject.getSprite().setOpacity(0);
	}

	public void crashedCarForBullyAnimationEnded(Object sender) {

		int tag = ((CCSprite)sender).getTag();

		ObjectGame currentObject = map.getObjectWithSpriteTag(tag);

		addChild(CarTouchParticleSystem.node(currentObject.getSprite().getPosition().x,
				currentObject.getSprite().getPosition().y, ((Car) currentObject).getCarType()), 20);

		currentObject.getSprite().stopAllActions();
	}

	public void crashWithKytttAnimationEnded(Object sender) {
		int tag = ((CCSprite)sender).getTag();

		ObjectGame currentObject = map.getObjectWithSpriteTag(tag);

		crashAnimation((Car) currentObject);

		((Car) currentObject).getSprite().stopAllActions();

		CCSprite other_car = currentObject.getSprite();
		CGPoint final_otherCar_point = setFinalPositionsForAnimations(other_car, -30, 110);

		other_car.runAction(CCSequence.actions(CCMoveTo.action(0.65f, final_otherCar_point)));
	}

	public void crashKytttAnimationEnded(Object sender) {
		int tag = ((CCSprite)sender).getTag();

		ObjectGame currentObject = map.getObjectWithSpriteTag(tag);

		crashAnimation((Car) currentObject);

		((Car) currentObject).getSprite().setScale(mapBackgroundFinalScale);

		((Car) currentObject).getSprite().stopAllActions();

		CCSprite kyttt_car = currentObject.getSprite();
		CGPoint final_kyttt_point = setFinalPositionsForAnimations(kyttt_car, 30, 90);


		kyttt_car.runAction(CCSequence.actions(CCMoveTo.action(0.65f, final_kyttt_point)));

	}

	/**
	 * distance_1 moves sideways to the heading and distance_2 moves along it. For example,
	 * rotation 90 with (30, 90) gives x + 90 and y + 30. Rotation is not normalised, so anything
	 * other than exactly 0, 90, 180 or 270 returns the position unmoved.
	 */
	public CGPoint setFinalPositionsForAnimations(CCSprite car, int distance_1, int distance_2) {

		CGPoint final_point = car.getPosition();

		int rotation = (int)car.getRotation();

		switch(rotation) {
		case 0: final_point.x -= distance_1;
		final_point.y += distance_2;
		break;

		case 90:  final_point.x += distance_2;
		final_point.y += distance_1;
		break;

		case 180: final_point.x += distance_1;
		final_point.y -= distance_2;
		break;

		case 270: final_point.x -= distance_2;
		final_point.y -= distance_1;
		break;

		default: break;
		}

		return final_point;
	}

	public void kytttAnimationEnded(Object sender) {
		// After a jump without a crash, the kyttt returns to z 60.
		reorderChild((CCSprite)sender, 60);
	}
}
