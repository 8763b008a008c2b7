/*
 * Builds Houston level 5 as a fixed puzzle layout. The constructor creates twelve cars and one
 * hard wall through their factories and places them. It sets each car's starting direction, target
 * finish direction, finish time and allowed rotations, then passes the ordered list to setObjects.
 * All setup happens in the constructor, so the map is complete once it returns. The overrides
 * supply the title, the public level number 5, the count of objects that must finish (the twelve
 * cars) and the level that follows, which depends on a purchase check.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.houston;

import com.telnenix.ralightsolutions.pushcars.extensions.Acquisition;
import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.HoustonCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.objects.walls.factory.WallFactory;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class HoustonLevel5 extends Map {

	public HoustonLevel5(){
		// Identifies the map as HOUSTON_5 in the Houston city; the lines below then overwrite the
		// inherited location, size, rotation and name fields.
		super(MapLevels.HOUSTON_5, AllCities.HOUSTON);
		
		//level properties
		this.location= CGPoint.ccp(1700, 680);
		this.width= 640F;
		this.height= 640F;
		this.rotation =  0F;
		this.name = "HOUSTON";
		// Both weather flags are switched on for this level.
		this.setIs_raining(true);
		this.setIs_night(true);

		// create car object using the car factory
		Car level5_car0 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 1);
		// The second factory argument counts up from 1 in creation order, so car0 gets 1 and car11
		// gets 12.
		Car level5_car1 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 2);
		Car level5_car2 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 3);
		Car level5_car3 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 4);
		Car level5_car4 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 5);
		Car level5_car5 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 6);
		Car level5_car6 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 7);
		Car level5_car7 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 8);
		Car level5_car8 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 9);
		Car level5_car9 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 10);
		Car level5_car10 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 11);
		Car level5_car11 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 12);

		// create walls object using the wallsFactory
		Wall level5_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);

		//Set objects properties
		level5_Wall1.setSize(CGSize.make(10, 250));
		
		//car0
		level5_car0.setPosition(CGPoint.ccp(1853, 1260));
		//car1
		level5_car1.setPosition(CGPoint.ccp(2013, 1260));
		//car2
		level5_car2.setPosition(CGPoint.ccp(1681, 1085));
		//car3
		level5_car3.setPosition(CGPoint.ccp(1853, 1085));
		//car4
		level5_car4.setPosition(CGPoint.ccp(2013, 1085));
		//car5
		level5_car5.setPosition(CGPoint.ccp(2196, 1085));
		//car6
		level5_car6.setPosition(CGPoint.ccp(1681, 908));
		//car7
		level5_car7.setPosition(CGPoint.ccp(1853, 908));
		//car8
		level5_car8.setPosition(CGPoint.ccp(2013, 908));
		//car9
		level5_car9.setPosition(CGPoint.ccp(2196, 908));
		//car10
		level5_car10.setPosition(CGPoint.ccp(1853, 744));
		//car11
		level5_car11.setPosition(CGPoint.ccp(2013, 744));
		//wall1
		level5_Wall1.setPosition(CGPoint.ccp(2250, 1180));
		
		//set initial directions
		level5_car0.setInitialDirection(180);
		// Cars sit on a grid of four columns (x 1681, 1853, 2013, 2196) and four rows (y 1260,
		// 1085, 908, 744), and the top and bottom rows use only the two middle columns. The top
		// pair starts facing DOWN (180) and the bottom pair faces UP (0).
		level5_car1.setInitialDirection(180);
		// In both middle rows the two left cars start facing RIGHT (90) and the two right cars
		// face LEFT (270), so each row's halves face each other.
		level5_car2.setInitialDirection(90);
		level5_car3.setInitialDirection(90);
		level5_car4.setInitialDirection(270);
		level5_car5.setInitialDirection(270);
		level5_car6.setInitialDirection(90);
		level5_car7.setInitialDirection(90);
		level5_car8.setInitialDirection(270);
		level5_car9.setInitialDirection(270);
		level5_car10.setInitialDirection(0);
		level5_car11.setInitialDirection(0);
		
		//set perfect finish direction
		level5_car0.setPerfect_finish_direction(270);
		// Targets mirror the layout: the top pair ends facing outward (car0 LEFT 270, car1 RIGHT
		// 90), the row at y 1085 ends all UP, the row at y 908 ends all DOWN, and the bottom pair
		// ends outward like the top.
		level5_car1.setPerfect_finish_direction(90);
		level5_car2.setPerfect_finish_direction(0);
		level5_car3.setPerfect_finish_direction(0);
		level5_car4.setPerfect_finish_direction(0);
		level5_car5.setPerfect_finish_direction(0);	
		level5_car6.setPerfect_finish_direction(180);
		level5_car7.setPerfect_finish_direction(180);
		level5_car8.setPerfect_finish_direction(180);
		level5_car9.setPerfect_finish_direction(180);
		level5_car10.setPerfect_finish_direction(270);
		level5_car11.setPerfect_finish_direction(90);
		
		// set perfect finish timer
		level5_car0.setPerfectFinishTime(1);
		level5_car1.setPerfectFinishTime(1);
		level5_car2.setPerfectFinishTime(1);
		// Only the two middle-column cars of the middle rows differ from 1: those at x 1853 get 3
		// and those at x 2013 get 2. Car8 also gets the level's only start running delay, 0.1.
		level5_car3.setPerfectFinishTime(3);
		level5_car4.setPerfectFinishTime(2);
		level5_car5.setPerfectFinishTime(1);
		level5_car6.setPerfectFinishTime(1);
		level5_car7.setPerfectFinishTime(3);
		level5_car8.setPerfectFinishTime(2);
		level5_car9.setPerfectFinishTime(1);
		level5_car10.setPerfectFinishTime(1);
		level5_car11.setPerfectFinishTime(1);		
		
		// set start running delay
		level5_car8.setStartRunningDelay(0.1f);
		
		// get the available car directions
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		// Angles follow the labels in these comments: 0 UP, 90 RIGHT, 180 DOWN, 270 LEFT, so they
		// step clockwise in 90 degree turns from UP.
		available_directions.add(0); //allow UP
		available_directions.add(90); //allow RIGHT
		available_directions.add(180); //allow DOWN
		available_directions.add(270); //allow LEFT

		// Holds the same angles minus 90, so the car given this list cannot be turned RIGHT.
		ArrayList<Integer> available_directions_0_180_270 = new ArrayList<Integer>();
		available_directions_0_180_270.add(0); //allow UP
		available_directions_0_180_270.add(180); //allow DOWN
		available_directions_0_180_270.add(270); //allow LEFT
		
		// One list object is passed to eleven cars; car5 alone gets the restricted list.
		level5_car0.setAvailableRotations(available_directions);
		level5_car1.setAvailableRotations(available_directions);
		level5_car2.setAvailableRotations(available_directions);
		level5_car3.setAvailableRotations(available_directions);
		level5_car4.setAvailableRotations(available_directions);
		level5_car5.setAvailableRotations(available_directions_0_180_270);
		level5_car6.setAvailableRotations(available_directions);
		level5_car7.setAvailableRotations(available_directions);
		level5_car8.setAvailableRotations(available_directions);
		level5_car9.setAvailableRotations(available_directions);
		level5_car10.setAvailableRotations(available_directions);
		level5_car11.setAvailableRotations(available_directions);

		// Cars go in first in creation order, then the wall. The field gets a fresh list rather
		// than having items appended.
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
		objects.add(level5_Wall1);

		setObjects(objects);
	}	

	// -----------------------------------------------------------------
	/** get level title */
	@Override
	public String getLevelTitle() {
		// Yields "HOUSTON 5/" followed by the count HoustonCity returns for level 5, using the
		// name set in the constructor.
		return name + " 5/" + HoustonCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}
	
	// -----------------------------------------------------------------
	/** get level number */
	@Override
	public int getPublicMapLevelNumber() {
		// Also feeds the title's count lookup, so it must stay in step with the " 5/" text there.
		return 5;
	}
	
	// -----------------------------------------------------------------
	/** return the number of objects to finish the map */
	@Override
	public int getNumberOfObjectsToFinishMap()
	{
		// Equals the number of cars put into objects. The wall is not counted, so adding or
		// removing a car means changing this value too.
		return 12;
	}
		
	// -----------------------------------------------------------------
	/** return the next map level */
	@Override
	public MapLevels getNextMapLevel()
	{
		// With the purchase flag set, play continues to HOUSTON_6; otherwise the next level is
		// CHICAGO_1.
		if (Acquisition.getInstance().hasPurchasedAll90Maps()) return MapLevels.HOUSTON_6;
		else return MapLevels.CHICAGO_1;
	}	
}
