/*
 * Builds the eighth Miami puzzle board in its constructor. Nine cars, five hard walls and one
 * direction signal are made through the factories. Each is then sized, placed, and given starting
 * and target headings, target times and allowed rotations before the full list reaches the Map
 * base through setObjects. The overrides report public number 8, nine objects needed to finish
 * (the car count) and MIAMI_9 as the next level. One car here uses a heading of 43 degrees rather
 * than a right angle.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.miami;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.LosAngelesCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.signals.Signal;
import com.telnenix.ralightsolutions.pushcars.objects.signals.SignalTypes;
import com.telnenix.ralightsolutions.pushcars.objects.signals.factory.SignalFactory;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.objects.walls.factory.WallFactory;

import java.util.ArrayList;
import java.util.Vector;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class MiamiLevel8 extends Map {

	public MiamiLevel8() {
		// MIAMI_8 here is the key that MiamiLevel7.getNextMapLevel returns.
		super(MapLevels.MIAMI_8, AllCities.MIAMI);

		// These are inherited Map fields; this board is also 640 by 640 but has location (800,
		// 200).
		location = CGPoint.ccp(800.0f, 200.0f);
		width = 640.0f;
		height = 640.0f;

		rotation = 360.0f;

		name = "MIAMI";

		// The second argument runs from 1 to 9 in creation order, the same order in which the cars
		// are added to objects.
		Car level8_car0 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 1);
		Car level8_car1 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 2);
		Car level8_car2 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 3);
		Car level8_car3 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 4);

		Car level8_car4 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 5);
		Car level8_car5 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 6);
		Car level8_car6 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 7);
		Car level8_car7 = CarFactory.CreateCarInstance(CarTypes.BULLY, 8);
		Car level8_car8 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 9);

		// There are five hard walls. Wall2 and Wall5 are thin posts 10 units wide, while the other
		// three are strips 40 units high.
		Wall level8_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level8_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level8_Wall3 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level8_Wall4 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level8_Wall5 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);

		// This is the same DIRECTIONS signal type as in level 7, but created with 1 instead of 2.
		Signal level8_Signal1 = SignalFactory.CreateSignalInstance(
				SignalTypes.DIRECTIONS, 1);

		level8_Wall1.setSize(CGSize.make(300.0f, 40.0f));
		level8_Wall2.setSize(CGSize.make(10.0f, 50.0f));
		level8_Wall3.setSize(CGSize.make(300.0f, 40.0f));
		level8_Wall4.setSize(CGSize.make(150.0f, 40.0f));
		level8_Wall5.setSize(CGSize.make(10.0f, 250.0f));

		// Cars form four rows by y: 770 with two cars, 610 with two, 447 with three and 290 with
		// two. Every row starts at x 774.
		level8_car0.setPosition(CGPoint.ccp(774.0f, 770.0f));
		level8_car1.setPosition(CGPoint.ccp(1015.0f, 770.0f));
		level8_car2.setPosition(CGPoint.ccp(774.0f, 610.0f));
		level8_car3.setPosition(CGPoint.ccp(1086.0f, 610.0f));
		level8_car4.setPosition(CGPoint.ccp(774.0f, 447.0f));
		level8_car5.setPosition(CGPoint.ccp(920.0f, 447.0f));
		level8_car6.setPosition(CGPoint.ccp(1086.0f, 447.0f));
		level8_car7.setPosition(CGPoint.ccp(774.0f, 290.0f));
		level8_car8.setPosition(CGPoint.ccp(1145.0f, 290.0f));

		level8_Wall1.setPosition(CGPoint.ccp(700.0f, 370.0f));
		level8_Wall2.setPosition(CGPoint.ccp(1237.0f, 255.0f));
		level8_Wall3.setPosition(CGPoint.ccp(1600.0f, 825.0f));
		level8_Wall4.setPosition(CGPoint.ccp(1160.0f, 835.0f));
		// Wall5, a 10 by 250 post, sits at x 1145, the same x as car8 in the bottom row.
		level8_Wall5.setPosition(CGPoint.ccp(1145.0f, 530.0f));

		// The signal shares x 1086 with car3 and car6 and sits at y 710, between the 610 and 770
		// rows.
		level8_Signal1.setPosition(CGPoint.ccp(1086.0f, 710.0f));

		// Its single virtual point is 120 units straight above it, at (1086, 830).
		Vector<CGPoint> virtual_points = new Vector<CGPoint>();
		virtual_points.add(CGPoint.ccp(1086.0f, 830.0f));

		level8_Signal1.set_points_virtual_sprites(virtual_points);

		level8_car0.setInitialDirection(90);
		level8_car1.setInitialDirection(270);
		level8_car2.setInitialDirection(0);
		level8_car3.setInitialDirection(0);
		level8_car4.setInitialDirection(0);
		level8_car5.setInitialDirection(90);
		level8_car6.setInitialDirection(0);
		level8_car7.setInitialDirection(90);
		level8_car8.setInitialDirection(270);

		// car8 targets 43 degrees, one of its three allowed rotations 43, 223 and 270 set below;
		// every other car targets 0, 90, 180 or 270.
		level8_car0.setPerfect_finish_direction(180);
		level8_car1.setPerfect_finish_direction(90);
		level8_car2.setPerfect_finish_direction(90);
		level8_car3.setPerfect_finish_direction(0);
		level8_car4.setPerfect_finish_direction(0);
		level8_car5.setPerfect_finish_direction(270);
		level8_car6.setPerfect_finish_direction(270);
		level8_car7.setPerfect_finish_direction(90);
		level8_car8.setPerfect_finish_direction(43);

		// The signal starts at 90 and targets 270, the two values of the horizontal list it
		// receives.
		level8_Signal1.setInitialDirection(90);
		level8_Signal1.setPerfect_finish_direction(270);

		// Target times range from 1.0 for car0 to 7.0 for car3.
		level8_car0.setPerfectFinishTime(1.0f);
		level8_car1.setPerfectFinishTime(3.0f);
		level8_car2.setPerfectFinishTime(2.0f);
		level8_car3.setPerfectFinishTime(7.0f);
		level8_car4.setPerfectFinishTime(2.0f);
		level8_car5.setPerfectFinishTime(3.0f);
		level8_car6.setPerfectFinishTime(2.0f);
		level8_car7.setPerfectFinishTime(2.0f);
		level8_car8.setPerfectFinishTime(3.0f);

		// Only car0, car3 and car5 get a start delay, and car0 waits longest at 0.5.
		level8_car0.setStartRunningDelay(0.5f);
		level8_car3.setStartRunningDelay(0.2f);
		level8_car5.setStartRunningDelay(0.2f);

		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);

		ArrayList<Integer> available_directions_0_270 = new ArrayList<Integer>();
		available_directions_0_270.add(0);
		available_directions_0_270.add(270);

		ArrayList<Integer> available_directions_0_180_270 = new ArrayList<Integer>();
		available_directions_0_180_270.add(0);
		available_directions_0_180_270.add(180);
		available_directions_0_180_270.add(270);

		ArrayList<Integer> available_directions_0_90_270 = new ArrayList<Integer>();
		available_directions_0_90_270.add(0);
		available_directions_0_90_270.add(90);
		available_directions_0_90_270.add(270);

		ArrayList<Integer> available_directions_horizontal = new ArrayList<Integer>();
		available_directions_horizontal.add(90);
		available_directions_horizontal.add(270);

		// 223 is 43 plus 180, the opposite heading on the same line. 270 is car8's starting
		// heading.
		ArrayList<Integer> available_custom_directions = new ArrayList<Integer>();
		available_custom_directions.add(43);
		available_custom_directions.add(223);
		available_custom_directions.add(270);

		// As in level 7, each car's starting and target headings both appear in the list it gets
		// here. For example, car5 starts at 90, targets 270 and is limited to 90 and 270.
		level8_car0.setAvailableRotations(available_directions);
		level8_car1.setAvailableRotations(available_directions_0_90_270);
		level8_car2.setAvailableRotations(available_directions);
		level8_car3.setAvailableRotations(available_directions_0_180_270);

		level8_car4.setAvailableRotations(available_directions_0_90_270);
		level8_car5.setAvailableRotations(available_directions_horizontal);
		level8_car6.setAvailableRotations(available_directions_0_270);
		level8_car7.setAvailableRotations(available_directions_horizontal);
		level8_car8.setAvailableRotations(available_custom_directions);

		// The horizontal list is shared by car5, car7 and the signal.
		level8_Signal1.setAvailable_positions(available_directions_horizontal);

		// Nine cars come first, then five walls, then the signal, for 15 objects; the 9 cars match
		// getNumberOfObjectsToFinishMap.
		objects = new ArrayList<>();

		objects.add(level8_car0);
		objects.add(level8_car1);
		objects.add(level8_car2);
		objects.add(level8_car3);
		objects.add(level8_car4);
		objects.add(level8_car5);
		objects.add(level8_car6);
		objects.add(level8_car7);
		objects.add(level8_car8);

		objects.add(level8_Wall1);
		objects.add(level8_Wall2);
		objects.add(level8_Wall3);
		objects.add(level8_Wall4);
		objects.add(level8_Wall5);

		objects.add(level8_Signal1);

		setObjects(objects);
	}

	/**
	 * Produces "MIAMI 8/N", where N is LosAngelesCity.getNumberOfMapsInCityToDisplay(8).
	 */
	@Override
	public String getLevelTitle() {
		return name + " 8/" + LosAngelesCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 8;
	}

	/**
	 * 9 equals the car count; the walls and the signal are not counted.
	 */
	@Override
	public int getNumberOfObjectsToFinishMap() {
		return 9;
	}

	@Override
	public MapLevels getNextMapLevel() {
		return MapLevels.MIAMI_9;
	}

}
