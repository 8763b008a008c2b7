/*
 * Builds the first New York puzzle from one hard wall sized 350 by 300 and three SPARKY cars. The
 * constructor gives each car a position, a starting heading, and a perfect-finish heading and
 * time. It then hands all four objects to the base class through setObjects, and the overrides
 * report the level number, the finish count, the title and the next level.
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

public class NewYorkLevel1 extends Map
{
	public NewYorkLevel1()
	{
		super(MapLevels.NEW_YORK_1, AllCities.NEW_YORK);
		
		this.location = CGPoint.ccp(670, 60);
		this.width = 900;
		this.height = 715;
		this.rotation = 270;
		this.name = "NEW YORK";
		
		// The second argument numbers the cars 1 to 3 in creation order, so level1_carN gets
		// number N+1.
		Car level1_car0 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 1);
		Car level1_car1 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 2);
		Car level1_car2 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 3);
		Wall level_Wall = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		level_Wall.setSize(CGSize.make(350, 300));
		
		// car0 and car1 share y 935, and car1 and car2 share x 650.
		level1_car0.setPosition(CGPoint.ccp(220, 935));
		level1_car1.setPosition(CGPoint.ccp(650, 935));
		level1_car2.setPosition(CGPoint.ccp(650, 515));
		level_Wall.setPosition(CGPoint.ccp(216, 300));

		level1_car0.setInitialDirection(0);
		level1_car1.setInitialDirection(90);
		level1_car2.setInitialDirection(270);
		
		level1_car0.setPerfectFinishTime(2);
		level1_car1.setPerfectFinishTime(2);
		level1_car2.setPerfectFinishTime(2);
		
		level1_car0.setPerfect_finish_direction(180);
		level1_car1.setPerfect_finish_direction(0);
		level1_car2.setPerfect_finish_direction(0);
		
		// One list object is passed to all three cars. It allows 0, 90, 180 and 270, which covers
		// each car's perfect-finish heading (180, 0, 0).
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		
		level1_car0.setAvailableRotations(available_directions);
		level1_car1.setAvailableRotations(available_directions);
		level1_car2.setAvailableRotations(available_directions);
		
		// A new list goes into the inherited objects field and is then passed to setObjects, with
		// the wall added ahead of the cars.
		objects = new ArrayList<>();
		objects.add(level_Wall);
		objects.add(level1_car0);
		objects.add(level1_car1);
		objects.add(level1_car2);
		setObjects(objects);
	}

	@Override
	public String getLevelTitle()
	{
		// Gives text such as "NEW YORK 1/" followed by the count NewYorkCity returns for public
		// level 1.
		return name + " 1/" + String.valueOf(NewYorkCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber()));
	}

	@Override
	public int getPublicMapLevelNumber()
	{
		return 1;
	}

	@Override
	public int getNumberOfObjectsToFinishMap()
	{
		// Equals the three cars created above; the wall is not counted.
		return 3;
	}

	@Override
	public MapLevels getNextMapLevel()
	{
		return MapLevels.NEW_YORK_2;
	}
}
