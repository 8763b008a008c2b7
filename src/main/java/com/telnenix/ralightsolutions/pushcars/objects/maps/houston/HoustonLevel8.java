/*
 * Builds the eighth Houston level as a rainy night map. The constructor creates seven cars, two
 * hard walls and three direction signals through their factories. It places each object at a fixed
 * point, gives each an initial and a perfect finish direction, and limits the rotations each may
 * take. Only after every property is set are the objects gathered into the inherited objects list
 * and passed to setObjects. The overridden methods report level number 8, a finishing count of 7,
 * and HOUSTON_9 as the next level.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.houston;

import static org.cocos2d.types.CGPoint.ccp;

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

public class HoustonLevel8 extends Map {

	public HoustonLevel8() {
	
		// Java requires the super call to come first, so the inherited fields assigned next
		// replace whatever values it leaves in them.
		super(MapLevels.HOUSTON_8, AllCities.HOUSTON);
			
		location=ccp(20,50);
		width = 640;
		height = 640;
		rotation= 0;
		name="HOUSTON";
		setIs_raining(true);
		setIs_night(true);
		
		Car	level8_car0
			=	CarFactory.CreateCarInstance(CarTypes.SPARKY, 1);
		Car	level8_car1
			=	CarFactory.CreateCarInstance(CarTypes.LAMBY, 2);
		Car	level8_car2
			=	CarFactory.CreateCarInstance(CarTypes.HANNIBAL,3);
		Car	level8_car3
			=	CarFactory.CreateCarInstance(CarTypes.HANNIBAL,4);
		Car	level8_car4
			=	CarFactory.CreateCarInstance(CarTypes.SPARKY, 5);
		Car	level8_car5
			=	CarFactory.CreateCarInstance(CarTypes.SPARKY, 6);
		Car	level8_car6
			=	CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 7);

		Wall	level8_Wall1
			=	WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall	level8_Wall2
			=	WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		
		// Both walls get the same 100 by 10 size; only Wall1 is rotated further down, by 19, while
		// Wall2 keeps its rotation unchanged.
		level8_Wall1.setSize(CGSize.make(100, 10));
		level8_Wall2.setSize(CGSize.make(100, 10));

		Signal	level8_Signal1
			=	SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS, 1);
		Signal	level8_Signal2
			=	SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS, 2);  
		Signal	level8_Signal3
			=	SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS, 2); 
		
		
		// Cars sit on three rows, at y 561, 409 and 246; car4 at x 345 lies between Signal3 at x
		// 270 and Signal1 at x 420 on the 246 row.
		level8_car0.setPosition(ccp(513,561));
		level8_car1.setPosition(ccp(679,561));
		level8_car2.setPosition(ccp(847,561));
		level8_car3.setPosition(ccp(180,409));
		level8_car4.setPosition(ccp(345,246));
		level8_car5.setPosition(ccp(679,246));
		level8_car6.setPosition(ccp(847,246));
		
		level8_Wall1.setPosition(ccp(260,515));
		level8_Wall2.setPosition(ccp(190,465));
		
		
		
		level8_Signal1.setPosition(ccp(420,246));
		level8_Signal2.setPosition(ccp(679,340));
		level8_Signal3.setPosition(ccp(270,246));
		
		// Constructing virtual points to be displays for signal
		Vector<CGPoint> virtual_points1=new Vector<CGPoint>();
		virtual_points1.add(ccp(163,247));
		virtual_points1.add(ccp(575,247));
		// Signal1 gets two points on y 247, one to its left at x 163 and one to its right at x
		// 575; Signal3 below reuses the point (163,247).
		level8_Signal1.set_points_virtual_sprites(virtual_points1);
		
		Vector<CGPoint> virtual_points2=new Vector<CGPoint>();
		// Signal2's single point at (679,470) shares x 679 with the signal itself at y 340 and
		// with car1 and car5.
		virtual_points2.add(ccp(679,470));
		level8_Signal2.set_points_virtual_sprites(virtual_points2);
		
		Vector<CGPoint> virtual_points3=new Vector<CGPoint>();
		virtual_points3.add(ccp(163,247));
		level8_Signal3.set_points_virtual_sprites(virtual_points3);
	
		
		
		// Car Inital Direction
		level8_car0.setInitialDirection(90);
		level8_car1.setInitialDirection(180);
		level8_car2.setInitialDirection(180);
		level8_car3.setInitialDirection(180);
		level8_car4.setInitialDirection(270);
		level8_car5.setInitialDirection(270);
		level8_car6.setInitialDirection(180);
		// Perfect Finish Direction
		
		
		level8_car0.setPerfect_finish_direction(180);
		level8_car1.setPerfect_finish_direction(270);
		level8_car2.setPerfect_finish_direction(180);
		level8_car3.setPerfect_finish_direction(90);
		// car4 keeps 270 as both its initial and perfect finish direction, and 270 is also in the
		// two-value list it is limited to further down.
		level8_car4.setPerfect_finish_direction(270);
		level8_car5.setPerfect_finish_direction(180);
		level8_car6.setPerfect_finish_direction(0);
		
		// Signal inital direction:
		
		
		level8_Signal1.setInitialDirection(180);
		level8_Signal2.setInitialDirection(180);
		level8_Signal3.setInitialDirection(180);
		
		level8_Signal1.setPerfect_finish_direction(180);
		level8_Signal2.setPerfect_finish_direction(90);
		level8_Signal3.setPerfect_finish_direction(180);
		
		
		
		// Override the default perfect stoping time similiar to delay on map
		
		level8_car0.setPerfectFinishTime(5.0f);
		// The values range from 2.0 to 5.0, with car1 and car5 at the lowest, 2.0.
		level8_car1.setPerfectFinishTime(2.0f);
		level8_car2.setPerfectFinishTime(5.0f);
		level8_car3.setPerfectFinishTime(5.0f);
		level8_car4.setPerfectFinishTime(4.0f);
		level8_car5.setPerfectFinishTime(2.0f);
		level8_car6.setPerfectFinishTime(5.0f);

		// Only car1 is given a start delay, of 0.2; the other six cars keep whatever value Car
		// holds by default.
		level8_car1.setStartRunningDelay(.2f);

		// definiton of available rotations
		ArrayList<Integer> available_directions=new ArrayList<Integer>();
		// This same list instance is handed to cars 0, 1, 2, 5 and 6 and to Signal1 and Signal3,
		// not a separate list for each.
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		
		ArrayList<Integer> available_directions_90_180_270=new ArrayList<Integer>();
		available_directions_90_180_270.add(90);
		available_directions_90_180_270.add(180);
		available_directions_90_180_270.add(270);
		
		ArrayList<Integer> available_horizontal_directions=new ArrayList<Integer>();
		available_horizontal_directions.add(90);
		available_horizontal_directions.add(270);
		
		ArrayList<Integer> available_directions_signal2=new ArrayList<Integer>();
		available_directions_signal2.add(0);
		available_directions_signal2.add(90);
		available_directions_signal2.add(270);
		
		
		
		
		level8_car0.setAvailableRotations(available_directions);
		level8_car1.setAvailableRotations(available_directions);
		level8_car2.setAvailableRotations(available_directions);
		level8_car3.setAvailableRotations(available_directions_90_180_270);
		level8_car4.setAvailableRotations(available_horizontal_directions);
		level8_car5.setAvailableRotations(available_directions);
		level8_car6.setAvailableRotations(available_directions);
		
		level8_Wall1.setRotation(19);
		
		level8_Signal1.setAvailable_positions(available_directions);
		level8_Signal2.setAvailable_positions(available_directions_signal2);
		level8_Signal3.setAvailable_positions(available_directions);
		
		
		
		
		// Cars are added first, then walls, then signals; setObjects then receives the very list
		// the field now holds.
		this.objects=new ArrayList<>();
		this.objects.add(level8_car0);
		this.objects.add(level8_car1);
		this.objects.add(level8_car2);
		this.objects.add(level8_car3);
		this.objects.add(level8_car4);
		this.objects.add(level8_car5);
		this.objects.add(level8_car6);
		
		this.objects.add(level8_Wall1);
		this.objects.add(level8_Wall2);
		
		
		this.objects.add(level8_Signal1);
		this.objects.add(level8_Signal2);
		this.objects.add(level8_Signal3);
		
		this.setObjects(this.objects);
		
	}
	
	
	
	
	@Override
	public String getLevelTitle() {
		// Yields "HOUSTON 8/" followed by the value HoustonCity returns for level 8; the 8 in the
		// literal and the one from getPublicMapLevelNumber have to be kept equal by hand.
		return name+" 8/"+HoustonCity.getNumberOfMapsInCityToDisplay(this.getPublicMapLevelNumber());
	}




	@Override
	public int getPublicMapLevelNumber() {	
		return 8;
	}




	@Override
	public int getNumberOfObjectsToFinishMap() {	
		// 7 equals the number of cars the constructor creates; the two walls and three signals
		// fall outside this count.
		return 7;
	}





	@Override
	public MapLevels getNextMapLevel() {
		return MapLevels.HOUSTON_9;
	}

}
