/*
 * Builds the third Chicago level the same way as the second, but with no signals. The constructor
 * creates seven cars and six walls, two of them ROAD_WALL and four HARD_WALL. It gives each wall a
 * size and position and each car a position, starting direction, perfect finish direction, finish
 * time and allowed directions, then passes all thirteen objects to setObjects. The getters report
 * the title, public number 3, a finish count of seven that matches the seven cars, and CHICAGO_4
 * as the next level.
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

public class ChicagoLevel3 extends Map {

	public ChicagoLevel3() {
		super(MapLevels.CHICAGO_3, AllCities.CHICAGO);

		// Only location differs from level 2; width, height, rotation and name repeat its values.
		location = CGPoint.ccp(860,640);
		width = 640;
		height = 640;	
		rotation = 0f;
		name = "CHICAGO";
		
		// The second argument numbers the cars 1 to 7. There is one LAMBY, two SPARKY (car3 and
		// car4) and four SIXTEEN.
		Car level3_car0		= CarFactory.CreateCarInstance(CarTypes.LAMBY, 1);			
		Car level3_car1		= CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 2);
		Car level3_car2		= CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 3);
		Car level3_car3		= CarFactory.CreateCarInstance(CarTypes.SPARKY, 4);
		Car level3_car4		= CarFactory.CreateCarInstance(CarTypes.SPARKY, 5);	
		Car level3_car5		= CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 6);
		Car level3_car6	    = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 7);
		
		Wall level3_Wall1 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level3_Wall2 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level3_Wall3 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level3_Wall4 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);	
		Wall level3_Wall5 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level3_Wall6 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);	
		
		// WALL settings:
		level3_Wall1.setSize(CGSize.make(100, 10));		
		// Wall1 is a 100 by 10 bar, Wall2 and Wall3 are 10 by 100, Wall4 is 10 by 50, Wall5 is the
		// only square at 50 by 50, and Wall6 is 50 by 10.
		level3_Wall2.setSize(CGSize.make(10, 100));
		level3_Wall3.setSize(CGSize.make(10, 100));
		level3_Wall4.setSize(CGSize.make(10, 50));
		level3_Wall5.setSize(CGSize.make(50, 50));
		level3_Wall6.setSize(CGSize.make(50, 10));
		// CAR settings:		
		level3_car0.setPosition(CGPoint.ccp(1008, 1247));
		// car0, car1 and car2 share y 1247, car2 and car6 share x 1540, and car3 and car5 share x
		// 775.
		level3_car1.setPosition(CGPoint.ccp(1178, 1247));
		level3_car2.setPosition(CGPoint.ccp(1540, 1247));
		level3_car3.setPosition(CGPoint.ccp(775, 1064));
		level3_car4.setPosition(CGPoint.ccp(1081, 915));
		level3_car5.setPosition(CGPoint.ccp(775, 734));
		level3_car6.setPosition(CGPoint.ccp(1540, 667));
		//WALL settings:
		level3_Wall1.setPosition(CGPoint.ccp(780, 1290));
		// Wall2 is the only object given a rotation, set to 20 after the direction lists are
		// assigned.
		level3_Wall2.setPosition(CGPoint.ccp(1225, 1240));
		level3_Wall3.setPosition(CGPoint.ccp(1630, 1230));
		level3_Wall4.setPosition(CGPoint.ccp(740, 660));
		level3_Wall5.setPosition(CGPoint.ccp(1000, 920));
		level3_Wall6.setPosition(CGPoint.ccp(1540, 600));
		//INITIAL DIRECTION settings: 
		level3_car0.setInitialDirection(90);	
		level3_car1.setInitialDirection(90);
		level3_car2.setInitialDirection(270); 
		level3_car3.setInitialDirection(0);
		level3_car4.setInitialDirection(167);
		level3_car5.setInitialDirection(0);
		level3_car6.setInitialDirection(0);
		//PERFECT FINISH DIRECTION settings: 
		level3_car0.setPerfect_finish_direction(170);	
		level3_car1.setPerfect_finish_direction(205);
		level3_car2.setPerfect_finish_direction(180);
		level3_car3.setPerfect_finish_direction(180);
		level3_car4.setPerfect_finish_direction(167);
		level3_car5.setPerfect_finish_direction(90);
		level3_car6.setPerfect_finish_direction(270);
		//PERFECT FINISH TIME settings: 
		level3_car0.setPerfectFinishTime(2f);	
		level3_car1.setPerfectFinishTime(3f);
		level3_car2.setPerfectFinishTime(6f);
		level3_car3.setPerfectFinishTime(4f);
		level3_car4.setPerfectFinishTime(3f);
		level3_car5.setPerfectFinishTime(4f);
		level3_car6.setPerfectFinishTime(4f);		
		// AVAILABLE ROTATIONS: Car		 		
		ArrayList<Integer> available_directions_car1 = new ArrayList<Integer>();
		available_directions_car1.add(90);	
		available_directions_car1.add(170);
		available_directions_car1.add(270);	
		ArrayList<Integer> available_directions_car2 = new ArrayList<Integer>();
		available_directions_car2.add(20);	
		available_directions_car2.add(90);
		available_directions_car2.add(205);
		available_directions_car2.add(270);
		ArrayList<Integer> available_directions_car3 = new ArrayList<Integer>();
		available_directions_car3.add(90);	
		available_directions_car3.add(180);
		available_directions_car3.add(270);
		ArrayList<Integer> available_directions_car4 = new ArrayList<Integer>();
		available_directions_car4.add(0);	
		available_directions_car4.add(180);
		ArrayList<Integer> available_directions_car5 = new ArrayList<Integer>();
		available_directions_car5.add(167);	
		available_directions_car5.add(348);
		ArrayList<Integer> available_directions_car6 = new ArrayList<Integer>();
		available_directions_car6.add(0);	
		available_directions_car6.add(90);
		available_directions_car6.add(180);
		available_directions_car6.add(270);
		ArrayList<Integer> available_directions_car7 = new ArrayList<Integer>();
		available_directions_car7.add(0);	
		available_directions_car7.add(90);
		available_directions_car7.add(270);
		//AVAILABLE ROTATIONS settings:
		level3_car0.setAvailableRotations(available_directions_car1);	
		level3_car1.setAvailableRotations(available_directions_car2);
		level3_car2.setAvailableRotations(available_directions_car3);
		level3_car3.setAvailableRotations(available_directions_car4);
		level3_car4.setAvailableRotations(available_directions_car5);
		level3_car5.setAvailableRotations(available_directions_car6);
		level3_car6.setAvailableRotations(available_directions_car7);
		
		// The rotation is a float and is applied after the wall's size and position are set.
		level3_Wall2.setRotation(20f);		
		
        // Thirteen objects are added, the seven cars first and then the six walls, before the
        // single setObjects call.
        objects = new ArrayList<>();
        objects.add(level3_car0);
        objects.add(level3_car1);
        objects.add(level3_car2);
        objects.add(level3_car3);
        objects.add(level3_car4);
        objects.add(level3_car5);
        objects.add(level3_car6);        
        objects.add(level3_Wall1);
        objects.add(level3_Wall2);
        objects.add(level3_Wall3);
        objects.add(level3_Wall4);
        objects.add(level3_Wall5);
        objects.add(level3_Wall6);
        setObjects(objects);			
	}
	
	@Override
	public String getLevelTitle(){
		// Produces "CHICAGO 3/" followed by the value ChicagoCity.getNumberOfMapsInCityToDisplay
		// returns for level 3. The literal 3 must be kept in step with getPublicMapLevelNumber.
		String res = name + " 3/" + 
						ChicagoCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
		
		return res;
	}		

	@Override
	public int getPublicMapLevelNumber() {
		return 3;
	}	
	
	@Override
	public int getNumberOfObjectsToFinishMap() {
		// Returns 7, equal to the seven cars built in the constructor. It is a literal, so it does
		// not follow edits to the objects list.
		return 7;
	}
	
	@Override
	public MapLevels getNextMapLevel() {
		// Names CHICAGO_4 as the level that follows this one.
		return MapLevels.CHICAGO_4;
	}

}
