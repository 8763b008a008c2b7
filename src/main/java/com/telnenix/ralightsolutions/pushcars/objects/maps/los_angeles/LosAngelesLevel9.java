/*
 * Builds Los Angeles level 9 in the same way as level 8. The constructor sets the inherited map
 * fields, creates seven cars and six walls through the factories, configures them, and passes them
 * as one list to setObjects. Unlike level 8, two of the walls are also rotated. The overrides
 * report level number 9, require 7 objects to finish, and name LOS_ANGELES_10 as the next level.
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

public class LosAngelesLevel9 extends Map {

	public LosAngelesLevel9() {

		// LOS_ANGELES_9 is the value that LosAngelesLevel8.getNextMapLevel returns, linking the
		// two levels.
		super(MapLevels.LOS_ANGELES_9, AllCities.LOS_ANGELES);

		// set map initial data
		location = CGPoint.ccp(1500, 120);
		// Same 640 by 640 size as level 8, but placed at (1500, 120).
		width = 640;
		height = 640;
		rotation = 0;
		name = "LOS ANGELES";

		// Seven cars, with the second factory argument numbered 1 to 7; three of them are BULLY.
		Car level9_car0 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 1);
		Car level9_car1 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 2);
		Car level9_car2 = CarFactory.CreateCarInstance(CarTypes.BULLY, 3);
		Car level9_car3 = CarFactory.CreateCarInstance(CarTypes.BULLY, 4);
		Car level9_car4 = CarFactory.CreateCarInstance(CarTypes.BULLY, 5);
		Car level9_car5 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 6);
		Car level9_car6 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 7);

		Wall level9_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level9_Wall2 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level9_Wall3 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level9_Wall4 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level9_Wall5 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level9_Wall6 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);

		// Wall1 is the tallest wall here at 10 by 200, and Wall5 and Wall6 are 30 by 30 blocks.
		level9_Wall1.setSize( CGSize.make(10, 200));
		level9_Wall2.setSize( CGSize.make(10, 50));
		level9_Wall3.setSize( CGSize.make(10, 75));
		level9_Wall4.setSize( CGSize.make(10, 75));
		level9_Wall5.setSize( CGSize.make(30, 30));
		level9_Wall6.setSize( CGSize.make(30, 30));

		// Cars pair up by row: 0 and 1 at y 692, 2 and 3 at y 546, 4 and 5 at y 406, and each
		// row's second car sits at x 1903. car6 stands alone at (2275, 372).
		level9_car0.setPosition( CGPoint.ccp(1760, 692) );
		level9_car1.setPosition( CGPoint.ccp(1903, 692) );
		level9_car2.setPosition( CGPoint.ccp(1510, 546) );
		level9_car3.setPosition( CGPoint.ccp(1903, 546) );
		level9_car4.setPosition( CGPoint.ccp(1510, 406) );
		level9_car5.setPosition( CGPoint.ccp(1903, 406) );
		level9_car6.setPosition( CGPoint.ccp(2275, 372) );
		level9_Wall1.setPosition( CGPoint.ccp(1960, 490) );
		level9_Wall2.setPosition( CGPoint.ccp(1490, 670) );
		level9_Wall3.setPosition( CGPoint.ccp(1460, 550) );
		// Wall4 has the same position (1900, 280) and size 10 by 75 as Wall4 in level 8.
		level9_Wall4.setPosition( CGPoint.ccp(1900, 280) );
		level9_Wall5.setPosition( CGPoint.ccp(1560, 645) );
		level9_Wall6.setPosition( CGPoint.ccp(1903, 105) );
		// car6 starts at 63, and its rotation set holds only 63 and its finish direction 242.
		level9_car0.setInitialDirection( 90 );
		level9_car1.setInitialDirection( 270 );
		level9_car2.setInitialDirection( 180 );
		level9_car3.setInitialDirection( 0 );
		level9_car4.setInitialDirection( 0 );
		level9_car5.setInitialDirection( 0 );
		level9_car6.setInitialDirection( 63 );
		// As in level 8, each finish direction lies in that car's rotation set. car2 starts at 180
		// and must end at 13, and it is the only car whose set mixes 13 with 90 and 180.
		level9_car0.setPerfect_finish_direction( 270 );
		level9_car1.setPerfect_finish_direction( 0 );
		level9_car2.setPerfect_finish_direction( 13 );
		level9_car3.setPerfect_finish_direction( 180 );
		level9_car4.setPerfect_finish_direction( 0 );
		level9_car5.setPerfect_finish_direction( 180 );
		level9_car6.setPerfect_finish_direction( 242 );
		level9_car0.setPerfectFinishTime( 1 );
		level9_car1.setPerfectFinishTime( 1 );
		level9_car2.setPerfectFinishTime( 1 );
		level9_car3.setPerfectFinishTime( 3  );
		// car4 is the only car here with a perfect finish time of 0, and both its start and finish
		// directions are 0.
		level9_car4.setPerfectFinishTime( 0 );
		level9_car5.setPerfectFinishTime( 1 );
		level9_car6.setPerfectFinishTime( 3 );
		level9_car0.setAvailableRotations( DirectionsHelper.getDirections( 90, 270) );
		level9_car1.setAvailableRotations( DirectionsHelper.getDirections( 0, 90, 180, 270) );
		level9_car2.setAvailableRotations( DirectionsHelper.getDirections( 13, 90, 180 ) );
		level9_car3.setAvailableRotations( DirectionsHelper.getDirections( 0, 180, 270 ) );
		level9_car4.setAvailableRotations( DirectionsHelper.getDirections( 0, 90, 180 ) );
		level9_car5.setAvailableRotations( DirectionsHelper.getDirections( 0, 180, 270 ) );
		level9_car6.setAvailableRotations( DirectionsHelper.getDirections( 63, 242 ) );
		// Only these two walls are rotated: Wall2 to 13 degrees, the same angle as car2's finish
		// direction, and Wall4 to 239.
		level9_Wall2.setRotation( 13 );
		level9_Wall4.setRotation( 239 );

		objects = new ArrayList<>();
		objects.add(level9_car0);
		objects.add(level9_car1);
		objects.add(level9_car2);
		objects.add(level9_car3);
		objects.add(level9_car4);
		objects.add(level9_car5);
		objects.add(level9_car6);
		objects.add(level9_Wall1);
		objects.add(level9_Wall2);
		objects.add(level9_Wall3);
		objects.add(level9_Wall4);
		objects.add(level9_Wall5);
		objects.add(level9_Wall6);
		this.setObjects(objects);

	}
	
	@Override
	public String getLevelTitle() {

		return name + " 9/" +  LosAngelesCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());

	}
	@Override
	public int getPublicMapLevelNumber() {
		return 9;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// 7 matches the seven cars created in the constructor; the six walls are not counted.
		return 7;
	}
	
	@Override
	public MapLevels getNextMapLevel(){
		return MapLevels.LOS_ANGELES_10;
	}

}
