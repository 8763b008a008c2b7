/*
 * Builds one fixed Los Angeles puzzle layout. The constructor creates twelve cars and three road
 * walls through their factories, then sets each object's position, start heading, target heading,
 * target time and allowed rotations. It gathers them into one list and hands that list to the Map
 * base through setObjects. The overrides supply the title text, the displayed level number, how
 * many objects must finish, and which level comes next.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.los_angeles;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.LosAngelesCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.DirectionsHelper;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.objects.walls.factory.WallFactory;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class LosAngelesLevel6 extends Map {
	
	/**
	 * Java requires the super call first, so the Map fields below are assigned only after the
	 * level enum and city have been passed to the base.
	 */
	public LosAngelesLevel6() {
		super(MapLevels.LOS_ANGELES_6, AllCities.LOS_ANGELES);
		
		// These Map fields are written directly rather than through setters; width and height of
		// 640 with rotation 0 describe an unrotated square.
		this.location = CGPoint.ccp(1300, 680);
		this.width = 640f;
		this.height = 640f;
		this.rotation = 0f;

		this.name = "LOS ANGELES";
		
		// Each car comes from CarFactory with a type and a second argument that counts from 1 to
		// 12 in creation order; some types repeat, with three BULLY, three HANNIBAL and two
		// SIXTEEN cars.
		Car level6_car0 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 1);
		Car level6_car1 = CarFactory.CreateCarInstance(CarTypes.BULLY, 2);
		Car level6_car2 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 3);
		Car level6_car3 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 4);
		Car level6_car4 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 5);
		Car level6_car5 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 6);
		Car level6_car6 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 7);
		Car level6_car7 = CarFactory.CreateCarInstance(CarTypes.BULLY, 8);
		Car level6_car8 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 9);
		Car level6_car9 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 10);
		Car level6_car10 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 11);
		Car level6_car11 = CarFactory.CreateCarInstance(CarTypes.BULLY, 12);
		
		// All three walls are ROAD_WALL instances; they differ only in size, position and, for
		// Wall1, rotation.
		Wall level6_Wall1 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level6_Wall2 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level6_Wall3 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);

		// walls settings				
		level6_Wall1.setSize(CGSize.make(10, 50));
		// CGSize.make takes width then height, so Wall1 (10 by 50) and Wall3 (10 by 30) are tall
		// and narrow while Wall2 (50 by 10) is wide and flat.
		level6_Wall2.setSize(CGSize.make(50, 10));
		level6_Wall3.setSize(CGSize.make(10, 30));
		
		// cars settings
		level6_car0.setPosition(CGPoint.ccp(1242, 1230));
		
		// Positions are absolute points; car5, car7 and car8 share y 1029 and are spaced along x,
		// as are car2 and car3 at y 1291.
		level6_car1.setPosition(CGPoint.ccp(1398, 1280));
		
		level6_car2.setPosition(CGPoint.ccp(1902, 1291));
		
		level6_car3.setPosition(CGPoint.ccp(2042, 1291));
		
		level6_car4.setPosition(CGPoint.ccp(1425, 1134));
		
		level6_car5.setPosition(CGPoint.ccp(1240, 1029));
		
		level6_car6.setPosition(CGPoint.ccp(1335, 970));
		
		level6_car7.setPosition(CGPoint.ccp(1413, 1029));
		
		level6_car8.setPosition(CGPoint.ccp(1516, 1029));
		
		level6_car9.setPosition(CGPoint.ccp(1430, 876));
		
		level6_car10.setPosition(CGPoint.ccp(1481, 843));
		
		level6_car11.setPosition(CGPoint.ccp(1405, 721));
		
		// Wall2 at y 1350 lies just above car2 and car3 at y 1291.
		level6_Wall1.setPosition(CGPoint.ccp(1248, 850));
		
		level6_Wall2.setPosition(CGPoint.ccp(1900, 1350));
		
		level6_Wall3.setPosition(CGPoint.ccp(1640, 1280));
		
		// Start headings use only 0, 11, 90, 180 and 191; 11 and 191 differ by exactly 180, as do
		// 0 and 180.
		level6_car0.setInitialDirection(180);
		level6_car1.setInitialDirection(191);
		level6_car2.setInitialDirection(180);
		level6_car3.setInitialDirection(90);
		level6_car4.setInitialDirection(191);
		level6_car5.setInitialDirection(0);
		level6_car6.setInitialDirection(191);
		level6_car7.setInitialDirection(191);
		level6_car8.setInitialDirection(11);
		level6_car9.setInitialDirection(11);
		level6_car10.setInitialDirection(11);
		level6_car11.setInitialDirection(11);
		
		// Only car3 (90 to 270), car6 and car7 (191 to 11) and car9 (11 to 191) have a target
		// heading that differs from their start; every other car keeps its start heading.
		level6_car0.setPerfect_finish_direction(180);
		level6_car1.setPerfect_finish_direction(191);
		level6_car2.setPerfect_finish_direction(180);
		level6_car3.setPerfect_finish_direction(270);
		level6_car4.setPerfect_finish_direction(191);
		level6_car5.setPerfect_finish_direction(0);
		level6_car6.setPerfect_finish_direction(11);
		level6_car7.setPerfect_finish_direction(11);
		level6_car8.setPerfect_finish_direction(11);
		level6_car9.setPerfect_finish_direction(191);
		level6_car10.setPerfect_finish_direction(11);
		level6_car11.setPerfect_finish_direction(11);
		
		// Target times are small integers from 0 to 6: car2 has the largest at 6, while car0 and
		// car5 have 0.
		level6_car0.setPerfectFinishTime(0);
		level6_car1.setPerfectFinishTime(1);
		level6_car2.setPerfectFinishTime(6);
		level6_car3.setPerfectFinishTime(4);
		level6_car4.setPerfectFinishTime(1);
		level6_car5.setPerfectFinishTime(0);
		level6_car6.setPerfectFinishTime(1);
		level6_car7.setPerfectFinishTime(2);
		level6_car8.setPerfectFinishTime(2);
		level6_car9.setPerfectFinishTime(1);
		level6_car10.setPerfectFinishTime(4);
		level6_car11.setPerfectFinishTime(2);
		
		// set start delay
		level6_car9.setStartRunningDelay(0.3f);
		// Only car9, car10 and car11 are given a start delay (0.3, 0.2 and 0.3); every other car
		// keeps whatever delay a Car starts with.
		level6_car10.setStartRunningDelay(0.2f);
		level6_car11.setStartRunningDelay(0.3f);
		
		// Every start and target heading set above belongs to that car's allowed set. For example,
		// car3 starts at 90 and must reach 270, and both are in 90, 180, 270.
		level6_car0.setAvailableRotations(DirectionsHelper.getDirections(0, 180));
		level6_car1.setAvailableRotations(DirectionsHelper.getDirections(11, 191));
		level6_car2.setAvailableRotations(DirectionsHelper.getDirections(90, 180, 270));
		level6_car3.setAvailableRotations(DirectionsHelper.getDirections(90, 180, 270));
		level6_car4.setAvailableRotations(DirectionsHelper.getDirections(11, 191));
		level6_car5.setAvailableRotations(DirectionsHelper.getDirections(0, 180, 270));
		level6_car6.setAvailableRotations(DirectionsHelper.getDirections(11, 191));
		level6_car7.setAvailableRotations(DirectionsHelper.getDirections(11, 191));
		level6_car8.setAvailableRotations(DirectionsHelper.getDirections(11, 191));
		level6_car9.setAvailableRotations(DirectionsHelper.getDirections(11, 191));
		level6_car10.setAvailableRotations(DirectionsHelper.getDirections(11, 191));
		level6_car11.setAvailableRotations(DirectionsHelper.getDirections(11, 191));
		
		// Only Wall1 is turned; the other two walls keep their default rotation.
		level6_Wall1.setRotation(23);

		
		// Cars go first in creation order, then the walls; the new list replaces the objects field
		// before setObjects passes it on.
		this.objects = new ArrayList<>();
		this.objects.add(level6_car0);
		this.objects.add(level6_car1);
		this.objects.add(level6_car2);
		this.objects.add(level6_car3);
		this.objects.add(level6_car4);
		this.objects.add(level6_car5);
		this.objects.add(level6_car6);
		this.objects.add(level6_car7);
		this.objects.add(level6_car8);
		this.objects.add(level6_car9);
		this.objects.add(level6_car10);
		this.objects.add(level6_car11);
		
		this.objects.add(level6_Wall1);
		this.objects.add(level6_Wall2);
		this.objects.add(level6_Wall3);
		this.setObjects(this.objects);
	}
	
	@Override
	public String getLevelTitle() {
		// Produces text such as "LOS ANGELES 6/N", where N comes from LosAngelesCity for level 6
		// and name is the field set in the constructor.
		String temp = name + " " + this.getPublicMapLevelNumber() + "/" + LosAngelesCity.getNumberOfMapsInCityToDisplay(this.getPublicMapLevelNumber());
		return temp;
	}
	
	@Override
	public int getPublicMapLevelNumber() {
		// Matches the LOS_ANGELES_6 value passed to super and is the number shown in the title
		// above.
		return 6;
	}
	
	@Override
	public int getNumberOfObjectsToFinishMap() {
		// Equals the twelve cars built in the constructor; the three walls are not counted.
		return 12;
	}
	
	@Override
	public MapLevels getNextMapLevel() {
		// Chains to LOS_ANGELES_7, the value LosAngelesLevel7 passes to its own super call.
		return MapLevels.LOS_ANGELES_7;
	}

}
