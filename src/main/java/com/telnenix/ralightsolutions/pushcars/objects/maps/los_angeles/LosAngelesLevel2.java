/*
 * Builds the second Los Angeles map. The constructor sets the map frame and then creates eleven
 * cars and five walls through the car and wall factories. It gives them sizes and positions, and
 * gives each car a starting direction, a finish direction, a finish-time value and a list of
 * allowed rotations. The cars and walls then go into one list that is handed to setObjects. The
 * overridden getters return constants or build on the name set here, to give the level title, its
 * public number, how many objects must finish and which level comes next.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.los_angeles;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.LosAngelesCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.objects.walls.factory.WallFactory;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class LosAngelesLevel2 extends Map{
	
	public LosAngelesLevel2() {
		// The superclass receives the level key and city first, and the frame fields below are
		// then assigned over whatever the base constructor leaves in them.
		super(MapLevels.LOS_ANGELES_2, AllCities.LOS_ANGELES);
		
		
		
		// The frame is anchored at (850, 300) and is 640 by 640 with no rotation. The car and wall
		// points further down are literal coordinates rather than offsets computed from this
		// location, so changing it here does not move them.
		this.location = CGPoint.ccp(850, 300);
		this.width = 640;
		this.height = 640;
		this.rotation = 0.0f;
		this.name="LOS ANGELES";
		
		// The second factory argument runs from 1 to 11 in creation order, giving each car its own
		// number.
		Car level2_car0 = CarFactory.CreateCarInstance(CarTypes.FURIOSO,1);
		Car level2_car1 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN,2);
		Car level2_car2 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,3);
		Car level2_car3 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN,4);
		Car level2_car4 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,5);
		Car level2_car5 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN,6);
		Car level2_car6 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,7);
		Car level2_car7 = CarFactory.CreateCarInstance(CarTypes.FURIOSO,8);
		Car level2_car8 = CarFactory.CreateCarInstance(CarTypes.LAMBY,9);
		Car level2_car9 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,10);
		Car level2_car10 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN,11);
		// One ROAD_WALL and four HARD_WALL obstacles. Their sizes and positions are set below, and
		// only Wall1 also gets a rotation.
		Wall level2_Wall1 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level2_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level2_Wall3 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level2_Wall4 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level2_Wall5 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		
		
		
		
		level2_Wall1.setSize(CGSize.make(10, 50));
		level2_Wall2.setSize(CGSize.make(30, 30));
		level2_Wall3.setSize(CGSize.make(400, 10));
		level2_Wall4.setSize(CGSize.make(50, 50));
		level2_Wall5.setSize(CGSize.make(50, 50));
		
		
		
		
		// The cars stand in rows that share a y value: three at 894, two at 750, two at 621, and
		// the last four near 335 to 340, spaced about 55 apart in x (1218, 1274, 1329, 1385).
		level2_car0.setPosition(CGPoint.ccp(791, 894));
		level2_car1.setPosition(CGPoint.ccp(1040, 894));
		level2_car2.setPosition(CGPoint.ccp(1208, 894));
		level2_car3.setPosition(CGPoint.ccp(990, 750));
		level2_car4.setPosition(CGPoint.ccp(1147, 750));
		level2_car5.setPosition(CGPoint.ccp(910, 621));
		level2_car6.setPosition(CGPoint.ccp(1092, 621));
		level2_car7.setPosition(CGPoint.ccp(1218, 335));
		level2_car8.setPosition(CGPoint.ccp(1274, 340));
		level2_car9.setPosition(CGPoint.ccp(1329, 340));
		level2_car10.setPosition(CGPoint.ccp(1385, 340));
		level2_Wall1.setPosition(CGPoint.ccp(1270, 865));
		level2_Wall2.setPosition(CGPoint.ccp(960, 405));
		level2_Wall3.setPosition(CGPoint.ccp(990, 960));
		level2_Wall4.setPosition(CGPoint.ccp(870, 690));
		level2_Wall5.setPosition(CGPoint.ccp(730, 690));
		
		
		
		
		
		// car0 starts at 180, cars 1 to 6 start at 270, and cars 7 to 10 start at 11, which is
		// also the finish direction those four keep below.
		level2_car0.setInitialDirection(180);
		level2_car1.setInitialDirection(270);
		level2_car2.setInitialDirection(270);
		level2_car3.setInitialDirection(270);
		level2_car4.setInitialDirection(270);
		level2_car5.setInitialDirection(270);
		level2_car6.setInitialDirection(270);
		level2_car7.setInitialDirection(11);
		level2_car8.setInitialDirection(11);
		level2_car9.setInitialDirection(11);
		level2_car10.setInitialDirection(11);
		
		// Cars 2, 4 and 6 target 202, which comes from their track list. Cars 1, 3 and 5 target
		// 90, which comes from the horizontal list.
		level2_car0.setPerfect_finish_direction(90);
		level2_car1.setPerfect_finish_direction(90);
		level2_car2.setPerfect_finish_direction(202);
		level2_car3.setPerfect_finish_direction(90);
		level2_car4.setPerfect_finish_direction(202);
		level2_car5.setPerfect_finish_direction(90);
		level2_car6.setPerfect_finish_direction(202);
		level2_car7.setPerfect_finish_direction(11);
		level2_car8.setPerfect_finish_direction(11);
		level2_car9.setPerfect_finish_direction(11);
		level2_car10.setPerfect_finish_direction(11);
		
		// The finish-time values run from 1 to 4, and the four cars of the back row get the larger
		// values, 3 and 4.
		level2_car0.setPerfectFinishTime(1);
		level2_car1.setPerfectFinishTime(2);
		level2_car2.setPerfectFinishTime(1);
		level2_car3.setPerfectFinishTime(1);
		level2_car4.setPerfectFinishTime(1);
		level2_car5.setPerfectFinishTime(1);
		level2_car6.setPerfectFinishTime(2);
		level2_car7.setPerfectFinishTime(3);
		level2_car8.setPerfectFinishTime(3);
		level2_car9.setPerfectFinishTime(4);
		level2_car10.setPerfectFinishTime(4);
		
		
		
		
		
		// Only car0 is given a start delay, 0.2f. The other cars keep whatever default Car
		// supplies.
		level2_car0.setStartRunningDelay(0.2f);
		
		
		
		
		// These direction sets are handed out below. Each list instance goes to every car that is
		// given it, rather than being built once per car.
		ArrayList<Integer> available_horizontal_directions = new ArrayList<Integer>();
		
		available_horizontal_directions.add(90);
		available_horizontal_directions.add(270);
		
		
		
		
		ArrayList<Integer> available_directions_90_180_270 = new ArrayList<Integer>();
		
		available_directions_90_180_270.add(90);
		available_directions_90_180_270.add(180);
		available_directions_90_180_270.add(270);
		
		
		
		
		ArrayList<Integer> available_directions_0_180_270 = new ArrayList<Integer>();
		
		available_directions_0_180_270.add(0);
		available_directions_0_180_270.add(180);
		available_directions_0_180_270.add(270);
		
		
		
		ArrayList<Integer> available_diagonal_direction = new ArrayList<Integer>();
		available_diagonal_direction.add(11);
		available_diagonal_direction.add(190);
		
		ArrayList<Integer> available_diagonal_track_direction = new ArrayList<Integer>();
		available_diagonal_track_direction.add(24);
		available_diagonal_track_direction.add(202);
		available_diagonal_track_direction.add(270);
		
		
		// Every car's starting direction and finish direction both appear in the list it receives
		// here, so edit these lists together with the values above.
		level2_car0.setAvailableRotations(available_directions_90_180_270);
		level2_car1.setAvailableRotations(available_horizontal_directions);
		level2_car2.setAvailableRotations(available_diagonal_track_direction);
		level2_car3.setAvailableRotations(available_horizontal_directions);
		level2_car4.setAvailableRotations(available_diagonal_track_direction);
		level2_car5.setAvailableRotations(available_horizontal_directions);
		level2_car6.setAvailableRotations(available_diagonal_track_direction);
		level2_car7.setAvailableRotations(available_diagonal_direction);
		level2_car8.setAvailableRotations(available_diagonal_direction);
		level2_car9.setAvailableRotations(available_diagonal_direction);
		level2_car10.setAvailableRotations(available_diagonal_direction);
		
		
		
		
		// Only the road wall is turned, by 23. The hard walls keep their default rotation.
		level2_Wall1.setRotation(23);
		
		
		
		// Cars are added first, in creation order, then the walls, and the filled list is passed
		// to setObjects.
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
		this.objects.add(level2_Wall1);
		this.objects.add(level2_Wall2);
		this.objects.add(level2_Wall3);
		this.objects.add(level2_Wall4);
		this.objects.add(level2_Wall5);
		
		
		this.setObjects(this.objects);
		
	}
	
	
	@Override 
	public String getLevelTitle(){
		// The title is the name plus " 2/" plus the city's displayed map count for public level 2,
		// which gives "LOS ANGELES 2/" followed by that count.
		return this.name + " 2/" + LosAngelesCity.getNumberOfMapsInCityToDisplay(this.getPublicMapLevelNumber());
	}
	
	
	@Override 
	public int getPublicMapLevelNumber(){
		// getLevelTitle above uses this fixed public number to look up the city's count.
		return 2;
	}
	
	@Override 	
	public int getNumberOfObjectsToFinishMap(){
		
		// This equals the eleven cars built in the constructor; the five walls are not counted.
		return 11;
		
		
	}
	
	@Override
	public MapLevels getNextMapLevel(){
		// LOS_ANGELES_3 is loaded after this map.
		return MapLevels.LOS_ANGELES_3;
	}
	
}
