/*
 * Builds the fourth New York level. The constructor sets the map's placement fields and creates
 * eight cars through CarFactory. Each car gets a start position, a starting heading, a target
 * heading, a target time and a list of allowed headings. The cars are then gathered into a new
 * objects list, which is handed to setObjects once all setup is done. The overrides report the
 * display title, the public level number 4, the count needed to finish, and NEW_YORK_5 as the next
 * level.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.new_york;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.NewYorkCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;

public class NewYorkLevel4 extends Map {

	public NewYorkLevel4() {
		super(MapLevels.NEW_YORK_4, AllCities.NEW_YORK);
		
		this.location = CGPoint.ccp(300, 1270);
		this.width = 750;
		this.height = 700;
		this.rotation = 270;
		this.name = "NEW YORK";
		
		// The second factory argument rises by one per car, from 1 to 8, in the same order the
		// cars are later added to objects.
		Car level4_car0 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 1);
		Car level4_car1 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 2);
		Car level4_car2 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 3);
		Car level4_car3 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 4);
		Car level4_car4 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 5);
		
		Car level4_car5 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 6);
		Car level4_car6 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 7);
		Car level4_car7 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 8);
		
		// Only five cars get a start delay. level4_car2 to level4_car4 are never given one, so
		// they keep whatever delay Car begins with.
		level4_car0.setStartRunningDelay(0.5f);
		level4_car1.setStartRunningDelay(0.4f);
		
		level4_car5.setStartRunningDelay(0.5f);
		level4_car6.setStartRunningDelay(0.4f);
		level4_car7.setStartRunningDelay(0.4f);
		
		// car position
		level4_car0.setPosition(CGPoint.ccp(1434, 1358));
		level4_car1.setPosition(CGPoint.ccp(1824, 1358));
		level4_car2.setPosition(CGPoint.ccp(1434, 1231));
		level4_car3.setPosition(CGPoint.ccp(1625, 1260));
		level4_car4.setPosition(CGPoint.ccp(1824, 1231));
		
		level4_car5.setPosition(CGPoint.ccp(1434, 937));
		level4_car6.setPosition(CGPoint.ccp(1625, 937));
		level4_car7.setPosition(CGPoint.ccp(1824, 937));
		
		// car initial direction
		level4_car0.setInitialDirection(90);
		level4_car1.setInitialDirection(90);
		level4_car2.setInitialDirection(270);
		level4_car3.setInitialDirection(90);
		level4_car4.setInitialDirection(90);
		
		level4_car5.setInitialDirection(270);
		level4_car6.setInitialDirection(270);
		level4_car7.setInitialDirection(270);
		
		// car perfect finish direction
		level4_car0.setPerfect_finish_direction(0);
		level4_car1.setPerfect_finish_direction(180);
		level4_car2.setPerfect_finish_direction(90);
		level4_car3.setPerfect_finish_direction(270);
		level4_car4.setPerfect_finish_direction(90);
		
		level4_car5.setPerfect_finish_direction(0);
		level4_car6.setPerfect_finish_direction(270);
		level4_car7.setPerfect_finish_direction(180);
		
		/****************************************************************************************************/
		/** NEW YORK_4 - Car Perfect finish time [SECONDS]
		 ****************************************************************************************************/
		level4_car0.setPerfectFinishTime(3);
		level4_car1.setPerfectFinishTime(3);
		level4_car2.setPerfectFinishTime(6);
		level4_car3.setPerfectFinishTime(4);
		level4_car4.setPerfectFinishTime(6);
		
		level4_car5.setPerfectFinishTime(1);
		level4_car6.setPerfectFinishTime(3);
		level4_car7.setPerfectFinishTime(1);
		
		// Each target heading set above lies inside the list its car receives here. For example,
		// the three SPARKY cars get only 90 and 270, and their targets are 90, 270 and 90.
		ArrayList<Integer> available_directions_complete = new ArrayList<Integer>();
		available_directions_complete.add(0);
		available_directions_complete.add(90);
		available_directions_complete.add(180);
		available_directions_complete.add(270);
		
		ArrayList<Integer> available_directions_horizontal = new ArrayList<Integer>();
		available_directions_horizontal.add(90);
		available_directions_horizontal.add(270);
		
		// One list object is passed to several cars instead of building a separate list per car.
		level4_car0.setAvailableRotations(available_directions_complete);
		level4_car1.setAvailableRotations(available_directions_complete);
		level4_car2.setAvailableRotations(available_directions_horizontal);
		level4_car3.setAvailableRotations(available_directions_horizontal);
		level4_car4.setAvailableRotations(available_directions_horizontal);
		level4_car5.setAvailableRotations(available_directions_complete);
		level4_car6.setAvailableRotations(available_directions_complete);
		level4_car7.setAvailableRotations(available_directions_complete);
		
		objects = new ArrayList<>();
		objects.add(level4_car0);
		objects.add(level4_car1);
		objects.add(level4_car2);
		objects.add(level4_car3);
		objects.add(level4_car4);
		objects.add(level4_car5);
		objects.add(level4_car6);
		objects.add(level4_car7);
		
		this.setObjects(objects);
	}

	@Override
	public String getLevelTitle() {
		// This yields "NEW YORK 4/" followed by the count NewYorkCity returns for level number 4.
		return name + " 4" + "/" + NewYorkCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 4;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// 8 matches the number of cars placed in objects, so every car in this level is counted.
		return 8;
	}

	@Override
	public MapLevels getNextMapLevel() {
		return MapLevels.NEW_YORK_5;
	}

}
