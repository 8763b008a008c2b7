/*
 * Builds the third Washington puzzle. The constructor places seven cars and one tilted hard wall
 * at fixed coordinates. It gives each car a start heading, a target heading, a target time and the
 * headings it can take, then hands the whole list to setObjects. The overridden getters supply the
 * title text, the public level number, the completion count and the level that follows.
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

public class WashingtonLevel3 extends Map {

	public WashingtonLevel3() {
		// The level id and city go to the Map constructor first. The fields below then describe
		// the map's frame: a location point and a 680 by 660 extent.
		super(MapLevels.WASHINGTON_3, AllCities.WASHINGTON);
		
		location = CGPoint.ccp(1700, 650);
		width = 680;
		height = 660;
		rotation = 0;
		name = "WASHINGTON";

		
		
		// The second factory argument runs from 1 to 7 across the seven cars in creation order.
		// Only the car type differs between them.
		Car level3_car0 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 1);
		Car level3_car1 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 2);
		Car level3_car2 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 3);
		Car level3_car3 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 4);
		Car level3_car4 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 5);
		Car level3_car5 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 6);
		Car level3_car6 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 7);
		Wall level3_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);

		level3_Wall1.setSize(CGSize.make(70, 70));
		
		level3_car0.setPosition(CGPoint.ccp(1750, 1030));
		level3_car1.setPosition(CGPoint.ccp(1750, 857));
		level3_car2.setPosition(CGPoint.ccp(2035, 1192));
		level3_car3.setPosition(CGPoint.ccp(2220, 857));
		level3_car4.setPosition(CGPoint.ccp(2220, 702));
		level3_car5.setPosition(CGPoint.ccp(2350, 1192));
		level3_car6.setPosition(CGPoint.ccp(2350, 702));
		level3_Wall1.setPosition(CGPoint.ccp(2450, 820));

		// Every start heading here and every target heading below is one of the four values in the
		// list built further down, which each car also receives.
		level3_car0.setInitialDirection(0);
		level3_car1.setInitialDirection(0);
		level3_car2.setInitialDirection(90);
		level3_car3.setInitialDirection(0);
		level3_car4.setInitialDirection(0);
		level3_car5.setInitialDirection(270);
		level3_car6.setInitialDirection(270);
		
		level3_car0.setPerfect_finish_direction(180);
		level3_car1.setPerfect_finish_direction(0);
		level3_car2.setPerfect_finish_direction(270);
		level3_car3.setPerfect_finish_direction(0);
		level3_car4.setPerfect_finish_direction(90);
		level3_car5.setPerfect_finish_direction(270);
		level3_car6.setPerfect_finish_direction(270);
		
		// Only car2 is given a start delay. Four cars get a finish time of 0, while car2 and car5
		// get 4 and car3 gets 5.
		level3_car2.setStartRunningDelay(0.2f);
		level3_car0.setPerfectFinishTime(0f);
		level3_car1.setPerfectFinishTime(0f);
		level3_car2.setPerfectFinishTime(4f);
		level3_car3.setPerfectFinishTime(5f);
		level3_car4.setPerfectFinishTime(0f);
		level3_car5.setPerfectFinishTime(4f);
		level3_car6.setPerfectFinishTime(0f);
		
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		
		// All seven cars receive the same list instance, so every car in this level is limited to
		// the right-angle headings.
		level3_car0.setAvailableRotations(available_directions);
		level3_car1.setAvailableRotations(available_directions);
		level3_car2.setAvailableRotations(available_directions);
		level3_car3.setAvailableRotations(available_directions);
		level3_car4.setAvailableRotations(available_directions);
		level3_car5.setAvailableRotations(available_directions);
		level3_car6.setAvailableRotations(available_directions);
		
		// A tilt of 336 is 24 short of a full 360 turn. This is the only rotated object in the
		// level.
		level3_Wall1.setRotation(336);
		
		// Register the map objects
		objects = new ArrayList<>();
		objects.add(level3_car0);
		objects.add(level3_car1);
		objects.add(level3_car2);
		objects.add(level3_car3);
		objects.add(level3_car4);
		objects.add(level3_car5);
		objects.add(level3_car6);
		objects.add(level3_Wall1);
		// The list holds the seven cars followed by the wall, eight entries in all.
		setObjects(objects);
		
	}

	@Override
	public String getLevelTitle() {
		// Produces the name, a space, 3, a slash, then the city's display count looked up for
		// level 3. String.valueOf turns a null name into the text "null" rather than throwing.
		return new StringBuilder(String.valueOf(name)).append(" ").append(3).append("/").append(WashingtonCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber())).toString();
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 3;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// This equals the number of cars created above. The wall is not counted.
		return 7;
	}

	@Override
	public MapLevels getNextMapLevel() {
		return MapLevels.WASHINGTON_4;
	}

}
