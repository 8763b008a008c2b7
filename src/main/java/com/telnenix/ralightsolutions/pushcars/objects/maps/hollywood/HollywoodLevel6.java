/*
 * Builds the sixth Hollywood map. The constructor passes its level key and city to Map, then sets
 * the map's location, its 640 by 640 size, zero rotation and name. It creates twelve cars and two
 * hard walls and gives each car a position, a starting direction, a perfect-finish direction and
 * time, and the rotations it may take. All of these go into one list that is handed to setObjects.
 * The overridden getters report the title, public level number 6, the number of cars needed to
 * finish, and HOLLYWOOD_7 as the next level.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.hollywood;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.HollywoodCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.DirectionsHelper;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.objects.walls.factory.WallFactory;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class HollywoodLevel6 extends Map {

	public HollywoodLevel6() {
		super(MapLevels.HOLLYWOOD_6, AllCities.HOLLYWOOD);

		location = CGPoint.ccp(1685, 100);
		width = 640;
		height = 640;
		rotation = 0;
		name = "HOLLYWOOD";

		// Car objects
		Car level6_car0 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 1);
		// The cars come in three types: FURIOSO, BULLY and KYTTT. The second factory argument runs
		// from 1 to 12 in the same order the cars are later added to the object list.
		Car level6_car1 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 2);
		Car level6_car2 = CarFactory.CreateCarInstance(CarTypes.BULLY, 3);
		Car level6_car3 = CarFactory.CreateCarInstance(CarTypes.BULLY, 4);
		Car level6_car4 = CarFactory.CreateCarInstance(CarTypes.BULLY, 5);
		Car level6_car5 = CarFactory.CreateCarInstance(CarTypes.BULLY, 6);
		Car level6_car6 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 7);
		Car level6_car7 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 8);
		Car level6_car8 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 9);
		Car level6_car9 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 10);
		Car level6_car10 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 11);
		Car level6_car11 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 12);

		// Both walls are HARD_WALL and each is later sized 30 by 30. Walls get no direction,
		// timing or rotation settings here.
		Wall level6_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level6_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);

		// Set Object initial positions
		level6_car0.setPosition(CGPoint.ccp(1670, 675));
		level6_car1.setPosition(CGPoint.ccp(2116, 675));

		// Cars 2 to 5 form a row at y 200, below car0 and car1 at y 675.
		level6_car2.setPosition(CGPoint.ccp(1670, 200));
		level6_car3.setPosition(CGPoint.ccp(1880, 200));
		level6_car4.setPosition(CGPoint.ccp(2116, 200));
		level6_car5.setPosition(CGPoint.ccp(2345, 200));

		// Cars 6 to 11 stand in pairs, one at y 235 and one at y 170, sharing the x values 1780,
		// 2000 and 2230.
		level6_car6.setPosition(CGPoint.ccp(1780, 235));
		level6_car7.setPosition(CGPoint.ccp(1780, 170));
		level6_car8.setPosition(CGPoint.ccp(2000, 235));
		level6_car9.setPosition(CGPoint.ccp(2000, 170));
		level6_car10.setPosition(CGPoint.ccp(2230, 235));
		level6_car11.setPosition(CGPoint.ccp(2230, 170));

		level6_Wall1.setPosition(CGPoint.ccp(1620, 100));
		level6_Wall1.setSize(CGSize.make(30, 30));

		level6_Wall2.setPosition(CGPoint.ccp(2155, 310));
		level6_Wall2.setSize(CGSize.make(30, 30));

		// Initial Directions
		level6_car0.setInitialDirection(90);
		level6_car1.setInitialDirection(90);

		// Each starting direction is one of that car's available rotations set below; for example,
		// car3 starts at 270, which is in its 0/90/180/270 set.
		level6_car2.setInitialDirection(0);
		level6_car3.setInitialDirection(270);
		level6_car4.setInitialDirection(0);
		level6_car5.setInitialDirection(0);

		level6_car6.setInitialDirection(90);
		level6_car7.setInitialDirection(270);
		level6_car8.setInitialDirection(270);
		level6_car9.setInitialDirection(270);
		level6_car10.setInitialDirection(270);
		level6_car11.setInitialDirection(270);

		// Perfect Finish Directions
		level6_car0.setPerfect_finish_direction(90);
		// Every perfect-finish direction also lies in that car's available set. Car0 keeps its
		// starting 90, while car1 must turn from 90 to 270.
		level6_car1.setPerfect_finish_direction(270);

		level6_car2.setPerfect_finish_direction(90);
		level6_car3.setPerfect_finish_direction(270);
		level6_car4.setPerfect_finish_direction(0);
		level6_car5.setPerfect_finish_direction(270);

		level6_car6.setPerfect_finish_direction(270);
		level6_car7.setPerfect_finish_direction(270);
		level6_car8.setPerfect_finish_direction(270);
		level6_car9.setPerfect_finish_direction(90);
		level6_car10.setPerfect_finish_direction(90);
		level6_car11.setPerfect_finish_direction(90);

		// Perfect Finish Time
		level6_car0.setPerfectFinishTime(1);
		level6_car1.setPerfectFinishTime(1);

		// Finish times on this map range from 0 to 2; car2, car3 and car8 are set to 0.
		level6_car2.setPerfectFinishTime(0);
		level6_car3.setPerfectFinishTime(0);
		level6_car4.setPerfectFinishTime(1);
		level6_car5.setPerfectFinishTime(1);

		level6_car6.setPerfectFinishTime(2);
		level6_car7.setPerfectFinishTime(1);
		level6_car8.setPerfectFinishTime(0);
		level6_car9.setPerfectFinishTime(2);
		level6_car10.setPerfectFinishTime(2);
		level6_car11.setPerfectFinishTime(1);

		// Available Rotations
		level6_car0.setAvailableRotations(DirectionsHelper
				.getDirections(90, 180, 270, 330));
		// Car0 is the only car here whose set includes 330 and leaves out 0. The other cars use
		// either all four right angles or only 90 and 270.
		level6_car1.setAvailableRotations(DirectionsHelper.getDirections(0, 90,
				180, 270));

		level6_car2.setAvailableRotations(DirectionsHelper.getDirections(0, 90,
				180, 270));
		level6_car3.setAvailableRotations(DirectionsHelper.getDirections(0, 90,
				180, 270));
		level6_car4.setAvailableRotations(DirectionsHelper.getDirections(0, 90,
				180, 270));
		level6_car5.setAvailableRotations(DirectionsHelper.getDirections(0, 90,
				180, 270));

		// Cars 6 to 11 can face only 90 or 270, so each of their perfect-finish directions is one
		// of those two.
		level6_car6.setAvailableRotations(DirectionsHelper.getDirections(90,
				270));
		level6_car7.setAvailableRotations(DirectionsHelper.getDirections(90,
				270));
		level6_car8.setAvailableRotations(DirectionsHelper.getDirections(90,
				270));
		level6_car9.setAvailableRotations(DirectionsHelper.getDirections(90,
				270));
		level6_car10.setAvailableRotations(DirectionsHelper.getDirections(90,
				270));
		level6_car11.setAvailableRotations(DirectionsHelper.getDirections(90,
				270));

		// Cars go in first, in their numbered order, then the two walls; the filled list is
		// assigned to the objects field and passed to setObjects.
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
		objects.add(level6_car10);
		objects.add(level6_car11);

		objects.add(level6_Wall1);
		objects.add(level6_Wall2);

		setObjects(objects);

	}

	@Override
	public String getLevelTitle() {
		// For example, this yields "HOLLYWOOD 6/" followed by whatever HollywoodCity returns for
		// level 6; name comes from the constructor.
		return name + " " + getPublicMapLevelNumber() + "/"
				+ HollywoodCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 6;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// 12 is the number of cars created in the constructor; the two walls are not counted.
		return 12;
	}

	@Override
	public MapLevels getNextMapLevel() {
		// This links the sixth map to HOLLYWOOD_7.
		return MapLevels.HOLLYWOOD_7;
	}
}
