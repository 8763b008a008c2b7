/*
 * Builds Houston map 1 with the raining and night flags enabled. The constructor hands HOUSTON_1
 * and HOUSTON to Map, sets the frame and the two flags, then creates nine cars and four walls and
 * sizes and places them. Each car gets its start and perfect-finish direction and time, and is
 * limited to one of five hand-built direction lists. The thirteen objects then go to setObjects.
 * The getters report public level 1, a finish target of 9, HOUSTON_2 as the next level, and a
 * title joining the name with the city's display count.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.houston;

import static org.cocos2d.types.CGPoint.ccp;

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

import org.cocos2d.types.CGSize;

public class HoustonLevel1 extends Map {
	// level 1 objects

	public HoustonLevel1() {
		super(MapLevels.HOUSTON_1, AllCities.HOUSTON);
		
		this.location = ccp(0, 670);
		this.width = 640;
		this.height = 640;
		this.rotation = 0;
		this.name = "HOUSTON";
		// Both flags are switched on through setters before any object exists, unlike the frame
		// values assigned directly above.
		setIs_raining(true);
		setIs_night(true);
		
		// create objects for level 1
		Car level1_car0 =  CarFactory.CreateCarInstance(CarTypes.LAMBY, 1);
		// The factory's second argument numbers the nine cars 1 to 9: four LAMBY, two NIPPY, two
		// HANNIBAL and one SPARKY.
		Car level1_car1 =  CarFactory.CreateCarInstance(CarTypes.LAMBY, 2);
		Car level1_car2 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 3);
		Car level1_car3 =  CarFactory.CreateCarInstance(CarTypes.NIPPY, 4);
		Car level1_car4 =  CarFactory.CreateCarInstance(CarTypes.SPARKY, 5);
		Car level1_car5 =  CarFactory.CreateCarInstance(CarTypes.LAMBY, 6);
		Car level1_car6 =  CarFactory.CreateCarInstance(CarTypes.NIPPY, 7);
		Car level1_car7 =  CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 8);
		Car level1_car8 =  CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 9);

		
		// All four walls are HARD_WALL, so only their size, position and, for the first two,
		// rotation tell them apart.
		Wall level1_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level1_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level1_Wall3 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level1_Wall4 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);

		// set walls size
		level1_Wall1.setSize(CGSize.make(100, 10));
		level1_Wall2.setSize(CGSize.make(100, 10));
		level1_Wall3.setSize(CGSize.make(10, 100));
		level1_Wall4.setSize(CGSize.make(10, 100));
		
		// set objects position
		level1_car0.setPosition(ccp(182 , 1260));
		// The cars sit in rows by y: three at 1260, two at 1085, two at 910 and two at 748.
		level1_car1.setPosition(ccp(512, 1260));
		level1_car2.setPosition(ccp(846, 1260));
		level1_car3.setPosition(ccp(512, 1085));
		level1_car4.setPosition(ccp(677, 1085));
		level1_car5.setPosition(ccp(182, 910));
		level1_car6.setPosition(ccp(580, 910));
		level1_car7.setPosition(ccp(512, 748));
		level1_car8.setPosition(ccp(846, 748));
		
		// Wall1 and Wall2 share x 170 and sit 65 apart in y (825 and 760). Both are turned to 143
		// degrees further down.
		level1_Wall1.setPosition(ccp(170, 825));
		level1_Wall2.setPosition(ccp(170, 760));
		level1_Wall3.setPosition(ccp(120, 1250));
		level1_Wall4.setPosition(ccp(450, 1070));
		
		// set objects initial direction
		level1_car0.setInitialDirection(180);
		level1_car1.setInitialDirection(180);
		level1_car2.setInitialDirection(180);
		level1_car3.setInitialDirection(180);
		level1_car4.setInitialDirection(180);
		level1_car5.setInitialDirection(0);
		level1_car6.setInitialDirection(90);
		level1_car7.setInitialDirection(0);
		level1_car8.setInitialDirection(0);

		// set objects perfect_finish_direction
		level1_car0.setPerfect_finish_direction(90);
		// car1, car3 and car6 finish in their starting direction and the other six change it. For
		// example, car0 starts at 180 and must finish at 90.
		level1_car1.setPerfect_finish_direction(180);
		level1_car2.setPerfect_finish_direction(270);
		level1_car3.setPerfect_finish_direction(180);
		level1_car4.setPerfect_finish_direction(90);
		level1_car5.setPerfect_finish_direction(90);
		level1_car6.setPerfect_finish_direction(90);
		level1_car7.setPerfect_finish_direction(90);
		level1_car8.setPerfect_finish_direction(270);
				

		// set objects perfectFinishTime
		level1_car0.setPerfectFinishTime(2);
		// Perfect finish times here run from 1 to 4, with car4 given the largest value.
		level1_car1.setPerfectFinishTime(2);
		level1_car2.setPerfectFinishTime(2);
		level1_car3.setPerfectFinishTime(3);
		level1_car4.setPerfectFinishTime(4);
		level1_car5.setPerfectFinishTime(2);
		level1_car6.setPerfectFinishTime(3);
		level1_car7.setPerfectFinishTime(1);
		level1_car8.setPerfectFinishTime(1);
		
		
		// declare available directions array
			ArrayList<Integer> available_directions = new ArrayList<Integer>();
			// Five direction lists are built once in this block: all four angles, three
			// three-angle subsets, and one list holding only 90 and 270.
			available_directions.add(0);
			available_directions.add(90);
			available_directions.add(180);
			available_directions.add(270);	
			
			// declare available directions array
			ArrayList<Integer> available_directions_0_90_270 = new ArrayList<Integer>();
			available_directions_0_90_270.add(0);
			available_directions_0_90_270.add(90);
			available_directions_0_90_270.add(270);	

			// declare available directions array
			ArrayList<Integer> available_directions_90_180_270 = new ArrayList<Integer>();
			available_directions_90_180_270.add(90);
			available_directions_90_180_270.add(180);
			available_directions_90_180_270.add(270);	

			// declare available directions array
			ArrayList<Integer> available_directions_0_90_180 = new ArrayList<Integer>();
			available_directions_0_90_180.add(0);
			available_directions_0_90_180.add(90);
			available_directions_0_90_180.add(180);	
			
			// declare available directions array
			ArrayList<Integer> available_horizontal_directions = new ArrayList<Integer>();
			available_horizontal_directions.add(90);
			available_horizontal_directions.add(270);	


			// set available directions
			level1_car0.setAvailableRotations(available_directions_0_90_180);
			level1_car1.setAvailableRotations(available_directions_90_180_270);
			level1_car2.setAvailableRotations(available_directions);
			level1_car3.setAvailableRotations(available_directions_0_90_180);
			level1_car4.setAvailableRotations(available_directions);
			level1_car5.setAvailableRotations(available_directions_0_90_270);
			level1_car6.setAvailableRotations(available_horizontal_directions);
			level1_car7.setAvailableRotations(available_directions);
			level1_car8.setAvailableRotations(available_directions);

			// Only the two 100 by 10 walls are rotated, by 143 degrees given as a float; Wall3 and
			// Wall4 keep their default rotation.
			level1_Wall1.setRotation(143f);
			level1_Wall2.setRotation(143f);
			
			
			// add all objects to level
			objects = new ArrayList<>();
			// The cars go in first, then the four walls, giving 13 objects of which 9 are cars.
			objects.add(level1_car0);
			objects.add(level1_car1);
			objects.add(level1_car2);
			objects.add(level1_car3);
			objects.add(level1_car4);
			objects.add(level1_car5);
			objects.add(level1_car6);
			objects.add(level1_car7);
			objects.add(level1_car8);
			objects.add(level1_Wall1);
			objects.add(level1_Wall2);
			objects.add(level1_Wall3);
			objects.add(level1_Wall4);


			// add object to be visible on screen
			setObjects(objects);
			
	}

	@Override
	public String getLevelTitle() {		
		// With name HOUSTON this yields "HOUSTON 1/N", where N is HoustonCity's display count
		// looked up with level number 1.
		return name + " " + 1 + "/" + HoustonCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 1;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// Matches the nine cars; the four walls are not counted, so this must change whenever a
		// car is added or removed.
		return 9;
	}


	@Override
	public MapLevels getNextMapLevel() {		
		// Names HOUSTON_2 as the level that follows this one, while the constructor registers
		// HOUSTON_1.
		return MapLevels.HOUSTON_2;
	}
	

}
