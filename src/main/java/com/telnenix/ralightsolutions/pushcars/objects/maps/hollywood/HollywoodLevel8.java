/*
 * Builds the eighth Hollywood map. The constructor registers the level key and city with Map, then
 * sets the location, a 640 by 680 size, zero rotation and the name. It creates nine cars and a
 * single ROAD_WALL and sets each car's position, starting and perfect-finish direction, finish
 * time and allowed rotations. Everything goes to setObjects as one list. The getters report public
 * level 8, nine cars to finish, and HOLLYWOOD_9 as the next level.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.hollywood;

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

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class HollywoodLevel8 extends Map {

	public HollywoodLevel8() {
		super(MapLevels.HOLLYWOOD_8, AllCities.HOLLYWOOD);

		location = CGPoint.ccp(1770, 430);
		width = 640;
		height = 680;
		rotation = 0;
		name = "HOLLYWOOD";

		// Car objects
		Car level3_car0 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 1);
		Car level3_car1 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 2);
		Car level3_car2 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 3);
		Car level3_car3 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 4);
		Car level3_car4 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 5);
		Car level3_car5 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 6);
		// Car6 is the only SPARKY car; the rest are SIXTEEN. The second argument runs 1 to 9 in
		// list order.
		Car level3_car6 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 7);
		Car level3_car7 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 8);
		Car level3_car8 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 9);

		// This wall has the same type, position (1860, 960) and 100 by 10 size as Wall3 in the
		// seventh map.
		Wall level3_Wall1 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);

		// Set Object initial positions
		level3_car0.setPosition(CGPoint.ccp(1884, 923));
		level3_car1.setPosition(CGPoint.ccp(1884, 670));
		level3_car2.setPosition(CGPoint.ccp(1884, 530));
		level3_car3.setPosition(CGPoint.ccp(2120, 1050));
		level3_car4.setPosition(CGPoint.ccp(2116, 923));
		level3_car5.setPosition(CGPoint.ccp(2116, 580));
		level3_car6.setPosition(CGPoint.ccp(2305, 850));
		level3_car7.setPosition(CGPoint.ccp(2357, 670));
		level3_car8.setPosition(CGPoint.ccp(2570, 665));
		level3_Wall1.setPosition(CGPoint.ccp(1860, 960));

		// Sizes
		level3_Wall1.setSize(CGSize.make(100, 10));

		// Initial Directions
		level3_car0.setInitialDirection(90);
		level3_car1.setInitialDirection(90);
		level3_car2.setInitialDirection(0);
		// Car3, car6 and car8 start at 305 and may only face 125 or 305. Car3 must reverse to 125,
		// while car6 and car8 finish where they start.
		level3_car3.setInitialDirection(305);
		level3_car4.setInitialDirection(90);
		level3_car5.setInitialDirection(0);
		level3_car6.setInitialDirection(305);
		level3_car7.setInitialDirection(90);
		level3_car8.setInitialDirection(305);

		// Perfect Finish Directions
		level3_car0.setPerfect_finish_direction(180);
		// Each perfect-finish direction lies in that car's available set; for example, car0 turns
		// from its starting 90 to 180.
		level3_car1.setPerfect_finish_direction(90);
		level3_car2.setPerfect_finish_direction(0);
		level3_car3.setPerfect_finish_direction(125);
		level3_car4.setPerfect_finish_direction(180);
		level3_car5.setPerfect_finish_direction(0);
		level3_car6.setPerfect_finish_direction(305);
		level3_car7.setPerfect_finish_direction(0);
		level3_car8.setPerfect_finish_direction(305);

		// Perfect Finish time
		level3_car0.setPerfectFinishTime(1);
		level3_car1.setPerfectFinishTime(1);
		level3_car2.setPerfectFinishTime(1);
		level3_car3.setPerfectFinishTime(2);
		level3_car4.setPerfectFinishTime(1);
		level3_car5.setPerfectFinishTime(1);
		// Car6 has the longest finish time, 5; every other car is at 1 or 2.
		level3_car6.setPerfectFinishTime(5);
		level3_car7.setPerfectFinishTime(2);
		level3_car8.setPerfectFinishTime(1);

		// Available Directions
		level3_car0.setAvailableRotations(DirectionsHelper.getDirections(45, 90, 180,
				270));
		level3_car1.setAvailableRotations(DirectionsHelper.getDirections(0, 90,
				180, 270));
		// Car2 and car5 may face only 0 or 180, and both start and finish at 0.
		level3_car2.setAvailableRotations(DirectionsHelper.getDirections(0, 180));
		level3_car3.setAvailableRotations(DirectionsHelper.getDirections(125, 305));
		level3_car4.setAvailableRotations(DirectionsHelper.getDirections(0, 90,
				180, 270));
		level3_car5.setAvailableRotations(DirectionsHelper.getDirections(0, 180));
		level3_car6.setAvailableRotations(DirectionsHelper.getDirections(125, 305));
		level3_car7.setAvailableRotations(DirectionsHelper.getDirections(0, 90,
				180, 270));
		level3_car8.setAvailableRotations(DirectionsHelper.getDirections(125, 305));

		// The nine cars are added in numbered order, followed by the one wall.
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

		objects.add(level3_Wall1);

		setObjects(objects);
	}

	@Override
	public String getLevelTitle() {
		// For example, this yields "HOLLYWOOD 8/" followed by the HollywoodCity value for level 8.
		return name + " " + getPublicMapLevelNumber() + "/"
				+ HollywoodCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 8;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// 9 equals the number of cars created in the constructor; the wall is not counted.
		return 9;
	}

	@Override
	public MapLevels getNextMapLevel() {
		// This links the eighth map to HOLLYWOOD_9.
		return MapLevels.HOLLYWOOD_9;
	}

}
