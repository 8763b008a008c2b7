package com.telnenix.ralightsolutions.pushcars.screens;

import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.widget.Toast;

import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.game.MapHistory;
import com.telnenix.ralightsolutions.pushcars.objects.ObjectGame;
import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.notifications.RedNotification;
import com.telnenix.ralightsolutions.pushcars.objects.signals.Signal;
import com.telnenix.ralightsolutions.pushcars.particlesystem.CarTouchParticleSystem;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;
import com.telnenix.ralightsolutions.pushcars.utils.pools.CGRectPool;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class GameScene extends CCColorLayer implements GameRuntimeEventsDelegate {
	
	private Map map;
	
	private CCNode mapBackgroundNode;
	
	private CCSprite scoreboard_right;
	private CCLabel text_scoreboard_left; 
	private CCLabel text_scoreboard_right;
	private CCTexture2D texture_scoreboard_green = null;
	private CCTexture2D texture_scoreboard_red = null;
	private CCTexture2D texture_scoreboard_black = null;
	
	private CountDownTimer counter = null; 
	
    private Vector<CCSprite> _light_objects = new Vector<CCSprite>();
    private boolean finish_game = false;
    private boolean you_win = true;
    
    private boolean carsRunning = false;
    private boolean restartingGame = false;
    
    private int finish_count = 0;
    
    private CGPoint touchManagementStartLocation = CGPoint.zero();
    private Boolean touchManagementIsDragValid = false;
    private Car touchManagementCar = null;
    private Signal touchManagementSignal = null;
    
    private boolean isInitCountTouches = true;
    
    private Boolean menu_shown = false;
    private boolean black_sprites = false;
    
    private RedNotification redNotificationSprite = null;
    
	private MapHistory mapHistory;
    
    private CGSize winSize;
	
	//Touchs
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		//Ensure only one touch is handled
		int numberOfTouches = event.getPointerCount();
		if (numberOfTouches != 1) {
			return false;
		}
		
		// Android reports y from the top edge and cocos2d from the bottom, so y is flipped; with a
		// height of 480, a touch at y 100 becomes 380.
		CGPoint touch_location = CGPoint.ccp(event.getX(), winSize.height - event.getY());
		
		// The first car or signal whose sprite box contains the touch wins, in map.getObjects()
		// order, and becomes the drag candidate.
		for (ObjectGame currentObject: map.getObjects()) {
			if (currentObject instanceof Car) {
			    CGPoint auxObjectPoint = currentObject.getSprite().getPosition();
			    CGRect current_touch_car_rect = CGRectPool.get(
			    		auxObjectPoint.x - (currentObject.getSprite().getContentSize().width / 2), 
			    		auxObjectPoint.y - (currentObject.getSprite().getContentSize().height / 2),
			    		currentObject.getSprite().getContentSize().getWidth(), 
			    		currentObject.getSprite().getContentSize().getHeight());
			
			    if (current_touch_car_rect.contains(touch_location.x, touch_location.y)) {
			    	touchManagementStartLocation = touch_location;
			    	// A new press always starts as a tap and becomes a drag only after moving far
			    	// enough in ccTouchesMoved.
			    	touchManagementIsDragValid = false;
			    	touchManagementCar = (Car) currentObject;
			    	return true;
			    }
			} else if (currentObject instanceof Signal) {
				CGPoint auxObjectPoint = currentObject.getSprite().getPosition();
			    CGRect current_touch_signal_rect = CGRectPool.get(
			    		auxObjectPoint.x - (currentObject.getSprite().getContentSize().width / 2), 
			    		auxObjectPoint.y - (currentObject.getSprite().getContentSize().height / 2),
			    		currentObject.getSprite().getContentSize().getWidth(), 
			    		currentObject.getSprite().getContentSize().getHeight());
			    
			    if (current_touch_signal_rect.contains(touch_location.x, touch_location.y)) {
			    	touchManagementStartLocation = touch_location;
			    	touchManagementIsDragValid = false;
			    	touchManagementSignal = (Signal) currentObject;
			    	return true;
			    }
			}
		}
		
		return true;
	}
	
	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		//Ensure only one touch is handled
		int numberOfTouches = event.getPointerCount();
		if (numberOfTouches != 1) {
			return false;
		}
		
		CGPoint touch_location = CGPoint.ccp(event.getX(), winSize.height - event.getY());
		
		if (touchManagementStartLocation != CGPoint.zero()) {
			double tx = touch_location.x - touchManagementStartLocation.x;
			double ty = touch_location.y - touchManagementStartLocation.y;
			// The drag becomes valid once the finger is at least 80 units from the press point; a
			// move of 60 by 60 gives about 84.9 and qualifies.
			if (Math.sqrt(tx*tx + ty*ty) >= 80) {
				touchManagementIsDragValid = true;
			}
		}
		
		return true;
	}
	
	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		if (menu_shown) {
			Logger.i("GameScene", "Ignoring touch as game menu is shown");
    		return false;
    	}
		
		// Touches stay off while this event is handled; they are re-enabled below or by
		// finalMoveDirection when a rotation animation ends.
		setIsTouchEnabled(false);
		
		int numberOfTouches = event.getPointerCount();
		
		// After an end with three or more pointers this flag is cleared, so the next end event
		// only resets it and is ignored.
		if (isInitCountTouches) {
		
			switch (numberOfTouches) {
    			// Two fingers start the cars, or restart a running game unless a restart is
    			// already in progress.
    			case 2:
    				if (carsRunning) {
    				    if (!restartingGame) {
    				    	restartGame();
    				    }
    				}
    				else {
    					playGame();
    				}
    				break;
    			case 1:
    				if (carsRunning) {
    					//If playing, ignore single touches
        				break;
    				}
    				final CGPoint touch_location = CGPoint.ccp(event.getX(), winSize.height - event.getY());
    				
    				if (PreferencesConfiguration.ApplicationInDevelopment) {
    					// Toast must be shown on the UI thread, so the development-only readout is
    					// posted there.
    					final MotionEvent originalEvent = event;
    					
    					//Show the touch converted to map node space
    					GameApplication.getGameApplicationActivity().runOnUiThread(new Runnable() {
    						public void run() {   
    							CGPoint convertedLocation = mapBackgroundNode.convertTouchToNodeSpace(originalEvent);
    							
    							Toast.makeText(GameApplication.getGameApplicationContext(), "Touch: [" + convertedLocation.x + ", " + convertedLocation.y + "]", Toast.LENGTH_LONG).show();
    							
    							Logger.d("GameScene", "Touch: [" + touch_location.x + ", " + touch_location.y + "]");
    							Logger.d("GameScene", "Converted: [" + convertedLocation.x + ", " + convertedLocation.y + "]");
    						}
    					});
    				}
    				
    				if (touchManagementIsDragValid) {
    					Logger.i("GameScene", "Handling rotation by drag");
    					
    					//Rotate using the drag action
    					double tx = touch_location.x - touchManagementStartLocation.x;
    					double ty = touch_location.y - touchManagementStartLocation.y;
    					float next_angle = 0;
    					Logger.d("GameScene", "tx: " + tx);
    					Logger.d("GameScene", "ty: " + ty);
    					Logger.d("GameScene", "Math.sqrt(tx*tx + ty*ty): " + Math.sqrt(tx*tx + ty*ty));
    					Logger.d("GameScene", "ty / (Math.sqrt(tx*tx + ty*ty)): " + (ty / (Math.sqrt(tx*tx + ty*ty))));
    					Logger.d("GameScene", "Math.acos(ty / (Math.sqrt(tx*tx + ty*ty))): " + Math.acos(ty / (Math.sqrt(tx*tx + ty*ty))));
    					Logger.d("GameScene", "Math.toDegrees(Math.acos(ty / (Math.sqrt(tx*tx + ty*ty)))): " + (Math.toDegrees(Math.acos(ty / (Math.sqrt(tx*tx + ty*ty))))));
    					// acos of ty over the length gives 0 to 180 degrees measured from straight
    					// up; a leftward drag is mirrored so the result covers 0 to 360 clockwise.
    					// Right (100, 0) gives 90, left (-100, 0) gives 270, down (0, -100) gives
    					// 180.
    					double compute_angle_drag = Math.toDegrees(Math.acos(ty / (Math.sqrt(tx*tx + ty*ty))));
    					if (tx < 0) {
							compute_angle_drag = 360 - compute_angle_drag;
						}
    					Logger.i("GameScene", "Find the correct rotation for " + compute_angle_drag + " degrees");
    					
    					if (touchManagementCar != null) {
    						next_angle = touchManagementCar.getNextDirection(compute_angle_drag);
    						Logger.i("GameScene", "Rotate car to " + next_angle);
    						
    						mapHistory.incrementNumberOfTaps();
    						mapHistory.incrementNumberOfObjectTaps(touchManagementCar.getGuid());
    						touchManagementCar.playSoundTouch();
    					
    						this.addChild(CarTouchParticleSystem.node(touchManagementStartLocation.x, touchManagementStartLocation.y, touchManagementCar.getCarType()), 20);
					   
    						CCSequence rotateMove = animationChangeDirection(next_angle);
    						touchManagementCar.getSprite().runAction(rotateMove);
    						// The car gets its new rotation at once, before the wobble animation
    						// finishes.
    						touchManagementCar.setCurrentRotation(next_angle, false);
				    
    						if (map.getIsNight()) {
    							CCSprite carLights = getLightsOfCar(touchManagementCar);
    							// Night maps depend on a light sprite tagged with this car's
    							// number, placed 25 units ahead along the new angle;
    							// getLightsOfCar returns null when none matches.
    							carLights.setPosition(placeObjectFromCar(touchManagementCar.getSprite().getPosition().x, touchManagementCar.getSprite().getPosition().y, (int)next_angle, 25));
    							carLights.runAction(animationChangeDirection(next_angle));
    						}
    					
    						// Drag state is cleared so the next gesture starts fresh.
    						touchManagementCar = null;
    						touchManagementIsDragValid = false;
    						touchManagementStartLocation = CGPoint.zero();
    						
    						postCarTouchHandler();
    					}
    					else if (touchManagementSignal != null) {
    						// Signals keep an int rotation, so the chosen angle is truncated.
    						next_angle = (int)touchManagementSignal.getNextDirection(compute_angle_drag);
    						Logger.i("GameScene", "Rotate signal to " + (int)next_angle);
    						touchManagementSignal.playSoundTouch();
					    
    						CCSequence rotateMove = animationChangeDirection(next_angle);
    						touchManagementSignal.getSprite().runAction(rotateMove);
    						touchManagementSignal.setCurrent_rotation((int)next_angle);

    						touchManagementSignal = null;
    						touchManagementIsDragValid = false;
    						touchManagementStartLocation = CGPoint.zero();
    					}
    					
    				} 
    				else {
    					Logger.i("GameScene", "Handling rotation by touch at: " + touch_location.x + ", " + touch_location.y);
	    				// Every object under the tap is counted as a tap and handled, not only the
	    				// first, so overlapping objects all react.
	    				for (ObjectGame currentObject: map.getObjects()) {
	    					CGPoint auxObjectPoint = currentObject.getSprite().getPosition();
	    					Logger.i("GameScene", "Object position (" + currentObject.getGuid() + "): " + auxObjectPoint.x + ", " + auxObjectPoint.y);
	    					CGRect current_touch_car_rect = CGRectPool.get(
	    								auxObjectPoint.x - (currentObject.getSprite().getContentSize().width / 2), 
    								    auxObjectPoint.y - (currentObject.getSprite().getContentSize().height / 2),
    								currentObject.getSprite().getContentSize().getWidth(), 
    								currentObject.getSprite().getContentSize().getHeight());
			    
									    
	    					if (current_touch_car_rect.contains(touch_location.x, touch_location.y)) {
						    	float next_angle = 0;
						    
						    	mapHistory.incrementNumberOfTaps();
						    	mapHistory.incrementNumberOfObjectTaps(currentObject.getGuid());
						    
							    //There is a signal in that position
							    if (currentObject instanceof Signal) {
							    	Signal currentObjectSignal = (Signal)currentObject;
							    	currentObjectSignal.playSoundTouch();
							    
							    	next_angle = currentObjectSignal.getNextDirection();
							    	
							    	CCSequence rotateMove = animationChangeDirection(next_angle);
							    	currentObject.getSprite().runAction(rotateMove);
							    	currentObjectSignal.setCurrent_rotation((int)next_angle);
							    	
							    	touchManagementSignal = null;
				    				touchManagementIsDragValid = false;
				    				touchManagementStartLocation = CGPoint.zero();
							    }
							    //There is a car in that position
							    else if (currentObject instanceof Car) {
							    	Car currentObjectCar = (Car)currentObject; 
	
							    	currentObjectCar.playSoundTouch();
								
								    // Particle effects are added at z order 20.
								    this.addChild(CarTouchParticleSystem.node(touch_location.x, touch_location.y, currentObjectCar.getCarType()), 20);
								   
								    //Establish next rotation
								    next_angle = currentObjectCar.getNextDirection();
								
								    //Rotate car creating a sequence of movements and calling finalMoveDirection once is finished
								    CCSequence rotateMove = animationChangeDirection(next_angle);

								    currentObject.getSprite().runAction(rotateMove);
								    //Notify the car of its next rotation
								    currentObjectCar.setCurrentRotation(next_angle, false);
								    
								    if (map.getIsNight()) {
										CCSprite carLights = getLightsOfCar(currentObjectCar);
										carLights.setPosition(placeObjectFromCar(currentObjectCar.getSprite().getPosition().x, currentObjectCar.getSprite().getPosition().y, (int)next_angle, 25));
										carLights.runAction(animationChangeDirection(next_angle));
								    }
								    
								    touchManagementCar = null;
				    				touchManagementIsDragValid = false;
				    				touchManagementStartLocation = CGPoint.zero();
								    
								    postCarTouchHandler();
							    }
						    }
					    }
    				}
    				break;
    			default:
    				isInitCountTouches = false;
    				break;
    			}
			    
			   setIsTouchEnabled(true);
			} else {
    			isInitCountTouches = true;
    			setIsTouchEnabled(true);
    			return false;
    		}
		
		return true;
	}
    
    private void postCarTouchHandler() {
    	// The tap count also includes signal taps, yet this check runs only after car touches. The
    	// notification appears only when a car touch lands exactly on the third tap of NEW_YORK_1.
    	if (map.getMapLevel() == MapLevels.NEW_YORK_1 && mapHistory.getNumberOfTaps() == 3) {
    		//Load red notification element
    		Logger.i("GameScene", "Loading red notification element");
    		redNotificationSprite = new RedNotification();
    		redNotificationSprite.initializeSprites(black_sprites);
    		this.addChild(redNotificationSprite.getSprite(), redNotificationSprite.getZ_order());
    		redNotificationSprite.runAction();
		}
    }
	
	/**
	 * Wobble of 0.4 seconds in total: overshoot by 20 degrees, swing 20 past the other way, then
	 * settle. For 90 this goes 110, then 70, then 90, and finally calls finalMoveDirection.
	 */
	private CCSequence animationChangeDirection(float angle) {
        return CCSequence.actions(
                CCRotateTo.action(0.2F, angle + 20),
                CCRotateTo.action(0.1F, angle - 20),
                CCRotateTo.action(0.1F, angle),
                CCCallFuncN.action(this, "finalMoveDirection"));
	}

	/**
	 * Invoked by name through CCCallFuncN, so the name, public access and Object parameter must
	 * stay as they are.
	 */
	public void finalMoveDirection(Object sender)
	{
		setIsTouchEnabled(true);
	}
	
    /**
     * Runs when a sprite finishes its exit movement; the sender's tag identifies the map object.
     */
    public void finalMovement(Object sender) {
    	finish_count += 1;
    	
    	int tag = ((CCSprite)sender).getTag();
    	
    	ObjectGame currentObject = map.getObjectWithSpriteTag(tag);
    	
    	mapHistory.endObjectMovement(currentObject.getGuid());
    	
    	if (currentObject instanceof Car) {
    		Car currentCar = (Car)currentObject;
    		currentCar.playSoundCarOut();
    		currentCar.setCan_crash(false);
    
    		// An economic car leaving the map counts as correct; any other car leaving loses the
    		// game for good.
    		if (currentCar.isEconomic()) {
    			mapHistory.setObjectFinishedOk(currentCar.getGuid(), true);
    			currentCar.setFinish_correct(true);
    			// you_win is passed rather than true, so after any failure a later correct exit
    			// still shows FAIL and adds no points.
    			changeScoreBoard(you_win, currentCar);
        	} 
    		else {
    			mapHistory.setObjectFinishedOk(currentCar.getGuid(), false);
        		currentCar.setFinish_correct(false);
        		you_win = false;
        		changeScoreBoard(you_win, currentCar);
        	}
    		currentCar.setFinish_movement(true);
    	}
    }
    
    
    
    /**
     * finish_count rises only on the first crash of a car. Scoring is the reverse of an exit:
     * crashing a non-economic car is correct and crashing an economic one is a failure.
     */
    private void logicCrashGame(Car carObject) {
    	if (!carObject.isCrashed()) {
    		finish_count += 1;
        	carObject.setCrashed(true);
    	}
    	
    	if (!carObject.isEconomic()) {
    		mapHistory.setObjectFinishedOk(carObject.getGuid(), true);
    		carObject.setFinish_correct(true);
    		changeScoreBoard(you_win, carObject);
    	}
    	else {
    		mapHistory.setObjectFinishedOk(carObject.getGuid(), false);
    		carObject.setFinish_correct(false);
    		you_win = false;
    		changeScoreBoard(false, carObject);
    	}
    } 
    
    /**
     * Green adds the object's points and reverts to black on a Timer thread one second later
     * unless the game has finished. Red stops the countdown and ends the game text.
     */
    private void changeScoreBoard(boolean isCorrect, ObjectGame object) {
    	if (isCorrect) {
    		scoreboard_right.setTexture(texture_scoreboard_green);
    		
    		mapHistory.incrementPunctuation(object.getObjectPointsForMap(mapHistory));
    		
    		text_scoreboard_right.setString("$" + mapHistory.getPunctuation());
    		    		
    		Timer timer = new Timer();
    		timer.schedule(new TimerTask() {
    			@Override
    			public void run() {
    				if (!finish_game) {
    					scoreboard_right.setTexture(texture_scoreboard_black);
    				}        				
    			}
    		}, 1000);
    	} else {
    		scoreboard_right.setTexture(texture_scoreboard_red);
    		text_scoreboard_right.setString("FAIL!");
    		if (counter != null) {
    			counter.cancel();
    		}
    		text_scoreboard_left.setString("THE END");
    	}
    }
    
    private CCSprite getLightsOfCar(Car car) {
    	for (CCSprite lights : _light_objects) {
    		// Light sprites are matched to cars by tag equal to the car's number in the map.
    		if (lights.getTag() == car.getCarNumberInMap()) {
    			return lights;
    		}
    	}
    	return null;
    }
	
}
