/*
 * Holds the state and behavior shared by all cars: flags for movement, crashes and pushing, the
 * list of allowed rotations, speed, target and inertia positions, and a perfect-finish time used
 * for scoring. Rotation changes go through setCurrentRotation, which also tells Map about them
 * when made outside play. The two getNextDirection methods either step to the next allowed
 * rotation or snap a free angle to the nearest allowed one. getObjectPointsForMap grades the
 * movement time a MapHistory recorded against the perfect time, and the sound and exhaust helpers
 * add effects for the car's events.
 */
package com.telnenix.ralightsolutions.pushcars.objects.cars;

import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.game.MapHistory;
import com.telnenix.ralightsolutions.pushcars.objects.ObjectGame;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.particlesystem.NotEconomicExhaustPipeParticleSystem;
import com.telnenix.ralightsolutions.pushcars.resources.SoundConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public abstract class Car extends ObjectGame{
	

	public final static int CORNER_FRONT_LEFT = 7;
	public final static int CORNER_BACK_LEFT = 9;
	public final static int CORNER_BACK_RIGHT = 8;
	public final static int CORNER_FRONT_RIGHT = 6;
	public final static int LEFT_FRONT = 3;
	public final static int LEFT_CENTER= 4;
	public final static int LEFT_BACK= 5;
	public final static int RIGHT_BACK = 2;
	public final static int RIGHT_CENTER= 1;
	public final static int RIGHT_FRONT = 0;
	public final static int InertiaOffset = 3;	
	public final static int InertiaOffsetAngle = 2;


	/**
	 * Top score, given when the car finishes within 10% over its perfect time; the lower tiers
	 * 171, 152, 95 and 76 are 90%, 80%, 50% and 40% of it.
	 */
	private final static int CarMaximumPoints = 190;
	
	CarTypes type;
	/**
	 * Allowed rotation angles in degrees. The plain getNextDirection walks them in list order,
	 * while the angle version works on a sorted copy. The list must be set before either method is
	 * called.
	 */
	ArrayList<Integer> available_positions;
	/**
	 * Set by each subclass, and decides which exit sound playSoundCarOut uses.
	 */
	boolean economic;	
	int speed;
	int initial_direction;
	float current_rotation;
	ArrayList<Integer> colision_cars;
	float startRunningDelay = 0;
	float perfectFinishTime;
	boolean crashed;
	boolean finish_correct;
	boolean finish_movement;
	boolean changing_direction;
	boolean is_pushing_car;
	boolean is_running_crash_animation;
	boolean can_crash;
	boolean crash_wall;
	boolean is_kyttt_jumping_wall;


	String correct_direction;
	CGPoint final_position;
	CGPoint inertia_position;
	float time_to_arrive;
	int carNumberInMap;
	int number_car_crashed;
	
	
	/**
	 * Every car starts uncrashed, unfinished, not pushing and not jumping, able to crash, with an
	 * empty collision list and a crash count of zero; subclasses then set speed, economy and
	 * z-order.
	 */
	protected Car(CarTypes type, int car_number_in_map){
		super();
		this.type = type;
		crashed = false;
		finish_correct = false;
		finish_movement = false;
		changing_direction = false;
		is_pushing_car = false;
		is_running_crash_animation = false;
		can_crash = true;
		crash_wall = false;
		is_kyttt_jumping_wall = false;
		colision_cars = new ArrayList<Integer>();
		carNumberInMap = car_number_in_map;
		number_car_crashed = 0;

	}
	
	public float getStartRunningDelay() {
		return startRunningDelay;
	}

	public void setStartRunningDelay(float startRunningDelay) {
		this.startRunningDelay = startRunningDelay;
	}

	public ArrayList<Integer> getColision_cars() {
		return colision_cars;
	}

	public void setColision_cars(ArrayList<Integer> colision_cars) {
		this.colision_cars = colision_cars;
	}


	public boolean isIs_running_crash_animation() {
		return is_running_crash_animation;
	}

	public void setIs_running_crash_animation(boolean is_running_crash_animation) {
		this.is_running_crash_animation = is_running_crash_animation;
	}
	
	public boolean canCrash() {
		return can_crash;
	}

	public void setCan_crash(boolean can_crash) {
		this.can_crash = can_crash;
	}
	
	public boolean isIs_kyttt_jumping_wall() {
		return is_kyttt_jumping_wall;
	}

	public void setIs_kyttt_jumping_wall(boolean is_kyttt_jumping_wall) {
		this.is_kyttt_jumping_wall = is_kyttt_jumping_wall;
	}

	public boolean isCrash_wall() {
		return crash_wall;
	}

	public void setCrash_wall(boolean crash_wall) {
		this.crash_wall = crash_wall;
	}

	public int getCarNumberInMap(){
		return carNumberInMap;
	}
	
	public void setPerfectFinishTime(float perfectFinishTime){
		this.perfectFinishTime = perfectFinishTime;
	}
	public float getPerfectFinishTime(){
		return this.perfectFinishTime;
	}
	
	public int getNumber_car_crashed() {
		return number_car_crashed;
	}
	
	public void setNumber_car_crashed(int number_car_crashed) {
		this.number_car_crashed = number_car_crashed;
	}
	
	public boolean isIs_pushing_car() {
		return is_pushing_car;
	}

	public void setIs_pushing_car(boolean is_pushing_car) {
		this.is_pushing_car = is_pushing_car;
	}



	public float getCurrentRotation() {
		return current_rotation;
	}
	/**
	 * Stores the angle. When ingame is false it also passes the angle, truncated to an int, to
	 * Map.setCarNewDirection; in-game calls only update the field.
	 */
	public void setCurrentRotation(float current_rotation, boolean ingame) {
		this.current_rotation = current_rotation;
		if (ingame == false){
			Map.setCarNewDirection(this, (int)this.getCurrentRotation()); 	
		}

	}

	public boolean isFinish_movement() {
		return finish_movement;
	}

	public void setFinish_movement(boolean finish_movement) {
		this.finish_movement = finish_movement;
	}

	public boolean isChanging_direction() {
		return changing_direction;
	}

	public void setChanging_direction(boolean changing_direction) {
		this.changing_direction = changing_direction;
	}

	public boolean isFinish_correct() {
		return finish_correct;
	}

	public void setFinish_correct(boolean finishCorrect) {
		this.finish_correct = finishCorrect;
	}

	public boolean isEconomic() {
		return economic;
	}
	
	public void setEconomic(boolean economic){
		this.economic = economic;
	}
	
	public boolean isCrashed() {
		return crashed;
	}
	
	public void setCrashed(boolean crashed) {
		this.crashed = crashed;
	}
	public ArrayList<Integer> getAvailableRotations() {
		return available_positions;
	}
	public void setAvailableRotations(ArrayList<Integer> available_positions) {
		this.available_positions = available_positions;
	}
	public int getSpeed() {
		return speed;
	}
	
	public void setSpeed(int speed) {
		this.speed = speed;
	}

	
	public CGPoint getFinalPosition() {
		return final_position;
	}
	
	public void setFinalPosition(CGPoint final_position) {
		this.final_position = final_position;
	}
	
	public CGPoint getInertiaPosition() {
		return inertia_position;
	}
	
	public void setInertiaPosition(CGPoint inertia_position) {
		this.inertia_position = inertia_position;
	}

	

	
	public float getTimeToArrive() {
		return time_to_arrive;
	}

	public void setTimeToArrive(float time_to_arrive) {
		this.time_to_arrive = time_to_arrive;
	}
	
	public CarTypes getCarType(){
		return type;
	}
	
	public int getInitialDirection() {
		return initial_direction;
	}

	public void setInitialDirection(int initial_position) {
		this.initial_direction = initial_position;
	}
	
	/**
	 * Finds the current rotation in the allowed list and returns the entry after it, wrapping from
	 * the last back to the first: with [0, 90, 180] and 180 current, the result is 0. If the
	 * current rotation is missing from the list, or the list is empty, the current rotation comes
	 * back unchanged. The loop never stops early, so when a value appears twice the last match
	 * decides.
	 */
	public float getNextDirection(){
		float actual_angle = getCurrentRotation();
		float next_angle = actual_angle;
		for (int z = 0; z <= getAvailableRotations().size() - 1; z++){
				if (getAvailableRotations().get(z) == actual_angle){
					if (z == getAvailableRotations().size() - 1){
						next_angle = getAvailableRotations().get(0);
					}else{
						next_angle = getAvailableRotations().get(z + 1);
					}
				}
		}
		return next_angle;
		

	}

	/**
	 * Snaps a free angle to an allowed rotation. With one rotation or none, the current rotation
	 * is kept. An angle below the smallest snaps to the smallest; between two neighbours it takes
	 * the nearer one, and the exact midpoint goes to the lower. With [0, 90, 180, 270], 100 gives
	 * 90 (midpoint 135) and 140 gives 180.
	 */
	public float getNextDirection(double angle_new){
		float parsed_angle;
		float actual_angle = getCurrentRotation();
		float next_angle = actual_angle;
		// Sorting a copy leaves the stored list order alone, which the cycling getNextDirection
		// relies on.
		ArrayList<Integer> available_rotations = new ArrayList<Integer>(getAvailableRotations());
		if (available_rotations.size() > 1){
			Collections.sort(available_rotations);
			if (angle_new < available_rotations.get(0)){
				next_angle = available_rotations.get(0);
			}else if (angle_new > available_rotations.get(available_rotations.size()-1)){
				// midpoint between the last rotation and the first one wrapped past 360
				parsed_angle = (((available_rotations.get(0) + 360) + available_rotations.get(available_rotations.size()-1)) / 2 );
				// With [0, 90, 180, 270] the wrapped midpoint is (360 + 270) / 2 = 315, so 320
				// snaps to 0 and 300 snaps to 270.
				if (angle_new > parsed_angle){
					next_angle = available_rotations.get(0);
				}else{
					next_angle = available_rotations.get(available_rotations.size()-1);
				}
			}else{
				for (int i = 0; i < available_rotations.size()-1; i++){
					if (angle_new >= available_rotations.get(i) && angle_new < available_rotations.get(i + 1)){
						// Both Integers unbox to int, so this is integer division: neighbours 0
						// and 45 give a midpoint of 22, not 22.5.
						float angulo_medio =  (available_rotations.get(i) + available_rotations.get(i + 1)) / 2;
						if (angle_new > angulo_medio){
							next_angle = available_rotations.get(i + 1);
						}else{
							next_angle = available_rotations.get(i);
						}
						break;
					}
				}
			}
		}else{
			next_angle = actual_angle;
		}

		return next_angle;
	}




	/**
	 * Grades the movement time MapHistory recorded for this car's GUID against perfectFinishTime.
	 * With a perfect time of 10, times under 11 score 190, under 12 score 171, under 13 score 152,
	 * under 15 score 95, and anything later scores 76. With a perfect time of 0, only the "<= 0"
	 * test lets a movement time of exactly 0 score 190.
	 */
	@Override
	public int getObjectPointsForMap(MapHistory mapCurrentHistory) {
		int car_points = 0;
		float car_movement_time = mapCurrentHistory.getObjectMovementTime(getGuid());
		if (((car_movement_time - perfectFinishTime) <= 0)||(car_movement_time < perfectFinishTime + perfectFinishTime * 0.1f)){
			car_points = CarMaximumPoints;
		}else if (car_movement_time < (perfectFinishTime + perfectFinishTime * 0.2f)){ 
			car_points = 171;
		}else if (car_movement_time < (perfectFinishTime + perfectFinishTime  * 0.3f)){
			car_points = 152;
		}else if (car_movement_time < (perfectFinishTime + perfectFinishTime  * 0.5f)){
			car_points = 95;
		}else{
			car_points = 76;
		}

		return car_points;
	}

	
	public void playSoundTouch(){
		SoundConfiguration.getInstance().playEffect(R.raw.giro);
	}
	
	public void playSoundCarOut(){
		if (economic){		
			SoundConfiguration.getInstance().playEffect(R.raw.coche_out);
		}else{
			SoundConfiguration.getInstance().playEffect(R.raw.coche_out_malo);	
		}

	}
	
	public void playSoundAppear(){
		SoundConfiguration.getInstance().playEffect(R.raw.burbuja3);
	}
	

	
	public void playSoundCrashWithWall(){
		SoundConfiguration.getInstance().playEffect(R.raw.golpe6);
	}
	
	public void playSoundCrashWithCar(){
		SoundConfiguration.getInstance().playEffect(R.raw.golpe5);
	}
	
	/**
	 * nextInt(8) returns 0 to 7, so each of the eight effects is equally likely and the default
	 * branch is never taken.
	 */
	public void playRandomSound(){
		Random random = new Random();
		int randomIndex = random.nextInt(8);
		switch (randomIndex)
		{
		case 0:
			SoundConfiguration.getInstance().playEffect(R.raw.cute_bad_1);
			break;
		case 1:
			SoundConfiguration.getInstance().playEffect(R.raw.cute_bad_2);
			break;
		case 2:
			SoundConfiguration.getInstance().playEffect(R.raw.cute_bad_3);
			break;
		case 3:
			SoundConfiguration.getInstance().playEffect(R.raw.cute_bad_4);
			break;
		case 4:
			SoundConfiguration.getInstance().playEffect(R.raw.cute_good_1);
			break;
		case 5:
			SoundConfiguration.getInstance().playEffect(R.raw.cute_good_2);
			break;
		case 6:
			SoundConfiguration.getInstance().playEffect(R.raw.cute_good_3);
			break;
		case 7:
			SoundConfiguration.getInstance().playEffect(R.raw.cute_good_4);
			break;
		default: 
			break;
		}
	}
	
	/**
	 * Builds an exhaust node for the car passed in, which need not be this one, and tags it with
	 * that car's number in the map. That car's sprite must already exist, because its content
	 * width places the emitters. FURIOSO gets a container holding two emitters, at x 20 and at
	 * width minus 12, both at y 10; every other type gets a single emitter at half the width plus
	 * 8, at y 32.
	 */
	public CCNode setExhaustPipe(Car actual_car){
		
		CCNode exhaust_pipe_current = CCNode.node();
		int margin_x = 8;
		int margin_y = 32;
		
        if (actual_car.getCarType().equals(CarTypes.FURIOSO)) {
        	exhaust_pipe_current = CCNode.node();
            CCNode particle_left = CCNode.node();
            CCNode particle_right = CCNode.node();
            margin_x = 20;
           	margin_y = 10;
        	particle_left = NotEconomicExhaustPipeParticleSystem.node(margin_x,margin_y,actual_car);
        	particle_right = NotEconomicExhaustPipeParticleSystem.node((int)(actual_car.getSprite().getContentSize().width - 12),margin_y,actual_car);
        	exhaust_pipe_current.addChild((CCNode)particle_left, 1);
        	exhaust_pipe_current.addChild((CCNode)particle_right, 1);
        } else {
        	exhaust_pipe_current = NotEconomicExhaustPipeParticleSystem.node((actual_car.getSprite().getContentSize().width / 2) + margin_x,margin_y,actual_car);
        }
        exhaust_pipe_current.setTag(actual_car.getCarNumberInMap());
        return exhaust_pipe_current;
    }
 
	
	
}
