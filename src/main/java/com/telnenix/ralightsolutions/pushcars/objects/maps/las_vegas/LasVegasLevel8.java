/*
 * Builds the eighth Las Vegas night level. The constructor fixes the map's placement and size,
 * then creates twelve cars and seven walls through their factories. It sets their sizes,
 * positions, start and perfect directions, perfect finish times, start delays and allowed
 * rotations. Every setting block runs after the factory calls that create its objects, and
 * setObjects is called last with the finished list. The overriding methods report a title built
 * from the fixed number 8, the public number 8, a finish count of 12 and LAS_VEGAS_9 as the next
 * level.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.las_vegas;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.LasVegasCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.DirectionsHelper;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.objects.walls.factory.WallFactory;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class LasVegasLevel8 extends Map {

	public LasVegasLevel8() {
		// The superclass receives this level's enum entry and its city before any field below is
		// assigned, since Java requires the super call to come first.
		super(MapLevels.LAS_VEGAS_8, AllCities.LAS_VEGAS);

		// The map is placed at (80, 100) and spans 640 by 640. These are plain inherited fields,
		// while the night flag is set through its setter.
		location = CGPoint.ccp(80, 100);

		width = 640;
		height = 640;

		rotation = 0;

		name = "LAS VEGAS";
		setIs_night(true);

		// vehicles initialization of map level 8
		Car level8_car0 = CarFactory.CreateCarInstance(CarTypes.BULLY, 1);
		// The second factory argument runs from 1 to 12 in creation order. SIXTEEN is used four
		// times and FURIOSO twice.
		Car level8_car1 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 2);
		Car level8_car2 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 3);
		Car level8_car3 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 4);
		Car level8_car4 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 5);
		Car level8_car5 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 6);
		Car level8_car6 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 7);
		Car level8_car7 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 8);
		Car level8_car8 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 9);
		Car level8_car9 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 10);
		Car level8_car10 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 11);
		Car level8_car11 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 12);

		// walls initialization of map level 8
		Wall level8_Wall1 = WallFactory
				.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level8_Wall2 = WallFactory
				.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level8_Wall3 = WallFactory
				.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level8_Wall4 = WallFactory
				.CreateWallInstance(WallTypes.HARD_WALL);
		// Wall5 is the only ROAD_WALL in this level; the other six are HARD_WALL.
		Wall level8_Wall5 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level8_Wall6 = WallFactory
				.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level8_Wall7 = WallFactory
				.CreateWallInstance(WallTypes.HARD_WALL);

		// wall size initialize for map level 8
		level8_Wall1.setSize(CGSize.make(100, 10));
		// CGSize.make takes width then height. So Wall2, Wall3 and Wall7 are tall 10 by 200
		// strips, Wall1, Wall4 and Wall5 are wide bars, and Wall6 is a 40 by 40 square.
		level8_Wall2.setSize(CGSize.make(10, 200));
		level8_Wall3.setSize(CGSize.make(10, 200));
		level8_Wall4.setSize(CGSize.make(100, 30));
		level8_Wall5.setSize(CGSize.make(50, 10));
		level8_Wall6.setSize(CGSize.make(40, 40));
		level8_Wall7.setSize(CGSize.make(10, 200));

		// vehicle position initialize for map level 8
		level8_car0.setPosition(CGPoint.ccp(309, 674));
		// Car1, car5 and car8 share x 528, and car3, car6 and car9 share x 780, forming columns.
		// Car11 sits apart at (100, 285).
		level8_car1.setPosition(CGPoint.ccp(528, 650));
		level8_car2.setPosition(CGPoint.ccp(655, 665));
		level8_car3.setPosition(CGPoint.ccp(780, 710));
		level8_car4.setPosition(CGPoint.ccp(1010, 650));
		level8_car5.setPosition(CGPoint.ccp(528, 546));
		level8_car6.setPosition(CGPoint.ccp(780, 546));
		level8_car7.setPosition(CGPoint.ccp(309, 416));
		level8_car8.setPosition(CGPoint.ccp(528, 416));
		level8_car9.setPosition(CGPoint.ccp(780, 416));
		level8_car10.setPosition(CGPoint.ccp(1010, 343));
		level8_car11.setPosition(CGPoint.ccp(100, 285));

		// wall position initialize for map level 8
		level8_Wall1.setPosition(CGPoint.ccp(310, 760));
		level8_Wall2.setPosition(CGPoint.ccp(240, 500));
		level8_Wall3.setPosition(CGPoint.ccp(840, 500));
		level8_Wall4.setPosition(CGPoint.ccp(373, 345));
		level8_Wall5.setPosition(CGPoint.ccp(534, 290));
		level8_Wall6.setPosition(CGPoint.ccp(550, 180));
		level8_Wall7.setPosition(CGPoint.ccp(720, 250));

		// initial direction of each vehicle in this map level 8
		level8_car0.setInitialDirection(90);
		level8_car1.setInitialDirection(90);
		level8_car2.setInitialDirection(90);
		level8_car3.setInitialDirection(180);
		level8_car4.setInitialDirection(270);
		level8_car5.setInitialDirection(90);
		level8_car6.setInitialDirection(180);
		level8_car7.setInitialDirection(90);
		level8_car8.setInitialDirection(90);
		level8_car9.setInitialDirection(0);
		level8_car10.setInitialDirection(270);
		// Car11 is the one car off the 0/90/180/270 set. It starts at 117, its perfect direction
		// is also 117, and its allowed list below holds only 117 and 300.
		level8_car11.setInitialDirection(117);

		// perfect direction of each vehicle in this map level 8
		level8_car0.setPerfect_finish_direction(180);
		// Car4, car10 and car11 already face their perfect direction at start (270, 270 and 117);
		// the other nine cars start facing elsewhere.
		level8_car1.setPerfect_finish_direction(180);
		level8_car2.setPerfect_finish_direction(270);
		level8_car3.setPerfect_finish_direction(0);
		level8_car4.setPerfect_finish_direction(270);
		level8_car5.setPerfect_finish_direction(270);
		level8_car6.setPerfect_finish_direction(0);
		level8_car7.setPerfect_finish_direction(0);
		level8_car8.setPerfect_finish_direction(270);
		level8_car9.setPerfect_finish_direction(180);
		level8_car10.setPerfect_finish_direction(270);
		level8_car11.setPerfect_finish_direction(117);

		// perfect finish time of each vehicle in this map level 8
		level8_car0.setPerfectFinishTime(1f);
		// The times are floats. Car3 is given 0f, and the largest value, 6f, goes to car4 and
		// car5.
		level8_car1.setPerfectFinishTime(5f);
		level8_car2.setPerfectFinishTime(5f);
		level8_car3.setPerfectFinishTime(0f);
		level8_car4.setPerfectFinishTime(6f);
		level8_car5.setPerfectFinishTime(6f);
		level8_car6.setPerfectFinishTime(2f);
		level8_car7.setPerfectFinishTime(1f);
		level8_car8.setPerfectFinishTime(1f);
		level8_car9.setPerfectFinishTime(1f);
		level8_car10.setPerfectFinishTime(1f);
		level8_car11.setPerfectFinishTime(5f);

		// delay start of each vehicle in this map level 8
		level8_car1.setStartRunningDelay(0.2f);
		// Only car1, car2, car5 and car11 get a delay, so the other eight keep whatever start
		// delay Car gives them. Delays step by 0.2: car2 and car11 wait 0.4, twice as long as car1
		// and car5.
		level8_car2.setStartRunningDelay(0.4f);
		level8_car5.setStartRunningDelay(0.2f);
		level8_car11.setStartRunningDelay(0.4f);

		// car available directions for rotation
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		// This full four-direction list is one instance shared by six cars below: car1, car3,
		// car4, car5, car8 and car10.
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);

		ArrayList<Integer> available_vertical_directions = new ArrayList<Integer>();
		available_vertical_directions.add(0);
		available_vertical_directions.add(180);
		ArrayList<Integer> available_horizontal_directions = new ArrayList<Integer>();
		available_horizontal_directions.add(90);
		available_horizontal_directions.add(270);

		ArrayList<Integer> available_directions_90_180_270 = new ArrayList<Integer>();
		available_directions_90_180_270.add(90);
		available_directions_90_180_270.add(180);
		available_directions_90_180_270.add(270);

		ArrayList<Integer> available_directions_0_90 = new ArrayList<Integer>();
		available_directions_0_90.add(0);
		available_directions_0_90.add(90);

		ArrayList<Integer> available_directions_0_90_180 = new ArrayList<Integer>();
		available_directions_0_90_180.add(0);
		available_directions_0_90_180.add(90);
		available_directions_0_90_180.add(180);

		ArrayList<Integer> available_directions_diagonal = new ArrayList<Integer>();
		// This list is handed only to car11, whose start and perfect directions are both 117.
		available_directions_diagonal.add(117);
		available_directions_diagonal.add(300);

		// available directions for each car in this map level 8
		level8_car0.setAvailableRotations(available_directions_90_180_270);
		// For every locally built list, the car's start and perfect directions are both members.
		// For example, car2 may take only 90 or 270, starts at 90 and has 270 as its perfect
		// direction. Car7 may take 0 or 90 and has 0 as its perfect direction.
		level8_car1.setAvailableRotations(available_directions);
		level8_car2.setAvailableRotations(available_horizontal_directions);
		level8_car3.setAvailableRotations(available_directions);
		level8_car4.setAvailableRotations(available_directions);
		level8_car5.setAvailableRotations(available_directions);
		// Car6 and car9 get their list from DirectionsHelper, called with 0, 180 and 270, instead
		// of from a local ArrayList.
		level8_car6.setAvailableRotations(DirectionsHelper.getDirections(0,
				180, 270));
		level8_car7.setAvailableRotations(available_directions_0_90);
		level8_car8.setAvailableRotations(available_directions);
		level8_car9.setAvailableRotations(DirectionsHelper.getDirections(0,
				180, 270));
		level8_car10.setAvailableRotations(available_directions);
		level8_car11.setAvailableRotations(available_directions_diagonal);

		// A new list replaces whatever objects held. The twelve cars go in first in creation
		// order, then the seven walls, 19 entries in all, and the finished list is passed to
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
		objects.add(level8_car10);
		objects.add(level8_car11);
		objects.add(level8_Wall1);
		objects.add(level8_Wall2);
		objects.add(level8_Wall3);
		objects.add(level8_Wall4);
		objects.add(level8_Wall5);
		objects.add(level8_Wall6);
		objects.add(level8_Wall7);
		setObjects(objects);
	}

	// return the levels title
	@Override
	public String getLevelTitle() {
		// The title joins name, the literal " 8/", and the count LasVegasCity returns for level 8,
		// so it reads "LAS VEGAS 8/" followed by that count. The literal 8 and the value from
		// getPublicMapLevelNumber must be changed together to stay consistent.
		return name
				+ " 8/"
				+ LasVegasCity
						.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}
	
	@Override
	public int getPublicMapLevelNumber() {

		return 8;
	}

	// number of objects needed to finish this map
	@Override
	public int getNumberOfObjectsToFinishMap() {
		// The value 12 equals the number of cars built in the constructor. The seven walls, which
		// bring objects up to 19 entries, are not counted.
		return 12;
	}

	// next map level
	@Override
	public MapLevels getNextMapLevel() {
		// LAS_VEGAS_9 is the entry that LasVegasLevel9 passes to its superclass, so that class is
		// the level that follows.
		return MapLevels.LAS_VEGAS_9;
	}
}
