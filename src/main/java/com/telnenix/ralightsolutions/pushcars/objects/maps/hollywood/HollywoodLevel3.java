/*
 * Builds the third Hollywood puzzle map in the same way as the second. The constructor creates
 * nine cars and one road wall through their factories and gives them positions, start and target
 * headings, target times and allowed rotations. It then stores them in the Map base class via
 * setObjects. The overrides report the title, the public level number 3, a finishing count of nine
 * that matches the cars, and HOLLYWOOD_4 as the next level.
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

public class HollywoodLevel3 extends Map {

	public HollywoodLevel3() {
		super(MapLevels.HOLLYWOOD_3, AllCities.HOLLYWOOD);

		// The anchor differs from level 2, at (1770, 450), while the 640 by 640 extent is the
		// same.
		location = CGPoint.ccp(1770, 450);
		width = 640;
		height = 640;
		rotation = 0;
		name = "HOLLYWOOD";

		// Trailing comments mirror the setInitialDirection values below, and car7 is the only car
		// whose start is not a multiple of 90, at 303.
		Car level3_car0 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 1);	/*90*/
		Car level3_car1 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 2);		/*90*/
		Car level3_car2 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 3);	/*90*/
		Car level3_car3 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 4);	/*90*/
		Car level3_car4 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 5);		/*90*/
		Car level3_car5 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 6);	/*90*/
		Car level3_car6 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 7);	/*90*/
		Car level3_car7 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 8);	/*303*/
		Car level3_car8= CarFactory.CreateCarInstance(CarTypes.SPARKY, 9);		/*0*/

		// The single wall is a 100 by 10 road bar, placed at (1860, 960) below.
		Wall level3_Wall1 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);

		level3_Wall1.setSize(CGSize.make(100, 10));

		level3_car0.setPosition(CGPoint.ccp(1884, 923));
		level3_car1.setPosition(CGPoint.ccp(2116, 923));
		level3_car2.setPosition(CGPoint.ccp(1672, 670));
		level3_car3.setPosition(CGPoint.ccp(1770, 670));
		level3_car4.setPosition(CGPoint.ccp(1884, 670));
		level3_car5.setPosition(CGPoint.ccp(2040, 670));
		level3_car6.setPosition(CGPoint.ccp(2357, 670));
		level3_car7.setPosition(CGPoint.ccp(2575,665));
		level3_car8.setPosition(CGPoint.ccp(1884,560));

		level3_Wall1.setPosition(CGPoint.ccp(1860, 960));

		level3_car0.setInitialDirection(90);
		level3_car1.setInitialDirection(90);
		level3_car2.setInitialDirection(90);
		level3_car3.setInitialDirection(90);
		level3_car4.setInitialDirection(90);
		level3_car5.setInitialDirection(90);
		level3_car6.setInitialDirection(90);
		level3_car7.setInitialDirection(303);
		level3_car8.setInitialDirection(0);


		// Checked car by car, every target heading is present in that car's rotation list; for
		// example car7 starts at 303 and targets 270, both of which are in its list of 0, 180, 270
		// and 303.
		level3_car0.setPerfect_finish_direction(90);
		level3_car1.setPerfect_finish_direction(270);
		level3_car2.setPerfect_finish_direction(90);
		level3_car3.setPerfect_finish_direction(90);
		level3_car4.setPerfect_finish_direction(0);
		level3_car5.setPerfect_finish_direction(90);
		level3_car6.setPerfect_finish_direction(90);
		level3_car7.setPerfect_finish_direction(270);
		level3_car8.setPerfect_finish_direction(180);
		
		// Cars 0 to 3 and car7 have a target time of 0, and cars 4, 5, 6 and 8 have 2.
		level3_car0.setPerfectFinishTime(0);
		level3_car1.setPerfectFinishTime(0);
		level3_car2.setPerfectFinishTime(0);
		level3_car3.setPerfectFinishTime(0);
		level3_car4.setPerfectFinishTime(2);
		level3_car5.setPerfectFinishTime(2);
		level3_car6.setPerfectFinishTime(2);
		level3_car7.setPerfectFinishTime(0);
		level3_car8.setPerfectFinishTime(2);

		// Three shared lists cover four-way turning, horizontal turning (90 and 270) and vertical
		// turning (0 and 180); available_directions alone goes to car1, car4 and car6.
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

		// Suffixes again follow the factory numbers: _car1 serves level3_car0, _car3 serves
		// level3_car2, and _car8 serves level3_car7.
		ArrayList<Integer> available_directions_car1 = new ArrayList<Integer>();
		available_directions_car1.add(40);
		available_directions_car1.add(90);
		available_directions_car1.add(180);
		available_directions_car1.add(270);
		
		ArrayList<Integer> available_directions_car3 = new ArrayList<Integer>();
		available_directions_car3.add(90);
		available_directions_car3.add(180);
		available_directions_car3.add(270);
		available_directions_car3.add(335);
		
		ArrayList<Integer> available_directions_car8 = new ArrayList<Integer>();
		available_directions_car8.add(0);
		available_directions_car8.add(180);
		available_directions_car8.add(270);
		available_directions_car8.add(303);
		
		level3_car0.setAvailableRotations(available_directions_car1);
		level3_car1.setAvailableRotations(available_directions);
		level3_car2.setAvailableRotations(available_directions_car3);
		level3_car3.setAvailableRotations(available_horizontal_directions);
		level3_car4.setAvailableRotations(available_directions);
		level3_car5.setAvailableRotations(available_horizontal_directions);
		level3_car6.setAvailableRotations(available_directions);
		level3_car7.setAvailableRotations(available_directions_car8);
		level3_car8.setAvailableRotations(available_vertical_directions);

		// Cars take indices 0 to 8 and the wall takes index 9; unlike level 2, no car here is
		// given a start delay.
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
		// Produces "HOLLYWOOD 3/" plus HollywoodCity's display total for public level 3.
		return name + " 3/"
				+ HollywoodCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 3;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// Nine equals the car count and leaves out the one wall.
		return 9;
	}
	
	@Override
	public MapLevels getNextMapLevel()
	{
		return MapLevels.HOLLYWOOD_4;
	}
}
