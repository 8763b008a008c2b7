/*
 * Builds the tenth Miami level: twelve cars on a grid of four rows by three columns, plus two hard
 * walls. Each car gets a start direction, a perfect-finish direction and time, and a list of
 * allowed angles drawn from three lists built in the constructor. The constructor fills the
 * inherited objects list row by row and passes it to setObjects. The overrides give the title, the
 * public number 10 and a finish count of 12. They also pick the next level at call time from a
 * stored preference flag, the only value here not fixed in code.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.miami;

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
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class MiamiLevel10 extends Map{
	public MiamiLevel10() {
		super(MapLevels.MIAMI_10, AllCities.MIAMI);
		
		this.location = CGPoint.ccp(470, 680);
		this.width = 640;
		this.height = 640;
		this.rotation = 360;
		this.name="MIAMI";
		
		//create new map data
		Car level10_car0 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 1);
		Car level10_car1 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 2);
		Car level10_car2 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 3);
		Car level10_car3 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 4);
		Car level10_car4 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 5);
		Car level10_car5 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 6);
		Car level10_car6 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 7);
		Car level10_car7 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 8);
		Car level10_car8 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 9);
		Car level10_car9 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 10);
		Car level10_car10 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 11);
		Car level10_car11 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 12);
		
		// The first wall is a 40 by 200 upright bar and the second a 100 by 10 flat strip (width
		// then height).
		Wall level10_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level10_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);

		
		level10_Wall1.setSize(CGSize.make(40,200));
		level10_Wall2.setSize(CGSize.make(100,10));

		
		
		// Columns use x values of 476, 777 and 1015, and rows step down in y from 1207 through
		// 1055 and 918 to 767.
		level10_car0.setPosition(CGPoint.ccp(476,1207));
		level10_car1.setPosition(CGPoint.ccp(777,1207));
		level10_car2.setPosition(CGPoint.ccp(1015,1207));
		level10_car3.setPosition(CGPoint.ccp(476,1055));
		level10_car4.setPosition(CGPoint.ccp(777,1055));
		level10_car5.setPosition(CGPoint.ccp(1015,1055));
		level10_car6.setPosition(CGPoint.ccp(476,918));
		level10_car7.setPosition(CGPoint.ccp(777,918));
		level10_car8.setPosition(CGPoint.ccp(1015,918));
		level10_car9.setPosition(CGPoint.ccp(476,767));
		level10_car10.setPosition(CGPoint.ccp(777,767));
		level10_car11.setPosition(CGPoint.ccp(1015,767));
		
		// Wall1 at x 1090 lies to the right of the third column, and Wall2 at y 710 lies below the
		// lowest row.
		level10_Wall1.setPosition(CGPoint.ccp(1090,1080));
		level10_Wall2.setPosition(CGPoint.ccp(990,710));
		
		// Every car starts at either 0 or 180.
		level10_car0.setInitialDirection(180);
		level10_car1.setInitialDirection(180);
		level10_car2.setInitialDirection(180);
		level10_car3.setInitialDirection(180);
		level10_car4.setInitialDirection(0);
		level10_car5.setInitialDirection(180);
		level10_car6.setInitialDirection(0);
		level10_car7.setInitialDirection(180);
		level10_car8.setInitialDirection(0);
		level10_car9.setInitialDirection(0);
		level10_car10.setInitialDirection(180);
		level10_car11.setInitialDirection(0);
		
		// Finish directions use all four angles, and each one is in that car's allowed list set
		// below, including 270 for car5 and 0 for car11.
		level10_car0.setPerfect_finish_direction(90);
		level10_car1.setPerfect_finish_direction(270);
		level10_car2.setPerfect_finish_direction(180);
		level10_car3.setPerfect_finish_direction(180);
		level10_car4.setPerfect_finish_direction(180);
		level10_car5.setPerfect_finish_direction(270);
		level10_car6.setPerfect_finish_direction(180);
		level10_car7.setPerfect_finish_direction(180);
		level10_car8.setPerfect_finish_direction(90);
		level10_car9.setPerfect_finish_direction(90);
		level10_car10.setPerfect_finish_direction(270);
		level10_car11.setPerfect_finish_direction(0);
		
		
		// Times range from 0 to 5, and car5 has the largest at 5.
		level10_car0.setPerfectFinishTime(0);
		level10_car1.setPerfectFinishTime(0);
		level10_car2.setPerfectFinishTime(1);
		level10_car3.setPerfectFinishTime(1);
		level10_car4.setPerfectFinishTime(4);
		level10_car5.setPerfectFinishTime(5);
		level10_car6.setPerfectFinishTime(1);
		level10_car7.setPerfectFinishTime(3);
		level10_car8.setPerfectFinishTime(2);
		level10_car9.setPerfectFinishTime(1);
		level10_car10.setPerfectFinishTime(1);
		level10_car11.setPerfectFinishTime(1);
		
		// car11 is the only car given a start delay here.
		level10_car11.setStartRunningDelay(0.2f);
		//available directions for cars
		
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		
		// Used only by car5, which starts at 180 and should finish at 270, both of which are kept
		// here while 90 is left out.
		ArrayList<Integer> available_directions_0_180_270 = new ArrayList<Integer>();
		available_directions_0_180_270.add(0);
		available_directions_0_180_270.add(180);
		available_directions_0_180_270.add(270);
		
		// Used only by car11, which starts and finishes at 0, and which is denied 180.
		ArrayList<Integer> available_directions_0_90_270 = new ArrayList<Integer>();
		available_directions_0_90_270.add(0);
		available_directions_0_90_270.add(90);
		available_directions_0_90_270.add(270);
		
		level10_car0.setAvailableRotations(available_directions);
		level10_car1.setAvailableRotations(available_directions);
		level10_car2.setAvailableRotations(available_directions);
		level10_car3.setAvailableRotations(available_directions);
		level10_car4.setAvailableRotations(available_directions);
		level10_car5.setAvailableRotations(available_directions_0_180_270);
		level10_car6.setAvailableRotations(available_directions);
		level10_car7.setAvailableRotations(available_directions);
		level10_car8.setAvailableRotations(available_directions);
		level10_car9.setAvailableRotations(available_directions);
		level10_car10.setAvailableRotations(available_directions);
		level10_car11.setAvailableRotations(available_directions_0_90_270);

		
		// Cars are added three per row in grid order, and the walls come last.
		objects = new ArrayList<>();
		objects.add(level10_car0);
		objects.add(level10_car1);
		objects.add(level10_car2);
		
		objects.add(level10_car3);
		objects.add(level10_car4);
		objects.add(level10_car5);

		objects.add(level10_car6);
		objects.add(level10_car7);
		objects.add(level10_car8);

		objects.add(level10_car9);
		objects.add(level10_car10);
		objects.add(level10_car11);
		
		objects.add(level10_Wall1);
		objects.add(level10_Wall2);
		
		setObjects(objects);
	}
	
	@Override
	public String getLevelTitle(){
		// Yields "MIAMI 10/" followed by the count the city class returns for public level number
		// 10.
		return (name+" 10"+"/"+LosAngelesCity.getNumberOfMapsInCityToDisplay(this.getPublicMapLevelNumber()));
	}
	
	@Override
	public int getPublicMapLevelNumber() {
		return 10;
	}
	
	@Override
	public int getNumberOfObjectsToFinishMap() {
		// 12 equals the number of cars, not the fourteen objects in the list.
		return 12;
	}

	@Override
	public MapLevels getNextMapLevel() {
		// readBool defaults to false, so until a success flag for HOUSTON_6 has been stored the
		// next level is HOUSTON_6; once it is stored, the next level is HOUSTON_1.
		if(PreferencesConfiguration.getInstance().readBool(PreferencesConfiguration.getMapSucceedForLevelId(MapLevels.HOUSTON_6), false)){
			return MapLevels.HOUSTON_1;
		}else{
			return MapLevels.HOUSTON_6;
		}
	}
}
