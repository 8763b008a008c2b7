/*
 * Builds the tenth Las Vegas level with the same steps as LasVegasLevel1. The constructor sets the
 * location, the 640 by 640 size, the name and the night flag. It creates fifteen cars and four
 * hard walls through the factories and gives each car a position, a starting angle, a
 * perfect-finish angle and time, and its allowed angles. It then passes all nineteen objects to
 * setObjects. The overrides report public level 10, fifteen cars needed to finish, a title that
 * includes the city's map count, and null as the next level.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.las_vegas;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.LasVegasCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.objects.walls.factory.WallFactory;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class LasVegasLevel10 extends Map {
	public LasVegasLevel10() {
		// Map's constructor receives LAS_VEGAS_10 and the city before the fields below are
		// assigned, so those assignments take effect over anything it set.
		super(MapLevels.LAS_VEGAS_10, AllCities.LAS_VEGAS);
		
		// Only the location differs from level 1; the size stays 640 by 640 and the rotation stays
		// 0.
		this.location = CGPoint.ccp(1760f, 72f);
		this.width = 640f;
		this.height = 640f;
		
		this.rotation = 0f;
		this.name = "LAS VEGAS";
		this.setIs_night(true);
	
		// Numbers 1 to 15 follow creation order, and types repeat: SPARKY alone appears five times
		// (car1, car3, car7, car9, car12).
		Car level10_car0 = CarFactory.CreateCarInstance(CarTypes.BULLY, 1);
		Car level10_car1 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 2);
		Car level10_car2 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 3);
		Car level10_car3 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 4);
		Car level10_car4 = CarFactory.CreateCarInstance(CarTypes.BULLY, 5);
		Car level10_car5 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 6);
		Car level10_car6 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 7);
		Car level10_car7 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 8);
		Car level10_car8 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 9);
		Car level10_car9 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 10);
		Car level10_car10 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 11);
		Car level10_car11 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 12);
		Car level10_car12 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 13);
		Car level10_car13 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 14);
		Car level10_car14 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 15);
		
		// All four walls are HARD_WALL but get their own sizes: Wall3 is a 100 by 10 bar, and the
		// others are squares of 40, 40 and 30.
		Wall level10_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level10_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level10_Wall3 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level10_Wall4 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		
		level10_Wall1.setSize(CGSize.make(40f, 40f));
		level10_Wall2.setSize(CGSize.make(40f, 40f));
		level10_Wall3.setSize(CGSize.make(100f, 10f));
		level10_Wall4.setSize(CGSize.make(30f, 30f));
		
		// Cars stand on four rows: y 677 (car0 to car4), 540 (car5, car6), 337 (car7 to car9) and
		// 178 (car10 to car14). They reuse columns near x 1689, 1888, 2066 to 2070, 2232 and 2370.
		level10_car0.setPosition(CGPoint.ccp(1689f, 677f));
		level10_car1.setPosition(CGPoint.ccp(1888f, 677f));
		level10_car2.setPosition(CGPoint.ccp(2070f, 677f));
		level10_car3.setPosition(CGPoint.ccp(2232f, 677f));
		level10_car4.setPosition(CGPoint.ccp(2370f, 677f));
		
		level10_car5.setPosition(CGPoint.ccp(1888f, 540f));
		level10_car6.setPosition(CGPoint.ccp(2232f, 540f));
		
		level10_car7.setPosition(CGPoint.ccp(1888f, 337f));
		level10_car8.setPosition(CGPoint.ccp(2066f, 337f));
		level10_car9.setPosition(CGPoint.ccp(2232f, 337f));
		
		level10_car10.setPosition(CGPoint.ccp(1689f, 178f));
		level10_car11.setPosition(CGPoint.ccp(1888f, 178f));
		level10_car12.setPosition(CGPoint.ccp(2066f, 178f));
		level10_car13.setPosition(CGPoint.ccp(2232f, 178f));
		level10_car14.setPosition(CGPoint.ccp(2370f, 178f));
		
		// Wall3 at (2060, 400) lies between the 337 and 540 rows, and Wall4 at (2360, 705) sits
		// just above car4 at (2370, 677).
		level10_Wall1.setPosition(CGPoint.ccp(2530f, 585f));
		level10_Wall2.setPosition(CGPoint.ccp(2330f, 115f));
		level10_Wall3.setPosition(CGPoint.ccp(2060f, 400f));
		level10_Wall4.setPosition(CGPoint.ccp(2360f, 705f));
		
		// Every car starts at 90 except car5 and car6 on the 540 row, which start at 0 and may
		// only turn to 0 or 180.
		level10_car0.setInitialDirection(90);
		level10_car1.setInitialDirection(90);
		level10_car2.setInitialDirection(90);
		level10_car3.setInitialDirection(90);
		level10_car4.setInitialDirection(90);
		level10_car5.setInitialDirection(0);
		level10_car6.setInitialDirection(0);
		level10_car7.setInitialDirection(90);
		level10_car8.setInitialDirection(90);
		level10_car9.setInitialDirection(90);
		level10_car10.setInitialDirection(90);
		level10_car11.setInitialDirection(90);
		level10_car12.setInitialDirection(90);
		level10_car13.setInitialDirection(90);
		level10_car14.setInitialDirection(90);
		
		// Every target angle here is in the list that the same car receives below; for example,
		// car2 ends at 270, one of its two horizontal angles, and car8 ends at 180, which is in
		// its 90, 180, 270 list.
		level10_car0.setPerfect_finish_direction(90);
		level10_car1.setPerfect_finish_direction(0);
		level10_car2.setPerfect_finish_direction(270);
		level10_car3.setPerfect_finish_direction(0);
		level10_car4.setPerfect_finish_direction(270);
		level10_car5.setPerfect_finish_direction(180);
		level10_car6.setPerfect_finish_direction(0);
		level10_car7.setPerfect_finish_direction(270);
		level10_car8.setPerfect_finish_direction(180);
		level10_car9.setPerfect_finish_direction(90);
		
		level10_car10.setPerfect_finish_direction(90);
		level10_car11.setPerfect_finish_direction(180);
		level10_car12.setPerfect_finish_direction(180);
		level10_car13.setPerfect_finish_direction(180);
		level10_car14.setPerfect_finish_direction(270);
		
		// Perfect-finish times range from 1 to 4, and car5, car7 and car9 have the longest at 4.
		level10_car0.setPerfectFinishTime(3f);
		level10_car1.setPerfectFinishTime(1f);
		level10_car2.setPerfectFinishTime(3f);
		level10_car3.setPerfectFinishTime(1f);
		level10_car4.setPerfectFinishTime(3f);
		level10_car5.setPerfectFinishTime(4f);
		level10_car6.setPerfectFinishTime(2f);
		level10_car7.setPerfectFinishTime(4f);
		level10_car8.setPerfectFinishTime(2f);
		level10_car9.setPerfectFinishTime(4f);
		
		level10_car10.setPerfectFinishTime(2f);
		level10_car11.setPerfectFinishTime(1f);
		level10_car12.setPerfectFinishTime(2f);
		level10_car13.setPerfectFinishTime(1f);
		level10_car14.setPerfectFinishTime(2f);
		
		// Four cars get a start delay, from 0.3 for car6 up to 0.8 for car8; no delay is set for
		// the other eleven.
		level10_car2.setStartRunningDelay(0.4f);
		level10_car5.setStartRunningDelay(0.6f);
		level10_car6.setStartRunningDelay(0.3f);
		level10_car8.setStartRunningDelay(0.8f);
		
		// There are four lists, including a vertical pair 0 and 180 that level 1 does not build.
		// As in level 1, each car given a list receives the same shared instance.
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
				
		ArrayList<Integer> available_horizontal_directions = new ArrayList<Integer>();
		available_horizontal_directions.add(90);
		available_horizontal_directions.add(270);
		
		ArrayList<Integer> available_vertical_directions = new ArrayList<Integer>();
		available_vertical_directions.add(0);
		available_vertical_directions.add(180);
		
		ArrayList<Integer> available_directions_90_180_270 = new ArrayList<Integer>();
		available_directions_90_180_270.add(90);
		available_directions_90_180_270.add(180);
		available_directions_90_180_270.add(270);
				
		// The full list goes to seven cars (car1, car3, car7, car9, car11, car12, car13), the
		// horizontal pair to four, and the vertical pair and the 90, 180, 270 list to two each,
		// which accounts for all fifteen.
		level10_car0.setAvailableRotations(available_horizontal_directions);
		level10_car1.setAvailableRotations(available_directions);
		level10_car2.setAvailableRotations(available_horizontal_directions);
		level10_car3.setAvailableRotations(available_directions);
		level10_car4.setAvailableRotations(available_horizontal_directions);
		level10_car5.setAvailableRotations(available_vertical_directions);
		level10_car6.setAvailableRotations(available_vertical_directions);
		level10_car7.setAvailableRotations(available_directions);
		level10_car8.setAvailableRotations(available_directions_90_180_270);
		level10_car9.setAvailableRotations(available_directions);
		level10_car10.setAvailableRotations(available_horizontal_directions);
		level10_car11.setAvailableRotations(available_directions);
		level10_car12.setAvailableRotations(available_directions);
		level10_car13.setAvailableRotations(available_directions);
		level10_car14.setAvailableRotations(available_directions_90_180_270);
		
	    // The cars go in first, car0 to car14, then Wall1 to Wall4, nineteen objects in all.
	    objects = new ArrayList<>();
	    objects.add(level10_car0);
	    objects.add(level10_car1);
	    objects.add(level10_car2);
	    objects.add(level10_car3);
	    objects.add(level10_car4);
	    objects.add(level10_car5);
	    objects.add(level10_car6);
	    objects.add(level10_car7);
	    objects.add(level10_car8);
	    objects.add(level10_car9);
	    objects.add(level10_car10);
	    objects.add(level10_car11);
	    objects.add(level10_car12);
	    objects.add(level10_car13);
	    objects.add(level10_car14);
	    objects.add(level10_Wall1);
	    objects.add(level10_Wall2);
	    objects.add(level10_Wall3);
	    objects.add(level10_Wall4);
	    
	    setObjects(objects);
	}

	@Override
	public String getLevelTitle() {
		// Gives "LAS VEGAS 10/" followed by the count LasVegasCity returns for level 10.
		return name + " " + "10"+"/"+LasVegasCity.getNumberOfMapsInCityToDisplay(this.getPublicMapLevelNumber());
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 10;
	}
	
	@Override
	public int getNumberOfObjectsToFinishMap() {
		// Equals the fifteen cars created above; the four walls are not counted.
		return 15;
	}

	@Override
	public MapLevels getNextMapLevel() {
		// Unlike level 1, no next level is named here, so callers receive null.
		return null;
	}
}
