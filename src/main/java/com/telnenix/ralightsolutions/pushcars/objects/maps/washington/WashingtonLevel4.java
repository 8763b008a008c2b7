/*
 * Builds the fourth Washington puzzle the same way as level 3, but with seven cars and three hard
 * walls of different sizes. One car sits on a slanted lane: it starts at 27, its target is 207,
 * and it gets its own heading list {27, 90, 207, 270} instead of the right-angle set. The
 * constructor registers the walls ahead of the cars through setObjects. The getters return the
 * title, the public number 4, a completion count of seven and WASHINGTON_5 as the next level.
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

public class WashingtonLevel4 extends Map {

	public WashingtonLevel4() {
		// The Map constructor receives the level id and city before the frame fields are filled.
		// The location point differs from level 3, but the 680 by 660 extent is the same.
		super(MapLevels.WASHINGTON_4, AllCities.WASHINGTON);
		
		location = CGPoint.ccp(1230, 653);
		width = 680;
		height = 660;
		rotation = 0;
		name = "WASHINGTON";

		
		
		Car level4_car0 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 1);
		Car level4_car1 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 2);
		Car level4_car2 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 3);
		Car level4_car3 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 4);
		Car level4_car4 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 5);
		Car level4_car5 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 6);
		Car level4_car6 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 7);
		Wall level4_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level4_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level4_Wall3 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		

		// Wall1 is a long bar, 355 wide by 40 high. Wall2 is a 40 square and Wall3 a 20 square.
		level4_Wall1.setSize(CGSize.make(355, 40));
		level4_Wall2.setSize(CGSize.make(40, 40));
		level4_Wall3.setSize(CGSize.make(20, 20));
		
		level4_car0.setPosition(CGPoint.ccp(1185, 1195));
		level4_car1.setPosition(CGPoint.ccp(1185, 1030));
		level4_car2.setPosition(CGPoint.ccp(1185, 855));
		level4_car3.setPosition(CGPoint.ccp(1620, 1195));
		level4_car4.setPosition(CGPoint.ccp(1530, 702));
		level4_car5.setPosition(CGPoint.ccp(1752, 855));
		level4_car6.setPosition(CGPoint.ccp(2035, 702));
		level4_Wall1.setPosition(CGPoint.ccp(1215, 700));
		level4_Wall2.setPosition(CGPoint.ccp(1470, 955));
		level4_Wall3.setPosition(CGPoint.ccp(1500, 1085));

		level4_car0.setInitialDirection(0);
		level4_car1.setInitialDirection(0);
		level4_car2.setInitialDirection(0);
		// Car3 is the only car not aligned to a right angle. Its start of 27 and its target of 207
		// differ by exactly 180, so it is meant to finish facing the way it came.
		level4_car3.setInitialDirection(27);
		level4_car4.setInitialDirection(0);
		level4_car5.setInitialDirection(0);
		level4_car6.setInitialDirection(0);
		
		level4_car0.setPerfect_finish_direction(180);
		level4_car1.setPerfect_finish_direction(0);
		level4_car2.setPerfect_finish_direction(0);
		level4_car3.setPerfect_finish_direction(207);
		level4_car4.setPerfect_finish_direction(180);
		level4_car5.setPerfect_finish_direction(90);
		level4_car6.setPerfect_finish_direction(270);
		
		// Only car0 has a finish time of 0. Car5 and car6 have 4, and the rest have 1. No car here
		// gets a start delay.
		level4_car0.setPerfectFinishTime(0f);
		level4_car1.setPerfectFinishTime(1f);
		level4_car2.setPerfectFinishTime(1f);
		level4_car3.setPerfectFinishTime(1f);
		level4_car4.setPerfectFinishTime(1f);
		level4_car5.setPerfectFinishTime(4f);
		level4_car6.setPerfectFinishTime(4f);
		
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		
		// The slanted set pairs 27 with its opposite 207 (27 + 180) and keeps 90 and 270. Car3's
		// start and target headings are both in it, which the other cars' list would not cover.
		ArrayList<Integer> available_directions_angle = new ArrayList<Integer>();
		available_directions_angle.add(27);
		available_directions_angle.add(90);
		available_directions_angle.add(207);
		available_directions_angle.add(270);
		
		level4_car0.setAvailableRotations(available_directions);
		level4_car1.setAvailableRotations(available_directions);
		level4_car2.setAvailableRotations(available_directions);
		// Car3 is the only car given the slanted list. The other six share the single right-angle
		// list instance.
		level4_car3.setAvailableRotations(available_directions_angle);
		level4_car4.setAvailableRotations(available_directions);
		level4_car5.setAvailableRotations(available_directions);
		level4_car6.setAvailableRotations(available_directions);
		
		// Register the map objects
		objects = new ArrayList<>();
		// The three walls come first in the list and the seven cars follow, ten entries in all.
		objects.add(level4_Wall1);
		objects.add(level4_Wall2);
		objects.add(level4_Wall3);
		objects.add(level4_car0);
		objects.add(level4_car1);
		objects.add(level4_car2);
		objects.add(level4_car3);
		objects.add(level4_car4);
		objects.add(level4_car5);
		objects.add(level4_car6);
		setObjects(objects);
		
	}
	
	@Override
	public String getLevelTitle() {
		// Same title pattern as level 3, but with 4 and the city count looked up for level 4.
		return new StringBuilder(String.valueOf(name)).append(" ").append(4).append("/").append(WashingtonCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber())).toString();
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 4;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// Seven matches the number of cars. The three walls are not counted.
		return 7;
	}

	@Override
	public MapLevels getNextMapLevel() {
		return MapLevels.WASHINGTON_5;
	}

}
