/*
 * Builds the tenth San Francisco level from eight cars, with no walls or signals, created through
 * CarFactory in the constructor. The cars are placed in rows at y 624, 442 and 250 and given start
 * and perfect-finish directions, perfect finish times, allowed rotations and, for three of them, a
 * start delay. They are then passed to setObjects as the object list. The overrides report public
 * number 10 and eight objects to finish. The next level is chosen from a stored preference about
 * LOS_ANGELES_6.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.san_francisco;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.SanFranciscoCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;

public class SanFranciscoLevel10  extends Map{
	
	public SanFranciscoLevel10()
	{
		super(MapLevels.SAN_FRANCISCO_10, AllCities.SAN_FRANCISCO);
		
		location = CGPoint.ccp(1140, 100);
		width = 640;
		height = 640;
		rotation = 0;
		name = "SAN FRANCISCO";
		
		final Car level10_car0;
		final Car level10_car1;
		final Car level10_car2;
		final Car level10_car3;
		final Car level10_car4;
		final Car level10_car5;
		final Car level10_car6;
		final Car level10_car7;
		
		// Cars are numbered 1 to 8 in the same order they are added to objects, with cable cars at
		// numbers 2 and 7.
		level10_car0 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 1);
		level10_car1 = CarFactory.CreateCarInstance(CarTypes.CABLE, 2);
		level10_car2 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 3);
		level10_car3 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 4);
		level10_car4 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 5);
		level10_car5 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 6);
		level10_car6 = CarFactory.CreateCarInstance(CarTypes.CABLE, 7);
		level10_car7 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 8);
		
		
		level10_car0.setPosition(CGPoint.ccp(1223, 624));
		level10_car1.setPosition(CGPoint.ccp(1478, 624));
		level10_car2.setPosition(CGPoint.ccp(1735, 624));
		level10_car3.setPosition(CGPoint.ccp(1330, 442));
		level10_car4.setPosition(CGPoint.ccp(1530, 442));
		level10_car5.setPosition(CGPoint.ccp(1735, 442));
		level10_car6.setPosition(CGPoint.ccp(1432, 250));
		level10_car7.setPosition(CGPoint.ccp(1735, 250));
		
		
		
		level10_car0.setInitialDirection(90);
		// The two cable cars start at 180 and 270, the only values their rotation lists allow
		// below; every other car starts at 90.
		level10_car1.setInitialDirection(180);
		level10_car2.setInitialDirection(90);
		level10_car3.setInitialDirection(90);
		level10_car4.setInitialDirection(90);
		level10_car5.setInitialDirection(90);
		level10_car6.setInitialDirection(270);
		level10_car7.setInitialDirection(90);
		
		
		level10_car0.setPerfect_finish_direction(180);
		level10_car1.setPerfect_finish_direction(180);
		level10_car2.setPerfect_finish_direction(180);
		level10_car3.setPerfect_finish_direction(270);
		level10_car4.setPerfect_finish_direction(90);
		level10_car5.setPerfect_finish_direction(0);
		level10_car6.setPerfect_finish_direction(270);
		level10_car7.setPerfect_finish_direction(270);
		
		
		level10_car0.setPerfectFinishTime(4);
		level10_car1.setPerfectFinishTime(7);
		level10_car2.setPerfectFinishTime(0);
		level10_car3.setPerfectFinishTime(4);
		level10_car4.setPerfectFinishTime(3);
		level10_car5.setPerfectFinishTime(0);
		level10_car6.setPerfectFinishTime(6);
		level10_car7.setPerfectFinishTime(4);
		
		
		// Only the top row, car0 to car2 at y 624, gets a start delay; the other cars keep the
		// default in Car.
		level10_car0.setStartRunningDelay(0.5f);
		level10_car1.setStartRunningDelay(0.5f);
		level10_car2.setStartRunningDelay(0.3f);
		
		
		
		
		
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		
		ArrayList<Integer> available_directions_horizontal = new ArrayList<Integer>();
		available_directions_horizontal.add(90);
		available_directions_horizontal.add(270);
		
		// Each cable car gets a separate one-entry list that matches both its start and its
		// perfect finish direction: 180 for car1 and 270 for car6.
		ArrayList<Integer> available_direction_cable1 = new ArrayList<Integer>();
		available_direction_cable1.add(180);
		
		ArrayList<Integer> available_direction_cable2 = new ArrayList<Integer>();
		available_direction_cable2.add(270);
		
		
		
		// Car3 and car4 share the horizontal list and finish on a value in it, 270 and 90. Car0,
		// car2, car5 and car7 share the four-value list, so an edit to one shared list can affect
		// every car holding it.
		level10_car0.setAvailableRotations(available_directions);
		level10_car1.setAvailableRotations(available_direction_cable1);
		level10_car2.setAvailableRotations(available_directions);
		level10_car3.setAvailableRotations(available_directions_horizontal);
		level10_car4.setAvailableRotations(available_directions_horizontal);
		level10_car5.setAvailableRotations(available_directions);
		level10_car6.setAvailableRotations(available_direction_cable2);
		level10_car7.setAvailableRotations(available_directions);
		
		
		
		
		// Only cars are added, so the list's 8 entries match getNumberOfObjectsToFinishMap.
		objects = new ArrayList<>();

		objects.add(level10_car0);
		objects.add(level10_car1);
		objects.add(level10_car2);
		objects.add(level10_car3);
		objects.add(level10_car4);
		objects.add(level10_car5);
		objects.add(level10_car6);
		objects.add(level10_car7);
		
		setObjects(objects);
		
	}

	@Override
	public String getLevelTitle() 
	{
		// This gives "SAN FRANCISCO 10/" followed by the total that SanFranciscoCity reports for
		// 10.
		return this.name + " " + getPublicMapLevelNumber() + "/" + (SanFranciscoCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber()));
	}

	@Override
	public int getPublicMapLevelNumber() 
	{
		return 10;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() 
	{
		return 8;
	}

	@Override 
	public MapLevels getNextMapLevel() 
	{
		// This reads the stored success flag for LOS_ANGELES_6 and falls back to false when
		// nothing is stored. With no record the player goes to LOS_ANGELES_6; once the flag is
		// true, the player goes to LOS_ANGELES_1 instead.
		return (PreferencesConfiguration.getInstance().readBool(PreferencesConfiguration.getMapSucceedForLevelId(MapLevels.LOS_ANGELES_6), false) ? MapLevels.LOS_ANGELES_1 : MapLevels.LOS_ANGELES_6);
	}


}
