/*
 * Builds the ninth Houston level, also rainy and at night. The constructor creates nine cars, four
 * hard walls and one direction signal, places them, and sets each car's initial direction, perfect
 * finish direction, finish time and allowed rotations. It then adds cars, the signal and walls, in
 * that order, to the inherited objects list before calling setObjects. The overridden methods give
 * level number 9, a finishing count of 9, and HOUSTON_10 as the next level.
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

public class HoustonLevel9 extends Map {

	public HoustonLevel9() {
	
		// The super call must come first, so the inherited location, size, rotation and name
		// assigned next overwrite whatever it leaves in them.
		super(MapLevels.HOUSTON_9, AllCities.HOUSTON);
			
		location=ccp(1735,45);
		width = 640;
		height = 640;
		rotation= 0;
		name="HOUSTON";
		setIs_raining(true);
		setIs_night(true);
		
		Car	level9_car0
			=	CarFactory.CreateCarInstance(CarTypes.HANNIBAL,1);
		Car	level9_car1
			=	CarFactory.CreateCarInstance(CarTypes.SPARKY,2);
		Car	level9_car2
			=	CarFactory.CreateCarInstance(CarTypes.HANNIBAL,3);
		Car	level9_car3
			=	CarFactory.CreateCarInstance(CarTypes.NIPPY,4);
		Car	level9_car4
			=	CarFactory.CreateCarInstance(CarTypes.LAMBY,5);

		Car	level9_car5
			=	CarFactory.CreateCarInstance(CarTypes.HANNIBAL,6);
		Car	level9_car6
			=	CarFactory.CreateCarInstance(CarTypes.NIPPY,7);
		Car	level9_car7
			=	CarFactory.CreateCarInstance(CarTypes.HANNIBAL,8);
		Car	level9_car8
			=	CarFactory.CreateCarInstance(CarTypes.LAMBY,9);

		Wall	level9_Wall1
			=	WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall	level9_Wall2
			=	WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall	level9_Wall3
			=	WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall	level9_Wall4
			=   WallFactory.CreateWallInstance(WallTypes.HARD_WALL);

		Signal	level9_Signal1
			=	SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS, 1);
		
		// Three walls are thin, 10 wide and 50, 100 and 100 tall, while Wall4 is a 30 by 30
		// square.
		level9_Wall1.setSize(CGSize.make(10, 50));
		level9_Wall2.setSize(CGSize.make(10, 100));
		level9_Wall3.setSize(CGSize.make(10, 100));
		level9_Wall4.setSize(CGSize.make(30, 30));

		
		
		// Cars sit on rows at y 565, 404, 300 and 65, and x 1683 and x 2460 each recur as columns
		// across several rows.
		level9_car0.setPosition(ccp(1683, 565));
		level9_car1.setPosition(ccp(1850, 565));
		level9_car2.setPosition(ccp(2460, 565));
		level9_car3.setPosition(ccp(1922, 404));
		level9_car4.setPosition(ccp(2013, 404));
		level9_car5.setPosition(ccp(2460, 404));
		level9_car6.setPosition(ccp(2193, 300));
		level9_car7.setPosition(ccp(1683, 65));
		level9_car8.setPosition(ccp(2460, 65));
	
		level9_Wall1.setPosition(ccp(2250, 235));
		level9_Wall2.setPosition(ccp(2500, 400));
		level9_Wall3.setPosition(ccp(2060,70));
		level9_Wall4.setPosition(ccp(1960,195));

		// The signal stands at x 1933 on the 565 row, between car1 at 1850 and car2 at 2460; its
		// only virtual point, at x 2067, lies on that same row.
		level9_Signal1.setPosition(ccp(1933, 565));
		
		// Constructing virtual points to be displays for signal
		Vector<CGPoint> virtual_points1=new Vector<CGPoint>();
		virtual_points1.add(ccp(2067,565));
		level9_Signal1.set_points_virtual_sprites(virtual_points1);
		
		// Car Inital Direction
		level9_car0.setInitialDirection(180);
		level9_car1.setInitialDirection(180);
		level9_car2.setInitialDirection(180);
		level9_car3.setInitialDirection(90);
		level9_car4.setInitialDirection(180);
		level9_car5.setInitialDirection(0);
		level9_car6.setInitialDirection(0);
		level9_car7.setInitialDirection(0);
		level9_car8.setInitialDirection(0);

		
		// Signal inital direction:
		
		
		level9_Signal1.setInitialDirection(180);
		
		
		// Perfect Finish Direction
		level9_car0.setPerfect_finish_direction(90);
		level9_car1.setPerfect_finish_direction(0);
		// car2, car5 and car8 each finish facing the direction they start in (180, 0 and 0).
		level9_car2.setPerfect_finish_direction(180);
		level9_car3.setPerfect_finish_direction(270);
		level9_car4.setPerfect_finish_direction(90);
		level9_car5.setPerfect_finish_direction(0);
		level9_car6.setPerfect_finish_direction(180);
		level9_car7.setPerfect_finish_direction(90);
		level9_car8.setPerfect_finish_direction(0);

		
		
		// Signal Perfect Finish Direction
		
		
		level9_Signal1.setPerfect_finish_direction(90);
		
		
		
		
		// Override the default perfect stoping time similiar to delay on map
		
		level9_car0.setPerfectFinishTime(7.0f);
		level9_car1.setPerfectFinishTime(2.0f);
		// car2 has 0.0, the lowest finish time here, while car0 and car7 share the highest, 7.0.
		level9_car2.setPerfectFinishTime(0.0f);
		level9_car3.setPerfectFinishTime(3.0f);
		level9_car4.setPerfectFinishTime(2.0f);

		level9_car5.setPerfectFinishTime(2.0f);
		level9_car6.setPerfectFinishTime(2.0f);
		level9_car7.setPerfectFinishTime(7.0f);
		level9_car8.setPerfectFinishTime(2.0f);					


		// definiton of available rotations
		ArrayList<Integer> available_directions=new ArrayList<Integer>();
		// This four-value list is shared by cars 0, 1, 2 and 4 and by the signal, one instance for
		// all five.
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		
		ArrayList<Integer> available_directions_horizontal=new ArrayList<Integer>();
		available_directions_horizontal.add(90);
		available_directions_horizontal.add(270);
		
		ArrayList<Integer> available_directions_vertical=new ArrayList<Integer>();
		available_directions_vertical.add(0);
		available_directions_vertical.add(180);
		
		
		ArrayList<Integer> available_directions_0_180_270=new ArrayList<Integer>();
		available_directions_0_180_270.add(0);
		available_directions_0_180_270.add(180);
		available_directions_0_180_270.add(270);
		
		ArrayList<Integer> available_directions_0_90_270=new ArrayList<Integer>();
		available_directions_0_90_270.add(0);
		available_directions_0_90_270.add(90);
		available_directions_0_90_270.add(270);
		
		// Unlike the other lists, this one holds 70 and 250 in place of 90 and 270; only car6
		// receives it.
		ArrayList<Integer> available_directions_0_70_180_250=new ArrayList<Integer>();
		available_directions_0_70_180_250.add(0);
		available_directions_0_70_180_250.add(70);
		available_directions_0_70_180_250.add(180);
		available_directions_0_70_180_250.add(250);
		
		
		
		
		level9_car0.setAvailableRotations(available_directions);
		level9_car1.setAvailableRotations(available_directions);
		level9_car2.setAvailableRotations(available_directions);
		level9_car3.setAvailableRotations(available_directions_horizontal);
		level9_car4.setAvailableRotations(available_directions);
		level9_car5.setAvailableRotations(available_directions_0_180_270);
		level9_car6.setAvailableRotations(available_directions_0_70_180_250);
		level9_car7.setAvailableRotations(available_directions_0_90_270);
		level9_car8.setAvailableRotations(available_directions_vertical);
		
		
		
		
		level9_Signal1.setAvailable_positions(available_directions);
		
		
		
		// Here the signal is added before the walls, unlike the level 8 order; setObjects gets the
		// same list the field holds.
		this.objects=new ArrayList<>();
		this.objects.add(level9_car0);
		this.objects.add(level9_car1);
		this.objects.add(level9_car2);
		this.objects.add(level9_car3);
		this.objects.add(level9_car4);
		this.objects.add(level9_car5);
		this.objects.add(level9_car6);
		this.objects.add(level9_car7);
		this.objects.add(level9_car8);

		this.objects.add(level9_Signal1);

		this.objects.add(level9_Wall1);
		this.objects.add(level9_Wall2);
		this.objects.add(level9_Wall3);
		this.objects.add(level9_Wall4);

		
		this.setObjects(this.objects);
		
	}
	
	
	
	
	@Override
	public String getLevelTitle() {
		// Yields "HOUSTON 9/" plus HoustonCity's value for level 9; the literal 9 must match
		// getPublicMapLevelNumber.
		return name+" 9/"+HoustonCity.getNumberOfMapsInCityToDisplay(this.getPublicMapLevelNumber());
	}




	@Override
	public int getPublicMapLevelNumber() {	
		return 9;
	}




	@Override
	public int getNumberOfObjectsToFinishMap() {	
		// 9 equals the number of cars created; the signal and the four walls are excluded from
		// this count.
		return 9;
	}





	@Override
	public MapLevels getNextMapLevel() {
		return MapLevels.HOUSTON_10;
	}

}
