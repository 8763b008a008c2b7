/*
 * Builds the seventh Hollywood map in the same way as the other level classes. The constructor
 * registers the level key and city with Map, then sets the location, a 640 by 680 size, zero
 * rotation and the name. It creates ten cars (SIXTEEN and SPARKY types) and six walls that mix
 * HARD_WALL and ROAD_WALL. It then sets the cars' positions, directions, finish targets, two start
 * delays and allowed rotations, and passes everything to setObjects in one list. The getters
 * report public level 7, ten cars to finish, and HOLLYWOOD_8 as the next level.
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

public class HollywoodLevel7 extends Map {

	public HollywoodLevel7() {
		super(MapLevels.HOLLYWOOD_7, AllCities.HOLLYWOOD);

		location = CGPoint.ccp(1130, 470);
		width = 640;
		height = 680;
		rotation = 0;
		name = "HOLLYWOOD";

		// Car objects
		Car level7_car0 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 1);
		Car level7_car1 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 2);
		// Car2 and car6 are the two SPARKY cars; every other car is SIXTEEN. The numbers 1 to 10
		// follow the order of the object list.
		Car level7_car2 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 3);
		Car level7_car3 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 4);
		Car level7_car4 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 5);
		Car level7_car5 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 6);
		Car level7_car6 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 7);
		Car level7_car7 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 8);
		Car level7_car8 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 9);
		Car level7_car9 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 10);

		Wall level7_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		// The three ROAD_WALL walls get thin 10 by 100 or 100 by 10 sizes below, while the three
		// HARD_WALL walls get 30 by 30 sizes.
		Wall level7_Wall2 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level7_Wall3 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level7_Wall4 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level7_Wall5 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level7_Wall6 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);

		// Set Object initial positions

		level7_car0.setPosition(CGPoint.ccp(1088, 1076));
		// Cars 0 to 3 share x 1088 and are stacked downward from y 1076 to y 671.
		level7_car1.setPosition(CGPoint.ccp(1088, 920));
		level7_car2.setPosition(CGPoint.ccp(1088, 800));

		level7_car3.setPosition(CGPoint.ccp(1088, 671));
		level7_car4.setPosition(CGPoint.ccp(1280, 540));
		level7_car5.setPosition(CGPoint.ccp(1430, 920));
		level7_car6.setPosition(CGPoint.ccp(1430, 800));
		level7_car7.setPosition(CGPoint.ccp(1499, 1044));
		level7_car8.setPosition(CGPoint.ccp(1564, 920));
		level7_car9.setPosition(CGPoint.ccp(1880, 920));

		level7_Wall1.setPosition(CGPoint.ccp(1716, 615));
		// Wall2 and Wall5 both sit at y 675 with the same 10 by 100 size, 90 apart on x.
		level7_Wall2.setPosition(CGPoint.ccp(1130, 675));
		level7_Wall3.setPosition(CGPoint.ccp(1860, 960));
		level7_Wall4.setPosition(CGPoint.ccp(1660, 980));
		level7_Wall5.setPosition(CGPoint.ccp(1220, 675));
		level7_Wall6.setPosition(CGPoint.ccp(1420, 1000));

		// Sizes
		level7_Wall1.setSize(CGSize.make(30, 30));
		// Width is given first, so 10 by 100 is tall and narrow and 100 by 10 is wide and flat.
		level7_Wall2.setSize(CGSize.make(10, 100));
		level7_Wall3.setSize(CGSize.make(100, 10));
		level7_Wall4.setSize(CGSize.make(30, 30));
		level7_Wall5.setSize(CGSize.make(10, 100));
		level7_Wall6.setSize(CGSize.make(30, 30));


		// Initial Directions
		level7_car0.setInitialDirection(0);
		level7_car1.setInitialDirection(0);
		level7_car2.setInitialDirection(0);
		// Car3 is the only car that starts at 180; that value is in its 0/90/180 set.
		level7_car3.setInitialDirection(180);
		level7_car4.setInitialDirection(270);

		level7_car5.setInitialDirection(90);
		level7_car6.setInitialDirection(0);
		level7_car7.setInitialDirection(0);
		level7_car8.setInitialDirection(90);
		level7_car9.setInitialDirection(90);

		// Perfect Finish Directions
		level7_car0.setPerfect_finish_direction(180);
		level7_car1.setPerfect_finish_direction(0);
		level7_car2.setPerfect_finish_direction(180);
		level7_car3.setPerfect_finish_direction(90);
		// Car4 must finish at 30, one of the non-right angles in its 30/180/270 set. Car7 and car8
		// below target 150, which is also in each of their sets.
		level7_car4.setPerfect_finish_direction(30);

		level7_car5.setPerfect_finish_direction(270);
		level7_car6.setPerfect_finish_direction(180);
		level7_car7.setPerfect_finish_direction(150);
		level7_car8.setPerfect_finish_direction(150);
		level7_car9.setPerfect_finish_direction(270);

		// Perfect Finish Time
		level7_car0.setPerfectFinishTime(0);
		// Finish times here run from 0 to 5; car3, car7 and car8 have the highest, 5.
		level7_car1.setPerfectFinishTime(2);
		level7_car2.setPerfectFinishTime(4);
		level7_car3.setPerfectFinishTime(5);
		level7_car4.setPerfectFinishTime(3);

		level7_car5.setPerfectFinishTime(2);
		level7_car6.setPerfectFinishTime(3);
		level7_car7.setPerfectFinishTime(5);
		level7_car8.setPerfectFinishTime(5);
		level7_car9.setPerfectFinishTime(3);

		// Start Running Delay
		level7_car2.setStartRunningDelay(0.2f);
		level7_car9.setStartRunningDelay(0.3f);

		// Available Rotations
		level7_car0.setAvailableRotations(DirectionsHelper.getDirections(0, 180,
				270));
		level7_car1.setAvailableRotations(DirectionsHelper.getDirections(0, 90,
				180, 270));
		// Car2 and car6 can only face 0 or 180, and both must turn from a starting 0 to a
		// perfect-finish 180.
		level7_car2.setAvailableRotations(DirectionsHelper.getDirections(0, 180));
		level7_car3.setAvailableRotations(DirectionsHelper.getDirections(0, 90,
				180));
		level7_car4.setAvailableRotations(DirectionsHelper.getDirections(30,
				180, 270));

		level7_car5.setAvailableRotations(DirectionsHelper.getDirections(30, 90,
				180, 270));
		level7_car6.setAvailableRotations(DirectionsHelper.getDirections(0, 180));
		// Car7's set of 0, 150 and 210 holds both its starting 0 and its target 150.
		level7_car7.setAvailableRotations(DirectionsHelper.getDirections(0, 150,
				210));
		level7_car8.setAvailableRotations(DirectionsHelper.getDirections(90,
				150, 270, 330));
		level7_car9.setAvailableRotations(DirectionsHelper.getDirections(30, 90,
				180, 270));

		// The ten cars are added before the six walls, in their numbered order.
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

		objects.add(level7_Wall1);
		objects.add(level7_Wall2);
		objects.add(level7_Wall3);
		objects.add(level7_Wall4);
		objects.add(level7_Wall5);
		objects.add(level7_Wall6);

		setObjects(objects);

	}

	@Override
	public String getLevelTitle() {
		// For example, this yields "HOLLYWOOD 7/" followed by the HollywoodCity value for level 7.
		return name + " " + getPublicMapLevelNumber() + "/"
				+ HollywoodCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 7;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// 10 matches the number of cars created in the constructor; the six walls are not counted.
		return 10;
	}

	@Override
	public MapLevels getNextMapLevel() {
		// This links the seventh map to HOLLYWOOD_8.
		return MapLevels.HOLLYWOOD_8;
	}
}
