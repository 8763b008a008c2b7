/*
 * Builds the fifth New York level: seven cars plus one hard wall, all configured in the
 * constructor and then handed to setObjects as a single list. Each car gets a position, a starting
 * heading, a target heading, a target time and its allowed headings. The finish count covers only
 * the cars. The next level is chosen at run time from the purchase state held by Acquisition.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.new_york;

import com.telnenix.ralightsolutions.pushcars.extensions.Acquisition;
import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.NewYorkCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.objects.walls.factory.WallFactory;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class NewYorkLevel5 extends Map {

	public NewYorkLevel5() {
		super(MapLevels.NEW_YORK_5, AllCities.NEW_YORK);
		
		this.location = CGPoint.ccp(400, 110);
		this.width = 750;
		this.height = 700;
		this.rotation = 270;
		this.name = "NEW YORK";
		
		// The factory's second argument runs from 1 to 7 in creation order, matching the order the
		// cars go into objects.
		Car level5_car0 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 1);
		Car level5_car1 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 2);
		Car level5_car2 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 3);
		Car level5_car3 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 4);
		Car level5_car4 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 5);
		
		Car level5_car5 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 6);
		Car level5_car6 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 7);
		
		// The wall is sized 45 by 260 and placed at (260, 452), a lower y than any car. It is
		// added to objects but left out of the finish count.
		Wall level_Wall = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		level_Wall.setSize(CGSize.make(45, 260));
		
		// car position
		level5_car0.setPosition(CGPoint.ccp(225, 1355));
		level5_car1.setPosition(CGPoint.ccp(426, 1355));
		level5_car2.setPosition(CGPoint.ccp(650, 1355));
		level5_car3.setPosition(CGPoint.ccp(225, 937));
		level5_car4.setPosition(CGPoint.ccp(426, 937));
		level5_car5.setPosition(CGPoint.ccp(650, 937));
		level5_car6.setPosition(CGPoint.ccp(426, 648));
		
		level_Wall.setPosition(CGPoint.ccp(260, 452));
		
		// car initial direction
		level5_car0.setInitialDirection(90);
		level5_car1.setInitialDirection(90);
		level5_car2.setInitialDirection(90);
		level5_car3.setInitialDirection(90);
		level5_car4.setInitialDirection(270);
		level5_car5.setInitialDirection(270);
		
		level5_car6.setInitialDirection(270);
		
		// car perfect finish direction
		level5_car0.setPerfect_finish_direction(0);
		level5_car1.setPerfect_finish_direction(270);
		level5_car2.setPerfect_finish_direction(180);
		level5_car3.setPerfect_finish_direction(90);
		level5_car4.setPerfect_finish_direction(180);
		level5_car5.setPerfect_finish_direction(180);
		
		level5_car6.setPerfect_finish_direction(270);
		
		/****************************************************************************************************/
		/** NEW YORK_5 - Car Perfect finish time [SECONDS]
		 ****************************************************************************************************/
		level5_car0.setPerfectFinishTime(1);
		level5_car1.setPerfectFinishTime(3);
		level5_car2.setPerfectFinishTime(1);
		level5_car3.setPerfectFinishTime(3);
		level5_car4.setPerfectFinishTime(3);
		
		level5_car5.setPerfectFinishTime(1);
		level5_car6.setPerfectFinishTime(1);
		
		ArrayList<Integer> available_directions_complete = new ArrayList<Integer>();
		available_directions_complete.add(0);
		available_directions_complete.add(90);
		available_directions_complete.add(180);
		available_directions_complete.add(270);
		
		// Only level5_car6 receives this two-heading list. Its starting heading 270 and target
		// heading 270 both fall within it.
		ArrayList<Integer> available_directions_horizontal = new ArrayList<Integer>();
		available_directions_horizontal.add(90);
		available_directions_horizontal.add(270);
		
		level5_car0.setAvailableRotations(available_directions_complete);
		level5_car1.setAvailableRotations(available_directions_complete);
		level5_car2.setAvailableRotations(available_directions_complete);
		level5_car3.setAvailableRotations(available_directions_complete);
		level5_car4.setAvailableRotations(available_directions_complete);
		level5_car5.setAvailableRotations(available_directions_complete);
		level5_car6.setAvailableRotations(available_directions_horizontal);
		
		objects = new ArrayList<>();
		objects.add(level5_car0);
		objects.add(level5_car1);
		objects.add(level5_car2);
		objects.add(level5_car3);
		objects.add(level5_car4);
		objects.add(level5_car5);
		objects.add(level5_car6);
		objects.add(level_Wall);
		
		this.setObjects(objects);
	}

	@Override
	public String getLevelTitle() {
		return name + " 5" + "/" + NewYorkCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 5;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// 7 counts the cars only. objects holds eight entries once the wall is added, so the wall
		// is excluded.
		return 7;
	}

	@Override
	public MapLevels getNextMapLevel() {
		
		// The branch depends on the purchase flag read at the moment this is called. Completing
		// this level therefore leads either further into New York or straight to WASHINGTON_1.
		if(Acquisition.getInstance().hasPurchasedAll90Maps()) {  // if ALL MAPS have been PURCHASED
			return MapLevels.NEW_YORK_6;
		} else {                                                 // if ALL MAPS have NOT been PURCHASED
			return MapLevels.WASHINGTON_1;
		}
	}

}
