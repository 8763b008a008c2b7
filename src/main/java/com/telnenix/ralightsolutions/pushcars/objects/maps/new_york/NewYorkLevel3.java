/*
 * Builds the third New York puzzle from six cars, alternating HANNIBAL and SPARKY, in two rows of
 * three with no walls. The constructor sets each car's position, starting heading, and
 * perfect-finish heading and time. It gives all six the same four-heading list and passes them to
 * the base class through setObjects. The overrides give public level 3, six objects to finish, the
 * title and NEW_YORK_4 as the next level.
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

public class NewYorkLevel3 extends Map
{
	public NewYorkLevel3()
	{
		// Registers the map as NEW_YORK_3, and getPublicMapLevelNumber reports 3 to match.
		super(MapLevels.NEW_YORK_3, AllCities.NEW_YORK);
		
		this.location = CGPoint.ccp(720, 1297);
		this.width = 690;
		this.height = 680;
		this.rotation = 270;
		this.name = "NEW YORK";
		
		// Cars are numbered 1 to 6 in creation order, and their types alternate HANNIBAL, SPARKY.
		Car level3_car0 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 1);
		Car level3_car1 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 2);
		Car level3_car2 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 3);
		Car level3_car3 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 4);
		Car level3_car4 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 5);
		Car level3_car5 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 6);
		
		// Columns are 196 apart (1432, 1628, 1824). car0 to car2 form the row at y 935 and car3 to
		// car5 the row at y 514, so car0 and car3 share a column.
		level3_car0.setPosition(CGPoint.ccp(1432, 935));
		level3_car1.setPosition(CGPoint.ccp(1628, 935));
		level3_car2.setPosition(CGPoint.ccp(1824, 935));
		level3_car3.setPosition(CGPoint.ccp(1432, 514));
		level3_car4.setPosition(CGPoint.ccp(1628, 514));
		level3_car5.setPosition(CGPoint.ccp(1824, 514));

		// The y 935 row starts at 90 and the y 514 row at 270.
		level3_car0.setInitialDirection(90);
		level3_car1.setInitialDirection(90);
		level3_car2.setInitialDirection(90);
		level3_car3.setInitialDirection(270);
		level3_car4.setInitialDirection(270);
		level3_car5.setInitialDirection(270);
		
		// Within each row the finish headings differ: 0, 270, 180 for the y 935 row and 180, 270,
		// 0 for the y 514 row.
		level3_car0.setPerfect_finish_direction(0);
		level3_car1.setPerfect_finish_direction(270);
		level3_car2.setPerfect_finish_direction(180);
		level3_car3.setPerfect_finish_direction(180);
		level3_car4.setPerfect_finish_direction(270);
		level3_car5.setPerfect_finish_direction(0);
		
		// car1 alone has time 4; every other car has 2.
		level3_car0.setPerfectFinishTime(2);
		level3_car1.setPerfectFinishTime(4);
		level3_car2.setPerfectFinishTime(2);
		level3_car3.setPerfectFinishTime(2);
		level3_car4.setPerfectFinishTime(2);
		level3_car5.setPerfectFinishTime(2);
		
		// One list instance is passed to all six cars, and it holds every finish heading used
		// above (0, 180, 270).
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		
		level3_car0.setAvailableRotations(available_directions);
		level3_car1.setAvailableRotations(available_directions);
		level3_car2.setAvailableRotations(available_directions);
		level3_car3.setAvailableRotations(available_directions);
		level3_car4.setAvailableRotations(available_directions);
		level3_car5.setAvailableRotations(available_directions);
		
		objects = new ArrayList<>();
		objects.add(level3_car0);
		objects.add(level3_car1);
		objects.add(level3_car2);
		objects.add(level3_car3);
		objects.add(level3_car4);
		objects.add(level3_car5);
		setObjects(objects);
	}

	@Override
	public String getLevelTitle()
	{
		// Gives "NEW YORK 3/" followed by the count NewYorkCity returns for public level 3.
		return name + " 3/" + String.valueOf(NewYorkCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber()));
	}

	@Override
	public int getPublicMapLevelNumber()
	{
		return 3;
	}

	@Override
	public int getNumberOfObjectsToFinishMap()
	{
		// Equals the six cars created in the constructor.
		return 6;
	}

	@Override
	public MapLevels getNextMapLevel()
	{
		return MapLevels.NEW_YORK_4;
	}
}
