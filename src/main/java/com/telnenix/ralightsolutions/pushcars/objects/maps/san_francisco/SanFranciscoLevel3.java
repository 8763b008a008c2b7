/*
 * Builds a fixed 640 by 640 puzzle layout for the third San Francisco map. The constructor creates
 * ten cars through CarFactory. It gives each car a position, a starting heading, a target heading,
 * a target time and a set of headings it may take. It then hands the finished list to the
 * inherited setObjects. The overridden getters report the level's displayed number, its title, how
 * many objects must finish and which level follows. Every value is written once in the
 * constructor, into fields and lists that come from Map.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.san_francisco;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.SanFranciscoCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;

public class SanFranciscoLevel3 extends Map{
	
	/**
	 * Writes the map's own placement fields first, then configures every car fully before any of
	 * them is added to objects, so each car is complete when setObjects receives the list.
	 */
	public SanFranciscoLevel3() {
		super(MapLevels.SAN_FRANCISCO_3, AllCities.SAN_FRANCISCO);
		location =  CGPoint.ccp(840,75);
		width = 640;
		height  = 640;
		rotation = 0;
		name = "SAN FRANCISCO";
				
		
		// The second factory argument runs from 1 to 10 in the same order the cars are later added
		// to objects, so each car's number is its list index plus one.
		Car level3_car0 = CarFactory.CreateCarInstance(CarTypes.LAMBY,1);
		Car level3_car1 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN,2);
		Car level3_car2 = CarFactory.CreateCarInstance(CarTypes.CABLE,3);
		Car level3_car3 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN,4);
		Car level3_car4 = CarFactory.CreateCarInstance(CarTypes.NIPPY,5);
		Car level3_car5 = CarFactory.CreateCarInstance(CarTypes.SPARKY,6);
		Car level3_car6 = CarFactory.CreateCarInstance(CarTypes.LAMBY,7);
		Car level3_car7 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,8);
		Car level3_car8 = CarFactory.CreateCarInstance(CarTypes.CABLE,9);
		Car level3_car9 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,10);

		
		// Cars sit on three rows, at y 622 (656 for the cable car), 441 and 252. Several x values
		// repeat across rows; for example, 981 and 1227 appear in both upper rows.
		level3_car0.setPosition(CGPoint.ccp(981,622));
		level3_car1.setPosition(CGPoint.ccp(1227,622));
		level3_car2.setPosition(CGPoint.ccp(1478,656));
		level3_car3.setPosition(CGPoint.ccp(731,441));
		level3_car4.setPosition(CGPoint.ccp(981,441));
		level3_car5.setPosition(CGPoint.ccp(1227,441));
		level3_car6.setPosition(CGPoint.ccp(1478,441));
		level3_car7.setPosition(CGPoint.ccp(731,252));
		level3_car8.setPosition(CGPoint.ccp(870,252));
		level3_car9.setPosition(CGPoint.ccp(1230,252));
		
		
		
		
		// Headings set here and below are all taken from 0, 90, 180 and 270.
		level3_car0.setInitialDirection(180);
		level3_car1.setInitialDirection(180);
		level3_car2.setInitialDirection(180);
		level3_car3.setInitialDirection(90);
		level3_car4.setInitialDirection(90);
		level3_car5.setInitialDirection(90);
		level3_car6.setInitialDirection(0);
		level3_car7.setInitialDirection(90);
		level3_car8.setInitialDirection(90);
		level3_car9.setInitialDirection(90);
		
		
		// For the two CABLE cars the target heading equals the start heading (180 for car2, 90 for
		// car8), because each is limited below to that single heading.
		level3_car0.setPerfect_finish_direction(270);
		level3_car1.setPerfect_finish_direction(270);
		level3_car2.setPerfect_finish_direction(180);
		level3_car3.setPerfect_finish_direction(0);
		level3_car4.setPerfect_finish_direction(0);
		level3_car5.setPerfect_finish_direction(0);
		level3_car6.setPerfect_finish_direction(270);
		level3_car7.setPerfect_finish_direction(0);
		level3_car8.setPerfect_finish_direction(90);
		level3_car9.setPerfect_finish_direction(0);
		
		// Both CABLE cars get 50, while every other car gets a value from 1 to 4.
		level3_car0.setPerfectFinishTime(4);
		level3_car1.setPerfectFinishTime(4);
		level3_car2.setPerfectFinishTime(50);
		level3_car3.setPerfectFinishTime(2);
		level3_car4.setPerfectFinishTime(2);
		level3_car5.setPerfectFinishTime(3);
		level3_car6.setPerfectFinishTime(1);
		level3_car7.setPerfectFinishTime(2);
		level3_car8.setPerfectFinishTime(50);
		level3_car9.setPerfectFinishTime(1);

		
		// One list instance is passed to all eight non-cable cars rather than one list per car.
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		
		// Single-entry lists let each cable car take only the heading it starts with: car2 keeps
		// 180 and car8 keeps 90.
		ArrayList<Integer> available_direction_cable1 = new ArrayList<Integer>();
		available_direction_cable1.add(180);

		ArrayList<Integer> available_direction_cable2 = new ArrayList<Integer>();
		available_direction_cable2.add(90);
		
		level3_car0.setAvailableRotations(available_directions);
		level3_car1.setAvailableRotations(available_directions);
		level3_car2.setAvailableRotations(available_direction_cable1);
		level3_car3.setAvailableRotations(available_directions);
		level3_car4.setAvailableRotations(available_directions);
		level3_car5.setAvailableRotations(available_directions);
		level3_car6.setAvailableRotations(available_directions);
		level3_car7.setAvailableRotations(available_directions);
		level3_car8.setAvailableRotations(available_direction_cable2);
		level3_car9.setAvailableRotations(available_directions);
		
		
		// The field is reassigned to a fresh list here rather than appended to, and cars are added
		// in their numbering order, 0 to 9.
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
		
		setObjects(objects);
	}
	

	/**
	 * Produces, for example, "SAN FRANCISCO 3/N", where N is whatever
	 * SanFranciscoCity.getNumberOfMapsInCityToDisplay returns for 3.
	 */
	@Override
	public String getLevelTitle() {
		return name + " " + getPublicMapLevelNumber() + "/" + SanFranciscoCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}


	@Override
	public int getPublicMapLevelNumber() {
		return 3;
	}


	/**
	 * Matches the ten cars placed in objects, so adding or removing a car means changing this
	 * value to keep the two in step.
	 */
	@Override
	public int getNumberOfObjectsToFinishMap() {
		return 10;
	}
	
	/**
	 * A fixed successor; unlike level 5, it does not depend on purchase state.
	 */
	@Override
	public MapLevels getNextMapLevel() {
		return MapLevels.SAN_FRANCISCO_4;
	}
}
