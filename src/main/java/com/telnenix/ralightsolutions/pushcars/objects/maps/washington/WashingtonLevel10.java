/*
 * Builds Washington level 10. The constructor creates ten cars of five types and one thin hard
 * wall, places them, sets each car's starting heading, target heading and target time, gives two
 * cars a start delay and hands each car one of six allowed-heading lists. The wall and the cars go
 * into a new objects list that is passed to setObjects at the end. The getters report public
 * number 10, a title derived from it and a finish count of 10. getNextMapLevel does not return a
 * constant: it picks the following level from a stored preference each time it is called.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.washington;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.WashingtonCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.objects.walls.factory.WallFactory;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class WashingtonLevel10 extends Map{

	/**
	 * The inherited location, width, height, rotation and name are set after the super call; width
	 * and height are equal here, 640 each.
	 */
	public WashingtonLevel10() {
		super(MapLevels.WASHINGTON_10, AllCities.WASHINGTON);
		location = CGPoint.ccp(1745, 85);
		width = 640;
		height = 640;
		rotation = 0;
		name = "WASHINGTON";
		
		// The second factory argument counts from 1 to 10 in creation order.
		Car level10_car0 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 1);
		Car level10_car1 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 2);
		Car level10_car2 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 3);
		Car level10_car3 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 4);
		Car level10_car4 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 5);
		Car level10_car5 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 6);
		Car level10_car6 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 7);
		Car level10_car7 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 8);
		Car level10_car8 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 9);
		Car level10_car9 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 10);
		
		Wall level10_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		
		// The only wall is a thin 100 by 10 hard wall.
		level10_Wall1.setSize(CGSize.make(100, 10));

		level10_car0.setPosition(CGPoint.ccp(2218, 705));
		level10_car1.setPosition(CGPoint.ccp(2037, 645));
		level10_car2.setPosition(CGPoint.ccp(1753, 585));
		level10_car3.setPosition(CGPoint.ccp(2037, 417));
		level10_car4.setPosition(CGPoint.ccp(2218, 417));
		level10_car5.setPosition(CGPoint.ccp(2348, 417));
		level10_car6.setPosition(CGPoint.ccp(2466, 417));
		level10_car7.setPosition(CGPoint.ccp(2037, 276));
		level10_car8.setPosition(CGPoint.ccp(2218, 276));
		level10_car9.setPosition(CGPoint.ccp(1753, 103));
	
		level10_Wall1.setPosition(CGPoint.ccp(2020, 222));
		
		// initial rotations
		level10_car0.setInitialDirection(0);
		// car6 starts at 180 and car9 at 90; every other car starts at 0.
		level10_car1.setInitialDirection(0);
		level10_car2.setInitialDirection(0);
		level10_car3.setInitialDirection(0);
		level10_car4.setInitialDirection(0);
		level10_car5.setInitialDirection(0);
		level10_car6.setInitialDirection(180);
		level10_car7.setInitialDirection(0);
		level10_car8.setInitialDirection(0);
		level10_car9.setInitialDirection(90);

		// Each target heading lies in the list that car receives below, for example car0's 180 in
		// available_directions_90_180_270 and car9's 0 in available_directions_0_90.
		level10_car0.setPerfect_finish_direction(180);
		level10_car1.setPerfect_finish_direction(180);
		level10_car2.setPerfect_finish_direction(180);
		level10_car3.setPerfect_finish_direction(0);
		level10_car4.setPerfect_finish_direction(0);
		level10_car5.setPerfect_finish_direction(0);
		level10_car6.setPerfect_finish_direction(270);
		level10_car7.setPerfect_finish_direction(90);
		level10_car8.setPerfect_finish_direction(90);
		level10_car9.setPerfect_finish_direction(0);
		
		level10_car0.setPerfectFinishTime(2);
		level10_car1.setPerfectFinishTime(1);
		level10_car2.setPerfectFinishTime(1);
		level10_car3.setPerfectFinishTime(1);
		level10_car4.setPerfectFinishTime(1);
		level10_car5.setPerfectFinishTime(3);
		level10_car6.setPerfectFinishTime(2);
		level10_car7.setPerfectFinishTime(4);
		level10_car8.setPerfectFinishTime(3);
		level10_car9.setPerfectFinishTime(1);
		
		// Only car0 and car6 get a start delay, 0.2 and 0.3 as floats; the other eight keep
		// whatever value their Car object already holds.
		level10_car0.setStartRunningDelay(0.2f);
		level10_car6.setStartRunningDelay(0.3f);
		
		//available directions
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		// The full four-way list is a single ArrayList object shared by five cars: car3, car4,
		// car5, car6 and car8.
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		
		ArrayList<Integer> available_directions_angle = new ArrayList<Integer>();
		// Besides 0 and 180 this list holds 68 and 248, which differ by exactly 180; only car2
		// receives it.
		available_directions_angle.add(0);
		available_directions_angle.add(68);
		available_directions_angle.add(180);
		available_directions_angle.add(248);
		
		ArrayList<Integer> available_directions_90_180_270 = new ArrayList<Integer>();
		available_directions_90_180_270.add(90);
		available_directions_90_180_270.add(180);
		available_directions_90_180_270.add(270);
		
		ArrayList<Integer> available_directions_0_90_270 = new ArrayList<Integer>();
		available_directions_0_90_270.add(0);
		available_directions_0_90_270.add(90);
		available_directions_0_90_270.add(270);
		
		ArrayList<Integer> available_directions_vertical = new ArrayList<Integer>();
		available_directions_vertical.add(0);
		available_directions_vertical.add(180);
		
		ArrayList<Integer> available_directions_0_90 = new ArrayList<Integer>();
		available_directions_0_90.add(0);
		available_directions_0_90.add(90);
		
		// Every list other than the four-way one goes to exactly one car, so changing any of them
		// touches only that car.
		level10_car0.setAvailableRotations(available_directions_90_180_270);
		level10_car1.setAvailableRotations(available_directions_vertical);
		level10_car2.setAvailableRotations(available_directions_angle);
		level10_car3.setAvailableRotations(available_directions);
		level10_car4.setAvailableRotations(available_directions);
		level10_car5.setAvailableRotations(available_directions);
		level10_car6.setAvailableRotations(available_directions);
		level10_car7.setAvailableRotations(available_directions_0_90_270);
		level10_car8.setAvailableRotations(available_directions);
		level10_car9.setAvailableRotations(available_directions_0_90);
		
		objects = new ArrayList<>();
		
		// Here the wall is added before the cars, unlike levels 1 and 2, which append their walls
		// last; car0 through car9 follow, eleven entries in all.
		objects.add(level10_Wall1);
		objects.add(level10_car0);
		objects.add(level10_car1);
		objects.add(level10_car2);
		objects.add(level10_car3);
		objects.add(level10_car4);
		objects.add(level10_car5);
		objects.add(level10_car6);
		objects.add(level10_car7);
		objects.add(level10_car8);
		objects.add(level10_car9);
		
		setObjects(objects);
	}
	
	@Override
	public String getLevelTitle() {
		// Gives "WASHINGTON 10/" followed by WashingtonCity's display count for 10.
		return name + " " +getPublicMapLevelNumber() + "/" + WashingtonCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}
	
	@Override
	public int getPublicMapLevelNumber() {
		return 10;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// Matches the ten cars, with the wall not counted; it is a literal and does not follow
		// changes to the car list.
		return 10;
	}

	@Override
	public MapLevels getNextMapLevel() {
		
		// Reads the boolean stored under the key that PreferencesConfiguration derives for
		// MIAMI_6, and falls back to false when nothing is stored.
		boolean miamiOpened = PreferencesConfiguration
				.getInstance()
				.readBool(
						PreferencesConfiguration
								.getMapSucceedForLevelId(MapLevels.MIAMI_6),
						false);
		
		// A stored true leads to MIAMI_1 and a false or missing value leads to MIAMI_6 itself, so
		// the result can differ between calls as the stored flag changes.
		if(miamiOpened){
			return MapLevels.MIAMI_1;
		}else{
			return MapLevels.MIAMI_6;
		}
	}

}
