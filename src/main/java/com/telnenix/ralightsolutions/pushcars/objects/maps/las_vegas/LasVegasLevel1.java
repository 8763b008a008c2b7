/*
 * Builds the first Las Vegas level. The constructor places the map and marks it as night. It
 * creates eight cars and one road wall through the factories and gives each car a position, a
 * starting angle, an angle and time for a perfect finish, and the angles it may turn to. It then
 * passes all nine objects to the base class with setObjects. The overrides report public level 1,
 * the eight cars needed to finish, a title that includes the city's map count, and LAS_VEGAS_2 as
 * the next level.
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

public class LasVegasLevel1 extends Map {
	public LasVegasLevel1() {
		// Map's constructor gets the level key and the city first, so any value it gave location,
		// width, height, rotation or name is replaced by the assignments below.
		super(MapLevels.LAS_VEGAS_1, AllCities.LAS_VEGAS);
		
		this.location = CGPoint.ccp(330f,520f);
		
		this.width = 640f;
		this.height = 640f;
		
		this.rotation = 0f;
		
		this.name = "LAS VEGAS";
		
		this.setIs_night(true);
				
		// The second argument runs 1 through 8 in creation order, and types repeat: HANNIBAL and
		// BULLY each appear twice.
		Car level1_car0 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 1);
		Car level1_car1 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 2);
		Car level1_car2 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 3);
		Car level1_car3 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 4);
		Car level1_car4 = CarFactory.CreateCarInstance(CarTypes.BULLY, 5);
		Car level1_car5 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 6);
		Car level1_car6 = CarFactory.CreateCarInstance(CarTypes.BULLY, 7);
		Car level1_car7 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 8);
		
		// This 20 by 20 road wall is the only wall; it joins the object list but is not counted in
		// getNumberOfObjectsToFinishMap.
		Wall level1_Wall1 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		level1_Wall1.setSize(CGSize.make(20f, 20f));
		
		// Cars stand on two rows, y 1040 to 1084 for car0 to car4 and y 674 for car5 to car7; the
		// wall at (930, 1030) sits between car3 and car4 on the upper row.
		level1_car0.setPosition(CGPoint.ccp(312f,1040f));
		level1_car1.setPosition(CGPoint.ccp(528f,1084f));
		level1_car2.setPosition(CGPoint.ccp(665f,1040f));
		level1_car3.setPosition(CGPoint.ccp(778f,1040f));
		level1_car4.setPosition(CGPoint.ccp(1010f,1062f));
		level1_car5.setPosition(CGPoint.ccp(312f,674f));
		level1_car6.setPosition(CGPoint.ccp(528f,674f));
		level1_car7.setPosition(CGPoint.ccp(1010f,674f));
		level1_Wall1.setPosition(CGPoint.ccp(930f, 1030f));
		
		// Every car starts at 90 except car4, which starts at 270, 180 degrees away on the same
		// axis.
		level1_car0.setInitialDirection(90);
		level1_car1.setInitialDirection(90);
		level1_car2.setInitialDirection(90);
		level1_car3.setInitialDirection(90);
		level1_car4.setInitialDirection(270);
		level1_car5.setInitialDirection(90);
		level1_car6.setInitialDirection(90);
		level1_car7.setInitialDirection(90);
		
		// Each car gets a target angle and a time for a perfect finish: car0 should end at 90 with
		// time 4, car1 at 180 with time 1.
		level1_car0.setPerfect_finish_direction(90);
		level1_car1.setPerfect_finish_direction(180);
		level1_car2.setPerfect_finish_direction(0);
		level1_car3.setPerfect_finish_direction(180);
		level1_car4.setPerfect_finish_direction(180);
		level1_car5.setPerfect_finish_direction(90);
		level1_car6.setPerfect_finish_direction(90);
		level1_car7.setPerfect_finish_direction(0);
		
		level1_car0.setPerfectFinishTime(4f);
		level1_car1.setPerfectFinishTime(1f);
		level1_car2.setPerfectFinishTime(1f);
		level1_car3.setPerfectFinishTime(5f);
		level1_car4.setPerfectFinishTime(2f);
		level1_car5.setPerfectFinishTime(1f);
		level1_car6.setPerfectFinishTime(2f);
		level1_car7.setPerfectFinishTime(2f);
		
		// Only car3 gets a start delay, 0.2; no other car has one set here.
		level1_car3.setStartRunningDelay(0.2f);
		
		// Allowed angles are multiples of 90. Each list is built once and the same instance goes
		// to every car that uses it; for example, available_directions goes to car1, car4, car6
		// and car7.
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		
		ArrayList<Integer> available_horizontal_directions = new ArrayList<Integer>();
		available_horizontal_directions.add(90);
		available_horizontal_directions.add(270);	
		
		ArrayList<Integer> available_directions_0_90_270 = new ArrayList<Integer>();
		available_directions_0_90_270.add(0);
		available_directions_0_90_270.add(90);
		available_directions_0_90_270.add(270);
		
		ArrayList<Integer> available_directions_90_180_270 = new ArrayList<Integer>();
		available_directions_90_180_270.add(90);
		available_directions_90_180_270.add(180);
		available_directions_90_180_270.add(270);
		
		// car0 may turn only to 90 or 270, which covers its start and target angle of 90; car3,
		// starting at 90 with target 180, gets 90, 180 and 270.
		level1_car0.setAvailableRotations(available_horizontal_directions);
		level1_car1.setAvailableRotations(available_directions);
		level1_car2.setAvailableRotations(available_directions_0_90_270);
		level1_car3.setAvailableRotations(available_directions_90_180_270);
		level1_car4.setAvailableRotations(available_directions);
		level1_car5.setAvailableRotations(available_directions_90_180_270);
		level1_car6.setAvailableRotations(available_directions);
		level1_car7.setAvailableRotations(available_directions);
		
	    // The cars go in first in creation order, then the wall, nine objects in all.
	    objects = new ArrayList<>();
	    objects.add(level1_car0);
	    objects.add(level1_car1);
	    objects.add(level1_car2);
	    objects.add(level1_car3);
	    objects.add(level1_car4);
	    objects.add(level1_car5);
	    objects.add(level1_car6);
	    objects.add(level1_car7);
	    objects.add(level1_Wall1);
	    
	    setObjects(objects);
	}

	@Override
	public String getLevelTitle() {
		// Joins the city name, this level's number and the count LasVegasCity returns for level 1,
		// giving "LAS VEGAS 1/" followed by that count.
		return name + " " + "1"+"/"+LasVegasCity.getNumberOfMapsInCityToDisplay(this.getPublicMapLevelNumber());
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 1;
	}
	
	@Override
	public int getNumberOfObjectsToFinishMap() {
		// Equals the eight cars created above; the road wall, the ninth object, is left out of the
		// count.
		return 8;
	}


	@Override
	public MapLevels getNextMapLevel() {
		// Level 1 leads on to LAS_VEGAS_2.
		return MapLevels.LAS_VEGAS_2;
	}
}
