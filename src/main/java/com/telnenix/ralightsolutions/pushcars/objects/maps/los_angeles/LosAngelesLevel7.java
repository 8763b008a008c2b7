/*
 * Builds the seventh Los Angeles layout. Twelve cars and one HARD_WALL are created through their
 * factories and given positions, start and target headings, target times and allowed rotations.
 * They are then collected into a list and passed to Map through setObjects. The overrides return
 * the title, the displayed number 7, the twelve objects that must finish, and LOS_ANGELES_8 as the
 * following level.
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

public class LosAngelesLevel7 extends Map {
	
	public LosAngelesLevel7() {
		// The level enum and city go to Map first; location 850, 300 and the unrotated 640 by 640
		// size are then written to its fields.
		super(MapLevels.LOS_ANGELES_7, AllCities.LOS_ANGELES);

		
		this.location = CGPoint.ccp(850, 300);
		this.width = 640f;
		this.height = 640f;
		this.rotation = 0f;

		this.name = "LOS ANGELES";
		// The second factory argument runs from 1 to 12 in creation order; the mix is four BULLY,
		// four KYTTT, two HANNIBAL and two LAMBY cars.
		Car level2_car0 = CarFactory.CreateCarInstance(CarTypes.BULLY, 1);
		Car level2_car1 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 2);
		Car level2_car2 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 3);
		Car level2_car3 = CarFactory.CreateCarInstance(CarTypes.BULLY, 4);
		Car level2_car4 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 5);
		Car level2_car5 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 6);
		Car level2_car6 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 7);
		Car level2_car7 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 8);
		Car level2_car8 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 9);
		Car level2_car9 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 10);
		Car level2_car10 = CarFactory.CreateCarInstance(CarTypes.BULLY, 11);
		Car level2_car11 = CarFactory.CreateCarInstance(CarTypes.BULLY, 12);
		
		// The single wall is a HARD_WALL sized 400 by 10 and placed at 990, 960, above car0 at y
		// 894; it is never rotated.
		Wall level2_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		
		// walls settings				
		level2_Wall1.setSize(CGSize.make(400, 10));
		
		// cars settings
		level2_car0.setPosition(CGPoint.ccp(791, 894));
		// Cars sit in rows by y: car1 and car2 at 814, car4 to car7 at 660 spaced 55 to 62 apart
		// in x, car8 and car9 at 510, and car10 and car11 at 340; car0 and car3 share x 791.
		level2_car1.setPosition(CGPoint.ccp(1306, 814));
		level2_car2.setPosition(CGPoint.ccp(1418, 814));
		level2_car3.setPosition(CGPoint.ccp(791, 687));
		
		level2_car4.setPosition(CGPoint.ccp(1278, 660));
		
		level2_car5.setPosition(CGPoint.ccp(1340, 660));
		
		level2_car6.setPosition(CGPoint.ccp(1395, 660));
		
		level2_car7.setPosition(CGPoint.ccp(1450, 660));
		
		level2_car8.setPosition(CGPoint.ccp(1304, 510));
		
		level2_car9.setPosition(CGPoint.ccp(1420, 510));
		
		level2_car10.setPosition(CGPoint.ccp(1245, 340));
		
		level2_car11.setPosition(CGPoint.ccp(1360, 340));
		
		level2_Wall1.setPosition(CGPoint.ccp(990, 960));
		
		
		// Every car except car0 (180) and car3 (0) starts at heading 11.
		level2_car0.setInitialDirection(180);
		level2_car1.setInitialDirection(11);
		level2_car2.setInitialDirection(11);
		level2_car3.setInitialDirection(0);
		level2_car4.setInitialDirection(11);
		level2_car5.setInitialDirection(11);
		level2_car6.setInitialDirection(11);
		level2_car7.setInitialDirection(11);
		level2_car8.setInitialDirection(11);
		level2_car9.setInitialDirection(11);
		level2_car10.setInitialDirection(11);
		level2_car11.setInitialDirection(11);
		
		// Only car0 (180 to 90) and car1, car2, car8 and car9 (11 to 191) need a heading different
		// from their start; each heading used here is in the car's allowed set below.
		level2_car0.setPerfect_finish_direction(90);
		level2_car1.setPerfect_finish_direction(191);
		level2_car2.setPerfect_finish_direction(191);
		level2_car3.setPerfect_finish_direction(0);
		level2_car4.setPerfect_finish_direction(11);
		level2_car5.setPerfect_finish_direction(11);
		level2_car6.setPerfect_finish_direction(11);
		level2_car7.setPerfect_finish_direction(11);
		level2_car8.setPerfect_finish_direction(191);
		level2_car9.setPerfect_finish_direction(191);
		level2_car10.setPerfect_finish_direction(11);
		level2_car11.setPerfect_finish_direction(11);
		
		// Target times run from 0 to 3: car8 and car9 have 0, while car0, car10 and car11 have 3.
		level2_car0.setPerfectFinishTime(3);
		level2_car1.setPerfectFinishTime(1);
		level2_car2.setPerfectFinishTime(2);
		level2_car3.setPerfectFinishTime(1);
		level2_car4.setPerfectFinishTime(1);
		level2_car5.setPerfectFinishTime(1);
		level2_car6.setPerfectFinishTime(1);
		level2_car7.setPerfectFinishTime(1);
		level2_car8.setPerfectFinishTime(0);
		level2_car9.setPerfectFinishTime(0);
		level2_car10.setPerfectFinishTime(3);
		level2_car11.setPerfectFinishTime(3);
		
		// set start delay
		level2_car11.setStartRunningDelay(0.6f);
		
		
		// car11 is the only car with a start delay, the 0.6 set just above; among the allowed
		// sets, car0's is the only one with three headings, and every other car has two.
		level2_car0.setAvailableRotations(DirectionsHelper.getDirections(90, 180, 270));
		level2_car1.setAvailableRotations(DirectionsHelper.getDirections(11, 191));
		level2_car2.setAvailableRotations(DirectionsHelper.getDirections(11, 191));
		level2_car3.setAvailableRotations(DirectionsHelper.getDirections(0, 180));
		level2_car4.setAvailableRotations(DirectionsHelper.getDirections(11, 191));
		level2_car5.setAvailableRotations(DirectionsHelper.getDirections(11, 191));
		level2_car6.setAvailableRotations(DirectionsHelper.getDirections(11, 191));
		level2_car7.setAvailableRotations(DirectionsHelper.getDirections(11, 191));
		level2_car8.setAvailableRotations(DirectionsHelper.getDirections(11, 191));
		level2_car9.setAvailableRotations(DirectionsHelper.getDirections(11, 191));
		level2_car10.setAvailableRotations(DirectionsHelper.getDirections(11, 191));
		level2_car11.setAvailableRotations(DirectionsHelper.getDirections(11, 191));

		
		// The list holds the twelve cars in creation order followed by the wall, and it replaces
		// any earlier value of the objects field.
		this.objects = new ArrayList<>();
		this.objects.add(level2_car0);
		this.objects.add(level2_car1);
		this.objects.add(level2_car2);
		this.objects.add(level2_car3);
		this.objects.add(level2_car4);
		this.objects.add(level2_car5);
		this.objects.add(level2_car6);
		this.objects.add(level2_car7);
		this.objects.add(level2_car8);
		this.objects.add(level2_car9);
		this.objects.add(level2_car10);
		this.objects.add(level2_car11);
		

		
		this.objects.add(level2_Wall1);

		
		// setObjects receives the same list that the objects field now refers to.
		this.setObjects(this.objects);
	}
	
	@Override
	public String getLevelTitle() {
		// Produces "LOS ANGELES 7/N", with N taken from LosAngelesCity for level 7.
		String temp = name + " " + this.getPublicMapLevelNumber() + "/" + LosAngelesCity.getNumberOfMapsInCityToDisplay(this.getPublicMapLevelNumber());
		return temp;
	}
	
	@Override
	public int getPublicMapLevelNumber() {
		// Matches the LOS_ANGELES_7 value passed to super and feeds the title above.
		return 7;
	}
	
	@Override
	public int getNumberOfObjectsToFinishMap() {
		// Counts the twelve cars only; the hard wall is not one of the objects that must finish.
		return 12;
	}
	
	@Override
	public MapLevels getNextMapLevel() {
		// Advances to LOS_ANGELES_8 after this level.
		return MapLevels.LOS_ANGELES_8;
	}
	
}
