/*
 * Builds the second Hollywood puzzle map. The constructor creates twelve cars and five walls
 * through their factories. It gives each one a size or position, and gives each car a start
 * heading, a target heading, a target time and a set of allowed rotations. It then hands the whole
 * collection to the Map base class through setObjects. The four overrides supply the displayed
 * title, the public number 2, a finishing count equal to the twelve cars, and HOLLYWOOD_3 as the
 * following level. All configuration happens in the constructor, so every value is set once the
 * object exists.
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

public class HollywoodLevel2 extends Map {

	public HollywoodLevel2() {
		super(MapLevels.HOLLYWOOD_2, AllCities.HOLLYWOOD);

		// Inherited layout fields hold an anchor of (1130, 490), a 640 by 640 extent and no
		// rotation, and name also serves as the prefix that getLevelTitle uses.
		location = CGPoint.ccp(1130, 490);
		width = 640;
		height = 640;
		rotation = 0;
		name = "HOLLYWOOD";

		// Each car gets a type and a number from 1 to 12, and the trailing comment on each line
		// repeats the heading later passed to setInitialDirection, so the two must be edited
		// together.
		Car level2_car0 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 1);		/*0*/
		Car level2_car1 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 2);		/*0*/
		Car level2_car2 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 3);			/*90*/
		Car level2_car3 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 4);			/*90*/
		Car level2_car4 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 5);			/*90*/
		Car level2_car5 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 6);			/*90*/
		Car level2_car6 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 7);			/*90*/
		Car level2_car7 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 8);			/*0*/
		Car level2_car8 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 9);			/*90*/
		Car level2_car9 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 10);			/*90*/
		Car level2_car10 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 11);		/*90*/
		Car level2_car11 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 12);			/*38*/

		// Wall1 and Wall4 are HARD_WALL and the rest are ROAD_WALL; sizes below give Wall1 a 30 by
		// 30 block and every other wall a 10 by 100 or 100 by 10 bar.
		Wall level2_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level2_Wall2 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level2_Wall3 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level2_Wall4 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level2_Wall5 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);

		level2_Wall1.setSize(CGSize.make(30, 30));
		level2_Wall2.setSize(CGSize.make(10, 100));
		level2_Wall3.setSize(CGSize.make(100, 10));
		level2_Wall4.setSize(CGSize.make(100, 10));
		level2_Wall5.setSize(CGSize.make(10, 100));

		// Most cars sit in two rows, at y 920 and y 671, and only car0 (at 1068) and car11 (at
		// 552) lie off those rows.
		level2_car0.setPosition(CGPoint.ccp(1499, 1068));
		level2_car1.setPosition(CGPoint.ccp(1088, 920));
		level2_car2.setPosition(CGPoint.ccp(1280, 920));
		level2_car3.setPosition(CGPoint.ccp(1434, 920));
		level2_car4.setPosition(CGPoint.ccp(1570, 920));
		level2_car5.setPosition(CGPoint.ccp(1730, 920));
		level2_car6.setPosition(CGPoint.ccp(1881, 920));
		level2_car7.setPosition(CGPoint.ccp(1088, 671));
		level2_car8.setPosition(CGPoint.ccp(1280, 671));
		level2_car9.setPosition(CGPoint.ccp(1434, 671));
		level2_car10.setPosition(CGPoint.ccp(1881, 671));
		level2_car11.setPosition(CGPoint.ccp(1280, 552));

		level2_Wall1.setPosition(CGPoint.ccp(1716, 625));
		level2_Wall2.setPosition(CGPoint.ccp(1130, 675));
		level2_Wall3.setPosition(CGPoint.ccp(1860, 985));
		level2_Wall4.setPosition(CGPoint.ccp(1660, 980));
		level2_Wall5.setPosition(CGPoint.ccp(1220, 675));

		// Each starting heading is one of the values in the same car's rotation list below; for
		// example car11 starts at 38, and its list holds 38, 180 and 270.
		level2_car0.setInitialDirection(0);
		level2_car1.setInitialDirection(0);
		level2_car2.setInitialDirection(90);
		level2_car3.setInitialDirection(90);
		level2_car4.setInitialDirection(90);
		level2_car5.setInitialDirection(90);
		level2_car6.setInitialDirection(90);
		level2_car7.setInitialDirection(0);
		level2_car8.setInitialDirection(90);
		level2_car9.setInitialDirection(90);
		level2_car10.setInitialDirection(90);
		level2_car11.setInitialDirection(38);

		// Checked car by car, every target heading here also appears in that car's rotation list;
		// for example car0 targets 160, which is in its list of 0, 160 and 200.
		level2_car0.setPerfect_finish_direction(160);
		level2_car1.setPerfect_finish_direction(90);
		level2_car2.setPerfect_finish_direction(0);
		level2_car3.setPerfect_finish_direction(180);
		level2_car4.setPerfect_finish_direction(90);
		level2_car5.setPerfect_finish_direction(90);
		level2_car6.setPerfect_finish_direction(180);
		level2_car7.setPerfect_finish_direction(180);
		level2_car8.setPerfect_finish_direction(0);
		level2_car9.setPerfect_finish_direction(270);
		level2_car10.setPerfect_finish_direction(0);
		level2_car11.setPerfect_finish_direction(38);

		// Target times here run from 1 to 5, with car8 at 5 and car3 at 4 as the largest.
		level2_car0.setPerfectFinishTime(1);
		level2_car1.setPerfectFinishTime(1);
		level2_car2.setPerfectFinishTime(2);
		level2_car3.setPerfectFinishTime(4);
		level2_car4.setPerfectFinishTime(2);
		level2_car5.setPerfectFinishTime(1);
		level2_car6.setPerfectFinishTime(1);
		level2_car7.setPerfectFinishTime(2);
		level2_car8.setPerfectFinishTime(5);
		level2_car9.setPerfectFinishTime(1);
		level2_car10.setPerfectFinishTime(1);
		level2_car11.setPerfectFinishTime(1);

		// Only car10 is given a start delay (0.6f), and every other car keeps whatever default Car
		// holds.
		level2_car10.setStartRunningDelay(0.6f);

		// The general four-way and two-way lists are built once, and the same instances go to
		// several cars; available_directions alone is passed to car1, car2, car9 and car10.
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);

		ArrayList<Integer> available_horizontal_directions = new ArrayList<Integer>();
		available_horizontal_directions.add(90);
		available_horizontal_directions.add(270);

		// The number in each per-car list name follows the car's factory number, not its variable
		// index: available_directions_car1 belongs to level2_car0 (created with 1), and
		// available_directions_car12 belongs to level2_car11.
		ArrayList<Integer> available_directions_car1 = new ArrayList<Integer>();
		available_directions_car1.add(0);
		available_directions_car1.add(160);
		available_directions_car1.add(200);

		ArrayList<Integer> available_directions_car4 = new ArrayList<Integer>();
		available_directions_car4.add(22);
		available_directions_car4.add(90);
		available_directions_car4.add(180);
		available_directions_car4.add(270);

		ArrayList<Integer> available_directions_car5 = new ArrayList<Integer>();
		available_directions_car5.add(90);
		available_directions_car5.add(163);
		available_directions_car5.add(270);
		available_directions_car5.add(335);

		ArrayList<Integer> available_directions_car7 = new ArrayList<Integer>();
		available_directions_car7.add(38);
		available_directions_car7.add(90);
		available_directions_car7.add(180);
		available_directions_car7.add(270);

		ArrayList<Integer> available_directions_car12 = new ArrayList<Integer>();
		available_directions_car12.add(38);
		available_directions_car12.add(180);
		available_directions_car12.add(270);

		ArrayList<Integer> available_directions_car8 = new ArrayList<Integer>();
		available_directions_car8.add(0);
		available_directions_car8.add(90);
		available_directions_car8.add(180);

		ArrayList<Integer> available_directions_car9 = new ArrayList<Integer>();
		available_directions_car9.add(0);
		available_directions_car9.add(90);
		available_directions_car9.add(270);

		level2_car0.setAvailableRotations(available_directions_car1);
		level2_car1.setAvailableRotations(available_directions);
		level2_car2.setAvailableRotations(available_directions);
		level2_car3.setAvailableRotations(available_directions_car4);
		level2_car4.setAvailableRotations(available_directions_car5);
		level2_car5.setAvailableRotations(available_horizontal_directions);
		level2_car6.setAvailableRotations(available_directions_car7);
		level2_car7.setAvailableRotations(available_directions_car8);
		level2_car8.setAvailableRotations(available_directions_car9);
		level2_car9.setAvailableRotations(available_directions);
		level2_car10.setAvailableRotations(available_directions);
		level2_car11.setAvailableRotations(available_directions_car12);

		// A fresh list replaces the inherited objects field, with cars filling indices 0 to 11 and
		// walls filling 12 to 16.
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
		objects.add(level2_car10);
		objects.add(level2_car11);
		objects.add(level2_Wall1);
		objects.add(level2_Wall2);
		objects.add(level2_Wall3);
		objects.add(level2_Wall4);
		objects.add(level2_Wall5);

		// The list reaches the base class only after every car and wall has been fully configured.
		setObjects(objects);
	}

	@Override
	public String getLevelTitle() {
		// Builds "HOLLYWOOD 2/" followed by the total that HollywoodCity reports for public level
		// 2, so the title follows any change to name or to getPublicMapLevelNumber.
		return name + " 2/"
				+ HollywoodCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 2;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// Twelve matches the number of cars in objects and leaves out the five walls.
		return 12;
	}
	
	@Override
	public MapLevels getNextMapLevel()
	{
		// Chains to the third Hollywood map, which in turn names HOLLYWOOD_4.
		return MapLevels.HOLLYWOOD_3;
	}

}
