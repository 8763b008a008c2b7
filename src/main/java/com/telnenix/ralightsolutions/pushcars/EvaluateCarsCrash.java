package com.telnenix.ralightsolutions.pushcars;

import com.telnenix.ralightsolutions.pushcars.objects.ObjectGame;
import com.telnenix.ralightsolutions.pushcars.objects.cars.BullyCar;
import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.KytttCar;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.particlesystem.CarTouchParticleSystem;
import com.telnenix.ralightsolutions.pushcars.utils.CompatibilityUtils;

import java.util.Hashtable;
import java.util.Vector;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

/**
 * All state is static and the constructor overwrites it, so the most recently built instance
 * supplies the map, layer, background node and the target of every animation callback.
 * getCarsCrashed needs one instance built first; until then map and _layer are null.
 */
public class EvaluateCarsCrash {

	/**
	 * Target passed to CCCallFunc and CCCallFuncN, which call the public ...Ended methods by their
	 * name as a string. Those methods must keep their name, stay public and keep their parameter
	 * list, or the callback cannot be found.
	 */
	private static EvaluateCarsCrash _this;
	private static Map map;
	private static CCLayer _layer;
	private static Vector<ObjectGame> _objects_to_delete;
	private static Vector<Car> _cars_crashed;
	private static CCNode mapBackgroundNode;
	private static float mapBackgroundFinalScale;
	private static boolean crashAnimationRunning = false;
	
	public EvaluateCarsCrash(Map vMap, CCLayer layer, CCNode bgNode, float bgScale) {
		map = vMap;
		_layer = layer;
		_this = this;
		mapBackgroundNode = bgNode;
		mapBackgroundFinalScale = bgScale;
		_cars_crashed = new Vector<Car>();
	}
	
	/**
	 * Runs one pass of collision detection over every ordered pair of map objects and returns how
	 * many cars became crashed in this pass. Each unordered pair of cars is visited twice, once in
	 * each order. Crashed flags are set only after both loops, so during the loops isCrashed()
	 * still gives the state left by earlier passes on both visits.
	 */
	public static int getCarsCrashed() {
		int collisions = 0;
		
		// A fresh list on each call; the counting loop at the end reads only what this pass added.
		_objects_to_delete = new Vector<ObjectGame>();
			
		// Bounding boxes are cached by car number for this call only, because sprites move between
		// calls. This relies on car numbers being unique in the map, since two cars with the same
		// number would share one box. Wall boxes are not cached.
		Hashtable<Integer, CGRect> boundingsCache = new Hashtable<Integer, CGRect>(map.getObjects().size());
		
		for(ObjectGame currentObject : map.getObjects()) {
			
			
			// CRASH CARS
			if(currentObject instanceof Car) {
				Car currentObjectCar = (Car)currentObject;
				// A car that crashed in an earlier pass is never the outer object of a car pair, but it
				// can still be the inner one, so a moving car can run into a parked wreck. Its wall
				// checks still run until a wall has stopped it.
				if(currentObjectCar.isCrashed() == true && currentObjectCar.isCrash_wall() == true) continue; // fuera si un coche ya bola
			}
			

			for(ObjectGame otherObject : map.getObjects()) {				
			
				// CRASH CARS
				//########################################################################
				if(currentObject instanceof Car && otherObject instanceof Car) {
					
					Car currentCar = (Car)currentObject;
					Car otherCar = (Car)otherObject;
					
					// solo evaluamos colision si ambos pueden bolar
					if(currentCar.canCrash()==false || otherCar.canCrash()==false) continue;
					if(currentCar.isCrashed() == true) continue;

					if( currentObject != otherObject && currentCar.isFinish_movement() == false && otherCar.isFinish_movement() == false) {
					
						CGRect current_car_rect;
						if(boundingsCache.containsKey(currentCar.getCarNumberInMap())) {
							current_car_rect = boundingsCache.get(currentCar.getCarNumberInMap());
						}else {
							current_car_rect = currentCar.getSprite().getBoundingBox();
							boundingsCache.put(currentCar.getCarNumberInMap(), current_car_rect);
						}
						
						CGRect aux_car_rect;
						if(boundingsCache.containsKey(otherCar.getCarNumberInMap())) {
							aux_car_rect = boundingsCache.get(otherCar.getCarNumberInMap());
						}else {
							aux_car_rect = otherCar.getSprite().getBoundingBox();
							boundingsCache.put(otherCar.getCarNumberInMap(), aux_car_rect);
						}
						
					
						
											
						// Overlap test on axis-aligned boxes. For a rotated sprite the box
						// encloses the whole rotated image, so diagonal cars can register a hit
						// before their corners actually meet.
						if(CGRect.intersects(current_car_rect, aux_car_rect) == true) {
							
							// CASO DE QUE YA HAYA CANTIDAD DE COLISIONES DE VEHICULO 1 CON VEHICULO 2 (los coches con varias colisiones)
							if(currentCar.isCrashed() == true && otherCar.isCrashed() == true) {
								if(currentCar.getColision_cars().size()>1 && currentCar.isIs_running_crash_animation() == false) {
									if(currentCar.getColision_cars().get(currentCar.getColision_cars().size()-1) != otherCar.getCarNumberInMap()) {
										someCarsCrashAnimation(currentCar);
									}
								}
								continue;
							}
							
							// CASO KYTTT CHOQUE CON EL OTRO
							if(currentCar.getCarType().equals(CarTypes.KYTTT) && otherCar.getCarType().equals(CarTypes.KYTTT) == false) {
								// si no han bola al anterior
								if(currentCar.isCrashed() == false) {
									
									// First contact for this KYTTT. The partner's number is
									// stored, so if the KYTTT keeps overlapping the same car
									// during its jump, that car matches get(0) below and nothing
									// happens.
									if(currentCar.getColision_cars().size() == 0) {
										currentCar.getColision_cars().add(otherCar.getCarNumberInMap());
										
										// Exact rotation equality means both cars travel the same
										// way. In that case both are counted as crashed and the
										// jump plays its crash variant. Otherwise only the jump
										// plays and neither car is counted.
										if(currentCar.getCurrentRotation() == otherCar.getCurrentRotation()) {
											_objects_to_delete.add(currentCar);
											_objects_to_delete.add(otherCar);
											kytttJumpAnimation(currentCar.getSprite(), otherCar, true); // metodo salto del kyttt LIMPIO
										}
										else {
											kytttJumpAnimation(currentCar.getSprite(), otherCar, false); // metodo salto del kyttt LIMPIO									
										}
										continue;
									}
									else if(otherCar.getCarNumberInMap() != currentCar.getColision_cars().get(0)) {
										if(otherCar.getCarType().equals(CarTypes.BULLY)) {
											// The KYTTT takes its crashed scale at once instead of
											// waiting for the counting loop. The contains check
											// stops the bully animation from restarting on every
											// pass while the two still overlap.
											currentCar.getSprite().setScale(mapBackgroundFinalScale);
											if(_objects_to_delete.contains(currentCar) == false) {
												_objects_to_delete.add(currentCar);
												bullyCrashAnimation(otherCar, currentCar); // metodo del bully choca con kyttt
											}
											continue;
										}else {
											// Any car other than a bully: both cars crash with the
											// normal crash and movement animations.
											_objects_to_delete.add(currentCar);
											_objects_to_delete.add(otherCar);
											crashAnimation(currentCar);									
											crashMovementAnimation(currentCar, otherCar, false); // metodo para el movimiento del choque contra kyttt y cualquiera que no sea bully
										}
									}								
								}
								else {
									// The KYTTT is already crashed. A non-bully car that runs into
									// it crashes, while a bully passes with no effect.
									if(otherCar.getCarType().equals(CarTypes.BULLY) == false) {
										_objects_to_delete.add(otherCar);
										crashAnimation(otherCar);
										crashMovementAnimation(currentCar, otherCar, false); // metodo para el movimiento del choque contra kyttt 2								
									}
								}															
							}
							else if(currentCar.getCarType().equals(CarTypes.KYTTT) == false && otherCar.getCarType().equals(CarTypes.KYTTT)) {
								// si no han bola al anterior
								if(otherCar.isCrashed() == false) {
									
									if(otherCar.getColision_cars().size() == 0) {
										otherCar.getColision_cars().add(currentCar.getCarNumberInMap());
										
										if(currentCar.getCurrentRotation() == otherCar.getCurrentRotation()) {
											_objects_to_delete.add(currentCar);
											_objects_to_delete.add(otherCar);
											kytttJumpAnimation(otherCar.getSprite(), currentCar, true); // metodo salto del kyttt LIMPIO
										}
										else {
											kytttJumpAnimation(otherCar.getSprite(), currentCar, false); // metodo salto del kyttt LIMPIO									
										}
										continue;
									}
									else if(currentCar.getCarNumberInMap() != otherCar.getColision_cars().get(0)) {
										if(currentCar.getCarType().equals(CarTypes.BULLY)) {
											otherCar.getSprite().setScale(mapBackgroundFinalScale);
											if(_objects_to_delete.contains(otherCar) == false) {
												_objects_to_delete.add(otherCar);
												bullyCrashAnimation(currentCar, otherCar); // metodo del bully choca con kyttt
											}
											continue;
										}else {				
											_objects_to_delete.add(currentCar);
											_objects_to_delete.add(otherCar);
											crashAnimation(currentCar);									
											crashMovementAnimation(currentCar, otherCar, false); // metodo para el movimiento del choque contra kyttt y cualquiera que no sea bully
										}
									}								
								}
								else {
									if(currentCar.getCarType().equals(CarTypes.BULLY) == false) {
										_objects_to_delete.add(currentCar);
										crashAnimation(currentCar);
										crashMovementAnimation(currentCar, otherCar, false); // metodo para el movimiento del choque contra kyttt 2								
									}
								}															
							}

						
							// CASO BULLY CONTRA COCHE SIN BOLAR: BULLYANIMATION COCHE 1 Y ACTUALIZAR LISTADO COCHES 2
							else if(currentCar.getCarType().equals(CarTypes.BULLY) && currentCar.isCrashed() == false && otherCar.getCarType().equals(CarTypes.BULLY) == false) {
								// si no es kyttt
								if(otherCar.getCarType().equals(CarTypes.KYTTT) == false) {
									// The bully itself is never added to _objects_to_delete, so it
									// keeps driving. Each victim's number is recorded once, so a
									// car still under the bully on later passes is not destroyed
									// again.
									if(currentCar.getColision_cars().size()>0) {
										if(currentCar.getColision_cars().contains(otherCar.getCarNumberInMap())==false) {
											currentCar.getColision_cars().add(otherCar.getCarNumberInMap());
											_objects_to_delete.add(otherCar);
											bullyCrashAnimation(currentCar, otherCar); // metodo del bully choca
										}									
										continue;
									}else {
										currentCar.getColision_cars().add(otherCar.getCarNumberInMap());
										_objects_to_delete.add(otherCar);
										bullyCrashAnimation(currentCar, otherCar); // metodo del bully choca
									}
								}
							}
							// CASO BULLY CONTRA COCHE SIN BOLAR (pero al reves, es el coche el que choca contra el bully): BULLYANIMATION COCHE 2
							else if(currentCar.getCarType().equals(CarTypes.BULLY) == false && otherCar.getCarType().equals(CarTypes.BULLY) && otherCar.isCrashed() == false) {
								// si no es kyttt
								if(currentCar.getCarType().equals(CarTypes.KYTTT) == false) {
									if(otherCar.getColision_cars().size()>0) {
										if(otherCar.getColision_cars().contains(currentCar.getCarNumberInMap())==false) {
											otherCar.getColision_cars().add(currentCar.getCarNumberInMap());
											_objects_to_delete.add(currentCar);
											bullyCrashAnimation(otherCar, currentCar); // metodo del bully choca
										}									
										continue;
									}else {
										otherCar.getColision_cars().add(currentCar.getCarNumberInMap());
										_objects_to_delete.add(currentCar);
										bullyCrashAnimation(otherCar, currentCar); // metodo del bully choca
									}
								}
							}
							// SINO ES, COCHE CHOCA CON COCHE:
							else {
								// Generic crash: both cars are marked. Partners are recorded on
								// both cars and only once, because the reverse visit of the same
								// pair finds the number already stored. The crash and movement
								// animations run on both visits.
								_objects_to_delete.add(currentCar);
								_objects_to_delete.add(otherCar);
								
								// insertamos el coche que es y el otro coche en cada uno o actualizamos su lista de choques totales
								if(currentCar.getColision_cars().contains(otherCar.getCarNumberInMap())==false) {
									currentCar.getColision_cars().add(otherCar.getCarNumberInMap());
									otherCar.getColision_cars().add(currentCar.getCarNumberInMap());
								}
								crashAnimation(currentCar);										
								crashMovementAnimation(currentCar, otherCar, false); // metodo para el movimiento del choque entre otros coches
							}
						}// fin del instersets del rect
					}
				}
				//########################################################################
				else if(currentObject instanceof Car && otherObject instanceof Wall) {
					
					Car currentCar = (Car)currentObject;
					Wall currentWall = (Wall)otherObject;

					if( currentObject != otherObject && currentCar.isFinish_movement() == false) {

						CGRect current_car_rect;
						if(boundingsCache.containsKey(currentCar.getCarNumberInMap())) {
							current_car_rect = boundingsCache.get(currentCar.getCarNumberInMap());
						}else {
							current_car_rect = currentCar.getSprite().getBoundingBox();
							boundingsCache.put(currentCar.getCarNumberInMap(), current_car_rect);
						}
						
						// Read fresh every time, because the cache is keyed by car number only.
						CGRect aux_wall_rect = otherObject.getSprite().getBoundingBox();					
											
						if(CGRect.intersects(current_car_rect, aux_wall_rect) == true) {
							
							// An already crashed car that slides into a wall crashes against it
							// once, guarded by crash_wall, and is stopped where it is.
							if(currentCar.isCrashed() == true) {
								if((currentCar.getCarType().equals(CarTypes.BULLY) || currentCar.getCarType().equals(CarTypes.SIXTEEN)) && currentWall.getType().equals(WallTypes.ROAD_WALL)) continue;
								if(currentCar.isCrash_wall() == false){
									crashAnimation(currentCar);									
									currentCar.setCrash_wall(true);
									currentCar.getSprite().stopAllActions();
									_objects_to_delete.add(currentCar);
								}
								continue;
							}
							
							// CASO COCHE CHOCAN CON PARED MURO
							if((currentCar.getCarType().equals(CarTypes.BULLY) || currentCar.getCarType().equals(CarTypes.SIXTEEN)) && currentWall.getType().equals(WallTypes.ROAD_WALL)) continue;
							
							// No wall crash is triggered while a KYTTT is jumping a wall or while
							// a car is changing direction.
							if(currentCar.isIs_kyttt_jumping_wall() == false && currentCar.isChanging_direction() == false) {
								_objects_to_delete.add(currentCar);	
								currentCar.setCrash_wall(true);
								crashAnimation(currentCar);
								crashWhithWallAnimation(currentCar, currentWall);							
							}		
						}
					}
				}				
			}
		}
		
		// caso en el que dos cars han chocado con muchas, por eso hay varios que valen por 1
		for(ObjectGame item_game : _objects_to_delete) {
			if(item_game instanceof Car) {
				Car car_item = (Car)item_game;
				
				if(car_item.isCrashed() == false) {
					collisions++;
					
					// seteamos los coches como chocados
					car_item.setCrashed(true);
					
					// ajustamos la escala de los coches accidentados
					car_item.getSprite().setScale(mapBackgroundFinalScale);
				}
			}
		}
				
		return collisions;
	}
	
	/**
	 * Pile-up animation for a car that has hit several others. It gathers the car plus every car
	 * whose number is in its collision list, then checks each ordered pair among them.
	 * _cars_crashed is a shared static list, emptied before and after use.
	 */
	private static void someCarsCrashAnimation(Car car) {
		// donde insertamos todws
		_cars_crashed.clear();
		
		// lista de cars para analizar las animaciones de choque entre ellos
		_cars_crashed.add(car);
		
		// rellenamos la lista para evaluar sus choques
		for(ObjectGame object : map.getObjects()) {					
			if(object instanceof Car) {
				Car currentCar = (Car)object;
				if(car.getColision_cars().contains(currentCar.getCarNumberInMap())) {
					_cars_crashed.add(currentCar);
				}
			}
		}
		
		for(Car current_car : _cars_crashed) {
			
			for(Car other_car : _cars_crashed) {	
				
				CGRect bounding1 = current_car.getSprite().getBoundingBox();// coger el bounding del coche
				CGRect bounding2 = other_car.getSprite().getBoundingBox();// coger el bounding del coche
				
				if(current_car.getCarNumberInMap() != other_car.getCarNumberInMap()) {
					
					// coee las rotaciones
					int rotation_car = (int) current_car.getSprite().getRotation();
					int rotation_other = (int) other_car.getSprite().getRotation();
					
					// si vienen de frente
					if(rotation_car+180 == rotation_other || rotation_other+180 == rotation_car) {
						// The running flag is set on the car that started the pile-up, which keeps
						// getCarsCrashed from starting another pile-up for it.
						car.setIs_running_crash_animation(true);
						current_car.getSprite().stopAllActions();
					}
					else{
						// Only pairs where at least one car is not yet animating are checked
						// again.
						if(current_car.isIs_running_crash_animation() == false || other_car.isIs_running_crash_animation() == false) {
							if (CGRect.intersects(bounding1, bounding2)) {							
								car.setIs_running_crash_animation(true);
								other_car.setIs_running_crash_animation(true);
								crashMovementAnimation(current_car, other_car, true); // metodo para el movimiento del choque entre otros coches
							}
						}
					}
				}
			}
		}
		
		_cars_crashed.clear();
	}
	
	/**
	 * Chooses a response from the two sprite rotations: roughly opposite headings, identical
	 * headings, or anything else. Both cars are added to _objects_to_delete here as well.
	 */
	private static void crashMovementAnimation(Car car, Car other_car, boolean more_than_2_cars) {
		
		// insetamos los coches en el vector para evaluar despues
		_objects_to_delete.add(car);
		_objects_to_delete.add(other_car);
	
		float current_car_rotation = car.getSprite().getRotation();
		float other_car_rotation = other_car.getSprite().getRotation();
		
		car.playSoundCrashWithCar();
		other_car.playRandomSound();
		
		// Child nodes attached to both sprites are removed before the cars are moved.
		car.getSprite().removeAllChildren(true);
		other_car.getSprite().removeAllChildren(true);
		
		// cojemos su rotacion
		// si los extremos se tocan (ejemplo: 175, 355)
		if(((current_car_rotation-180)-other_car_rotation >= -10 && (current_car_rotation-180)-other_car_rotation <= 10) || 
			((other_car_rotation-180)-current_car_rotation >= -10 && (other_car_rotation-180)-current_car_rotation <= 10)) {
			
			// caso en el que los dos han bolado
			if(car.isCrashed() == true && other_car.isCrashed()==true) {
				if(car.isCrashed()==false) {
					reboundCarsAnimation(car, other_car);											
				}
				else {
					reboundCarsAnimation(other_car,car);

				}								
			}
			// caso en el que ninguno a seguido bolando (algo raro)
			else if(car.isCrashed() == false && other_car.isCrashed() == false) {				
				
				// si ambos con la misma fuerza
				if(car.getSpeed() == other_car.getSpeed()) {
					frontCrashSameForceAnimation(car);	
				}
				else {
					int speed_difference = car.getSpeed()-other_car.getSpeed();				
					frontCrashDifferentForceAnimation(car, speed_difference);
				}
			}
			else {
				// ninguno se mueve todos estan bolados
				car.getSprite().stopAllActions();
				other_car.getSprite().stopAllActions();
			}			
		}
		else if(current_car_rotation == other_car_rotation){
			
			// CASO DE COCHES YENDO EN EL MISMO SENTIDO
			
			// caso en el que los dos han bolado
			if(car.isCrashed() == true && other_car.isCrashed()==true) {
				if(car.isCrashed()==false) {
					reboundCarsAnimation(car, other_car);											
				}
				else {
					reboundCarsAnimation(other_car,car);

				}								
			}
			// caso en el que ninguno a seguido bolando (algo raro)
			else if(car.isCrashed() == false && other_car.isCrashed() == false) {
				int speed_difference = car.getSpeed()-other_car.getSpeed();					
				SameDirectionCrashAnimation(car, speed_difference);
			}
			else {
				
				// Exactly one car is crashed. In a two-car crash the car is pushed along its
				// heading by the speed difference; inside a pile-up both cars stop.
				if(more_than_2_cars == false) {
					// ninguno se mueve todos estan bolados
					// como no se como va es dificil calcular su aceleracion
					int speed_difference = car.getSpeed()-other_car.getSpeed();				
					SameDirectionCrashAnimation(car, speed_difference);				
				}
				else {
					car.getSprite().stopAllActions();
					other_car.getSprite().stopAllActions();
				}
			}
						
		}
		else {
			
			// CASO DE QUE:
			//		--> dos coches cruzando con diferente velocidad con la misma trayectoria al frente
			//		--> dos coches cruzados con la misma fuerza
			
			// caso en el que los dos han bolado
			if(car.isCrashed() == true && other_car.isCrashed()==true) {
				if(car.isCrashed()==false) {
					reboundCarsAnimation(car, other_car);											
				}
				else {
					reboundCarsAnimation(other_car,car);

				}								
			}
			// caso en el que ninguno a seguido bolando (algo raro)
			else if(car.isCrashed() == false && other_car.isCrashed() == false) {
				
				// diferencia de fuerzas
				int speed_difference = car.getSpeed()-other_car.getSpeed();

				// colision lateral con las fuerzas					
				lateralCrashForcesAnimation(car, other_car, speed_difference); // metodo para el movimiento del choque entre otros coches
			}
			else {
				// ninguno se mueve todos estan bolados
				// como no se como va es dificil calcular su aceleracion
				car.getSprite().stopAllActions();
				other_car.getSprite().stopAllActions();
				if(car.isCrashed()==false) {
					reboundCarsAnimation(car, other_car);											
				}
				else {
					reboundCarsAnimation(other_car,car);

				}				
			}			
		}	
	}

	/**
	 * Moves only `car` along its heading, by a distance derived from the speed difference. It
	 * moves forward when it was faster (win) and backward when it was slower. Example: a
	 * difference of -30 gives convertScale(-24.9), truncated to an int, made positive, and used
	 * for a backward move.
	 */
	private static void frontCrashDifferentForceAnimation(Car car, int speed_diference) {
		float position_animation_x = 0;
		float position_animation_y = 0;
		
		boolean win = false;
		
		// A zero difference never reaches this method, because equal speeds go to
		// frontCrashSameForceAnimation.
		if(speed_diference>0)win=true;
		if(speed_diference<0)win=false;
		
		int add_rotation = 0;
		
		int distance =  (int) CompatibilityUtils.convertScale(speed_diference*0.83f);
		
		distance = Math.abs(distance);
		
		int car_rotation = (int) car.getSprite().getRotation();
		
		// Brings a rotation in [-360, 720) into [0, 360). Only one correction is applied.
		if(car_rotation < 0) {
			car_rotation+=360;
		}
		else if(car_rotation >= 360) {
			car_rotation-=360;
		}
		
		// dependiendo de la rotacion a la que vaya el coche ponemos los valores necesarios
		switch (car_rotation) {
			case 0:
					position_animation_x = car.getSprite().getPosition().x;
					
					if(win==true)
						position_animation_y = car.getSprite().getPosition().y + distance;
					else
						position_animation_y = car.getSprite().getPosition().y - distance;
						
					car.getSprite().setRotation(car.getSprite().getRotation() + add_rotation);
					break;
			
			case 90:
					
					if(win==true)
						position_animation_x = car.getSprite().getPosition().x + distance;
					else
						position_animation_x = car.getSprite().getPosition().x - distance;
										
					position_animation_y = car.getSprite().getPosition().y;
					car.getSprite().setRotation(car.getSprite().getRotation() + add_rotation);
					break;
			
			case 180:
					position_animation_x = car.getSprite().getPosition().x;
					
					if(win==true)
						position_animation_y = car.getSprite().getPosition().y - distance;
					else
						position_animation_y = car.getSprite().getPosition().y + distance;
					
					car.getSprite().setRotation(car.getSprite().getRotation() + add_rotation);
					break;
			
			case 270:
					if(win==true)
						position_animation_x = car.getSprite().getPosition().x - distance;
					else
						position_animation_x = car.getSprite().getPosition().x + distance;
					
					position_animation_y = car.getSprite().getPosition().y;
					car.getSprite().setRotation(car.getSprite().getRotation() + add_rotation);
					break;
			
			// Cuentas del angulo y eso
			default:					
				// Non-cardinal angles move convertScale(10) further than cardinal ones. The
				// distance is split into sin for x and cos for y.
				distance += CompatibilityUtils.convertScale(10);

				// 1/4 
				if(car_rotation > 0 && car_rotation < 90) {
					// Example: rotation 30 with distance 20 gives distance_x 10 and distance_y
					// about 17.3.
					float distance_x = (float) (Math.sin(Math.toRadians(car_rotation)) * distance);
					float distance_y = (float) (Math.cos(Math.toRadians(car_rotation)) * distance);
										
					if(win==true) {												
						position_animation_x = car.getSprite().getPosition().x + distance_x;
						position_animation_y = car.getSprite().getPosition().y + distance_y;				
					}
					else {
						position_animation_x = car.getSprite().getPosition().x - distance_x;
						position_animation_y = car.getSprite().getPosition().y - distance_y;				
					}
				}
				// 2/4
				else if(car_rotation > 90 && car_rotation < 180) {
					// The angle is measured from the nearest vertical axis so that sin and cos
					// stay positive; the signs below come from the quadrant.
					float distance_x = (float) (Math.sin(Math.toRadians(180-car_rotation)) * distance);
					float distance_y = (float) (Math.cos(Math.toRadians(180-car_rotation)) * distance);
								
					
					if(win==true) {
						position_animation_x = car.getSprite().getPosition().x + distance_x;
						position_animation_y = car.getSprite().getPosition().y - distance_y;			
					}
					else {
						position_animation_x = car.getSprite().getPosition().x - distance_x;
						position_animation_y = car.getSprite().getPosition().y + distance_y;		
					}
				}
				// 3/4 
				else if(car_rotation > 180 && car_rotation < 270) {
					float distance_x = (float) (Math.sin(Math.toRadians(car_rotation-180)) * distance);
					float distance_y = (float) (Math.cos(Math.toRadians(car_rotation-180)) * distance);
								
					if(win==true) {
						position_animation_x = car.getSprite().getPosition().x - distance_x;
						position_animation_y = car.getSprite().getPosition().y - distance_y;		
					}
					else {
						position_animation_x = car.getSprite().getPosition().x + distance_x;
						position_animation_y = car.getSprite().getPosition().y + distance_y;		
					}
				}
				// 4/4
				else if(car_rotation > 270){
					float distance_x = (float) (Math.sin(Math.toRadians(360-car_rotation)) * distance);
					float distance_y = (float) (Math.cos(Math.toRadians(360-car_rotation)) * distance);
								
					if(win==true) {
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
		
		// animamos
		car.getSprite().stopAllActions();
		// Clears the car's current actions so this move is the only one running. The end callback
		// hides the car if the move leaves it off the left edge.
		car.getSprite().runAction(
				(CCSequence.actions(
						(CCMoveTo.action(1.0f, position_animation_x, position_animation_y)),
						(CCCallFuncN.action(_this, "crashMovementAnimationEnded"))																				
				))
		);
	}

	/**
	 * Head-on crash at equal speed: pushes `car` straight back. The distance is convertScale(4) on
	 * cardinal headings and convertScale(4) twice on other angles. This method reads
	 * getCurrentRotation, not the sprite rotation.
	 */
	private static void frontCrashSameForceAnimation(Car car) {
		
		float position_animation_x = 0;
		float position_animation_y = 0;
				
		int distance =  (int) CompatibilityUtils.convertScale(4);
		
		int car_rotation = (int) car.getCurrentRotation();
		
		if(car_rotation < 0) {
			car_rotation+=360;
		}
		else if(car_rotation >= 360) {
			car_rotation-=360;
		}
		

		// dependiendo de la rotacion a la que vaya el coche ponemos los valores necesarios
		switch (car_rotation) {
			case 0:
					position_animation_x = car.getSprite().getPosition().x;
					position_animation_y = car.getSprite().getPosition().y - distance;						
					break;
			
			case 90:					
					position_animation_x = car.getSprite().getPosition().x - distance;					
					position_animation_y = car.getSprite().getPosition().y;
					break;
			
			case 180:
					position_animation_x = car.getSprite().getPosition().x;					
					position_animation_y = car.getSprite().getPosition().y + distance;
					break;
			
			case 270:
					position_animation_x = car.getSprite().getPosition().x + distance;					
					position_animation_y = car.getSprite().getPosition().y;
					break;
			
			// Cuentas del angulo y eso
			default:					
				distance += CompatibilityUtils.convertScale(4);
	
				// 1/4 
				if(car_rotation > 0 && car_rotation < 90) {
					float distance_x = (float) (Math.sin(Math.toRadians(car_rotation)) * distance);
					float distance_y = (float) (Math.cos(Math.toRadians(car_rotation)) * distance);
								
					position_animation_x = car.getSprite().getPosition().x - distance_x;
					position_animation_y = car.getSprite().getPosition().y - distance_y;				
				}
				// 2/4
				else if(car_rotation > 90 && car_rotation < 180) {
					float distance_x = (float) (Math.sin(Math.toRadians(180-car_rotation)) * distance);
					float distance_y = (float) (Math.cos(Math.toRadians(180-car_rotation)) * distance);
								
					position_animation_x = car.getSprite().getPosition().x - distance_x;
					position_animation_y = car.getSprite().getPosition().y + distance_y;			
				}
				// 3/4 
				else if(car_rotation > 180 && car_rotation < 270) {
					float distance_x = (float) (Math.sin(Math.toRadians(car_rotation-180)) * distance);
					float distance_y = (float) (Math.cos(Math.toRadians(car_rotation-180)) * distance);	

					position_animation_x = car.getSprite().getPosition().x + distance_x;
					position_animation_y = car.getSprite().getPosition().y + distance_y;		
				}
				// 4/4
				else if(car_rotation > 270){
					float distance_x = (float) (Math.sin(Math.toRadians(360-car_rotation)) * distance);
					float distance_y = (float) (Math.cos(Math.toRadians(360-car_rotation)) * distance);
								
					position_animation_x = car.getSprite().getPosition().x + distance_x;
					position_animation_y = car.getSprite().getPosition().y - distance_y;		
				}
				break;
		}
		
		// animamos
		car.getSprite().stopAllActions();
		car.getSprite().runAction(
				(CCSequence.actions(
						(CCMoveTo.action(0.4f, position_animation_x, position_animation_y)),
						(CCCallFuncN.action(_this, "crashMovementAnimationEnded"))																				
				))
		);
	}
	
	/**
	 * Same-direction crash: moves `car` forward along a cardinal heading. The distance comes from
	 * the absolute speed difference: 0 gives convertScale(50), 1 to 50 gives 100, 51 to 100 gives
	 * 150, and above 100 gives 200. Any other rotation, including one outside [0, 360), leaves the
	 * car in place.
	 */
	private static void SameDirectionCrashAnimation(Car car, int speed_diference) {
		int rotation = (int) car.getSprite().getRotation();
		float final_position_animation_x;
		float final_position_animation_y;	
		int add_rotation = 0; 
		int abs= (int)Math.abs(speed_diference);
		float x=car.getSprite().getPosition().x;
		float y=car.getSprite().getPosition().y;
		
		
		int distance_crash = (int) CompatibilityUtils.convertScale(50);

		// distancias dependendiendo de la fuerza
		if(abs > 0 && abs <= 50){					
			distance_crash =  (int) CompatibilityUtils.convertScale(100);
		}
		else if(abs > 50 && abs <= 100){					
			distance_crash =  (int) CompatibilityUtils.convertScale(150);
		}
		else if(abs > 100){					
			distance_crash =  (int) CompatibilityUtils.convertScale(200);
		}
		
		
		// dependiendo de la rotacion a la que vaya el coche ponemos los valores necesarios
		switch (rotation) {
			case 0:		
					final_position_animation_x  = car.getSprite().getPosition().x;
					final_position_animation_y = car.getSprite().getPosition().y + distance_crash;							
					break;
			case 90:
					final_position_animation_x  =  car.getSprite().getPosition().x + distance_crash;
					final_position_animation_y = car.getSprite().getPosition().y;									
					break;
			case 180:
					final_position_animation_x = car.getSprite().getPosition().x;
					final_position_animation_y = car.getSprite().getPosition().y - distance_crash;								
					break;
			case 270:
					final_position_animation_x = car.getSprite().getPosition().x - distance_crash;
					final_position_animation_y = car.getSprite().getPosition().y;								
					break;
			default:
					final_position_animation_x = car.getSprite().getPosition().x;
					final_position_animation_y = car.getSprite().getPosition().y;
					break;
		}
		
		// animamos
		
		car.getSprite().stopAllActions();
		float final_rotation = car.getCurrentRotation() + add_rotation;
		CGPoint final_pos = CGPoint.ccp(final_position_animation_x, final_position_animation_y);
		// A spawn lasts as long as its longest part, so the callback runs after the one-second
		// move.
		car.getSprite().runAction(
				(CCSequence.actions(
						(CCSpawn.actions(CCRotateTo.action(0.1f, final_rotation), CCMoveTo.action(1.0f, final_pos))),
						(CCCallFuncN.action(_this, "crashMovementAnimationEnded"))																				
				))							
		);
	}
	
	// fuerzas al ir un coche mas o menos fuerte van para un lado o para otro
	private static void lateralCrashForcesAnimation(Car car, Car other_car, int speed_diference) {

		// cogemos la rotue que lleva un coche
		int rotation_car = (int) car.getSprite().getRotation();
		
		// Side impact between two uncrashed cars. It picks one of eight layouts from this car's
		// rotation (four cardinal angles, four open quadrants) and from where the other car's box
		// lies relative to its own, then hands the offsets to animationTypes. Each open quadrant
		// reuses the tests and offsets of the cardinal case that starts it.
		if(rotation_car >= 360) {
			rotation_car-=360;
		}
		if(rotation_car < 0) {
			rotation_car += 360;
		}
		
		// cogemos los rectangulos de su zona para ver por donde hay choque
		CGRect current_car_rect = car.getSprite().getBoundingBox();
		CGRect other_car_rect = other_car.getSprite().getBoundingBox();
	
		// Scaled pixel offsets, named after their unscaled values.
		int _2 = (int) CompatibilityUtils.convertScale(2);
		int _5 = (int) CompatibilityUtils.convertScale(5);
		int _10 = (int) CompatibilityUtils.convertScale(10);
		int _20 = (int) CompatibilityUtils.convertScale(20);
		int _30 = (int) CompatibilityUtils.convertScale(30);
		int _40 = (int) CompatibilityUtils.convertScale(40);
		
		
		// vamos eligiendo el comportamiento tanto para uno como para otro dependiendo del por donde choquen
		// dependiendo de su rotacion
		switch (rotation_car) {
		
			case 0://  1/8
		
				// si la x es menor se choca por la izquierda si no por la derecha
				if(current_car_rect.origin.x < other_car_rect.origin.x) {
				
					// y da, si la y + la mitad del ancho del coche contra el coche es mayor a la suya ha chocado por delante sino por atras
					if((current_car_rect.origin.y + current_car_rect.size.height + other_car_rect.size.height/2) > (other_car_rect.origin.y + other_car_rect.size.height)) {
						
						// queda decidir de las animaciones
						
						// tercio izquierdo si su centro es menor al tercio del void
						if((other_car_rect.origin.y + other_car_rect.size.height/2) < (current_car_rect.origin.y + current_car_rect.size.height/3 ) ) {
							animationTypes(car, other_car, 2, -_20, _10, -_10, -_10, _20, -_10);	
						}
						// tercio centro si su centro es mayor o igual en y al tercio, y menor o igual a su void de 2/3
						else if((other_car_rect.origin.y + other_car_rect.size.height/2) >= (current_car_rect.origin.y + current_car_rect.size.height/3) && (other_car_rect.origin.y + other_car_rect.size.height/2) < (current_car_rect.origin.y + 2*current_car_rect.size.height/3 ) ) {
							animationTypes(car, other_car, 1, -_30, _10, -_10, _5, _2, _2);		
						}
						// tercio derecho si su centroymas allá de su void de 2/3
						else if((other_car_rect.origin.y + other_car_rect.size.height/2) >= (current_car_rect.origin.y + 2*current_car_rect.size.height/3) ) {
							// From here on _30 holds the _20 value. The case ends right after this
							// call, so nothing else sees the change.
							_30 = _20;
							animationTypes(car, other_car, 0, -_20, _30, -_10, _10, -_20, _10);
						}	

					}
					else {
						//meten la punta
						car.setIs_pushing_car(true);
						
						// ambos empujan una con la otra ninguno se mma
						if(other_car.isIs_pushing_car()) {
							// si su y es menor de m a la punta vamos pal izquierdo sino al otro
							if(current_car_rect.origin.y < other_car_rect.origin.y) {
								// animacion que se separan
								animationTypes(car, other_car, 6, -_30, _30, -_30, _30, -_30, _30);
							}
							else {
								// animacion que se va megacoche de turnado
								animationTypes(car, other_car, 8, -_10, _20, -_10, -_10, _40, -_10);

							}
						}
					}									
				}//  2/8
				else {
					
					// compruebo que choquen por delante
					if((current_car_rect.origin.y + current_car_rect.size.height + other_car_rect.size.height/2) > (other_car_rect.origin.y + other_car_rect.size.height)) {
					
						// tercio izquierdo si su centro es menor al tercio del void
						if((other_car_rect.origin.y + other_car_rect.size.height/2) < (current_car_rect.origin.y + current_car_rect.size.height/3 ) ) {
							animationTypes(car, other_car, 5, _20, _10, _10, _10, -_20, _10);
						}
						// tercio centro si su centro es mayor o igual en y al tercio, y menor o igual a su void de 2/3
						else if((other_car_rect.origin.y + other_car_rect.size.height/2) >= (current_car_rect.origin.y + current_car_rect.size.height/3) && (other_car_rect.origin.y + other_car_rect.size.height/2) < (current_car_rect.origin.y + 2*current_car_rect.size.height/3 ) ) {
							animationTypes(car, other_car, 4, _30, _10, _10, _5, _2, _2);
						}
						// tercio derecho si su centroymas allá de su void de 2/3
						else if((other_car_rect.origin.y + other_car_rect.size.height/2) >= (current_car_rect.origin.y + 2*current_car_rect.size.height/3) ) {
							animationTypes(car, other_car, 3, _20, _20, _10, _10, _20, -_10);
						}
					}
					else {
						// se quedan como estan pero i se quiere pueden poener uno inclinado
						car.setIs_pushing_car(true);
						// ambos empujan una con la otra ninguno se mma
						if(other_car.isIs_pushing_car()) {
							// si su y es menor de m a la punta vamos pal izquierdo sino al otro
							if(current_car_rect.origin.y < other_car_rect.origin.y) {
								// animacion que se separan
								animationTypes(car, other_car, 7, _30, _30, _30, _30, _30, -_30);
							}
							else {
								// animacion que se va megacoche de turnado
								animationTypes(car, other_car, 9, _10, _20, _10, -_10, -_40, _10);

							}
						}
					}					
				}
				break;
			
			case 90:// 3/8 
				
				// cuando esta por debajo de la y del otro
				if(current_car_rect.origin.y < other_car_rect.origin.y) {
					// compruebo que choquen por delante
					if((current_car_rect.origin.x + current_car_rect.size.width + other_car_rect.size.width/2) > (other_car_rect.origin.x + other_car_rect.size.width)) {
					
						// coordenadas x a la izquierda si tiene su centro lejano a tercio izquierdo de la void
						if((other_car_rect.origin.x + other_car_rect.size.width/2) < (current_car_rect.origin.x + current_car_rect.size.width/3 ) ) {
							animationTypes(car, other_car, 5, _10, -_20, _10, -_10, -_20, _10);
						}
						// x medio si su centro esta entre el tercio y su void de 2/3
						else if((other_car_rect.origin.x + other_car_rect.size.width/2) >= (current_car_rect.origin.x + current_car_rect.size.width/3) && (other_car_rect.origin.x + other_car_rect.size.width/2) < (current_car_rect.origin.x + 2*current_car_rect.size.width/3 ) ) {
							animationTypes(car, other_car, 4, _10, -_30, _5, -_10, _2, _2);
						}
						// izquierda si choca poor despues de su void de 2/3
						else if((other_car_rect.origin.x + other_car_rect.size.width/2) >= (current_car_rect.origin.x + 2*current_car_rect.size.width/3) ) {
							animationTypes(car, other_car, 3, _20, -_20, _10, -_10, _20, -_10);
						}
					}
					else {
						//meten la punta
						car.setIs_pushing_car(true);
						
						// ambos empujan una con la otra ninguno se mma
						if(other_car.isIs_pushing_car()) {
							// si su y es menor de m a la punta vamos pal izquierdo sino al otro
							if(current_car_rect.origin.x < other_car_rect.origin.x) {
								// animacion que se separan
								animationTypes(car, other_car, 7, _30, -_30, _30, -_30, _30, -_30);
							}
							else {
								// animacion que se va megacoche de turnado
								animationTypes(car, other_car, 9, _20, -_10, -_10, -_10, -_40, _10);

							}
						}
					}	
				}
				else {
					// compruebo que choquen por delante
					if((current_car_rect.origin.x + current_car_rect.size.width + other_car_rect.size.width/2) > (other_car_rect.origin.x + other_car_rect.size.width)) {
					
						// tercio izquierdo si su centro es menor al tercio del void
						if((other_car_rect.origin.x + other_car_rect.size.width/2) < (current_car_rect.origin.x + current_car_rect.size.width/3 ) ) {
							animationTypes(car, other_car, 2, _10, _20, -_10, _10, _20, -_10);
						}
						// tercio centro si su centro es mayor o igual en y al tercio, y menor o igual a su void de 2/3
						else if((other_car_rect.origin.x + other_car_rect.size.width/2) >= (current_car_rect.origin.x + current_car_rect.size.width/3) && (other_car_rect.origin.x + other_car_rect.size.width/2) < (current_car_rect.origin.x + 2*current_car_rect.size.width/3 ) ) {
							animationTypes(car, other_car, 1, _10, _30, _5, _10, _2, _2);
						}
						// tercio derecho si su centroymas allá de su void de 2/3
						else if((other_car_rect.origin.x + other_car_rect.size.width/2) >= (current_car_rect.origin.x + 2*current_car_rect.size.width/3) ) {
							animationTypes(car, other_car, 0, _20, _20, _10, _10, -_20, _10);
						}
					}
					else {
						// se quedan como estan pero i se quiere pueden poener uno inclinado
						car.setIs_pushing_car(true);
						// ambos empujan una con la otra ninguno se mma
						if(other_car.isIs_pushing_car()) {
							// si su y es menor de m a la punta vamos pal izquierdo sino al otro
							if(current_car_rect.origin.x < other_car_rect.origin.x) {
								// animacion que se separan
								animationTypes(car, other_car, 6, _30, _30, _30, _30, -_30, _30); 
							}
							else {
								// animacion que se va megacoche de turnado
								animationTypes(car, other_car, 8, _20, _10, -_10, _10, _40, -_10);

							}
						}
					}							
				}
				break;
			
			case 180:// 4/8 
				// cuando tiene su x mayor de la otra
				if(current_car_rect.origin.x < other_car_rect.origin.x) {
					// si su centro co se inclina (tiene una mitad mas pequeño que la otra y no lo cubre el coche)
					if((current_car_rect.origin.y - other_car_rect.size.height/2) < other_car_rect.origin.y) {
	
						// tercio izquierdo si su centro es menor al tercio del void
						if((other_car_rect.origin.y + other_car_rect.size.height/2) < (current_car_rect.origin.y + current_car_rect.size.height/3 ) ) {
							animationTypes(car, other_car, 3, -_20, -_20, -_10, -_10, _20, -_10);	
						}
						// tercio centro si su centro es mayor o igual en y al tercio, y menor o igual a su void de 2/3
						else if((other_car_rect.origin.y + other_car_rect.size.height/2) >= (current_car_rect.origin.y + current_car_rect.size.height/3) && (other_car_rect.origin.y + other_car_rect.size.height/2) < (current_car_rect.origin.y + 2*current_car_rect.size.height/3 ) ) {
							animationTypes(car, other_car, 4, -_30, -_10, -_10, -_5, _2, _2);		
						}
						// tercio derecho si su centroymas allá de su void de 2/3
						else if((other_car_rect.origin.y + other_car_rect.size.height/2) >= (current_car_rect.origin.y + 2*current_car_rect.size.height/3) ) {
							animationTypes(car, other_car, 5, -_20, -_10, -_10, -_10, -_20, _10);
						}	

					}
					else {
						//meten la punta
						car.setIs_pushing_car(true);
						// ambos empujan una con la otra ninguno se mma
						if(other_car.isIs_pushing_car()) {
							// si su y es menor de m a la punta vamos pal izquierdo sino al otro
							if(current_car_rect.origin.y > other_car_rect.origin.y) {
								// animacion que se separan
								animationTypes(car, other_car, 7, -_30, -_30, -_30, -_30, _30, -_30);
							}
							else {
								// animacion que se va megacoche de turnado
								animationTypes(car, other_car, 9, -_10, -_20, -_10, _10, -_40, _10);

							}
						}
					}					
				}// su x es menor de la otra
				else {
					// si su centro co se inclina (tiene una mitad mas pequeño que la otra y no lo cubre el coche)
					if((current_car_rect.origin.y - other_car_rect.size.height/2) < other_car_rect.origin.y) {
	
						// tercio izquierdo si su centro es menor al tercio del void
						if((other_car_rect.origin.y + other_car_rect.size.height/2) < (current_car_rect.origin.y + current_car_rect.size.height/3 ) ) {
							animationTypes(car, other_car, 0, _20, -_20, _10, -_10, -_20, _10);
						}
						// tercio centro si su centro es mayor o igual en y al tercio, y menor o igual a su void de 2/3
						else if((other_car_rect.origin.y + other_car_rect.size.height/2) >= (current_car_rect.origin.y + current_car_rect.size.height/3) && (other_car_rect.origin.y + other_car_rect.size.height/2) < (current_car_rect.origin.y + 2*current_car_rect.size.height/3 ) ) {
							animationTypes(car, other_car, 1, _30, -_10, _10, -_5, _2, _2);
						}
						// tercio derecho si su centroymas allá de su void de 2/3
						else if((other_car_rect.origin.y + other_car_rect.size.height/2) >= (current_car_rect.origin.y + 2*current_car_rect.size.height/3) ) {
							animationTypes(car, other_car, 2, _20, -_10, _10, _10, _20, -_10);
						}
					}
					else {
						// se quedan como estan pero i se quiere pueden poener uno inclinado
						car.setIs_pushing_car(true);
						// ambos empujan una con la otra ninguno se mma
						if(other_car.isIs_pushing_car()) {
							// si su y es menor de m a la punta vamos pal izquierdo sino al otro
							if(current_car_rect.origin.y > other_car_rect.origin.y) {
								// animacion que se separan
								animationTypes(car, other_car, 6, _30, -_30, _30, -_30, -_30, _30);
							}
							else {
								// animacion que se va megacoche de turnado
								animationTypes(car, other_car, 8, _10, -_20, _10, _10, _40, -_10);

							}
						}
					}					
				}
				break;
			
			case 270:// 5/8 
				
				// cuando esta por debajo de la y del otro
				if(current_car_rect.origin.y < other_car_rect.origin.y) {
	
					// si su centro co se inclina (tiene una mitad mas pequeño que la otra y no lo cubre el coche)
					if((current_car_rect.origin.x - other_car_rect.size.width/2) < other_car_rect.origin.x) {
	
						// coordenadas x a la izquierda si tiene su centro lejano a tercio izquierdo de la void
						if((other_car_rect.origin.x + other_car_rect.size.width/2) < (current_car_rect.origin.x + current_car_rect.size.width/3 ) ) {
							animationTypes(car, other_car, 0, -_20, -_20, -_10, -_10, -_20, _10);
						}
						// x medio si su centro esta entre el tercio y su void de 2/3
						else if((other_car_rect.origin.x + other_car_rect.size.width/2) >= (current_car_rect.origin.x + current_car_rect.size.width/3) && (other_car_rect.origin.x + other_car_rect.size.width/2) < (current_car_rect.origin.x + 2*current_car_rect.size.width/3 ) ) {
							animationTypes(car, other_car, 1, -_10, -_30, -_5, -_10, _2, _2);
						}
						// izquierda si choca poor despues de su void de 2/3
						else if((other_car_rect.origin.x + other_car_rect.size.width/2) >= (current_car_rect.origin.x + 2*current_car_rect.size.width/3) ) {
							animationTypes(car, other_car, 2, -_10, -_20, _10, -_10, _20, -_10);
						}
					}
					else {
						//meten la punta
						car.setIs_pushing_car(true);
						// ambos empujan una con la otra ninguno se mma
						if(other_car.isIs_pushing_car()) {
							// si su y es menor de m a la punta vamos pal izquierdo sino al otro
							if(current_car_rect.origin.x > other_car_rect.origin.x) {
								// animacion que se separan
								animationTypes(car, other_car, 6, -_30, -_30, -_30, -_30, -_30, _30);
							}
							else {
								// animacion que se va megacoche de turnado
								animationTypes(car, other_car, 8, -_20, -_10, -_10, -_10, 40, -_10);
							}
						}
					}					
				}
				else {
	
					// si su centro co se inclina (tiene una mitad mas pequeño que la otra y no lo cubre el coche)
					if((current_car_rect.origin.x - other_car_rect.size.width/2) < other_car_rect.origin.x) {
	
						// coordenadas x a la izquierda si tiene su centro lejano a tercio izquierdo de la void
						if((other_car_rect.origin.x + other_car_rect.size.width/2) < (current_car_rect.origin.x + current_car_rect.size.width/3 ) ) {
							animationTypes(car, other_car, 3, -_20, _20, -_10, _10, _20, -_10);
						}
						// x medio si su centro esta entre el tercio y su void de 2/3
						else if((other_car_rect.origin.x + other_car_rect.size.width/2) >= (current_car_rect.origin.x + current_car_rect.size.width/3) && (other_car_rect.origin.x + other_car_rect.size.width/2) < (current_car_rect.origin.x + 2*current_car_rect.size.width/3 ) ) {
							animationTypes(car, other_car, 4, -_10, _30, -_5, _10, _2, _2);
						}
						// izquierda si choca poor despues de su void de 2/3
						else if((other_car_rect.origin.x + other_car_rect.size.width/2) >= (current_car_rect.origin.x + 2*current_car_rect.size.width/3) ) {
							animationTypes(car, other_car, 5, -_10, _20, -_10, _10, -_20, _10);
						}
					}
					else {
						// se quedan como estan pero i se quiere pueden poener uno inclinado
						car.setIs_pushing_car(true);
						// ambos empujan una con la otra ninguno se mma
						if(other_car.isIs_pushing_car()) {
							// si su y es menor de m a la punta vamos pal izquierdo sino al otro
							if(current_car_rect.origin.x > other_car_rect.origin.x) {
								// animacion que se separan
								animationTypes(car, other_car, 7, -_30, _30, -_30, _30, _30, -_30);
							}
							else {
								// animacion que se va megacoche de turnado
								animationTypes(car, other_car, 9, -_20, _10, -_10, _10, -_40, _10);

							}
						}
					}						
				}
				break;
			
			// Cuentas del angulo y eso
			default:					
				
				if(rotation_car > 0 && rotation_car < 90) {

					// caso para que choque por detras
					if(current_car_rect.origin.x < other_car_rect.origin.x) {
						
						// y da, si la y + la mitad del ancho del coche contra el coche es mayor a la suya ha chocado por delante sino por atras
						if((current_car_rect.origin.y + current_car_rect.size.height + other_car_rect.size.height/2) > (other_car_rect.origin.y + other_car_rect.size.height)) {
							
							// queda decidir de las animaciones
							
							// tercio izquierdo si su centro es menor al tercio del void
							if((other_car_rect.origin.y + other_car_rect.size.height/2) < (current_car_rect.origin.y + current_car_rect.size.height/3 ) ) {
								animationTypes(car, other_car, 2, -_20, _10, -_10, -_10, _20, -_10);	
							}
							// tercio centro si su centro es mayor o igual en y al tercio, y menor o igual a su void de 2/3
							else if((other_car_rect.origin.y + other_car_rect.size.height/2) >= (current_car_rect.origin.y + current_car_rect.size.height/3) && (other_car_rect.origin.y + other_car_rect.size.height/2) < (current_car_rect.origin.y + 2*current_car_rect.size.height/3 ) ) {
								animationTypes(car, other_car, 1, -_30, _10, -_10, _5, _2, _2);		
							}
							// tercio derecho si su centroymas allá de su void de 2/3
							else if((other_car_rect.origin.y + other_car_rect.size.height/2) >= (current_car_rect.origin.y + 2*current_car_rect.size.height/3) ) {
								animationTypes(car, other_car, 0, -_20, _20, -_10, _10, -_20, _10);
							}	

						}
						else {
							//meten la punta
							car.setIs_pushing_car(true);
							
							// ambos empujan una con la otra ninguno se mma
							if(other_car.isIs_pushing_car()) {
								// si su y es menor de m a la punta vamos pal izquierdo sino al otro
								if(current_car_rect.origin.y < other_car_rect.origin.y) {
									// animacion que se separan
									animationTypes(car, other_car, 6, -_30, _30, -_30, _30, -_30, _30);
								}
								else {
									// animacion que se va megacoche de turnado
									animationTypes(car, other_car, 8, -_10, _20, -_10, -_10, _40, -_10);
								}
							}
						}									
					} // caso que choque de delante
					else {
						
						// compruebo que choquen por delante
						if((current_car_rect.origin.y + current_car_rect.size.height + other_car_rect.size.height/2) > (other_car_rect.origin.y + other_car_rect.size.height)) {
						
							// tercio izquierdo si su centro es menor al tercio del void
							if((other_car_rect.origin.y + other_car_rect.size.height/2) < (current_car_rect.origin.y + current_car_rect.size.height/3 ) ) {
								animationTypes(car, other_car, 5, _20, _10, _10, _10, -_20, _10);
							}
							// tercio centro si su centro es mayor o igual en y al tercio, y menor o igual a su void de 2/3
							else if((other_car_rect.origin.y + other_car_rect.size.height/2) >= (current_car_rect.origin.y + current_car_rect.size.height/3) && (other_car_rect.origin.y + other_car_rect.size.height/2) < (current_car_rect.origin.y + 2*current_car_rect.size.height/3 ) ) {
								animationTypes(car, other_car, 4, _30, _10, _10, _5, _2, _2);
							}
							// tercio derecho si su centroymas allá de su void de 2/3
							else if((other_car_rect.origin.y + other_car_rect.size.height/2) >= (current_car_rect.origin.y + 2*current_car_rect.size.height/3) ) {
								animationTypes(car, other_car, 3, _20, _20, _10, _10, _20, -_10);
							}
						}
						else {
							// se quedan como estan pero i se quiere pueden poener uno inclinado
							car.setIs_pushing_car(true);
							// ambos empujan una con la otra ninguno se mma
							if(other_car.isIs_pushing_car()) {
								// si su y es menor de m a la punta vamos pal izquierdo sino al otro
								if(current_car_rect.origin.y < other_car_rect.origin.y) {
									// animacion que se separan
									animationTypes(car, other_car, 7, _30, _30, _30, _30, _30, -_30); 
								}
								else {
									// animacion que se va megacoche de turnado
									animationTypes(car, other_car, 9, _10, _20, _10, -_10, -_40, _10);
								}
							}

						}					
					}
				}
				else if(rotation_car > 90 && rotation_car < 180) {
					
					// cuando esta por debajo de la y del otro
					if(current_car_rect.origin.y < other_car_rect.origin.y) {
						// compruebo que choquen por delante
						if((current_car_rect.origin.x + current_car_rect.size.width + other_car_rect.size.width/2) > (other_car_rect.origin.x + other_car_rect.size.width)) {
						
							// coordenadas x a la izquierda si tiene su centro lejano a tercio izquierdo de la void
							if((other_car_rect.origin.x + other_car_rect.size.width/2) < (current_car_rect.origin.x + current_car_rect.size.width/3 ) ) {
								animationTypes(car, other_car, 5, _10, -_20, _10, -_10, -_20, _10);
							}
							// x medio si su centro esta entre el tercio y su void de 2/3
							else if((other_car_rect.origin.x + other_car_rect.size.width/2) >= (current_car_rect.origin.x + current_car_rect.size.width/3) && (other_car_rect.origin.x + other_car_rect.size.width/2) < (current_car_rect.origin.x + 2*current_car_rect.size.width/3 ) ) {
								animationTypes(car, other_car, 4, _10, -_30, _5, -_10, _2, _2);
							}
							// izquierda si choca poor despues de su void de 2/3
							else if((other_car_rect.origin.x + other_car_rect.size.width/2) >= (current_car_rect.origin.x + 2*current_car_rect.size.width/3) ) {
								animationTypes(car, other_car, 3, _20, -_20, _10, -_10, _20, -_10);
							}
						}
						else {
							//meten la punta
							car.setIs_pushing_car(true);
							
							// ambos empujan una con la otra ninguno se mma
							if(other_car.isIs_pushing_car()) {
								// si su y es menor de m a la punta vamos pal izquierdo sino al otro
								if(current_car_rect.origin.x < other_car_rect.origin.x) {
									// animacion que se separan
									animationTypes(car, other_car, 7, _30, -_30, _30, -_30, _30, -_30);
								}
								else {
									// animacion que se va megacoche de turnado
									animationTypes(car, other_car, 9, _20, -_10, -_10, -_10, -_40, _10);

								}
							}
						}	
					}
					else { // cuando esta por encima
						// compruebo que choquen por delante
						if((current_car_rect.origin.x + current_car_rect.size.width + other_car_rect.size.width/2) > (other_car_rect.origin.x + other_car_rect.size.width)) {
						
							// tercio izquierdo si su centro es menor al tercio del void
							if((other_car_rect.origin.x + other_car_rect.size.width/2) < (current_car_rect.origin.x + current_car_rect.size.width/3 ) ) {
								animationTypes(car, other_car, 2, _10, _20, -_10, _10, _20, -_10);
							}
							// tercio centro si su centro es mayor o igual en y al tercio, y menor o igual a su void de 2/3
							else if((other_car_rect.origin.x + other_car_rect.size.width/2) >= (current_car_rect.origin.x + current_car_rect.size.width/3) && (other_car_rect.origin.x + other_car_rect.size.width/2) < (current_car_rect.origin.x + 2*current_car_rect.size.width/3 ) ) {
								animationTypes(car, other_car, 1, _10, _30, _5, _10, _2, _2);
							}
							// tercio derecho si su centroymas allá de su void de 2/3
							else if((other_car_rect.origin.x + other_car_rect.size.width/2) >= (current_car_rect.origin.x + 2*current_car_rect.size.width/3) ) {
								animationTypes(car, other_car, 0, _20, _20, _10, _10, -_20, _10);
							}
						}
						else {
							// se quedan como estan pero i se quiere pueden poener uno inclinado
							car.setIs_pushing_car(true);
							// ambos empujan una con la otra ninguno se mma
							if(other_car.isIs_pushing_car()) {
								// si su y es menor de m a la punta vamos pal izquierdo sino al otro
								if(current_car_rect.origin.x < other_car_rect.origin.x) {
									// animacion que se separan
									animationTypes(car, other_car, 6, _30, _30, _30, _30, -_30, _30); 
								}
								else {
									// animacion que se va megacoche de turnado
									animationTypes(car, other_car, 8, _20, _10, -_10, _10, _40, -_10);

								}
							}
						}				
					}
				}
				else if(rotation_car > 180 && rotation_car < 270) {
					// caso en el qpas de atras tiene que ser el choque
					if(current_car_rect.origin.x < other_car_rect.origin.x){
					
						// si su centro co se inclina (tiene una mitad mas pequeño que la otra y no lo cubre el coche)
						if((current_car_rect.origin.y - other_car_rect.size.height/2) < other_car_rect.origin.y) {
						
							// tercio izquierdo si su centro es menor al tercio del void
							if((other_car_rect.origin.y + other_car_rect.size.height/2) < (current_car_rect.origin.y + current_car_rect.size.height/3 ) ) {
								animationTypes(car, other_car, 3, -_20, -_20, -_10, -_10, _20, -_10);	
							}
							// tercio centro si su centro es mayor o igual en y al tercio, y menor o igual a su void de 2/3
							else if((other_car_rect.origin.y + other_car_rect.size.height/2) >= (current_car_rect.origin.y + current_car_rect.size.height/3) && (other_car_rect.origin.y + other_car_rect.size.height/2) < (current_car_rect.origin.y + 2*current_car_rect.size.height/3 ) ) {
								animationTypes(car, other_car, 4, -_30, -_10, -_10, -_5, _2, _2);		
							}
							// tercio derecho si su centroymas allá de su void de 2/3
							else if((other_car_rect.origin.y + other_car_rect.size.height/2) >= (current_car_rect.origin.y + 2*current_car_rect.size.height/3) ) {
								animationTypes(car, other_car, 5, -_20, -_10, -_10, -_10, -_20, _10);
							}	

						}
						else {
							//meten la punta
							car.setIs_pushing_car(true);
							// ambos empujan una con la otra ninguno se mma
							if(other_car.isIs_pushing_car()) {
								// si su y es menor de m a la punta vamos pal izquierdo sino al otro
								if(current_car_rect.origin.y > other_car_rect.origin.y) {
									// animacion que se separan
									animationTypes(car, other_car, 7, -_30, -_30, -_30, -_30, _30, -_30);
								}
								else {
									// animacion que se va megacoche de turnado
									animationTypes(car, other_car, 9, -_10, -_20, -_10, _10, -_40, _10);

								}
							}
						}					
					}// su x es menor de la otra
					else {
						// si su centro co se inclina (tiene una mitad mas pequeño que la otra y no lo cubre el coche)
						if((current_car_rect.origin.y - other_car_rect.size.height/2) < other_car_rect.origin.y) {
		
							// tercio izquierdo si su centro es menor al tercio del void
							if((other_car_rect.origin.y + other_car_rect.size.height/2) < (current_car_rect.origin.y + current_car_rect.size.height/3 ) ) {
								animationTypes(car, other_car, 0, _20, -_20, _10, -_10, -_20, _10);
							}
							// tercio centro si su centro es mayor o igual en y al tercio, y menor o igual a su void de 2/3
							else if((other_car_rect.origin.y + other_car_rect.size.height/2) >= (current_car_rect.origin.y + current_car_rect.size.height/3) && (other_car_rect.origin.y + other_car_rect.size.height/2) < (current_car_rect.origin.y + 2*current_car_rect.size.height/3 ) ) {
								animationTypes(car, other_car, 1, _30, -_10, _10, -_5, _2, _2);
							}
							// tercio derecho si su centroymas allá de su void de 2/3
							else if((other_car_rect.origin.y + other_car_rect.size.height/2) >= (current_car_rect.origin.y + 2*current_car_rect.size.height/3) ) {
								animationTypes(car, other_car, 2, _20, -_10, _10, _10, _20, -_10);
							}
						}
						else {
							// se quedan como estan pero i se quiere pueden poener uno inclinado
							car.setIs_pushing_car(true);
							// ambos empujan una con la otra ninguno se mma
							if(other_car.isIs_pushing_car()) {
								// si su y es menor de m a la punta vamos pal izquierdo sino al otro
								if(current_car_rect.origin.y > other_car_rect.origin.y) {
									// animacion que se separan
									animationTypes(car, other_car, 6, _30, -_30, _30, -_30, -_30, _30);
								}
								else {
									// animacion que se va megacoche de turnado
									animationTypes(car, other_car, 8, _10, -_20, _10, _10, _40, -_10);

								}
							}
						}					
					}
				}
				else if(rotation_car >270){
					// cuando esta por debajo de la y del otro
					if(current_car_rect.origin.y < other_car_rect.origin.y) {
		
						// si su centro co se inclina (tiene una mitad mas pequeño que la otra y no lo cubre el coche)
						if((current_car_rect.origin.x - other_car_rect.size.width/2) < other_car_rect.origin.x) {
		
							// coordenadas x a la izquierda si tiene su centro lejano a tercio izquierdo de la void
							if((other_car_rect.origin.x + other_car_rect.size.width/2) < (current_car_rect.origin.x + current_car_rect.size.width/3 ) ) {
								animationTypes(car, other_car, 0, -_20, -_20, -_10, -_10, -_20, _10);
							}
							// x medio si su centro esta entre el tercio y su void de 2/3
							else if((other_car_rect.origin.x + other_car_rect.size.width/2) >= (current_car_rect.origin.x + current_car_rect.size.width/3) && (other_car_rect.origin.x + other_car_rect.size.width/2) < (current_car_rect.origin.x + 2*current_car_rect.size.width/3 ) ) {
								animationTypes(car, other_car, 1, -_10, -_30, -_5, -_10, _2, _2);
							}
							// izquierda si choca poor despues de su void de 2/3
							else if((other_car_rect.origin.x + other_car_rect.size.width/2) >= (current_car_rect.origin.x + 2*current_car_rect.size.width/3) ) {
								animationTypes(car, other_car, 2, -_10, -_20, _10, -_10, _20, -_10);
							}
						}
						else {
							//meten la punta
							car.setIs_pushing_car(true);
							// ambos empujan una con la otra ninguno se mma
							if(other_car.isIs_pushing_car()) {
								// si su y es menor de m a la punta vamos pal izquierdo sino al otro
								if(current_car_rect.origin.x > other_car_rect.origin.x) {
									// animacion que se separan
									animationTypes(car, other_car, 6, -_30, -_30, -_30, -_30, -_30, _30);
								}
								else {
									// animacion que se va megacoche de turnado
									animationTypes(car, other_car, 8, -_20, -_10, -_10, -_10, _40, -_10);
								}
							}
						}					
					}
					else {
		
						// si su centro co se inclina (tiene una mitad mas pequeño que la otra y no lo cubre el coche)
						if((current_car_rect.origin.x - other_car_rect.size.width/2) < other_car_rect.origin.x) {
		
							// coordenadas x a la izquierda si tiene su centro lejano a tercio izquierdo de la void
							if((other_car_rect.origin.x + other_car_rect.size.width/2) < (current_car_rect.origin.x + current_car_rect.size.width/3 ) ) {
								animationTypes(car, other_car, 3, -_20, _20, -_10, _10, _20, -_10);
							}
							// x medio si su centro esta entre el tercio y su void de 2/3
							else if((other_car_rect.origin.x + other_car_rect.size.width/2) >= (current_car_rect.origin.x + current_car_rect.size.width/3) && (other_car_rect.origin.x + other_car_rect.size.width/2) < (current_car_rect.origin.x + 2*current_car_rect.size.width/3 ) ) {
								animationTypes(car, other_car, 4, -_10, _30, -_5, _10, _2, _2);
							}
							// izquierda si choca poor despues de su void de 2/3
							else if((other_car_rect.origin.x + other_car_rect.size.width/2) >= (current_car_rect.origin.x + 2*current_car_rect.size.width/3) ) {
								animationTypes(car, other_car, 5, -_10, _20, -_10, _10, -_20, _10);
							}
						}
						else {
							// se quedan como estan pero i se quiere pueden poener uno inclinado
							car.setIs_pushing_car(true);
							// ambos empujan una con la otra ninguno se mma
							if(other_car.isIs_pushing_car()) {
								// si su y es menor de m a la punta vamos pal izquierdo sino al otro
								if(current_car_rect.origin.x > other_car_rect.origin.x) {
									// animacion que se separan
									animationTypes(car, other_car, 7, -_30, _30, -_30, _30, _30, -_30);
								}
								else {
									// animacion que se va megacoche de turnado
									animationTypes(car, other_car, 9, -_20, _10, -_10, _10, -_40, _10);

								}
							}
						}						
					}
				}				
				break;
		}
		
	}
	
	/**
	 * Rebound of a moving car against a stopped one. It uses the same layouts and offsets as
	 * lateralCrashForcesAnimation, but each range includes its cardinal angle ([0, 90) and so on).
	 */
	private static void reboundCarsAnimation(Car car_running, Car stopped_car) {
		// cojemos su rotacion
		int rotation_car_running = (int) car_running.getSprite().getRotation();
		int rotation_car_stopped = (int) stopped_car.getSprite().getRotation();
		
		// Each rotation is normalized once into [0, 360), which holds for inputs in [-360, 720).
		if(rotation_car_running >= 360) {
			rotation_car_running-=360;
		}
		if(rotation_car_running < 0) {
			rotation_car_running += 360;
		}
		if(rotation_car_stopped >= 360) {
			rotation_car_stopped-=360;
		}
		if(rotation_car_stopped < 0) {
			rotation_car_stopped += 360;
		}		
		
		// cogemos los rectangulos de su zona para ver por donde hay choque
		CGRect running_car_rect = car_running.getSprite().getBoundingBox();
		CGRect stopped_car_rect = stopped_car.getSprite().getBoundingBox();
		
		int _2 = (int) CompatibilityUtils.convertScale(2);
		int _5 = (int) CompatibilityUtils.convertScale(5);
		int _10 = (int) CompatibilityUtils.convertScale(10);
		int _20 = (int) CompatibilityUtils.convertScale(20);
		int _30 = (int) CompatibilityUtils.convertScale(30);
		int _40 = (int) CompatibilityUtils.convertScale(40);
		
		
		// dependiendo de su rotacion debe ser un valor
		if(rotation_car_running >= 0 && rotation_car_running < 90) {// 1/4 c
			
			// si la x es menor se choca por la izquierda si no por la derecha
			if(running_car_rect.origin.x < stopped_car_rect.origin.x) {
				
				// y da, si la y + la mitad del ancho del coche contra el coche es mayor a la suya ha chocado por delante sino por atras
				if((running_car_rect.origin.y + running_car_rect.size.height + stopped_car_rect.size.height/2) > (stopped_car_rect.origin.y + stopped_car_rect.size.height)) {
					
					// queda decidir de las animaciones
					
					// tercio izquierdo si su centro es menor al tercio del void
					if((stopped_car_rect.origin.y + stopped_car_rect.size.height/2) < (running_car_rect.origin.y + running_car_rect.size.height/3 ) ) {
						animationTypes(car_running, stopped_car, 2, -_20, _10, -_10, -_10, _20, -_10);	
					}
					// tercio centro si su centro es mayor o igual en y al tercio, y menor o igual a su void de 2/3
					else if((stopped_car_rect.origin.y + stopped_car_rect.size.height/2) >= (running_car_rect.origin.y + running_car_rect.size.height/3) && (stopped_car_rect.origin.y + stopped_car_rect.size.height/2) < (running_car_rect.origin.y + 2*running_car_rect.size.height/3 ) ) {
						animationTypes(car_running, stopped_car, 1, -_30, _10, -_10, _5, _2, _2);		
					}
					// tercio derecho si su centroymas allá de su void de 2/3
					else if((stopped_car_rect.origin.y + stopped_car_rect.size.height/2) >= (running_car_rect.origin.y + 2*running_car_rect.size.height/3) ) {
						_30 = _20;
						animationTypes(car_running, stopped_car, 0, -_20, _30, -_10, _10, -_20, _10);
					}	

				}
				else {
					//meten la punta
					car_running.setIs_pushing_car(true);
					
					// Unlike the lateral version, nose-to-nose contact fires when the stopped car
					// has no pushing flag set.
					if(stopped_car.isIs_pushing_car() == false) {
						// si su y es menor de m a la punta vamos pal izquierdo sino al otro
						if(running_car_rect.origin.y < stopped_car_rect.origin.y) {
							// animacion que se separan
							animationTypes(car_running, stopped_car, 6, -_30, _30, -_30, _30, -_30, _30);
						}
						else {
							// animacion que se va megacoche de turnado
							animationTypes(car_running, stopped_car, 8, -_10, _20, -_10, -_10, _40, -_10);
						}
					}
				}									
			}// 2/8
			else {
				
				// compruebo que choquen por delante
				if((running_car_rect.origin.y + running_car_rect.size.height + stopped_car_rect.size.height/2) > (stopped_car_rect.origin.y + stopped_car_rect.size.height)) {
				
					// tercio izquierdo si su centro es menor al tercio del void
					if((stopped_car_rect.origin.y + stopped_car_rect.size.height/2) < (running_car_rect.origin.y + running_car_rect.size.height/3 ) ) {
						animationTypes(car_running, stopped_car, 5, _20, _10, _10, _10, -_20, _10);
					}
					// tercio centro si su centro es mayor o igual en y al tercio, y menor o igual a su void de 2/3
					else if((stopped_car_rect.origin.y + stopped_car_rect.size.height/2) >= (running_car_rect.origin.y + running_car_rect.size.height/3) && (stopped_car_rect.origin.y + stopped_car_rect.size.height/2) < (running_car_rect.origin.y + 2*running_car_rect.size.height/3 ) ) {
						animationTypes(car_running, stopped_car, 4, _30, _10, _10, _5, _2, _2);
					}
					// tercio derecho si su centroymas allá de su void de 2/3
					else if((stopped_car_rect.origin.y + stopped_car_rect.size.height/2) >= (running_car_rect.origin.y + 2*running_car_rect.size.height/3) ) {
						animationTypes(car_running, stopped_car, 3, _20, _20, _10, _10, _20, -_10);
					}
				}
				else {
					// se quedan como estan pero i se quiere pueden poener uno inclinado
					car_running.setIs_pushing_car(true);
					if(stopped_car.isIs_pushing_car() == false) {
						// si su y es menor de m a la punta vamos pal izquierdo sino al otro
						if(running_car_rect.origin.y < stopped_car_rect.origin.y) {
							// animacion que se separan
							animationTypes(car_running, stopped_car, 7, _30, _30, _30, _30, _30, -_30);
						}
						else {
							// animacion que se va megacoche de turnado
							animationTypes(car_running, stopped_car, 9, _10, _20, _10, -_10, -_40, _10);

						}
					}
				}					
			}
		} // 2/4
		else if(rotation_car_running >= 90 && rotation_car_running < 180) {
			
			// cuando esta por debajo de la y del otro
			if(running_car_rect.origin.y < stopped_car_rect.origin.y) {
				// compruebo que choquen por delante
				if((running_car_rect.origin.x + running_car_rect.size.width + stopped_car_rect.size.width/2) > (stopped_car_rect.origin.x + stopped_car_rect.size.width)) {
				
					// coordenadas x a la izquierda si tiene su centro lejano a tercio izquierdo de la void
					if((stopped_car_rect.origin.x + stopped_car_rect.size.width/2) < (running_car_rect.origin.x + running_car_rect.size.width/3 ) ) {
						animationTypes(car_running, stopped_car, 5, _10, -_20, _10, -_10, -_20, _10);
					}
					// x medio si su centro esta entre el tercio y su void de 2/3
					else if((stopped_car_rect.origin.x + stopped_car_rect.size.width/2) >= (running_car_rect.origin.x + running_car_rect.size.width/3) && (stopped_car_rect.origin.x + stopped_car_rect.size.width/2) < (running_car_rect.origin.x + 2*running_car_rect.size.width/3 ) ) {
						animationTypes(car_running, stopped_car, 4, _10, -_30, _5, -_10, _2, _2);
					}
					// izquierda si choca poor despues de su void de 2/3
					else if((stopped_car_rect.origin.x + stopped_car_rect.size.width/2) >= (running_car_rect.origin.x + 2*running_car_rect.size.width/3) ) {
						animationTypes(car_running, stopped_car, 3, _20, -_20, _10, -_10, _20, -_10);
					}
				}
				else {
					//meten la punta
					car_running.setIs_pushing_car(true);
					
					if(stopped_car.isIs_pushing_car() == false) {
						// si su y es menor de m a la punta vamos pal izquierdo sino al otro
						if(running_car_rect.origin.x < stopped_car_rect.origin.x) {
							// animacion que se separan
							animationTypes(car_running, stopped_car, 7, _30, -_30, _30, -_30, _30, -_30);
						}
						else {
							// animacion que se va megacoche de turnado
							animationTypes(car_running, stopped_car, 9, _20, -_10, -_10, -_10, -_40, _10);

						}
					}
				}	
			}
			else {// que valga igual da que este arriba o abajo
				// compruebo que choquen por delante
				if((running_car_rect.origin.x + running_car_rect.size.width + stopped_car_rect.size.width/2) > (stopped_car_rect.origin.x + stopped_car_rect.size.width)) {
				
					// tercio izquierdo si su centro es menor al tercio del void
					if((stopped_car_rect.origin.x + stopped_car_rect.size.width/2) < (running_car_rect.origin.x + running_car_rect.size.width/3 ) ) {
						animationTypes(car_running, stopped_car, 2, _10, _20, -_10, _10, _20, -_10);
					}
					// tercio centro si su centro es mayor o igual en y al tercio, y menor o igual a su void de 2/3
					else if((stopped_car_rect.origin.x + stopped_car_rect.size.width/2) >= (running_car_rect.origin.x + running_car_rect.size.width/3) && (stopped_car_rect.origin.x + stopped_car_rect.size.width/2) < (running_car_rect.origin.x + 2*running_car_rect.size.width/3 ) ) {
						animationTypes(car_running, stopped_car, 1, _10, _30, _5, _10, _2, _2);
					}
					// tercio derecho si su centroymas allá de su void de 2/3
					else if((stopped_car_rect.origin.x + stopped_car_rect.size.width/2) >= (running_car_rect.origin.x + 2*running_car_rect.size.width/3) ) {
						animationTypes(car_running, stopped_car, 0, _20, _20, _10, _10, -_20, _10);
					}
				}
				else {
					// se quedan como estan pero i se quiere pueden poener uno inclinado
					car_running.setIs_pushing_car(true);
					if(stopped_car.isIs_pushing_car() == false) {
						// si su y es menor de m a la punta vamos pal izquierdo sino al otro
						if(running_car_rect.origin.x < stopped_car_rect.origin.x) {
							// animacion que se separan
							animationTypes(car_running, stopped_car, 6, _30, _30, _30, _30, -_30, _30); 
						}
						else {
							// animacion que se va megacoche de turnado
							animationTypes(car_running, stopped_car, 8, _20, _10, -_10, _10, _40, -_10);

						}
					}
				}				
			}				
		}// 3/4
		else if(rotation_car_running >= 180 && rotation_car_running < 270) {
	
			// si cae de atras cambia el puntp del choque
			if(running_car_rect.origin.x < stopped_car_rect.origin.x) {
				// si su centro co se inclina (tiene una mitad mas pequeño que la otra y no lo cubre el coche)
				if((running_car_rect.origin.y - stopped_car_rect.size.height/2) < stopped_car_rect.origin.y) {

					// tercio izquierdo si su centro es menor al tercio del void
					if((stopped_car_rect.origin.y + stopped_car_rect.size.height/2) < (running_car_rect.origin.y + running_car_rect.size.height/3 ) ) {
						animationTypes(car_running, stopped_car, 3, -_20, -_20, -_10, -_10, _20, -_10);	
					}
					// tercio centro si su centro es mayor o igual en y al tercio, y menor o igual a su void de 2/3
					else if((stopped_car_rect.origin.y + stopped_car_rect.size.height/2) >= (running_car_rect.origin.y + running_car_rect.size.height/3) && (stopped_car_rect.origin.y + stopped_car_rect.size.height/2) < (running_car_rect.origin.y + 2*running_car_rect.size.height/3 ) ) {
						animationTypes(car_running, stopped_car, 4, -_30, -_10, -_10, -_5, _2, _2);		
					}
					// tercio derecho si su centroymas allá de su void de 2/3
					else if((stopped_car_rect.origin.y + stopped_car_rect.size.height/2) >= (running_car_rect.origin.y + 2*running_car_rect.size.height/3) ) {
						animationTypes(car_running, stopped_car, 5, -_20, -_10, -_10, -_10, -_20, _10);
					}	

				}
				else {
					//meten la punta
					car_running.setIs_pushing_car(true);
					if(stopped_car.isIs_pushing_car() == false) {
						// si su y es menor de m a la punta vamos pal izquierdo sino al otro
						if(running_car_rect.origin.y > stopped_car_rect.origin.y) {
							// animacion que se separan
							animationTypes(car_running, stopped_car, 7, -_30, -_30, -_30, -_30, _30, -_30);
						}
						else {
							// animacion que se va megacoche de turnado
							animationTypes(car_running, stopped_car, 9, -_10, -_20, -_10, _10, -_40, _10);

						}
					}
				}					
			}// su x es menor de la otra
			else {
				// si su centro co se inclina (tiene una mitad mas pequeño que la otra y no lo cubre el coche)
				if((running_car_rect.origin.y - stopped_car_rect.size.height/2) < stopped_car_rect.origin.y) {

					// tercio izquierdo si su centro es menor al tercio del void
					if((stopped_car_rect.origin.y + stopped_car_rect.size.height/2) < (running_car_rect.origin.y + running_car_rect.size.height/3 ) ) {
						animationTypes(car_running, stopped_car, 0, _20, -_20, _10, -_10, -_20, _10);
					}
					// tercio centro si su centro es mayor o igual en y al tercio, y menor o igual a su void de 2/3
					else if((stopped_car_rect.origin.y + stopped_car_rect.size.height/2) >= (running_car_rect.origin.y + running_car_rect.size.height/3) && (stopped_car_rect.origin.y + stopped_car_rect.size.height/2) < (running_car_rect.origin.y + 2*running_car_rect.size.height/3 ) ) {
						animationTypes(car_running, stopped_car, 1, _30, -_10, _10, -_5, _2, _2);
					}
					// tercio derecho si su centroymas allá de su void de 2/3
					else if((stopped_car_rect.origin.y + stopped_car_rect.size.height/2) >= (running_car_rect.origin.y + 2*running_car_rect.size.height/3) ) {
						animationTypes(car_running, stopped_car, 2, _20, -_10, _10, _10, _20, -_10);
					}
				}
				else {
					// se quedan como estan pero i se quiere pueden poener uno inclinado
					car_running.setIs_pushing_car(true);
					if(stopped_car.isIs_pushing_car() == false) {
						// si su y es menor de m a la punta vamos pal izquierdo sino al otro
						if(running_car_rect.origin.y > stopped_car_rect.origin.y) {
							// animacion que se separan
							animationTypes(car_running, stopped_car, 6, _30, -_30, _30, -_30, -_30, _30);
						}
						else {
							// animacion que se va megacoche de turnado
							animationTypes(car_running, stopped_car, 8, _10, -_20, _10, _10, _40, -_10);

						}
					}
				}					
			}
		}// 4/4
		else if(rotation_car_running >= 270){
					
			// si cae de atras cambia el puntp del choque
			if(running_car_rect.origin.y < stopped_car_rect.origin.y) {
				
				// si su centro co se inclina (tiene una mitad mas pequeño que la otra y no lo cubre el coche)
				if((running_car_rect.origin.x - stopped_car_rect.size.width/2) < stopped_car_rect.origin.x) {

					// coordenadas x a la izquierda si tiene su centro lejano a tercio izquierdo de la void
					if((stopped_car_rect.origin.x + stopped_car_rect.size.width/2) < (running_car_rect.origin.x + running_car_rect.size.width/3 ) ) {
						animationTypes(car_running, stopped_car, 0, -_20, -_20, -_10, -_10, -_20, _10);
					}
					// x medio si su centro esta entre el tercio y su void de 2/3
					else if((stopped_car_rect.origin.x + stopped_car_rect.size.width/2) >= (running_car_rect.origin.x + running_car_rect.size.width/3) && (stopped_car_rect.origin.x + stopped_car_rect.size.width/2) < (running_car_rect.origin.x + 2*running_car_rect.size.width/3 ) ) {
						animationTypes(car_running, stopped_car, 1, -_10, -_30, -_5, -_10, _2, _2);
					}
					// izquierda si choca poor despues de su void de 2/3
					else if((stopped_car_rect.origin.x + stopped_car_rect.size.width/2) >= (running_car_rect.origin.x + 2*running_car_rect.size.width/3) ) {
						animationTypes(car_running, stopped_car, 2, -_10, -_20, _10, -_10, _20, -_10);
					}
				}
				else {
					//meten la punta
					car_running.setIs_pushing_car(true);
					if(stopped_car.isIs_pushing_car() == false) {
						// si su y es menor de m a la punta vamos pal izquierdo sino al otro
						if(running_car_rect.origin.x > stopped_car_rect.origin.x) {
							// animacion que se separan
							animationTypes(car_running, stopped_car, 6, -_30, -_30, -_30, -_30, -_30, _30);
						}
						else {
							// animacion que se va megacoche de turnado
							animationTypes(car_running, stopped_car, 8, -_20, -_10, -_10, -_10, _40, -_10);
						}
					}
				}					
			}
			else {

				// si su centro co se inclina (tiene una mitad mas pequeño que la otra y no lo cubre el coche)
				if((running_car_rect.origin.x - stopped_car_rect.size.width/2) < stopped_car_rect.origin.x) {

					// coordenadas x a la izquierda si tiene su centro lejano a tercio izquierdo de la void
					if((stopped_car_rect.origin.x + stopped_car_rect.size.width/2) < (running_car_rect.origin.x + running_car_rect.size.width/3 ) ) {
						animationTypes(car_running, stopped_car, 3, -_20, _20, -_10, _10, _20, -_10);
					}
					// x medio si su centro esta entre el tercio y su void de 2/3
					else if((stopped_car_rect.origin.x + stopped_car_rect.size.width/2) >= (running_car_rect.origin.x + running_car_rect.size.width/3) && (stopped_car_rect.origin.x + stopped_car_rect.size.width/2) < (running_car_rect.origin.x + 2*running_car_rect.size.width/3 ) ) {
						animationTypes(car_running, stopped_car, 4, -_10, _30, -_5, _10, _2, _2);
					}
					// izquierda si choca poor despues de su void de 2/3
					else if((stopped_car_rect.origin.x + stopped_car_rect.size.width/2) >= (running_car_rect.origin.x + 2*running_car_rect.size.width/3) ) {
						animationTypes(car_running, stopped_car, 5, -_10, _20, -_10, _10, -_20, _10);
					}
				}
				else {
					// se quedan como estan pero i se quiere pueden poener uno inclinado
					car_running.setIs_pushing_car(true);
					if(stopped_car.isIs_pushing_car() == false) {
						// si su y es menor de m a la punta vamos pal izquierdo sino al otro
						if(running_car_rect.origin.x > stopped_car_rect.origin.x) {
							// animacion que se separan
							animationTypes(car_running, stopped_car, 7, -_30, _30, -_30, _30, _30, -_30);
						}
						else {
							// animacion que se va megacoche de turnado
							animationTypes(car_running, stopped_car, 9, -_20, _10, -_10, _10, -_40, _10);

						}
					}
				}						
			}
		}
	}

	// metodo para setar los valores, hacer la animacion y setar nuvas rotaciones si se han jipeao
	private static void animationTypes(Car car, Car other_car, int mode_crash, int distance_car_x, int distance_car_y, int distance_other_x, int distance_other_y, int rotation_car, int rotation_other_car) {
		
		// Moves both cars by their offsets over 0.8 s while turning each by its rotation delta
		// over 0.6 s. Earlier actions are stopped first so they do not compete with the new move,
		// and both pushing flags are cleared so the next push handshake starts fresh.
		car.getSprite().stopAllActions();
		other_car.getSprite().stopAllActions();
		
		car.setIs_pushing_car(false);
		other_car.setIs_pushing_car(false);
		
		CGPoint final_position_car = car.getSprite().getPosition();
		CGPoint final_position_other_car = other_car.getSprite().getPosition();
		
		// The cast truncates before the delta is added. Example: 45.7 with a delta of 10 ends at
		// 55.
		int current_car_rotation = (int) car.getSprite().getRotation();
		int current_other_car_rotation = (int) other_car.getSprite().getRotation();
		
		// CAR
		final_position_car = CGPoint.ccp(final_position_car.x+distance_car_x, final_position_car.y+distance_car_y);
		car.getSprite().runAction(
				(CCSequence.actions(
						(CCSpawn.actions((CCRotateTo.action(0.6f, current_car_rotation + rotation_car)),
								(CCMoveTo.action(0.8f, final_position_car)))),
						(CCCallFuncN.action(_this, "crashMovementAnimationEnded"))
				)));
		
		// OTHER CAR
		final_position_other_car = CGPoint.ccp(final_position_other_car.x+distance_other_x, final_position_other_car.y+distance_other_y);
		other_car.getSprite().runAction(
				(CCSequence.actions(
						(CCSpawn.actions( (CCRotateTo.action(0.6f, current_other_car_rotation + rotation_other_car)),
								(CCMoveTo.action(0.8f, final_position_other_car)))),
						(CCCallFuncN.action(_this, "crashMovementAnimationEnded"))
				)));
	}

	/**
	 * Bounces a car off a wall. Against a wall at rotation 0, a car on a cardinal heading moves
	 * back convertScale(10). A diagonal car slides convertScale(40) along one axis and snaps to a
	 * fixed angle, chosen by its quadrant and the side of the wall it is on. For other wall angles
	 * the car moves along the wall only when it is on the matching side. This sequence has no end
	 * callback.
	 */
	private static void crashWhithWallAnimation(Car currentCar, Wall wall) {
		_objects_to_delete.add(currentCar);		
		int rotation = (int) currentCar.getSprite().getRotation();
		int rotation_wall = (int) wall.getSprite().getRotation();
		
		// rebote contra la pared
		// cambiar el sonidi sde un choque contra pared
		currentCar.playSoundCrashWithWall(); // ESTA EN OTRA CLASE
		
		// quitamos sus colores que es joma
		currentCar.getSprite().removeAllChildren(true);
	
		
		// cojemosun sporite de la pared y del coche para ver su bounding rect
		CGRect bounding_wall = wall.getSprite().getBoundingBox();
		CGRect boundig_car = currentCar.getSprite().getBoundingBox();
		
		// Same test as rotation >= 360.
		if(rotation-360 >= 0) {
			rotation-=360;					
		}

		CGPoint final_point = currentCar.getSprite().getPosition();
		
		// si la rotacion fuera negativa pues alreves que da igual
		if(rotation < 0) {
			rotation+=360;
		}
			
		int distance =  (int) CompatibilityUtils.convertScale(10);
		
		// caso en el que el coche como esta de lago el rebote sera igual hacia atras
		if(rotation_wall == 0) {
			// determinar la posicion y la rotacion
			switch (rotation) {
				case 0:					
					final_point.y -= distance;												
					break;
				case 90:					
					final_point.x -= distance;			
					break;
				case 180:					
					final_point.y += distance;
					break;
				case 270:					
					final_point.x += distance;
					break;
					

				default:
					
						int distance2 = (int) CompatibilityUtils.convertScale(40);	
						// 1/4
						if(rotation > 0 && rotation < 90){							
							
							//calculamos su inclinacion
							float altura = (float) (Math.sin(Math.toRadians(90 - rotation))*boundig_car.size.height);
							
							if(bounding_wall.origin.y > boundig_car.origin.y+altura){
								
								final_point.x += distance2;			
								final_point.y -= distance;							
								rotation = 100;	
							}
							else{
								final_point.x -= distance;
								final_point.y += distance2;
								rotation = 350;
							}
						}
						else if(rotation > 90 && rotation < 180){							
							
							if(bounding_wall.origin.y + bounding_wall.size.height  < boundig_car.origin.y){	
						
								final_point.x += distance2;			
								final_point.y += distance;							
								rotation = 80;	
							}
							else{
								final_point.x -= distance;
								final_point.y -= distance2;
								rotation = 190;
							}
						}
						else if(rotation > 180 && rotation < 270){							
							
							if(bounding_wall.origin.y + bounding_wall.size.height  < boundig_car.origin.y){	
						
								final_point.x -= distance2;			
								final_point.y += distance;							
								rotation = 280;	
							}
							else{
								final_point.x += distance;
								final_point.y -= distance2;
								rotation = 170;
							}
						}
						else if(rotation > 270 || rotation < 0){	
							
							//calculamos su inclinacion							
							float altura = (float) (Math.sin(Math.toRadians(270 - rotation))*boundig_car.size.height);
							float y = (float) (boundig_car.origin.y + altura);
					
							if(bounding_wall.origin.y > boundig_car.origin.y+altura){		
						
								final_point.x -= distance2;			
								final_point.y -= distance;							
								rotation = 260;	
							}
							else{
								final_point.x += distance;
								final_point.y += distance2;
								rotation = 10;
							}
						}
					break;
			}
		}
		else {
			// ajustar  rotaciones a la pared
			int distance2 = 60;
			// 1/4
			if(wall.getRotation()>0 && wall.getRotation()<90){
				// si tiene su x's mayor pueds animar hacia delante si es menor no
				if(boundig_car.origin.x > bounding_wall.origin.x){
					final_point.x += distance;
					final_point.y += distance2;
					rotation = rotation_wall;										
				}
			}
			// 2/4
			else if(wall.getRotation()>90 && wall.getRotation()<180){
				// si tiene su x's mayor pueds animar hacia delante si es menor no
				if(boundig_car.origin.x > bounding_wall.origin.x){
					final_point.x += distance;					
					final_point.y -= distance2;
					rotation = rotation_wall;	
				}
			}
			// 3/4
			else if(wall.getRotation()>180 && wall.getRotation()<270){
				if(boundig_car.origin.x < bounding_wall.origin.x){
					final_point.x += distance2;
					final_point.y += distance;
					rotation -= 15;
				}
			}
			// 4/4
			else if(wall.getRotation()>270 && wall.getRotation()<360){				
				if(boundig_car.origin.x < bounding_wall.origin.x){
					final_point.x += distance2;
					final_point.y += distance;
					rotation -= 15;
				}
			}			
		}

		// ANIMACION
		currentCar.getSprite().stopAllActions();
		// When no branch changed the point or the angle, the car turns to its current rotation and
		// stays in place. This also covers walls at exactly 90, 180 or 270, which match none of
		// the open ranges.
		currentCar.getSprite().runAction(
				(CCSequence.actions(
						(CCSpawn.actions((CCRotateTo.action(0.2f, rotation)),(CCMoveTo.action(0.4f, final_point))))
				)));
	}


	// ANIMACION DEL CHOQUE (BRILLO DE LA IMAGEN)
	private static void crashAnimation(Car car) {			
		// Spawns a particle effect at the car at z-order 20 on every call, but starts the
		// background shake only when no shake is running. The shake reads its home position when
		// it starts, so a shake started partway through another would treat the shifted position
		// as home.
		_layer.addChild(CarTouchParticleSystem.node(car.getSprite().getPosition().x, car.getSprite().getPosition().y, car.getCarType()), 20);			
	
		if (!crashAnimationRunning) {
			crashAnimationRunning = true;
			// The shake moves +20, then -20, then back to the start x, 0.07 s per step, and then
			// clears the guard flag.
			mapBackgroundNode.runAction(
					(CCSequence.actions(
							(CCMoveTo.action(0.07f, mapBackgroundNode.getPosition().x+20, mapBackgroundNode.getPosition().y)),
							(CCMoveTo.action(0.07f, mapBackgroundNode.getPosition().x-20, mapBackgroundNode.getPosition().y)),
							(CCMoveTo.action(0.07f, mapBackgroundNode.getPosition().x, mapBackgroundNode.getPosition().y)),
							(CCCallFunc.action(_this, "crashAnimationEnded"))
					))
			);
		}
	
	}
	
	// método cuando termina la animación
	public void crashAnimationEnded() {
		// Called by name from the shake sequence, so it must stay public and take no parameters.
		crashAnimationRunning = false;
	}
	
	/**
	 * Bully crushes a car. The car is marked for crashing, loses its child nodes, and is held for
	 * 0.8 s by a scale-to-its-own-scale action before crashedCarForBullyAnimationEnded stops it.
	 * The bully is raised to z-order 90 and jumps. car_destroyed must be a Car, because its type
	 * is read through a cast.
	 */
	private static void bullyCrashAnimation(Car bully_car, ObjectGame car_destroyed) {
		_objects_to_delete.add(car_destroyed);			
		CCSprite destroyed_car = car_destroyed.getSprite();
		
		float duration = 0.8f;
		destroyed_car.runAction(
					(CCSequence.actions(
						(CCScaleTo.action(duration, destroyed_car.getScaleX(), destroyed_car.getScaleY())),
						(CCCallFuncN.action(_this, "crashedCarForBullyAnimationEnded"))									
		)));
		
		destroyed_car.removeAllChildren(true);
				
		_layer.reorderChild(bully_car.getSprite(),90);

		
		BullyCar.playSoundBullyCrashCar();
		_layer.addChild(CarTouchParticleSystem.node(car_destroyed.getSprite().getPosition().x, car_destroyed.getSprite().getPosition().y, ((Car)car_destroyed).getCarType()), 20);			
		
		// animacion saltar como una moza el bully
		bully_car.getSprite().runAction(BullyCar.bullyJumpAnimation(false));		
	}
	
	// método cuando termina la animación
	public void crashedCarForBullyAnimationEnded(Object sender) {		
		// Finds the object from the sender's sprite tag, which relies on each tag belonging to one
		// map object.
		int tag = ((CCSprite)sender).getTag();
		
		ObjectGame currentObject = map.getObjectWithSpriteTag(tag);
		currentObject.getSprite().stopAllActions();			
	}
	
	// ANIMACION DEL CHOQUE KYTTT CON METERSE POR DEBAJO DEL CCUESpr,[o Y LOS OTROS COCHES SALTAN PA ARRIBA
	private static void kytttJumpAnimation(CCSprite kyttt_car, Car other_car, boolean crash) {	
		// Raises the KYTTT to z-order 80 so it draws above the car it jumps, then pulses its scale
		// up by 0.3 and back over 0.4 s. In a crash with a bully, the KYTTT drops to z-order 60
		// and only it animates. In a crash with any other car, that car waits 0.4 s and is then
		// thrown by crashWithKytttAnimationEnded. With no crash only the jump plays, and
		// kytttAnimationEnded puts the KYTTT back at z-order 60.
		CCSprite other_car_sprite = other_car.getSprite();
		
		// kyttt debe estar por encima sino valla paliza pa los otros coches q se quedan tontos con el kyttt en la maleta
		_layer.reorderChild(kyttt_car, 80);
		 
		// escalas iniciales (el kyttt luego vuelve siempre a su init scale)
		float init_scaleX = kyttt_car.getScaleX();
		float init_scaleY = kyttt_car.getScaleY();    		
		float time_scale = 0.2f;
		
		// si estan en el mismo sentido salen los otros para arriba
		if(crash) {
			
			// animar al bully
			if(other_car.getCarType().equals(CarTypes.BULLY)) {
				BullyCar.playSoundBullyCrashCar();
				_layer.reorderChild(kyttt_car, 60);
				kyttt_car.runAction(
						(CCSequence.actions(
								(CCScaleTo.action(time_scale, init_scaleX+0.3f, init_scaleY+0.3f)),
								(CCScaleTo.action(time_scale, init_scaleX, init_scaleY)),
								(CCCallFuncN.action(_this, "crashKytttAnimationEnded"))									
				)));
			}
			else {
				other_car.playSoundCrashWithCar();
				// juma animación figura al kyttt parriba debajo del coche
							
				kyttt_car.runAction(
							(CCSequence.actions(
								(CCScaleTo.action(time_scale, init_scaleX+0.3f, init_scaleY+0.3f)),
								(CCScaleTo.action(time_scale, init_scaleX, init_scaleY)),
								(CCCallFuncN.action(_this, "crashKytttAnimationEnded"))									
				)));
						
				// Scaling to its own scale acts as a 0.4 s wait, matching the two KYTTT scale
				// steps, so this car starts moving as the KYTTT lands.
				other_car_sprite.runAction(
							(CCSequence.actions(
								(CCScaleTo.action(2*time_scale, other_car_sprite.getScaleX(), other_car_sprite.getScaleY())),
								(CCCallFuncN.action(_this, "crashWithKytttAnimationEnded"))									
				)));
				other_car_sprite.removeAllChildren(true);
			}
		}
		else {
			// juma animación figura al kyttt parriba debajo del coche
			KytttCar.playSoundKytttJump();
			kyttt_car.runAction(
					(CCSequence.actions(
						(CCScaleTo.action(time_scale, init_scaleX+0.3f, init_scaleY+0.3f)),
						(CCScaleTo.action(time_scale, init_scaleX, init_scaleY)),
						(CCCallFuncN.action(_this, "kytttAnimationEnded"))									
			)));
		}
	}
	
	// método cuando termina la animación
	public void crashWithKytttAnimationEnded(Object sender) {		
		// After the KYTTT jump, the car gets the crash effect and is moved 30 to its right and 110
		// forward over 0.65 s. Example at rotation 0: x-30, y+110.
		int tag = ((CCSprite)sender).getTag();
		
		ObjectGame currentObject = map.getObjectWithSpriteTag(tag);
		crashAnimation((Car)currentObject);
		((Car)currentObject).getSprite().stopAllActions();
		
		_objects_to_delete.add(currentObject);
		CCSprite other_car = currentObject.getSprite();
		
		CGPoint final_otherCar_point = setFinalPositionsForAnimations(other_car, -30, 110);
		
		other_car.runAction(
					(CCSequence.actions(
						(CCMoveTo.action((float)0.65, final_otherCar_point))
		)));
		
	}
	
	// método cuando termina la animación
	public void crashKytttAnimationEnded(Object sender) {		
		// The KYTTT after a crash jump gets the crash effect and the crashed scale, then moves 30
		// to its left and 90 forward over 0.65 s. Example at rotation 90: x+90, y+30.
		int tag = ((CCSprite)sender).getTag();
		
		ObjectGame currentObject = map.getObjectWithSpriteTag(tag);
		crashAnimation((Car)currentObject);			
		((Car)currentObject).getSprite().setScale(mapBackgroundFinalScale);
		((Car)currentObject).getSprite().stopAllActions();
		
		_objects_to_delete.add(currentObject);
		CCSprite kyttt_car = currentObject.getSprite();
		
		CGPoint final_kyttt_point = setFinalPositionsForAnimations(kyttt_car, 30, 90);
		
		kyttt_car.runAction(
					(CCSequence.actions(
						(CCMoveTo.action((float)0.65, final_kyttt_point))									
		)));
	}
	
	/**
	 * Puts the KYTTT back at z-order 60 after a plain jump, below the 80 it used while in the air.
	 */
	public void kytttAnimationEnded(Object sender) {		
		_layer.reorderChild((CCSprite)sender, 60);			
	}
	
	// método cuando termina la animación
	public void crashMovementAnimationEnded(Object sender) {		
		// Called by name when a crash move ends. A car whose box lies entirely left of x = 0 is
		// hidden and can no longer crash; cars off any other edge stay visible.
		int tag = ((CCSprite)sender).getTag();
		
		ObjectGame currentObject = map.getObjectWithSpriteTag(tag);
		Car currentCar = (Car)currentObject;
		
		CGRect bounding_car = currentCar.getSprite().getBoundingBox();

		// solo esconde el sprite si es menor que 0 la x
		if(bounding_car.origin.x + bounding_car.size.width < 0) {
			currentCar.getSprite().setVisible(false);
			currentCar.setCan_crash(false);
		}
		
	}

	/**
	 * Offsets a sprite's position by distance_2 along its heading and distance_1 to its left, for
	 * the four cardinal rotations only. Any other rotation, including a fractional one, returns
	 * the position unchanged. Example: rotation 180 with (30, 90) gives x+30, y-90.
	 */
	public CGPoint setFinalPositionsForAnimations(CCSprite car, int distance_1, int distance_2) {
		CGPoint final_point =car.getPosition();
		
		// dependiendo de su rotacion debe ser un valor
		
		int rotation = (int)car.getRotation();
		switch (rotation) {
			case 0:
				final_point.x -= distance_1;
				final_point.y += distance_2;		
				break;
			case 90:
				final_point.x += distance_2;
				final_point.y += distance_1;		
				break;
			case 180:
				final_point.x += distance_1;
				final_point.y -= distance_2;		
				break;
			case 270:				
				final_point.x -= distance_2;		
				final_point.y -= distance_1;		
				break;			
			}
	
		
		return final_point;
	}
}
