/*
 * Builds the sixth Las Vegas map as a fixed night-time layout. The constructor passes the level
 * key and city to the Map base, then creates ten cars and one road wall through their factories.
 * Each car gets a position, a starting heading, a perfect-finish heading, a finish time and the
 * set of rotations it may take, and everything is then handed to setObjects. The overrides supply
 * the display title, the public number 6, the count needed to finish and LAS_VEGAS_7 as the next
 * level.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.las_vegas;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.LasVegasCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.DirectionsHelper;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.objects.walls.factory.WallFactory;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class LasVegasLevel6 extends Map {

	public LasVegasLevel6(){
		// The base constructor runs first, so the location, size, rotation, name and night flag
		// set below replace anything it may assign to those fields.
		super(MapLevels.LAS_VEGAS_6, AllCities.LAS_VEGAS);
		this.location = CGPoint.ccp(330, 520);
		this.width = 640;
		this.height = 640;
		this.rotation = 0;
		this.name = "LAS VEGAS";
		this.setIs_night(true);
		
		// The second argument runs 1 through 10 in creation order, the same order in which the
		// cars are later added to objects.
		Car level6_car0 = CarFactory.CreateCarInstance(CarTypes.BULLY, 1);
		Car level6_car1 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 2);
		Car level6_car2 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 3);
		Car level6_car3 = CarFactory.CreateCarInstance(CarTypes.BULLY, 4);
		Car level6_car4 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 5);
		Car level6_car5 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 6);
		Car level6_car6 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 7);
		Car level6_car7 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 8);
		Car level6_car8 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 9);
		Car level6_car9 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 10);

		// This is the only wall in the level, a 20 by 20 road wall; it goes into objects but is
		// not counted by getNumberOfObjectsToFinishMap.
		Wall level6_Wall1 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		level6_Wall1.setSize(CGSize.make(20, 20));
		
		level6_car0.setPosition(CGPoint.ccp(312, 1062));
		level6_car1.setPosition(CGPoint.ccp(528, 1084));
		level6_car2.setPosition(CGPoint.ccp(778, 1040));
		level6_car3.setPosition(CGPoint.ccp(1010, 1062));
		level6_car4.setPosition(CGPoint.ccp(528, 864));
		level6_car5.setPosition(CGPoint.ccp(778, 864));
		level6_car6.setPosition(CGPoint.ccp(312, 674));
		level6_car7.setPosition(CGPoint.ccp(600, 674));
		level6_car8.setPosition(CGPoint.ccp(710, 674));
		level6_car9.setPosition(CGPoint.ccp(1010, 674));

		level6_Wall1.setPosition(CGPoint.ccp(930, 1030));
		
		// Start and perfect-finish headings are set separately and need not match: car1 starts at
		// 270 but its perfect finish is 90.
		level6_car0.setInitialDirection(90);
		level6_car1.setInitialDirection(270);
		level6_car2.setInitialDirection(90);
		level6_car3.setInitialDirection(90);
		level6_car4.setInitialDirection(0);
		level6_car5.setInitialDirection(0);
		level6_car6.setInitialDirection(90);
		level6_car7.setInitialDirection(270);
		level6_car8.setInitialDirection(90);
		level6_car9.setInitialDirection(90);
		
		level6_car0.setPerfect_finish_direction(90);
		level6_car1.setPerfect_finish_direction(90);
		level6_car2.setPerfect_finish_direction(180);
		level6_car3.setPerfect_finish_direction(270);
		level6_car4.setPerfect_finish_direction(180);
		level6_car5.setPerfect_finish_direction(180);
		level6_car6.setPerfect_finish_direction(90);
		level6_car7.setPerfect_finish_direction(270);
		level6_car8.setPerfect_finish_direction(270);
		level6_car9.setPerfect_finish_direction(0);

		
		// Finish times are per car and range from 1.0 to 5.0 in this level.
		level6_car0.setPerfectFinishTime(2.0f);
		level6_car1.setPerfectFinishTime(3.0f);
		level6_car2.setPerfectFinishTime(5.0f);
		level6_car3.setPerfectFinishTime(2.0f);
		level6_car4.setPerfectFinishTime(1.0f);
		level6_car5.setPerfectFinishTime(2.0f);
		level6_car6.setPerfectFinishTime(1.0f);
		level6_car7.setPerfectFinishTime(2.0f);
		level6_car8.setPerfectFinishTime(3.0f);
		level6_car9.setPerfectFinishTime(3.0f);

		
		// getDirections takes the allowed headings as a variable argument list; car0 may only take
		// 90 or 270, while car1, car3 and car9 get all four.
		level6_car0.setAvailableRotations(DirectionsHelper.getDirections(90,270));
		level6_car1.setAvailableRotations(DirectionsHelper.getDirections(0,90,180,270));
		level6_car2.setAvailableRotations(DirectionsHelper.getDirections(90,180,270));
		level6_car3.setAvailableRotations(DirectionsHelper.getDirections(0,90,180,270));
		level6_car4.setAvailableRotations(DirectionsHelper.getDirections(0,180));
		level6_car5.setAvailableRotations(DirectionsHelper.getDirections(0,180));
		level6_car6.setAvailableRotations(DirectionsHelper.getDirections(90,180,270));
		level6_car7.setAvailableRotations(DirectionsHelper.getDirections(90,270));
		level6_car8.setAvailableRotations(DirectionsHelper.getDirections(90,270));
		level6_car9.setAvailableRotations(DirectionsHelper.getDirections(0,90,180,270));
		
				
		// The cars go in first, in index order, followed by the wall, for eleven entries.
		objects = new ArrayList<>();
		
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

		objects.add(level6_Wall1);		
		
		
		this.setObjects(objects);	 
	}

	@Override
	public String getLevelTitle() {
		// Joins the name, the public level number and the city's display count, so it reads LAS
		// VEGAS 6/ followed by whatever getNumberOfMapsInCityToDisplay(6) returns.
		return name+" "+getPublicMapLevelNumber()+"/"+LasVegasCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 6;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// This equals the ten cars created above, not the eleven entries in objects, so change it
		// whenever cars are added or removed.
		return 10;
	}

	@Override
	public MapLevels getNextMapLevel() {
		return MapLevels.LAS_VEGAS_7;
	}
		
}
