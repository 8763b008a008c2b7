package com.telnenix.ralightsolutions.pushcars.screens;
import com.telnenix.ralightsolutions.pushcars.game.MapHistory;
import com.telnenix.ralightsolutions.pushcars.objects.ObjectGame;
import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.signals.Signal;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGRect;

/**
 * Game interaction screen
 *
 */
public class GameScene extends CCColorLayer implements GameRuntimeEventsDelegate {
	
	private Map map;
	
    private float mapBackgroundFinalScale;

    
    private Vector<ObjectGame> _objects_to_delete = new Vector<ObjectGame>();
    private Vector<ObjectGame> _objects_to_change_direction = new Vector<ObjectGame>();
    
    
    private MapHistory mapHistory;

    
    /**
     * Runs one collision pass over every ordered pair of map objects, so each pair is visited
     * twice, once from each side. Removals are collected and applied only after both loops, so
     * every pair in this pass sees the same object list.
     */
    public void evaluateCarCrashes(float dt) {
        long startTime = new Date().getTime(); 
        
        
        _objects_to_delete.clear();
        
        ArrayList<ObjectGame> items = map.getObjects();
        // Bounding rects are computed at most once per car per pass and keyed by car number in the
        // map, so two cars sharing a number would share one rect.
        Hashtable<Integer, CGRect> boundingsCache = new Hashtable<Integer, CGRect>(items.size());

        //First loop: check every object against every other one
        for(ObjectGame currentObject : items) {
        	
        	// A crashed car is skipped only as the probing object; it can still be hit as the
        	// other object.
        	if (currentObject instanceof Car && ((Car)currentObject).isCrashed()) {
        		//Crashed car, dont probe
        		continue;
        	}

        	
        	for(ObjectGame otherObject : items) {
        		
        		// Runs for every ordered pair, including an object with itself and pairs that are
        		// not cars.
        		checkCheatMap(currentObject, otherObject);
        		
        		if (currentObject instanceof Car && otherObject instanceof Car) {
        			Car currentCar = (Car)currentObject;
        			Car otherCar = (Car)otherObject;        			
        			
        			// Both cars must be able to crash, be distinct and still be moving. Otherwise
        			// the pair is ignored.
        			if (currentCar.canCrash() && otherCar.canCrash() 
        					&& currentObject != otherObject
        					&& !currentCar.isFinish_movement()
        					&& !otherCar.isFinish_movement()) {        		
		                    
		                CGRect current_car_rect = null;
		                if (boundingsCache.containsKey(currentCar.getCarNumberInMap())) {
		                	current_car_rect = boundingsCache.get(currentCar.getCarNumberInMap());
		                } else {
		                	current_car_rect = logicBoundings(currentCar);        	                
		                	boundingsCache.put(currentCar.getCarNumberInMap(), current_car_rect);
		                }

		                
		                CGRect aux_car_rect = null;
		                if (boundingsCache.containsKey(otherCar.getCarNumberInMap())) {
		                	aux_car_rect = boundingsCache.get(otherCar.getCarNumberInMap());
		                } else {
		                	aux_car_rect = logicBoundings(otherCar);        	                
		                	boundingsCache.put(otherCar.getCarNumberInMap(), aux_car_rect);
		                }
		                
		                
		                
		                if (CGRect.intersects(current_car_rect, aux_car_rect) ) {
		                			                	
		                	// Both cars are already crashed. The crash animation is re-run only if
		                	// the current car has more than one recorded collision, is not
		                	// animating, and its last recorded collision is not this car. No other
		                	// handling applies to the pair.
		                	if (currentCar.isCrashed() && otherCar.isCrashed()) {
		                		//Two cars in crash animation
		                		if (currentCar.getColision_cars().size()>1 && !currentCar.isIs_running_crash_animation() 
		                				&& currentCar.getColision_cars().get(currentCar.getColision_cars().size()-1) != otherCar.getCarNumberInMap()) {
		                			this.someCarsCrashAnimation(currentCar); 
		                		}		                		
		                		continue;
		                	}
		                	
		                	
		                	/*HANDLE CAR COLLISIONS*/
		                	if (!isCheatCrash(currentCar, otherCar)) {
			                	if (currentCar.getCarType().equals(CarTypes.KYTTT) && !otherCar.getCarType().equals(CarTypes.KYTTT)) { //Kyttt car crashes with other car type
			                		//Kyttt
				                	
				                	if (!currentCar.isCrashed()) {				                	
				                		
				                		
				                		// On the kyttt's first contact, the other car's number
				                		// becomes entry 0 of its collision list, which marks the
				                		// car it jumps over.
				                		if (currentCar.getColision_cars().size()==0) {
				                			currentCar.getColision_cars().add(otherCar.getCarNumberInMap());
				                			
				                			// With equal rotation, both cars stop and are removed
				                			// while the jump runs. With different rotation, the
				                			// kyttt jumps without either car being removed.
				                			if (currentCar.getCurrentRotation() == otherCar.getCurrentRotation()) {		                				
				    	                		mapHistory.endObjectMovement(currentCar.getGuid());
				    	                		mapHistory.endObjectMovement(otherCar.getGuid());
				    	                		
				    	            			_objects_to_delete.add(currentCar);
				    	        	    		_objects_to_delete.add(otherCar);
				    	                		    	                					    	                		
				    	                		kytttJumpAnimation(currentCar.getSprite(), otherCar, true);
				    	                					    	                		
				                			} else {
				                				kytttJumpAnimation(currentCar.getSprite(), otherCar, false);
				                			}
				                			
				                		} else if (otherCar.getCarNumberInMap() != currentCar.getColision_cars().get(0)) { //kytt checks with a new car.
				                			// Contact with a car other than the one first jumped.
				                			if (otherCar.getCarType().equals(CarTypes.BULLY)) { //kyttt screen impact with bully
				                				// Resets the kyttt sprite to the map scale before
				                				// the bully handling.
				                				currentCar.getSprite().setScale(mapBackgroundFinalScale);
				                				
				                				// A stopped kyttt is left alone; only a moving one
				                				// is removed by the bully.
				                				if (!this.checkIfStopped(currentCar)) {
					        	    				mapHistory.endObjectMovement(currentCar.getGuid());
					        	    				_objects_to_delete.add(currentCar);
					        	    				bullyCrashAnimation(otherCar, currentCar);
				                				}
				                				
				                			} else {
				                				// In MIAMI_6, kyttt car 8 does not crash into car 5
				                				// while car 5 is not crashed.
				                				if (!isCheatKyttt(currentCar, otherCar)) {
					                				mapHistory.endObjectMovement(currentCar.getGuid());
					                				mapHistory.endObjectMovement(otherCar.getGuid());
					                				_objects_to_delete.add(currentCar);
					        	    				_objects_to_delete.add(otherCar);
					        	    				
					        	    				crashAnimation(currentCar);
					        	    				crashMovementAnimation(currentCar, otherCar, false);
				                				}
				                			}		                					
				                		}		                			
				                	} else if (!otherCar.getCarType().equals(CarTypes.BULLY)) {
				                		// A crashed kyttt knocks out any non-bully car it touches.
				                		// A bully touching it gets no handling here.
				                		mapHistory.endObjectMovement(otherCar.getGuid());
		                				_objects_to_delete.add(otherCar);		                				
		                				crashAnimation(otherCar);
		                				crashMovementAnimation(currentCar, otherCar, false);
				                	}
			                	} else if (!currentCar.getCarType().equals(CarTypes.KYTTT) && otherCar.getCarType().equals(CarTypes.KYTTT)) { //other car crashes with kyttt					                	
				                	//Kyttt
				                	
				                	if (!otherCar.isCrashed()) {	                		
				                		
				                		
				                		// Same rules as the branch above, with the kyttt as the
				                		// other car.
				                		if (otherCar.getColision_cars().size()==0) {
				                			otherCar.getColision_cars().add(currentCar.getCarNumberInMap());
				                			
				                			if (currentCar.getCurrentRotation() == otherCar.getCurrentRotation()) {		                				
				    	                		mapHistory.endObjectMovement(currentCar.getGuid());
				    	                		mapHistory.endObjectMovement(otherCar.getGuid());
				    	                		
				    	                		
				    	            			_objects_to_delete.add(currentCar);
				    	        	    		_objects_to_delete.add(otherCar);
				    	                		    	                					    	                		
				    	                		kytttJumpAnimation(otherCar.getSprite(), currentCar, true);
				    	                					    	                		
				                			} else {				                				
				                				kytttJumpAnimation(otherCar.getSprite(), currentCar, false);
				                			}
				                			
				                		} else if (currentCar.getCarNumberInMap() != otherCar.getColision_cars().get(0)) { //kytt checks with a new car.
				                			if (currentCar.getCarType().equals(CarTypes.BULLY)) { //kyttt screen impact with bully
				                				otherCar.getSprite().setScale(mapBackgroundFinalScale);
				                				
				                				if (!this.checkIfStopped(otherCar)) {
					        	    				mapHistory.endObjectMovement(otherCar.getGuid());
					        	    				_objects_to_delete.add(otherCar);
					        	    				bullyCrashAnimation(currentCar, otherCar);
				                				}
				                				
				                			} else {
				                				if (!isCheatKyttt(otherCar, currentCar)) {					                				
					                				mapHistory.endObjectMovement(currentCar.getGuid());
					                				mapHistory.endObjectMovement(otherCar.getGuid());
					                				_objects_to_delete.add(currentCar);
					        	    				_objects_to_delete.add(otherCar);
					        	    				
					        	    				crashAnimation(currentCar);
					        	    				crashMovementAnimation(currentCar, otherCar, false);
				                				}
				                			}		                					
				                		}
				                	} else if (!currentCar.getCarType().equals(CarTypes.BULLY)) {		                			
		                				mapHistory.endObjectMovement(currentCar.getGuid());		                				
		                				_objects_to_delete.add(currentCar);		                				
		                				crashAnimation(currentCar);
		                				crashMovementAnimation(currentCar, otherCar, false);
				                	}
				                } else if (currentCar.getCarType().equals(CarTypes.BULLY) && !currentCar.isCrashed() 
				                		&& !otherCar.getCarType().equals(CarTypes.BULLY)) { //Bully crashes with other car
				                	//bully
					                if (!otherCar.getCarType().equals(CarTypes.KYTTT)) {
					                	// The bully's collision list ensures each car is crushed
					                	// only once, whichever side of the pair is probed.
					                	if (currentCar.getColision_cars().size()>0) {
					                		if (!currentCar.getColision_cars().contains(otherCar.getCarNumberInMap())) {		                			
					                			currentCar.getColision_cars().add(otherCar.getCarNumberInMap());
						                		mapHistory.endObjectMovement(otherCar.getGuid());
						                		_objects_to_delete.add(otherCar);
						                		bullyCrashAnimation(currentCar, otherCar);
					                		}
					                	} else {
					                		currentCar.getColision_cars().add(otherCar.getCarNumberInMap());
					                		mapHistory.endObjectMovement(otherCar.getGuid());
					                		_objects_to_delete.add(otherCar);
					                		bullyCrashAnimation(currentCar, otherCar);
					                	}
					                }
				                } else if (!currentCar.getCarType().equals(CarTypes.BULLY) && otherCar.getCarType().equals(CarTypes.BULLY) 
				                		&& !otherCar.isCrashed()) { //Other car crashes with bully
				                	//bully
					                if (!currentCar.getCarType().equals(CarTypes.KYTTT)) {
					                	// Same rules as the bully branch above, with the bully as
					                	// the other car.
					                	if (otherCar.getColision_cars().size()>0) {
					                		if (!otherCar.getColision_cars().contains(currentCar.getCarNumberInMap())) {		                			
					                			otherCar.getColision_cars().add(currentCar.getCarNumberInMap());					                			
							            		mapHistory.endObjectMovement(currentCar.getGuid());							            		
							            		_objects_to_delete.add(currentCar);
							            		bullyCrashAnimation(otherCar, currentCar);
					                		}
					                	} else {
					                		otherCar.getColision_cars().add(currentCar.getCarNumberInMap());
					                		mapHistory.endObjectMovement(currentCar.getGuid());					                		
					                		_objects_to_delete.add(currentCar);
					                		bullyCrashAnimation(otherCar, currentCar);
					                	}
					                }
				                } else { //Normal car crashes				                	
				                	
				            		// Plain crash: both cars stop and are removed.
				            		mapHistory.endObjectMovement(currentCar.getGuid());
				            		mapHistory.endObjectMovement(otherCar.getGuid());
				            		
			            			_objects_to_delete.add(currentCar);
				            		_objects_to_delete.add(otherCar);
				            		
				            		// The numbers are added to both lists only when the current
				            		// car's list lacks the other one, so the reverse visit of the
				            		// same pair adds nothing.
				            		if (!currentCar.getColision_cars().contains(otherCar.getCarNumberInMap())) {
				            			currentCar.getColision_cars().add(otherCar.getCarNumberInMap());
				            			otherCar.getColision_cars().add(currentCar.getCarNumberInMap());
				            		}
				            		
				            		crashAnimation(currentCar);		        	    				
				            		crashMovementAnimation(currentCar, otherCar, false);
	        	    				
				                }
		                	}
		                }
        			}	                
                } else if (currentObject instanceof Car && otherObject instanceof Wall) {
                	Car currentCar = (Car)currentObject;
        			Wall currentWall = (Wall)otherObject;
        			
                	if (currentObject != otherObject && !currentCar.isFinish_movement()) {
                		CGRect current_car_rect = null;
		                if (boundingsCache.containsKey(currentCar.getCarNumberInMap())) {
		                	current_car_rect = boundingsCache.get(currentCar.getCarNumberInMap());
		                } else {
		                	current_car_rect = logicBoundings(currentCar);        	                
		                	boundingsCache.put(currentCar.getCarNumberInMap(), current_car_rect);
		                }


		                // Walls use their sprite box, not logicBoundings, and are not cached.
		                CGRect aux_wall_rect = otherObject.getSprite().getBoundingBox();
		                
		                if (CGRect.intersects(current_car_rect, aux_wall_rect)) {
		                	if (!currentCar.isCrashed()) {
		                		
		                		
		                		
		                		// A moving car ignores the wall in four cases: it is a bully or
		                		// sixteen meeting a road wall, it is a kyttt jumping a wall, it is
		                		// changing direction, or the WASHINGTON_8 cheat applies.
		                		if (!((currentCar.getCarType().equals(CarTypes.BULLY) || currentCar.getCarType().equals(CarTypes.SIXTEEN)) 
		                				&& currentWall.getType().equals(WallTypes.ROAD_WALL)) //Bully and sixteen dont crash with roadwalls
		                			
		                				&& !currentCar.isIs_kyttt_jumping_wall() && !currentCar.isChanging_direction() && !isCheatWall(currentCar, currentWall)) { //no crash while kyttt is jumping a wall or the car is changing direction
			                		mapHistory.endObjectMovement(currentCar.getGuid());
		
		        	    			_objects_to_delete.add(currentCar);  
		        	    			
		        	    			
		        	    			
		        	    			crashAnimation(currentCar);
		        	    			this.crashWhithWallAnimation(currentCar, currentWall);
		                		}
		                	} else {		                		
		                		if (!((currentCar.getCarType().equals(CarTypes.BULLY) || currentCar.getCarType().equals(CarTypes.SIXTEEN)) 
		                				&& currentWall.getType().equals(WallTypes.ROAD_WALL))) { //Bully and sixteen dont crash with roadwalls
		                			
		                			// The crash_wall flag makes the crash animation and stop run
		                			// only once per car.
		                			if (!currentCar.isCrash_wall()) {
		                				crashAnimation(currentCar);
		                				
		                				currentCar.setCrash_wall(true);
		                				currentCar.getSprite().stopAllActions(); //Stop car movement
		                				 
		                			}
		                		}
		                	}
		                }  
                	}
                } else if (currentObject instanceof Car && otherObject instanceof Signal) {
                	Car currentCar = (Car)currentObject;
        			Signal currentSignal = (Signal)otherObject;
        			
        			
        			CGRect current_car_rect = null;
                    if (boundingsCache.containsKey(currentCar.getCarNumberInMap())) {
                    	current_car_rect = boundingsCache.get(currentCar.getCarNumberInMap());
                    } else {
                    	current_car_rect = logicBoundings(currentCar);        	                
                    	boundingsCache.put(currentCar.getCarNumberInMap(), current_car_rect);
                    }
        			
                    // Step 1: a car whose rect contains an unused signal's position claims that
                    // signal. The signal is queued for removal, but it stays in the list until
                    // this pass ends.
                    if (!currentSignal.isIs_used() && CGRect.containsPoint(current_car_rect, currentSignal.getPosition())) { //1st check: car reaches an unused signal, signal is used up
 	    				_objects_to_delete.add(otherObject);
 	    				currentCar.setChanging_direction(true);
 	    				currentSignal.setWaiting_car(true);
 	    				currentSignal.setIs_used(true);
 	    			}
                    
                    
                    // Step 2 applies only while the car is turning, not crashed, and the signal
                    // still waits for it.
                    if (currentCar.isChanging_direction() && !currentCar.isCrashed() 
                    		&& currentSignal.isWaiting_car()) {
                    	
                        //Step 2 check if car reaches a change direction point of the signal
 	    				
                    	for(CCSprite spriteA : currentSignal.get_sprites_change_direction()) {
	    					
	    					// A car already in _objects_to_change_direction is not turned again.
	    					if (CGRect.containsPoint(current_car_rect, spriteA.getPosition()) && !_objects_to_change_direction.contains(currentObject)) {
	    						// If the car already faces the signal's direction, it only leaves
	    						// the turning state, and the signal keeps waiting.
	    						if (currentCar.getCurrentRotation() != currentSignal.getCurrent_rotation()) {
	    							currentCar.setCurrentRotation(currentSignal.getCurrent_rotation(),true);
	    							
	    							_objects_to_change_direction.add(currentObject);
	    							currentSignal.setWaiting_car(false);
	    							startChangeDirectionAnimation(currentCar);
	    						} else {
	    							currentCar.setChanging_direction(false);
	    						}	                				
	            			}
    					}
                    }
                    
        		}
        	}
        }        	  
              	
     	// Applied after both loops. A car queued more than once is deleted once per entry, and its
     	// lights are removed with it.
     	for(ObjectGame item_game : _objects_to_delete) {
     		if (item_game instanceof Car) {
     			deleteCar((Car)item_game);     		
     			this.removeChild(getLightsOfCar((Car)item_game), true);
     		} else if (item_game instanceof Signal) {
     			deleteSignal((Signal)item_game);
     		}
     	}
     	
     	// Checked after removals, so finished-state logic sees this pass's crashes.
     	this.evaluateGameFinished();
     	
    	// Timing is logged only in development builds; the value is elapsed milliseconds.
    	if (PreferencesConfiguration.ApplicationInDevelopment) {
    	
	   		double endTime = new Date().getTime();					
			double time = endTime - startTime;       		
			Logger.e("GameScene", "Execution time: [evaluateCarChrashes] (ms): " + time);
    	}
    }  

    
    

    /**
     * Evaluates custom cheat for LOS_ANGELES_10: when cars 10 and 12 collide
     * with the same rotation, the kyttt car jumps instead of crashing
     * @return True if the cheat was applied
     */
    private boolean isCheatCrash(Car car1, Car car2) {
    	
    	boolean allow_movement = false;
    	
    	//Jump kyttt car over the other one
    	if (map.getMapLevel().equals(MapLevels.LOS_ANGELES_10) && 
    																
    		(car1.getCarNumberInMap() == 10 && car2.getCarNumberInMap() == 12 
    																		|| car2.getCarNumberInMap() == 10 && car1.getCarNumberInMap() == 12) 
    			
    		 && car1.getSprite().getRotation() == car2.getSprite().getRotation()) {
    			
    			// If neither car is the kyttt, car2's sprite is the one animated as jumping.
    			if (car1.getCarType().equals(CarTypes.KYTTT)) {
    				kytttJumpAnimation(car1.getSprite(), car2, false);  
    			} else {
    				kytttJumpAnimation(car2.getSprite(), car1, false);  
    			}    			
    			
    			// True means the caller skips all crash handling for this pair.
    			allow_movement = true;
    		}
    	
    	return allow_movement;
    }
    
    private boolean isCheatKyttt(Car kyttt_car, Car other_car) {
    	// Argument order matters: the first car must be number 8 and the second number 5.
    	return map.getMapLevel().equals(MapLevels.MIAMI_6) && kyttt_car.getCarNumberInMap() == 8 && other_car.getCarNumberInMap() == 5 && !other_car.isCrashed();
    }
    
    
    /**
     * Evaluate cases where an object can pass through a wall due to custom level mechanics
     * @param currentWall
     * @return True: cheat is active and car can cross the wall if its condition is satisfied. 
     * False otherwise
     */
    private boolean isCheatWall(Car currentCar, Wall currentWall) {    	
    	// Car 9 in WASHINGTON_8 passes every wall, whatever its type.
    	return map.getMapLevel().equals(MapLevels.WASHINGTON_8) && currentCar.getCarNumberInMap() == 9;
    }
}
