/*
 * Lays out the fourth San Francisco map with nine cars, one hard wall and one directions signal.
 * Each object is created through its factory, placed by coordinates, given headings, and then
 * collected into the inherited objects list passed to setObjects. The wall gets only a size and a
 * position. The signal gets a position, a pair of virtual-sprite points, start and target
 * headings, and its allowed positions. Three of the cars also receive a start delay. The
 * overridden getters report public level number 4, a title built from it, the count of nine
 * objects that must finish, and the fixed next level.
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

public class SanFranciscoLevel4 extends Map{
	
	/**
	 * Writes the placement fields first, then creates and configures every object, and lists them
	 * all only at the end, so all configuration happens before setObjects is called.
	 */
	public SanFranciscoLevel4() {
		super(MapLevels.SAN_FRANCISCO_4, AllCities.SAN_FRANCISCO);
		location =  CGPoint.ccp(1540,120);
		width = 640;
		height  = 640;
		rotation = 0;
		name = "SAN FRANCISCO";
		
		Car level4_car0 = CarFactory.CreateCarInstance(CarTypes.CABLE,1);
		Car level4_car1 = CarFactory.CreateCarInstance(CarTypes.SPARKY,2);
		Car level4_car2 = CarFactory.CreateCarInstance(CarTypes.LAMBY,3);
		Car level4_car3 = CarFactory.CreateCarInstance(CarTypes.NIPPY,4);
		Car level4_car4 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,5);
		Car level4_car5 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,6);
		Car level4_car6 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,7);
		Car level4_car7 = CarFactory.CreateCarInstance(CarTypes.LAMBY,8);
		Car level4_car8 = CarFactory.CreateCarInstance(CarTypes.CABLE,9);

		// The wall and the signal come from their own factories; the signal is given the number 1,
		// while the cars are numbered 1 to 9.
		Wall level4_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		
		Signal level4_Signal1 = SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS, 1);
		
	
		
		// Sets the wall to 10 wide by 200 tall, giving a thin vertical bar that is placed at
		// (2060,620) below.
		level4_Wall1.setSize(CGSize.make(10, 200)); 
		
		level4_car0.setPosition(CGPoint.ccp(1478,715));
		level4_car1.setPosition(CGPoint.ccp(1735,624));
		level4_car2.setPosition(CGPoint.ccp(1478,442));
		level4_car3.setPosition(CGPoint.ccp(1735,442));
		level4_car4.setPosition(CGPoint.ccp(1987,442));
		level4_car5.setPosition(CGPoint.ccp(2258,442));
		level4_car6.setPosition(CGPoint.ccp(1735,252));
		level4_car7.setPosition(CGPoint.ccp(1987,252));
		level4_car8.setPosition(CGPoint.ccp(2190,255));

		level4_Wall1.setPosition(CGPoint.ccp(2060,620));
		
		// The two virtual points share the signal's y of 442 and sit on either side of its x of
		// 1860, at 1720 and at 2050.
		level4_Signal1.setPosition(CGPoint.ccp(1860,442));
		Vector<CGPoint> virtual_points1 = new Vector<CGPoint>();
		virtual_points1.add(CGPoint.ccp(1720,442));
		virtual_points1.add(CGPoint.ccp(2050,442));
		level4_Signal1.set_points_virtual_sprites(virtual_points1);
        
        
		
		level4_car0.setInitialDirection(180);
		level4_car1.setInitialDirection(0);
		level4_car2.setInitialDirection(90);
		level4_car3.setInitialDirection(0);
		level4_car4.setInitialDirection(90);
		level4_car5.setInitialDirection(90);
		level4_car6.setInitialDirection(0);
		level4_car7.setInitialDirection(0);
		level4_car8.setInitialDirection(270);
		
		// Cable cars car0 and car8 end on the same heading they start with (180 and 270), which is
		// the only heading each one is allowed below.
		level4_car0.setPerfect_finish_direction(180);
		level4_car1.setPerfect_finish_direction(0);
		level4_car2.setPerfect_finish_direction(90);
		level4_car3.setPerfect_finish_direction(90);
		level4_car4.setPerfect_finish_direction(90);
		level4_car5.setPerfect_finish_direction(270);
		level4_car6.setPerfect_finish_direction(270);
		level4_car7.setPerfect_finish_direction(270);
		level4_car8.setPerfect_finish_direction(270);
		// Only car1, car5 and car7 get a start delay, of 0.1, 0.15 and 0.02 respectively; the
		// other six cars receive no such call.
		level4_car1.setStartRunningDelay(0.1f);
		level4_car5.setStartRunningDelay(0.15f);
		level4_car7.setStartRunningDelay(0.02f);
		
		// The signal starts at 90 and targets 0; both values lie within the four positions it is
		// given below.
		level4_Signal1.setInitialDirection(90);
		level4_Signal1.setPerfect_finish_direction(0);
		
		// The two cable cars get 50, while the other seven get values from 1 to 4.
		level4_car0.setPerfectFinishTime(50);
		level4_car1.setPerfectFinishTime(2);
		level4_car2.setPerfectFinishTime(3);
		level4_car3.setPerfectFinishTime(4);
		level4_car4.setPerfectFinishTime(3);
		level4_car5.setPerfectFinishTime(1);
		level4_car6.setPerfectFinishTime(3);
		level4_car7.setPerfectFinishTime(3);
		level4_car8.setPerfectFinishTime(50);
		
		
		
		// This same list instance serves seven cars and, through setAvailable_positions, the
		// signal as well.
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		
		// Single-heading lists pin car0 to 180 and car8 to 270.
		ArrayList<Integer> available_direction_cable1 = new ArrayList<Integer>();
		available_direction_cable1.add(180);

		ArrayList<Integer> available_direction_cable2 = new ArrayList<Integer>();
		available_direction_cable2.add(270);
		
		level4_car0.setAvailableRotations(available_direction_cable1);
		level4_car1.setAvailableRotations(available_directions);
		level4_car2.setAvailableRotations(available_directions);
		level4_car3.setAvailableRotations(available_directions);
		level4_car4.setAvailableRotations(available_directions);
		level4_car5.setAvailableRotations(available_directions);
		level4_car6.setAvailableRotations(available_directions);
		level4_car7.setAvailableRotations(available_directions);
		level4_car8.setAvailableRotations(available_direction_cable2);
		level4_Signal1.setAvailable_positions(available_directions);
		
		
		// The wall and the signal are appended after the nine cars, so objects holds eleven
		// entries.
		objects = new ArrayList<>();
		objects.add(level4_car0);
		objects.add(level4_car1);
		objects.add(level4_car2);
		objects.add(level4_car3);
		objects.add(level4_car4);
		objects.add(level4_car5);
		objects.add(level4_car6);
		objects.add(level4_car7);
		objects.add(level4_car8);
		objects.add(level4_Wall1);
		objects.add(level4_Signal1);
		
		setObjects(objects);
	}
	

	@Override
	public String getLevelTitle() {
		// Produces, for example, "SAN FRANCISCO 4/N", where N is what
		// SanFranciscoCity.getNumberOfMapsInCityToDisplay returns for 4.
		return name + " " + getPublicMapLevelNumber() + "/" + SanFranciscoCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}


	@Override
	public int getPublicMapLevelNumber() {
		return 4;
	}


	/**
	 * Counts only the nine cars; the wall and the signal in objects are not included in this
	 * number.
	 */
	@Override
	public int getNumberOfObjectsToFinishMap() {
		return 9;
	}
	
	/**
	 * A fixed successor that does not depend on any purchase state.
	 */
	@Override
	public MapLevels getNextMapLevel() {
		return MapLevels.SAN_FRANCISCO_5;
	}
}
