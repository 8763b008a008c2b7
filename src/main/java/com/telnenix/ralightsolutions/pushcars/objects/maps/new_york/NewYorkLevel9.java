/*
 * Builds the ninth New York puzzle with nine cars laid out on a three-by-three grid. The
 * constructor sets the frame, creates the cars, and gives each its position, start and perfect
 * finish direction, target time and rotation list. One car gets a start delay, and a
 * SIXTEEN-specific rotation set allows an off-axis target. The overrides report public level 9,
 * nine objects to finish, and NEW_YORK_10 as the next level.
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

public class NewYorkLevel9 extends Map {

	public NewYorkLevel9(){
		super(MapLevels.NEW_YORK_9, AllCities.NEW_YORK);
		
		// Frame of the map; the rotation matches the other New York levels shown.
		this.location = CGPoint.ccp(300, 1270);
		this.width = 750;
		this.height = 700;
		this.rotation = 270.0f;
		this.name = "NEW YORK";
		
		// The second argument counts 1 to 9 in objects order. NIPPY, LAMBY and FURIOSO each appear
		// twice, and HANNIBAL, SPARKY and SIXTEEN once.
		Car level9_car0 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 1);
		Car level9_car1 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 2);
		Car level9_car2 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 3);
		Car level9_car3 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 4);
		Car level9_car4 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 5);
		Car level9_car5 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 6);
		Car level9_car6 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 7);
		Car level9_car7 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 8);
		Car level9_car8 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 9);
		
		// Columns sit at x 1824, 1625 and 1434, and every column has cars at y 1358 and 1200. The
		// third car is at y 937 in the outer columns and 1038 in the middle one.
		level9_car0.setPosition(CGPoint.ccp(1824, 1358));
		level9_car1.setPosition(CGPoint.ccp(1824, 1200));
		level9_car2.setPosition(CGPoint.ccp(1824, 937));
		level9_car3.setPosition(CGPoint.ccp(1625, 1358));
		level9_car4.setPosition(CGPoint.ccp(1625, 1200));
		level9_car5.setPosition(CGPoint.ccp(1625, 1038));
		level9_car6.setPosition(CGPoint.ccp(1434, 1358));
		level9_car7.setPosition(CGPoint.ccp(1434, 1200));
		level9_car8.setPosition(CGPoint.ccp(1434, 937));
		
		
		
		// Each start and target direction is in the car's own rotation list. For example, car0
		// starts at 270 and targets 90, and both are in the full set it receives.
		level9_car0.setInitialDirection(270);
		level9_car1.setInitialDirection(90);
		level9_car2.setInitialDirection(90);
		level9_car3.setInitialDirection(90);
		level9_car4.setInitialDirection(90);
		level9_car5.setInitialDirection(90);
		level9_car6.setInitialDirection(90);
		level9_car7.setInitialDirection(270);
		level9_car8.setInitialDirection(270);
		
		level9_car0.setPerfect_finish_direction(90);
		level9_car1.setPerfect_finish_direction(90);
		level9_car2.setPerfect_finish_direction(180);
		level9_car3.setPerfect_finish_direction(180);
		level9_car4.setPerfect_finish_direction(270);
		// 358 matches the last entry of available_directions_sixteen, which only car5 receives.
		level9_car5.setPerfect_finish_direction(358);
		level9_car6.setPerfect_finish_direction(0);
		level9_car7.setPerfect_finish_direction(90);
		level9_car8.setPerfect_finish_direction(0);
		
		level9_car0.setPerfectFinishTime(2.0f);
		level9_car1.setPerfectFinishTime(4.0f);
		level9_car2.setPerfectFinishTime(1.0f);
		// The int 0 widens to float, giving the same 0.0f target that car6 gets below.
		level9_car3.setPerfectFinishTime(0);
		level9_car4.setPerfectFinishTime(5.0f);
		level9_car5.setPerfectFinishTime(2.0f);
		level9_car6.setPerfectFinishTime(0.0f);
		level9_car7.setPerfectFinishTime(4.0f);
		level9_car8.setPerfectFinishTime(1.0f);
		
		// Car6 is the only car with a delay, and 0.2f is the same value car6 gets on level 7.
		level9_car6.setStartRunningDelay(0.2f);
		
		ArrayList<Integer> available_directions_complete = new ArrayList<Integer>();
		available_directions_complete.add(0);
		available_directions_complete.add(90);
		available_directions_complete.add(180);
		available_directions_complete.add(270);
		ArrayList<Integer> available_directions_horizontal = new ArrayList<Integer>();
		available_directions_horizontal.add(90);
		available_directions_horizontal.add(270);
		// This set uses 170 and 358 where the full set has 180 and 0; it still holds car5's 90
		// start and 358 target.
		ArrayList<Integer> available_directions_sixteen = new ArrayList<Integer>();
		available_directions_sixteen.add(90);
		available_directions_sixteen.add(170);
		available_directions_sixteen.add(270);
		available_directions_sixteen.add(358);
		
		// The full set goes to car0, car2, car3, car6 and car8, the horizontal pair to car1, car4
		// and car7, and the SIXTEEN set to car5 alone.
		level9_car0.setAvailableRotations(available_directions_complete);
		level9_car1.setAvailableRotations(available_directions_horizontal);
		level9_car2.setAvailableRotations(available_directions_complete);
		level9_car3.setAvailableRotations(available_directions_complete);
		level9_car4.setAvailableRotations(available_directions_horizontal);
		level9_car5.setAvailableRotations(available_directions_sixteen);
		level9_car6.setAvailableRotations(available_directions_complete);
		level9_car7.setAvailableRotations(available_directions_horizontal);
		level9_car8.setAvailableRotations(available_directions_complete);
		
		// Cars are added from car0 to car8, so list order matches the factory numbering.
		this.objects = new ArrayList<>();
		
		objects.add(level9_car0);
		objects.add(level9_car1);
		objects.add(level9_car2);
		objects.add(level9_car3);
		objects.add(level9_car4);
		objects.add(level9_car5);
		objects.add(level9_car6);
		objects.add(level9_car7);
		objects.add(level9_car8);
		
		this.setObjects(objects);
	}

	@Override
	public String getLevelTitle() {
		// Gives "NEW YORK 9/" followed by NewYorkCity's total for public level 9.
		return this.name + " 9/" + NewYorkCity.getNumberOfMapsInCityToDisplay(this.getPublicMapLevelNumber());
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 9;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// Equals the nine cars placed above, so adding or removing a car means changing this count
		// as well.
		return 9;
	}

	@Override
	public MapLevels getNextMapLevel() {
		// The key for the level that follows, chained the same way levels 7 and 8 point to their
		// successors.
		return MapLevels.NEW_YORK_10;
	}

}
