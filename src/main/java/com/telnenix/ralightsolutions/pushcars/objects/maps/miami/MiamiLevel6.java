/*
 * Defines the sixth Miami level. The constructor creates eight cars, three hard walls and four
 * direction signals through their factories. It sets each object's size or position, starting and
 * perfect-finish directions, perfect-finish times, start delays and permitted rotations, then
 * gathers them in objects and passes that list to setObjects. Many directions here are diagonal
 * angles such as 45, 137, 222, 227 and 316, not only right angles. The overrides return the title,
 * public level number 6 and a finish count of 8, and they name MIAMI_7 as the next level with no
 * purchase check.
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

public class MiamiLevel6 extends Map {
	public MiamiLevel6(){
		// Everything assigned below runs after super returns, so it replaces whatever the Map
		// constructor put in those fields.
		super(MapLevels.MIAMI_6,AllCities.MIAMI);

		this.location = CGPoint.ccp(1590, 180);
		this.width = 640.0f;
		this.height = 640.0f;
		this.rotation = 360.0f;
		this.name = "MIAMI";

		// Car factory numbers 1 to 8 follow the order the cars are added to objects; FURIOSO
		// appears three times and KYTTT twice.
		Car level6_car0 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 1);
		Car level6_car1 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 2);
		Car level6_car2 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN,3);
		Car level6_car3 = CarFactory.CreateCarInstance(CarTypes.NIPPY,4);
		Car level6_car4 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 5);
		Car level6_car5 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 6);
		Car level6_car6 = CarFactory.CreateCarInstance(CarTypes.FURIOSO,7);
		Car level6_car7 = CarFactory.CreateCarInstance(CarTypes.KYTTT,8);

		Wall level6_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level6_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level6_Wall3 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);

		// Signals are numbered 1 to 4, independently of the car numbers.
		Signal level6_Signal1 = SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS, 1);
		Signal level6_Signal2 = SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS, 2);
		Signal level6_Signal3 = SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS, 3);
		Signal level6_Signal4 = SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS, 4);

		// Wall sizes differ widely: Wall1 is a 300x40 strip, Wall2 a 40x40 square and Wall3 only
		// 10x40.
		level6_Wall1.setSize(CGSize.make(300, 40));
		level6_Wall2.setSize(CGSize.make(40, 40));
		level6_Wall3.setSize(CGSize.make(10, 40));

		// Cars 0 to 2 share y 770, the same row as Wall2 at (2275,770) and Signal4 at (2070,770).
		level6_car0.setPosition(CGPoint.ccp(1780, 770));
		level6_car1.setPosition(CGPoint.ccp(1972, 770));
		level6_car2.setPosition(CGPoint.ccp(2198, 770));
		level6_car3.setPosition(CGPoint.ccp(1425, 575));
		level6_car4.setPosition(CGPoint.ccp(1860, 516));
		level6_car5.setPosition(CGPoint.ccp(1946, 423));
		level6_car6.setPosition(CGPoint.ccp(2358, 645));
		level6_car7.setPosition(CGPoint.ccp(2100, 272));

		level6_Wall1.setPosition(CGPoint.ccp(1600, 842));
		level6_Wall2.setPosition(CGPoint.ccp(2275, 770));
		level6_Wall3.setPosition(CGPoint.ccp(2170, 215));

		level6_Signal1.setPosition(CGPoint.ccp(1530, 690));
		level6_Signal2.setPosition(CGPoint.ccp(1690, 690));
		level6_Signal3.setPosition(CGPoint.ccp(2110, 420));
		level6_Signal4.setPosition(CGPoint.ccp(2070, 770));

		// Each signal gets its own one-point Vector, so no list handed over earlier is changed.
		// Each point is a coordinate separate from the signal's own position; for example Signal4
		// sits at (2070,770) with its point at (2266,770).
		Vector<CGPoint> virtual_points1 = new Vector<CGPoint>();
		virtual_points1.add((CGPoint.ccp(1660, 840)));
		level6_Signal1.set_points_virtual_sprites(virtual_points1);

		Vector<CGPoint> virtual_points2 = new Vector<CGPoint>();
		virtual_points2.add((CGPoint.ccp(1615, 810)));
		level6_Signal2.set_points_virtual_sprites(virtual_points2);

		Vector<CGPoint> virtual_points3 = new Vector<CGPoint>();
		virtual_points3.add((CGPoint.ccp(2037, 340)));
		level6_Signal3.set_points_virtual_sprites(virtual_points3);

		Vector<CGPoint> virtual_points4 = new Vector<CGPoint>();
		virtual_points4.add((CGPoint.ccp(2266, 770)));
		level6_Signal4.set_points_virtual_sprites(virtual_points4);

		// Initial and perfect finish directions
		level6_car0.setInitialDirection(270);
		level6_car1.setInitialDirection(270);
		level6_car2.setInitialDirection(270);
		level6_car3.setInitialDirection(45);
		level6_car4.setInitialDirection(316);
		level6_car5.setInitialDirection(316);
		level6_car6.setInitialDirection(227);
		level6_car7.setInitialDirection(316);

		// car0, car2, car6 and car7 already face their perfect-finish direction at start, while
		// car1 must turn from 270 to 90, car3 from 45 to 222, and car4 and car5 from 316 to 137.
		level6_car0.setPerfect_finish_direction(270);
		level6_car1.setPerfect_finish_direction(90);
		level6_car2.setPerfect_finish_direction(270);
		level6_car3.setPerfect_finish_direction(222);
		level6_car4.setPerfect_finish_direction(137);
		level6_car5.setPerfect_finish_direction(137);
		level6_car6.setPerfect_finish_direction(227);
		level6_car7.setPerfect_finish_direction(316);

		// Signals 1, 3 and 4 start at their perfect-finish direction; only Signal2 must move, from
		// 90 to 270.
		level6_Signal1.setInitialDirection(270);
		level6_Signal2.setInitialDirection(90);
		level6_Signal3.setInitialDirection(316);
		level6_Signal4.setInitialDirection(0);

		level6_Signal1.setPerfect_finish_direction(270);
		level6_Signal2.setPerfect_finish_direction(270);
		level6_Signal3.setPerfect_finish_direction(316);
		level6_Signal4.setPerfect_finish_direction(0);

		// Times range from 1 to 8; car7 has the largest at 8 and also the longest start delay
		// below.
		level6_car0.setPerfectFinishTime(4);
		level6_car1.setPerfectFinishTime(1);
		level6_car2.setPerfectFinishTime(5);
		level6_car3.setPerfectFinishTime(1);
		level6_car4.setPerfectFinishTime(2);
		level6_car5.setPerfectFinishTime(2);
		level6_car6.setPerfectFinishTime(5);
		level6_car7.setPerfectFinishTime(8);

		// Cars 0 to 3 get no delay here; car4 to car6 wait 0.4f and car7 waits 0.6f.
		level6_car4.setStartRunningDelay(0.4f);
		level6_car5.setStartRunningDelay(0.4f);
		level6_car6.setStartRunningDelay(0.4f);
		level6_car7.setStartRunningDelay(0.6f);


		// Each car list has two entries, and every initial and perfect-finish direction set above
		// for a car is one of the two in that car's list; for example car6 uses 227 from the
		// 48/227 list.
		ArrayList<Integer> available_directions_horizontal = new ArrayList<Integer>();
		available_directions_horizontal.add(90);
		available_directions_horizontal.add(270);

		ArrayList<Integer> available_directions_nippy = new ArrayList<Integer>();
		available_directions_nippy.add(45);
		available_directions_nippy.add(222);

		ArrayList<Integer> available_directions_sixteen = new ArrayList<Integer>();
		available_directions_sixteen.add(0);
		available_directions_sixteen.add(270);

		ArrayList<Integer> available_directions_diagonal_furioso = new ArrayList<Integer>();
		available_directions_diagonal_furioso.add(48);
		available_directions_diagonal_furioso.add(227);

		ArrayList<Integer> available_directions_diagonal_cars = new ArrayList<Integer>();
		available_directions_diagonal_cars.add(137);
		available_directions_diagonal_cars.add(316);

		// The diagonal_cars list is one instance shared by car4, car5 and car7, and the horizontal
		// list is shared by car0 and car1.
		level6_car0.setAvailableRotations(available_directions_horizontal);
		level6_car1.setAvailableRotations(available_directions_horizontal);
		level6_car2.setAvailableRotations(available_directions_sixteen);
		level6_car3.setAvailableRotations(available_directions_nippy);
		level6_car4.setAvailableRotations(available_directions_diagonal_cars);
		level6_car5.setAvailableRotations(available_directions_diagonal_cars);
		level6_car6.setAvailableRotations(available_directions_diagonal_furioso);
		level6_car7.setAvailableRotations(available_directions_diagonal_cars);


		// Each signal gets its own list, and each signal's initial and perfect-finish directions
		// are in it; for example Signal2 moves between 90 and 270, both listed beside 228.
		ArrayList<Integer> available_directions_signal1 = new ArrayList<Integer>();
		available_directions_signal1.add(90);
		available_directions_signal1.add(137);
		available_directions_signal1.add(270);

		ArrayList<Integer> available_directions_signal2 = new ArrayList<Integer>();
		available_directions_signal2.add(90);
		available_directions_signal2.add(228);
		available_directions_signal2.add(270);

		ArrayList<Integer> available_directions_signal3 = new ArrayList<Integer>();
		available_directions_signal3.add(137);
		available_directions_signal3.add(316);

		ArrayList<Integer> available_directions_signal4 = new ArrayList<Integer>();
		available_directions_signal4.add(0);
		available_directions_signal4.add(90);
		available_directions_signal4.add(270);


		level6_Signal1.setAvailable_positions(available_directions_signal1);
		level6_Signal2.setAvailable_positions(available_directions_signal2);
		level6_Signal3.setAvailable_positions(available_directions_signal3);
		level6_Signal4.setAvailable_positions(available_directions_signal4);

		// Objects go in as cars, then walls, then signals, in a new list that replaces any earlier
		// one.
		objects = new ArrayList<>();
		objects.add(level6_car0);
		objects.add(level6_car1);
		objects.add(level6_car2);
		objects.add(level6_car3);
		objects.add(level6_car4);
		objects.add(level6_car5);
		objects.add(level6_car6);
		objects.add(level6_car7);
		objects.add(level6_Wall1);
		objects.add(level6_Wall2);
		objects.add(level6_Wall3);
		objects.add(level6_Signal1);
		objects.add(level6_Signal2);
		objects.add(level6_Signal3);
		objects.add(level6_Signal4);

		this.setObjects(objects);
	}

	@Override
	public String getLevelTitle() {
		// Produces "MIAMI 6/" followed by whatever the LosAngelesCity count method returns for 6.
		return name + " 6/"+ LosAngelesCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber()) ;
	}

	@Override
	public int getPublicMapLevelNumber() {

		return 6;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// Returns 8, equal to the eight cars created above.
		return 8;
	}

	@Override
	public MapLevels getNextMapLevel() {
		// The next level is fixed as MIAMI_7, with no purchase check as in level 5.
		return MapLevels.MIAMI_7;
	}
}
