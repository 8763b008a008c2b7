/*
 * Builds the third Houston level as a fixed, rainy night scene. The constructor makes eight cars,
 * two hard walls and two direction signals through their factories and places each at an absolute
 * point. It then sets each object's start and target directions, some start delays, target times
 * and the directions each may take, and hands all twelve to Map through setObjects. The overrides
 * give the public level number, the count needed to finish, the title text and HOUSTON_4 as the
 * next level.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.houston;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.HoustonCity;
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

public class HoustonLevel3 extends Map {

	public HoustonLevel3() {
		// Java requires the superclass call first; the fields assigned after it are inherited from
		// Map and are filled in here for this level.
		super(MapLevels.HOUSTON_3, AllCities.HOUSTON);
		
		this.location = CGPoint.ccp(20, 50);
		
		this.width = 640;
		this.height = 640;
		
		this.rotation = 0;
		
		this.name = "HOUSTON";

		//WEATHER
		this.setIs_raining(true);
		this.setIs_night(true);
		
		/*
		 * OBJECTS
		 */
		
		//CARS
		Car level3_car0, level3_car1, level3_car2, level3_car3,
			level3_car4, level3_car5, level3_car6, level3_car7;
		
		// The second factory argument runs 1 to 8 in creation order, a distinct value per car;
		// CarTypes picks the kind, here SPARKY, HANNIBAL and LAMBY.
		level3_car0 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 1);
		level3_car1 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 2);
		level3_car2 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 3);
		level3_car3 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 4);
		level3_car4 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 5);
		level3_car5 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 6);
		level3_car6 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 7);
		level3_car7 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 8);
		
		//WALL
		Wall level3_Wall1, level3_Wall2;
		
		level3_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		level3_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		
		// Both walls get the same 100 by 10 size; only Wall1 is later given a rotation, 19, after
		// the car settings.
		level3_Wall1.setSize(CGSize.make(100, 10));
		level3_Wall2.setSize(CGSize.make(100, 10));
		
		//SIGNALS
		Signal level3_Signal1, level3_Signal2;
		
		// Signals are numbered 1 and 2 in their own sequence, separate from the car numbers.
		level3_Signal1 = SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS, 1);
		level3_Signal2 = SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS, 2);
		
		//PUT OBJECTS ON THE MAP
		level3_car0.setPosition(CGPoint.ccp(365, 561));
		// Cars sit on three rows, y 561, 409 and 247, and reuse x values across rows (513 in all
		// three, 847 in the top two), so cars line up in columns.
		level3_car1.setPosition(CGPoint.ccp(513, 561));
		level3_car2.setPosition(CGPoint.ccp(847, 561));
		level3_car3.setPosition(CGPoint.ccp(513, 409));
		level3_car4.setPosition(CGPoint.ccp(679, 409));
		level3_car5.setPosition(CGPoint.ccp(847, 409));
		level3_car6.setPosition(CGPoint.ccp(180, 247));
		level3_car7.setPosition(CGPoint.ccp(513, 247));
		
		level3_Wall1.setPosition(CGPoint.ccp(260, 515));
		level3_Wall2.setPosition(CGPoint.ccp(190, 450));
		
		level3_Signal1.setPosition(CGPoint.ccp(415, 247));
		level3_Signal2.setPosition(CGPoint.ccp(847, 290));
		
		Vector<CGPoint> virtual_points1 = new Vector<CGPoint>();
		virtual_points1.add(CGPoint.ccp(163, 247));
		virtual_points1.add(CGPoint.ccp(575, 247));
		// Both extra points of Signal1 share its row y of 247, one at x 163 to its left and one at
		// 575 to its right, the row where car6 and car7 start.
		level3_Signal1.set_points_virtual_sprites(virtual_points1);
		Vector<CGPoint> virtual_points2 = new Vector<CGPoint>();
		virtual_points2.add(CGPoint.ccp(847, 231));
		// The single point of Signal2 keeps its x of 847, the column of car2 and car5, and lies
		// below it at y 231 against 290.
		level3_Signal2.set_points_virtual_sprites(virtual_points2);
		
		//CARS SETTINGS
		level3_car0.setInitialDirection(90);
		level3_car1.setInitialDirection(90);
		level3_car2.setInitialDirection(180);
		level3_car3.setInitialDirection(270);
		level3_car4.setInitialDirection(0);
		level3_car5.setInitialDirection(0);
		level3_car6.setInitialDirection(180);
		level3_car7.setInitialDirection(180);
		
		// Target differs from start for car1, car3, car5, car6 and car7; car0, car2 and car4 must
		// end facing as they began.
		level3_car0.setPerfect_finish_direction(90);
		level3_car1.setPerfect_finish_direction(180);
		level3_car2.setPerfect_finish_direction(180);
		level3_car3.setPerfect_finish_direction(180);
		level3_car4.setPerfect_finish_direction(0);
		level3_car5.setPerfect_finish_direction(180);
		level3_car6.setPerfect_finish_direction(90);
		level3_car7.setPerfect_finish_direction(90);
		
		// Only car0, car1, car3 and car5 get a start delay here, car3 waiting 0.5 and the others
		// 0.3; car2, car4, car6 and car7 keep whatever Car uses when none is set.
		level3_car0.setStartRunningDelay(0.3f);
		level3_car1.setStartRunningDelay(0.3f);
		level3_car3.setStartRunningDelay(0.5f);
		level3_car5.setStartRunningDelay(0.3f);
		
		level3_Signal1.setInitialDirection(270);
		level3_Signal2.setInitialDirection(90);
		// Each signal must end in a direction other than its start: Signal1 from 270 to 0, Signal2
		// from 90 to 270, and both targets are in their allowed lists below.
		level3_Signal1.setPerfect_finish_direction(0);
		level3_Signal2.setPerfect_finish_direction(270);
		
		// car0's target time of 7 is well above the 2 or 3 given to every other car.
		level3_car0.setPerfectFinishTime(7);
		level3_car1.setPerfectFinishTime(2);
		level3_car2.setPerfectFinishTime(2);
		level3_car3.setPerfectFinishTime(2);
		level3_car4.setPerfectFinishTime(3);
		level3_car5.setPerfectFinishTime(2);
		level3_car6.setPerfectFinishTime(2);
		level3_car7.setPerfectFinishTime(2);
		
		// One list of all four right-angle directions is built once and the same instance is
		// passed to seven cars.
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		
		// Only car0 gets this two-value list, so it may face 90 or 270 and nothing else; its start
		// and target of 90 are both in it.
		ArrayList<Integer> available_horizontal_directions = new ArrayList<Integer>();
		available_horizontal_directions.add(90);
		available_horizontal_directions.add(270);
		
		// Signal1 may take 0, 180 or 270 but not 90; Signal2 below may take 90, 180 or 270 but not
		// 0.
		ArrayList<Integer> available_directions_signal1 = new ArrayList<Integer>();
		available_directions_signal1.add(0);
		available_directions_signal1.add(180);
		available_directions_signal1.add(270);
		
		ArrayList<Integer> available_directions_signal2 = new ArrayList<Integer>();
		available_directions_signal2.add(90);
		available_directions_signal2.add(180);
		available_directions_signal2.add(270);
		
		level3_car0.setAvailableRotations(available_horizontal_directions);
		level3_car1.setAvailableRotations(available_directions);
		level3_car2.setAvailableRotations(available_directions);
		level3_car3.setAvailableRotations(available_directions);
		level3_car4.setAvailableRotations(available_directions);
		level3_car5.setAvailableRotations(available_directions);
		level3_car6.setAvailableRotations(available_directions);
		level3_car7.setAvailableRotations(available_directions);
		level3_Wall1.setRotation(19);
		
		level3_Signal1.setAvailable_positions(available_directions_signal1);
		level3_Signal2.setAvailable_positions(available_directions_signal2);
		
		//PUT OBJECTS IN THE LIST AND INITIATE
		objects = new ArrayList<>();
		// Cars go in first, in the order they were numbered 1 to 8, then the walls and the
		// signals, twelve objects in all.
		objects.add(level3_car0);
		objects.add(level3_car1);
		objects.add(level3_car2);
		objects.add(level3_car3);
		objects.add(level3_car4);
		objects.add(level3_car5);
		objects.add(level3_car6);
		objects.add(level3_car7);
		objects.add(level3_Wall1);
		objects.add(level3_Wall2);
		objects.add(level3_Signal1);
		objects.add(level3_Signal2);
		
		this.setObjects(objects);
	}
	
	@Override
	public String getLevelTitle() {
		// Gives "HOUSTON 3/" followed by what HoustonCity returns for level 3; the literal " 3/"
		// and getPublicMapLevelNumber must stay in step.
		return name + " 3/" + HoustonCity.getNumberOfMapsInCityToDisplay(this.getPublicMapLevelNumber());
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 3;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// Equal to the eight cars created above, not to the twelve objects in the list.
		return 8;
	}

	@Override
	public MapLevels getNextMapLevel() {
		// HOUSTON_4 is the same level id that HoustonLevel4 passes to its super constructor.
		return MapLevels.HOUSTON_4;
	}

}
