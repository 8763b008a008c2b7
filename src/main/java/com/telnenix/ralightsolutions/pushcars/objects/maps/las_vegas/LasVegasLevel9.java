/*
 * Builds the ninth Las Vegas night level in the same way as level 8. The constructor places a 640
 * by 640 map at (1760, 640), creates twelve cars and two hard walls through the factories, and
 * sets each car's position, start and perfect directions, perfect times, start delays and allowed
 * rotations. The two walls are sized, placed and then rotated to 120. All fourteen objects then go
 * into one list, which is passed to setObjects. The overrides give a title with the fixed number
 * 9, a finish count of 12, and LAS_VEGAS_10 as the next level.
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

public class LasVegasLevel9 extends Map {

	public LasVegasLevel9() {
		// This is the same LAS_VEGAS_9 entry that LasVegasLevel8.getNextMapLevel returns, which
		// links the two levels.
		super(MapLevels.LAS_VEGAS_9, AllCities.LAS_VEGAS);

		location = CGPoint.ccp(1760, 640);

		width = 640;
		height = 640;

		rotation = 0;

		name = "LAS VEGAS";
		setIs_night(true);

		// vehicles initialization of map level 9
		Car level9_car0 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 1);
		// The second argument numbers the cars 1 to 12 in creation order. BULLY is used four
		// times, KYTTT three times, HANNIBAL twice, and FURIOSO, SIXTEEN and LAMBY once each.
		Car level9_car1 = CarFactory.CreateCarInstance(CarTypes.BULLY, 2);
		Car level9_car2 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 3);
		Car level9_car3 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 4);
		Car level9_car4 = CarFactory.CreateCarInstance(CarTypes.BULLY, 5);
		Car level9_car5 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 6);
		Car level9_car6 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 7);
		Car level9_car7 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 8);
		Car level9_car8 = CarFactory.CreateCarInstance(CarTypes.BULLY, 9);
		Car level9_car9 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 10);
		Car level9_car10 = CarFactory.CreateCarInstance(CarTypes.BULLY, 11);
		Car level9_car11 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 12);

		// walls initialization of map level 9
		Wall level9_Wall1 = WallFactory
				.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level9_Wall2 = WallFactory
				.CreateWallInstance(WallTypes.HARD_WALL);

		// wall size initialize for map level 9
		level9_Wall1.setSize(CGSize.make(30, 30));
		level9_Wall2.setSize(CGSize.make(30, 30));

		// vehicle position initialize for map level 9
		level9_car0.setPosition(CGPoint.ccp(1760, 1028));
		// Car0 to car5 sit between y 1028 and 1093, and car7 to car11 sit at y 695. Car6 is alone
		// at (1888, 840), between the two groups. Car2 and car3 share x 2045, one above the other.
		level9_car1.setPosition(CGPoint.ccp(1888, 1062));
		level9_car2.setPosition(CGPoint.ccp(2045, 1093));
		level9_car3.setPosition(CGPoint.ccp(2045, 1028));
		level9_car4.setPosition(CGPoint.ccp(2232, 1062));
		level9_car5.setPosition(CGPoint.ccp(2400, 1093));
		level9_car6.setPosition(CGPoint.ccp(1888, 840));
		level9_car7.setPosition(CGPoint.ccp(1760, 695));
		level9_car8.setPosition(CGPoint.ccp(1888, 695));
		level9_car9.setPosition(CGPoint.ccp(2060, 695));
		level9_car10.setPosition(CGPoint.ccp(2232, 695));
		level9_car11.setPosition(CGPoint.ccp(2400, 695));

		// wall position initialize for map level 9
		level9_Wall1.setPosition(CGPoint.ccp(2230, 1230));
		level9_Wall2.setPosition(CGPoint.ccp(2000, 1150));

		// initial direction of each vehicle in this map level 9
		level9_car0.setInitialDirection(90);
		// Every car except car6 starts at 90; car6 starts at 0.
		level9_car1.setInitialDirection(90);
		level9_car2.setInitialDirection(90);
		level9_car3.setInitialDirection(90);
		level9_car4.setInitialDirection(90);
		level9_car5.setInitialDirection(90);
		level9_car6.setInitialDirection(0);
		level9_car7.setInitialDirection(90);
		level9_car8.setInitialDirection(90);
		level9_car9.setInitialDirection(90);
		level9_car10.setInitialDirection(90);
		level9_car11.setInitialDirection(90);

		// perfect direction of each vehicle in this map level 9
		level9_car0.setPerfect_finish_direction(90);
		// Only car0, car6, car7 and car9 already face their perfect direction at start (90, 0, 90
		// and 90). The other eight start facing elsewhere.
		level9_car1.setPerfect_finish_direction(180);
		level9_car2.setPerfect_finish_direction(270);
		level9_car3.setPerfect_finish_direction(270);
		level9_car4.setPerfect_finish_direction(180);
		level9_car5.setPerfect_finish_direction(270);
		level9_car6.setPerfect_finish_direction(0);
		level9_car7.setPerfect_finish_direction(90);
		level9_car8.setPerfect_finish_direction(0);
		level9_car9.setPerfect_finish_direction(90);
		level9_car10.setPerfect_finish_direction(0);
		level9_car11.setPerfect_finish_direction(270);

		// perfect finish time of each vehicle in this map level 9
		level9_car0.setPerfectFinishTime(0f);
		// Car0's perfect time is 0f. The longest, 4f, is shared by car5 and car6.
		level9_car1.setPerfectFinishTime(1f);
		level9_car2.setPerfectFinishTime(2f);
		level9_car3.setPerfectFinishTime(2f);
		level9_car4.setPerfectFinishTime(1f);
		level9_car5.setPerfectFinishTime(4f);
		level9_car6.setPerfectFinishTime(4f);
		level9_car7.setPerfectFinishTime(2f);
		level9_car8.setPerfectFinishTime(1f);
		level9_car9.setPerfectFinishTime(3f);
		level9_car10.setPerfectFinishTime(1f);
		level9_car11.setPerfectFinishTime(2f);

		// delay start of each vehicle in this map level 9
		level9_car2.setStartRunningDelay(0.2f);
		// Car7 waits 0.4 and five other cars wait 0.2. Car0, car1, car4, car5, car10 and car11 get
		// no delay here, so they keep Car's own value.
		level9_car3.setStartRunningDelay(0.2f);
		level9_car6.setStartRunningDelay(0.2f);
		level9_car7.setStartRunningDelay(0.4f);
		level9_car8.setStartRunningDelay(0.2f);
		level9_car9.setStartRunningDelay(0.2f);

		// car available directions for rotation
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);

		ArrayList<Integer> available_horizontal_directions = new ArrayList<Integer>();
		available_horizontal_directions.add(90);
		available_horizontal_directions.add(270);

		ArrayList<Integer> available_vertical_directions = new ArrayList<Integer>();
		available_vertical_directions.add(0);
		available_vertical_directions.add(180);

		// This list adds 300 to 90, 180 and 270. It is given only to car4, whose start direction
		// 90 and perfect direction 180 are both in it.
		ArrayList<Integer> available_directions_bully = new ArrayList<Integer>();
		available_directions_bully.add(90);
		available_directions_bully.add(180);
		available_directions_bully.add(270);
		available_directions_bully.add(300);

		// available directions for each car in this map level 9
		level9_car0.setAvailableRotations(available_horizontal_directions);
		// Seven cars share the single 90/270 list. Car1, car8 and car10 get all four directions,
		// and car6 gets only 0 and 180. In every case the car's start and perfect directions are
		// in its list.
		level9_car1.setAvailableRotations(available_directions);
		level9_car2.setAvailableRotations(available_horizontal_directions);
		level9_car3.setAvailableRotations(available_horizontal_directions);
		level9_car4.setAvailableRotations(available_directions_bully);
		level9_car5.setAvailableRotations(available_horizontal_directions);
		level9_car6.setAvailableRotations(available_vertical_directions);
		level9_car7.setAvailableRotations(available_horizontal_directions);
		level9_car8.setAvailableRotations(available_directions);
		level9_car9.setAvailableRotations(available_horizontal_directions);
		level9_car10.setAvailableRotations(available_directions);
		level9_car11.setAvailableRotations(available_horizontal_directions);

		// wall rotation initialize for map level 9
		level9_Wall1.setRotation(120f);
		// Both 30 by 30 walls are rotated to 120 after being sized and placed. In this level only
		// the walls get a rotation call, and the map's own rotation stays 0.
		level9_Wall2.setRotation(120f);

		// The twelve cars go in first, in creation order, followed by the two walls, giving 14
		// entries.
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
		objects.add(level9_Wall1);
		objects.add(level9_Wall2);
		setObjects(objects);
	}

	// return the levels title
	@Override
	public String getLevelTitle() {
		// The title reads "LAS VEGAS 9/" followed by the count LasVegasCity returns for level 9.
		// The literal 9 here must match the value from getPublicMapLevelNumber.
		return name
				+ " 9/"
				+ LasVegasCity
						.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}
	
	@Override
	public int getPublicMapLevelNumber() {

		return 9;
	}

	// number of objects needed to finish this map
	@Override
	public int getNumberOfObjectsToFinishMap() {
		// The value 12 equals the number of cars built in the constructor; the two walls in
		// objects are not counted.
		return 12;
	}

	// next map level
	@Override
	public MapLevels getNextMapLevel() {
		// Level 9 chains on to LAS_VEGAS_10.
		return MapLevels.LAS_VEGAS_10;
	}
}
