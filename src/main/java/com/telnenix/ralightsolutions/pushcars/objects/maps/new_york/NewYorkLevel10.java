/*
 * Builds the tenth New York puzzle: eleven cars of four types in three columns, plus one narrow
 * hard wall of 45 by 260. Each car gets a position, a starting heading, a perfect-finish heading
 * and time, and one of three shared heading lists. All twelve objects then go to the base class
 * through setObjects. getNextMapLevel leaves New York for Washington and picks the entry level
 * from a stored preference.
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
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class NewYorkLevel10 extends Map
{
	public NewYorkLevel10()
	{
		// Registers the map as NEW_YORK_10, and getPublicMapLevelNumber reports 10 to match.
		super(MapLevels.NEW_YORK_10, AllCities.NEW_YORK);
		
		this.location = CGPoint.ccp(500, 110);
		this.width = 750;
		this.height = 700;
		this.rotation = 270;
		this.name = "NEW YORK";
		
		// Cars are numbered 1 to 11 in creation order while the local names run 0 to 10, so
		// level10_carN receives number N+1.
		Car level10_car0 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 1);
		Car level10_car1 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 2);
		Car level10_car2 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 3);
		Car level10_car3 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 4);
		Car level10_car4 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 5);
		Car level10_car5 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 6);
		Car level10_car6 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 7);
		Car level10_car7 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 8);
		Car level10_car8 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 9);
		Car level10_car9 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 10);
		Car level10_car10 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 11);
		
		Wall level_Wall = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		level_Wall.setSize(CGSize.make(45, 260));
		
		// Cars form three columns at x 650, 426 and 220, and each column is listed from its
		// largest y down.
		level10_car0.setPosition(CGPoint.ccp(650, 1270));
		level10_car1.setPosition(CGPoint.ccp(650, 937));
		level10_car2.setPosition(CGPoint.ccp(650, 590));
		level10_car3.setPosition(CGPoint.ccp(426, 1355));
		level10_car4.setPosition(CGPoint.ccp(426, 937));
		level10_car5.setPosition(CGPoint.ccp(426, 860));
		level10_car6.setPosition(CGPoint.ccp(426, 590));
		level10_car7.setPosition(CGPoint.ccp(220, 1355));
		level10_car8.setPosition(CGPoint.ccp(220, 937));
		level10_car9.setPosition(CGPoint.ccp(220, 830));
		level10_car10.setPosition(CGPoint.ccp(220, 515));
		level_Wall.setPosition(CGPoint.ccp(260, 438));

		// Only car6, car8, car9 and car10 start at 270; all the others start at 90.
		level10_car0.setInitialDirection(90);
		level10_car1.setInitialDirection(90);
		level10_car2.setInitialDirection(90);
		level10_car3.setInitialDirection(90);
		level10_car4.setInitialDirection(90);
		level10_car5.setInitialDirection(90);
		level10_car6.setInitialDirection(270);
		level10_car7.setInitialDirection(90);
		level10_car8.setInitialDirection(270);
		level10_car9.setInitialDirection(270);
		level10_car10.setInitialDirection(270);
		
		// car5 and car9 finish at 170, a heading that only the diagonal list below offers.
		level10_car0.setPerfect_finish_direction(270);
		level10_car1.setPerfect_finish_direction(0);
		level10_car2.setPerfect_finish_direction(270);
		level10_car3.setPerfect_finish_direction(0);
		level10_car4.setPerfect_finish_direction(270);
		level10_car5.setPerfect_finish_direction(170);
		level10_car6.setPerfect_finish_direction(90);
		level10_car7.setPerfect_finish_direction(90);
		level10_car8.setPerfect_finish_direction(270);
		level10_car9.setPerfect_finish_direction(170);
		level10_car10.setPerfect_finish_direction(0);
		
		// Times range from 0 to 5, and car6 and car10 have 0.
		level10_car0.setPerfectFinishTime(5);
		level10_car1.setPerfectFinishTime(1);
		level10_car2.setPerfectFinishTime(5);
		level10_car3.setPerfectFinishTime(5);
		level10_car4.setPerfectFinishTime(5);
		level10_car5.setPerfectFinishTime(2);
		level10_car6.setPerfectFinishTime(0);
		level10_car7.setPerfectFinishTime(1);
		level10_car8.setPerfectFinishTime(1);
		level10_car9.setPerfectFinishTime(2);
		level10_car10.setPerfectFinishTime(0);
		
		// Three lists are built once and each is shared by several cars. The complete list allows
		// 0, 90, 180 and 270, the horizontal list only 90 and 270, and the diagonal list 90, 170,
		// 270 and 350. Every car's perfect-finish heading is in the list it receives: car0
		// finishes at 270 and gets the horizontal list, and car5 finishes at 170 and gets the
		// diagonal list.
		ArrayList<Integer> available_directions_complete = new ArrayList<Integer>();
		available_directions_complete.add(0);
		available_directions_complete.add(90);
		available_directions_complete.add(180);
		available_directions_complete.add(270);
		
		ArrayList<Integer> available_directions_horizontal = new ArrayList<Integer>();
		available_directions_horizontal.add(90);
		available_directions_horizontal.add(270);
		
		ArrayList<Integer> available_directions_diagonal = new ArrayList<Integer>();
		available_directions_diagonal.add(90);
		available_directions_diagonal.add(170);
		available_directions_diagonal.add(270);
		available_directions_diagonal.add(350);
		
		// car0, car2 and car6 get the horizontal list, car5 and car9 the diagonal one, and the
		// other six cars the complete list.
		level10_car0.setAvailableRotations(available_directions_horizontal);
		level10_car1.setAvailableRotations(available_directions_complete);
		level10_car2.setAvailableRotations(available_directions_horizontal);
		level10_car3.setAvailableRotations(available_directions_complete);
		level10_car4.setAvailableRotations(available_directions_complete);
		level10_car5.setAvailableRotations(available_directions_diagonal);
		level10_car6.setAvailableRotations(available_directions_horizontal);
		level10_car7.setAvailableRotations(available_directions_complete);
		level10_car8.setAvailableRotations(available_directions_complete);
		level10_car9.setAvailableRotations(available_directions_diagonal);
		level10_car10.setAvailableRotations(available_directions_complete);
		
		// Cars are added in creation order with the wall last, whereas level 1 adds its wall
		// first.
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
		objects.add(level_Wall);
		setObjects(objects);
	}

	@Override
	public String getLevelTitle()
	{
		// Gives "NEW YORK 10/" followed by the count NewYorkCity returns for public level 10.
		return name + " 10/" + String.valueOf(NewYorkCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber()));
	}

	@Override
	public int getPublicMapLevelNumber()
	{
		return 10;
	}

	@Override
	public int getNumberOfObjectsToFinishMap()
	{
		// Matches the eleven cars; the wall is not counted.
		return 11;
	}

	@Override
	public MapLevels getNextMapLevel()
	{
		// Reads the stored boolean under the key built for WASHINGTON_6, defaulting to false. When
		// nothing is stored or the value is false, the next level is WASHINGTON_6; once it reads
		// true, the next level is WASHINGTON_1.
		return PreferencesConfiguration.getInstance().readBool(PreferencesConfiguration.getMapSucceedForLevelId(MapLevels.WASHINGTON_6), false)?MapLevels.WASHINGTON_1:MapLevels.WASHINGTON_6;
	}
}
