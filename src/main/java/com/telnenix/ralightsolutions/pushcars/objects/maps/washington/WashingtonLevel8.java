/*
 * Builds Washington level 8. The constructor registers WASHINGTON_8 with the superclass and places
 * a 680 by 660 board at (1700, 670). It then creates eleven cars and one hard wall, sets their
 * positions, directions, finish times, two start delays and rotation lists, and passes everything
 * to setObjects. Its getters give public number 8, eleven objects to finish and WASHINGTON_9 as
 * the next level. As in levels 6 and 7, getLevelTitle depends on the name field assigned in the
 * constructor.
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

public class WashingtonLevel8 extends Map {

	@Override
	public String getLevelTitle() {
		// The title reads "WASHINGTON 8/" followed by the count WashingtonCity returns for public
		// number 8.
		return this.name + " " + String.valueOf(getPublicMapLevelNumber()) + "/" + String.valueOf(WashingtonCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber()));
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 8;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// 11 matches the eleven cars created in the constructor; the single wall is not included.
		return 11;
	}

	@Override
	public MapLevels getNextMapLevel() {
		return MapLevels.WASHINGTON_9;
	}

	public WashingtonLevel8() {
		super(MapLevels.WASHINGTON_8, AllCities.WASHINGTON);
		this.location = CGPoint.ccp(1700,  670);
		this.width = 680;
		this.height = 660;
		this.rotation = 0;
		this.name = "WASHINGTON";

		// Board 1: ------------------------------------------------------------------------------------------
		// create objects of this level map
		Car level3_car0 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,  1);
		Car level3_car1 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN,  2);
		Car level3_car2 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 3);
		Car level3_car3 = CarFactory.CreateCarInstance(CarTypes.SPARKY,  4);
		Car level3_car4 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 5);		
		Car level3_car5 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 6);
		Car level3_car6 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 7);
		Car level3_car7 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 8);
		Car level3_car8 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 9);
		Car level3_car9 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 10);
		Car level3_car10 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 11);
		
		// The only wall is a HARD_WALL 70 wide and 20 high, placed at (2460, 840), with its
		// rotation set to 0 near the end of the constructor.
		Wall level3_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);


		level3_Wall1.setSize(CGSize.make(70, 20));

		// The cars form four rows: two at y 1192, five at 1030, two near 850 (at 857 and 850) and
		// two at 702.
		level3_car0.setPosition( CGPoint.ccp( 2035,  1192));
		level3_car1.setPosition( CGPoint.ccp( 2348,  1192));
		
		level3_car2.setPosition( CGPoint.ccp( 1750,  1030));
		level3_car3.setPosition( CGPoint.ccp( 2035,  1030));
		level3_car4.setPosition( CGPoint.ccp( 2120,  1030));
		level3_car5.setPosition( CGPoint.ccp( 2220,  1030));
		level3_car6.setPosition( CGPoint.ccp( 2470,  1030));
		
		level3_car7.setPosition( CGPoint.ccp( 2220,  857));
		level3_car8.setPosition( CGPoint.ccp( 2348,  850));
		
		level3_car9.setPosition( CGPoint.ccp( 1750,  702));
		level3_car10.setPosition( CGPoint.ccp( 2470,  702));
		
		
		level3_Wall1.setPosition( CGPoint.ccp( 2460,  840));


		// Every car starts at 90 except car8, which starts at 0.
		level3_car0.setInitialDirection(90);
		level3_car1.setInitialDirection(90);
		level3_car2.setInitialDirection(90);
		level3_car3.setInitialDirection(90);
		level3_car4.setInitialDirection(90);
		level3_car5.setInitialDirection(90);
		level3_car6.setInitialDirection(90);
		level3_car7.setInitialDirection(90);
		level3_car8.setInitialDirection(0);
		level3_car9.setInitialDirection(90);
		level3_car10.setInitialDirection(90);
		

		// car8's target of 69 is the only value that is not a right angle, and car8's own rotation
		// list below includes it.
		level3_car0.setPerfect_finish_direction(90);
		level3_car1.setPerfect_finish_direction(90);
		level3_car2.setPerfect_finish_direction(180);
		level3_car3.setPerfect_finish_direction(180);
		level3_car4.setPerfect_finish_direction(270);
		level3_car5.setPerfect_finish_direction(90);
		level3_car6.setPerfect_finish_direction(0);
		level3_car7.setPerfect_finish_direction(180);
		level3_car8.setPerfect_finish_direction(69);
		level3_car9.setPerfect_finish_direction(0);
		level3_car10.setPerfect_finish_direction(270);	
		

		// Finish times run from 1 to 6 seconds, and car2, car9 and car10 get the longest.
		level3_car0.setPerfectFinishTime(2);
		level3_car1.setPerfectFinishTime(2);
		level3_car2.setPerfectFinishTime(6);
		level3_car3.setPerfectFinishTime(4);
		level3_car4.setPerfectFinishTime(3);
		level3_car5.setPerfectFinishTime(3);
		level3_car6.setPerfectFinishTime(1);
		level3_car7.setPerfectFinishTime(2);
		level3_car8.setPerfectFinishTime(2);
		level3_car9.setPerfectFinishTime(6);
		level3_car10.setPerfectFinishTime(6);
		

		// Only car10 and car6 get start delays, given as floats, unlike the whole-number finish
		// times; no other car in this level has a delay set.
		level3_car10.setStartRunningDelay(0.2f);
		level3_car6.setStartRunningDelay(0.4f);

		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		
		// This list holds 90 and 270 and goes to car4 and car10, both of which start at 90 and
		// must finish at 270.
		ArrayList<Integer> available_directions_horizontal = new ArrayList<Integer>();
		available_directions_horizontal.add(90);
		available_directions_horizontal.add(270);
		
		
		// This list holds 0, 69, 180 and 270 and is used only by car8, which starts at 0 and
		// finishes at 69.
		ArrayList<Integer> available_directions_0_75_180_270 = new ArrayList<Integer>();
		available_directions_0_75_180_270.add(0);
		available_directions_0_75_180_270.add(69);
		available_directions_0_75_180_270.add(180);
		available_directions_0_75_180_270.add(270);
		
		// Each car's start and perfect-finish directions are members of the list it receives. The
		// four-angle list is a single object shared by most of the cars, so a car needing a
		// different set should get a separate list.
		level3_car0.setAvailableRotations(available_directions);
		level3_car1.setAvailableRotations(available_directions);
		level3_car2.setAvailableRotations(available_directions);
		level3_car3.setAvailableRotations(available_directions);
		level3_car4.setAvailableRotations(available_directions_horizontal);
		
		level3_car5.setAvailableRotations(available_directions);
		level3_car6.setAvailableRotations(available_directions);
		level3_car7.setAvailableRotations(available_directions);
		level3_car8.setAvailableRotations(available_directions_0_75_180_270);
		
		level3_car9.setAvailableRotations(available_directions);
		level3_car10.setAvailableRotations(available_directions_horizontal);
		
		// This is the only explicit wall rotation in these levels, and it sets 0.
		level3_Wall1.setRotation(0);

		// add object to the map
		objects = new ArrayList<>();
		// Cars go in first, in the order of the numbers 1 to 11 passed to the factory, and the
		// wall goes in last; the list is held in the inherited objects field and passed to
		// setObjects.
		objects.add(level3_car0);
		objects.add(level3_car1);
		objects.add(level3_car2);
		objects.add(level3_car3);
		objects.add(level3_car4);
		objects.add(level3_car5);
		objects.add(level3_car6);	
		objects.add(level3_car7);
		objects.add(level3_car8);
		objects.add(level3_car9);
		objects.add(level3_car10);
		objects.add(level3_Wall1);
		
		// setObjects receives twelve objects: eleven cars and the wall.
		this.setObjects(objects);
	}

}
