/*
 * Builds the first Los Angeles level by placing eleven cars and two road walls and fixing each
 * car's position, starting direction, target direction, target time and allowed rotations. The
 * constructor passes the level id and city to the Map constructor, sets the view fields,
 * configures every car and wall, gathers them into one list and hands that list to setObjects as
 * its last step. The overridden methods give the display title, the public level number 1, the
 * count of objects needed to finish, and the level that follows.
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

/**
 * Each instance is one fully configured level, since every object is built in the constructor.
 */
public class LosAngelesLevel1 extends Map{
	public LosAngelesLevel1() {
		super(MapLevels.LOS_ANGELES_1,AllCities.LOS_ANGELES);
		 // The view is set by its location (1300, 680), a 640 by 640 size, no rotation and the
		 // city name, which getLevelTitle later reuses.
		 location = CGPoint.ccp(1300,680);
		 width=640;
		 height=640;
		 rotation=0;
		 name="LOS ANGELES";
		
		 // The second factory argument runs from 1 to 11 in creation order, one value per car.
		 Car level1_car0=CarFactory.CreateCarInstance(CarTypes.LAMBY, 1);
		 Car level1_car1=CarFactory.CreateCarInstance(CarTypes.LAMBY, 2);
		 Car level1_car2=CarFactory.CreateCarInstance(CarTypes.FURIOSO, 3);
		 Car level1_car3=CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 4);
		 Car level1_car4=CarFactory.CreateCarInstance(CarTypes.LAMBY, 5);
		 Car level1_car5=CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 6);
		 Car level1_car6=CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 7);
		 Car level1_car7=CarFactory.CreateCarInstance(CarTypes.LAMBY, 8);
		 Car level1_car8=CarFactory.CreateCarInstance(CarTypes.SPARKY, 9);
		 Car level1_car9=CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 10);
		 Car level1_car10=CarFactory.CreateCarInstance(CarTypes.NIPPY, 11);
		 
		 // Both walls are ROAD_WALL instances that differ only in size, position and rotation: the
		 // first is 10 by 50 and the second 50 by 10.
		 Wall level1_Wall1=WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		 Wall level1_Wall2=WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		 level1_Wall1.setSize(CGSize.make(10,50));
		 level1_Wall2.setSize(CGSize.make(50,10));
		 
		 level1_car0.setPosition(CGPoint.ccp(1242,1280));
		 level1_car1.setPosition(CGPoint.ccp(1394,1280));
		 level1_car2.setPosition(CGPoint.ccp(1454,1280));
		 level1_car3.setPosition(CGPoint.ccp(1902,1291));
		 level1_car4.setPosition(CGPoint.ccp(1242,1160));
		 level1_car5.setPosition(CGPoint.ccp(1242,1029));
		 level1_car6.setPosition(CGPoint.ccp(1402,1010));
		 level1_car7.setPosition(CGPoint.ccp(1902,970));
		 level1_car8.setPosition(CGPoint.ccp(1483,843));
		 level1_car9.setPosition(CGPoint.ccp(1402,721));
		 level1_car10.setPosition(CGPoint.ccp(1459,722));
		 level1_Wall1.setPosition(CGPoint.ccp(1248,850));
		 level1_Wall2.setPosition(CGPoint.ccp(1900,1320));
		 
		 
		 // Every car is given a starting direction from its own allowed-rotation list further
		 // below, so each start is one of the rotations it may take.
		 level1_car0.setInitialDirection(0);
		 level1_car1.setInitialDirection(191);
		 level1_car2.setInitialDirection(191);
		 level1_car3.setInitialDirection(180);
		 level1_car4.setInitialDirection(0);
		 level1_car5.setInitialDirection(0);
		 level1_car6.setInitialDirection(191);
		 level1_car7.setInitialDirection(0);
		 level1_car8.setInitialDirection(11);
		 level1_car9.setInitialDirection(11);
		 level1_car10.setInitialDirection(11);
		
		 // Every target direction is also in that car's allowed list, for example car3 starts at
		 // 180 and must end at 270, both in {90, 180, 270}.
		 level1_car0.setPerfect_finish_direction(180);
		 level1_car1.setPerfect_finish_direction(191);
		 level1_car2.setPerfect_finish_direction(191);
		 level1_car3.setPerfect_finish_direction(270);
		 level1_car4.setPerfect_finish_direction(0);
		 level1_car5.setPerfect_finish_direction(180);
		 level1_car6.setPerfect_finish_direction(11);
		 level1_car7.setPerfect_finish_direction(0);
		 level1_car8.setPerfect_finish_direction(191);
		 level1_car9.setPerfect_finish_direction(11);
		 level1_car10.setPerfect_finish_direction(191);
		 
		 // Targets are whole numbers from 0 to 4, and four cars have a target of 0.
		 level1_car0.setPerfectFinishTime(0F);
		 level1_car1.setPerfectFinishTime(3F);
		 level1_car2.setPerfectFinishTime(0F);
		 level1_car3.setPerfectFinishTime(4F);
		 level1_car4.setPerfectFinishTime(0F);
		 level1_car5.setPerfectFinishTime(3F);
		 level1_car6.setPerfectFinishTime(0F);
		 level1_car7.setPerfectFinishTime(2F);
		 level1_car8.setPerfectFinishTime(2F);
		 level1_car9.setPerfectFinishTime(4F);
		 level1_car10.setPerfectFinishTime(1F);
		 
		
		 // Only car3 gets a start delay here; the other ten cars are left with whatever the Car
		 // default is.
		 level1_car3.setStartRunningDelay(0.3F);
		 
		 // One list object is passed to several cars (this one to car0, car4 and car7), so the
		 // same instance is shared between them.
		 ArrayList<Integer> available_vertical_directions=new ArrayList<Integer>();
		 available_vertical_directions.add(0);
		 available_vertical_directions.add(180);
		 
		 ArrayList<Integer> available_directions_90_180_270=new ArrayList<Integer>();
		 available_directions_90_180_270.add(90);
		 available_directions_90_180_270.add(180);
		 available_directions_90_180_270.add(270);
		 
		 ArrayList<Integer> available_directions_0_180_270=new ArrayList<Integer>();
		 available_directions_0_180_270.add(0);
		 available_directions_0_180_270.add(180);
		 available_directions_0_180_270.add(270);
		 
		//special rotations
		 ArrayList<Integer> available_diagonal_direction=new ArrayList<Integer>();
		 // The two special directions 11 and 191 are exactly 180 apart, so each diagonal car may
		 // only point one way or the opposite way along the same line.
		 available_diagonal_direction.add(11);
		 available_diagonal_direction.add(191);
		 
		 level1_car0.setAvailableRotations(available_vertical_directions);
		 level1_car1.setAvailableRotations(available_diagonal_direction);
		 level1_car2.setAvailableRotations(available_diagonal_direction);
		 level1_car3.setAvailableRotations(available_directions_90_180_270);
		 level1_car4.setAvailableRotations(available_vertical_directions);
		 level1_car5.setAvailableRotations(available_directions_0_180_270);
		 level1_car6.setAvailableRotations(available_diagonal_direction);
		 level1_car7.setAvailableRotations(available_vertical_directions);
		 level1_car8.setAvailableRotations(available_diagonal_direction);
		 level1_car9.setAvailableRotations(available_diagonal_direction);
		 level1_car10.setAvailableRotations(available_diagonal_direction);
		 
		
		 // Only the first wall is turned, by 23, while the second keeps its default rotation.
		 level1_Wall1.setRotation(23);
		 
		 // Cars are added first and walls last, so the first eleven entries are the cars in their
		 // creation order.
		 objects=new ArrayList<>();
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
		 objects.add(level1_car10);
		 objects.add(level1_Wall1);
		 objects.add(level1_Wall2);
		 // This runs only after every object is fully configured, so the list is handed over
		 // complete.
		 setObjects(objects);
		
	}
	@Override
	public String getLevelTitle() {
		// With name "LOS ANGELES", this gives "LOS ANGELES 1/" followed by the count that the city
		// reports for public level 1.
		return	name+" 1/"+LosAngelesCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}
	@Override
	public int getPublicMapLevelNumber() {
		return 1;
	}
	@Override
	public int getNumberOfObjectsToFinishMap() {
		// The value 11 matches the number of cars, so the two walls are not counted.
		return 11;
	}
	@Override
	public MapLevels getNextMapLevel() {
		// This level always continues to LOS_ANGELES_2, with no condition.
		return MapLevels.LOS_ANGELES_2;
	}
	

}
