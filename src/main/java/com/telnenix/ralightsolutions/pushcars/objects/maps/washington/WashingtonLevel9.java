/*
 * Builds the ninth Washington level. The constructor sets the map's placement and size, then makes
 * ten cars and three hard walls through the factories. It gives each car a position, a starting
 * heading, a target finish heading, a target finish time and a set of allowed rotations, and
 * passes walls and cars together to setObjects. The remaining overrides report this level's
 * number, its car count, its display title and the level that follows it.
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

public class WashingtonLevel9 extends Map {

	public WashingtonLevel9()
	{
		super(MapLevels.WASHINGTON_9, AllCities.WASHINGTON);
		
		this.location = CGPoint.ccp (1230.0f,653.0f);
		this.width = 680.0f;
		this.height = 660.0f;
		this.rotation = 0;
		this.name = "WASHINGTON";
		
		// The second argument runs from 1 to 10 in creation order, so each car gets its own value.
		Car level9_car0 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 1);
		Car level9_car1 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 2);	
		Car level9_car2 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 3);
		Car level9_car3 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 4);
		Car level9_car4 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 5);
		Car level9_car5 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 6);
		Car level9_car6 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 7);
		Car level9_car7 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 8);
		Car level9_car8 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 9);	
		Car level9_car9 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 10);
		
		Wall level9_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level9_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);	
		Wall level9_Wall3 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		
		// Sizes are width by height: the first wall is a long 355 by 40 bar, the second is 40
		// square and the third is 20 square.
		level9_Wall1.setSize(CGSize.make(355,40));
		level9_Wall2.setSize(CGSize.make(40,40));
		level9_Wall3.setSize(CGSize.make(20,20));
		
		// The cars sit in rows that share a y value: 1195 holds car0 and car1, 1030 holds car2 to
		// car5, and 855 holds car6 and car7. car8 is at y 930, and car9 stands apart at 2037, 702.
		level9_car0.setPosition(CGPoint.ccp(1185, 1195));
		level9_car1.setPosition(CGPoint.ccp(1752,1195));
		level9_car2.setPosition(CGPoint.ccp(1185,1030));
		level9_car3.setPosition(CGPoint.ccp(1422,1030));
		level9_car4.setPosition(CGPoint.ccp(1530,1030));
		level9_car5.setPosition(CGPoint.ccp(1752,1030));
		level9_car6.setPosition(CGPoint.ccp(1185,855));
		level9_car7.setPosition(CGPoint.ccp(1530,855));
		level9_car8.setPosition(CGPoint.ccp(1752,930));
		level9_car9.setPosition(CGPoint.ccp(2037,702));
		
		level9_Wall1.setPosition(CGPoint.ccp(1215, 700));
		level9_Wall2.setPosition(CGPoint.ccp(1470, 955));
		level9_Wall3.setPosition(CGPoint.ccp(1500, 1105));
		
		// Every car starts at heading 0 except car4, which starts at 27. That value is also in
		// car4's allowed-rotation list below, so its starting heading stays among the headings it
		// may take.
		level9_car0.setInitialDirection(0);
		level9_car1.setInitialDirection(0);
		level9_car2.setInitialDirection(0);
		level9_car3.setInitialDirection(0);
		level9_car4.setInitialDirection(27);
		level9_car5.setInitialDirection(0);
		level9_car6.setInitialDirection(0);
		level9_car7.setInitialDirection(0);
		level9_car8.setInitialDirection(0);
		level9_car9.setInitialDirection(0);
		
		// Each target heading is in the allowed list given to that car further down. For example,
		// car8 aims for 180 and may only use 0 or 180, and car7 aims for 90 from its 0, 90, 270
		// set.
		level9_car0.setPerfect_finish_direction(90);
		level9_car1.setPerfect_finish_direction(270);
		level9_car2.setPerfect_finish_direction(270);
		level9_car3.setPerfect_finish_direction(270);
		level9_car4.setPerfect_finish_direction(90);
		level9_car5.setPerfect_finish_direction(0);
		level9_car6.setPerfect_finish_direction(180);
		level9_car7.setPerfect_finish_direction(90);
		level9_car8.setPerfect_finish_direction(180);
		level9_car9.setPerfect_finish_direction(0);
		
		// Target times run from 1.0 to 6.0. car7 has the longest at 6.0, and car3 is next at 4.0.
		level9_car0.setPerfectFinishTime(1.0f);
		level9_car1.setPerfectFinishTime(1.0f);
		level9_car2.setPerfectFinishTime(1.0f);
		level9_car3.setPerfectFinishTime(4.0f);
		level9_car4.setPerfectFinishTime(2.0f);
		level9_car5.setPerfectFinishTime(3.0f);
		level9_car6.setPerfectFinishTime(1.0f);
		level9_car7.setPerfectFinishTime(6.0f);
		level9_car8.setPerfectFinishTime(2.0f);
		level9_car9.setPerfectFinishTime(2.0f);
		
		// car4 is the only car in this level that gets a start delay.
		level9_car4.setStartRunningDelay(0.2f);
		
		// There are four rotation sets. The angle set swaps 0 for 27, the vertical set keeps only
		// 0 and 180, and the last set leaves out 180.
		ArrayList<Integer> available_directions= new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		
		ArrayList<Integer> available_directions_angle= new ArrayList<Integer>();
		available_directions_angle.add(27);
		available_directions_angle.add(90);
		available_directions_angle.add(180);
		available_directions_angle.add(270);
		
		ArrayList<Integer> available_directions_vertical= new ArrayList<Integer>();
		available_directions_vertical.add(0);
		available_directions_vertical.add(180);
		
		ArrayList<Integer> available_directions_0_90_270= new ArrayList<Integer>();
		available_directions_0_90_270.add(0);
		available_directions_0_90_270.add(90);
		available_directions_0_90_270.add(270);
		
		// One available_directions list instance is handed to seven cars (car0, car1, car2, car3,
		// car5, car6 and car9).
		level9_car0.setAvailableRotations(available_directions);
		level9_car1.setAvailableRotations(available_directions);	
		level9_car2.setAvailableRotations(available_directions);
		level9_car3.setAvailableRotations(available_directions);
		level9_car4.setAvailableRotations(available_directions_angle);
		level9_car5.setAvailableRotations(available_directions);
		level9_car6.setAvailableRotations(available_directions);
		level9_car7.setAvailableRotations(available_directions_0_90_270);
		level9_car8.setAvailableRotations(available_directions_vertical);
		level9_car9.setAvailableRotations(available_directions);
		
		// Walls are added ahead of the cars, and setObjects receives the list in this order.
		objects = new ArrayList<>();
		
		objects.add(level9_Wall1);
		objects.add(level9_Wall2);
		objects.add(level9_Wall3);
		objects.add(level9_car0);
		objects.add(level9_car1);
		objects.add(level9_car2);
		objects.add(level9_car3);
		objects.add(level9_car4);
		objects.add(level9_car5);
		objects.add(level9_car6);
		objects.add(level9_car7);
		objects.add(level9_car8);
		objects.add(level9_car9);
				
		setObjects(objects);
	}
	
	// Returns map's title
	@Override
	public String getLevelTitle()
	{
		// Joins the name, " 9/" and the city's display count for this level number. If that count
		// is N, the title reads "WASHINGTON 9/N".
		return new StringBuilder(String.valueOf(name)).append(" 9/").append(WashingtonCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber())).toString();
	}
	
	// Returns map number
	@Override
	public int getPublicMapLevelNumber()
	{
		// getLevelTitle passes this value to WashingtonCity to get the count shown after the
		// slash.
		return 9;
	}
	
	// Number of cars in map
	@Override
	public int getNumberOfObjectsToFinishMap()
	{
		// Equals the ten cars added in the constructor; the three walls are not counted. Adding or
		// removing a car means this value must change too.
		return 10;
	}
	
	// Returns next map level
	@Override
	public MapLevels getNextMapLevel() 
	{
		return MapLevels.WASHINGTON_10;
	}
}
