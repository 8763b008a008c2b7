/*
 * Builds Chicago level 6 entirely in the constructor. It first fills the inherited Map fields:
 * board location, width, height, zero rotation and the display name. It then creates ten numbered
 * cars and four walls through the factories and configures each one with setters. The pieces are
 * gathered into one list, cars first, and handed to setObjects. The overrides report public number
 * 6, a title of name plus number over the city's map count, 10 objects to finish, and CHICAGO_7 as
 * the level that follows.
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

public class ChicagoLevel6 extends Map {

	/**
	 * Every car and wall is configured before it is added to objects, and setObjects runs last
	 * with the finished list, so a new instance is a fully built level.
	 */
	public ChicagoLevel6() {
		super(MapLevels.CHICAGO_6, AllCities.CHICAGO);
		location = CGPoint.ccp(140, 70);
		width = 640;
		height = 710;
		rotation = 0;
		name = "CHICAGO";

		// All objects creator for defining map
		// Cars for drive
		Car level1_car0 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 1);
		// The second factory argument numbers the cars 1 to 10 in creation order, one above the
		// level1_carN suffix; for example, level1_car9 gets 10.
		Car level1_car1 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 2);
		Car level1_car2 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 3);
		Car level1_car3 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 4);
		Car level1_car4 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 5);
		Car level1_car5 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 6);
		Car level1_car6 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 7);
		Car level1_car7 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 8);
		Car level1_car8 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 9);
		Car level1_car9 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 10);
		// Walls
		Wall level1_Wall1 = WallFactory
				.CreateWallInstance(WallTypes.HARD_WALL);
		// Four walls in all: three HARD_WALL and one ROAD_WALL, each positioned and sized below
		// before it is added to objects.
		Wall level1_Wall2 = WallFactory
				.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level1_Wall4 = WallFactory
				.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level1_Wall5 = WallFactory
				.CreateWallInstance(WallTypes.HARD_WALL);

		// Set cars default locations
		level1_car0.setPosition(CGPoint.ccp(255, 495));
		level1_car1.setPosition(CGPoint.ccp(440, 495));
		level1_car2.setPosition(CGPoint.ccp(440, 270));
		level1_car3.setPosition(CGPoint.ccp(440, 128));
		level1_car4.setPosition(CGPoint.ccp(600, 420));
		level1_car5.setPosition(CGPoint.ccp(600, 270));
		level1_car6.setPosition(CGPoint.ccp(600, 128));
		level1_car7.setPosition(CGPoint.ccp(768, 615));
		level1_car8.setPosition(CGPoint.ccp(768, 495));
		level1_car9.setPosition(CGPoint.ccp(950, 130));

		level1_Wall1.setPosition(CGPoint.ccp(1090, 110));
		level1_Wall2.setPosition(CGPoint.ccp(960, 445));
		level1_Wall4.setPosition(CGPoint.ccp(100, 600));
		level1_Wall5.setPosition(CGPoint.ccp(960, 780));

		// CGSize.make takes width then height, so the ROAD_WALL at (960, 445) is a tall 40 by 500
		// strip and Wall5 is a flat 210 by 20 bar.
		level1_Wall1.setSize(CGSize.make(186, 80));
		level1_Wall2.setSize(CGSize.make(40, 500));
		level1_Wall4.setSize(CGSize.make(180, 260));
		level1_Wall5.setSize(CGSize.make(210, 20));

		// Set cars default direction
		level1_car0.setInitialDirection(0);
		// Every car but car9 starts at 0 degrees; car9 starts at 270, which is also in its
		// available list below.
		level1_car1.setInitialDirection(0);
		level1_car2.setInitialDirection(0);
		level1_car3.setInitialDirection(0);
		level1_car4.setInitialDirection(0);
		level1_car5.setInitialDirection(0);
		level1_car6.setInitialDirection(0);
		level1_car7.setInitialDirection(0);
		level1_car8.setInitialDirection(0);
		level1_car9.setInitialDirection(270);

		// Set Car perfect finish direction
		level1_car0.setPerfect_finish_direction(180);
		level1_car1.setPerfect_finish_direction(90);
		// The 00 here and the 000 for car4 are Java octal literals whose value is 0, the same as a
		// plain 0.
		level1_car2.setPerfect_finish_direction(00);
		level1_car3.setPerfect_finish_direction(180);
		level1_car4.setPerfect_finish_direction(000);
		level1_car5.setPerfect_finish_direction(180);
		level1_car6.setPerfect_finish_direction(270);
		level1_car7.setPerfect_finish_direction(0);
		level1_car8.setPerfect_finish_direction(180);
		level1_car9.setPerfect_finish_direction(0);
		
		// Set Delay time before car will leave
		level1_car1.setStartRunningDelay(0.3f);
		// Only car1, car5 and, further down, car9 get a start delay; the other cars never have
		// setStartRunningDelay called, so they keep whatever the factory-made Car already holds.
		level1_car5.setStartRunningDelay(0.2f);
		// Set perfect finishing time
		level1_car0.setPerfectFinishTime(2f);
		level1_car1.setPerfectFinishTime(4f);
		level1_car2.setPerfectFinishTime(5f);
		level1_car3.setPerfectFinishTime(1f);
		level1_car4.setPerfectFinishTime(4f);
		level1_car5.setPerfectFinishTime(2f);
		level1_car6.setPerfectFinishTime(2f);
		level1_car7.setPerfectFinishTime(2f);
		level1_car8.setPerfectFinishTime(3f);
		level1_car9.setPerfectFinishTime(4f);
		// car9's 0.8 delay is set after the finish times and is the longest delay in this level,
		// against 0.3 for car1 and 0.2 for car5.
		level1_car9.setStartRunningDelay(0.8f);

		// Set Car available directions
		level1_car0.setAvailableRotations(new ArrayList<Integer>() {
			{
				// Each list uses double-brace initialization: an anonymous ArrayList subclass
				// whose instance initializer calls add. Such a subclass also keeps a reference to
				// this ChicagoLevel6 instance.
				add(0);
				add(90);
				add(180);
			}
		});

		// Checked across all ten cars, each car's starting angle and perfect-finish angle both
		// appear in its list. For example, car0 starts at 0 and should finish at 180, and both are
		// in {0, 90, 180}.
		level1_car1.setAvailableRotations(new ArrayList<Integer>() {
			{
				add(0);
				add(90);
				add(180);
				add(270);
			}
		});

		level1_car2.setAvailableRotations(new ArrayList<Integer>() {
			{
				add(0);
				add(90);
				add(180);
				add(270);
			}
		});

		level1_car3.setAvailableRotations(new ArrayList<Integer>() {
			{
				add(0);
				add(90);
				add(180);
				add(270);
			}
		});

		// car4 and car7 are limited to 0 and 180, two opposite directions only.
		level1_car4.setAvailableRotations(new ArrayList<Integer>() {
			{
				add(0);
				add(180);
			}
		});

		level1_car5.setAvailableRotations(new ArrayList<Integer>() {
			{
				add(0);
				add(90);
				add(180);
				add(270);
			}
		});
		
		level1_car6.setAvailableRotations(new ArrayList<Integer>() {
			{
				add(0);
				add(90);
				add(180);
				add(270);
			}
		});

		level1_car7.setAvailableRotations(new ArrayList<Integer>() {
			{
				add(0);
				add(180);
			}
		});
		
		level1_car8.setAvailableRotations(new ArrayList<Integer>() {
			{
				add(0);
				add(180);
				add(270);
			}
		});

		level1_car9.setAvailableRotations(new ArrayList<Integer>() {
			{
				add(0);
				add(180);
				add(270);
			}
		});
		
		// A fresh list replaces whatever objects held. The cars go in first, then the walls, and
		// this same list is passed to setObjects.
		objects = new ArrayList<>();

		objects.add(level1_car0);
		objects.add(level1_car1);
		objects.add(level1_car2);
		objects.add(level1_car3);
		objects.add(level1_car4);
		objects.add(level1_car5);
		objects.add(level1_car6);
		objects.add(level1_car7);
		objects.add(level1_car8);
		objects.add(level1_car9);

		objects.add(level1_Wall1);
		objects.add(level1_Wall2);
		objects.add(level1_Wall4);
		objects.add(level1_Wall5);

		setObjects(objects);
	}

	@Override
	public String getLevelTitle() {
		// The title joins name, the public number and the city count; it reads "CHICAGO 6/"
		// followed by whatever ChicagoCity.getNumberOfMapsInCityToDisplay returns for 6.
		int numberOfMapsInCity = ChicagoCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
		return name + " " + this.getPublicMapLevelNumber() + "/" + numberOfMapsInCity;
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 6;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// 10 equals the number of cars added in the constructor; the four walls are not counted.
		return 10;
	}

	@Override
	public MapLevels getNextMapLevel() {
		// CHICAGO_7 is the level that ChicagoLevel7 passes to the Map constructor.
		return MapLevels.CHICAGO_7;
	}
}
