/*
 * Builds the eighth New York puzzle in the same way as level 7, with eight cars and no start
 * delays. After the frame is set, each car is created through CarFactory, placed, and given its
 * start and perfect finish direction, its target time and a rotation list, in that order. The list
 * is then handed to setObjects. The overrides report public level 8, eight objects to finish, and
 * NEW_YORK_9 as the next level.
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

public class NewYorkLevel8 extends Map {

	public NewYorkLevel8(){
		super(MapLevels.NEW_YORK_8, AllCities.NEW_YORK);
		
		// The frame uses a smaller width and height than levels 7 and 9, with the same 270.0f
		// rotation.
		this.location = CGPoint.ccp(720, 1297);
		this.width = 690;
		this.height = 680;
		this.rotation = 270.0f;
		this.name = "NEW YORK";
		
		// The second argument runs 1 to 8 in objects order. FURIOSO, KYTTT and HANNIBAL each
		// appear twice, and LAMBY and SIXTEEN once.
		Car level8_car0 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 1);
		Car level8_car1 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 2);
		Car level8_car2 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 3);
		Car level8_car3 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 4);
		Car level8_car4 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 5);
		Car level8_car5 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 6);
		Car level8_car6 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 7);
		Car level8_car7 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 8);
		
		// Six cars stack in the x 1628 column with y falling from 1150 to 350, and two more sit at
		// x 1432. Car1 and car6 share y 935.
		level8_car0.setPosition(CGPoint.ccp(1628, 1150));
		level8_car1.setPosition(CGPoint.ccp(1628, 935));
		level8_car2.setPosition(CGPoint.ccp(1628, 810));
		level8_car3.setPosition(CGPoint.ccp(1628, 670));
		level8_car4.setPosition(CGPoint.ccp(1628, 514));
		level8_car5.setPosition(CGPoint.ccp(1628, 350));
		level8_car6.setPosition(CGPoint.ccp(1432, 935));
		level8_car7.setPosition(CGPoint.ccp(1432, 365));
		
		
		// Every direction set here and below is in that car's rotation list. Car4 starts at 180,
		// which only the full set contains, and that set also holds its 270 target.
		level8_car0.setInitialDirection(90);
		level8_car1.setInitialDirection(90);
		level8_car2.setInitialDirection(270);
		level8_car3.setInitialDirection(90);
		level8_car4.setInitialDirection(180);
		level8_car5.setInitialDirection(270);
		level8_car6.setInitialDirection(90);
		level8_car7.setInitialDirection(270);
		
		level8_car0.setPerfect_finish_direction(90);
		level8_car1.setPerfect_finish_direction(180);
		level8_car2.setPerfect_finish_direction(270);
		level8_car3.setPerfect_finish_direction(270);
		level8_car4.setPerfect_finish_direction(270);
		level8_car5.setPerfect_finish_direction(270);
		level8_car6.setPerfect_finish_direction(0);
		level8_car7.setPerfect_finish_direction(270);
		
		level8_car0.setPerfectFinishTime(1.0f);
		// The only zero target time on this map.
		level8_car1.setPerfectFinishTime(0.0f);
		level8_car2.setPerfectFinishTime(2.0f);
		level8_car3.setPerfectFinishTime(3.0f);
		level8_car4.setPerfectFinishTime(2.0f);
		level8_car5.setPerfectFinishTime(2.0f);
		
		level8_car6.setPerfectFinishTime(2.0f);
		level8_car7.setPerfectFinishTime(2.0f);
		
		// This map has no off-axis set.
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		ArrayList<Integer> available_directions_horizontal = new ArrayList<Integer>();
		available_directions_horizontal.add(90);
		available_directions_horizontal.add(270);
		
		// The horizontal pair goes to five cars (car0, car2, car3, car5, car7) and the full set to
		// three (car1, car4, car6).
		level8_car0.setAvailableRotations(available_directions_horizontal);
		level8_car1.setAvailableRotations(available_directions);
		level8_car2.setAvailableRotations(available_directions_horizontal);
		level8_car3.setAvailableRotations(available_directions_horizontal);
		level8_car4.setAvailableRotations(available_directions);
		level8_car5.setAvailableRotations(available_directions_horizontal);
		level8_car6.setAvailableRotations(available_directions);
		level8_car7.setAvailableRotations(available_directions_horizontal);
		
		// Cars are added from car0 to car7, matching the factory numbering, and the list is passed
		// on only after all setters have run.
		this.objects = new ArrayList<>();
		
		objects.add(level8_car0);
		objects.add(level8_car1);
		objects.add(level8_car2);
		objects.add(level8_car3);
		objects.add(level8_car4);
		objects.add(level8_car5);
		objects.add(level8_car6);
		objects.add(level8_car7);
		
		this.setObjects(objects);
	}

	@Override
	public String getLevelTitle() {
		// Gives "NEW YORK 8/" followed by NewYorkCity's total for public level 8.
		return this.name + " 8/" + NewYorkCity.getNumberOfMapsInCityToDisplay(this.getPublicMapLevelNumber());
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 8;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// Matches the eight cars added in the constructor.
		return 8;
	}

	@Override
	public MapLevels getNextMapLevel() {
		// NewYorkLevel9 passes this key to its super call.
		return MapLevels.NEW_YORK_9;
	}

}
