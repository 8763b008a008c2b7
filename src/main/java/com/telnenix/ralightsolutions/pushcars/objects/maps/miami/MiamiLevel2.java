/*
 * Builds the second Miami puzzle map entirely in its constructor. Seven cars, three hard walls and
 * two direction signals come from their factories. Each is then given a size or position, start
 * and target directions, target times and the set of rotations it may take. The constructor then
 * collects them into the map's object list. All setup happens before that list is built and handed
 * to setObjects. The overrides report fixed facts for this level: its title, public number 2,
 * seven objects to finish and MIAMI_3 as the next level.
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

public class MiamiLevel2 extends Map{

	public MiamiLevel2()
	{
		// Java requires the super call first; the assignments below then set this map's location,
		// size and rotation.
		super(MapLevels.MIAMI_2, AllCities.MIAMI);
		
		this.location = CGPoint.ccp(455, 350);
		this.width = 640;
		this.height = 640;
		this.rotation = 360;
		
		this.name = "MIAMI";
		
		// The second factory argument numbers the cars 1 to 7 in creation order, one higher than
		// the variable suffix, so level2_car0 gets 1.
		Car level2_car0 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,1);
		Car level2_car1 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,2);
		Car level2_car2 = CarFactory.CreateCarInstance(CarTypes.LAMBY,3);
		Car level2_car3 = CarFactory.CreateCarInstance(CarTypes.SPARKY,4);
		Car level2_car4 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,5);
		Car level2_car5 = CarFactory.CreateCarInstance(CarTypes.SPARKY,6);
		Car level2_car6 = CarFactory.CreateCarInstance(CarTypes.LAMBY,7);
		
		
		Wall level2_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		
		Wall level2_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);

		Wall level2_Wall3 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);

		
		// Signals are numbered on their own, starting again at 1.
		Signal level2_Signal1 = SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS,1);
		
		Signal level2_Signal2 = SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS,2);
		
		
		//sizes
		
		level2_Wall1.setSize(CGSize.make(900, 40));
		
		// CGSize.make takes width then height. Wall1 is a flat 900 by 40 strip, Wall2 an upright
		// 100 by 400 block and Wall3 a small 100 by 40 piece.
		level2_Wall2.setSize(CGSize.make(100, 400));
		
		level2_Wall3.setSize(CGSize.make(100, 40));
		
		
		//positions
		
		level2_car0.setPosition(CGPoint.ccp(474, 917));
		
		// car0 and car1 share y 917. car3, car4 and car5 share y 610 with Signal2.
		level2_car1.setPosition(CGPoint.ccp(1145, 917));
		
		level2_car2.setPosition(CGPoint.ccp(777, 768));
		
		level2_car3.setPosition(CGPoint.ccp(777, 610));
		
		level2_car4.setPosition(CGPoint.ccp(902, 610));
		
		level2_car5.setPosition(CGPoint.ccp(1082, 610));
		
		level2_car6.setPosition(CGPoint.ccp(474, 448));
		
		
		
		level2_Wall1.setPosition(CGPoint.ccp(700, 380));
		
		level2_Wall2.setPosition(CGPoint.ccp(1180, 520));
		
		level2_Wall3.setPosition(CGPoint.ccp(1120, 825));
		
		
		// Signal1 sits at x 777, the same column as car2 and car3.
		level2_Signal1.setPosition(CGPoint.ccp(777, 860));
		
		level2_Signal2.setPosition(CGPoint.ccp(550, 610));
		
		
		
		
		Vector<CGPoint> virtual_points1 = new Vector<CGPoint>();
		
		// Each signal gets a one-point Vector. For Signal1 the point is on the same x, 120 above
		// it (860 + 120 = 980).
		virtual_points1.add(CGPoint.ccp(777, 980));
		
		level2_Signal1.set_points_virtual_sprites(virtual_points1);
		
		
		Vector<CGPoint> virtual_points2 = new Vector<CGPoint>();
		
		// For Signal2 the point is on the same row, 87 to the left (550 - 87 = 463).
		virtual_points2.add(CGPoint.ccp(463, 610));
		
		level2_Signal2.set_points_virtual_sprites(virtual_points2);
		
		
		
		//direction for all cars
		
		level2_car0.setInitialDirection(90);
		
		level2_car1.setInitialDirection(90);
		
		level2_car2.setInitialDirection(90);
		
		level2_car3.setInitialDirection(90);
		
		level2_car4.setInitialDirection(90);
		
		// Only car5 and car6 start at 0; every other car starts at 90.
		level2_car5.setInitialDirection(0);
		
		level2_car6.setInitialDirection(0);
		
		
		//Start running delay
		level2_car0.setStartRunningDelay(0.5f);
		
		// Only car0 (0.5) and car4 (0.3) get a start delay; no other car in this level has one
		// set.
		level2_car4.setStartRunningDelay(0.3f);
		
		
		
		// Each target direction below is a member of the rotation list that car receives further
		// down. For example, car1 targets 270 and may only use 90 or 270.
		level2_car0.setPerfect_finish_direction(180);
		
		level2_car1.setPerfect_finish_direction(270);
		
		level2_car2.setPerfect_finish_direction(0);
		
		level2_car3.setPerfect_finish_direction(0);
		
		level2_car4.setPerfect_finish_direction(270);
		
		level2_car5.setPerfect_finish_direction(270);
		
		level2_car6.setPerfect_finish_direction(0);
		
		
		
		//Initial and perfect directions for signals
		
		level2_Signal1.setInitialDirection(90);
		
		level2_Signal2.setInitialDirection(180);
		
		
		// Both signals are meant to finish in the direction they start in, 90 and 180.
		level2_Signal1.setPerfect_finish_direction(90);
		
		level2_Signal2.setPerfect_finish_direction(180);
		
		//Perfect times for every car
		
		level2_car0.setPerfectFinishTime(1);
		
		level2_car1.setPerfectFinishTime(1);
		
		level2_car2.setPerfectFinishTime(1);
		
		// Target times are whole numbers: car3, car4 and car5 get 4, 5 and 8, and the other four
		// cars get 1.
		level2_car3.setPerfectFinishTime(4);
		
		level2_car4.setPerfectFinishTime(5);
		
		level2_car5.setPerfectFinishTime(8);
		
		level2_car6.setPerfectFinishTime(1);
		
		
		
		//Available rotations for cars
		
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		
		// Despite its name, this list goes to level2_car5, and the list named for car7 goes to
		// level2_car6.
		ArrayList<Integer> available_directions_car6 = new ArrayList<Integer>();
		
		available_directions_car6.add(0);
		available_directions_car6.add(180);
		available_directions_car6.add(270);
		
		ArrayList<Integer> available_directions_car7 = new ArrayList<Integer>();
		
		available_directions_car7.add(0);
		available_directions_car7.add(90);
		available_directions_car7.add(270);
		
		// Holds only 90 and 270 and is given to car1 and car4, which start at 90 and target 270.
		ArrayList<Integer> available_horizontal_directions = new ArrayList<Integer>();
		
		available_horizontal_directions.add(90);
		available_horizontal_directions.add(270);
		
		
		//Available positions for signals
		
		ArrayList<Integer> available_directions_signal1 = new ArrayList<Integer>();
		
		// Signal1's choices leave out 180 and Signal2's leave out 90; each still contains that
		// signal's start and target direction.
		available_directions_signal1.add(0);
		available_directions_signal1.add(90);
		available_directions_signal1.add(270);
		
		ArrayList<Integer> available_directions_signal2 = new ArrayList<Integer>();
		
		available_directions_signal2.add(0);
		available_directions_signal2.add(180);
		available_directions_signal2.add(270);
		
		
		
		// One list instance is passed to car0, car2 and car3, and another to car1 and car4, rather
		// than a separate copy per car.
		level2_car0.setAvailableRotations(available_directions);
		
		level2_car1.setAvailableRotations(available_horizontal_directions);
		
		level2_car2.setAvailableRotations(available_directions);
		
		level2_car3.setAvailableRotations(available_directions);
		
		level2_car4.setAvailableRotations(available_horizontal_directions);
		
		level2_car5.setAvailableRotations(available_directions_car6);
		
		level2_car6.setAvailableRotations(available_directions_car7);
		
		level2_Signal1.setAvailable_positions(available_directions_signal1);
		
		level2_Signal2.setAvailable_positions(available_directions_signal2);
		
		
		
		// Cars are added first, then walls, then signals, twelve objects in all.
		this.objects = new ArrayList<>();
		
		this.objects.add(level2_car0);
		this.objects.add(level2_car1);
		this.objects.add(level2_car2);
		this.objects.add(level2_car3);
		this.objects.add(level2_car4);
		this.objects.add(level2_car5);
		this.objects.add(level2_car6);
		this.objects.add(level2_Wall1);
		this.objects.add(level2_Wall2);
		this.objects.add(level2_Wall3);
		this.objects.add(level2_Signal1);
		this.objects.add(level2_Signal2);
		
		// Passes the same list that was just stored in this.objects.
		this.setObjects(objects);
		
	}


	@Override
	public String getLevelTitle() {
		// Joins the name, the fixed " 2/" and the count returned for public level 2, giving "MIAMI
		// 2/" followed by that count.
		return this.name + " 2/"+LosAngelesCity.getNumberOfMapsInCityToDisplay(this.getPublicMapLevelNumber());
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 2;
	}

	
	@Override
	public int getNumberOfObjectsToFinishMap() {
		// Equals the number of cars created in the constructor (seven), while the object list also
		// holds three walls and two signals.
		return 7;
	}


	@Override
	public MapLevels getNextMapLevel() {
		return MapLevels.MIAMI_3;
	}

	
}
