/*
 * Builds the tenth Hollywood map and chooses which map follows it. The constructor creates ten
 * cars and five walls through the factories, sets each car's position, directions, finish time,
 * optional start delay and allowed rotations, then passes all fifteen objects to setObjects.
 * Rotation sets come from DirectionsHelper.getDirections instead of hand-built lists.
 * getNextMapLevel reads a saved success flag for LAS_VEGAS_6 from PreferencesConfiguration and
 * uses it to choose between two Las Vegas maps. The title, public number 10 and finish count are
 * fixed literals.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.hollywood;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.HollywoodCity;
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

public class HollywoodLevel10 extends Map{

	
	public HollywoodLevel10() {
		super(MapLevels.HOLLYWOOD_10, AllCities.HOLLYWOOD);
		
		// Fixed placement and size of this map, stored in fields inherited from Map.
		this.location = CGPoint.ccp(0, 470);
		this.width = 640;
		this.height = 640;
		this.rotation = 0;
		this.name = "HOLLYWOOD";
		
		// The second factory argument runs from 1 to 10 in creation order, one distinct value per
		// car.
		Car level10_car0 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 1);
		Car level10_car1 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 2);
		Car level10_car2 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 3);
		
		Car level10_car3 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 4);
		Car level10_car4 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 5);
		Car level10_car5 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 6);
		Car level10_car6 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 7);
		
		Car level10_car7 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 8);
		Car level10_car8 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 9);
		Car level10_car9 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 10);
		
		
		// Four hard walls and one road wall, the second created; sizes are set in pairs below:
		// walls 1 and 3 are 10 by 100, walls 2 and 4 are 50 by 10, and wall 5 is 30 by 30.
		Wall level10_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level10_Wall2 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level10_Wall3 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level10_Wall4 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level10_Wall5 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		
		
		level10_Wall1.setSize(CGSize.make(10, 100));
		level10_Wall2.setSize(CGSize.make(50, 10));
		level10_Wall3.setSize(CGSize.make(10, 100));
		level10_Wall4.setSize(CGSize.make(50, 10));
		level10_Wall5.setSize(CGSize.make(30, 30));
		
		//Level 10 cars positions
		level10_car0.setPosition(CGPoint.ccp(550, 920));
		level10_car1.setPosition(CGPoint.ccp(663, 920));
		level10_car2.setPosition(CGPoint.ccp(869, 920));
		
		level10_car3.setPosition(CGPoint.ccp(342, 724));
		level10_car4.setPosition(CGPoint.ccp(480, 724));
		level10_car5.setPosition(CGPoint.ccp(570, 724));
		level10_car6.setPosition(CGPoint.ccp(666, 724));
		
		level10_car7.setPosition(CGPoint.ccp(148, 543));
		level10_car8.setPosition(CGPoint.ccp(278, 543));
		level10_car9.setPosition(CGPoint.ccp(666, 543));
		
		
		level10_Wall1.setPosition(CGPoint.ccp(225, 1100));
		
		level10_Wall2.setPosition(CGPoint.ccp(580, 960));
		level10_Wall3.setPosition(CGPoint.ccp(730, 730));
		
		level10_Wall4.setPosition(CGPoint.ccp(260, 780));	
		level10_Wall5.setPosition(CGPoint.ccp(200, 480));
		
	
		// The top row starts at 90 and the middle row at 270; in the bottom row, car7 and car8
		// start at 90 while car9 starts at 270.
		level10_car0.setInitialDirection(90);
		level10_car1.setInitialDirection(90);
		level10_car2.setInitialDirection(90);
		
		level10_car3.setInitialDirection(270);
		level10_car4.setInitialDirection(270);
		level10_car5.setInitialDirection(270);
		level10_car6.setInitialDirection(270);
		
		level10_car7.setInitialDirection(90);
		level10_car8.setInitialDirection(90);
		level10_car9.setInitialDirection(270);
		
		
		// Each perfect finish direction here is one of that car's allowed rotations; for example,
		// car3 ends at 215 from its set 35, 90, 215, 270, and car6 ends at 180 from 180, 270, 346.
		level10_car0.setPerfect_finish_direction(270);
		level10_car1.setPerfect_finish_direction(0);
		level10_car2.setPerfect_finish_direction(180);
		
		level10_car3.setPerfect_finish_direction(215);
		level10_car4.setPerfect_finish_direction(270);
		level10_car5.setPerfect_finish_direction(270);
		level10_car6.setPerfect_finish_direction(180);
		
		level10_car7.setPerfect_finish_direction(0);
		level10_car8.setPerfect_finish_direction(90);
		level10_car9.setPerfect_finish_direction(90);
		
		
		// Perfect finish times in this level range from 2 to 6; car5, at 6, has the largest.
		level10_car0.setPerfectFinishTime(3);
		level10_car1.setPerfectFinishTime(2);
		level10_car2.setPerfectFinishTime(2);
		
		level10_car3.setPerfectFinishTime(3);
		level10_car4.setPerfectFinishTime(3);
		level10_car5.setPerfectFinishTime(6);
		level10_car6.setPerfectFinishTime(2);
		
		level10_car7.setPerfectFinishTime(3); 
		level10_car8.setPerfectFinishTime(2);
		
		level10_car9.setPerfectFinishTime(2);
		
		//Start delays
		level10_car4.setStartRunningDelay(0.5f);
		level10_car5.setStartRunningDelay(0.5f);
		level10_car6.setStartRunningDelay(0.3f);
		level10_car8.setStartRunningDelay(0.6f);
		
		
		// Each car gets the directions passed to getDirections; car0, car4 and car5 allow only 90
		// and 270, while car8 and car9 allow all four right angles.
		level10_car0.setAvailableRotations(DirectionsHelper.getDirections(90,270));
		level10_car1.setAvailableRotations(DirectionsHelper.getDirections(0,90,270));
		level10_car2.setAvailableRotations(DirectionsHelper.getDirections(90,180,270));
		level10_car3.setAvailableRotations(DirectionsHelper.getDirections(35,90,215,270));
		
		level10_car4.setAvailableRotations(DirectionsHelper.getDirections(90,270));
		level10_car5.setAvailableRotations(DirectionsHelper.getDirections(90,270));
		level10_car6.setAvailableRotations(DirectionsHelper.getDirections(180,270,346));
		
		
		level10_car7.setAvailableRotations(DirectionsHelper.getDirections(0,90));
		level10_car8.setAvailableRotations(DirectionsHelper.getDirections(0,90, 180,270));
		level10_car9.setAvailableRotations(DirectionsHelper.getDirections(0,90,180,270));
		
		
		//Sum objects
		this.objects = new ArrayList<>();
		this.objects.add(level10_car0);
		this.objects.add(level10_car1);
		this.objects.add(level10_car2);
		this.objects.add(level10_car3);
		this.objects.add(level10_car4);
		this.objects.add(level10_car5);
		this.objects.add(level10_car6);
		this.objects.add(level10_car7);
		this.objects.add(level10_car8);
		this.objects.add(level10_car9);
		
		this.objects.add(level10_Wall1);
		this.objects.add(level10_Wall2);
		this.objects.add(level10_Wall3);
		this.objects.add(level10_Wall4);
		this.objects.add(level10_Wall5);


		
		// setObjects receives the same list that was just assigned to this.objects.
		this.setObjects(objects);
	}
	
	@Override
	public String getLevelTitle()
	{
		// For example, if HollywoodCity returns 20 for public number 10, the title reads
		// "HOLLYWOOD 10/20"; the "10/" part is a literal and must match getPublicMapLevelNumber.
		StringBuilder titleBuilder = new StringBuilder(String.valueOf(this.name));
		titleBuilder.append(" 10/");
		titleBuilder.append(HollywoodCity.getNumberOfMapsInCityToDisplay(this.getPublicMapLevelNumber()));
		
		return titleBuilder.toString();
	}
	
	@Override
	public int getPublicMapLevelNumber()
	{
		return 10;
	}


	@Override
	public int getNumberOfObjectsToFinishMap() {
		// Equals the ten cars added above; the five walls are in objects but not in this count.
		return 10;
	}
	
	@Override
	public MapLevels getNextMapLevel()
	{
		// The flag is read under the key that getMapSucceedForLevelId builds for LAS_VEGAS_6, with
		// false as the default, so a missing entry counts as not yet succeeded.
		PreferencesConfiguration prefConfig = PreferencesConfiguration.getInstance();
		if(prefConfig.readBool(PreferencesConfiguration.getMapSucceedForLevelId(MapLevels.LAS_VEGAS_6), false).booleanValue())
		{
			// The flag is true, meaning LAS_VEGAS_6 is recorded as succeeded, so play goes on from
			// LAS_VEGAS_1.
			return MapLevels.LAS_VEGAS_1;
		}
		else
		{
			// The flag is false or missing, so the next map is LAS_VEGAS_6 itself.
			return MapLevels.LAS_VEGAS_6;
		}
	}

}
