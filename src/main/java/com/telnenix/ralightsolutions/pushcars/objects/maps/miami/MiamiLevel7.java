/*
 * Builds the seventh Miami puzzle board in its constructor. Thirteen cars, three hard walls and
 * one direction signal are made through the factories. Each is then sized, placed, and given
 * starting and target headings, target times and allowed rotations. The whole list goes to the Map
 * base through setObjects only after all of that configuration is done. The overrides report
 * public number 7, a count of 13 objects needed to finish, and MIAMI_8 as the next level; that 13
 * matches the number of cars built here.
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

public class MiamiLevel7 extends Map {

	public MiamiLevel7() {
		// The level key and city given here pair with getPublicMapLevelNumber returning 7 and
		// getNextMapLevel returning MIAMI_8.
		super(MapLevels.MIAMI_7, AllCities.MIAMI);

		// location, width, height, rotation and name are fields inherited from Map; this board is
		// a 640 by 640 square with location (455, 350).
		location = CGPoint.ccp(455.0f, 350.0f);
		width = 640.0f;
		height = 640.0f;

		rotation = 360.0f;

		name = "MIAMI";

		// The second factory argument runs from 1 to 13 in creation order. Each car gets a
		// distinct value, in the same order the cars are later added to objects.
		Car level7_car0 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 1);
		Car level7_car1 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 2);
		Car level7_car2 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 3);

		Car level7_car3 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 4);
		Car level7_car4 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 5);
		Car level7_car5 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 6);

		Car level7_car6 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 7);
		Car level7_car7 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 8);
		Car level7_car8 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 9);
		Car level7_car9 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 10);

		Car level7_car10 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 11);
		Car level7_car11 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 12);
		Car level7_car12 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 13);

		// All three walls are the same hard type; only the sizes and positions set below tell them
		// apart.
		Wall level7_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level7_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level7_Wall3 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);

		// The integer given with the DIRECTIONS type is 2 here, while the level 8 signal is
		// created with 1.
		Signal level7_Signal1 = SignalFactory.CreateSignalInstance(
				SignalTypes.DIRECTIONS, 2);

		// Wall1 is a 900 by 40 strip at y 380, just below the lowest car row at y 448. Wall2 is a
		// tall 100 by 400 block at x 1180, and Wall3 is a short 100 by 40 block at (1120, 825).
		level7_Wall1.setSize(CGSize.make(900.0f, 40.0f));
		level7_Wall2.setSize(CGSize.make(100.0f, 400.0f));
		level7_Wall3.setSize(CGSize.make(100.0f, 40.0f));

		// Cars sit in four rows by y: 917 with three cars, 768 with three, 610 with four and 448
		// with three. They mostly share the columns x 474, 777 and 1082; car2 sits at 1145 and
		// car8 at 902.
		level7_car0.setPosition(CGPoint.ccp(474.0f, 917.0f));
		level7_car1.setPosition(CGPoint.ccp(777.0f, 917.0f));
		level7_car2.setPosition(CGPoint.ccp(1145.0f, 917.0f));

		level7_car3.setPosition(CGPoint.ccp(474.0f, 768.0f));
		level7_car4.setPosition(CGPoint.ccp(777.0f, 768.0f));
		level7_car5.setPosition(CGPoint.ccp(1082.0f, 768.0f));

		level7_car6.setPosition(CGPoint.ccp(474.0f, 610.0f));
		level7_car7.setPosition(CGPoint.ccp(777.0f, 610.0f));
		level7_car8.setPosition(CGPoint.ccp(902.0f, 610.0f));
		level7_car9.setPosition(CGPoint.ccp(1082.0f, 610.0f));

		level7_car10.setPosition(CGPoint.ccp(474.0f, 448.0f));
		level7_car11.setPosition(CGPoint.ccp(777.0f, 448.0f));
		level7_car12.setPosition(CGPoint.ccp(1082.0f, 448.0f));

		level7_Wall1.setPosition(CGPoint.ccp(700.0f, 380.0f));
		level7_Wall2.setPosition(CGPoint.ccp(1180.0f, 520.0f));
		level7_Wall3.setPosition(CGPoint.ccp(1120.0f, 825.0f));

		// The signal sits on the y 610 row, between car6 at x 474 and car7 at x 777.
		level7_Signal1.setPosition(CGPoint.ccp(550.0f, 610.0f));

		// The signal's single virtual point is (458, 610), on the same row and 92 units to its
		// left.
		Vector<CGPoint> virtual_points2 = new Vector<CGPoint>();
		virtual_points2.add(CGPoint.ccp(458.0f, 610.0f));

		level7_Signal1.set_points_virtual_sprites(virtual_points2);

		// In this file every starting heading is 0, 90 or 270: the top row starts at 90, the
		// second row at 270, and the bottom row at 0.
		level7_car0.setInitialDirection(90);
		level7_car1.setInitialDirection(90);
		level7_car2.setInitialDirection(90);

		level7_car3.setInitialDirection(270);
		level7_car4.setInitialDirection(270);
		level7_car5.setInitialDirection(270);

		level7_car6.setInitialDirection(90);
		level7_car7.setInitialDirection(90);
		level7_car8.setInitialDirection(90);
		level7_car9.setInitialDirection(0);

		level7_car10.setInitialDirection(0);
		level7_car11.setInitialDirection(0);
		level7_car12.setInitialDirection(0);

		// For every car, both its starting heading above and this target heading appear in the
		// rotation list it gets further down. For example, car2 starts at 90, targets 270 and is
		// limited to 90 and 270.
		level7_car0.setPerfect_finish_direction(180);
		level7_car1.setPerfect_finish_direction(270);
		level7_car2.setPerfect_finish_direction(270);

		level7_car3.setPerfect_finish_direction(0);
		level7_car4.setPerfect_finish_direction(90);
		level7_car5.setPerfect_finish_direction(270);

		level7_car6.setPerfect_finish_direction(270);
		level7_car7.setPerfect_finish_direction(0);
		level7_car8.setPerfect_finish_direction(270);
		level7_car9.setPerfect_finish_direction(270);

		level7_car10.setPerfect_finish_direction(0);
		level7_car11.setPerfect_finish_direction(270);
		level7_car12.setPerfect_finish_direction(270);

		// The signal starts and targets 180, and that value is in its allowed positions 0, 180 and
		// 270.
		level7_Signal1.setInitialDirection(180);
		level7_Signal1.setPerfect_finish_direction(180);

		// Times are set per car: car4 and car5 get 0.0, while the others range from 2.0 to 8.0.
		level7_car0.setPerfectFinishTime(2.0f);
		level7_car1.setPerfectFinishTime(2.0f);
		level7_car2.setPerfectFinishTime(2.0f);
		level7_car3.setPerfectFinishTime(2.0f);
		level7_car4.setPerfectFinishTime(0.0f);
		level7_car5.setPerfectFinishTime(0.0f);
		level7_car6.setPerfectFinishTime(3.0f);
		level7_car7.setPerfectFinishTime(4.0f);
		level7_car8.setPerfectFinishTime(4.0f);
		level7_car9.setPerfectFinishTime(8.0f);
		level7_car10.setPerfectFinishTime(2.0f);
		level7_car11.setPerfectFinishTime(5.0f);
		level7_car12.setPerfectFinishTime(4.0f);

		// Only car8, car9 and car12 get a start delay here; no other car has one set in this
		// constructor.
		level7_car8.setStartRunningDelay(0.2f);
		level7_car9.setStartRunningDelay(0.2f);
		level7_car12.setStartRunningDelay(0.7f);

		// One list instance is passed to several cars, so each direction set is built once and
		// shared.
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

		ArrayList<Integer> available_directions_0_180_270 = new ArrayList<Integer>();
		available_directions_0_180_270.add(0);
		available_directions_0_180_270.add(180);
		available_directions_0_180_270.add(270);

		ArrayList<Integer> available_directions_0_90_270 = new ArrayList<Integer>();
		available_directions_0_90_270.add(0);
		available_directions_0_90_270.add(90);
		available_directions_0_90_270.add(270);

		ArrayList<Integer> available_directions_0_270 = new ArrayList<Integer>();
		available_directions_0_270.add(0);
		available_directions_0_270.add(270);

		// This list holds the same values as available_directions_0_180_270 but is a separate list
		// used only by the signal.
		ArrayList<Integer> available_directions_signal1 = new ArrayList<Integer>();
		available_directions_signal1.add(0);
		available_directions_signal1.add(180);
		available_directions_signal1.add(270);

		level7_car0.setAvailableRotations(available_directions);
		level7_car1.setAvailableRotations(available_directions);
		level7_car2.setAvailableRotations(available_horizontal_directions);

		level7_car3.setAvailableRotations(available_directions);
		level7_car4.setAvailableRotations(available_directions);
		level7_car5.setAvailableRotations(available_directions_90_180_270);

		level7_car6.setAvailableRotations(available_directions);
		level7_car7.setAvailableRotations(available_directions);
		level7_car8.setAvailableRotations(available_horizontal_directions);
		level7_car9.setAvailableRotations(available_directions_0_180_270);

		level7_car10.setAvailableRotations(available_directions_0_90_270);
		level7_car11.setAvailableRotations(available_directions_0_90_270);
		level7_car12.setAvailableRotations(available_directions_0_270);

		// The signal takes its choices through setAvailable_positions, not setAvailableRotations.
		level7_Signal1.setAvailable_positions(available_directions_signal1);

		// Cars are added first, then walls, then the signal, for 17 objects in all; the 13 cars
		// match getNumberOfObjectsToFinishMap.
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

		objects.add(level7_car10);
		objects.add(level7_car11);
		objects.add(level7_car12);

		objects.add(level7_Wall1);
		objects.add(level7_Wall2);
		objects.add(level7_Wall3);

		objects.add(level7_Signal1);

		// The list, already stored in the inherited objects field, is now passed to the Map base.
		setObjects(objects);
	}

	/**
	 * Produces "MIAMI 7/N", where N comes from LosAngelesCity.getNumberOfMapsInCityToDisplay
	 * called with this level's public number 7.
	 */
	@Override
	public String getLevelTitle() {
		return name + " 7/" + LosAngelesCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 7;
	}

	/**
	 * 13 equals the number of cars created; the three walls and the signal are not counted.
	 */
	@Override
	public int getNumberOfObjectsToFinishMap() {
		return 13;
	}

	/**
	 * MIAMI_8 is the key that MiamiLevel8 passes to its own constructor, which chains the two
	 * levels.
	 */
	@Override
	public MapLevels getNextMapLevel() {
		return MapLevels.MIAMI_8;
	}

}
