/*
 * Builds the sixth New York level with ten cars of five types and one large hard wall. The
 * constructor positions and configures every car, puts the wall first in a new objects list
 * followed by the cars, and hands that list to setObjects. The overrides give the display title,
 * the public number 6, a finish count equal to the number of cars, and NEW_YORK_7 as the next
 * level. One car is given an off-axis heading set of its own.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.new_york;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.NewYorkCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.objects.walls.factory.WallFactory;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class NewYorkLevel6 extends Map {

	public NewYorkLevel6() {
		super(MapLevels.NEW_YORK_6, AllCities.NEW_YORK);
		
		this.location = CGPoint.ccp(670, 60);
		this.width = 900;
		this.height = 715;
		this.rotation = 270;
		this.name = "NEW YORK";
		
		// The factory's second argument runs from 1 to 10 in creation order. The types mix
		// HANNIBAL, NIPPY, LAMBY, SPARKY and KYTTT.
		Car level6_car0 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 1);
		Car level6_car1 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 2);
		Car level6_car2 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 3);
		Car level6_car3 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 4);
		Car level6_car4 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 5);
		
		Car level6_car5 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 6);
		Car level6_car6 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 7);
		Car level6_car7 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 8);
		Car level6_car8 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 9);
		Car level6_car9 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 10);
		
		// The wall is sized 350 by 300 and placed at (216, 300). It counts as an object in the
		// list but not toward finishing.
		Wall level_Wall = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		level_Wall.setSize(CGSize.make(350, 300));
		
		// car position
		level6_car0.setPosition(CGPoint.ccp(650, 935));
		level6_car1.setPosition(CGPoint.ccp(650, 715));
		level6_car2.setPosition(CGPoint.ccp(650, 515));
		level6_car3.setPosition(CGPoint.ccp(425, 935));
		level6_car4.setPosition(CGPoint.ccp(425, 850));
		level6_car5.setPosition(CGPoint.ccp(425, 730));
		level6_car6.setPosition(CGPoint.ccp(425, 630));
		level6_car7.setPosition(CGPoint.ccp(425, 515));
		level6_car8.setPosition(CGPoint.ccp(425, 290));
		level6_car9.setPosition(CGPoint.ccp(220, 935));
		
		level_Wall.setPosition(CGPoint.ccp(216, 300));
		
		// car initial direction
		level6_car0.setInitialDirection(90);
		level6_car1.setInitialDirection(270);
		level6_car2.setInitialDirection(270);
		level6_car3.setInitialDirection(90);
		level6_car4.setInitialDirection(90);
		level6_car5.setInitialDirection(90);
		level6_car6.setInitialDirection(90);
		level6_car7.setInitialDirection(270);
		level6_car8.setInitialDirection(270);
		level6_car9.setInitialDirection(90);
		
		/****************************************************************************************************/
		/** NEW YORK_6 - Car Perfect finish time [SECONDS]
		 ****************************************************************************************************/
		level6_car0.setPerfectFinishTime(0);
		level6_car1.setPerfectFinishTime(4);
		level6_car2.setPerfectFinishTime(1);
		level6_car3.setPerfectFinishTime(0);
		level6_car4.setPerfectFinishTime(4);
		
		level6_car5.setPerfectFinishTime(2);
		level6_car6.setPerfectFinishTime(4);
		level6_car7.setPerfectFinishTime(1);
		level6_car8.setPerfectFinishTime(0);
		level6_car9.setPerfectFinishTime(3);
		
		level6_car0.setPerfect_finish_direction(180);
		level6_car1.setPerfect_finish_direction(90);
		level6_car2.setPerfect_finish_direction(180);
		level6_car3.setPerfect_finish_direction(0);
		// 170 is not a right angle, but it is one of the headings in available_directions_sparky,
		// which this car receives.
		level6_car4.setPerfect_finish_direction(170);
		
		level6_car5.setPerfect_finish_direction(270);
		level6_car6.setPerfect_finish_direction(270);
		level6_car7.setPerfect_finish_direction(90);
		level6_car8.setPerfect_finish_direction(270);
		level6_car9.setPerfect_finish_direction(90);
		
		// This is the only start delay in the level. The other nine cars keep whatever delay Car
		// begins with.
		level6_car4.setStartRunningDelay(0.2f);
		
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		
		ArrayList<Integer> available_directions_horizontal = new ArrayList<Integer>();
		available_directions_horizontal.add(90);
		available_directions_horizontal.add(270);
		
		// Only level6_car4, the single SPARKY car, receives this list. It holds its starting
		// heading 90 and its target heading 170, plus the near-opposites 270 and 350.
		ArrayList<Integer> available_directions_sparky = new ArrayList<Integer>();
		available_directions_sparky.add(90);
		available_directions_sparky.add(170);
		available_directions_sparky.add(270);
		available_directions_sparky.add(350);
		
		level6_car0.setAvailableRotations(available_directions);
		// Each car's starting and target headings fall inside the list it receives. For example,
		// level6_car1 starts at 270 and targets 90, both in the horizontal list.
		level6_car1.setAvailableRotations(available_directions_horizontal);
		level6_car2.setAvailableRotations(available_directions);
		level6_car3.setAvailableRotations(available_directions);
		level6_car4.setAvailableRotations(available_directions_sparky);
		level6_car5.setAvailableRotations(available_directions_horizontal);
		level6_car6.setAvailableRotations(available_directions_horizontal);
		level6_car7.setAvailableRotations(available_directions);
		level6_car8.setAvailableRotations(available_directions_horizontal);
		level6_car9.setAvailableRotations(available_directions);
		
		// Here the wall is the first entry and the cars follow in their numbered order.
		objects = new ArrayList<>();
		objects.add(level_Wall);
		objects.add(level6_car0);
		objects.add(level6_car1);
		objects.add(level6_car2);
		objects.add(level6_car3);
		objects.add(level6_car4);
		objects.add(level6_car5);
		objects.add(level6_car6);
		objects.add(level6_car7);
		objects.add(level6_car8);
		objects.add(level6_car9);
		
		this.setObjects(objects);
	}

	@Override
	public String getLevelTitle() {
		// This yields "NEW YORK 6/" followed by the count NewYorkCity returns for level number 6.
		return name + " 6" + "/" + NewYorkCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 6;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// 10 equals the number of cars. objects holds eleven entries, so the wall is not counted.
		return 10;
	}

	@Override
	public MapLevels getNextMapLevel() {
		return MapLevels.NEW_YORK_7;
	}

}
