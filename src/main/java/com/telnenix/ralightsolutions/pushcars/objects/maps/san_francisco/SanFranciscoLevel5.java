/*
 * Defines the fifth San Francisco map. Thirteen cars and one hard wall are created through their
 * factories, positioned, and given start headings, target headings, target times and allowed
 * heading sets. They are then passed as one list to the inherited setObjects. Four cars start with
 * a delay, and two cars get three-heading sets that each leave out one direction. The getters
 * report level number 5 and a title built from it, and require thirteen finished objects. They
 * also pick the next level at call time from the purchase state held by the Acquisition singleton.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.san_francisco;

import com.telnenix.ralightsolutions.pushcars.extensions.Acquisition;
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

public class SanFranciscoLevel5 extends Map{
	
	/**
	 * Writes the placement fields, then builds and configures all fourteen objects before listing
	 * them and calling setObjects.
	 */
	public SanFranciscoLevel5() {
		super(MapLevels.SAN_FRANCISCO_5, AllCities.SAN_FRANCISCO);
		location =  CGPoint.ccp(1760,120);
		width = 640;
		height  = 640;
		rotation = 0;
		name = "SAN FRANCISCO";
		
		// Factory numbers 1 to 13 are the variable suffix plus one; car12 is set apart by a blank
		// line but is created the same way as the others.
		Car level5_car0 = CarFactory.CreateCarInstance(CarTypes.LAMBY,1);
		Car level5_car1 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,2);
		Car level5_car2 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,3);
		Car level5_car3 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN,4);
		Car level5_car4 = CarFactory.CreateCarInstance(CarTypes.SPARKY,5);
		Car level5_car5 = CarFactory.CreateCarInstance(CarTypes.SPARKY,6);
		Car level5_car6 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN,7);
		Car level5_car7 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,8);
		Car level5_car8 = CarFactory.CreateCarInstance(CarTypes.NIPPY,9);
		Car level5_car9 = CarFactory.CreateCarInstance(CarTypes.CABLE,10);
		Car level5_car10 = CarFactory.CreateCarInstance(CarTypes.NIPPY,11);
		Car level5_car11 = CarFactory.CreateCarInstance(CarTypes.CABLE,12);

		Car level5_car12 = CarFactory.CreateCarInstance(CarTypes.LAMBY,13);

		

		Wall level5_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		// Sets a 10 by 200 wall right after it is created; it is placed at (2060,600) below.
		level5_Wall1.setSize(CGSize.make(10, 200)); 
		
		
		// Cars sit on three rows, at y 624 (639 for car2), 442 and 252. The bottom row packs six
		// cars between x 1735 and 2491.
		level5_car0.setPosition(CGPoint.ccp(1735,624));
		level5_car1.setPosition(CGPoint.ccp(1987,624));
		level5_car2.setPosition(CGPoint.ccp(2258,639));
		level5_car3.setPosition(CGPoint.ccp(1735,442));
		level5_car4.setPosition(CGPoint.ccp(1987,442));
		level5_car5.setPosition(CGPoint.ccp(2258,442));
		level5_car6.setPosition(CGPoint.ccp(2491,442));
		level5_car7.setPosition(CGPoint.ccp(1735,252));
		level5_car8.setPosition(CGPoint.ccp(1987,252));
		level5_car9.setPosition(CGPoint.ccp(2118,252));
		level5_car10.setPosition(CGPoint.ccp(2258,252));
		level5_car11.setPosition(CGPoint.ccp(2374,252));
		level5_car12.setPosition(CGPoint.ccp(2491,252));
		
		level5_Wall1.setPosition(CGPoint.ccp(2060,600));
		
		
		level5_car0.setInitialDirection(90);
		level5_car1.setInitialDirection(180);
		level5_car2.setInitialDirection(180);
		level5_car3.setInitialDirection(90);
		level5_car4.setInitialDirection(270);
		level5_car5.setInitialDirection(90);
		level5_car6.setInitialDirection(270);
		level5_car7.setInitialDirection(90);
		level5_car8.setInitialDirection(0);
		level5_car9.setInitialDirection(270);
		level5_car10.setInitialDirection(0);
		level5_car11.setInitialDirection(270);
		level5_car12.setInitialDirection(0);
		
		// Cable cars car9 and car11 both start and end at 270, the single heading allowed to them
		// below.
		level5_car0.setPerfect_finish_direction(180);
		level5_car1.setPerfect_finish_direction(270);
		level5_car2.setPerfect_finish_direction(90);
		level5_car3.setPerfect_finish_direction(0);
		level5_car4.setPerfect_finish_direction(90);
		level5_car5.setPerfect_finish_direction(0);
		level5_car6.setPerfect_finish_direction(0);
		level5_car7.setPerfect_finish_direction(0);
		level5_car8.setPerfect_finish_direction(180);
		level5_car9.setPerfect_finish_direction(270);
		level5_car10.setPerfect_finish_direction(180);
		level5_car11.setPerfect_finish_direction(270);
		level5_car12.setPerfect_finish_direction(0);
		
		// car9 and car11 get 50, car4 gets 6 and car5 gets 3, while every other car gets 1.
		level5_car0.setPerfectFinishTime(1);
		level5_car1.setPerfectFinishTime(1);
		level5_car2.setPerfectFinishTime(1);
		level5_car3.setPerfectFinishTime(1);
		level5_car4.setPerfectFinishTime(6);
		level5_car5.setPerfectFinishTime(3);
		level5_car6.setPerfectFinishTime(1);
		level5_car7.setPerfectFinishTime(1);
		level5_car8.setPerfectFinishTime(1);
		level5_car9.setPerfectFinishTime(50);
		level5_car10.setPerfectFinishTime(1);
		level5_car11.setPerfectFinishTime(50);
		level5_car12.setPerfectFinishTime(1);
		
		// Only these four cars get a delay: 0.6 for car0, and 0.2 each for car2, car9 and car11.
		level5_car0.setStartRunningDelay(0.6f);
		level5_car2.setStartRunningDelay(0.2f);
		level5_car9.setStartRunningDelay(0.2f);
		level5_car11.setStartRunningDelay(0.2f);
		
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		
		// These two lists each leave out one heading: car1 cannot take 90, and car2 cannot take
		// 270. In both cases the start heading of 180 and the target heading (270 for car1, 90 for
		// car2) are inside the set.
		ArrayList<Integer> available_directions_0_180_270 = new ArrayList<Integer>();
		available_directions_0_180_270.add(0);
		available_directions_0_180_270.add(180);
		available_directions_0_180_270.add(270);
		
		
		ArrayList<Integer> available_directions_0_90_180 = new ArrayList<Integer>();
		available_directions_0_90_180.add(0);
		available_directions_0_90_180.add(90);
		available_directions_0_90_180.add(180);
		
		// One single-entry list is shared by both cable cars, fixing each of them at 270.
		ArrayList<Integer> available_direction_cable = new ArrayList<Integer>();
		available_direction_cable.add(270);
		
		// The full four-heading list is shared as a single instance by nine cars: car0, car3 to
		// car8, car10 and car12.
		level5_car0.setAvailableRotations(available_directions);
		level5_car1.setAvailableRotations(available_directions_0_180_270);
		level5_car2.setAvailableRotations(available_directions_0_90_180);
		level5_car3.setAvailableRotations(available_directions);
		level5_car4.setAvailableRotations(available_directions);
		level5_car5.setAvailableRotations(available_directions);
		level5_car6.setAvailableRotations(available_directions);
		level5_car7.setAvailableRotations(available_directions);
		level5_car8.setAvailableRotations(available_directions);
		level5_car9.setAvailableRotations(available_direction_cable);
		level5_car10.setAvailableRotations(available_directions);
		level5_car11.setAvailableRotations(available_direction_cable);
		level5_car12.setAvailableRotations(available_directions);
		
		// The thirteen cars are added first and the wall last, giving fourteen entries in total.
		objects = new ArrayList<>();
		objects.add(level5_car0);
		objects.add(level5_car1);
		objects.add(level5_car2);
		objects.add(level5_car3);
		objects.add(level5_car4);
		objects.add(level5_car5);
		objects.add(level5_car6);
		objects.add(level5_car7);
		objects.add(level5_car8);
		objects.add(level5_car9);
		objects.add(level5_car10);
		objects.add(level5_car11);
		objects.add(level5_car12);
		objects.add(level5_Wall1);

		setObjects(objects);
	}


	@Override
	public String getLevelTitle() {
		// Produces, for example, "SAN FRANCISCO 5/N", where N is what
		// SanFranciscoCity.getNumberOfMapsInCityToDisplay returns for 5.
		return name + " " + getPublicMapLevelNumber() + "/" + SanFranciscoCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}


	@Override
	public int getPublicMapLevelNumber() {
		return 5;
	}


	/**
	 * Counts the thirteen cars only; the wall in objects is not part of this number.
	 */
	@Override
	public int getNumberOfObjectsToFinishMap() {
		return 13;
	}


	/**
	 * Decided on each call: if Acquisition.getInstance().hasPurchasedAll90Maps() is true, play
	 * continues to SAN_FRANCISCO_6; otherwise it moves on to LOS_ANGELES_1. The result can
	 * therefore differ between calls if the purchase state changes.
	 */
	@Override
	public MapLevels getNextMapLevel() {
		if(Acquisition.getInstance().hasPurchasedAll90Maps()) return MapLevels.SAN_FRANCISCO_6;
		else return MapLevels.LOS_ANGELES_1;
	}
}
