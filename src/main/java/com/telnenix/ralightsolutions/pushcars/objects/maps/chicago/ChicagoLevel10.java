/*
 * Builds the tenth Chicago map from seven cars and five walls, with no signal. Each car gets a
 * position, headings, a target time and a set of allowed headings made with
 * DirectionsHelper.getDirections, and everything is stored through setObjects. The next map is
 * chosen at call time from saved preferences and leads into San Francisco rather than to another
 * Chicago map.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.chicago;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.ChicagoCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.DirectionsHelper;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.objects.walls.factory.WallFactory;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class ChicagoLevel10 extends Map{

	
	public ChicagoLevel10(){
		super(MapLevels.CHICAGO_10,AllCities.CHICAGO);
		
		// This frame sits at (50, 100), far to the left of level 1's frame at x 1700.
		location = CGPoint.ccp(50, 100);
		width = 640;
		height = 640;
		rotation = 0;

		name = "CHICAGO";
		
		//add all units 

		Car level1_car0 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN,1);
		Car level1_car1 = CarFactory.CreateCarInstance(CarTypes.NIPPY,2);
		// Two HANNIBAL cars are used, with sequence numbers 3 and 4.
		Car level1_car2 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,3);
		Car level1_car3 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,4);
		Car level1_car4 = CarFactory.CreateCarInstance(CarTypes.LAMBY,5);
		Car level1_car5 = CarFactory.CreateCarInstance(CarTypes.SPARKY,6);
		Car level1_car6 = CarFactory.CreateCarInstance(CarTypes.NIPPY,7);
		
		
		Wall level1_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level1_Wall2 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level1_Wall3 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level1_Wall4 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level1_Wall5 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		
		
		//set additional configurations of all objects in level1
		level1_car0.setPosition(CGPoint.ccp(262, 490));
		level1_car1.setPosition(CGPoint.ccp(430, 264));
		level1_car2.setPosition(CGPoint.ccp(430, 130));
		level1_car3.setPosition(CGPoint.ccp(604, 490));
		level1_car4.setPosition(CGPoint.ccp(604, 130));
		level1_car5.setPosition(CGPoint.ccp(776, 490));
		level1_car6.setPosition(CGPoint.ccp(776, 348));
		
		// Positions are written as a base plus 40; for example Wall1 lands at (1090, 110). Wall4's
		// x has no offset, so it ends at (100, 600).
		level1_Wall1.setPosition(CGPoint.ccp(1050+40, 70+40));
		level1_Wall2.setPosition(CGPoint.ccp(920+40, 405+40));
		level1_Wall3.setPosition(CGPoint.ccp(810+40, 420+40));
		level1_Wall4.setPosition(CGPoint.ccp(100, 560+40));
		level1_Wall5.setPosition(CGPoint.ccp(960, 740+40));
		
		
		// The widths work out to 186 for Wall1 and 210 for Wall5. Wall2 is a tall 40 by 500 block.
		level1_Wall1.setSize(CGSize.make(180+6, 80));
		level1_Wall2.setSize(CGSize.make(40, 500));
		level1_Wall3.setSize(CGSize.make(10, 200));
		level1_Wall4.setSize(CGSize.make(180, 260));
		level1_Wall5.setSize(CGSize.make(250-40, 20));
		
		// Every car starts at heading 0 except car1, which starts at 180.
		level1_car0.setInitialDirection(0);
		level1_car1.setInitialDirection(180);
		level1_car2.setInitialDirection(0);
		level1_car3.setInitialDirection(0);
		level1_car4.setInitialDirection(0);
		level1_car5.setInitialDirection(0);
		level1_car6.setInitialDirection(0);
		
		// Each finish heading appears in that car's allowed set below; for example car5 must
		// finish at 0, which is in {0, 180, 270}.
		level1_car0.setPerfect_finish_direction(90);
		level1_car1.setPerfect_finish_direction(180);
		level1_car2.setPerfect_finish_direction(90);
		level1_car3.setPerfect_finish_direction(180);
		level1_car4.setPerfect_finish_direction(0);
		level1_car5.setPerfect_finish_direction(0);
		level1_car6.setPerfect_finish_direction(180);
		
		// Only car1 is delayed, by 0.3.
		level1_car1.setStartRunningDelay(0.3f);
		
		
		level1_car0.setPerfectFinishTime(3f);
		level1_car1.setPerfectFinishTime(2f);
		level1_car2.setPerfectFinishTime(4f);
		level1_car3.setPerfectFinishTime(3f);
		level1_car4.setPerfectFinishTime(1f);
		level1_car5.setPerfectFinishTime(3f);
		level1_car6.setPerfectFinishTime(2f);
		
		//create list of available direction for rotation
		
		level1_car0.setAvailableRotations(DirectionsHelper.getDirections(0,90,180));
		level1_car1.setAvailableRotations(DirectionsHelper.getDirections(0,90,180,270));
		level1_car2.setAvailableRotations(DirectionsHelper.getDirections(0,90,180,270));
		level1_car3.setAvailableRotations(DirectionsHelper.getDirections(0,90,180,270));
		level1_car4.setAvailableRotations(DirectionsHelper.getDirections(0,90,180,270));
		level1_car5.setAvailableRotations(DirectionsHelper.getDirections(0, 180, 270));
		level1_car6.setAvailableRotations(DirectionsHelper.getDirections(0,180));
			
		//set all objects
		objects = new ArrayList<>();
		// This list holds twelve objects, cars first; the seven cars match the 7 returned by
		// getNumberOfObjectsToFinishMap.
		objects.add(level1_car0);
		objects.add(level1_car1);
		objects.add(level1_car2);
		objects.add(level1_car3);
		objects.add(level1_car4);
		objects.add(level1_car5);
		objects.add(level1_car6);
		
		objects.add(level1_Wall1);
		objects.add(level1_Wall2);
		objects.add(level1_Wall3);
		objects.add(level1_Wall4);
		objects.add(level1_Wall5);
		
		
					
		this.setObjects(objects);
		
	}

	@Override
	public String getLevelTitle() {
		// The title is built as name, number and ChicagoCity's count, for example "CHICAGO 10/N".
		int maximumLevels = ChicagoCity.getNumberOfMapsInCityToDisplay(this.getPublicMapLevelNumber());
		int currentLevel = this.getPublicMapLevelNumber();
		return this.name + " " + currentLevel+"/"+maximumLevels;
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 10;
	}
	

	@Override
	public int getNumberOfObjectsToFinishMap() {
		return 7;
	}

	@Override
	public MapLevels getNextMapLevel() {
		//if level 6 in San Francisco is not yet succeeded return it, else return level 1
		
		PreferencesConfiguration pref = PreferencesConfiguration.getInstance();
		// The flag is read under the key that getMapSucceedForLevelId builds for SAN_FRANCISCO_6,
		// with false passed as the fallback. Because the answer depends on saved state, the result
		// changes once that flag is stored as true.
		if(pref.readBool(PreferencesConfiguration.getMapSucceedForLevelId(MapLevels.SAN_FRANCISCO_6),false)){
			return MapLevels.SAN_FRANCISCO_1;
		}
		else{
			return MapLevels.SAN_FRANCISCO_6;
		}
	}
	


}
