/*
 * Builds Hollywood map 9. The constructor hands HOLLYWOOD_9 and HOLLYWOOD to Map and sets the map
 * frame. It then creates twelve cars and two walls from the factories. Each car gets a position, a
 * start direction, a perfect-finish direction, a perfect finish time and its allowed rotations,
 * and all fourteen objects go to setObjects. The overriding getters report public level 9, a
 * finish target of 12 objects and HOLLYWOOD_10 as the next level. getLevelTitle joins the name
 * with the city's display count for that level number.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.hollywood;

import static org.cocos2d.types.CGPoint.ccp;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.HollywoodCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.DirectionsHelper;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.objects.walls.factory.WallFactory;

import java.util.ArrayList;

import org.cocos2d.types.CGSize;

public class HollywoodLevel9 extends Map {
	// level 9 objects

	public HollywoodLevel9() {
		super(MapLevels.HOLLYWOOD_9, AllCities.HOLLYWOOD);
		
		this.location = ccp(0, 50);
		this.width = 640;
		this.height = 640;
		this.rotation = 0;
		// getLevelTitle prints this field first, so changing it changes the title shown for this
		// level.
		this.name = "HOLLYWOOD";
		
		// create objects for level 9
		Car level9_car0 =  CarFactory.CreateCarInstance(CarTypes.FURIOSO, 1);
		// The factory's second argument runs from 1 to 12 in creation order. Most cars are
		// FURIOSO, with two HANNIBAL and one each of KYTTT, SPARKY and NIPPY.
		Car level9_car1 =  CarFactory.CreateCarInstance(CarTypes.FURIOSO, 2);
		Car level9_car2 =  CarFactory.CreateCarInstance(CarTypes.FURIOSO, 3);
		Car level9_car3 =  CarFactory.CreateCarInstance(CarTypes.KYTTT, 4);
		Car level9_car4 =  CarFactory.CreateCarInstance(CarTypes.FURIOSO, 5);
		Car level9_car5 =  CarFactory.CreateCarInstance(CarTypes.FURIOSO, 6);
		Car level9_car6 =  CarFactory.CreateCarInstance(CarTypes.FURIOSO, 7);
		Car level9_car7 =  CarFactory.CreateCarInstance(CarTypes.FURIOSO, 8);
		Car level9_car8 =  CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 9);
		Car level9_car9 =  CarFactory.CreateCarInstance(CarTypes.SPARKY, 10);
		Car level9_car10 =  CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 11);
		Car level9_car11 =  CarFactory.CreateCarInstance(CarTypes.NIPPY, 12);

		// The two walls are of different types. They go into objects but are not counted by
		// getNumberOfObjectsToFinishMap.
		Wall level9_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level9_Wall2= WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
	
		// set objects position
		level9_car0.setPosition(ccp(175, 230));
		level9_car1.setPosition(ccp(280, 380));
		level9_car2.setPosition(ccp(480, 550));
		level9_car3.setPosition(ccp(480, 160));
		level9_car4.setPosition(ccp(670, 380));
		level9_car5.setPosition(ccp(670, 230));
		level9_car6.setPosition(ccp(670, 90));
		level9_car7.setPosition(ccp(870, 550));
		level9_car8.setPosition(ccp(870, 380));
		level9_car9.setPosition(ccp(870, 230));
		level9_car10.setPosition(ccp(870, 90));
	    level9_car11.setPosition(ccp(980, 230));
        level9_Wall1.setPosition(ccp(470, 640));
	    level9_Wall2.setPosition(ccp(220, 550));

	    // Wall1 is 100 wide by 10 high and Wall2 is 10 wide by 100 high, so the two lie at right
	    // angles to each other at the positions set above.
	    level9_Wall1.setSize(CGSize.make(100, 10));
		level9_Wall2.setSize(CGSize.make(10, 100));
	
		
		// set objects initial direction
		level9_car0.setInitialDirection(90);
		level9_car1.setInitialDirection(0);
		level9_car2.setInitialDirection(270);
		level9_car3.setInitialDirection(90);
		level9_car4.setInitialDirection(0);
		level9_car5.setInitialDirection(270);
		level9_car6.setInitialDirection(0);
		level9_car7.setInitialDirection(270);
		level9_car8.setInitialDirection(180);
		level9_car9.setInitialDirection(90);
		level9_car10.setInitialDirection(0);
		level9_car11.setInitialDirection(90);

		// set objects perfect_finish_direction
		level9_car0.setPerfect_finish_direction(90);
		level9_car1.setPerfect_finish_direction(0);
		level9_car2.setPerfect_finish_direction(270);
		// car3 is the only car here whose perfect finish direction (270) differs from its initial
		// direction (90). Every other car finishes facing the way it starts.
		level9_car3.setPerfect_finish_direction(270);
		level9_car4.setPerfect_finish_direction(0);
		level9_car5.setPerfect_finish_direction(270);
		level9_car6.setPerfect_finish_direction(0);
		level9_car7.setPerfect_finish_direction(270);
		level9_car8.setPerfect_finish_direction(180);
		level9_car9.setPerfect_finish_direction(90);
		level9_car10.setPerfect_finish_direction(0);
		level9_car11.setPerfect_finish_direction(90);	

		// set objects perfectFinishTime
		level9_car0.setPerfectFinishTime(1);
		level9_car1.setPerfectFinishTime(0);
		level9_car2.setPerfectFinishTime(0);
		level9_car3.setPerfectFinishTime(2);
		level9_car4.setPerfectFinishTime(1);
		level9_car5.setPerfectFinishTime(1);
		level9_car6.setPerfectFinishTime(1);
		level9_car7.setPerfectFinishTime(0);
		level9_car8.setPerfectFinishTime(1);
		level9_car9.setPerfectFinishTime(3);
		level9_car10.setPerfectFinishTime(1);
		level9_car11.setPerfectFinishTime(1);
		
		// Only car5, car8 and car10 receive a start delay. The other nine cars keep whatever
		// default Car holds.
		level9_car8.setStartRunningDelay(0.3f);
		level9_car10.setStartRunningDelay(0.3f);
		level9_car5.setStartRunningDelay(0.2f);
		level9_car10.setStartRunningDelay(0.2f);		
		
		// Every car in this level may take any of the four right-angle directions, so each initial
		// and finish direction set above lies inside its allowed set.
		level9_car0.setAvailableRotations(DirectionsHelper.getDirections(0,90,180,270));
		level9_car1.setAvailableRotations(DirectionsHelper.getDirections(0,90,180,270));
		level9_car2.setAvailableRotations(DirectionsHelper.getDirections(0,90,180,270));
		level9_car3.setAvailableRotations(DirectionsHelper.getDirections(0,90,180,270));
		level9_car4.setAvailableRotations(DirectionsHelper.getDirections(0,90,180,270));
		level9_car5.setAvailableRotations(DirectionsHelper.getDirections(0,90,180,270));
		level9_car6.setAvailableRotations(DirectionsHelper.getDirections(0,90,180,270));
		level9_car7.setAvailableRotations(DirectionsHelper.getDirections(0,90,180,270));
		level9_car8.setAvailableRotations(DirectionsHelper.getDirections(0,90,180,270));
		level9_car9.setAvailableRotations(DirectionsHelper.getDirections(0,90,180,270));
		level9_car10.setAvailableRotations(DirectionsHelper.getDirections(0,90,180,270));
		level9_car11.setAvailableRotations(DirectionsHelper.getDirections(0,90,180,270));


		// add all objects to level
		objects = new ArrayList<>();
		objects.add(level9_car0);
		objects.add(level9_car1);
		objects.add(level9_car2);
		objects.add(level9_car3);
		objects.add(level9_car4);
		objects.add(level9_car5);
		objects.add(level9_car6);
		objects.add(level9_car7);
		objects.add(level9_car8);
		objects.add(level9_car9);
		objects.add(level9_car10);
		objects.add(level9_car11);
		// The walls are added after the twelve cars, so the list holds 14 objects and only the
		// first 12 are cars.
		objects.add(level9_Wall1);
		objects.add(level9_Wall2);
		
		// add object to be visible on screen
		setObjects(objects);
	}

	@Override
	public String getLevelTitle() {		
		// Builds for example "HOLLYWOOD 9/N", where N is HollywoodCity's display count looked up
		// for level 9. The literal 9 and getPublicMapLevelNumber() must stay equal for the title
		// to agree with the lookup.
		return name + " " +  9 + "/" + HollywoodCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());

	}

	@Override
	public int getPublicMapLevelNumber() {
		return 9;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// Equals the twelve cars; the two walls are left out, so adding or removing a car means
		// updating this number.
		return 12;
	}

	@Override
	public MapLevels getNextMapLevel() {		
		// Names HOLLYWOOD_10 as the level that follows this one, while the constructor registers
		// HOLLYWOOD_9.
		return MapLevels.HOLLYWOOD_10;
	}
	

}
