package com.telnenix.ralightsolutions.pushcars.screens;
import com.telnenix.ralightsolutions.pushcars.objects.ObjectGame;
import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.signals.Signal;
import com.telnenix.ralightsolutions.pushcars.utils.CompatibilityUtils;
import java.util.Vector;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

/**
 * Game layer that animates car turns, crashes and signal removal with cocos2d actions and receives
 * runtime events.
 */
public class GameScene extends CCColorLayer implements GameRuntimeEventsDelegate
{
	private Map map;
	private float mapBackgroundFinalScale;

	/**
	 * Objects queued for deletion. Membership is what checkIfStopped treats as stopped.
	 */
	private Vector<ObjectGame> _objects_to_delete = new Vector<ObjectGame>();
	/**
	 * Cars in the middle of a turn. rotationDone removes them.
	 */
	private Vector<ObjectGame> _objects_to_change_direction = new Vector<ObjectGame>();

	private void startChangeDirectionAnimation(Car car)
	{

		updateTimesAndPositionsForCar(car, (int) car.getCurrentRotation());

		// Clear any move still running so two CCMoveTo actions don't fight over the sprite.
		car.getSprite().stopAllActions();
		// The move duration and target are read when the action is built, so the update above must
		// come first. CCCallFuncN is instant, so rotationDone fires at the start of the move, not
		// at its end. finalMovement runs after the move.
		car.getSprite().runAction(
				CCSequence.actions(
						CCRotateTo.action(0.1f, (int) car.getCurrentRotation()), 
						CCSpawn.actions(
								CCCallFuncN.action_2(this, "rotationDone"), 
								CCMoveTo.action(car.getTimeToArrive(), car.getFinalPosition())),
						CCCallFuncN.action_2(this, "finalMovement")));

		if (map.getIsNight())
		{			
			CCSprite current_light = getLightsOfCar(car);
			if (current_light != null)
			{
				// The light is re-anchored to the car's current position and rotation before it
				// moves. Unlike the car, it turns and moves at the same time and has no callbacks.
				current_light.setPosition(placeObjectFromCar(car.getSprite().getPosition().x, car.getSprite().getPosition().y, (int) car.getSprite().getRotation(), 25));
				current_light.stopAllActions();

				current_light.runAction(CCSequence.actions(
						CCSpawn.actions(
								CCRotateTo.action(0.1f, (int) (car.getCurrentRotation())), 
								CCMoveTo.action(car.getTimeToArrive(), car.getFinalPosition()))));
			}
		}		
	}
	/**
	 * The sender must be a car sprite whose tag resolves to a Car, or the cast fails.
	 * Vector.remove does nothing if the car is not queued.
	 */
	public void rotationDone(Object sender)
	{
		int tag = ((CCSprite) sender).getTag();
		ObjectGame currentObject = map.getObjectWithSpriteTag(tag);
		Car car = ((Car) currentObject);
		car.setChanging_direction(false);
		_objects_to_change_direction.remove(car);
	}

	private void deleteCar(Car car)
	{
		logicCrashGame(car);
		// The scale is reset after the crash logic has run.
		car.getSprite().setScale(mapBackgroundFinalScale);
	}
	private void deleteSignal(Signal signal)
	{
		// Callbacks are looked up by method name, so renaming deleteSignalAnimation, rotationDone
		// or finalMovement silently breaks them.
		signal.getSprite().runAction(CCSequence.actions(
				CCFadeOut.action_2(2),
				CCCallFuncN.action_2(this, "deleteSignalAnimation")));
	}
	private boolean checkIfStopped(Car car_object)
	{
		return _objects_to_delete.contains(car_object);
	}

	/**
	 * more_than_2_cars only matters in the same-direction branch where one car is stopped.
	 */
	private void crashMovementAnimation(Car car, Car other_car, boolean more_than_2_cars)
	{
		float current_car_rotation = car.getSprite().getRotation();
		float other_car_rotation = other_car.getSprite().getRotation();

		car.playSoundCrashWithCar();
		other_car.playRandomSound();		

		// Child sprites are dropped before any branch, so they are also removed when a scripted
		// animation takes over.
		car.getSprite().removeAllChildren(true);
		other_car.getSprite().removeAllChildren(true);

		if (!isCheatAnimation(car, other_car))
		{
			// van en direcciones opuestas (choque frontal)
			if ( (((current_car_rotation-180)-other_car_rotation) >= -10 && ((current_car_rotation-180)-other_car_rotation) <= 10) || (((other_car_rotation-180)-current_car_rotation) >= -10 && ((other_car_rotation-180)-current_car_rotation) <= 10) )
			{
				if (car.isCrashed() && other_car.isCrashed())
				{
					if (!car.isCrashed())
					{
						reboundCarsAnimation(car, other_car);
					}
					else
					{
						reboundCarsAnimation(other_car, car);
					}
				}
				else if (!car.isCrashed() && !other_car.isCrashed())
				{
					if (car.getSpeed() == other_car.getSpeed())
					{
						frontCrashSameForceAnimation(car);
					}
					else // no tienen la misma velocidad
					{
						// Signed speed difference, car minus other. Speeds 5 and 3 pass 2, and 3
						// and 5 pass -2.
						frontCrashDifferentForceAnimation(car, car.getSpeed()-other_car.getSpeed());
					}
				}
				else // un coche parado, otro no
				{
					// A head-on hit against a stopped car halts both cars where they are.
					car.getSprite().stopAllActions();
					other_car.getSprite().stopAllActions();
				}
			}

			// son de mismo angulo (van en la misma direccion)
			else if (current_car_rotation == other_car_rotation)
			{
				if (car.isCrashed() && other_car.isCrashed())
				{
					if (!car.isCrashed())
					{
						reboundCarsAnimation(car, other_car);
					}
					else
					{
						reboundCarsAnimation(other_car, car);
					}
				}

				else if (!car.isCrashed() && !other_car.isCrashed())
				{
					SameDirectionCrashAnimation(car, car.getSpeed()-other_car.getSpeed());
				}
				else if (!more_than_2_cars) // un coche parado, otro no
				{
					SameDirectionCrashAnimation(car, car.getSpeed()-other_car.getSpeed());
				}
				else
				{
					car.getSprite().stopAllActions();
					other_car.getSprite().stopAllActions();
				}
			}

			else
			{
				if (car.isCrashed() && other_car.isCrashed())
				{
					if (!car.isCrashed())
					{
						reboundCarsAnimation(car, other_car);
					}
					else
					{
						reboundCarsAnimation(other_car, car);
					}
				}		

				else if (!car.isCrashed() && !other_car.isCrashed())
				{
					lateralCrashForcesAnimation(car, other_car, car.getSpeed()-other_car.getSpeed());
				}
				else // un coche parado, otro no
				{
					car.getSprite().stopAllActions();
					other_car.getSprite().stopAllActions();

					if (!car.isCrashed())
					{
						reboundCarsAnimation(car, other_car);
					}
					else
					{
						reboundCarsAnimation(other_car, car);
					}
				}
			}
		}			
	}
	// animaciones fijas para choques concretos de ciertos niveles
	private boolean isCheatAnimation(Car car, Car other_car)
	{
		if (map.getMapLevel().equals(MapLevels.HOLLYWOOD_5))
		{
			if (car.getCarNumberInMap() == 8 && other_car.getCarNumberInMap() == 6)
			{
				cheatAnimationHoolliwood5(car, other_car);
				return true;
			}
			if (car.getCarNumberInMap() == 6 && other_car.getCarNumberInMap() == 8)
			{
				cheatAnimationHoolliwood5(other_car, car);
				return true;
			}
		}
		else if (map.getMapLevel().equals(MapLevels.MIAMI_6))
		{
			// Scripted only when both cars have the same rotation.
			if (car.getCarNumberInMap() == 5 && other_car.getCarNumberInMap() == 6 && car.getSprite().getRotation() == other_car.getSprite().getRotation())
			{
				cheatAnimationMiami6(car, other_car);
				return true;
			}
			if (car.getCarNumberInMap() == 6 && other_car.getCarNumberInMap() == 5 && car.getSprite().getRotation() == other_car.getSprite().getRotation())
			{
				cheatAnimationMiami6(other_car, car);
				return true;
			}
		}
		else if (map.getMapLevel().equals(MapLevels.CHICAGO_9))
		{
			if (car.getCarNumberInMap() == 1 && other_car.getCarNumberInMap() == 2)
			{
				cheatAnimationChicago9(car, other_car);
				return true;
			}
			if (car.getCarNumberInMap() == 2 && other_car.getCarNumberInMap() == 1)
			{
				cheatAnimationChicago9(other_car, car);
				return true;
			}
		}
		else if (map.getMapLevel().equals(MapLevels.LOS_ANGELES_4))
		{
			if (car.getCarNumberInMap() == 5 && other_car.getCarNumberInMap() == 7)
			{
				cheatAnimationLosAngeles4(car, other_car);
				return true;
			}
			if (car.getCarNumberInMap() == 7 && other_car.getCarNumberInMap() == 5)
			{
				cheatAnimationLosAngeles4(car, other_car);
				return true;
			}
		}
		else if (map.getMapLevel().equals(MapLevels.LOS_ANGELES_6))
		{
			// Any crash involving car 10 on this level is consumed, even when no jump plays, so
			// car 10 never gets the generic animation.
			if (car.getCarNumberInMap() == 10)
			{
				if (other_car.getCarNumberInMap() == 8)
				{
					kytttJumpAnimation(car.getSprite(), other_car, false);
				}
				return true;
			}
			if (other_car.getCarNumberInMap() == 10)
			{
				if (car.getCarNumberInMap() == 8)
				{
					kytttJumpAnimation(car.getSprite(), other_car, false);
				}
				return true;
			}
		}
		else if (map.getMapLevel().equals(MapLevels.LOS_ANGELES_7))
		{
			if (car.getCarNumberInMap() == 1 && other_car.getCarNumberInMap() == 11)
			{
				cheatAnimationLosAngeles7(car, other_car);
				return true;
			}
			if (car.getCarNumberInMap() == 11 && other_car.getCarNumberInMap() == 1)
			{
				cheatAnimationLosAngeles7(other_car, car);
				return true;
			}
		}
		else if (map.getMapLevel().equals(MapLevels.LAS_VEGAS_8))
		{
			if (car.getCarNumberInMap() == 6 && other_car.getCarNumberInMap() == 8)
			{
				// The scripted crash applies only while this car is still moving. Otherwise the
				// generic handling runs.
				if (!car.isCrashed())
				{
					cheatAnimationLasVegas8(car, other_car);
					return true;
				}				
			}
			else if (car.getCarNumberInMap() == 8 && other_car.getCarNumberInMap() == 6)
			{
				if (!other_car.isCrashed())
				{
					cheatAnimationLasVegas8(other_car, car);
					return true;
				}
			}
		}
		else if (map.getMapLevel().equals(MapLevels.WASHINGTON_5))
		{
			if (car.getCarNumberInMap() == 8 && other_car.getCarNumberInMap() == 6)
			{
				if (!car.isCrashed())
				{
					cheatAnimationWashington5(car, other_car);
					return true;
				}				
			}
			else if (car.getCarNumberInMap() == 6 && other_car.getCarNumberInMap() == 8)
			{
				if (!other_car.isCrashed())
				{
					cheatAnimationWashington5(other_car, car);
					return true;
				}
			}
		}
		else if (map.getMapLevel().equals(MapLevels.CHICAGO_10))
		{
			if (car.getCarNumberInMap() == 4 && other_car.getCarNumberInMap() == 5)
			{
				if (!car.isCrashed())
				{
					cheatAnimationChicago10(car, other_car);
					return true;
				}				
			}
			else if (car.getCarNumberInMap() == 5 && other_car.getCarNumberInMap() == 4)
			{
				if (!other_car.isCrashed())
				{
					cheatAnimationChicago10(other_car, car);
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Scripted crashes stop both sprites and move them by fixed offsets. The offsets pass through
	 * convertScale so they follow the screen scale. Rotations are relative to the current angle.
	 */
	private void cheatAnimationLosAngeles4(Car furioso, Car sixteen)
	{
		furioso.getSprite().stopAllActions();
		sixteen.getSprite().stopAllActions();

		CGPoint final_position_car1 = furioso.getSprite().getPosition();
		final_position_car1.x += CompatibilityUtils.convertScale(0);
		final_position_car1.y -= CompatibilityUtils.convertScale(150);

		CGPoint final_position_car2 = sixteen.getSprite().getPosition();
		final_position_car2.x += CompatibilityUtils.convertScale(0);
		final_position_car2.y -= CompatibilityUtils.convertScale(150);

		furioso.getSprite().runAction(CCSequence.actions(
				CCSpawn.actions(
						CCMoveTo.action(1, final_position_car1),
						CCRotateTo.action(1, furioso.getSprite().getRotation()-2))));
		sixteen.getSprite().runAction(CCSequence.actions(
				CCSpawn.actions(
						CCMoveTo.action(1, final_position_car2),
						CCRotateTo.action(1, sixteen.getSprite().getRotation()+3))));
	}
	private void cheatAnimationChicago10(Car hanibal, Car lamby)
	{
		hanibal.getSprite().stopAllActions();
		lamby.getSprite().stopAllActions();

		CGPoint final_position_car1 = hanibal.getSprite().getPosition();
		final_position_car1.x += CompatibilityUtils.convertScale(0);
		final_position_car1.y += CompatibilityUtils.convertScale(80);

		CGPoint final_position_car2 = lamby.getSprite().getPosition();
		final_position_car2.x += CompatibilityUtils.convertScale(0);
		final_position_car2.y += CompatibilityUtils.convertScale(80);

		hanibal.getSprite().runAction(CCSequence.actions(
				CCSpawn.actions(
						CCMoveTo.action(1.7f, final_position_car1),
						CCRotateTo.action(1, hanibal.getSprite().getRotation()-2))));
		lamby.getSprite().runAction(CCSequence.actions(
				CCSpawn.actions(CCMoveTo.action(1.2f, final_position_car2),
						CCRotateTo.action(1, lamby.getSprite().getRotation()+3))));
	}
	private void cheatAnimationWashington5(Car car, Car other_car)
	{
		car.getSprite().stopAllActions();
		other_car.getSprite().stopAllActions();

		CGPoint final_position_car1 = car.getSprite().getPosition();
		final_position_car1.x -= CompatibilityUtils.convertScale(60);
		final_position_car1.y += CompatibilityUtils.convertScale(60);

		CGPoint final_position_car2 = other_car.getSprite().getPosition();
		final_position_car2.x -= CompatibilityUtils.convertScale(40);
		final_position_car2.y += CompatibilityUtils.convertScale(40);

		car.getSprite().runAction(CCSequence.actions(
				CCSpawn.actions(CCMoveTo.action(1.7f, final_position_car1),
				CCRotateTo.action(1, car.getSprite().getRotation()-30))));
		other_car.getSprite().runAction(CCSequence.actions(CCSpawn.actions(
				CCMoveTo.action(1.2f, final_position_car2),
				CCRotateTo.action(1, other_car.getSprite().getRotation()+30))));
	}
	private void cheatAnimationLasVegas8(Car furioso, Car sixteen)
	{
		furioso.getSprite().stopAllActions();
		sixteen.getSprite().stopAllActions();

		CGPoint final_position_car1 = furioso.getSprite().getPosition();
		final_position_car1.x -= CompatibilityUtils.convertScale(60);
		final_position_car1.y += CompatibilityUtils.convertScale(90);

		CGPoint final_position_car2 = sixteen.getSprite().getPosition();
		final_position_car2.x -= CompatibilityUtils.convertScale(100);
		final_position_car2.y += CompatibilityUtils.convertScale(60);

		furioso.getSprite().runAction(CCSequence.actions(
				CCSpawn.actions(CCMoveTo.action(3, final_position_car1),
				CCRotateTo.action(1, furioso.getSprite().getRotation()+30))));
		sixteen.getSprite().runAction(CCSequence.actions(
				CCSpawn.actions(CCMoveTo.action(1.8f, final_position_car2),
				CCRotateTo.action(1, sixteen.getSprite().getRotation()-60))));
	}
	private void cheatAnimationLosAngeles7(Car car1, Car car2)
	{
		car1.getSprite().stopAllActions();
		car2.getSprite().stopAllActions();

		CGPoint final_position_car1 = car1.getSprite().getPosition();
		final_position_car1.x += CompatibilityUtils.convertScale(90);
		final_position_car1.y += CompatibilityUtils.convertScale(50);

		CGPoint final_position_car2 = car2.getSprite().getPosition();
		final_position_car2.x += CompatibilityUtils.convertScale(140);
		final_position_car2.y += CompatibilityUtils.convertScale(60);

		car1.getSprite().runAction(CCSequence.actions(
				CCSpawn.actions(CCMoveTo.action(1.2f, final_position_car1),
				CCRotateTo.action(1, car1.getSprite().getRotation()-20))));
		car2.getSprite().runAction(CCSequence.actions(
				CCSpawn.actions(CCMoveTo.action(1.7f, final_position_car2),
				CCRotateTo.action(1, car2.getSprite().getRotation()+40))));
	}
	private void cheatAnimationChicago9(Car lamby, Car sixteen)
	{
		lamby.getSprite().stopAllActions();
		sixteen.getSprite().stopAllActions();

		CGPoint final_position_car1 = lamby.getSprite().getPosition();
		final_position_car1.x -= CompatibilityUtils.convertScale(190);
		final_position_car1.y += CompatibilityUtils.convertScale(90);

		CGPoint final_position_car2 = sixteen.getSprite().getPosition();
		final_position_car2.x -= CompatibilityUtils.convertScale(120);
		final_position_car2.y += CompatibilityUtils.convertScale(20);

		lamby.getSprite().runAction(CCSequence.actions(
				CCSpawn.actions(CCMoveTo.action(1.7f, final_position_car1),
				CCRotateTo.action(1, lamby.getSprite().getRotation()+20))));
		sixteen.getSprite().runAction(CCSequence.actions(
				CCSpawn.actions(CCMoveTo.action(1.2f, final_position_car2),
				CCRotateTo.action(1, sixteen.getSprite().getRotation()-60))));
	}
	private void cheatAnimationMiami6(Car car1, Car car2)
	{
		car1.getSprite().stopAllActions();
		car2.getSprite().stopAllActions();

		CGPoint final_position_car1 = car1.getSprite().getPosition();
		final_position_car1.x += CompatibilityUtils.convertScale(60);
		final_position_car1.y -= CompatibilityUtils.convertScale(80);

		CGPoint final_position_car2 = car2.getSprite().getPosition();
		final_position_car2.x += CompatibilityUtils.convertScale(20);
		final_position_car2.y -= CompatibilityUtils.convertScale(80);

		car1.getSprite().runAction(CCSequence.actions(
				CCSpawn.actions(CCMoveTo.action(1, final_position_car1),
				CCRotateTo.action(1, car1.getSprite().getRotation()+20))));
		car2.getSprite().runAction(CCSequence.actions(CCSpawn.actions(
				CCMoveTo.action(1, final_position_car2),
				CCRotateTo.action(1, car2.getSprite().getRotation()+60))));
	}
	private void cheatAnimationHoolliwood5(Car furioso_car, Car hannibal_car)
	{
		furioso_car.getSprite().stopAllActions();
		hannibal_car.getSprite().stopAllActions();

		CGPoint final_position_furioso = furioso_car.getSprite().getPosition();
		final_position_furioso.x += CompatibilityUtils.convertScale(100);
		final_position_furioso.y -= CompatibilityUtils.convertScale(10);

		CGPoint final_position_hannibal = hannibal_car.getSprite().getPosition();
		final_position_hannibal.x += CompatibilityUtils.convertScale(220);
		final_position_hannibal.y -= CompatibilityUtils.convertScale(30);

		furioso_car.getSprite().runAction(CCSequence.actions(
				CCSpawn.actions(CCMoveTo.action(1, final_position_furioso),
				CCRotateTo.action(1, furioso_car.getSprite().getRotation()+10))));
		hannibal_car.getSprite().runAction(CCSequence.actions(
				CCSpawn.actions(CCMoveTo.action(1.5f, final_position_hannibal),
				CCRotateTo.action(1.5f, hannibal_car.getSprite().getRotation()-10))));
	}
}
