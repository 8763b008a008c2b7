/*
 * Builds the third Los Angeles map with the same constructor sequence as the other levels. It sets
 * the frame, then creates ten cars and two hard walls through the factories. It sizes and places
 * them and gives each car a starting direction, a finish direction, a finish-time value and a list
 * of allowed rotations. It then collects everything in one list for setObjects. The getters return
 * this level's public number 3, a title built from it, the ten objects needed to finish, and
 * LOS_ANGELES_4 as the next level.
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

public class LosAngelesLevel3 extends Map{
	
	public LosAngelesLevel3() {
		// The superclass takes the level key and city first, and the frame fields are overwritten
		// afterwards.
		super(MapLevels.LOS_ANGELES_3, AllCities.LOS_ANGELES);
		
		
		
		// The frame sits at (860, 50) with the same 640 by 640 size as level 2. The object points
		// below are literals and do not follow this location.
		this.location = CGPoint.ccp(860, 50);
		this.width = 640;
		this.height = 640;
		this.rotation = 0.0f;
		this.name="LOS ANGELES";
		
		
		// The factory's second argument numbers the cars 1 to 10 in creation order.
		Car level3_car0 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 1);
		Car level3_car1 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,2);
		Car level3_car2 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN,3);
		Car level3_car3 = CarFactory.CreateCarInstance(CarTypes.FURIOSO,4);
		Car level3_car4 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN,5);
		Car level3_car5 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN,6);
		Car level3_car6 = CarFactory.CreateCarInstance(CarTypes.FURIOSO,7);
		Car level3_car7 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN,8);
		Car level3_car8 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN,9);
		Car level3_car9 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,10);
		// Both walls are hard walls of size 10 by 75. Only Wall1 is rotated further down.
		Wall level3_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level3_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		
		
		
		
		level3_Wall1.setSize(CGSize.make(10, 75));
		level3_Wall2.setSize(CGSize.make(10, 75));
		
		
		
		
		// Three cars share x 791 at heights 621, 361 and 92. car8 and car9 sit side by side at y
		// 85, 54 apart in x.
		level3_car0.setPosition(CGPoint.ccp(791, 621));
		level3_car1.setPosition(CGPoint.ccp(1388, 650));
		level3_car2.setPosition(CGPoint.ccp(1448, 650));
		level3_car3.setPosition(CGPoint.ccp(1425, 525));
		level3_car4.setPosition(CGPoint.ccp(1503, 546));
		level3_car5.setPosition(CGPoint.ccp(1572, 406));
		level3_car6.setPosition(CGPoint.ccp(791, 361));
		level3_car7.setPosition(CGPoint.ccp(791, 92));
		level3_car8.setPosition(CGPoint.ccp(1172, 85));
		level3_car9.setPosition(CGPoint.ccp(1226, 85));
		level3_Wall1.setPosition(CGPoint.ccp(1130, 390));
		level3_Wall2.setPosition(CGPoint.ccp(1060, 370));
		
		
		
		
		
		level3_car0.setInitialDirection(180);
		level3_car1.setInitialDirection(191);
		level3_car2.setInitialDirection(191);
		level3_car3.setInitialDirection(191);
		level3_car4.setInitialDirection(180);
		level3_car5.setInitialDirection(270);
		level3_car6.setInitialDirection(180);
		level3_car7.setInitialDirection(270);
		level3_car8.setInitialDirection(11);
		level3_car9.setInitialDirection(11);
		
		// Cars 1, 2, 5, 6, 8 and 9 finish in the direction they start in. car0 turns from 180 to
		// 90, car3 turns from 191 to 11, and car4 and car7 both end at 0.
		level3_car0.setPerfect_finish_direction(90);
		level3_car1.setPerfect_finish_direction(191);
		level3_car2.setPerfect_finish_direction(191);
		level3_car3.setPerfect_finish_direction(11);
		level3_car4.setPerfect_finish_direction(0);
		level3_car5.setPerfect_finish_direction(270);
		level3_car6.setPerfect_finish_direction(180);
		level3_car7.setPerfect_finish_direction(0);
		level3_car8.setPerfect_finish_direction(11);
		level3_car9.setPerfect_finish_direction(11);
		
		// car6 and car7 have finish-time 0, the lowest value here, and car0 and car3 have the
		// highest value, 6.
		level3_car0.setPerfectFinishTime(6);
		level3_car1.setPerfectFinishTime(3);
		level3_car2.setPerfectFinishTime(1);
		level3_car3.setPerfectFinishTime(6);
		level3_car4.setPerfectFinishTime(1);
		level3_car5.setPerfectFinishTime(1);
		level3_car6.setPerfectFinishTime(0);
		level3_car7.setPerfectFinishTime(0);
		level3_car8.setPerfectFinishTime(3);
		level3_car9.setPerfectFinishTime(3);
		
		
		
		
		// This list holds all four values 0, 90, 180 and 270, and the same instance is given to
		// car0, car6 and car7.
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);

		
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
		available_diagonal_direction.add(191);
		
		// Despite its name, this list holds 0, 90 and 180. Only car4 receives it, and both car4's
		// start of 180 and its target of 0 are in it.
		ArrayList<Integer> available_diagonal_track_direction = new ArrayList<Integer>();
		available_diagonal_track_direction.add(0);
		available_diagonal_track_direction.add(90);
		available_diagonal_track_direction.add(180);
	
		
		
		// Every car's starting direction and finish direction appear in the list it gets here, so
		// change these lists together with the values above.
		level3_car0.setAvailableRotations(available_directions);
		level3_car1.setAvailableRotations(available_diagonal_direction);
		level3_car2.setAvailableRotations(available_diagonal_direction);
		level3_car3.setAvailableRotations(available_diagonal_direction);
		level3_car4.setAvailableRotations(available_diagonal_track_direction);
		level3_car5.setAvailableRotations(available_horizontal_directions);
		level3_car6.setAvailableRotations(available_directions);
		level3_car7.setAvailableRotations(available_directions);
		level3_car8.setAvailableRotations(available_diagonal_direction);
		level3_car9.setAvailableRotations(available_diagonal_direction);
		 
		
		
		
		// Wall1 is turned by 13, while Wall2 keeps its default rotation.
		level3_Wall1.setRotation(13);
		
		
		
		// The ten cars are added first, in creation order, then the two walls, and the list is
		// passed to setObjects.
		this.objects = new ArrayList<>();
		this.objects.add(level3_car0);
		this.objects.add(level3_car1);
		this.objects.add(level3_car2);
		this.objects.add(level3_car3);
		this.objects.add(level3_car4);
		this.objects.add(level3_car5);
		this.objects.add(level3_car6);
		this.objects.add(level3_car7);
		this.objects.add(level3_car8);
		this.objects.add(level3_car9);
		this.objects.add(level3_Wall1);
		this.objects.add(level3_Wall2);
		
		
		this.setObjects(this.objects);
		
	}
	
	
	@Override 
	public String getLevelTitle(){
		// The title is the name plus " 3/" plus the city's displayed map count for public level 3.
		return this.name + " 3/" + LosAngelesCity.getNumberOfMapsInCityToDisplay(this.getPublicMapLevelNumber());
	}
	
	
	@Override 
	public int getPublicMapLevelNumber(){
		// getLevelTitle above uses this fixed public number for its city lookup.
		return 3;
	}
	
	
	@Override 	
	public int getNumberOfObjectsToFinishMap(){
		
		// This matches the ten cars built in the constructor, and the walls are not included.
		return 10;
		
		
	}
	
	@Override
	public MapLevels getNextMapLevel(){
		// LOS_ANGELES_4 is loaded after this map.
		return MapLevels.LOS_ANGELES_4;
	}
	
}
