/*
 * Builds the sixth San Francisco puzzle map. The constructor creates fifteen cars and one wall
 * through the car and wall factories. It gives each car a position, a starting direction, a
 * perfect-finish direction and time, an optional start delay and a list of allowed rotations, then
 * passes the whole list to the Map base class through setObjects. The overridden getters supply
 * the title text, the public level number 6, the count of objects needed to finish, and the map
 * that follows.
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

public class SanFranciscoLevel6 extends Map
{
	public SanFranciscoLevel6()
	{
		// The base constructor runs first, so the assignments below replace any values it gave
		// these fields.
		super(MapLevels.SAN_FRANCISCO_6, AllCities.SAN_FRANCISCO);
		
		location = CGPoint.ccp(1760, 580);
		width = 640;
		height = 680;
		rotation = 0;
		
		name = "SAN FRANCISCO";
		
		// The second factory argument runs from 1 to 15 in creation order. That order follows the
		// x columns from lowest to highest (1735, 1987, 2118, 2258, 2490), with y rows between 624
		// and 1166.
		Car level5_car0 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 1);
		Car level5_car1 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 2);
		Car level5_car2 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 3);
		Car level5_car3 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 4);
		Car level5_car4 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 5);
		Car level5_car5 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 6);
		Car level5_car6 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 7);
		Car level5_car7 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 8);
		Car level5_car8 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 9);
		Car level5_car9 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 10);
		Car level5_car10 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 11);
		Car level5_car11 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 12);
		Car level5_car12 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 13);
		Car level5_car13 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 14);
		Car level5_car14 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 15);
		
		// This is the map's only wall, a HARD_WALL; its position and size are set below before it
		// joins the object list.
		Wall level5_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);

		level5_car0.setPosition(CGPoint.ccp(1735, 1166));
		level5_car1.setPosition(CGPoint.ccp(1735, 904));
		level5_car2.setPosition(CGPoint.ccp(1987, 1166));
		level5_car3.setPosition(CGPoint.ccp(1987, 1000));
		level5_car4.setPosition(CGPoint.ccp(1987, 814));
		level5_car5.setPosition(CGPoint.ccp(1987, 624));
		level5_car6.setPosition(CGPoint.ccp(2118, 1166));
		level5_car7.setPosition(CGPoint.ccp(2118, 1000));
		level5_car8.setPosition(CGPoint.ccp(2118, 814));
		level5_car9.setPosition(CGPoint.ccp(2258, 1166));
		level5_car10.setPosition(CGPoint.ccp(2258, 1000));
		level5_car11.setPosition(CGPoint.ccp(2258, 814));
		level5_car12.setPosition(CGPoint.ccp(2258, 624));
		level5_car13.setPosition(CGPoint.ccp(2490, 1166));
		level5_car14.setPosition(CGPoint.ccp(2490, 904));
		
		// At y 1250 the wall sits at a larger y than any car, the highest being 1166. Its
		// 1000-unit width exceeds the 755 between the outermost car columns, 1735 and 2490.
		level5_Wall1.setPosition(CGPoint.ccp(2070, 1250));
		level5_Wall1.setSize(CGSize.make(1000, 20));
		
		// Every direction here is 0, 90, 180 or 270. Each car's initial direction also appears in
		// the list it gets from setAvailableRotations below; for example, car0 starts at 90 and
		// may take 90, 180 or 270.
		level5_car0.setInitialDirection(90);
		level5_car1.setInitialDirection(0);
		level5_car2.setInitialDirection(90);
		level5_car3.setInitialDirection(90);
		level5_car4.setInitialDirection(90);
		level5_car5.setInitialDirection(0);
		level5_car6.setInitialDirection(90);
		level5_car7.setInitialDirection(90);
		level5_car8.setInitialDirection(90);
		level5_car9.setInitialDirection(270);
		level5_car10.setInitialDirection(90);
		level5_car11.setInitialDirection(90);
		level5_car12.setInitialDirection(0);
		level5_car13.setInitialDirection(270);
		level5_car14.setInitialDirection(0);
		
		// Each perfect-finish direction is also one of that car's allowed rotations. car0 must end
		// at 270 though it starts at 90, while car4, car7, car8 and car10 start and finish at 90.
		level5_car0.setPerfect_finish_direction(270);
		level5_car1.setPerfect_finish_direction(180);
		level5_car2.setPerfect_finish_direction(180);
		level5_car3.setPerfect_finish_direction(270);
		level5_car4.setPerfect_finish_direction(90);
		level5_car5.setPerfect_finish_direction(180);
		level5_car6.setPerfect_finish_direction(270);
		level5_car7.setPerfect_finish_direction(90);
		level5_car8.setPerfect_finish_direction(90);
		level5_car9.setPerfect_finish_direction(90);
		level5_car10.setPerfect_finish_direction(90);
		level5_car11.setPerfect_finish_direction(180);
		level5_car12.setPerfect_finish_direction(180);
		level5_car13.setPerfect_finish_direction(90);
		level5_car14.setPerfect_finish_direction(180);
		
		// Perfect-finish times in this map range from 1 (car5, car12) to 5 (car2, car7).
		level5_car0.setPerfectFinishTime(2);
		level5_car1.setPerfectFinishTime(2);
		level5_car2.setPerfectFinishTime(5);
		level5_car3.setPerfectFinishTime(3);
		level5_car4.setPerfectFinishTime(4);
		level5_car5.setPerfectFinishTime(1);
		level5_car6.setPerfectFinishTime(4);
		level5_car7.setPerfectFinishTime(5);
		level5_car8.setPerfectFinishTime(4);
		level5_car9.setPerfectFinishTime(4);
		level5_car10.setPerfectFinishTime(3);
		level5_car11.setPerfectFinishTime(3);
		level5_car12.setPerfectFinishTime(1);
		level5_car13.setPerfectFinishTime(2);
		level5_car14.setPerfectFinishTime(2);
		
		// Only these three cars get a start delay, 0.2 or 0.4; the other twelve keep whatever the
		// factory gave them.
		level5_car4.setStartRunningDelay(0.2f);
		level5_car6.setStartRunningDelay(0.4f);
		level5_car8.setStartRunningDelay(0.2f);
		
		// getDirections is called here with two, three or four angles, so a car such as car1 (0
		// and 180) has fewer choices than car3 with all four.
		level5_car0.setAvailableRotations(DirectionsHelper.getDirections(90, 180, 270));
		level5_car1.setAvailableRotations(DirectionsHelper.getDirections(0, 180));
		level5_car2.setAvailableRotations(DirectionsHelper.getDirections(90, 180, 270));
		level5_car3.setAvailableRotations(DirectionsHelper.getDirections(0, 90, 180, 270));
		level5_car4.setAvailableRotations(DirectionsHelper.getDirections(0, 90, 180, 270));
		level5_car5.setAvailableRotations(DirectionsHelper.getDirections(0, 180, 270));
		level5_car6.setAvailableRotations(DirectionsHelper.getDirections(90, 270));
		level5_car7.setAvailableRotations(DirectionsHelper.getDirections(90, 270));
		level5_car8.setAvailableRotations(DirectionsHelper.getDirections(90, 270));
		level5_car9.setAvailableRotations(DirectionsHelper.getDirections(90, 180, 270));
		level5_car10.setAvailableRotations(DirectionsHelper.getDirections(0, 90, 180, 270));
		level5_car11.setAvailableRotations(DirectionsHelper.getDirections(0, 90, 180, 270));
		level5_car12.setAvailableRotations(DirectionsHelper.getDirections(0, 90, 180));
		level5_car13.setAvailableRotations(DirectionsHelper.getDirections(90, 180, 270));
		level5_car14.setAvailableRotations(DirectionsHelper.getDirections(0, 180));
		
		// The cars are added in creation order and the wall last, giving 16 entries before the
		// list goes to setObjects.
		objects = new ArrayList<>();
		objects.add(level5_car0);	
		objects.add(level5_car1);
		objects.add(level5_car2);
		objects.add(level5_car3);
		objects.add(level5_car4);
		objects.add(level5_car5);
		objects.add(level5_car6);
		objects.add(level5_car7);
		objects.add(level5_car8);
		objects.add(level5_car9);
		objects.add(level5_car10);
		objects.add(level5_car11);
		objects.add(level5_car12);
		objects.add(level5_car13);
		objects.add(level5_car14);
		objects.add(level5_Wall1);
		
		setObjects(objects);
	}
	
	@Override
	public String getLevelTitle()
	{		
		// For example, this yields "SAN FRANCISCO 6/" followed by the city's display count, looked
		// up with the 6 that getPublicMapLevelNumber returns.
		return name + " 6/" + SanFranciscoCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}
	
	@Override
	public int getPublicMapLevelNumber()
	{
		return 6;
	}
	
	@Override
	public int getNumberOfObjectsToFinishMap()
	{
		// 15 matches the number of cars in the list, not the 16 entries that include the wall.
		return 15;
	}	
	
	@Override
	public MapLevels getNextMapLevel()
	{
		// SAN_FRANCISCO_7 is the level that SanFranciscoLevel7 passes to its base constructor.
		return MapLevels.SAN_FRANCISCO_7;
	}
}
