/*
 * Builds the first Chicago puzzle map. The constructor creates seven cars, five walls and one
 * directions signal through their factories, then sets each object's size, position and headings.
 * Each car also gets a target time and a list of allowed headings, and all thirteen objects are
 * passed to setObjects. The overrides report the map's displayed number, its title, how many
 * objects count toward finishing, and the map that follows, CHICAGO_2.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.chicago;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.ChicagoCity;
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

public class ChicagoLevel1 extends Map{

	
	public ChicagoLevel1(){
		super(MapLevels.CHICAGO_1,AllCities.CHICAGO);
		
		// These frame fields are inherited from Map and are filled before any object is built.
		location = CGPoint.ccp(1700, 100);
		width = 640;
		height = 640;
		rotation = 0;

		name = "CHICAGO";
		
		//add all units 

		Car level1_car0 = CarFactory.CreateCarInstance(CarTypes.NIPPY,1);
		// The second factory argument counts up from 1 to 7 across the cars, while the types
		// repeat: NIPPY, SIXTEEN and SPARKY each appear twice.
		Car level1_car1 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN,2);
		Car level1_car2 = CarFactory.CreateCarInstance(CarTypes.LAMBY,3);
		Car level1_car3 = CarFactory.CreateCarInstance(CarTypes.SPARKY,4);
		Car level1_car4 = CarFactory.CreateCarInstance(CarTypes.NIPPY,5);
		Car level1_car5 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN,6);
		Car level1_car6 = CarFactory.CreateCarInstance(CarTypes.SPARKY,7);
		
		
		// Three walls are ROAD_WALL and two are HARD_WALL; each wall gets its final shape only
		// after the setSize and setPosition calls below.
		Wall level1_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level1_Wall2 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level1_Wall3 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level1_Wall4 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level1_Wall5 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		
		
		// The single signal is set up much like a car, with a position and initial and finish
		// directions, but its allowed headings go through setAvailable_positions rather than
		// setAvailableRotations.
		Signal level1_Signal1 = SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS,1);
		
		
		
		
		// Sizes are width by height, so Wall2 is a flat strip (30 by 10), Wall3 and Wall5 are tall
		// strips (10 by 50), and Wall1 and Wall4 are squares.
		level1_Wall1.setSize(CGSize.make(30,30));
		level1_Wall2.setSize(CGSize.make(30,10));
		level1_Wall3.setSize(CGSize.make(10,50));
		level1_Wall4.setSize(CGSize.make(30,30));
		level1_Wall5.setSize(CGSize.make(10,50));
		
		
		//set additional configurations of all objects in level1
		level1_car0.setPosition(CGPoint.ccp(1645, 667));
		level1_car1.setPosition(CGPoint.ccp(2374, 620));
		level1_car2.setPosition(CGPoint.ccp(1606, 431));
		level1_car3.setPosition(CGPoint.ccp(1717, 431));
		level1_car4.setPosition(CGPoint.ccp(2121, 270));
		level1_car5.setPosition(CGPoint.ccp(1787, 156));
		level1_car6.setPosition(CGPoint.ccp(2118, 156));
		
		
		
		level1_Signal1.setPosition(CGPoint.ccp(1670, 252));
		
		
		// The signal gets a list holding one extra point through set_points_virtual_sprites.
		Vector<CGPoint> virtual_points1 = new Vector<CGPoint>();
		virtual_points1.add(CGPoint.ccp(1715, 145));
		level1_Signal1.set_points_virtual_sprites(virtual_points1);
		
		
		
		level1_Wall1.setPosition(CGPoint.ccp(1564,375));
		level1_Wall2.setPosition(CGPoint.ccp(1750,100));
		level1_Wall3.setPosition(CGPoint.ccp(2180,155));
		level1_Wall4.setPosition(CGPoint.ccp(2070,330));
		level1_Wall5.setPosition(CGPoint.ccp(1570,670));
		
		// Heading values here run from 8 to 343. Several cars start on one heading and must end on
		// another; for example car0 starts at 188 and has a perfect finish direction of 10.
		level1_car0.setInitialDirection(188);
		level1_car1.setInitialDirection(180);
		level1_car2.setInitialDirection(8);
		level1_car3.setInitialDirection(8);
		level1_car4.setInitialDirection(17);
		level1_car5.setInitialDirection(343);
		level1_car6.setInitialDirection(90);
		
		level1_car0.setPerfect_finish_direction(10);
		level1_car1.setPerfect_finish_direction(180);
		level1_car2.setPerfect_finish_direction(167);
		level1_car3.setPerfect_finish_direction(8);
		level1_car4.setPerfect_finish_direction(17);
		level1_car5.setPerfect_finish_direction(90);
		level1_car6.setPerfect_finish_direction(180);
		
		// Only car1 gets a start delay; the other cars keep whatever default Car uses.
		level1_car1.setStartRunningDelay(0.1f);
		level1_Signal1.setInitialDirection(90);
		level1_Signal1.setPerfect_finish_direction(90);
		
		// Target times range from 1 to 5 per car.
		level1_car0.setPerfectFinishTime(1f);
		level1_car1.setPerfectFinishTime(5f);
		level1_car2.setPerfectFinishTime(5f);
		level1_car3.setPerfectFinishTime(3f);
		level1_car4.setPerfectFinishTime(3f);
		level1_car5.setPerfectFinishTime(5f);
		level1_car6.setPerfectFinishTime(1f);
		
		//create list of available direction for rotation
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		
		// The list suffixes are one higher than the car they serve: available_directions_car1 goes
		// to level1_car0, and so on up to available_directions_car6 for level1_car5.
		ArrayList<Integer> available_directions_car1 = new ArrayList<Integer>();
		available_directions_car1.add(10);
		available_directions_car1.add(188);
		available_directions_car1.add(270);
		
		ArrayList<Integer> available_directions_car2 = new ArrayList<Integer>();		
		available_directions_car2.add(180);
		available_directions_car2.add(317);
		
		ArrayList<Integer> available_directions_car3 = new ArrayList<Integer>();
		available_directions_car3.add(8);
		available_directions_car3.add(167);
		
		
		// This list holds the same values as available_directions_car3 but is a separate
		// ArrayList, so car2 and car3 do not share one list instance.
		ArrayList<Integer> available_directions_car4 = new ArrayList<Integer>();
		available_directions_car4.add(8);
		available_directions_car4.add(167);
		
		ArrayList<Integer> available_directions_car5 = new ArrayList<Integer>();
		available_directions_car5.add(17);
		available_directions_car5.add(180);
		
		ArrayList<Integer> available_directions_car6 = new ArrayList<Integer>();
		available_directions_car6.add(90);
		available_directions_car6.add(164);
		available_directions_car6.add(270);
		available_directions_car6.add(343);
		
		
		ArrayList<Integer> available_directions_signal1 = new ArrayList<Integer>();
		available_directions_signal1.add(90);
		available_directions_signal1.add(167);
		available_directions_signal1.add(270);
		
		// Keep this pairing when editing. Every car's initial and perfect-finish headings appear
		// in the list it receives; for example car5's 343 and 90 are both in {90, 164, 270, 343}.
		level1_car0.setAvailableRotations(available_directions_car1);
		level1_car1.setAvailableRotations(available_directions_car2);
		level1_car2.setAvailableRotations(available_directions_car3);
		level1_car3.setAvailableRotations(available_directions_car4);
		level1_car4.setAvailableRotations(available_directions_car5);
		level1_car5.setAvailableRotations(available_directions_car6);
		level1_car6.setAvailableRotations(available_directions);
				
		// Only Wall1 and Wall4 get an explicit rotation; Wall4 is turned 20 and the other walls
		// keep their default.
		level1_Wall1.setRotation(0);
		level1_Wall4.setRotation(20);
		level1_Signal1.setAvailable_positions(available_directions_signal1);
			
		
		//set all objects
		objects = new ArrayList<>();
		objects.add(level1_car0);
		objects.add(level1_car1);
		objects.add(level1_car2);
		objects.add(level1_car3);
		objects.add(level1_car4);
		objects.add(level1_car5);
		objects.add(level1_car6);
		objects.add(level1_Wall1);
		objects.add(level1_Wall2);
		objects.add(level1_Wall3);
		objects.add(level1_Wall4);
		objects.add(level1_Wall5);
		objects.add(level1_Signal1);
		
		this.setObjects(objects);
	}

	@Override
	public String getLevelTitle() {
		// The title is built as name, this map's number and the count from ChicagoCity, giving
		// "CHICAGO 1/N".
		int maximumLevels = ChicagoCity.getNumberOfMapsInCityToDisplay(this.getPublicMapLevelNumber());
		int currentLevel = this.getPublicMapLevelNumber();
		return this.name + " " + currentLevel+"/"+maximumLevels;
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 1;
	}
	

	@Override
	public int getNumberOfObjectsToFinishMap() {
		return 7;
	}

	@Override
	public MapLevels getNextMapLevel() {
		return MapLevels.CHICAGO_2;
	}
	

}
