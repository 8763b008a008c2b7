/*
 * Builds the playfield for Chicago level 8. The constructor passes CHICAGO_8 and CHICAGO to the
 * Map base and sets the map frame. It then makes ten cars and two walls through their factories
 * and gives each one a position, starting heading, target heading, target time and allowed
 * headings. All of them are collected into objects and handed to setObjects. The overrides report
 * the displayed level number 8, a title built from it, a finish count of 10 and CHICAGO_9 as the
 * level that follows.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.chicago;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.ChicagoCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.objects.walls.factory.WallFactory;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class ChicagoLevel8 extends Map {

	public ChicagoLevel8() {
		super(MapLevels.CHICAGO_8, AllCities.CHICAGO);
		// The map frame is a 640 by 640 area at (27, 670) with no rotation; name becomes the first
		// word of the title that getLevelTitle builds.
		this.location = CGPoint.ccp(27, 670);
		this.width = 640;
		this.height = 640;
		this.rotation = 0;
		this.name = "CHICAGO";

		// The second factory argument runs from 1 to 10, in the same order the cars are later
		// added to objects.
		Car level4_car0 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 1);
		Car level4_car1 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 2);
		Car level4_car2 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 3);
		Car level4_car3 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 4);
		Car level4_car4 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 5);
		Car level4_car5 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 6);
		Car level4_car6 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 7);
		Car level4_car7 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 8);
		Car level4_car8 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 9);
		Car level4_car9 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 10);

		Wall level4_Wall1 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level4_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		// CGSize.make takes width then height, so the road wall is a 10 by 400 vertical strip and
		// the hard wall is a 100 by 10 horizontal bar.
		level4_Wall1.setSize(CGSize.make(10, 400));
		level4_Wall2.setSize(CGSize.make(100, 10));

		// Cars sit on rows at y 1242, 989 and 734, in columns at x 260, 433, 603 and 778; car9
		// alone sits between the top two rows, at (778, 1120).
		level4_car0.setPosition(CGPoint.ccp(260, 1242));
		level4_car1.setPosition(CGPoint.ccp(603, 1242));
		level4_car2.setPosition(CGPoint.ccp(778, 1242));
		level4_car3.setPosition(CGPoint.ccp(260, 989));
		level4_car4.setPosition(CGPoint.ccp(433, 989));
		level4_car5.setPosition(CGPoint.ccp(603, 989));
		level4_car6.setPosition(CGPoint.ccp(778, 989));
		level4_car7.setPosition(CGPoint.ccp(433, 734));
		level4_car8.setPosition(CGPoint.ccp(778, 734));
		level4_car9.setPosition(CGPoint.ccp(778, 1120));
		level4_Wall1.setPosition(CGPoint.ccp(200, 900));
		level4_Wall2.setPosition(CGPoint.ccp(790, 1310));

		// Each car's starting heading here is also in the list it receives from
		// setAvailableRotations further down.
		level4_car0.setInitialDirection(90);
		level4_car1.setInitialDirection(90);
		level4_car2.setInitialDirection(270);
		level4_car3.setInitialDirection(90);
		level4_car4.setInitialDirection(90);
		level4_car5.setInitialDirection(90);
		level4_car6.setInitialDirection(90);
		level4_car7.setInitialDirection(90);
		level4_car8.setInitialDirection(270);
		level4_car9.setInitialDirection(0);

		// this is the direction the car should have in order to score perfect
		// :)
		level4_car0.setPerfect_finish_direction(90);
		// Only car1, car4, car5, car6 and car9 must finish on a heading different from their
		// start; for example, car9 starts at 0 and must end at 180.
		level4_car1.setPerfect_finish_direction(0);
		level4_car2.setPerfect_finish_direction(270);
		level4_car3.setPerfect_finish_direction(90);
		level4_car4.setPerfect_finish_direction(180);
		level4_car5.setPerfect_finish_direction(0);
		level4_car6.setPerfect_finish_direction(270);
		level4_car7.setPerfect_finish_direction(90);
		level4_car8.setPerfect_finish_direction(270);
		level4_car9.setPerfect_finish_direction(180);

		// this is the perfect finish time of the car
		level4_car0.setPerfectFinishTime(1.0f);
		level4_car1.setPerfectFinishTime(1.0f);
		level4_car2.setPerfectFinishTime(1.0f);
		level4_car3.setPerfectFinishTime(2.0f);
		level4_car4.setPerfectFinishTime(2.0f);
		level4_car5.setPerfectFinishTime(3.0f);
		level4_car6.setPerfectFinishTime(2.0f);
		level4_car7.setPerfectFinishTime(1.0f);
		level4_car8.setPerfectFinishTime(1.0f);
		level4_car9.setPerfectFinishTime(5.0f);

		// Only these two cars get a start delay: 0.3 for car8 and 0.2 for car9.
		level4_car8.setStartRunningDelay(0.3f);
		level4_car9.setStartRunningDelay(0.2f);

		// This one list object is passed to seven cars (car0, car1 and car4 through car8), so it
		// is filled completely before being handed out.
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		// This list leaves out 0 and goes to level4_car2; the next list leaves out 270 and goes to
		// level4_car3.
		ArrayList<Integer> available_directions_car3 = new ArrayList<Integer>();
		available_directions_car3.add(90);
		available_directions_car3.add(180);
		available_directions_car3.add(270);
		ArrayList<Integer> available_directions_car4 = new ArrayList<Integer>();
		available_directions_car4.add(0);
		available_directions_car4.add(90);
		available_directions_car4.add(180);

		// this is the list of available directions for the cars to go
		level4_car0.setAvailableRotations(available_directions);
		level4_car1.setAvailableRotations(available_directions);
		level4_car2.setAvailableRotations(available_directions_car3);
		level4_car3.setAvailableRotations(available_directions_car4);
		level4_car4.setAvailableRotations(available_directions);
		level4_car5.setAvailableRotations(available_directions);
		level4_car6.setAvailableRotations(available_directions);
		level4_car7.setAvailableRotations(available_directions);
		level4_car8.setAvailableRotations(available_directions);
		// car9 gets its own list, built by double-brace initialisation as an anonymous ArrayList
		// subclass, allowing only 0 and 180, which covers its start of 0 and its target of 180.
		level4_car9.setAvailableRotations(new ArrayList<Integer>() {{
	    add(0);
	    add(180);
		}});
		
		// add objects to the map
		objects = new ArrayList<>();
		// The cars are added first, in factory-number order, and then the two walls; setObjects
		// runs only after every object is set up.
		objects.add(level4_car0);
		objects.add(level4_car1);
		objects.add(level4_car2);
		objects.add(level4_car3);
		objects.add(level4_car4);
		objects.add(level4_car5);
		objects.add(level4_car6);
		objects.add(level4_car7);
		objects.add(level4_car8);
		objects.add(level4_car9);
		objects.add(level4_Wall1);
		objects.add(level4_Wall2);

		this.setObjects(objects);
	}

	@Override
	public String getLevelTitle() {
		// Produces, for example, CHICAGO 8/ followed by the count that
		// ChicagoCity.getNumberOfMapsInCityToDisplay returns for level 8.
		return name + " " +  getPublicMapLevelNumber() + "/" + ChicagoCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 8;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// This equals the ten cars made in the constructor; the two walls are not counted.
		return 10;
	}
	
	@Override
	public MapLevels getNextMapLevel() {
		return MapLevels.CHICAGO_9;
	}
}
