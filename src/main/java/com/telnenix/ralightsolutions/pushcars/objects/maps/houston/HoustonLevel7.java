/*
 * Builds Houston level 7 with seven cars and no walls or signals. The constructor creates the cars
 * through the car factory, places them, and sets their directions, finish times and a shared
 * four-way rotation list, then passes them to setObjects. The overrides report the title, level
 * number 7, seven objects to finish and HOUSTON_8 as the next level.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.houston;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.HoustonCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;

public class HoustonLevel7 extends Map {

	public HoustonLevel7(){
		// Registers the map as HOUSTON_7 in Houston before the inherited fields are overwritten
		// below.
		super(MapLevels.HOUSTON_7, AllCities.HOUSTON);
		
		//level properties
		this.location= CGPoint.ccp(1110, 300);
		this.width= 640F;
		this.height= 640F;
		this.rotation =  0F;
		this.name = "HOUSTON";
		this.setIs_raining(true);
		// Rain and night are both on, as in levels 5 and 6.
		this.setIs_night(true);

		// create car object using the car factory
		Car level7_car0 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 1);
		// Factory numbers run 1 to 7 in creation order: three HANNIBAL, three LAMBY and one
		// SPARKY.
		Car level7_car1 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 2);
		Car level7_car2 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 3);
		Car level7_car3 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 4);
		Car level7_car4 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 5);
		Car level7_car5 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 6);
		Car level7_car6 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 7);
		
		//Set objects properties
		
		//car0
		level7_car0.setPosition(CGPoint.ccp(1350, 915));
		//car1
		level7_car1.setPosition(CGPoint.ccp(1178, 745));
		//car2
		level7_car2.setPosition(CGPoint.ccp(1679, 745));
		//car3
		level7_car3.setPosition(CGPoint.ccp(1010, 566));
		//car4
		level7_car4.setPosition(CGPoint.ccp(1350, 566));
		//car5
		level7_car5.setPosition(CGPoint.ccp(1178, 395));
		//car6
		level7_car6.setPosition(CGPoint.ccp(1520, 395));
		
		//set initial directions
		level7_car0.setInitialDirection(180);
		// Every car starts facing DOWN (180). Positions are set above in four rows at y 915, 745,
		// 566 and 395.
		level7_car1.setInitialDirection(180);
		level7_car2.setInitialDirection(180);
		level7_car3.setInitialDirection(180);
		level7_car4.setInitialDirection(180);
		level7_car5.setInitialDirection(180);
		level7_car6.setInitialDirection(180);
		
		//set perfect finish direction
		level7_car0.setPerfect_finish_direction(180);
		// Car0 keeps its starting direction. The others must end LEFT (cars 1, 2, 6), UP (car3) or
		// RIGHT (cars 4, 5).
		level7_car1.setPerfect_finish_direction(270);
		level7_car2.setPerfect_finish_direction(270);
		level7_car3.setPerfect_finish_direction(0);
		level7_car4.setPerfect_finish_direction(90);
		level7_car5.setPerfect_finish_direction(90);	
		level7_car6.setPerfect_finish_direction(270);
		
		// set perfect finish timer
		level7_car0.setPerfectFinishTime(3);
		// Car4, the only SPARKY, has the longest time at 6; car3 and car5 have 1 and the rest have
		// 3. No start running delay is set in this level.
		level7_car1.setPerfectFinishTime(3);
		level7_car2.setPerfectFinishTime(3);
		level7_car3.setPerfectFinishTime(1);
		level7_car4.setPerfectFinishTime(6);
		level7_car5.setPerfectFinishTime(1);		
		level7_car6.setPerfectFinishTime(3);
		
		// get the available car directions
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0); //allow UP
		available_directions.add(90); //allow RIGHT
		available_directions.add(180); //allow DOWN
		available_directions.add(270); //allow LEFT
		
		// The same four-way list object goes to all seven cars, so no car's rotation is
		// restricted.
		level7_car0.setAvailableRotations(available_directions);
		level7_car1.setAvailableRotations(available_directions);
		level7_car2.setAvailableRotations(available_directions);
		level7_car3.setAvailableRotations(available_directions);
		level7_car4.setAvailableRotations(available_directions);
		level7_car5.setAvailableRotations(available_directions);
		level7_car6.setAvailableRotations(available_directions);

		// Only cars go into the list, in creation order.
		objects = new ArrayList<>();
		objects.add(level7_car0);
		objects.add(level7_car1);
		objects.add(level7_car2);
		objects.add(level7_car3);
		objects.add(level7_car4);
		objects.add(level7_car5);
		objects.add(level7_car6);

		setObjects(objects);
	}	

	// -----------------------------------------------------------------
	/** get level title */
	@Override
	public String getLevelTitle() {
		// Yields "HOUSTON 7/" and the count HoustonCity returns for level 7.
		return name + " 7/" + HoustonCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}
	
	// -----------------------------------------------------------------
	/** get level number */
	@Override
	public int getPublicMapLevelNumber() {
		// Passed to the title's count lookup, so keep it matching the " 7/" literal.
		return 7;
	}
	
	// -----------------------------------------------------------------
	/** return the number of objects to finish the map */
	@Override
	public int getNumberOfObjectsToFinishMap()
	{
		// Matches the seven cars added to objects; change it together with the car list.
		return 7;
	}
		
	// -----------------------------------------------------------------
	/** return the next map level */
	@Override
	public MapLevels getNextMapLevel()
	{
		// Always HOUSTON_8; there is no purchase check as in level 5.
		return MapLevels.HOUSTON_8;
	}	
}
