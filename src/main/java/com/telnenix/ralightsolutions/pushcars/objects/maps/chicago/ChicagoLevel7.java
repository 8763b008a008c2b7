/*
 * Builds Chicago level 7 in the constructor, following the same steps as level 6. It sets the
 * inherited board location, a 640 by 640 size, zero rotation and the name. It then creates seven
 * numbered cars and six walls, giving each car a position, starting angle, perfect-finish angle,
 * finish time and list of allowed angles. All pieces go into one list, cars before walls, and
 * setObjects receives it. The overrides report public number 7, a name-number-over-count title, 7
 * objects to finish, and CHICAGO_8 as the next level.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.chicago;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.ChicagoCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.objects.walls.factory.WallFactory;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class ChicagoLevel7 extends Map {

	/**
	 * All setup runs here; the objects list is built only after every car and wall has been
	 * configured, and setObjects is the final call.
	 */
	public ChicagoLevel7() {
		super(MapLevels.CHICAGO_7, AllCities.CHICAGO);
		location = CGPoint.ccp(860, 640);
		width = 640;
		height = 640;
		rotation = 0;
		name = "CHICAGO";

		// All objects creator for defining map
		// Cars for drive
		Car level7_car0 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 1);
		// Cars are numbered 1 to 7 by the factory's second argument, one above the level7_carN
		// suffix.
		Car level7_car1 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 2);
		Car level7_car2 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 3);
		Car level7_car3 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 4);
		Car level7_car4 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 5);
		Car level7_car5 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 6);
		Car level7_car6 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 7);
		// Walls
		Wall level7_Wall1 = WallFactory
				.CreateWallInstance(WallTypes.HARD_WALL);
		// Six walls: Wall2 is the only ROAD_WALL and the other five are HARD_WALL.
		Wall level7_Wall2 = WallFactory
				.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level7_Wall3 = WallFactory
				.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level7_Wall4 = WallFactory
				.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level7_Wall5 = WallFactory
				.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level7_Wall6 = WallFactory
				.CreateWallInstance(WallTypes.HARD_WALL);

		// Set cars default locations
		level7_car0.setPosition(CGPoint.ccp(1008, 1247));
		// car0, car1 and car2 share the row y 1247, and the ROAD_WALL at x 1245 sits on that same
		// row, between car1 at 1178 and car2 at 1540.
		level7_car1.setPosition(CGPoint.ccp(1178, 1247));
		level7_car2.setPosition(CGPoint.ccp(1540, 1247));
		level7_car3.setPosition(CGPoint.ccp(1070, 996));
		level7_car4.setPosition(CGPoint.ccp(775, 734));
		level7_car5.setPosition(CGPoint.ccp(1545, 667));
		level7_car6.setPosition(CGPoint.ccp(1100, 850));

		level7_Wall1.setPosition(CGPoint.ccp(780, 1280));
		level7_Wall2.setPosition(CGPoint.ccp(1245, 1247));
		level7_Wall3.setPosition(CGPoint.ccp(1630, 1230));
		level7_Wall4.setPosition(CGPoint.ccp(860, 660));
		level7_Wall5.setPosition(CGPoint.ccp(1000, 920));
		level7_Wall6.setPosition(CGPoint.ccp(1540, 600));

		// Sizes are width then height, so Wall1 at 100 by 10 lies flat, Wall3 at 10 by 100 stands
		// upright, and Wall5 is a 50 by 50 square.
		level7_Wall1.setSize(CGSize.make(100, 10));
		level7_Wall2.setSize(CGSize.make(10, 30));
		level7_Wall3.setSize(CGSize.make(10, 100));
		level7_Wall4.setSize(CGSize.make(10, 50));
		level7_Wall5.setSize(CGSize.make(50, 50));
		level7_Wall6.setSize(CGSize.make(50, 10));

		// Set cars default direction
		level7_car0.setInitialDirection(270);
		level7_car1.setInitialDirection(90);
		level7_car2.setInitialDirection(270);
		// Angles in this level are not only multiples of 90: car3 and car6 start at 167, and the
		// finish angles include 23 and 348.
		level7_car3.setInitialDirection(167);
		level7_car4.setInitialDirection(90);
		level7_car5.setInitialDirection(0);
		level7_car6.setInitialDirection(167);

		// Set Car perfect finish direction
		level7_car0.setPerfect_finish_direction(167);
		level7_car1.setPerfect_finish_direction(90);
		level7_car2.setPerfect_finish_direction(270);
		level7_car3.setPerfect_finish_direction(23);
		level7_car4.setPerfect_finish_direction(0);
		level7_car5.setPerfect_finish_direction(270);
		level7_car6.setPerfect_finish_direction(348);

		// Set perfect finishing time
		level7_car0.setPerfectFinishTime(1f);
		// No setStartRunningDelay call appears in this level, so every car keeps the delay the
		// factory gave it. Finish times run from 1 up to 6 for car5.
		level7_car1.setPerfectFinishTime(1f);
		level7_car2.setPerfectFinishTime(1f);
		level7_car3.setPerfectFinishTime(3f);
		level7_car4.setPerfectFinishTime(5f);
		level7_car5.setPerfectFinishTime(6f);
		level7_car6.setPerfectFinishTime(1f);

		// Set Car available directions
		ArrayList<Integer> available_directions_car1 = new ArrayList<Integer>();
		// These are plain ArrayLists filled with add, so unlike level 6 they are not anonymous
		// subclasses tied to the map instance.
		available_directions_car1.add(0);
		available_directions_car1.add(90);
		available_directions_car1.add(167);
		available_directions_car1.add(270);

		ArrayList<Integer> available_directions_car2 = new ArrayList<Integer>();
		available_directions_car2.add(20);
		available_directions_car2.add(90);
		available_directions_car2.add(205);
		available_directions_car2.add(270);

		ArrayList<Integer> available_directions_car3 = new ArrayList<Integer>();
		available_directions_car3.add(90);
		available_directions_car3.add(180);
		available_directions_car3.add(270);

		ArrayList<Integer> available_directions_car4 = new ArrayList<Integer>();
		available_directions_car4.add(23);
		available_directions_car4.add(167);
		available_directions_car4.add(270);
		available_directions_car4.add(348);

		ArrayList<Integer> available_directions_car5 = new ArrayList<Integer>();
		available_directions_car5.add(0);
		available_directions_car5.add(90);
		available_directions_car5.add(180);
		available_directions_car5.add(270);

		ArrayList<Integer> available_directions_car6 = new ArrayList<Integer>();
		available_directions_car6.add(0);
		available_directions_car6.add(90);
		available_directions_car6.add(270);

		ArrayList<Integer> available_directions_car7 = new ArrayList<Integer>();
		available_directions_car7.add(90);
		available_directions_car7.add(167);
		available_directions_car7.add(348);

		// Each list's suffix matches the factory number of its car, not the variable suffix:
		// available_directions_car1 goes to level7_car0 (number 1), and so on up to
		// available_directions_car7 for level7_car6. Every car's starting and finish angles are in
		// its list; for example, level7_car3 starts at 167 and should finish at 23, both in {23,
		// 167, 270, 348}.
		level7_car0.setAvailableRotations(available_directions_car1);
		level7_car1.setAvailableRotations(available_directions_car2);
		level7_car2.setAvailableRotations(available_directions_car3);
		level7_car3.setAvailableRotations(available_directions_car4);
		level7_car4.setAvailableRotations(available_directions_car5);
		level7_car5.setAvailableRotations(available_directions_car6);
		level7_car6.setAvailableRotations(available_directions_car7);

		// A new list replaces objects. The seven cars are added before the six walls, and the same
		// list goes to setObjects.
		objects = new ArrayList<>();

		objects.add(level7_car0);
		objects.add(level7_car1);
		objects.add(level7_car2);
		objects.add(level7_car3);
		objects.add(level7_car4);
		objects.add(level7_car5);
		objects.add(level7_car6);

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
		// With public number 7, the title reads "CHICAGO 7/" followed by what
		// ChicagoCity.getNumberOfMapsInCityToDisplay returns for 7.
		int numberOfMapsInCity = ChicagoCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
		return name + " " + this.getPublicMapLevelNumber() + "/" + numberOfMapsInCity;
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 7;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// 7 equals the number of cars added in the constructor; the six walls are left out of the
		// count.
		return 7;
	}

	@Override
	public MapLevels getNextMapLevel() {
		// CHICAGO_8 is the level reported to follow this one.
		return MapLevels.CHICAGO_8;
	}
}
