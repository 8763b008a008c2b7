/*
 * Builds the first Washington level as a fixed layout. The constructor gets seven cars from
 * CarFactory and two walls from WallFactory, sizes the walls and places all nine objects, then
 * gives each car a starting heading, a target heading, a target time and a list of allowed
 * headings. All nine objects go into the inherited objects list, which is handed to setObjects
 * last, so every car setter call comes before that point. The overridden getters supply the public
 * number 1, a title built from it, a finish count of 7 and WASHINGTON_2 as the next level.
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

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class WashingtonLevel1 extends Map{

	/**
	 * The super call passes this level's MapLevels constant and its city; the inherited location,
	 * width, height, rotation and name fields are assigned only after it returns.
	 */
	public WashingtonLevel1() {
		super(MapLevels.WASHINGTON_1, AllCities.WASHINGTON);
		location = CGPoint.ccp(470, 90);
		width = 770;
		height = 680;
		rotation = 0;
		name = "WASHINGTON";
		
		
		// The second factory argument runs from 1 to 7 in creation order, one value per car.
		Car level1_car0 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 1);
		Car level1_car1 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 2);
		Car level1_car2 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 3);
		Car level1_car3 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 4);
		Car level1_car4 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 5);
		Car level1_car5 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 6);
		Car level1_car6 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 7);
		Wall level1_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level1_Wall2 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		// Only the two walls are sized here; no car gets a setSize call.
		level1_Wall1.setSize(CGSize.make(500, 600));
		level1_Wall2.setSize(CGSize.make(350, 50));
		level1_car0.setPosition(CGPoint.ccp(550, 695));
		level1_car1.setPosition(CGPoint.ccp(825, 695));
		level1_car2.setPosition(CGPoint.ccp(550, 600));
		level1_car3.setPosition(CGPoint.ccp(825, 477));
		level1_car4.setPosition(CGPoint.ccp(550, 420));
		level1_car5.setPosition(CGPoint.ccp(550, 290));
		level1_car6.setPosition(CGPoint.ccp(825, 290));
		level1_Wall1.setPosition(CGPoint.ccp(1125, 325));
		level1_Wall2.setPosition(CGPoint.ccp(1190, 700));
		
		level1_car0.setInitialDirection(180);
		level1_car1.setInitialDirection(0);
		level1_car2.setInitialDirection(0);
		level1_car3.setInitialDirection(0);
		level1_car4.setInitialDirection(0);
		level1_car5.setInitialDirection(0);
		level1_car6.setInitialDirection(0);
		
		// Each target heading appears in the allowed list that car receives further down, e.g.
		// car2's 117 is in available_directions_car_2 and car6's 270 in
		// available_directions_car_6, so the two settings have to be edited together.
		level1_car0.setPerfect_finish_direction(180);
		level1_car1.setPerfect_finish_direction(90);
		level1_car2.setPerfect_finish_direction(117);
		level1_car3.setPerfect_finish_direction(0);
		level1_car4.setPerfect_finish_direction(270);
		level1_car5.setPerfect_finish_direction(90);
		level1_car6.setPerfect_finish_direction(270);
		
		
		level1_car0.setPerfectFinishTime(0);
		level1_car1.setPerfectFinishTime(1);
		level1_car2.setPerfectFinishTime(0);
		level1_car3.setPerfectFinishTime(3);
		level1_car4.setPerfectFinishTime(3);
		level1_car5.setPerfectFinishTime(0);
		level1_car6.setPerfectFinishTime(0);
		
		//available directions
		ArrayList<Integer> available_directions_complete = new ArrayList<Integer>();
		// This four-way list is one ArrayList object passed to car0, car1, car4 and car5, while
		// car2, car3 and car6 each get a separate narrower list.
		available_directions_complete.add(0);
		available_directions_complete.add(90);
		available_directions_complete.add(180);
		available_directions_complete.add(270);
		
		ArrayList<Integer> available_directions_car_2 = new ArrayList<Integer>();
		available_directions_car_2.add(0);
		available_directions_car_2.add(117);
		available_directions_car_2.add(180);
		available_directions_car_2.add(270);
		
		ArrayList<Integer> available_directions_car_3 = new ArrayList<Integer>();
		// car3 may only take three headings, one of them 298; it has neither 90 nor 270.
		available_directions_car_3.add(0);
		available_directions_car_3.add(180);
		available_directions_car_3.add(298);
		
		ArrayList<Integer> available_directions_car_6 = new ArrayList<Integer>();
		available_directions_car_6.add(0);
		available_directions_car_6.add(180);
		available_directions_car_6.add(270);
		
		level1_car0.setAvailableRotations(available_directions_complete);
		level1_car1.setAvailableRotations(available_directions_complete);
		level1_car2.setAvailableRotations(available_directions_car_2);
		level1_car3.setAvailableRotations(available_directions_car_3);
		level1_car4.setAvailableRotations(available_directions_complete);
		level1_car5.setAvailableRotations(available_directions_complete);
		level1_car6.setAvailableRotations(available_directions_car_6);
		
		// A new list replaces whatever objects held; the cars go in first in creation order and
		// the walls last, nine entries in all.
		objects = new ArrayList<>();
		
		objects.add(level1_car0);
		objects.add(level1_car1);
		objects.add(level1_car2);
		objects.add(level1_car3);
		objects.add(level1_car4);
		objects.add(level1_car5);
		objects.add(level1_car6);
		objects.add(level1_Wall1);
		objects.add(level1_Wall2);
		
		setObjects(objects);
	}
	
	@Override
	public String getLevelTitle() {
		// Joins name, the public number and WashingtonCity's display count for that number; with
		// name "WASHINGTON" and number 1 the result starts "WASHINGTON 1/" and ends with that
		// count.
		return name + " " +getPublicMapLevelNumber() + "/" + WashingtonCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}
	
	@Override
	public int getPublicMapLevelNumber() {
		return 1;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// Equals the number of cars built above, with the two walls not counted; it is a literal,
		// so it does not follow changes to the car list.
		return 7;
	}

	@Override
	public MapLevels getNextMapLevel() {
		// This level always leads to WASHINGTON_2.
		return MapLevels.WASHINGTON_2;
	}

}
