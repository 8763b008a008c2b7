/*
 * Builds San Francisco map 8 in its constructor: ten cars and two walls are made through the
 * factories and each gets a position, and the walls also get a size. Each car also gets a starting
 * direction, a perfect-finish direction and time, and a list of allowed rotations. All of them are
 * then handed to the base class with setObjects. The overrides below give the title text, the
 * public level number 8, the object count needed to finish and the following level,
 * SAN_FRANCISCO_9.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.san_francisco;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.SanFranciscoCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.objects.walls.factory.WallFactory;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class SanFranciscoLevel8 extends Map {

	public SanFranciscoLevel8() {
		// Java requires the super call first, so location, width, height, rotation and name are
		// assigned only after the base constructor has returned.
		super(MapLevels.SAN_FRANCISCO_8, AllCities.SAN_FRANCISCO);
		
		location = CGPoint.ccp(0,185); 
		width = 640;
		height = 690; 
		rotation = 0; 
		name = "SAN FRANCISCO"; 
		
		// Cars are created in the same order they are later added to objects; the second factory
		// argument runs 1 to 10 alongside the variable suffix 0 to 9.
		Car level8_car0 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,1);
		Car level8_car1 = CarFactory.CreateCarInstance(CarTypes.SPARKY,2);
		Car level8_car2 = CarFactory.CreateCarInstance(CarTypes.NIPPY,3);
		Car level8_car3 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN,4);
		Car level8_car4 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,5);
		Car level8_car5 = CarFactory.CreateCarInstance(CarTypes.LAMBY,6);
		Car level8_car6 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN,7);
		Car level8_car7 = CarFactory.CreateCarInstance(CarTypes.CABLE,8);
		Car level8_car8 = CarFactory.CreateCarInstance(CarTypes.CABLE,9);
		Car level8_car9 = CarFactory.CreateCarInstance(CarTypes.LAMBY,10);

		//WALLS
		Wall level1_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level1_Wall2 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		
		// Set sizes for walls
		level1_Wall1.setSize(CGSize.make(600,10));
		// CGSize.make takes width then height, so Wall1 is a thin 600 by 10 strip and Wall2 a 400
		// by 320 block.
		level1_Wall2.setSize(CGSize.make(400,320));
		
		// Cars sit in rows: car0 alone at y 823, then y 622 (car1, car2), y 441 (car3 to car5) and
		// y 242 (car6 to car9), reusing x columns such as 237, 485, 731 and 981.
		level8_car0.setPosition(CGPoint.ccp(981,823));
		level8_car1.setPosition(CGPoint.ccp(485,622));
		level8_car2.setPosition(CGPoint.ccp(731,622));
		level8_car3.setPosition(CGPoint.ccp(237,441));
		level8_car4.setPosition(CGPoint.ccp(485,441));
		level8_car5.setPosition(CGPoint.ccp(731,441));
		level8_car6.setPosition(CGPoint.ccp(237,242));
		level8_car7.setPosition(CGPoint.ccp(437,242));
		level8_car8.setPosition(CGPoint.ccp(830,242));
		level8_car9.setPosition(CGPoint.ccp(981,242));
		
		//WALLS
		level1_Wall1.setPosition(CGPoint.ccp(1000,880));
		level1_Wall2.setPosition(CGPoint.ccp(230,630));
		
		// Start directions, perfect-finish directions and allowed rotations all draw from 0, 90,
		// 180 and 270; for example car0 starts at 180, has perfect-finish direction 270 and may
		// rotate only to 90, 180 or 270.
		level8_car0.setInitialDirection(180);
		level8_car1.setInitialDirection(90);
		level8_car2.setInitialDirection(90);
		level8_car3.setInitialDirection(90);
		level8_car4.setInitialDirection(90);
		level8_car5.setInitialDirection(90);
		level8_car6.setInitialDirection(180);
		level8_car7.setInitialDirection(270);
		level8_car8.setInitialDirection(270);
		level8_car9.setInitialDirection(90);

		level8_car0.setPerfect_finish_direction(270);
		level8_car1.setPerfect_finish_direction(0);
		level8_car2.setPerfect_finish_direction(90);
		level8_car3.setPerfect_finish_direction(90);
		level8_car4.setPerfect_finish_direction(90);
		level8_car5.setPerfect_finish_direction(90);
		level8_car6.setPerfect_finish_direction(0);
		level8_car7.setPerfect_finish_direction(270);
		level8_car8.setPerfect_finish_direction(270);
		level8_car9.setPerfect_finish_direction(0);
		
		// Perfect-finish times range from 1 for car9 to 9 for car8; every other car uses 3 or 5.
		level8_car0.setPerfectFinishTime(5);
		level8_car1.setPerfectFinishTime(3);
		level8_car2.setPerfectFinishTime(3);
		level8_car3.setPerfectFinishTime(5);
		level8_car4.setPerfectFinishTime(5);
		level8_car5.setPerfectFinishTime(3);
		level8_car6.setPerfectFinishTime(5);
		level8_car7.setPerfectFinishTime(5);
		level8_car8.setPerfectFinishTime(9);
		level8_car9.setPerfectFinishTime(1);
		
		// Each list is built once and the same instance is passed to every car named with it
		// below, so car2, car4, car5, car6 and car9 all receive this one list object.
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);

		ArrayList<Integer> available_directions_90_180_270 = new ArrayList<Integer>();
		available_directions_90_180_270.add(90);
		available_directions_90_180_270.add(180);
		available_directions_90_180_270.add(270);
		
		ArrayList<Integer> available_directions_0_90_180 = new ArrayList<Integer>();
		available_directions_0_90_180.add(0);
		available_directions_0_90_180.add(90);
		available_directions_0_90_180.add(180);
	
		// A one-entry list: car7 and car8 may take only 270, which is also both their starting and
		// perfect-finish direction.
		ArrayList<Integer> available_direction_cable = new ArrayList<Integer>();
		available_direction_cable.add(270);

		level8_car0.setAvailableRotations(available_directions_90_180_270);
		level8_car1.setAvailableRotations(available_directions_0_90_180);
		level8_car2.setAvailableRotations(available_directions);
		level8_car3.setAvailableRotations(available_directions_90_180_270);
		level8_car4.setAvailableRotations(available_directions);
		level8_car5.setAvailableRotations(available_directions);
		level8_car6.setAvailableRotations(available_directions);
		level8_car7.setAvailableRotations(available_direction_cable);
		level8_car8.setAvailableRotations(available_direction_cable);
		level8_car9.setAvailableRotations(available_directions);
		
		// Cars go in first, then the two walls, so objects holds 12 entries when it is passed to
		// setObjects.
		objects = new ArrayList<>();
		objects.add(level8_car0);
		objects.add(level8_car1);
		objects.add(level8_car2);
		objects.add(level8_car3);
		objects.add(level8_car4);
		objects.add(level8_car5);
		objects.add(level8_car6);
		objects.add(level8_car7);
		objects.add(level8_car8);
		objects.add(level8_car9);
		
		objects.add(level1_Wall1);
		objects.add(level1_Wall2);
		
		setObjects(objects);
	}

	@Override
	public String getLevelTitle() {
		// Gives, for example, "SAN FRANCISCO 8/N", where N is whatever SanFranciscoCity returns
		// for level 8 and name was set in the constructor.
		return name + " " + getPublicMapLevelNumber() + "/" + SanFranciscoCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}

	@Override
	public int getPublicMapLevelNumber() 
	{
		return 8;
	}

	@Override
	public int getNumberOfObjectsToFinishMap()
	{
		// Equals the ten cars added to objects, not the twelve entries that include walls, so it
		// must change whenever a car is added or removed.
		return 10;
	}

	@Override
	public MapLevels getNextMapLevel() 
	{
		return MapLevels.SAN_FRANCISCO_9;
	}
}
