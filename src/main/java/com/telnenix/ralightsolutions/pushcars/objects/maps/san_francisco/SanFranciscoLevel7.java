/*
 * Builds the seventh San Francisco puzzle map from ten cars of five types and two walls. Each car
 * gets a position, initial and perfect-finish directions, a perfect-finish time, an optional start
 * delay and its allowed rotations. The finished list is then handed to the Map base class with
 * setObjects. The overridden getters give the title, the public level number 7, the ten objects
 * needed to finish, and SAN_FRANCISCO_8 as the next map.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.san_francisco;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.SanFranciscoCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.DirectionsHelper;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.objects.walls.factory.WallFactory;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class SanFranciscoLevel7 extends Map
{
	public SanFranciscoLevel7()
	{
		// This is the value that SanFranciscoLevel6.getNextMapLevel returns, registered here under
		// the San Francisco city.
		super(MapLevels.SAN_FRANCISCO_7, AllCities.SAN_FRANCISCO);
		
		location = CGPoint.ccp(1320, 670);
		width = 640;
		height = 640;
		rotation = 0;
		
		name = "SAN FRANCISCO";
		
		// The second factory argument runs from 1 to 10 in creation order. The cars are placed in
		// four x columns: 1220, 1476, 1732 and 1980.
		Car level1_car0 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 1);
		Car level1_car1 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 2);
		Car level1_car2 = CarFactory.CreateCarInstance(CarTypes.CABLE, 3);
		Car level1_car3 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 4);
		Car level1_car4 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 5);
		Car level1_car5 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 6);
		
		Car level1_car6 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 7);
		Car level1_car7 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 8);
		Car level1_car8 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 9);
		Car level1_car9 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 10);
		
		// Wall1 is made thin and tall (10 by 400) and Wall2 wide and thin (400 by 10) by the
		// setSize calls below.
		Wall level1_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level1_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);

		level1_car0.setPosition(CGPoint.ccp(1220, 816));
		level1_car1.setPosition(CGPoint.ccp(1476, 1170));
		level1_car2.setPosition(CGPoint.ccp(1476, 1050));
		level1_car3.setPosition(CGPoint.ccp(1476, 816));
		level1_car4.setPosition(CGPoint.ccp(1732, 1170));
		level1_car5.setPosition(CGPoint.ccp(1732, 996));
		
		level1_car6.setPosition(CGPoint.ccp(1732, 816));
		level1_car7.setPosition(CGPoint.ccp(1980, 1170));
		level1_car8.setPosition(CGPoint.ccp(1980, 996));
		level1_car9.setPosition(CGPoint.ccp(1980, 816));
		
		level1_Wall1.setSize(CGSize.make(10.0f, 400.0f));
		level1_Wall2.setSize(CGSize.make(400.0f, 10.0f));
		
		// Wall1 at x 1400 lies between car0's column at 1220 and the 1476 column. Wall2 at y 1240
		// sits at a larger y than the top car row at 1170.
		level1_Wall1.setPosition(CGPoint.ccp(1400, 1100));
		level1_Wall2.setPosition(CGPoint.ccp(1850, 1240));
		
		// Every car starts at 90 except car2, which starts at 180.
		level1_car0.setInitialDirection(90);
		level1_car1.setInitialDirection(90);
		level1_car2.setInitialDirection(180);
		level1_car3.setInitialDirection(90);
		level1_car4.setInitialDirection(90);
		level1_car5.setInitialDirection(90);
		level1_car6.setInitialDirection(90);
		level1_car7.setInitialDirection(90);
		level1_car8.setInitialDirection(90);
		level1_car9.setInitialDirection(90);
		
		// Each perfect-finish direction is one of that car's allowed rotations. car6 must end at 0
		// and car9 at 270, though both start at 90.
		level1_car0.setPerfect_finish_direction(90);
		level1_car1.setPerfect_finish_direction(90);
		level1_car2.setPerfect_finish_direction(180);
		level1_car3.setPerfect_finish_direction(90);
		level1_car4.setPerfect_finish_direction(180);
		level1_car5.setPerfect_finish_direction(90);
		
		level1_car6.setPerfect_finish_direction(0);
		level1_car7.setPerfect_finish_direction(180);
		level1_car8.setPerfect_finish_direction(180);
		level1_car9.setPerfect_finish_direction(270);
		
		level1_car0.setPerfectFinishTime(2);
		// At 7, car1's time is the largest in either map; the others here range from 1 to 5.
		level1_car1.setPerfectFinishTime(7);
		level1_car2.setPerfectFinishTime(5);
		level1_car3.setPerfectFinishTime(2);
		level1_car4.setPerfectFinishTime(1);
		level1_car5.setPerfectFinishTime(5);
		level1_car6.setPerfectFinishTime(1);
		level1_car7.setPerfectFinishTime(2);
		level1_car8.setPerfectFinishTime(2);
		level1_car9.setPerfectFinishTime(2);
		
		// Only car2, car4 and car6 get a start delay; the other seven keep whatever the factory
		// gave them.
		level1_car2.setStartRunningDelay(0.6f);
		level1_car4.setStartRunningDelay(0.2f);
		level1_car6.setStartRunningDelay(0.7f);
		
		level1_car0.setAvailableRotations(DirectionsHelper.getDirections(90, 180, 270));
		level1_car1.setAvailableRotations(DirectionsHelper.getDirections(0, 90, 180));
		// car2's list holds the single value 180, the same as its initial and perfect-finish
		// direction.
		level1_car2.setAvailableRotations(DirectionsHelper.getDirections(180));		
		level1_car3.setAvailableRotations(DirectionsHelper.getDirections(0, 90, 180, 270));
		level1_car4.setAvailableRotations(DirectionsHelper.getDirections(90, 180, 270));		
		level1_car5.setAvailableRotations(DirectionsHelper.getDirections(0, 90, 180, 270));
		
		level1_car6.setAvailableRotations(DirectionsHelper.getDirections(0, 90, 180, 270));
		level1_car7.setAvailableRotations(DirectionsHelper.getDirections(90, 180, 270));		
		level1_car8.setAvailableRotations(DirectionsHelper.getDirections(0, 90, 180, 270));
		level1_car9.setAvailableRotations(DirectionsHelper.getDirections(0, 90, 180, 270));
		
		// The ten cars are added first and then both walls, twelve entries in all.
		objects = new ArrayList<>();
		objects.add(level1_car0);	
		objects.add(level1_car1);
		objects.add(level1_car2);
		objects.add(level1_car3);
		objects.add(level1_car4);
		objects.add(level1_car5);
		objects.add(level1_car6);
		objects.add(level1_car7);
		objects.add(level1_car8);
		objects.add(level1_car9);
		objects.add(level1_Wall1);
		objects.add(level1_Wall2);
		
		setObjects(objects);		
	}
	
	@Override
	public String getLevelTitle()
	{		
		// For example, this yields "SAN FRANCISCO 7/" followed by the city's display count for
		// level 7.
		return name + " 7/" + SanFranciscoCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}
	
	@Override
	public int getPublicMapLevelNumber()
	{
		return 7;
	}
	
	@Override
	public int getNumberOfObjectsToFinishMap()
	{
		// 10 matches the ten cars; the two walls bring the list to twelve entries.
		return 10;
	}	
	
	@Override
	public MapLevels getNextMapLevel()
	{
		// SAN_FRANCISCO_8 is the map level that follows this one.
		return MapLevels.SAN_FRANCISCO_8;
	}
}
