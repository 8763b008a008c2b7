/*
 * Builds San Francisco map 9 in its constructor: eight cars and four walls come from the factories
 * and each gets a position, and the walls also get a size. Each car also gets a starting
 * direction, a perfect-finish direction and time, and a set of allowed rotations. Everything is
 * then passed to the base class through setObjects. The overrides give the title, the public level
 * number 9, the object count needed to finish and the following level, SAN_FRANCISCO_10.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.san_francisco;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.SanFranciscoCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.objects.walls.factory.WallFactory;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class SanFranciscoLevel9 extends Map {

	public SanFranciscoLevel9() {
		// The super call must come first, so the map fields below are assigned after the base
		// constructor has run.
		super(MapLevels.SAN_FRANCISCO_9, AllCities.SAN_FRANCISCO);
		
		location = CGPoint.ccp(100,580); 
		width = 640;
		height = 640; 
		rotation = 0; 
		name = "SAN FRANCISCO"; 
		
		// Cars are created in the order they are later added to objects; the second factory
		// argument runs 1 to 8 beside the variable suffix 0 to 7.
		Car level9_car0 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,1);
		Car level9_car1 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN,2);
		Car level9_car2 = CarFactory.CreateCarInstance(CarTypes.SPARKY,3);
		Car level9_car3 = CarFactory.CreateCarInstance(CarTypes.LAMBY,4);
		Car level9_car4 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,5);
		Car level9_car5 = CarFactory.CreateCarInstance(CarTypes.NIPPY,6);
		Car level9_car6 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN,7);
		Car level9_car7 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,8);

		Wall level9_Wall1 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level9_Wall2 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level9_Wall3 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level9_Wall4 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		
		// Sizes are width by height: the two ROAD_WALL pieces are large blocks of 600 by 420 and
		// 400 by 250, while the HARD_WALL pieces are smaller at 100 by 70 and 190 by 100.
		level9_Wall1.setSize(CGSize.make(600,420));
		level9_Wall2.setSize(CGSize.make(400,250));
		level9_Wall3.setSize(CGSize.make(100,70));
		level9_Wall4.setSize(CGSize.make(190,100));

		// Cars form rows: car0 alone at y 1170, then y 990 (car1, car2), y 813 (car3 to car5) and
		// y 625 (car6, car7), with x columns at 235, 480, 737 and 980.
		level9_car0.setPosition(CGPoint.ccp(480,1170));
		level9_car1.setPosition(CGPoint.ccp(235,990));
		level9_car2.setPosition(CGPoint.ccp(480,990));
		level9_car3.setPosition(CGPoint.ccp(235,813));
		level9_car4.setPosition(CGPoint.ccp(480,813));
		level9_car5.setPosition(CGPoint.ccp(737,813));
		level9_car6.setPosition(CGPoint.ccp(737,625));
		level9_car7.setPosition(CGPoint.ccp(980,625));
		
		level9_Wall1.setPosition(CGPoint.ccp(830,1070));
		level9_Wall2.setPosition(CGPoint.ccp(230,638));
		level9_Wall3.setPosition(CGPoint.ccp(625,984));
		level9_Wall4.setPosition(CGPoint.ccp(1010,940));
		
		// Only car0 and car2 start at 270; the other six start at 90.
		level9_car0.setInitialDirection(270);
		level9_car1.setInitialDirection(90);
		level9_car2.setInitialDirection(270);
		level9_car3.setInitialDirection(90);
		level9_car4.setInitialDirection(90);
		level9_car5.setInitialDirection(90);
		level9_car6.setInitialDirection(90);
		level9_car7.setInitialDirection(90);

		// Finish directions differ from the start for car1 (90 to 0) and car7 (90 to 270); the
		// other six keep their starting direction.
		level9_car0.setPerfect_finish_direction(270);
		level9_car1.setPerfect_finish_direction(0);
		level9_car2.setPerfect_finish_direction(270);
		level9_car3.setPerfect_finish_direction(90);
		level9_car4.setPerfect_finish_direction(90);
		level9_car5.setPerfect_finish_direction(90);
		level9_car6.setPerfect_finish_direction(90);
		level9_car7.setPerfect_finish_direction(270);
		
		// car6 and car7 get a perfect-finish time of 0, the lowest in this map; car2 has the
		// highest at 5.
		level9_car0.setPerfectFinishTime(1);
		level9_car1.setPerfectFinishTime(1);
		level9_car2.setPerfectFinishTime(5);
		level9_car3.setPerfectFinishTime(3);
		level9_car4.setPerfectFinishTime(3);
		level9_car5.setPerfectFinishTime(2);
		level9_car6.setPerfectFinishTime(0);
		level9_car7.setPerfectFinishTime(0);
		
		// Each list is built once and the same instance goes to every car named with it below;
		// this four-way list is shared by car1, car4, car6 and car7.
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);

		// Used only by car0, whose start and finish direction 270 is in the list while 0 and 90
		// are left out.
		ArrayList<Integer> available_directions_180_270 = new ArrayList<Integer>();
		available_directions_180_270.add(180);
		available_directions_180_270.add(270);
		
		ArrayList<Integer> available_directions_0_180_270 = new ArrayList<Integer>();
		available_directions_0_180_270.add(0);
		available_directions_0_180_270.add(180);
		available_directions_0_180_270.add(270);
		
		ArrayList<Integer> available_directions_0_90_270 = new ArrayList<Integer>();
		available_directions_0_90_270.add(0);
		available_directions_0_90_270.add(90);
		available_directions_0_90_270.add(270);
		
		ArrayList<Integer> available_directions_90_180_270 = new ArrayList<Integer>();
		available_directions_90_180_270.add(90);
		available_directions_90_180_270.add(180);
		available_directions_90_180_270.add(270);
		
		ArrayList<Integer> available_direction_cable = new ArrayList<Integer>();
		available_direction_cable.add(270);
		
		level9_car0.setAvailableRotations(available_directions_180_270);
		level9_car1.setAvailableRotations(available_directions);
		level9_car2.setAvailableRotations(available_directions_0_180_270);
		level9_car3.setAvailableRotations(available_directions_0_90_270);
		level9_car4.setAvailableRotations(available_directions);
		level9_car5.setAvailableRotations(available_directions_90_180_270);
		level9_car6.setAvailableRotations(available_directions);
		level9_car7.setAvailableRotations(available_directions);

		// Eight cars are added, then four walls, giving 12 entries for setObjects.
		objects = new ArrayList<>();
		objects.add(level9_car0);
		objects.add(level9_car1);
		objects.add(level9_car2);
		objects.add(level9_car3);
		objects.add(level9_car4);
		objects.add(level9_car5);
		objects.add(level9_car6);
		objects.add(level9_car7);

		objects.add(level9_Wall1);
		objects.add(level9_Wall2);
		objects.add(level9_Wall3);
		objects.add(level9_Wall4);
		
		setObjects(objects);
	}

	@Override
	public String getLevelTitle() {
		// Gives, for example, "SAN FRANCISCO 9/N", with N taken from SanFranciscoCity for level 9.
		return name + " " + getPublicMapLevelNumber() + "/" + SanFranciscoCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}

	@Override
	public int getPublicMapLevelNumber() 
	{
		return 9;
	}

	@Override
	public int getNumberOfObjectsToFinishMap()
	{
		// Equals the eight cars in objects, not the twelve entries that include walls, so it must
		// be kept in step with the car list.
		return 8;
	}

	@Override
	public MapLevels getNextMapLevel() 
	{
		return MapLevels.SAN_FRANCISCO_10;
	}
}
