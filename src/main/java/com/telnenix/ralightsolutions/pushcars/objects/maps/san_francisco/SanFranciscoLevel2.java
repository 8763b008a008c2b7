/*
 * Builds the second San Francisco level: the constructor creates ten cars and one wall through
 * their factories and gives each a position. The cars also get start and perfect-finish
 * directions, perfect finish times and allowed rotations, and one car gets a start delay. All
 * eleven objects then go to setObjects in a single list. The overrides report public number 2 and
 * ten objects to finish, and name SAN_FRANCISCO_3 as the fixed next level.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.san_francisco;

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

public class SanFranciscoLevel2  extends Map{
	
	public SanFranciscoLevel2()
	{
		super(MapLevels.SAN_FRANCISCO_2, AllCities.SAN_FRANCISCO);
		
		location = CGPoint.ccp(735, 290);
		width = 640;
		height = 640;
		rotation = 0;
		name = "SAN FRANCISCO";
		
		final Car level2_car0;
		final Car level2_car1;
		final Car level2_car2;
		final Car level2_car3;
		final Car level2_car4;
		final Car level2_car5;
		final Car level2_car6;
		final Car level2_car7;
		final Car level2_car8;
		final Car level2_car9;
		
		final Wall level2_Wall1;
		
		
		// Cars are numbered 1 to 10 in the order they are added to objects; LAMBY appears as car4
		// and car7, and the single cable car is car9.
		level2_car0 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 1);
		level2_car1 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 2);
		level2_car2 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 3);
		level2_car3 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 4);
		level2_car4 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 5);
		level2_car5 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 6);
		level2_car6 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 7);
		level2_car7 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 8);
		level2_car8 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 9);
		level2_car9 = CarFactory.CreateCarInstance(CarTypes.CABLE, 10);
		
		level2_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		
		// At 600 wide and 10 tall, the wall lies flat; its centre y of 880 is 57 above the top row
		// of cars at y 823.
		level2_Wall1.setSize(CGSize.make(600, 10));
		
		
		level2_car0.setPosition(CGPoint.ccp(981, 823));
		level2_car1.setPosition(CGPoint.ccp(1478, 823));
		level2_car2.setPosition(CGPoint.ccp(729, 622));
		level2_car3.setPosition(CGPoint.ccp(981, 622));
		level2_car4.setPosition(CGPoint.ccp(1227, 622));
		level2_car5.setPosition(CGPoint.ccp(1478, 622));
		level2_car6.setPosition(CGPoint.ccp(981, 441));
		level2_car7.setPosition(CGPoint.ccp(1115, 441));
		level2_car8.setPosition(CGPoint.ccp(1227, 441));
		level2_car9.setPosition(CGPoint.ccp(1476, 350));
		
		
		level2_Wall1.setPosition(CGPoint.ccp(1000, 880));
		
		
		
		
		// Every car starts at 90 except the cable car, which starts at 0, the only value its list
		// allows.
		level2_car0.setInitialDirection(90);
		level2_car1.setInitialDirection(90);
		level2_car2.setInitialDirection(90);
		level2_car3.setInitialDirection(90);
		level2_car4.setInitialDirection(90);
		level2_car5.setInitialDirection(90);
		level2_car6.setInitialDirection(90);
		level2_car7.setInitialDirection(90);
		level2_car8.setInitialDirection(90);
		level2_car9.setInitialDirection(0);
		
		
		
		level2_car0.setPerfect_finish_direction(270);
		level2_car1.setPerfect_finish_direction(270);
		level2_car2.setPerfect_finish_direction(180);
		level2_car3.setPerfect_finish_direction(90);
		level2_car4.setPerfect_finish_direction(0);
		level2_car5.setPerfect_finish_direction(270);
		level2_car6.setPerfect_finish_direction(180);
		level2_car7.setPerfect_finish_direction(270);
		level2_car8.setPerfect_finish_direction(180);
		level2_car9.setPerfect_finish_direction(0);
		
		
		
		// The cable car's time of 50 is far above the 1 to 5 range given to the other nine cars.
		level2_car0.setPerfectFinishTime(5);
		level2_car1.setPerfectFinishTime(1);
		level2_car2.setPerfectFinishTime(2);
		level2_car3.setPerfectFinishTime(2);
		level2_car4.setPerfectFinishTime(1);
		level2_car5.setPerfectFinishTime(2);
		level2_car6.setPerfectFinishTime(1);
		level2_car7.setPerfectFinishTime(2);
		level2_car8.setPerfectFinishTime(2);
		level2_car9.setPerfectFinishTime(50);
		
		
		// Car7 is the only car with a start delay; the rest keep the default in Car.
		level2_car7.setStartRunningDelay(0.2f);
		
		
		
		
		
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		
		ArrayList<Integer> available_horizontal_directions = new ArrayList<Integer>();
		available_horizontal_directions.add(90);
		available_horizontal_directions.add(270);
		
		ArrayList<Integer> available_directions_90_180_270 = new ArrayList<Integer>();
		available_directions_90_180_270.add(90);
		available_directions_90_180_270.add(180);
		available_directions_90_180_270.add(270);
		
		
		
		// This single-entry list holds 0, so car9 starts and must finish at 0 with no other choice
		// offered.
		ArrayList<Integer> available_direction_cable = new ArrayList<Integer>();
		available_direction_cable.add(0);
		
		
		// Car0 gets 90, 180 and 270, which leaves out 0 but contains its finish direction of 270.
		// Car7 gets only the horizontal pair, also ending on 270. The other seven cars share the
		// full four-value list instance.
		level2_car0.setAvailableRotations(available_directions_90_180_270);
		level2_car1.setAvailableRotations(available_directions);
		level2_car2.setAvailableRotations(available_directions);
		level2_car3.setAvailableRotations(available_directions);
		level2_car4.setAvailableRotations(available_directions);
		level2_car5.setAvailableRotations(available_directions);
		level2_car6.setAvailableRotations(available_directions);
		level2_car7.setAvailableRotations(available_horizontal_directions);
		level2_car8.setAvailableRotations(available_directions);
		level2_car9.setAvailableRotations(available_direction_cable);
		
		
		
		
		
		// The list holds ten cars and then the wall; only the cars count toward the ten that
		// getNumberOfObjectsToFinishMap reports.
		objects = new ArrayList<>();

		objects.add(level2_car0);
		objects.add(level2_car1);
		objects.add(level2_car2);
		objects.add(level2_car3);
		objects.add(level2_car4);
		objects.add(level2_car5);
		objects.add(level2_car6);
		objects.add(level2_car7);
		objects.add(level2_car8);
		objects.add(level2_car9);
		
		objects.add(level2_Wall1);
		
		setObjects(objects);
		
	}

	@Override
	public String getLevelTitle() 
	{
		// With public number 2 this gives "SAN FRANCISCO 2/" followed by the total that
		// SanFranciscoCity reports for 2.
		return this.name + " " + getPublicMapLevelNumber() + "/" + SanFranciscoCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}
	

	@Override
	public int getPublicMapLevelNumber() {
		return 2;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// This equals the ten cars, not the eleven entries in objects, so keep it in step with the
		// car count.
		return 10;
	}
	
	@Override
	public MapLevels getNextMapLevel() 
	{
		return MapLevels.SAN_FRANCISCO_3;
	}
	

}
