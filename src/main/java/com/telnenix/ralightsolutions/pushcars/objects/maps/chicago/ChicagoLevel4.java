/*
 * Builds the fourth Chicago puzzle map. The constructor creates nine cars and two walls through
 * the factories and places each one. It then sets each car's starting heading, target heading,
 * target time and allowed headings, and hands the whole list to the Map base class through
 * setObjects. The remaining methods return fixed answers about the level: its title text, its
 * shown number 4, a finish count of 9 and CHICAGO_5 as the level that follows.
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

public class ChicagoLevel4 extends Map {
	public ChicagoLevel4(){
		super(MapLevels.CHICAGO_4,AllCities.CHICAGO);
		
		// The map frame is 640 by 640 at (27, 670) with no rotation; these are plain writes to
		// fields inherited from Map.
		this.location=CGPoint.ccp(27, 670);
		this.width=640;
		this.height=640;
		this.rotation=0;
		this.name="CHICAGO";
		
		// The second factory argument gives each car a distinct number, 1 to 9. Each result is
		// cast to Car, so a factory result of another type would throw a ClassCastException here.
		Car level4_car0=(Car)CarFactory.CreateCarInstance(CarTypes.HANNIBAL,1);
		Car level4_car1=(Car)CarFactory.CreateCarInstance(CarTypes.NIPPY,2);
		Car level4_car2=(Car)CarFactory.CreateCarInstance(CarTypes.LAMBY,3);
		
		Car level4_car3=(Car)CarFactory.CreateCarInstance(CarTypes.HANNIBAL,4);
		Car level4_car4=(Car)CarFactory.CreateCarInstance(CarTypes.SPARKY,5);
		Car level4_car5=(Car)CarFactory.CreateCarInstance(CarTypes.SIXTEEN,6);
		Car level4_car6=(Car)CarFactory.CreateCarInstance(CarTypes.SPARKY,7);
		
		Car level4_car7=(Car)CarFactory.CreateCarInstance(CarTypes.LAMBY,8);
		
		Car level4_car8=(Car)CarFactory.CreateCarInstance(CarTypes.HANNIBAL,9);
		
		
		Wall level4_Wall1=(Wall)WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level4_Wall2=(Wall)WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		
		// Wall1 is a tall 10 by 400 strip and Wall2 a flat 100 by 10 strip.
		level4_Wall1.setSize(CGSize.make(10, 400));
		level4_Wall2.setSize(CGSize.make(100, 10));
		
		
		
		//2 cars fr, right, left
			level4_car0.setPosition(CGPoint.ccp(75+185, 930+312));
			
			// Positions are a base offset plus a grid value: x = 75 + column and y = 930 + row.
			// This car lands at (603, 1242), in the same top row as car0 at (260, 1242).
			level4_car1.setPosition(CGPoint.ccp(75+528, 930+312));
			level4_car2.setPosition(CGPoint.ccp(75+703, 930+312));
			
			
			///4 cars in road part 
			level4_car3.setPosition(CGPoint.ccp(75+185, 930+59));
			// The middle row sits at y = 930 + 59 = 989 and fills all four columns, x = 260, 433,
			// 603 and 778.
			level4_car4.setPosition(CGPoint.ccp(75+358, 930+59));
			level4_car5.setPosition(CGPoint.ccp(75+528, 930+59));
			level4_car6.setPosition(CGPoint.ccp(75+703, 930+59));
			
			//1 car in road part
			level4_car7.setPosition(CGPoint.ccp(75+358, 930-196));
			
			//1 car in road part
			level4_car8.setPosition(CGPoint.ccp(75+703, 930-196));
			
			//place one wall in 2nd row
			level4_Wall1.setPosition(CGPoint.ccp(200, 900));
			
			//place one wall on right
			level4_Wall2.setPosition(CGPoint.ccp(790, 310+1000));
			
		//now just setup initial directions
			level4_car0.setInitialDirection(90);
			// Headings use only 0, 90, 180 and 270. In this row only car2 starts at 270; the
			// others start at 90.
			level4_car1.setInitialDirection(90);
			level4_car2.setInitialDirection(270);
			
			level4_car3.setInitialDirection(90);
			level4_car4.setInitialDirection(90);
			level4_car5.setInitialDirection(90);
			level4_car6.setInitialDirection(90);
			
			level4_car7.setInitialDirection(90);
			
			level4_car8.setInitialDirection(270);
		
			
			
			
	//********************************************************		
	//now just setup the perfect finish directions of the cars		
			level4_car0.setPerfect_finish_direction(180);
			// Five of the nine cars must end facing another way than they start; for example, car1
			// goes from 90 to 0. car8 starts and ends at 270.
			level4_car1.setPerfect_finish_direction(0);
			level4_car2.setPerfect_finish_direction(180);
			
			level4_car3.setPerfect_finish_direction(0);
			level4_car4.setPerfect_finish_direction(180);
			level4_car5.setPerfect_finish_direction(90);
			level4_car6.setPerfect_finish_direction(90);
			
			level4_car7.setPerfect_finish_direction(90);
			
			level4_car8.setPerfect_finish_direction(270);
			
		//now just setup the perfect times of the cars in order to finish the map from the start time of the level
			level4_car0.setPerfectFinishTime(1.0f);
			level4_car1.setPerfectFinishTime(1.0f);
			level4_car2.setPerfectFinishTime(1.0f);
			
			level4_car3.setPerfectFinishTime(1.0f);
			// Only car4 and car6 have longer target times, 4.0 and 3.0; every other car uses 1.0.
			level4_car4.setPerfectFinishTime(4.0f);
			level4_car5.setPerfectFinishTime(1.0f);
			level4_car6.setPerfectFinishTime(3.0f);
			
			level4_car7.setPerfectFinishTime(1.0f);
		
			level4_car8.setPerfectFinishTime(1.0f);
		
			
			// car8 is the only car in this level given a start delay, 0.3.
			level4_car8.setStartRunningDelay(.3f);
			
			
	//****************************************************
	//place available rotations for cars	
			
			//car0
			ArrayList<Integer> available_directions=new ArrayList<Integer>();
			// This one list object is passed to seven cars below, so anything added to it before
			// those calls reaches all seven.
			available_directions.add(0);
			available_directions.add(90);
			available_directions.add(180);
			available_directions.add(270);
			
			// Despite its name, this list, which lacks 0, is given to level4_car2. The list named
			// for car4, which lacks 270, goes to level4_car3.
			ArrayList<Integer> available_directions_car3=new ArrayList<Integer>();
			available_directions_car3.add(90);
			available_directions_car3.add(180);
			available_directions_car3.add(270);
			
			ArrayList<Integer> available_directions_car4=new ArrayList<Integer>();
			available_directions_car4.add(0);
			available_directions_car4.add(90);
			available_directions_car4.add(180);
					
			
			level4_car0.setAvailableRotations(available_directions);
			level4_car1.setAvailableRotations(available_directions);
			level4_car2.setAvailableRotations(available_directions_car3);//special
			level4_car3.setAvailableRotations(available_directions_car4);//special -90
			level4_car4.setAvailableRotations(available_directions);
			level4_car5.setAvailableRotations(available_directions);
			level4_car6.setAvailableRotations(available_directions);
			level4_car7.setAvailableRotations(available_directions);
			level4_car8.setAvailableRotations(available_directions);
			
			
			
	    //************************************************** 
			 objects=new ArrayList<>();
			 // Cars go in first, car0 through car8, followed by the two walls.
			 objects.add(level4_car0);
			 objects.add(level4_car1);
			 objects.add(level4_car2);
			 objects.add(level4_car3);
			 objects.add(level4_car4);
			 objects.add(level4_car5);
			 objects.add(level4_car6);
			 objects.add(level4_car7);
			 objects.add(level4_car8);
			 objects.add(level4_Wall1);
			 objects.add(level4_Wall2);
			 
			 
			 this.setObjects(objects);
	}
	
	public String getLevelTitle(){
		
		// Joins the name, the level number and the city count, giving "CHICAGO 4/" followed by
		// whatever ChicagoCity.getNumberOfMapsInCityToDisplay(4) returns.
		String title=this.name+" "+getPublicMapLevelNumber()+"/"+ChicagoCity.getNumberOfMapsInCityToDisplay(this.getPublicMapLevelNumber());
		
		
		
		return title;
	}
	
	public int getPublicMapLevelNumber(){
		return 4;
	}
	
	public int getNumberOfObjectsToFinishMap(){
		// Nine matches the nine cars built in the constructor; the two walls are not counted.
		return 9;
	}
	
	
	public MapLevels getNextMapLevel(){
		return MapLevels.CHICAGO_5;
	}
	
	

}
