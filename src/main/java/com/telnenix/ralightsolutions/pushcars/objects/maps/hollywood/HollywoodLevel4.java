/*
 * Builds the fourth Hollywood puzzle map. The constructor gets ten cars and two walls from the
 * factories, then sets for each car its position, starting heading, target heading, target time
 * and allowed headings. It then hands the whole list to the base class through setObjects. The
 * overrides supply the display title, the public level number, the count of objects needed to
 * finish, which equals the ten cars, and a fixed next level, HOLLYWOOD_5.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.hollywood;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.HollywoodCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.objects.walls.factory.WallFactory;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class HollywoodLevel4 extends Map {
	
	public HollywoodLevel4() {
		// The base constructor receives the level key and city first; the geometry and name fields
		// are assigned only after it returns.
		super(MapLevels.HOLLYWOOD_4, AllCities.HOLLYWOOD);
		this.location = CGPoint.ccp(0, 50);
		this.width = 640.0f;
		this.height = 640.0f;
		this.rotation = 0.0f;
		this.name = "HOLLYWOOD";
		
		// The second factory argument numbers the cars 1 to 10 in creation order, which is also
		// the order they are added to objects below.
		Car level4_car0 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN,1);
		Car level4_car1 = CarFactory.CreateCarInstance(CarTypes.FURIOSO,2);
		Car level4_car2 = CarFactory.CreateCarInstance(CarTypes.SPARKY,3);
		Car level4_car3 = CarFactory.CreateCarInstance(CarTypes.KYTTT,4);
		Car level4_car4 = CarFactory.CreateCarInstance(CarTypes.NIPPY,5);
		Car level4_car5 = CarFactory.CreateCarInstance(CarTypes.SPARKY,6);
		Car level4_car6 = CarFactory.CreateCarInstance(CarTypes.KYTTT,7);
		Car level4_car7 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN,8);
		Car level4_car8 = CarFactory.CreateCarInstance(CarTypes.KYTTT,9);
		Car level4_car9 = CarFactory.CreateCarInstance(CarTypes.FURIOSO,10);
		Wall level4_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level4_Wall2 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		
		// Wall1 is horizontal, 100 wide and 10 high; Wall2 is vertical, 10 wide and 100 high.
		level4_Wall1.setSize(CGSize.make(100, 10));
		level4_Wall2.setSize(CGSize.make(10, 100));

		// Set Location
		level4_car0.setPosition(CGPoint.ccp(481, 550));
		level4_car1.setPosition(CGPoint.ccp(869, 550));
		level4_car2.setPosition(CGPoint.ccp(150, 230));
		level4_car3.setPosition(CGPoint.ccp(280, 230));
		level4_car4.setPosition(CGPoint.ccp(380, 230));
		level4_car5.setPosition(CGPoint.ccp(481, 230));
		level4_car6.setPosition(CGPoint.ccp(590, 230));
		level4_car7.setPosition(CGPoint.ccp(280, 165));
		level4_car8.setPosition(CGPoint.ccp(590, 165));
		level4_car9.setPosition(CGPoint.ccp(869, 165));
		level4_Wall1.setPosition(CGPoint.ccp(470, 640));
		level4_Wall2.setPosition(CGPoint.ccp(220, 550));
	
		
		// Set initial direction
		level4_car0.setInitialDirection(90);
		level4_car1.setInitialDirection(270);
		level4_car2.setInitialDirection(270);
		level4_car3.setInitialDirection(270);
		level4_car4.setInitialDirection(270);
		level4_car5.setInitialDirection(270);
		level4_car6.setInitialDirection(270);
		level4_car7.setInitialDirection(90);
		level4_car8.setInitialDirection(90);
		level4_car9.setInitialDirection(90);
		
		// Set perfect directions
		level4_car0.setPerfect_finish_direction(90);
		level4_car1.setPerfect_finish_direction(270);
		level4_car2.setPerfect_finish_direction(270);
		// Only level4_car3 and level4_car5/level4_car6 have a target heading that differs from
		// their start: car3 turns from 270 to 0, the other two from 270 to 90.
		level4_car3.setPerfect_finish_direction(0);
		level4_car4.setPerfect_finish_direction(270);
		level4_car5.setPerfect_finish_direction(90);
		level4_car6.setPerfect_finish_direction(90);
		level4_car7.setPerfect_finish_direction(90);
		level4_car8.setPerfect_finish_direction(90);
		level4_car9.setPerfect_finish_direction(270);
		
		// Perfect finish time
		level4_car0.setPerfectFinishTime(1);
		level4_car1.setPerfectFinishTime(1);
		level4_car2.setPerfectFinishTime(2);
		level4_car3.setPerfectFinishTime(2);
		level4_car4.setPerfectFinishTime(3);
		// level4_car5 has the longest target time here, 6, against 1 to 3 for every other car.
		level4_car5.setPerfectFinishTime(6);
		level4_car6.setPerfectFinishTime(2);
		level4_car7.setPerfectFinishTime(1);
		level4_car8.setPerfectFinishTime(2);
		level4_car9.setPerfectFinishTime(1);
		
		
		// Available rotations for cars
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		// These list instances are shared, not copied here: available_directions goes to five cars
		// and the horizontal list to four, so editing one list affects each car that holds it.
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		// This set of 90, 180 and 270 leaves out 0 and is given only to level4_car0.
		ArrayList<Integer> available_directions_car1 = new ArrayList<Integer>();
		available_directions_car1.add(90);
		available_directions_car1.add(180);
		available_directions_car1.add(270);
		ArrayList<Integer> available_horizontal_directions = new ArrayList<Integer>();
		available_horizontal_directions.add(90);
		available_horizontal_directions.add(270);
		
		// Every car's start and target heading lies in its set; for example level4_car6 starts at
		// 270 and targets 90, and both appear in the horizontal set.
		level4_car0.setAvailableRotations(available_directions_car1);
		level4_car1.setAvailableRotations(available_directions);
		level4_car2.setAvailableRotations(available_horizontal_directions);
		level4_car3.setAvailableRotations(available_directions);
		level4_car4.setAvailableRotations(available_horizontal_directions);
		level4_car5.setAvailableRotations(available_directions);
		level4_car6.setAvailableRotations(available_horizontal_directions);
		level4_car7.setAvailableRotations(available_directions);
		level4_car8.setAvailableRotations(available_horizontal_directions);
		level4_car9.setAvailableRotations(available_directions);
		
		
		// Add objects
		objects = new ArrayList<>();
		objects.add(level4_car0);
		objects.add(level4_car1);
		objects.add(level4_car2);
		objects.add(level4_car3);
		objects.add(level4_car4);
		objects.add(level4_car5);
		objects.add(level4_car6);
		objects.add(level4_car7);
		objects.add(level4_car8);
		objects.add(level4_car9);
		objects.add(level4_Wall1);
		objects.add(level4_Wall2);
		this.setObjects(objects);
		
	}
	
	@Override
	public String getLevelTitle() {
		// With a level number of 4 this gives "HOLLYWOOD 4/" followed by the count that
		// HollywoodCity returns for 4.
		return name + " " + getPublicMapLevelNumber() + "/" + HollywoodCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}
	
	//////////////////////////////////////////////////////
	////////////////// NUMBER OF LEVEL ///////////////////
	//////////////////////////////////////////////////////
	
	@Override
	public int getPublicMapLevelNumber() {
		return 4;
	}
	
	@Override
	public int getNumberOfObjectsToFinishMap() {
		// This matches the ten cars only, since the walls are not counted; keep the two in step
		// when adding or removing cars.
		return 10;
	}
	
	@Override
	public MapLevels getNextMapLevel() {
		return MapLevels.HOLLYWOOD_5;
	}

}
