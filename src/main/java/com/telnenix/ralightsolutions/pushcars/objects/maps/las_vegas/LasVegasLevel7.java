/*
 * Builds the seventh Las Vegas map as a fixed night-time layout of fourteen cars and two hard
 * walls. The constructor passes the level key and city to the Map base and creates each object
 * through CarFactory or WallFactory. It then sets positions, start and perfect-finish headings,
 * finish times, start delays for two cars and allowed rotations, collects everything into objects
 * and passes that to setObjects. The overrides give the display title, the public number 7, a
 * finishing count of 14 and LAS_VEGAS_8 as the following level.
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

public class LasVegasLevel7 extends Map {

	public LasVegasLevel7(){
		// The base constructor runs first, so the fields assigned below replace anything it may
		// set for location, size, rotation, name or night mode.
		super(MapLevels.LAS_VEGAS_7, AllCities.LAS_VEGAS);
		this.location = CGPoint.ccp(775, 255);
		this.width = 640;
		this.height = 640;
		this.rotation = 0;
		this.name = "LAS VEGAS";
		this.setIs_night(true);
		
		// The second argument numbers the cars 1 through 14 in creation order; car1, car8, car11
		// and car13 share the HANNIBAL type but still get distinct numbers.
		Car level7_car0 = CarFactory.CreateCarInstance(CarTypes.BULLY, 1);
		Car level7_car1 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 2);
		Car level7_car2 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 3);
		Car level7_car3 = CarFactory.CreateCarInstance(CarTypes.BULLY, 4);
		Car level7_car4 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 5);
		Car level7_car5 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 6);
		Car level7_car6 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 7);
		Car level7_car7 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 8);
		Car level7_car8 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 9);
		Car level7_car9 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 10);
		Car level7_car10 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 11);
		Car level7_car11 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 12);
		Car level7_car12 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 13);
		Car level7_car13 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 14);
		
		// The two hard walls have different shapes, 50 by 10 and 10 by 100; both go into objects,
		// but neither counts toward getNumberOfObjectsToFinishMap.
		Wall level7_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level7_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		level7_Wall1.setSize(CGSize.make(50, 10));
		level7_Wall2.setSize(CGSize.make(10, 100));
		
		level7_car0.setPosition(CGPoint.ccp(778, 674));
		level7_car1.setPosition(CGPoint.ccp(1010, 649));
		level7_car2.setPosition(CGPoint.ccp(1212, 699));
		level7_car3.setPosition(CGPoint.ccp(1474, 674));
		level7_car4.setPosition(CGPoint.ccp(778, 542));
		level7_car5.setPosition(CGPoint.ccp(1010, 556));
		level7_car6.setPosition(CGPoint.ccp(1212, 556));
		level7_car7.setPosition(CGPoint.ccp(1474, 542));
		level7_car8.setPosition(CGPoint.ccp(1010, 455));
		level7_car9.setPosition(CGPoint.ccp(1212, 455));
		level7_car10.setPosition(CGPoint.ccp(778, 341));
		level7_car11.setPosition(CGPoint.ccp(1010, 341));
		level7_car12.setPosition(CGPoint.ccp(1212, 341));
		level7_car13.setPosition(CGPoint.ccp(1474, 341));

		level7_Wall1.setPosition(CGPoint.ccp(1465, 740));
		level7_Wall2.setPosition(CGPoint.ccp(725, 340));
	
		// Starting headings are 0, 90, 180 or 270; car4 through car9 all begin at 180.
		level7_car0.setInitialDirection(90);
		level7_car1.setInitialDirection(90);
		level7_car2.setInitialDirection(90);
		level7_car3.setInitialDirection(90);
		level7_car4.setInitialDirection(180);
		level7_car5.setInitialDirection(180);
		level7_car6.setInitialDirection(180);
		level7_car7.setInitialDirection(180);
		level7_car8.setInitialDirection(180);
		level7_car9.setInitialDirection(180);
		level7_car10.setInitialDirection(90);
		level7_car11.setInitialDirection(0);
		level7_car12.setInitialDirection(0);
		level7_car13.setInitialDirection(270);
		
		level7_car0.setPerfect_finish_direction(90);
		level7_car1.setPerfect_finish_direction(270);
		level7_car2.setPerfect_finish_direction(90);
		level7_car3.setPerfect_finish_direction(270);
		level7_car4.setPerfect_finish_direction(180);
		level7_car5.setPerfect_finish_direction(0);
		level7_car6.setPerfect_finish_direction(0);
		level7_car7.setPerfect_finish_direction(180);
		level7_car8.setPerfect_finish_direction(0);
		level7_car9.setPerfect_finish_direction(180);
		level7_car10.setPerfect_finish_direction(0);
		level7_car11.setPerfect_finish_direction(270);
		level7_car12.setPerfect_finish_direction(270);
		level7_car13.setPerfect_finish_direction(270);

		
		// car1, car4 and car10 get a finish time of 0.0f, while the rest run from 1.0 to 4.0.
		level7_car0.setPerfectFinishTime(2.0f);
		level7_car1.setPerfectFinishTime(0.0f);
		level7_car2.setPerfectFinishTime(1.0f);
		level7_car3.setPerfectFinishTime(2.0f);
		level7_car4.setPerfectFinishTime(0.0f);
		level7_car5.setPerfectFinishTime(2.0f);
		level7_car6.setPerfectFinishTime(4.0f);
		level7_car7.setPerfectFinishTime(3.0f);
		level7_car8.setPerfectFinishTime(1.0f);
		level7_car9.setPerfectFinishTime(2.0f);
		level7_car10.setPerfectFinishTime(0.0f);
		level7_car11.setPerfectFinishTime(1.0f);
		level7_car12.setPerfectFinishTime(4.0f);
		level7_car13.setPerfectFinishTime(4.0f);

		// Only car3 (0.7) and car9 (0.2) get a start delay; every other car keeps whatever delay
		// Car holds by default.
		level7_car3.setStartRunningDelay(0.7f);
		level7_car9.setStartRunningDelay(0.2f);
		
		// Four rotation lists are built once and reused: all four headings, 0 and 180 only,
		// 0/180/270, and 0/90/180.
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		
		ArrayList<Integer> available_vertical_directions = new ArrayList<Integer>();
		available_vertical_directions.add(0);
		available_vertical_directions.add(180);
		
		ArrayList<Integer> available_directions_0_180_270 = new ArrayList<Integer>();
		available_directions_0_180_270.add(0);
		available_directions_0_180_270.add(180);
		available_directions_0_180_270.add(270);

		ArrayList<Integer> available_directions_0_90_180 = new ArrayList<Integer>();
		available_directions_0_90_180.add(0);
		available_directions_0_90_180.add(90);
		available_directions_0_90_180.add(180);

		// Each list object is passed to several cars; for example, available_vertical_directions
		// goes to car5 through car9, so any edit to a list before these calls reaches every car
		// that receives it.
		level7_car0.setAvailableRotations(available_directions);
		level7_car1.setAvailableRotations(available_directions);
		level7_car2.setAvailableRotations(available_directions);
		level7_car3.setAvailableRotations(available_directions);
		// car4's list lacks 90 and car10's list lacks 270, so those are the only headings each of
		// them cannot take.
		level7_car4.setAvailableRotations(available_directions_0_180_270);
		level7_car5.setAvailableRotations(available_vertical_directions);
		level7_car6.setAvailableRotations(available_vertical_directions);
		level7_car7.setAvailableRotations(available_vertical_directions);
		level7_car8.setAvailableRotations(available_vertical_directions);
		level7_car9.setAvailableRotations(available_vertical_directions);
		level7_car10.setAvailableRotations(available_directions_0_90_180);
		level7_car11.setAvailableRotations(available_directions);
		level7_car12.setAvailableRotations(available_directions);
		level7_car13.setAvailableRotations(available_directions);
		
		// The cars go in first, in index order, followed by the two walls, for sixteen entries.
		objects = new ArrayList<>();
		
		objects.add(level7_car0);
		objects.add(level7_car1);
		objects.add(level7_car2);
		objects.add(level7_car3);
		objects.add(level7_car4);
		objects.add(level7_car5);
		objects.add(level7_car6);
		objects.add(level7_car7);
		objects.add(level7_car8);
		objects.add(level7_car9);
		objects.add(level7_car10);
		objects.add(level7_car11);
		objects.add(level7_car12);
		objects.add(level7_car13);

		
		objects.add(level7_Wall1);
		objects.add(level7_Wall2);
		
		this.setObjects(objects);	 
	}

	@Override
	public String getLevelTitle() {
		// Reads LAS VEGAS 7/ followed by whatever getNumberOfMapsInCityToDisplay(7) returns for
		// the city's displayed map count.
		return name+" "+getPublicMapLevelNumber()+"/"+LasVegasCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 7;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// This matches the fourteen cars, not the sixteen entries in objects, so update it
		// whenever cars are added or removed.
		return 14;
	}

	@Override
	public MapLevels getNextMapLevel() {
		// Names the level that follows this one in the Las Vegas sequence.
		return MapLevels.LAS_VEGAS_8;
	}
		
}
