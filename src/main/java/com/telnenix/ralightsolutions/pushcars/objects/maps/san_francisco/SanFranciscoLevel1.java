/*
 * Builds the first San Francisco level in the constructor by setting the inherited Map fields and
 * creating seven cars, two walls and two direction signals through their factories. Each object
 * gets its position and settings, then all eleven go into one list that is passed to setObjects.
 * The overrides give fixed answers: public number 1, seven objects to finish, and SAN_FRANCISCO_2
 * as the next level.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.san_francisco;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.SanFranciscoCity;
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

public class SanFranciscoLevel1 extends Map{
	
	public SanFranciscoLevel1()
	{
		// Java requires the Map constructor to run first; the assignments below then set the
		// inherited fields for this level.
		super(MapLevels.SAN_FRANCISCO_1, AllCities.SAN_FRANCISCO);
		
		location = CGPoint.ccp(1320, 670);
		width = 640;
		height = 640;
		rotation = 0;
		name = "SAN FRANCISCO";
		
		final Car level1_car0;
		final Car level1_car1;
		final Car level1_car2;
		final Car level1_car3;
		final Car level1_car4;
		final Car level1_car5; 
		final Car level1_car6;
		
		final Wall level1_Wall1;
		final Wall level1_Wall2;
		
		final Signal level1_Signal1;
		final Signal level1_Signal2;
		
		// The second argument runs from 1 to 7 in the same order the cars are later added to
		// objects; the signals are numbered 1 and 2 on their own.
		level1_car0 = CarFactory.CreateCarInstance(CarTypes.CABLE, 1);
		level1_car1 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 2);
		level1_car2 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 3);
		level1_car3 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 4);
		level1_car4 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 5);
		level1_car5 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 6);
		level1_car6 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 7);
		
		
		level1_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		level1_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		
		level1_Signal1 = SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS, 1);
		level1_Signal2 = SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS, 2);
		
		
		
		// CGSize.make takes width and then height, so Wall1 is a 10 by 400 upright bar and Wall2 a
		// 400 by 10 flat one.
		level1_Wall1.setSize(CGSize.make(10, 400));
		level1_Wall2.setSize(CGSize.make(400, 10));
		
		
		
		
		level1_car0.setPosition(CGPoint.ccp(1477, 1238));
		level1_car1.setPosition(CGPoint.ccp(1642, 1174));
		level1_car2.setPosition(CGPoint.ccp(1736, 1174));
		level1_car3.setPosition(CGPoint.ccp(1985, 1174));
		level1_car4.setPosition(CGPoint.ccp(1476, 1000));
		level1_car5.setPosition(CGPoint.ccp(1630, 1000));
		level1_car6.setPosition(CGPoint.ccp(1227, 820));
		
		level1_Wall1.setPosition(CGPoint.ccp(1400, 1100));
		level1_Wall2.setPosition(CGPoint.ccp(1850, 1240));
		
		
		level1_Signal1.setPosition(CGPoint.ccp(1985, 1070));
		
		
		// Both points share Signal1's x of 1985 and lie 90 below and 170 above its y of 1070, so
		// they form a vertical span. Signal2's points below share y 1003 and lie 140 left and 190
		// right of its x of 1860.
		Vector<CGPoint> virtual_points1 = new Vector<CGPoint>();
		virtual_points1.add(CGPoint.ccp(1985, 980));
		virtual_points1.add(CGPoint.ccp(1985, 1240));
		level1_Signal1.set_points_virtual_sprites(virtual_points1);
		
		level1_Signal2.setPosition(CGPoint.ccp(1860, 1000));
		Vector<CGPoint> virtual_points2 = new Vector<CGPoint>();
		virtual_points2.add(CGPoint.ccp(1720, 1003));
		virtual_points2.add(CGPoint.ccp(2050, 1003));
		level1_Signal2.set_points_virtual_sprites(virtual_points2);
		
		
		// Car0, car1, car2, car5 and car6 start on their perfect finish direction. Car3 has to go
		// from 90 to 180, and car4 from 0 to 180.
		level1_car0.setInitialDirection(180);
		level1_car1.setInitialDirection(90);
		level1_car2.setInitialDirection(90);
		level1_car3.setInitialDirection(90);
		level1_car4.setInitialDirection(0);
		level1_car5.setInitialDirection(90);
		level1_car6.setInitialDirection(90);
		
		level1_car0.setPerfect_finish_direction(180);
		level1_car1.setPerfect_finish_direction(90);
		level1_car2.setPerfect_finish_direction(90);
		level1_car3.setPerfect_finish_direction(180);
		level1_car4.setPerfect_finish_direction(180);
		level1_car5.setPerfect_finish_direction(90);
		level1_car6.setPerfect_finish_direction(90);
		
		level1_Signal1.setInitialDirection(90);
		level1_Signal2.setInitialDirection(90);
		
		level1_Signal1.setPerfect_finish_direction(0);
		level1_Signal2.setPerfect_finish_direction(180);
		
		
		level1_car0.setPerfectFinishTime(50);
		level1_car1.setPerfectFinishTime(3);
		level1_car2.setPerfectFinishTime(4);
		level1_car3.setPerfectFinishTime(3);
		level1_car4.setPerfectFinishTime(2);
		level1_car5.setPerfectFinishTime(5);
		level1_car6.setPerfectFinishTime(5);
		
		// Only car3, car5 and car6 get a start delay; the other cars keep whatever Car holds by
		// default.
		level1_car3.setStartRunningDelay(0.4f);
		level1_car5.setStartRunningDelay(0.3f);
		level1_car6.setStartRunningDelay(0.1f);
		
		
		
		
		// Only the two signals get this four-value list; every car gets a narrower one below.
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		
		ArrayList<Integer> available_directions_90_180_270 = new ArrayList<Integer>();
		available_directions_90_180_270.add(90);
		available_directions_90_180_270.add(180);
		available_directions_90_180_270.add(270);
		
		
		ArrayList<Integer> available_directions_0_90_180 = new ArrayList<Integer>();
		available_directions_0_90_180.add(0);
		available_directions_0_90_180.add(90);
		available_directions_0_90_180.add(180);
		
		ArrayList<Integer> available_horizontal_directions = new ArrayList<Integer>();
		available_horizontal_directions.add(90);
		available_horizontal_directions.add(270);
		
		
		// With 180 as its only entry, the cable car is offered no direction other than the one it
		// starts and must finish in.
		ArrayList<Integer> available_direction_cable = new ArrayList<Integer>();
		available_direction_cable.add(180);
		
		
		
		// Each car's perfect finish direction is in the list it gets here; for example, car4 needs
		// 180 and its list is 0, 90, 180. One list instance goes to car1 and car5, and another to
		// car2, car3 and car6, so an edit to either list can reach several cars unless
		// setAvailableRotations copies it.
		level1_car0.setAvailableRotations(available_direction_cable);
		level1_car1.setAvailableRotations(available_horizontal_directions);
		level1_car2.setAvailableRotations(available_directions_90_180_270);
		level1_car3.setAvailableRotations(available_directions_90_180_270);
		level1_car4.setAvailableRotations(available_directions_0_90_180);
		level1_car5.setAvailableRotations(available_horizontal_directions);
		level1_car6.setAvailableRotations(available_directions_90_180_270);
		
		level1_Signal1.setAvailable_positions(available_directions);
		level1_Signal2.setAvailable_positions(available_directions);
		

		// The list holds the cars 1 to 7, then the walls, then the signals, for 11 entries in all.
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
		
		objects.add(level1_Signal1);
		objects.add(level1_Signal2);
		
		
		
		setObjects(objects);
		
	}

	@Override
	public String getLevelTitle() 
	{
		// With public number 1 this gives "SAN FRANCISCO 1/" followed by the total that
		// SanFranciscoCity reports for that number.
		return this.name + " " + getPublicMapLevelNumber() + "/" + SanFranciscoCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}
	
	@Override
	public int getPublicMapLevelNumber() 
	{
		return 1;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() 
	{
		// This equals the seven cars, not the eleven entries in objects, so change it whenever
		// cars are added or removed.
		return 7;
	}
	
	@Override
	public MapLevels getNextMapLevel() 
	{
		return MapLevels.SAN_FRANCISCO_2;
	}
	
	

}
