package com.telnenix.ralightsolutions.pushcars.screens;

import com.telnenix.ralightsolutions.pushcars.objects.ObjectGame;
import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.utils.CompatibilityUtils;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;

import java.util.ArrayList;
import java.util.Vector;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

/**
 * Game layer that owns the cars on the current map and runs the crash logic between cars and
 * walls; receives runtime events as a GameRuntimeEventsDelegate.
 */
public class GameScene extends CCColorLayer implements GameRuntimeEventsDelegate{

	
	// all cars
    private ArrayList<Car> gameCarObjects = new ArrayList<Car>();
    /**
     * Must be set before any collision method runs, because every one of them reads
     * map.getMapLevel().
     */
    private Map map;
	
	// check logic bounding of cars practically for each car on each map
	private CGRect logicBoundings(Car car){
		// margin scaled to the device screen
		int margin_bounding = (int)CompatibilityUtils.convertScale(40);
		CGRect car_rect= car.getSprite().getBoundingBox();
		// check each car depending on each map
		if(map.getMapLevel().equals(MapLevels.HOLLYWOOD_4)){
			// Width and height lose the whole margin, but the origin moves by margin/1.8, so the
			// box sits slightly right of and above centre; with a margin of 40 the origin moves
			// about 22.2 instead of 20.
			car_rect.size.width-=margin_bounding;
			car_rect.size.height-=margin_bounding;
			car_rect.origin.x+=margin_bounding/1.8f;
			car_rect.origin.y+=margin_bounding/1.8f;

		}else if(map.getMapLevel().equals(MapLevels.LAS_VEGAS_4)){
			if(car.getCarNumberInMap()==1 || car.getCarNumberInMap()==4){
				car_rect.size.width-=margin_bounding;
				car_rect.size.height-=margin_bounding;
				car_rect.origin.x+=margin_bounding/1.5f;
				car_rect.origin.y+=margin_bounding/1.5f;
			}
		}else if(map.getMapLevel().equals(MapLevels.NEW_YORK_7)){
			if(car.getCarNumberInMap()==6 || car.getCarNumberInMap()==7 || car.getCarNumberInMap()==1 || car.getCarNumberInMap()==2){
				car_rect.size.width-=margin_bounding;
				car_rect.size.height-=margin_bounding;
				car_rect.origin.x+=margin_bounding/1.5f;
				car_rect.origin.y+=margin_bounding/1.5f;
			}
		}else if(map.getMapLevel().equals(MapLevels.NEW_YORK_8)){
			if(car.getCarNumberInMap()==2 || car.getCarNumberInMap()==3 || car.getCarNumberInMap()==4 || car.getCarNumberInMap()==5){
				car_rect.size.width-=margin_bounding;
				car_rect.size.height-=margin_bounding;
				car_rect.origin.x+=margin_bounding/1.8f;
				car_rect.origin.y+=margin_bounding/1.8f;
			}
		}else if(map.getMapLevel().equals(MapLevels.NEW_YORK_10)){
			if(car.getCarNumberInMap()==5 || car.getCarNumberInMap()==6){
				car_rect.size.width-=margin_bounding;
				car_rect.size.height-=margin_bounding;
				car_rect.origin.x+=margin_bounding/1.8f;
				car_rect.origin.y+=margin_bounding/1.8f;
			}
		}else if(map.getMapLevel().equals(MapLevels.WASHINGTON_8)){
			if(car.getCarNumberInMap()==5 || car.getCarNumberInMap()==6){
				car_rect.size.width-=margin_bounding;
				car_rect.size.height-=margin_bounding;
				car_rect.origin.x+=margin_bounding/1.6f;
				car_rect.origin.y+=margin_bounding/1.6f;
			}
		}else if(map.getMapLevel().equals(MapLevels.WASHINGTON_9)){
			if(car.getCarNumberInMap()==9 || car.getCarNumberInMap()==5){
				car_rect.size.width-=margin_bounding;
				car_rect.size.height-=margin_bounding;
				car_rect.origin.x+=margin_bounding/1.4f;
				car_rect.origin.y+=margin_bounding/1.4f;
			}
		}else if(map.getMapLevel().equals(MapLevels.MIAMI_6)){
			if(car.getCarNumberInMap()==5 || car.getCarNumberInMap()==6 || car.getCarNumberInMap()==7){
				car_rect.size.width-=margin_bounding;
				car_rect.size.height-=margin_bounding;
				car_rect.origin.x+=margin_bounding/2.0f;
				car_rect.origin.y+=margin_bounding/2.0f;
			}
		}else if(map.getMapLevel().equals(MapLevels.MIAMI_8)){
			if(car.getCarNumberInMap()==6){
				car_rect.size.width-=margin_bounding;
				car_rect.size.height-=margin_bounding;
				car_rect.origin.x+=margin_bounding/1.7f;
				car_rect.origin.y+=margin_bounding/1.7f;
			}
		}else if(map.getMapLevel().equals(MapLevels.HOLLYWOOD_6)){
			if(car.getCarNumberInMap()==7 || car.getCarNumberInMap()==8 || car.getCarNumberInMap()==10 || car.getCarNumberInMap() ==11
					|| car.getCarNumberInMap() ==12){
				car_rect.size.width-=margin_bounding;
				car_rect.size.height-=margin_bounding;
				car_rect.origin.x+=margin_bounding/2.0f;
				car_rect.origin.y+=margin_bounding/2.0f;
			}
		}else if(map.getMapLevel().equals(MapLevels.HOLLYWOOD_8)){
			if(car.getCarNumberInMap()==7){
				car_rect.size.width-=margin_bounding*3;
				car_rect.size.height-=margin_bounding*3;
				// Triple margin for this one car: with 40, width and height shrink by 120 and the
				// origin moves by 60, which keeps the box centred.
				car_rect.origin.x+=margin_bounding*3/2.0f;
				car_rect.origin.y+=margin_bounding*3/2.0f;
			}
		}else if(map.getMapLevel().equals(MapLevels.LAS_VEGAS_8)){
			if(car.getCarNumberInMap()==3){
				car_rect.size.width-=margin_bounding*1.f;
				car_rect.size.height-=margin_bounding*1.f;
				car_rect.origin.x+=margin_bounding*1.f/2;
				car_rect.origin.y+=margin_bounding*1.f/2;
			}else if(car.getCarNumberInMap()==5){
				car_rect.size.width-=margin_bounding/1.5f;
				car_rect.size.height-=margin_bounding/1.5f;
				car_rect.origin.x+=(margin_bounding/1.5f)/2;
				car_rect.origin.y+=(margin_bounding/1.5f)/2;
			}else if(car.getCarNumberInMap()==6){
				car_rect.size.width-=margin_bounding/2.5f;
				car_rect.size.height-=margin_bounding/2.5f;
				car_rect.origin.x+=(margin_bounding/2.5f)/2;
				car_rect.origin.y+=(margin_bounding/2.5f)/2;
			}
		}else if(map.getMapLevel().equals(MapLevels.LAS_VEGAS_9)){
			if(car.getCarNumberInMap()==3 || car.getCarNumberInMap()==4 || car.getCarNumberInMap()==7){
				car_rect.size.width-=margin_bounding*1.f;
				car_rect.size.height-=margin_bounding*1.f;
				car_rect.origin.x+=margin_bounding*1.f/2;
				car_rect.origin.y+=margin_bounding*1.f/2;
			}
		}else if(map.getMapLevel().equals(MapLevels.HOUSTON_9)){
			if(car.getCarNumberInMap()==3 || car.getCarNumberInMap()==4 ){
				car_rect.size.width-=margin_bounding/2.f;
				car_rect.size.height-=margin_bounding/2.f;
				car_rect.origin.x+=(margin_bounding/2.f)/2;
				car_rect.origin.y+=(margin_bounding/2.f)/2;
			}
		}else if(map.getMapLevel().equals(MapLevels.LAS_VEGAS_6)){
			if(car.getCarNumberInMap()==8 || car.getCarNumberInMap()==9){
				car_rect.size.width-=margin_bounding;
				car_rect.size.height-=margin_bounding;
				// The origin moves by the full margin, so the right and top edges stay put and all
				// the shrink comes off the left and bottom.
				car_rect.origin.x+=margin_bounding;
				car_rect.origin.y+=margin_bounding;
			}
		}else{
			// Exact float comparisons, so only cars turned off the four axis angles are shrunk; a
			// BULLY car always keeps its full box here.
			if((car.getCurrentRotation()!= 0.0f && car.getCurrentRotation()!= 90.0f
					&& car.getCurrentRotation()!=180.0f
					&& car.getCurrentRotation()!=270.0f) && !car.getCarType().equals(CarTypes.BULLY)){
				car_rect.size.width-=margin_bounding;
				car_rect.size.height-=margin_bounding;
				// Integer division: a margin of 41 gives an offset of 20, not 20.5.
				car_rect.origin.x+=margin_bounding/2;
				car_rect.origin.y+=margin_bounding/2;
			}
		}
		
		
		return car_rect;

	}
	
	
	
	// cheat map for Hollywood 3

	private void checkCheatMap(ObjectGame obj1, ObjectGame obj2){
		// The flag is only set when car 5 faces 0 degrees and car 2 faces 270 at the moment the
		// two touch.
		if(map.getMapLevel().equals(MapLevels.HOLLYWOOD_3)){
			Car kyttt_car = null, other_car = null;
			// get Kyttt car
			if(obj1 instanceof Car && obj2 instanceof Car){
				if(((Car)obj1).getCarNumberInMap()==5)
					kyttt_car = (Car)obj1;
				if(((Car)obj1).getCarNumberInMap()==2)
					other_car = (Car)obj1;
				if(((Car)obj2).getCarNumberInMap()==5)
					kyttt_car = (Car)obj2;
				if(((Car)obj2).getCarNumberInMap()==2)
					other_car = (Car)obj2;
			}

			// if kyttt car exists check rotations
			if(kyttt_car!=null && other_car!= null){
				int rotation_kyttt =(int) kyttt_car.getSprite().getRotation();
				int rotation_other = (int) other_car.getSprite().getRotation();
				// One addition or subtraction of 360 maps -360..719 into 0..359; rotations outside
				// that range are left out of range and never match.
				if(rotation_kyttt < 0)
					rotation_kyttt = 360 + rotation_kyttt;
				if(rotation_kyttt>= 360)
					rotation_kyttt = rotation_kyttt - 360;
				if(rotation_other < 0)
					rotation_other = 360 + rotation_other;
				if(rotation_other >= 360)
					rotation_other = rotation_other - 360;
				// if both cars are in the crossing position, kyttt car jumps the wall
				if(rotation_kyttt ==0 && rotation_other == 270){
					kyttt_car.setIs_kyttt_jumping_wall(true);
				}
			}
		}
	}
	  
	// crash animations
	private Vector<Car> _cars_crashed = new Vector<Car>();
	// car crashes with more cars
	private void someCarsCrashAnimation(final Car car){
		// clear current cars crashed
		_cars_crashed.clear();
		// The triggering car goes in first, followed by every car listed in its collision numbers;
		// isLosAngeles4CheatMap reads this list, so it has to be filled before the check below.
		_cars_crashed.add(car);
		for(Car currentCar: gameCarObjects){
			// if car current is in collision car array from one car, put it into collision array
			if(car.getColision_cars().contains(currentCar.getCarNumberInMap())){
				_cars_crashed.add(currentCar);
			}
		}
		if(!map.getMapLevel().equals(MapLevels.LOS_ANGELES_4) && isLosAngeles4CheatMap()){
			for(Car current_car: _cars_crashed){
				for(Car other_car: _cars_crashed){
					CGRect bounding1 = current_car.getSprite().getBoundingBox();
					CGRect bounding2 = other_car.getSprite().getBoundingBox();

					if(current_car.getCarNumberInMap() != other_car.getCarNumberInMap()){
						int rotation_car =(int) current_car.getSprite().getRotation();
						int rotation_other =(int) other_car.getSprite().getRotation();
						// cars facing opposite directions: stop the current car
						if((rotation_car+180 == rotation_other) || (rotation_other+180 == rotation_car)){
							car.setIs_running_crash_animation(true);
							current_car.getSprite().stopAllActions();
							// Cars facing opposite ways are stopped and skip the intersection test
							// and crash movement.
							continue;
						}
						// Runs when at least one of the pair is not yet animating, so the same
						// pair can trigger again from the other side of the double loop.
						if(!current_car.isIs_running_crash_animation() || !other_car.isIs_running_crash_animation()){
							if(CGRect.intersects(bounding1, bounding2)){
								car.setIs_running_crash_animation(true);
								other_car.setIs_running_crash_animation(true);
								crashMovementAnimation(current_car, other_car, true);
							}
						}
					}
				}
			}
		}
		// clear all cars crashed into this animation
		_cars_crashed.clear();
	}
	
	/**
	 * True only when exactly three cars are in the crash list and at least one of them is number
	 * 2, 5 or 7.
	 */
	private boolean isLosAngeles4CheatMap(){
		if(_cars_crashed.size()== 3){
			for(Car car: _cars_crashed){
				if(car.getCarNumberInMap()==2 ||car.getCarNumberInMap()==5 || car.getCarNumberInMap()==7 ){
					return true;
				}
			}
			
			
		}
		return false;
	}
	
	// car crashes with wall animation
	private void crashWhithWallAnimation(Car currentCar, Wall wall){
		// get rotation 
		int rotation =(int) currentCar.getSprite().getRotation();
		int rotation_wall =(int)wall.getSprite().getRotation();
		currentCar.playSoundCrashWithWall();
		// remove all children from car
		currentCar.getSprite().removeAllChildren(true);
		CGRect bounding_wall = wall.getSprite().getBoundingBox();
		CGRect boundig_car = currentCar.getSprite().getBoundingBox();
		
		// Brings the angle back into 0..359 with one step each way, so the switch below can match
		// the four axis angles.
		if(rotation -360 >= 0)
			rotation = rotation-360;
		
			CGPoint final_point = currentCar.getSprite().getPosition();
			
				if(rotation <0){
					rotation = 360+rotation;
				}
				// Knock-back distance; with an axis-aligned wall the car moves back against its
				// heading by this amount.
				int distance = (int)CompatibilityUtils.convertScale(10);

				if(rotation_wall == 0){
					// choose which final position needle to substract or add depending to rotation car
					switch(rotation){
						case 0: final_point.y-=distance; break;
						case 90: final_point.x-= distance; break;
						case 180: final_point.y+= distance; break;
						case 270: final_point.x+= distance;break;
						default:{
							// diagonal car: bounce aside depending on where the wall is
							int distance_side = (int)CompatibilityUtils.convertScale(40);
							if(rotation>0 && rotation<90){
								// Height of the tilted car's front edge above its box origin; for
								// 30 degrees and a height of 100, sin(60)*100 is about 86.6.
								float altura = (float)(Math.sin(Math.toRadians(90-rotation))*boundig_car.size.height);
								Logger.d("Wall", "altura wall --> "+bounding_wall.origin.y);
								if(bounding_wall.origin.y > boundig_car.origin.y+altura){
									Logger.d("Wall", "Choque con wall encima del coche");
									final_point.x+=distance_side;
									final_point.y-=distance;
									rotation = 100;
									break;
								}
								Logger.d("Wall", "Choque con wall a la derecha del coche");
								final_point.x-=distance;
								final_point.y+=distance_side;
								rotation = 350;
								break;
							}
							if(rotation>90 && rotation<180){
								if(bounding_wall.origin.y+bounding_wall.size.height < boundig_car.origin.y){
									Logger.d("Wall", "Choque con wall debajo del coche");
									final_point.x+=distance_side;
									final_point.y+=distance;
									rotation = 80;
									break;
								}
								Logger.d("Wall", "Choque con wall a la derecha del coche");
								final_point.x-=distance;
								final_point.y-=distance_side;
								rotation = 190;
								break;
							}
							if(rotation>180 && rotation<270){
								if(bounding_wall.origin.y+bounding_wall.size.height < boundig_car.origin.y){
									Logger.d("Wall", "Choque con wall debajo del coche");
									final_point.x-=distance_side;
									final_point.y+=distance;
									rotation = 280;
									break;
								}
								Logger.d("Wall", "Choque con wall a la izquierda del coche");
								final_point.x+=distance;
								final_point.y-=distance_side;
								rotation = 170;
								break;
							}
							// A normalised angle falling through to here within 0..270 leaves the
							// point and rotation as they are.
							if(rotation<=270 && rotation>=0){
								break;
							}
							// For angles between 270 and 360 the sine is negative; at 300 it gives
							// -0.5 times the car height.
							float altura = (float)(Math.sin(Math.toRadians(270-rotation))*boundig_car.size.height);
							Logger.d("Wall", "altura wall --> "+bounding_wall.origin.y);
							float aux = boundig_car.origin.y+altura;
							Logger.d("Wall", "altura coche --> "+aux);
							if(bounding_wall.origin.y > boundig_car.origin.y+altura){
								Logger.d("Wall", "Choque con wall encima del coche");
								final_point.x-=distance_side;
								final_point.y-=distance;
								rotation = 260;
								break;
							}
							Logger.d("Wall", "Choque con wall a la izquierda del coche");
							final_point.x+=distance;
							final_point.y+=distance_side;
							rotation = 10;
							break;
						}
					}
				}else{
					// Unlike distance, this is not scaled to the screen.
					int distance_rebote = 60;
					// A wall at exactly 0, 90, 180 or 270 matches none of these ranges, and
					// neither does a car on the wrong side; in those cases the car keeps its
					// position and rotation.
					if(wall.getRotation()>0 && wall.getRotation()<90){
						if(boundig_car.origin.x>bounding_wall.origin.x){
							final_point.x+=distance;
							final_point.y+=distance_rebote;
							rotation = rotation_wall;
						}
					}else if(wall.getRotation()>90 && wall.getRotation()<180){
						if(boundig_car.origin.x>bounding_wall.origin.x){
							final_point.x+=distance;
							final_point.y-=distance_rebote;
							rotation = rotation_wall;
						}
					}else if(wall.getRotation()>180 && wall.getRotation()<270){
						if(boundig_car.origin.x<bounding_wall.origin.x){
							final_point.x+=distance_rebote;
							final_point.y+=distance;
							rotation-=15;
						}
					}else if(wall.getRotation()>270 && wall.getRotation()<360){
						if(boundig_car.origin.x<bounding_wall.origin.x){
							final_point.x+=distance_rebote;
							final_point.y+=distance;
							rotation-=15;
						}
					}
				}

		// remove all actions and run them
		currentCar.getSprite().stopAllActions();
		// Stopping first makes the crash move replace any running drive action; the 0.2 s rotation
		// and 0.4 s move run together.
		currentCar.getSprite().runAction(CCSequence.actions(
					// rotate and move to final point
					CCSpawn.actions(CCRotateTo.action(0.2f, rotation), CCMoveTo.action(0.4f, final_point))
					));

	}
}
