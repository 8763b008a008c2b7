/*
 * Builds the fifth Hollywood puzzle map. It follows the same setup sequence as level 4: it creates
 * eight cars and four walls, sets positions, start and target headings, target times and allowed
 * heading sets, and passes the list to setObjects. Some cars use headings other than multiples of
 * 90, namely 35, 215 and 346. Finishing needs eight objects, one per car. The next level is chosen
 * when asked: HOLLYWOOD_6 if the Acquisition singleton reports that all maps are purchased,
 * otherwise LAS_VEGAS_1.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.hollywood;

import com.telnenix.ralightsolutions.pushcars.extensions.Acquisition;
import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.HollywoodCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.objects.walls.factory.WallFactory;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class HollywoodLevel5 extends Map {
	
	public HollywoodLevel5() {
		super(MapLevels.HOLLYWOOD_5, AllCities.HOLLYWOOD);
		// Among the header fields, only the location differs from level 4, which uses (0, 50).
		this.location = CGPoint.ccp(0, 470);
		this.width = 640.0f;
		this.height = 640.0f;
		this.rotation = 0.0f;
		this.name = "HOLLYWOOD";
		
		// The cars are numbered 1 to 8 in creation order, which matches the order they are added
		// to objects.
		Car level5_car0 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN,1);
		Car level5_car1 = CarFactory.CreateCarInstance(CarTypes.SPARKY,2);
		Car level5_car2 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN,3);
		Car level5_car3 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN,4);
		Car level5_car4 = CarFactory.CreateCarInstance(CarTypes.KYTTT,5);
		Car level5_car5 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,6);
		Car level5_car6 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN,7);
		Car level5_car7 = CarFactory.CreateCarInstance(CarTypes.FURIOSO,8);
		// There are three hard walls and one road wall.
		Wall level5_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level5_Wall2 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level5_Wall3 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level5_Wall4 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);

		// Wall1 and Wall3 are vertical, 10 by 100; Wall2 and Wall4 are horizontal, 50 by 10.
		level5_Wall1.setSize(CGSize.make(10, 100));
		level5_Wall2.setSize(CGSize.make(50, 10));
		level5_Wall3.setSize(CGSize.make(10, 100));
		level5_Wall4.setSize(CGSize.make(50, 10));
		
		// Set Location
		level5_car0.setPosition(CGPoint.ccp(869, 1090));
		// The cars sit in four rows by y value (1090, 920, 724 and 543), with two, three or one
		// cars on each row from top to bottom.
		level5_car1.setPosition(CGPoint.ccp(663, 920));
		level5_car2.setPosition(CGPoint.ccp(869, 920));

		level5_car3.setPosition(CGPoint.ccp(342, 724));
		level5_car4.setPosition(CGPoint.ccp(493, 724));
		level5_car5.setPosition(CGPoint.ccp(666, 724));

		level5_car6.setPosition(CGPoint.ccp(148, 543));
		level5_car7.setPosition(CGPoint.ccp(278, 543));

		level5_Wall1.setPosition(CGPoint.ccp(225, 1100));
		level5_Wall2.setPosition(CGPoint.ccp(580, 960));
		level5_Wall3.setPosition(CGPoint.ccp(730, 730));
		level5_Wall4.setPosition(CGPoint.ccp(260, 780));

		// Set initial direction
		level5_car0.setInitialDirection(270);
		level5_car1.setInitialDirection(0);
		level5_car2.setInitialDirection(90);
		// level5_car3 starts at 35 and targets 215, which is 35 plus 180; both values are in its
		// set of 35, 90, 215 and 270.
		level5_car3.setInitialDirection(35);
		level5_car4.setInitialDirection(270);
		level5_car5.setInitialDirection(270);
		level5_car6.setInitialDirection(90);
		level5_car7.setInitialDirection(90);

		// Set perfect directions
		level5_car0.setPerfect_finish_direction(270);
		// level5_car1 turns from 0 to 90; level5_car2 from 90 to 180; level5_car5 from 270 to 180.
		level5_car1.setPerfect_finish_direction(90);
		level5_car2.setPerfect_finish_direction(180);
		level5_car3.setPerfect_finish_direction(215);
		level5_car4.setPerfect_finish_direction(270);
		level5_car5.setPerfect_finish_direction(180);
		level5_car6.setPerfect_finish_direction(90);

		level5_car7.setPerfect_finish_direction(90);

		// Perfect finish time
		level5_car0.setPerfectFinishTime(6);
		// level5_car0 has the longest target time here, 6; the rest range from 1 to 4.
		level5_car1.setPerfectFinishTime(4);
		level5_car2.setPerfectFinishTime(3);
		level5_car3.setPerfectFinishTime(1);
		level5_car4.setPerfectFinishTime(2);
		level5_car5.setPerfectFinishTime(3);
		level5_car6.setPerfectFinishTime(1);
		level5_car7.setPerfectFinishTime(1);

		// Available rotations for cars
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		ArrayList<Integer> available_horizontal_directions = new ArrayList<Integer>();
		available_horizontal_directions.add(90);
		available_horizontal_directions.add(270);
		// Each numbered list goes to the car variable one index lower; for example
		// available_directions_car2 is set on level5_car1.
		ArrayList<Integer> available_directions_car2 = new ArrayList<Integer>();
		available_directions_car2.add(0);
		available_directions_car2.add(90);
		available_directions_car2.add(270);
		ArrayList<Integer> available_directions_car3 = new ArrayList<Integer>();
		available_directions_car3.add(90);
		available_directions_car3.add(180);
		available_directions_car3.add(270);
		ArrayList<Integer> available_directions_car4 = new ArrayList<Integer>();
		available_directions_car4.add(35);
		available_directions_car4.add(90);
		available_directions_car4.add(215);
		available_directions_car4.add(270);
		ArrayList<Integer> available_directions_car6 = new ArrayList<Integer>();
		available_directions_car6.add(180);
		available_directions_car6.add(270);
		// 346 appears only in level5_car5's set and is neither its start nor its target heading.
		available_directions_car6.add(346);
		ArrayList<Integer> available_directions_car7 = new ArrayList<Integer>();
		available_directions_car7.add(0);
		available_directions_car7.add(90);
		ArrayList<Integer> available_directions_car8 = new ArrayList<Integer>();
		available_directions_car8.add(0);
		available_directions_car8.add(90);
		available_directions_car8.add(180);
		
		// Each car's start and target heading is in its set; for example level5_car5 goes from 270
		// to 180 within its set of 180, 270 and 346.
		level5_car0.setAvailableRotations(available_horizontal_directions);
		level5_car1.setAvailableRotations(available_directions_car2);
		level5_car2.setAvailableRotations(available_directions_car3);
		level5_car3.setAvailableRotations(available_directions_car4);
		level5_car4.setAvailableRotations(available_horizontal_directions);
		level5_car5.setAvailableRotations(available_directions_car6);
		level5_car6.setAvailableRotations(available_directions_car7);
		level5_car7.setAvailableRotations(available_directions_car8);
		
		// Add objects
		objects = new ArrayList<>();
		objects.add(level5_car0);
		objects.add(level5_car1);
		objects.add(level5_car2);
		objects.add(level5_car3);
		objects.add(level5_car4);
		objects.add(level5_car5);
		objects.add(level5_car6);
		objects.add(level5_car7);
		objects.add(level5_Wall1);
		objects.add(level5_Wall2);
		objects.add(level5_Wall3);
		objects.add(level5_Wall4);
		this.setObjects(objects);
	
	}
	
	@Override
	public String getLevelTitle() {
		// For this map the title is "HOLLYWOOD 5/" followed by the count HollywoodCity returns for
		// 5.
		return name + " " + getPublicMapLevelNumber() + "/" + HollywoodCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}
	
	//////////////////////////////////////////////////////
	////////////////// NUMBER OF LEVEL ///////////////////
	//////////////////////////////////////////////////////
	
	@Override
	public int getPublicMapLevelNumber() {
		return 5;
	}
	
	@Override
	public int getNumberOfObjectsToFinishMap() {
		// This equals the eight cars; the walls are not counted.
		return 8;
	}
	
	// The remaining Hollywood maps are only reachable after purchasing all maps
	@Override
	public MapLevels getNextMapLevel() {
		// The purchase check runs on every call rather than once at construction, so the result
		// follows the current purchase state; when it is false, play moves on to LAS_VEGAS_1.
		if (Acquisition.getInstance().hasPurchasedAll90Maps()) {
			return MapLevels.HOLLYWOOD_6;
		}
		return MapLevels.LAS_VEGAS_1;
	}
	
}
