/*
 * Builds the third Las Vegas puzzle map the same way as the second. The constructor sets the
 * location to (80, 100), uses a 640 by 640 area in night mode, and creates eleven cars and seven
 * walls, six hard and one road. For each car it sets a position, a starting direction, a
 * perfect-finish direction and time, an optional start delay and its allowed rotations. Cars and
 * walls then go into one list that is passed to setObjects. The overrides give public level number
 * 3, a title built from it, eleven objects needed to finish, and LAS_VEGAS_4 as the next level.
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

public class LasVegasLevel3 extends Map {

	/**
	 * The super call registers the map as LAS_VEGAS_3 in LAS_VEGAS before the inherited location,
	 * size, rotation, name and night fields are assigned.
	 */
	public LasVegasLevel3() {
		super(MapLevels.LAS_VEGAS_3, AllCities.LAS_VEGAS);
		location = CGPoint.ccp(80, 100);
		width = 640;
		height = 640;
		rotation = 0;
		name = "LAS VEGAS";
		this.setIs_night(true);

		// Factory arguments run from 1 to 11 in creation order. Besides types seen in level 2,
		// this map also uses SIXTEEN, KYTTT and FURIOSO.
		Car level3_car0 = CarFactory.CreateCarInstance(CarTypes.BULLY, 1);
		Car level3_car1 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 2);
		Car level3_car2 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 3);
		Car level3_car3 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 4);
		Car level3_car4 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 5);
		Car level3_car5 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 6);
		Car level3_car6 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 7);
		Car level3_car7 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 8);
		Car level3_car8 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 9);
		Car level3_car9 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 10);
		Car level3_car10 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 11);
	
		// Wall5 is the only ROAD_WALL; every other wall here is HARD_WALL.
		Wall level3_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level3_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level3_Wall3 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level3_Wall4 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level3_Wall5 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level3_Wall6 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level3_Wall7 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		
		// Sizes are width by height: Wall2, Wall3 and Wall7 are 10 by 200 vertical bars, Wall4 is
		// a thicker 100 by 30 block and Wall6 is a 40 by 40 square.
		level3_Wall1.setSize(CGSize.make(100, 10));
		level3_Wall2.setSize(CGSize.make(10, 200));
		level3_Wall3.setSize(CGSize.make(10, 200));
		level3_Wall4.setSize(CGSize.make(100, 30));
		level3_Wall5.setSize(CGSize.make(50, 10));
		level3_Wall6.setSize(CGSize.make(40, 40));
		level3_Wall7.setSize(CGSize.make(10, 200));
		
		// Unlike level 2, these cars are not on a regular grid; car9 at (100, 285) is the leftmost
		// and car10 at (780, 178) is the lowest.
		level3_car0.setPosition(CGPoint.ccp(309, 674));
		level3_car1.setPosition(CGPoint.ccp(528, 650));
		level3_car2.setPosition(CGPoint.ccp(655, 650));
		level3_car3.setPosition(CGPoint.ccp(780, 710));
		level3_car4.setPosition(CGPoint.ccp(1010, 650));
		level3_car5.setPosition(CGPoint.ccp(528, 546));
		level3_car6.setPosition(CGPoint.ccp(309, 416));
		level3_car7.setPosition(CGPoint.ccp(528, 416));
		level3_car8.setPosition(CGPoint.ccp(1010, 343));
		level3_car9.setPosition(CGPoint.ccp(100, 285));
		level3_car10.setPosition(CGPoint.ccp(780, 178));

		// Wall2 at x 240 and Wall3 at x 820 have the same 10 by 200 size and both sit at y 500,
		// with most cars lying between them.
		level3_Wall1.setPosition(CGPoint.ccp(310, 760));
		level3_Wall2.setPosition(CGPoint.ccp(240, 500));
		level3_Wall3.setPosition(CGPoint.ccp(820, 500));
		level3_Wall4.setPosition(CGPoint.ccp(373, 345));
		level3_Wall5.setPosition(CGPoint.ccp(534, 290));
		level3_Wall6.setPosition(CGPoint.ccp(550, 180));
		level3_Wall7.setPosition(CGPoint.ccp(720, 250));
		
		// Every direction is a multiple of 90 except car9's, which starts at 117.
		level3_car0.setInitialDirection(90);
		level3_car1.setInitialDirection(90);
		level3_car2.setInitialDirection(90);
		level3_car3.setInitialDirection(180);
		level3_car4.setInitialDirection(270);
		level3_car5.setInitialDirection(90);
		level3_car6.setInitialDirection(90);
		level3_car7.setInitialDirection(90);
		level3_car8.setInitialDirection(270);
		level3_car9.setInitialDirection(117);
		level3_car10.setInitialDirection(0);
		
		// car9 also has 117 as its perfect-finish direction, matching its start, while car1 starts
		// at 90 and finishes at 180.
		level3_car0.setPerfect_finish_direction(180);
		level3_car1.setPerfect_finish_direction(180);
		level3_car2.setPerfect_finish_direction(90);
		level3_car3.setPerfect_finish_direction(270);
		level3_car4.setPerfect_finish_direction(180);
		level3_car5.setPerfect_finish_direction(0);
		level3_car6.setPerfect_finish_direction(0);
		level3_car7.setPerfect_finish_direction(180);
		level3_car8.setPerfect_finish_direction(180);
		level3_car9.setPerfect_finish_direction(117);
		level3_car10.setPerfect_finish_direction(90);
		
		// Times range from 1 to 4; car0, car5 and car10 have the shortest, at 1.
		level3_car0.setPerfectFinishTime(1);
		level3_car1.setPerfectFinishTime(2);
		level3_car2.setPerfectFinishTime(4);
		level3_car3.setPerfectFinishTime(4);
		level3_car4.setPerfectFinishTime(4);
		level3_car5.setPerfectFinishTime(1);
		level3_car6.setPerfectFinishTime(4);
		level3_car7.setPerfectFinishTime(4);
		level3_car8.setPerfectFinishTime(4);
		level3_car9.setPerfectFinishTime(4);
		level3_car10.setPerfectFinishTime(1);
		
		// Only car1, car6 and car7 get start delays, of 0.1, 0.2 and 0.5; the rest keep the
		// factory's value.
		level3_car1.setStartRunningDelay(0.1f);
		level3_car6.setStartRunningDelay(0.2f);
		level3_car7.setStartRunningDelay(0.5f);
		
		// The four-way list is shared as one instance by six cars (1, 3, 4, 5, 7 and 8); each
		// other car gets a narrower set.
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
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
		ArrayList<Integer> available_directions_90_180_270= new ArrayList<Integer>();
		available_directions_90_180_270.add(90);
		available_directions_90_180_270.add(180);
		available_directions_90_180_270.add(270);
		ArrayList<Integer> available_directions_0_90= new ArrayList<Integer>();
		available_directions_0_90.add(0);
		available_directions_0_90.add(90);
		ArrayList<Integer> available_directions_0_90_180= new ArrayList<Integer>();
		available_directions_0_90_180.add(0);
		available_directions_0_90_180.add(90);
		available_directions_0_90_180.add(180);
		// The list named available_directions_car10 holds 117 and 300 and is given to car9, the
		// car whose start and perfect-finish direction is 117.
		ArrayList<Integer> available_directions_car10= new ArrayList<Integer>();
		available_directions_car10.add(117);
		available_directions_car10.add(300);
		// car0 cannot turn to 0, car2 can only use 90 or 270, car6 can only use 0 or 90, and car10
		// cannot turn to 270.
		level3_car0.setAvailableRotations(available_directions_90_180_270);
		level3_car1.setAvailableRotations(available_directions);
		level3_car2.setAvailableRotations(available_horizontal_directions);
		level3_car3.setAvailableRotations(available_directions);
		level3_car4.setAvailableRotations(available_directions);
		level3_car5.setAvailableRotations(available_directions);
		level3_car6.setAvailableRotations(available_directions_0_90);
		level3_car7.setAvailableRotations(available_directions);
		level3_car8.setAvailableRotations(available_directions);
		level3_car9.setAvailableRotations(available_directions_car10);
		level3_car10.setAvailableRotations(available_directions_0_90_180);
		
		// Cars are added in index order, then the walls, and setObjects is called only after every
		// piece has been configured.
		objects = new ArrayList<>();
		objects.add(level3_car0);
		objects.add(level3_car1);
		objects.add(level3_car2);
		objects.add(level3_car3);
		objects.add(level3_car4);
		objects.add(level3_car5);
		objects.add(level3_car6);
		objects.add(level3_car7);
		objects.add(level3_car8);
		objects.add(level3_car9);
		objects.add(level3_car10);
		objects.add(level3_Wall1);
		objects.add(level3_Wall2);
		objects.add(level3_Wall3);
		objects.add(level3_Wall4);
		objects.add(level3_Wall5);
		objects.add(level3_Wall7);
		this.setObjects(objects);
	}

	/**
	 * Produces a title such as "LAS VEGAS 3/N", where N is what LasVegasCity returns for public
	 * level 3.
	 */
	@Override
	public String getLevelTitle() {
		return name + " " + getPublicMapLevelNumber() + "/"
				+ LasVegasCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 3;
	}

	/**
	 * Returns 11, equal to the number of cars created in the constructor; walls are not counted.
	 */
	@Override
	public int getNumberOfObjectsToFinishMap() {
		return 11;
	}

	/**
	 * Points to LAS_VEGAS_4 as the level to load after this one.
	 */
	@Override
	public MapLevels getNextMapLevel() {
		return MapLevels.LAS_VEGAS_4;
	}

}
