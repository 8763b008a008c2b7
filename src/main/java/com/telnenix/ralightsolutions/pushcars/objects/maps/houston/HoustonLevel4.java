/*
 * Builds the fourth Houston level, also raining and at night. Ten cars and two hard walls come
 * from their factories and are placed at absolute points from x 1683 to 2500. Each car then gets
 * start and target directions, target times and the directions it may take, and two cars get start
 * delays. All twelve objects are handed to Map through setObjects. No signals are placed, unlike
 * the third level. The overrides report public number 4, ten to finish, a "HOUSTON 4/..." title
 * and HOUSTON_5 as the next level.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.houston;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.HoustonCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.objects.walls.factory.WallFactory;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class HoustonLevel4 extends Map {

	public HoustonLevel4() {
		// HOUSTON_4 here is the same value the third level returns from getNextMapLevel.
		super(MapLevels.HOUSTON_4, AllCities.HOUSTON);
		
		// The location and every object coordinate below lie near x 1700 and up, not near zero as
		// in the third level.
		this.location = CGPoint.ccp(1735, 60);
		
		this.width = 640;
		this.height = 640;
		
		this.rotation = 0;
		
		this.name = "HOUSTON";

		//WEATHER
		this.setIs_raining(true);
		this.setIs_night(true);
		
		/*
		 * OBJECTS
		 */
		
		//CARS
		Car level4_car0, level4_car1, level4_car2, level4_car3, level4_car4,
			level4_car5, level4_car6, level4_car7, level4_car8, level4_car9;
		
		// Five NIPPY, two HANNIBAL, two SPARKY and one LAMBY; the second factory argument runs 1
		// to 10 in creation order.
		level4_car0 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 1);
		level4_car1 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 2);
		level4_car2 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 3);
		level4_car3 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 4);
		level4_car4 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 5);
		level4_car5 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 6);
		level4_car6 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 7);
		level4_car7 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 8);
		level4_car8 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 9);
		level4_car9 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 10);
		
		//WALL
		Wall level4_Wall1, level4_Wall2;
		
		level4_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		level4_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		
		// Both walls are 10 wide, Wall1 50 long and Wall2 100; unlike the third level, neither
		// wall gets a rotation.
		level4_Wall1.setSize(CGSize.make(10, 50));
		level4_Wall2.setSize(CGSize.make(10, 100));
		
		//PUT OBJECTS ON THE MAP
		level4_car0.setPosition(CGPoint.ccp(1850, 565));
		// Cars form three rows at y 565, 404 and 244 over columns at x 1850, 2013 and 2193; car3
		// alone sits at x 1683, left of the middle row.
		level4_car1.setPosition(CGPoint.ccp(2013, 565));
		level4_car2.setPosition(CGPoint.ccp(2193, 565));
		level4_car3.setPosition(CGPoint.ccp(1683, 404));
		level4_car4.setPosition(CGPoint.ccp(1850, 404));
		level4_car5.setPosition(CGPoint.ccp(2013, 404));
		level4_car6.setPosition(CGPoint.ccp(2193, 404));
		level4_car7.setPosition(CGPoint.ccp(1850, 244));
		level4_car8.setPosition(CGPoint.ccp(2013, 244));
		level4_car9.setPosition(CGPoint.ccp(2193, 244));
		
		// Wall1 sits just right of car9 and slightly below its row; Wall2 at x 2500 is the
		// farthest right object.
		level4_Wall1.setPosition(CGPoint.ccp(2250, 235));
		level4_Wall2.setPosition(CGPoint.ccp(2500, 400));
		
		//CARS SETTINGS
		level4_car0.setInitialDirection(0);
		level4_car1.setInitialDirection(0);
		level4_car2.setInitialDirection(0);
		// car3 is the only car not starting at 0; it starts at 90.
		level4_car3.setInitialDirection(90);
		level4_car4.setInitialDirection(0);
		level4_car5.setInitialDirection(0);
		level4_car6.setInitialDirection(0);
		level4_car7.setInitialDirection(0);
		level4_car8.setInitialDirection(0);
		level4_car9.setInitialDirection(0);
		
		// Start and target match for car0, car2 and car6; car3 goes from 90 to 0, and the others
		// end at 90, 180 or 270.
		level4_car0.setPerfect_finish_direction(0);
		level4_car1.setPerfect_finish_direction(270);
		level4_car2.setPerfect_finish_direction(0);
		level4_car3.setPerfect_finish_direction(0);
		level4_car4.setPerfect_finish_direction(180);
		level4_car5.setPerfect_finish_direction(270);
		level4_car6.setPerfect_finish_direction(0);
		level4_car7.setPerfect_finish_direction(180);
		level4_car8.setPerfect_finish_direction(90);
		level4_car9.setPerfect_finish_direction(180);
		
		// Only car1 and car5, both set to end at 270, get a delay of 0.1; the other eight set none
		// here.
		level4_car1.setStartRunningDelay(0.1f);
		level4_car5.setStartRunningDelay(0.1f);
		
		// Target times are 1 for most cars, with car4 at 4, car5 and car6 at 3 and car7 at 2.
		level4_car0.setPerfectFinishTime(1);
		level4_car1.setPerfectFinishTime(1);
		level4_car2.setPerfectFinishTime(1);
		level4_car3.setPerfectFinishTime(1);
		level4_car4.setPerfectFinishTime(4);
		level4_car5.setPerfectFinishTime(3);
		level4_car6.setPerfectFinishTime(3);
		level4_car7.setPerfectFinishTime(2);
		level4_car8.setPerfectFinishTime(1);
		level4_car9.setPerfectFinishTime(1);
		
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		
		// Only car9 gets this list, which lacks 90; its start of 0 and target of 180 are both
		// allowed.
		ArrayList<Integer> available_directions_0_180_270 = new ArrayList<Integer>();
		available_directions_0_180_270.add(0);
		available_directions_0_180_270.add(180);
		available_directions_0_180_270.add(270);
		
		level4_car0.setAvailableRotations(available_directions);
		level4_car1.setAvailableRotations(available_directions);
		level4_car2.setAvailableRotations(available_directions);
		level4_car3.setAvailableRotations(available_directions);
		level4_car4.setAvailableRotations(available_directions);
		level4_car5.setAvailableRotations(available_directions);
		level4_car6.setAvailableRotations(available_directions);
		level4_car7.setAvailableRotations(available_directions);
		level4_car8.setAvailableRotations(available_directions);
		level4_car9.setAvailableRotations(available_directions_0_180_270);
		
		//PUT OBJECTS IN THE LIST AND INITIATE
		objects = new ArrayList<>();
		// Cars go in first in creation order, then the two walls; this level's list holds no
		// signals.
		objects.add(level4_car0);
		objects.add(level4_car1);
		objects.add(level4_car2);
		objects.add(level4_car3);
		objects.add(level4_car4);
		objects.add(level4_car5);
		objects.add(level4_car6);
		objects.add(level4_car7);
		objects.add(level4_car8);
		objects.add(level4_car9);
		objects.add(level4_Wall1);
		objects.add(level4_Wall2);
		
		this.setObjects(objects);
	}
	
	@Override
	public String getLevelTitle() {
		// Gives "HOUSTON 4/" plus what HoustonCity returns for level 4; the literal must match
		// getPublicMapLevelNumber.
		return name + " 4/" + HoustonCity.getNumberOfMapsInCityToDisplay(this.getPublicMapLevelNumber());
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 4;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// Equal to the ten cars created, not to the twelve objects in the list.
		return 10;
	}

	@Override
	public MapLevels getNextMapLevel() {
		return MapLevels.HOUSTON_5;
	}

}
