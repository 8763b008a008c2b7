/*
 * Builds Washington level 2 in the same pattern as level 1. Eight cars and two hard walls come
 * from the factories and are sized or placed, and each car gets a starting heading, a target
 * heading, a target time and a list of allowed headings. The objects list takes the cars in
 * creation order and then the walls, and setObjects receives it once all ten are in. The getters
 * give public number 2, the derived title, a finish count of 8 and WASHINGTON_3 as the next level.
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

public class WashingtonLevel2 extends Map{

	public WashingtonLevel2() {
		super(MapLevels.WASHINGTON_2, AllCities.WASHINGTON);
		location = CGPoint.ccp(0, 620);
		width = 750;
		height = 680;
		rotation = 0;
		name = "WASHINGTON";
		
		
		// The second factory argument counts from 1 to 8 in creation order.
		Car level2_car0 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 1);
		Car level2_car1 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 2);
		Car level2_car2 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 3);
		Car level2_car3 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 4);
		Car level2_car4 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 5);
		Car level2_car5 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 6);
		Car level2_car6 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 7);
		Car level2_car7 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 8);
		Wall level2_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level2_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		
		
		// Both walls are small squares, 70 and 50 on a side.
		level2_Wall1.setSize(CGSize.make(70, 70));
		level2_Wall2.setSize(CGSize.make(50, 50));

		level2_car0.setPosition(CGPoint.ccp(155, 950));
		level2_car1.setPosition(CGPoint.ccp(155, 1200));
		level2_car2.setPosition(CGPoint.ccp(540, 1200));
		level2_car3.setPosition(CGPoint.ccp(330, 1020));
		level2_car4.setPosition(CGPoint.ccp(830, 1020));
		level2_car5.setPosition(CGPoint.ccp(935, 1020));
		level2_car6.setPosition(CGPoint.ccp(240, 862));
		level2_car7.setPosition(CGPoint.ccp(540, 862));
		
		level2_Wall1.setPosition(CGPoint.ccp(860 , 1130));
		level2_Wall2.setPosition(CGPoint.ccp(915, 789));
		
		// initial rotations
		level2_car0.setInitialDirection(0);
		// car6's starting heading of 270 is one of only two headings it is allowed later, the
		// other being 90.
		level2_car1.setInitialDirection(180);
		level2_car2.setInitialDirection(180);
		level2_car3.setInitialDirection(0);
		level2_car4.setInitialDirection(0);
		level2_car5.setInitialDirection(0);
		level2_car6.setInitialDirection(270);
		level2_car7.setInitialDirection(0);

		// Six of the eight cars target 180, while car6 targets 270 and car7 targets 0; each target
		// lies in that car's allowed list below.
		level2_car0.setPerfect_finish_direction(180);
		level2_car1.setPerfect_finish_direction(180);
		level2_car2.setPerfect_finish_direction(180);
		level2_car3.setPerfect_finish_direction(180);
		level2_car4.setPerfect_finish_direction(180);
		level2_car5.setPerfect_finish_direction(180);
		level2_car6.setPerfect_finish_direction(270);
		level2_car7.setPerfect_finish_direction(0);
		
		level2_car0.setPerfectFinishTime(1);
		level2_car1.setPerfectFinishTime(1);
		level2_car2.setPerfectFinishTime(1);
		level2_car3.setPerfectFinishTime(4);
		level2_car4.setPerfectFinishTime(4);
		level2_car5.setPerfectFinishTime(1);
		level2_car6.setPerfectFinishTime(0);
		level2_car7.setPerfectFinishTime(1);
		
		//available directions
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		// This four-way list is one ArrayList object shared by six cars: car1 to car5 and car7.
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		
		// The vertical list, 0 and 180, goes only to car0, and the horizontal list, 90 and 270,
		// goes only to car6.
		ArrayList<Integer> available_directions_vertical = new ArrayList<Integer>();
		available_directions_vertical.add(0);
		available_directions_vertical.add(180);
		
		ArrayList<Integer> available_directions_horizontal = new ArrayList<Integer>();
		available_directions_horizontal.add(90);
		available_directions_horizontal.add(270);
		
		level2_car0.setAvailableRotations(available_directions_vertical);
		level2_car1.setAvailableRotations(available_directions);
		level2_car2.setAvailableRotations(available_directions);
		level2_car3.setAvailableRotations(available_directions);
		level2_car4.setAvailableRotations(available_directions);
		level2_car5.setAvailableRotations(available_directions);
		level2_car6.setAvailableRotations(available_directions_horizontal);
		level2_car7.setAvailableRotations(available_directions);

		// The cars go in first in creation order, then the two walls, ten entries in total.
		objects = new ArrayList<>();
		
		objects.add(level2_car0);
		objects.add(level2_car1);
		objects.add(level2_car2);
		objects.add(level2_car3);
		objects.add(level2_car4);
		objects.add(level2_car5);
		objects.add(level2_car6);
		objects.add(level2_car7);
		objects.add(level2_Wall1);
		objects.add(level2_Wall2);
		
		setObjects(objects);
	}
	
	@Override
	public String getLevelTitle() {
		// For this level the title starts "WASHINGTON 2/" and ends with WashingtonCity's display
		// count for 2.
		return name + " " +getPublicMapLevelNumber() + "/" + WashingtonCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}
	
	@Override
	public int getPublicMapLevelNumber() {
		return 2;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// Equals the eight cars built above, with the walls not counted; it is a literal and does
		// not follow edits to the car list.
		return 8;
	}

	@Override
	public MapLevels getNextMapLevel() {
		// Always WASHINGTON_3, with no preference check.
		return MapLevels.WASHINGTON_3;
	}
	
}
