/*
 * Builds the second New York puzzle from four HANNIBAL cars and no walls. The constructor
 * positions the cars, sets their starting and perfect-finish headings and times, gives them one
 * shared four-heading list, and passes them to the base class through setObjects. The overrides
 * give public level 2, four objects to finish, the title and NEW_YORK_3 as the next level.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.new_york;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.NewYorkCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;

public class NewYorkLevel2 extends Map
{
	public NewYorkLevel2()
	{
		// Registers the map as NEW_YORK_2, and getNextMapLevel carries on to NEW_YORK_3.
		super(MapLevels.NEW_YORK_2, AllCities.NEW_YORK);
		
		this.location = CGPoint.ccp(390, 870);
		this.width = 900;
		this.height = 700;
		this.rotation = 270;
		this.name = "NEW YORK";
		
		Car level2_car0 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 1);
		Car level2_car1 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 2);
		Car level2_car2 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 3);
		Car level2_car3 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 4);
		
		// car0 and car1 share y 1358, and car0 and car3 share x 1036; car2 alone sits at x 1435, y
		// 937.
		level2_car0.setPosition(CGPoint.ccp(1036, 1358));
		level2_car1.setPosition(CGPoint.ccp(1240, 1358));
		level2_car2.setPosition(CGPoint.ccp(1435, 937));
		level2_car3.setPosition(CGPoint.ccp(1036, 514));

		// The two cars at y 1358 start at 90, and the two with lower y start at 270.
		level2_car0.setInitialDirection(90);
		level2_car1.setInitialDirection(90);
		level2_car2.setInitialDirection(270);
		level2_car3.setInitialDirection(270);
		
		level2_car0.setPerfect_finish_direction(0);
		level2_car1.setPerfect_finish_direction(180);
		level2_car2.setPerfect_finish_direction(180);
		level2_car3.setPerfect_finish_direction(270);
		
		level2_car0.setPerfectFinishTime(0);
		level2_car1.setPerfectFinishTime(0);
		level2_car2.setPerfectFinishTime(2);
		level2_car3.setPerfectFinishTime(2);
		
		// One list instance is passed to every car, and it contains each perfect-finish heading
		// used here (0, 180, 270).
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		
		level2_car0.setAvailableRotations(available_directions);
		level2_car1.setAvailableRotations(available_directions);
		level2_car2.setAvailableRotations(available_directions);
		level2_car3.setAvailableRotations(available_directions);
		
		objects = new ArrayList<>();
		objects.add(level2_car0);
		objects.add(level2_car1);
		objects.add(level2_car2);
		objects.add(level2_car3);
		setObjects(objects);
	}

	@Override
	public String getLevelTitle()
	{
		// Gives "NEW YORK 2/" followed by the count NewYorkCity returns for public level 2.
		return name + " 2/" + String.valueOf(NewYorkCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber()));
	}

	@Override
	public int getPublicMapLevelNumber()
	{
		return 2;
	}

	@Override
	public int getNumberOfObjectsToFinishMap()
	{
		// Equals the four cars, since this map has no walls.
		return 4;
	}

	@Override
	public MapLevels getNextMapLevel()
	{
		return MapLevels.NEW_YORK_3;
	}
}
