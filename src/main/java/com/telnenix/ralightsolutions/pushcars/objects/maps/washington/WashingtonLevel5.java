/*
 * Builds the fifth Washington puzzle, which has eight cars and no walls. Four of the cars start
 * after a short delay. Car0 uses an angled heading set built around 68. Car5 and car7 get
 * three-heading sets made by DirectionsHelper, and the rest share the four right-angle headings.
 * After setObjects receives the eight cars, the getters return the title, the public number 5 and
 * a completion count of eight. The next level is WASHINGTON_6 or MIAMI_1, depending on whether
 * Acquisition reports that all maps are purchased.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.washington;

import com.telnenix.ralightsolutions.pushcars.extensions.Acquisition;
import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.WashingtonCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.DirectionsHelper;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;

public class WashingtonLevel5 extends Map {

	public WashingtonLevel5() {
		// Unlike the two earlier levels, this map's frame is a 640 square.
		super(MapLevels.WASHINGTON_5, AllCities.WASHINGTON);
		
		location = CGPoint.ccp(1745, 85);
		width = 640;
		height = 640;
		rotation = 0;
		name = "WASHINGTON";

		
		
		Car level5_car0 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 1);
		Car level5_car1 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 2);
		Car level5_car2 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 3);
		Car level5_car3 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 4);
		Car level5_car4 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 5);
		Car level5_car5 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 6);
		Car level5_car6 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 7);
		Car level5_car7 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 8);

		level5_car0.setPosition(CGPoint.ccp(1753, 585));
		level5_car1.setPosition(CGPoint.ccp(2218, 705));
		level5_car2.setPosition(CGPoint.ccp(2218, 417));
		level5_car3.setPosition(CGPoint.ccp(2348, 417));
		level5_car4.setPosition(CGPoint.ccp(2466, 417));
		level5_car5.setPosition(CGPoint.ccp(2037, 276));
		level5_car6.setPosition(CGPoint.ccp(2218, 276));
		level5_car7.setPosition(CGPoint.ccp(1753, 103));

		level5_car0.setInitialDirection(0);
		level5_car1.setInitialDirection(0);
		level5_car2.setInitialDirection(0);
		level5_car3.setInitialDirection(0);
		// Car4 is the only car that starts at 180. Car7 starts at 90, and all the others start at
		// 0.
		level5_car4.setInitialDirection(180);
		level5_car5.setInitialDirection(0);
		level5_car6.setInitialDirection(0);
		level5_car7.setInitialDirection(90);
		
		// Car4 waits longest at 0.3. Car1, car5 and car7 wait 0.1, and the other four cars get no
		// delay here.
		level5_car1.setStartRunningDelay(0.1f);
		level5_car4.setStartRunningDelay(0.3f);
		level5_car5.setStartRunningDelay(0.1f);
		level5_car7.setStartRunningDelay(0.1f);
		
		// A target of 68 for car0 is reachable only through its angled list below, since 68 is not
		// a right angle.
		level5_car0.setPerfect_finish_direction(68);
		level5_car1.setPerfect_finish_direction(270);
		level5_car2.setPerfect_finish_direction(0);
		level5_car3.setPerfect_finish_direction(180);
		level5_car4.setPerfect_finish_direction(270);
		level5_car5.setPerfect_finish_direction(270);
		level5_car6.setPerfect_finish_direction(180);
		level5_car7.setPerfect_finish_direction(0);
		
		// Target times range from 1 to 5. Car4 and car7 share the longest value, 5.
		level5_car0.setPerfectFinishTime(1f);
		level5_car1.setPerfectFinishTime(1f);
		level5_car2.setPerfectFinishTime(3f);
		level5_car3.setPerfectFinishTime(4f);
		level5_car4.setPerfectFinishTime(5f);
		level5_car5.setPerfectFinishTime(1f);
		level5_car6.setPerfectFinishTime(2f);
		level5_car7.setPerfectFinishTime(5f);
		
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		
		// 248 is 68 + 180, so the set holds 68 and its opposite alongside 0 and 180. Car0's start
		// of 0 and target of 68 both appear in it.
		ArrayList<Integer> available_directions_angle = new ArrayList<Integer>();
		available_directions_angle.add(0);
		available_directions_angle.add(68);
		available_directions_angle.add(180);
		available_directions_angle.add(248);
		
		level5_car0.setAvailableRotations(available_directions_angle);
		level5_car1.setAvailableRotations(available_directions);
		level5_car2.setAvailableRotations(available_directions);
		level5_car3.setAvailableRotations(available_directions);
		level5_car4.setAvailableRotations(available_directions);
		// Car5 gets three headings instead of four, 0, 90 and 270 with no 180. Its start 0 and
		// target 270 are both among them.
		level5_car5.setAvailableRotations(DirectionsHelper.getDirections(0, 90, 270));
		level5_car6.setAvailableRotations(available_directions);
		// Car7's three headings, 0, 90 and 180, drop 270. They still contain its start of 90 and
		// its target of 0.
		level5_car7.setAvailableRotations(DirectionsHelper.getDirections(0, 90, 180));
		
		// Register the map objects
		objects = new ArrayList<>();
		objects.add(level5_car0);
		objects.add(level5_car1);
		objects.add(level5_car2);
		objects.add(level5_car3);
		objects.add(level5_car4);
		objects.add(level5_car5);
		objects.add(level5_car6);
		objects.add(level5_car7);
		// All eight entries are cars, because this level creates no walls.
		setObjects(objects);
		
	}
	
	@Override
	public String getLevelTitle() {
		return new StringBuilder(String.valueOf(name)).append(" ").append(5).append("/").append(WashingtonCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber())).toString();
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 5;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// Eight equals both the car count and the total object count, since no walls are
		// registered.
		return 8;
	}

	@Override
	public MapLevels getNextMapLevel() {
		// The level after this one depends on the purchase state reported by Acquisition. If it
		// returns true, play stays in Washington with level 6. Otherwise the chain jumps to
		// MIAMI_1.
		if (Acquisition.getInstance().hasPurchasedAll90Maps()) {
			return MapLevels.WASHINGTON_6;
		}
		return MapLevels.MIAMI_1;
	}

}
