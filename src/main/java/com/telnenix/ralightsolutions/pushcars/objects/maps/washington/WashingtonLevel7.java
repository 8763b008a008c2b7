/*
 * Builds Washington level 7 on the same pattern as level 6. The constructor registers WASHINGTON_7
 * with the superclass and places a 750 by 680 board at (0, 620). It then creates nine cars and
 * three square walls, sets their positions, directions, finish times, one start delay and rotation
 * lists, and passes them to setObjects. The getters report public number 7, nine objects to finish
 * and WASHINGTON_8 as the next level.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.washington;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.WashingtonCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.objects.walls.factory.WallFactory;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class WashingtonLevel7 extends Map {

	@Override
	public String getLevelTitle() {
		// The title is the name field, a space, "7/" and the count WashingtonCity returns for 7,
		// so it reads "WASHINGTON 7/" followed by that count.
		return this.name + " " + String.valueOf(getPublicMapLevelNumber()) + "/" + String.valueOf(WashingtonCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber()));
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 7;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// Nine equals the number of cars created below; the three walls go into the object list
		// but are not counted here.
		return 9;
	}

	@Override
	public MapLevels getNextMapLevel() {
		return MapLevels.WASHINGTON_8;
	}

	public WashingtonLevel7() {
		super(MapLevels.WASHINGTON_7, AllCities.WASHINGTON);
		this.location = CGPoint.ccp(   0,  620);
		this.width = 750;
		this.height = 680;
		this.rotation = 0;
		this.name = "WASHINGTON";

		// Board 1: ------------------------------------------------------------------------------------------
		// create objects of this level map
		Car level7_car0 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 1);
		Car level7_car1 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 2);
		Car level7_car2 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 3);
		Car level7_car3 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 4);
		Car level7_car4 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 5);
		Car level7_car5 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 6);
		Car level7_car6 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 7);
		Car level7_car7 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 8);
		Car level7_car8 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 9);

		
		// All three walls are HARD_WALL squares, of side 70, 50 and 30.
		Wall level7_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level7_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level7_Wall3 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);		


		level7_Wall1.setSize(CGSize.make(70, 70));
		level7_Wall2.setSize(CGSize.make(50, 50));
		level7_Wall3.setSize(CGSize.make(30, 30));		


		// The cars stand in rows at y 1200, 1020, 862 and 692, and the three wall placements
		// follow in the same block.
		level7_car0.setPosition( CGPoint.ccp( 155,  1200));
		level7_car1.setPosition( CGPoint.ccp( 543, 1200));
		level7_car2.setPosition( CGPoint.ccp( 330,  1020));
		level7_car3.setPosition( CGPoint.ccp( 543,  1020));
		level7_car4.setPosition( CGPoint.ccp( 935,  1020));
		level7_car5.setPosition( CGPoint.ccp( 330,  862));
		level7_car6.setPosition( CGPoint.ccp( 543,  862));
		level7_car7.setPosition( CGPoint.ccp( 830,  862));
		level7_car8.setPosition( CGPoint.ccp( 330,   692));
		level7_Wall1.setPosition( CGPoint.ccp( 860, 1130));
		level7_Wall2.setPosition( CGPoint.ccp( 915, 789));	
		level7_Wall3.setPosition( CGPoint.ccp( 655, 1230));	
		
		// set objects params
		level7_car0.setInitialDirection(180);
		level7_car1.setInitialDirection(180);
		level7_car2.setInitialDirection(0);
		level7_car3.setInitialDirection(0);
		level7_car4.setInitialDirection(270);
		level7_car5.setInitialDirection(0);
		level7_car6.setInitialDirection(0);
		level7_car7.setInitialDirection(270);
		// car8 starts at 300, outside the 0/90/180/270 set the other cars use. Its rotation list
		// below contains 300, which is also its perfect-finish direction.
		level7_car8.setInitialDirection(300);

		// direction to perfect finish the car
		level7_car0.setPerfect_finish_direction(180);
		level7_car1.setPerfect_finish_direction(90);
		level7_car2.setPerfect_finish_direction(0);
		level7_car3.setPerfect_finish_direction(270);
		level7_car4.setPerfect_finish_direction(180);
		level7_car5.setPerfect_finish_direction(180);
		level7_car6.setPerfect_finish_direction(180);
		level7_car7.setPerfect_finish_direction(90);
		level7_car8.setPerfect_finish_direction(300);
		
		// time in seconds to perfect finish the car
		level7_car0.setPerfectFinishTime(1);
		// A finish time of 0 is used for car1, car4 and car7; the rest range from 1 to 3.
		level7_car1.setPerfectFinishTime(0);
		level7_car2.setPerfectFinishTime(1);
		level7_car3.setPerfectFinishTime(3);
		level7_car4.setPerfectFinishTime(0);
		level7_car5.setPerfectFinishTime(3);
		level7_car6.setPerfectFinishTime(3); 
		level7_car7.setPerfectFinishTime(0);
		// Just below, car5 is the only car given a start delay, 0.3 as a float; no other car in
		// this level has a delay set.
		level7_car8.setPerfectFinishTime(1);
		
		// starting delay time in running
		level7_car5.setStartRunningDelay(0.3f);
		
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		
		// This list holds 0, 90, 180 and 300 and goes only to car8, whose start and perfect-finish
		// directions are both 300.
		ArrayList<Integer> available_directions_0_90_180_320 = new ArrayList<Integer>();
		available_directions_0_90_180_320.add(0);
		available_directions_0_90_180_320.add(90);
		available_directions_0_90_180_320.add(180);
		available_directions_0_90_180_320.add(300);

		
		// Eight cars share the single four-angle list object, and car8 gets the other list.
		level7_car0.setAvailableRotations(available_directions);
		level7_car1.setAvailableRotations(available_directions);
		level7_car2.setAvailableRotations(available_directions);
		level7_car3.setAvailableRotations(available_directions);
		level7_car4.setAvailableRotations(available_directions);
		level7_car5.setAvailableRotations(available_directions);
		level7_car6.setAvailableRotations(available_directions);
		level7_car7.setAvailableRotations(available_directions);
		level7_car8.setAvailableRotations(available_directions_0_90_180_320);

		// add object to the map
		objects = new ArrayList<>();
		// Insertion order is cars 1 to 9 and then walls 1 to 3; the list is kept in the inherited
		// objects field and passed to setObjects.
		objects.add(level7_car0);
		objects.add(level7_car1);
		objects.add(level7_car2);
		objects.add(level7_car3);
		objects.add(level7_car4);
		objects.add(level7_car5);
		objects.add(level7_car6);	
		objects.add(level7_car7);
		objects.add(level7_car8);
		objects.add(level7_Wall1);
		objects.add(level7_Wall2);
		objects.add(level7_Wall3);
		
		// setObjects receives twelve objects: nine cars and three walls.
		this.setObjects(objects);
	}

}
