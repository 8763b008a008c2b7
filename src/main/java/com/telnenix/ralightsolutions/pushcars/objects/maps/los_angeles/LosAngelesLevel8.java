/*
 * Builds Los Angeles level 8 by filling the fields inherited from Map and passing a list of
 * fifteen cars and six walls to setObjects. The constructor works in a fixed order. It places the
 * map, creates the objects through CarFactory and WallFactory, and sets wall sizes and then
 * positions. Next it gives each car a starting direction, a perfect-finish direction, a finish
 * time and a rotation set, and last it builds the object list. The overridden getters supply the
 * title, the displayed level number 8, the 15 objects needed to finish, and LOS_ANGELES_9 as the
 * level that follows.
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

public class LosAngelesLevel8 extends Map {

	public LosAngelesLevel8() {

		// The super call passes this level's MapLevels constant and its city; Java requires it
		// before any of the field assignments below.
		super(MapLevels.LOS_ANGELES_8, AllCities.LOS_ANGELES);

		// set map initial data
		location = CGPoint.ccp(850, 60);
		// The map is a 640 by 640 area at location (850, 60) with no rotation; name is reused
		// later by getLevelTitle to build the title.
		width = 640;
		height = 640;
		rotation = 0;
		name = "LOS ANGELES";

		// Fifteen cars are created, and the second factory argument runs from 1 to 15, always one
		// more than the variable's suffix.
		Car level8_car0 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 1);
		Car level8_car1 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 2);
		Car level8_car2 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 3);
		Car level8_car3 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 4);
		Car level8_car4 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 5);
		Car level8_car5 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 6);
		Car level8_car6 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 7);
		Car level8_car7 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 8);
		Car level8_car8 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 9);
		Car level8_car9 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 10);

		Car level8_car10 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 11);
		Car level8_car11 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 12);
		Car level8_car12 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 13);
		Car level8_car13 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 14);
		Car level8_car14 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 15);

		// Six walls of two kinds, HARD_WALL and ROAD_WALL; none of them is given a rotation in
		// this level.
		Wall level8_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level8_Wall2 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level8_Wall3 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level8_Wall4 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level8_Wall5 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level8_Wall6 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);

		// Sizes are width by height: five walls are 10 wide and of varying height, while Wall5 is
		// a 30 by 30 block.
		level8_Wall1.setSize( CGSize.make(10, 50));
		level8_Wall2.setSize( CGSize.make(10, 50));
		level8_Wall3.setSize( CGSize.make(10, 30));
		level8_Wall4.setSize( CGSize.make(10, 75));
		level8_Wall5.setSize( CGSize.make(30, 30));
		level8_Wall6.setSize( CGSize.make(10, 50));

		// Positions form rows: cars 8 and 9 and Wall6 share y 355, and cars 10 and 11 and Wall2
		// share y 223, each wall at x 1065 just past its row's car at x 1002. Cars 0, 4, 8, 10 and
		// 12 form a column at x 794.
		level8_car0.setPosition( CGPoint.ccp(794, 620) );
		level8_car1.setPosition( CGPoint.ccp(1335, 680) );
		level8_car2.setPosition( CGPoint.ccp(1395, 680) );
		level8_car3.setPosition( CGPoint.ccp(1450, 680) );
		level8_car4.setPosition( CGPoint.ccp(794, 487) );
		level8_car5.setPosition( CGPoint.ccp(1510, 472) );
		level8_car6.setPosition( CGPoint.ccp(1630, 546) );
		level8_car7.setPosition( CGPoint.ccp(1630, 404) );
		level8_car8.setPosition( CGPoint.ccp(794, 355) );
		level8_car9.setPosition( CGPoint.ccp(1002, 355) );
		level8_car10.setPosition( CGPoint.ccp(794, 223) );
		level8_car11.setPosition( CGPoint.ccp(1002, 223) );
		level8_car12.setPosition( CGPoint.ccp(794, 85) );
		level8_car13.setPosition( CGPoint.ccp(1170, 95) );
		level8_car14.setPosition( CGPoint.ccp(1227, 95) );
		level8_Wall1.setPosition( CGPoint.ccp(1108, 485) );
		level8_Wall2.setPosition( CGPoint.ccp(1065, 223) );
		level8_Wall3.setPosition( CGPoint.ccp(1490, 655) );
		level8_Wall4.setPosition( CGPoint.ccp(1900, 280) );
		level8_Wall5.setPosition( CGPoint.ccp(983, 536) );
		level8_Wall6.setPosition( CGPoint.ccp(1065, 355) );
		// Directions are in degrees; cars 1 to 3 start at 191 and cars 13 and 14 at 11, two values
		// exactly 180 apart that also make up those cars' rotation sets.
		level8_car0.setInitialDirection( 180 );
		level8_car1.setInitialDirection( 191 );
		level8_car2.setInitialDirection( 191 );
		level8_car3.setInitialDirection( 191 );
		level8_car4.setInitialDirection( 0 );
		level8_car5.setInitialDirection( 180 );
		level8_car6.setInitialDirection( 270 );
		level8_car7.setInitialDirection( 270 );
		level8_car8.setInitialDirection( 180 );
		level8_car9.setInitialDirection( 0 );
		level8_car10.setInitialDirection( 0 );
		level8_car11.setInitialDirection( 0 );
		level8_car12.setInitialDirection( 180 );
		level8_car13.setInitialDirection( 11 );
		level8_car14.setInitialDirection( 11 );
		// Each perfect-finish direction appears in that car's own rotation set further down. For
		// example, car9 starts at 0 and must end at 270, and both are in its set {0, 180, 270}.
		level8_car0.setPerfect_finish_direction( 90 );
		level8_car1.setPerfect_finish_direction( 191 );
		level8_car2.setPerfect_finish_direction( 191 );
		level8_car3.setPerfect_finish_direction( 11 );
		level8_car4.setPerfect_finish_direction( 270 );
		level8_car5.setPerfect_finish_direction( 0 );
		level8_car6.setPerfect_finish_direction( 270 );
		level8_car7.setPerfect_finish_direction( 270 );
		level8_car8.setPerfect_finish_direction( 180 );
		level8_car9.setPerfect_finish_direction( 270 );
		level8_car10.setPerfect_finish_direction( 270 );
		level8_car11.setPerfect_finish_direction( 270 );
		level8_car12.setPerfect_finish_direction( 90 );
		level8_car13.setPerfect_finish_direction( 11 );
		level8_car14.setPerfect_finish_direction( 191 );
		// Perfect finish times range from 0 for cars 5 and 6 up to 5 for cars 0 and 13.
		level8_car0.setPerfectFinishTime( 5 );
		level8_car1.setPerfectFinishTime( 3 );
		level8_car2.setPerfectFinishTime( 2 );
		level8_car3.setPerfectFinishTime( 1 );
		level8_car4.setPerfectFinishTime( 2 );
		level8_car5.setPerfectFinishTime( 0 );
		level8_car6.setPerfectFinishTime( 0 );
		level8_car7.setPerfectFinishTime( 2 );
		level8_car8.setPerfectFinishTime( 1 );
		level8_car9.setPerfectFinishTime( 3 );
		level8_car10.setPerfectFinishTime( 2 );
		level8_car11.setPerfectFinishTime( 1 );
		level8_car12.setPerfectFinishTime( 3 );
		level8_car13.setPerfectFinishTime( 5 );
		level8_car14.setPerfectFinishTime( 1 );
		// Every car's initial direction is also in the set given here. The four-way set {0, 90,
		// 180, 270} goes only to cars 0, 4, 8, 10 and 12, the same cars that stand in the x 794
		// column.
		level8_car0.setAvailableRotations( DirectionsHelper.getDirections( 0, 90, 180, 270) );
		level8_car1.setAvailableRotations( DirectionsHelper.getDirections( 11, 191 ) );
		level8_car2.setAvailableRotations( DirectionsHelper.getDirections( 11, 191 ) );
		level8_car3.setAvailableRotations( DirectionsHelper.getDirections( 11, 191 ) );
		level8_car4.setAvailableRotations( DirectionsHelper.getDirections( 0, 90, 180, 270) );
		level8_car5.setAvailableRotations( DirectionsHelper.getDirections( 0, 180 ) );
		level8_car6.setAvailableRotations( DirectionsHelper.getDirections( 90, 270) );
		level8_car7.setAvailableRotations( DirectionsHelper.getDirections( 90, 270) );
		level8_car8.setAvailableRotations( DirectionsHelper.getDirections( 0, 90, 180, 270) );
		level8_car9.setAvailableRotations( DirectionsHelper.getDirections( 0, 180, 270 ) );
		level8_car10.setAvailableRotations( DirectionsHelper.getDirections( 0, 90, 180, 270) );
		level8_car11.setAvailableRotations( DirectionsHelper.getDirections( 0, 180, 270 ) );
		level8_car12.setAvailableRotations( DirectionsHelper.getDirections( 0, 90, 180, 270) );
		level8_car13.setAvailableRotations( DirectionsHelper.getDirections( 11, 191 ) );
		level8_car14.setAvailableRotations( DirectionsHelper.getDirections( 11, 191 ) );

		// Cars go in first, car0 through car14, then Wall1 through Wall6, so the first 15 entries
		// of the list are the cars.
		objects = new ArrayList<>();
		objects.add(level8_car0);
		objects.add(level8_car1);
		objects.add(level8_car2);
		objects.add(level8_car3);
		objects.add(level8_car4);
		objects.add(level8_car5);
		objects.add(level8_car6);
		objects.add(level8_car7);
		objects.add(level8_car8);
		objects.add(level8_car9);
		objects.add(level8_car10);
		objects.add(level8_car11);
		objects.add(level8_car12);
		objects.add(level8_car13);
		objects.add(level8_car14);
		objects.add(level8_Wall1);
		objects.add(level8_Wall2);
		objects.add(level8_Wall3);
		objects.add(level8_Wall4);
		objects.add(level8_Wall5);
		objects.add(level8_Wall6);
		this.setObjects(objects);

	}
	
	@Override
	public String getLevelTitle() {

		// Joins name, the fixed " 8/" and the count LosAngelesCity returns for level 8, producing
		// "LOS ANGELES 8/" followed by that count.
		return name + " 8/" +  LosAngelesCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());

	}
	@Override
	public int getPublicMapLevelNumber() {
		// This same 8 is what getLevelTitle passes to LosAngelesCity, so the number in the title
		// and the number returned here stay in step.
		return 8;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// 15 equals the number of cars created in the constructor; the six walls are not part of
		// this count.
		return 15;
	}
	
	@Override
	public MapLevels getNextMapLevel(){
		// LOS_ANGELES_9 is the constant that LosAngelesLevel9 passes to its own super call.
		return MapLevels.LOS_ANGELES_9;
	}

}
