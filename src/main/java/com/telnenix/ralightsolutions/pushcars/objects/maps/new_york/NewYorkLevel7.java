/*
 * Builds the seventh New York puzzle. The constructor passes its level key and city to Map and
 * sets the view frame. It then creates eleven cars and gives each a position, a starting
 * direction, a perfect finish direction and time, and a list of allowed rotations, before handing
 * the list to setObjects. The overrides report the title, public level number 7, how many objects
 * finish the map, and NEW_YORK_8 as the level that follows. Every value is a literal, so each new
 * instance gets the same layout.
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

public class NewYorkLevel7 extends Map {

	public NewYorkLevel7(){
		super(MapLevels.NEW_YORK_7, AllCities.NEW_YORK);
		
		// Frame of the map itself, set before any car exists; rotation 270.0f is the same on all
		// three New York levels here, while location and size differ.
		this.location = CGPoint.ccp(390, 870);
		this.width = 900;
		this.height = 700;
		this.rotation = 270.0f;
		this.name = "NEW YORK";
		
		// The factory's second argument counts 1 to 11 in the same order the cars are added to
		// objects. HANNIBAL and NIPPY each appear three times, FURIOSO and SPARKY twice, and KYTTT
		// once.
		Car level7_car0 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 1);
		Car level7_car1 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 2);
		Car level7_car2 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 3);
		Car level7_car3 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 4);
		Car level7_car4 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 5);
		Car level7_car5 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 6);
		Car level7_car6 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 7);
		Car level7_car7 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 8);
		Car level7_car8 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 9);
		Car level7_car9 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 10);
		Car level7_car10 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 11);
		
		// Cars sit in three columns at x 1435, 1240 and 1036. Car1, car5 and car9 share y 937, and
		// car2 and car10 share y 514, so they line up across the columns.
		level7_car0.setPosition(CGPoint.ccp(1435, 1005));
		level7_car1.setPosition(CGPoint.ccp(1435, 937));
		level7_car2.setPosition(CGPoint.ccp(1435, 514));
		level7_car3.setPosition(CGPoint.ccp(1240, 1255));
		level7_car4.setPosition(CGPoint.ccp(1240, 1075));
		level7_car5.setPosition(CGPoint.ccp(1240, 937));
		level7_car6.setPosition(CGPoint.ccp(1240, 785));
		level7_car7.setPosition(CGPoint.ccp(1240, 640));
		level7_car8.setPosition(CGPoint.ccp(1036, 1358));
		level7_car9.setPosition(CGPoint.ccp(1036, 937));
		level7_car10.setPosition(CGPoint.ccp(1036, 514));
		
		// Each starting direction here and each perfect finish direction below is a member of the
		// rotation list that car is given. For example, car0 starts at 350 and targets 270, and
		// both are in the HANNIBAL list; keep this true when editing any of the three.
		level7_car0.setInitialDirection(350);
		level7_car1.setInitialDirection(0);
		level7_car2.setInitialDirection(270);
		level7_car3.setInitialDirection(90);
		level7_car4.setInitialDirection(90);
		level7_car5.setInitialDirection(90);
		level7_car6.setInitialDirection(90);
		level7_car7.setInitialDirection(90);
		level7_car8.setInitialDirection(90);
		level7_car9.setInitialDirection(270);
		level7_car10.setInitialDirection(270);
		
		level7_car0.setPerfect_finish_direction(270);
		level7_car1.setPerfect_finish_direction(0);
		level7_car2.setPerfect_finish_direction(270);
		level7_car3.setPerfect_finish_direction(270);
		level7_car4.setPerfect_finish_direction(90);
		level7_car5.setPerfect_finish_direction(180);
		level7_car6.setPerfect_finish_direction(270);
		level7_car7.setPerfect_finish_direction(90);
		level7_car8.setPerfect_finish_direction(0);
		level7_car9.setPerfect_finish_direction(180);
		level7_car10.setPerfect_finish_direction(270);
		
		// Car4 has the longest target at 6.0f, and car1, car5, car9 and car10 the shortest at
		// 1.0f.
		level7_car0.setPerfectFinishTime(3.0f);
		level7_car1.setPerfectFinishTime(1.0f);
		level7_car2.setPerfectFinishTime(3.0f);
		level7_car3.setPerfectFinishTime(2.0f);
		level7_car4.setPerfectFinishTime(6.0f);
		level7_car5.setPerfectFinishTime(1.0f);
		level7_car6.setPerfectFinishTime(3.0f);
		level7_car7.setPerfectFinishTime(3.0f);
		level7_car8.setPerfectFinishTime(3.0f);
		level7_car9.setPerfectFinishTime(1.0f);
		level7_car10.setPerfectFinishTime(1.0f);
		
		// Only car6 gets a start delay here; the other cars keep whatever default Car holds.
		level7_car6.setStartRunningDelay(0.2f);
		
		// Three rotation sets: all four right angles, the horizontal pair, and a HANNIBAL set that
		// replaces 0 and 180 with 350 and 170 to fit car0's 350 start.
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		ArrayList<Integer> available_directions_horizontal = new ArrayList<Integer>();
		available_directions_horizontal.add(90);
		available_directions_horizontal.add(270);
		ArrayList<Integer> available_directions_hannibal = new ArrayList<Integer>();
		available_directions_hannibal.add(90);
		available_directions_hannibal.add(170);
		available_directions_hannibal.add(270);
		available_directions_hannibal.add(350);
		
		// The full set goes to six cars and the horizontal pair to four. Only car0 uses the
		// HANNIBAL list, while the other two HANNIBAL cars, car5 and car8, take the full set.
		level7_car0.setAvailableRotations(available_directions_hannibal);
		level7_car1.setAvailableRotations(available_directions);
		level7_car2.setAvailableRotations(available_directions);
		level7_car3.setAvailableRotations(available_directions_horizontal);
		level7_car4.setAvailableRotations(available_directions_horizontal);
		level7_car5.setAvailableRotations(available_directions);
		level7_car6.setAvailableRotations(available_directions_horizontal);
		level7_car7.setAvailableRotations(available_directions_horizontal);
		level7_car8.setAvailableRotations(available_directions);
		level7_car9.setAvailableRotations(available_directions);
		level7_car10.setAvailableRotations(available_directions);
		
		this.objects = new ArrayList<>();
		
		objects.add(level7_car0);
		objects.add(level7_car1);
		objects.add(level7_car2);
		objects.add(level7_car3);
		objects.add(level7_car4);
		objects.add(level7_car5);
		objects.add(level7_car6);
		objects.add(level7_car7);
		objects.add(level7_car8);
		objects.add(level7_car9);
		objects.add(level7_car10);
		
		// Runs last, so every car is fully configured before the list is handed over.
		this.setObjects(objects);
	}

	@Override
	public String getLevelTitle() {
		// Joins the name, " 7/" and the total that NewYorkCity reports for public level 7, giving
		// "NEW YORK 7/" followed by that count.
		return this.name + " 7/" + NewYorkCity.getNumberOfMapsInCityToDisplay(this.getPublicMapLevelNumber());
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 7;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// Equals the eleven cars added to objects, so adding or removing a car means changing this
		// count as well.
		return 11;
	}

	@Override
	public MapLevels getNextMapLevel() {
		// NewYorkLevel8 passes this same key to its super call.
		return MapLevels.NEW_YORK_8;
	}

}
