/*
 * Builds the second Las Vegas puzzle map. The constructor places the map at (775, 255) on a 640 by
 * 640 area set to night, then creates fourteen cars and two hard walls through their factories.
 * For each car it sets a position, a starting direction, a perfect-finish direction and time, an
 * optional start delay and the rotations it is allowed. It then puts all pieces into one list,
 * cars first and walls last, and passes that list to setObjects. The overrides report public level
 * number 2, a title built from it, fourteen objects needed to finish, and LAS_VEGAS_3 as the next
 * level.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.las_vegas;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.LasVegasCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.objects.walls.factory.WallFactory;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class LasVegasLevel2 extends Map {

	/**
	 * Does all setup in one pass: the super call registers the map as LAS_VEGAS_2 in LAS_VEGAS
	 * before the inherited location, size, rotation, name and night fields are assigned.
	 */
	public LasVegasLevel2() {
		super(MapLevels.LAS_VEGAS_2, AllCities.LAS_VEGAS);
		location = CGPoint.ccp(775, 255);
		width = 640;
		height = 640;
		rotation = 0;
		name = "LAS VEGAS";
		this.setIs_night(true);

		// The second factory argument runs from 1 to 14 in creation order, so car0 gets 1 and
		// car13 gets 14; the car type varies independently of it.
		Car level2_car0 = CarFactory.CreateCarInstance(CarTypes.BULLY, 1);
		Car level2_car1 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 2);
		Car level2_car2 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 3);
		Car level2_car3 = CarFactory.CreateCarInstance(CarTypes.BULLY, 4);
		Car level2_car4 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 5);
		Car level2_car5 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 6);
		Car level2_car6 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 7);
		Car level2_car7 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 8);
		Car level2_car8 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 9);
		Car level2_car9 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 10);
		Car level2_car10 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 11);
		Car level2_car11 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 12);
		Car level2_car12 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 13);
		Car level2_car13 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 14);
	
		
		// Both walls are HARD_WALL pieces whose size and position are set separately below.
		Wall level2_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level2_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		
		// Sizes are width by height: Wall1 is a 50-wide, 10-high bar and Wall2 a 10-wide, 100-high
		// bar.
		level2_Wall1.setSize(CGSize.make(50, 10));
		level2_Wall2.setSize(CGSize.make(10, 100));
		
		// Cars sit in columns at x 778, 1010, 1212 and 1474, with rows near y 674, 542 to 556, 455
		// and 341. For example, car5 at (1010, 556) is in the second column of the second row.
		level2_car0.setPosition(CGPoint.ccp(778, 674));
		level2_car1.setPosition(CGPoint.ccp(1010, 649));
		level2_car2.setPosition(CGPoint.ccp(1212, 699));
		level2_car3.setPosition(CGPoint.ccp(1474, 674));
		level2_car4.setPosition(CGPoint.ccp(778, 542));
		level2_car5.setPosition(CGPoint.ccp(1010, 556));
		level2_car6.setPosition(CGPoint.ccp(1212, 556));
		level2_car7.setPosition(CGPoint.ccp(1474, 542));
		level2_car8.setPosition(CGPoint.ccp(1010, 455));
		level2_car9.setPosition(CGPoint.ccp(1212, 455));
		level2_car10.setPosition(CGPoint.ccp(778, 341));
		level2_car11.setPosition(CGPoint.ccp(1010, 341));
		level2_car12.setPosition(CGPoint.ccp(1212, 341));
		level2_car13.setPosition(CGPoint.ccp(1474, 341));
		
		
		// Wall1 sits above the right column at (1465, 740); Wall2 sits at (725, 340), just left of
		// car10 at (778, 341).
		level2_Wall1.setPosition(CGPoint.ccp(1465, 740));
		level2_Wall2.setPosition(CGPoint.ccp(725, 340));
		
		// A car's initial and perfect-finish directions can differ: car1 starts at 90 but finishes
		// perfectly at 270, while car5 starts and finishes at 180.
		level2_car0.setInitialDirection(90);
		level2_car1.setInitialDirection(90);
		level2_car2.setInitialDirection(90);
		level2_car3.setInitialDirection(90);
		level2_car4.setInitialDirection(180);
		level2_car5.setInitialDirection(180);
		level2_car6.setInitialDirection(180);
		level2_car7.setInitialDirection(180);
		level2_car8.setInitialDirection(180);
		level2_car9.setInitialDirection(180);
		level2_car10.setInitialDirection(90);
		level2_car11.setInitialDirection(0);
		level2_car12.setInitialDirection(0);
		level2_car13.setInitialDirection(270);
		
		level2_car0.setPerfect_finish_direction(90);
		level2_car1.setPerfect_finish_direction(270);
		level2_car2.setPerfect_finish_direction(270);
		level2_car3.setPerfect_finish_direction(270);
		level2_car4.setPerfect_finish_direction(0);
		level2_car5.setPerfect_finish_direction(180);
		level2_car6.setPerfect_finish_direction(0);
		level2_car7.setPerfect_finish_direction(180);
		level2_car8.setPerfect_finish_direction(180);
		level2_car9.setPerfect_finish_direction(180);
		level2_car10.setPerfect_finish_direction(0);
		level2_car11.setPerfect_finish_direction(270);
		level2_car12.setPerfect_finish_direction(90);
		level2_car13.setPerfect_finish_direction(270);
		
		// Every one of the fourteen cars gets a perfect finish time, each a whole number from 1 to
		// 4.
		level2_car0.setPerfectFinishTime(2);
		level2_car1.setPerfectFinishTime(2);
		level2_car2.setPerfectFinishTime(1);
		level2_car3.setPerfectFinishTime(2);
		level2_car4.setPerfectFinishTime(4);
		level2_car5.setPerfectFinishTime(4);
		level2_car6.setPerfectFinishTime(2);
		level2_car7.setPerfectFinishTime(3);
		level2_car8.setPerfectFinishTime(2);
		level2_car9.setPerfectFinishTime(3);
		level2_car10.setPerfectFinishTime(2);
		level2_car11.setPerfectFinishTime(2);
		level2_car12.setPerfectFinishTime(1);
		level2_car13.setPerfectFinishTime(1);
		
		// Only six cars get a start delay, ranging from 0.1 to 0.6; the other eight keep whatever
		// delay the factory gave them.
		level2_car1.setStartRunningDelay(0.4f);
		level2_car4.setStartRunningDelay(0.1f);
		level2_car5.setStartRunningDelay(0.4f);
		level2_car8.setStartRunningDelay(0.4f);
		level2_car9.setStartRunningDelay(0.2f);
		level2_car10.setStartRunningDelay(0.6f);
	
		// Each rotation set is built once, and the same list instance goes to every car that uses
		// it; the four-way list, for example, is passed to cars 0 to 3 and 11 to 13.
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		ArrayList<Integer> available_vertical_directions = new ArrayList<Integer>();
		available_vertical_directions.add(0);
		available_vertical_directions.add(180);
		ArrayList<Integer> available_directions_0_180_270= new ArrayList<Integer>();
		available_directions_0_180_270.add(0);
		available_directions_0_180_270.add(180);
		available_directions_0_180_270.add(270);
		ArrayList<Integer> available_directions_0_90_180= new ArrayList<Integer>();
		available_directions_0_90_180.add(0);
		available_directions_0_90_180.add(90);
		available_directions_0_90_180.add(180);
		level2_car0.setAvailableRotations(available_directions);
		level2_car1.setAvailableRotations(available_directions);
		level2_car2.setAvailableRotations(available_directions);
		level2_car3.setAvailableRotations(available_directions);
		// car4 cannot turn to 90 and car10 cannot turn to 270, while cars 5 to 9 are limited to 0
		// and 180.
		level2_car4.setAvailableRotations(available_directions_0_180_270);
		level2_car5.setAvailableRotations(available_vertical_directions);
		level2_car6.setAvailableRotations(available_vertical_directions);
		level2_car7.setAvailableRotations(available_vertical_directions);
		level2_car8.setAvailableRotations(available_vertical_directions);
		level2_car9.setAvailableRotations(available_vertical_directions);
		level2_car10.setAvailableRotations(available_directions_0_90_180);
		level2_car11.setAvailableRotations(available_directions);
		level2_car12.setAvailableRotations(available_directions);
		level2_car13.setAvailableRotations(available_directions);
		
		// Cars are added in index order and then the walls; setObjects is called only after every
		// piece has been configured.
		objects = new ArrayList<>();
		objects.add(level2_car0);
		objects.add(level2_car1);
		objects.add(level2_car2);
		objects.add(level2_car3);
		objects.add(level2_car4);
		objects.add(level2_car5);
		objects.add(level2_car6);
		objects.add(level2_car7);
		objects.add(level2_car8);
		objects.add(level2_car9);
		objects.add(level2_car10);
		objects.add(level2_car11);
		objects.add(level2_car12);
		objects.add(level2_car13);
		objects.add(level2_Wall1);
		objects.add(level2_Wall2);
		this.setObjects(objects);
	}

	/**
	 * Produces a title such as "LAS VEGAS 2/N", where N is what LasVegasCity returns for public
	 * level 2 and name was set in the constructor.
	 */
	@Override
	public String getLevelTitle() {
		return name + " " + getPublicMapLevelNumber() + "/"
				+ LasVegasCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 2;
	}

	/**
	 * Returns 14, equal to the number of cars created in the constructor; the two walls are not
	 * counted.
	 */
	@Override
	public int getNumberOfObjectsToFinishMap() {
		return 14;
	}

	/**
	 * Points to LAS_VEGAS_3, the level that LasVegasLevel3 registers in its super call.
	 */
	@Override
	public MapLevels getNextMapLevel() {
		return MapLevels.LAS_VEGAS_3;
	}

}
