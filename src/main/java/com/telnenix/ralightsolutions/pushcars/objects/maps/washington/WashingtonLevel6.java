/*
 * Builds Washington level 6 as a Map subclass. The constructor passes the level and city ids to
 * the superclass and sets the board's location and size. It then creates nine cars and two walls,
 * sets each car's position, start direction, perfect-finish direction, finish time and allowed
 * rotations, and hands them all to setObjects. The overridden getters give the title, public
 * number 6, the count needed to finish and the level that follows. getLevelTitle reads the name
 * field, which is only set in the constructor.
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

public class WashingtonLevel6 extends Map {

	/**
	 * Builds the title from the name field, a space, this level's public number, a slash and the
	 * count that WashingtonCity returns for that number, so it reads "WASHINGTON 6/" followed by
	 * that count.
	 */
	@Override
	public String getLevelTitle() {
		return this.name + " " + String.valueOf(getPublicMapLevelNumber()) + "/" + String.valueOf(WashingtonCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber()));
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 6;
	}

	/**
	 * Returns 9, the same as the number of cars built in the constructor; the two walls are not
	 * part of this number, so it is the value to revisit when cars are added or removed.
	 */
	@Override
	public int getNumberOfObjectsToFinishMap() {
		return 9;
	}

	/**
	 * Level 7 in turn returns WASHINGTON_8, so the levels form a chain through these getters.
	 */
	@Override
	public MapLevels getNextMapLevel() {
		return MapLevels.WASHINGTON_7;
	}

	public WashingtonLevel6() {
		super(MapLevels.WASHINGTON_6, AllCities.WASHINGTON);
		// The board is anchored at (1320, 95) and is 640 by 640 with no rotation.
		this.location = CGPoint.ccp(1320,  95);
		this.width = 640;
		this.height = 640;
		this.rotation = 0;
		this.name = "WASHINGTON";
		
		// Board 1: ------------------------------------------------------------------------------------------
		// create objects of this level map
		Car level6_car0 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 1);
		Car level6_car1 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,  2);
		Car level6_car2 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 3);
		Car level6_car3 = CarFactory.CreateCarInstance(CarTypes.SPARKY,  4);
		Car level6_car4 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,  5);
		Car level6_car5 = CarFactory.CreateCarInstance(CarTypes.SPARKY,  6);
		Car level6_car6 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,  7);
		Car level6_car7 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,  8);
		Car level6_car8 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,  9);

		
		Wall level6_Wall1 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level6_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);

		// CGSize.make takes width then height, so both walls are 10 wide: one is 60 tall and the
		// other 500 tall.
		level6_Wall1.setSize(CGSize.make(10, 60));
		level6_Wall2.setSize(CGSize.make(10, 500));
		
		// The cars sit on a grid with columns at x 1526, 1753 and 2037 and rows at y 705, 417, 276
		// and 145, and each row is filled from the left.
		level6_car0.setPosition( CGPoint.ccp(1526,  705));
		level6_car1.setPosition( CGPoint.ccp(1753,  705));
		level6_car2.setPosition( CGPoint.ccp(1526,  417));
		level6_car3.setPosition( CGPoint.ccp(1753,  417));
		level6_car4.setPosition( CGPoint.ccp(2037,  417));
		level6_car5.setPosition( CGPoint.ccp(1526,  276));
		level6_car6.setPosition( CGPoint.ccp(1753,  276));
		level6_car7.setPosition( CGPoint.ccp(2037,  276));
		level6_car8.setPosition( CGPoint.ccp(1526,  145));
		
		level6_Wall1.setPosition(CGPoint.ccp(1380,  710));
		level6_Wall2.setPosition(CGPoint.ccp(1470,  400));

		// set objects params
		level6_car0.setInitialDirection(180);
		level6_car1.setInitialDirection(0);
		level6_car2.setInitialDirection(180);
		level6_car3.setInitialDirection(270);
		level6_car4.setInitialDirection(270);
		level6_car5.setInitialDirection(180);
		level6_car6.setInitialDirection(0);
		level6_car7.setInitialDirection(90);
		level6_car8.setInitialDirection(0);
		

		// direction to perfect finish the car
		level6_car0.setPerfect_finish_direction(90);
		level6_car1.setPerfect_finish_direction(180);
		level6_car2.setPerfect_finish_direction(90);
		level6_car3.setPerfect_finish_direction(180);
		level6_car4.setPerfect_finish_direction(270);
		level6_car5.setPerfect_finish_direction(0);
		level6_car6.setPerfect_finish_direction(270);
		level6_car7.setPerfect_finish_direction(0);
		level6_car8.setPerfect_finish_direction(0);
		
		// time in seconds to perfect finish the car
		level6_car0.setPerfectFinishTime(3);
		// Finish times run from 1 to 5 seconds, and car5 gets the longest.
		level6_car1.setPerfectFinishTime(2);
		level6_car2.setPerfectFinishTime(2);
		level6_car3.setPerfectFinishTime(4);
		level6_car4.setPerfectFinishTime(2);
		level6_car5.setPerfectFinishTime(5);
		level6_car6.setPerfectFinishTime(1);
		level6_car7.setPerfectFinishTime(3);
		level6_car8.setPerfectFinishTime(1);

		// Three rotation sets are built: all four right angles, the same without 270, and only 0
		// and 180. Each car's start and perfect-finish directions are members of the set it
		// receives; for example, car8 starts at 0, finishes at 0 and gets {0, 180}.
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		
		ArrayList<Integer> available_directions_0_90_180 = new ArrayList<Integer>();
		available_directions_0_90_180.add(0);
		available_directions_0_90_180.add(90);
		available_directions_0_90_180.add(180);
		
		ArrayList<Integer> available_directions_vertical = new ArrayList<Integer>();
		available_directions_vertical.add(0);
		available_directions_vertical.add(180);
		
		// One list object is handed to several cars, so a car that needs a different set should
		// get a list of its own rather than an edit to a shared one.
		level6_car0.setAvailableRotations(available_directions);
		level6_car1.setAvailableRotations(available_directions);
		level6_car2.setAvailableRotations(available_directions_0_90_180);
		level6_car3.setAvailableRotations(available_directions);
		level6_car4.setAvailableRotations(available_directions);
		level6_car5.setAvailableRotations(available_directions_0_90_180);
		level6_car6.setAvailableRotations(available_directions);
		level6_car7.setAvailableRotations(available_directions);
		level6_car8.setAvailableRotations(available_directions_vertical);
		
		// add object to the map
		objects = new ArrayList<>();
		// Cars go in first, in the order of the numbers 1 to 9 passed to the factory, and the two
		// walls follow; the list is held in the inherited objects field and also passed to
		// setObjects.
		objects.add(level6_car0);
		objects.add(level6_car1);
		objects.add(level6_car2);
		objects.add(level6_car3);
		objects.add(level6_car4);
		objects.add(level6_car5);
		objects.add(level6_car6);
		objects.add(level6_car7);	
		objects.add(level6_car8);
		objects.add(level6_Wall1);
		objects.add(level6_Wall2);
		
		// setObjects receives eleven objects: nine cars and two walls.
		this.setObjects(objects);
	}

}
