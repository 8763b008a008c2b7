/*
 * Builds the fifth Chicago puzzle map. The constructor creates ten cars, two hard walls and two
 * direction signals, places each on a column grid, and sets start and target headings, target
 * times, start delays and allowed headings. It then passes everything to the Map base class
 * through setObjects. Each signal also gets one extra point through set_points_virtual_sprites and
 * a list of allowed positions. getNextMapLevel picks CHICAGO_6 or SAN_FRANCISCO_1 from the
 * purchase state held by the Acquisition singleton.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.chicago;

import com.telnenix.ralightsolutions.pushcars.extensions.Acquisition;
import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.ChicagoCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.signals.Signal;
import com.telnenix.ralightsolutions.pushcars.objects.signals.SignalTypes;
import com.telnenix.ralightsolutions.pushcars.objects.signals.factory.SignalFactory;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.objects.walls.factory.WallFactory;

import java.util.ArrayList;
import java.util.Vector;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class ChicagoLevel5 extends Map{

	
	public ChicagoLevel5(){
		super(MapLevels.CHICAGO_5,AllCities.CHICAGO);
			
		
		// Same 640 by 640 frame as level 4, but located at (15, 245).
		this.location=CGPoint.ccp(15, 245);
		this.width=640;
		this.height=640;
		this.rotation=0;
		this.name="CHICAGO";
		
		
		Car level5_car0=(Car)CarFactory.CreateCarInstance(CarTypes.LAMBY,1);
		Car level5_car1=(Car)CarFactory.CreateCarInstance(CarTypes.LAMBY,2);
		Car level5_car2=(Car)CarFactory.CreateCarInstance(CarTypes.LAMBY,3);
		Car level5_car3=(Car)CarFactory.CreateCarInstance(CarTypes.SPARKY,4);
		Car level5_car4=(Car)CarFactory.CreateCarInstance(CarTypes.SPARKY,5);
		Car level5_car5=(Car)CarFactory.CreateCarInstance(CarTypes.LAMBY,6);
		
		Car level5_car6=(Car)CarFactory.CreateCarInstance(CarTypes.HANNIBAL,7);
		Car level5_car7=(Car)CarFactory.CreateCarInstance(CarTypes.HANNIBAL,8);
		Car level5_car8=(Car)CarFactory.CreateCarInstance(CarTypes.HANNIBAL,9);
		Car level5_car9=(Car)CarFactory.CreateCarInstance(CarTypes.HANNIBAL,10);
		
		Wall level5_Wall1=(Wall)WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level5_Wall2=(Wall)WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		
		// Both signals are of the DIRECTIONS type and differ only in their number, 1 and 2, and in
		// the values set below.
		Signal level5_Signal1=(Signal)SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS,1);
		Signal level5_Signal2=(Signal)SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS,2);
		
		
		// Both walls are identical 10 by 400 vertical strips.
		level5_Wall1.setSize(CGSize.make(10, 400));
		level5_Wall2.setSize(CGSize.make(10, 400));
		
		
			// The top row holds only two cars, at (436, 734) and (605, 734).
			level5_car0.setPosition(CGPoint.ccp(75+361, 660+74));
			level5_car1.setPosition(CGPoint.ccp(75+530, 660+74));
			// car2 opens the middle row at y = 180 + 316 = 496, with x = 259, 436, 605 and 778 for
			// car2 through car5.
			level5_car2.setPosition(CGPoint.ccp(75+184, 180+316));
			
			level5_car3.setPosition(CGPoint.ccp(75+361, 180+316));
			level5_car4.setPosition(CGPoint.ccp(75+530, 180+316));
			level5_car5.setPosition(CGPoint.ccp(75+703, 180+316));
			
			// The bottom row is at y = 16 + 311 = 327 and uses the same four x columns.
			level5_car6.setPosition(CGPoint.ccp(75+184, 16+311));
			level5_car7.setPosition(CGPoint.ccp(75+361, 16+311));
			level5_car8.setPosition(CGPoint.ccp(75+530, 16+311));
			level5_car9.setPosition(CGPoint.ccp(75+703, 16+311));
		
			// Wall1 stands at x = 200, left of the first column, and Wall2 at x = 75 + 763 = 838,
			// right of the last.
			level5_Wall1.setPosition(CGPoint.ccp(200, 650));
			level5_Wall2.setPosition(CGPoint.ccp(75+763, 400));
			
			
			// Each signal sits at y = 670 above a car column. Its single virtual point lies 125
			// higher, at y = 780 + 15 = 795, in the same column (x = 259 here).
			level5_Signal1.setPosition(CGPoint.ccp(75+184, 670));
			Vector<CGPoint> signals_virtual_points=new Vector<CGPoint>();
			signals_virtual_points.add(CGPoint.ccp(75+184, 780+15));
			level5_Signal1.set_points_virtual_sprites(signals_virtual_points);
			
			level5_Signal2.setPosition(CGPoint.ccp(75+703, 670));
			// A new Vector is made here instead of adding to the first one, so Signal2 is passed
			// its own one-point list and Signal1's list never gets a second point.
			signals_virtual_points=new Vector<CGPoint>();
			signals_virtual_points.add(CGPoint.ccp(75+703, 780+15));
			level5_Signal2.set_points_virtual_sprites(signals_virtual_points);
			
//*************************************************
			//define initial directions for cars
			level5_car0.setInitialDirection(180);
			// Only the two top-row cars start at 180; every other car starts at 0.
			level5_car1.setInitialDirection(180);
			level5_car2.setInitialDirection(0);
			
			level5_car3.setInitialDirection(0);
			level5_car4.setInitialDirection(0);
			level5_car5.setInitialDirection(0);
			
			level5_car6.setInitialDirection(0);
			level5_car7.setInitialDirection(0);
			level5_car8.setInitialDirection(0);
			level5_car9.setInitialDirection(0);
			
			
			
			//define perfect finish directions for cars
			level5_car0.setPerfect_finish_direction(270);
			// Four cars must end facing another way than they started: car0 and car1 go from 180
			// to 270, car2 from 0 to 90, and car5 from 0 to 270.
			level5_car1.setPerfect_finish_direction(270);
			level5_car2.setPerfect_finish_direction(90);
			
			level5_car3.setPerfect_finish_direction(0);
			level5_car4.setPerfect_finish_direction(0);
			level5_car5.setPerfect_finish_direction(270);
			
			level5_car6.setPerfect_finish_direction(0);
			level5_car7.setPerfect_finish_direction(0);
			level5_car8.setPerfect_finish_direction(0);
			level5_car9.setPerfect_finish_direction(0);
			
			//define initial directions for signals
			level5_Signal1.setInitialDirection(90);
			// Each signal's start direction equals its target direction, 90 and 270.
			level5_Signal2.setInitialDirection(270);
			
			//define perfect directions signals also
			level5_Signal1.setPerfect_finish_direction(90);
			level5_Signal2.setPerfect_finish_direction(270);
			
			
			//now just setup the perfect times of the cars in order to finish the map from the start time of the level
			level5_car0.setPerfectFinishTime(6.0f);
			// Target times range from 1.0 to 6.0; car0, car1 and car9 share the longest, 6.0.
			level5_car1.setPerfectFinishTime(6.0f);
			level5_car2.setPerfectFinishTime(1.0f);
			
			level5_car3.setPerfectFinishTime(4.0f);
			level5_car4.setPerfectFinishTime(4.0f);
			level5_car5.setPerfectFinishTime(1.0f);
			
			level5_car6.setPerfectFinishTime(3.0f);
			level5_car7.setPerfectFinishTime(1.0f);
		
			level5_car8.setPerfectFinishTime(1.0f);
			
			level5_car9.setPerfectFinishTime(6.0f);
			
			
			
		
			// Only car2 and car5, the outer cars of the middle row, get a start delay, 0.2 each.
			level5_car2.setStartRunningDelay(.2f);
			level5_car5.setStartRunningDelay(.2f);
			
	//****************************************************
	//place available rotations for cars	
			
			//car0
			ArrayList<Integer> available_directions=new ArrayList<Integer>();
			available_directions.add(0);
			available_directions.add(90);
			available_directions.add(180);
			available_directions.add(270);
			
			// Despite its name, this list of 0, 90 and 180 goes to level5_car2 and to Signal1.
			ArrayList<Integer> available_directions_car3=new ArrayList<Integer>();
			available_directions_car3.add(0);
			available_directions_car3.add(90);
			available_directions_car3.add(180);
			
			// This list of 0, 180 and 270 is used only for level5_car5.
			ArrayList<Integer> available_directions_car6=new ArrayList<Integer>();
			available_directions_car6.add(0);
			available_directions_car6.add(180);
			available_directions_car6.add(270);
					

			// The four bottom-row cars may only face 0 or 180, and all of them start and end at 0.
			ArrayList<Integer> available_vertical_directions=new ArrayList<Integer>();
			available_vertical_directions.add(0);
			available_vertical_directions.add(180);
			
			// available_directions goes to car0, car1, car3, car4 and Signal2, so anything added
			// to it before these calls reaches all five.
			level5_car0.setAvailableRotations(available_directions);
			level5_car1.setAvailableRotations(available_directions);
			level5_car2.setAvailableRotations(available_directions_car3);//special
			level5_car3.setAvailableRotations(available_directions);
			level5_car4.setAvailableRotations(available_directions);
			level5_car5.setAvailableRotations(available_directions_car6);
			
			level5_car6.setAvailableRotations(available_vertical_directions);
			level5_car7.setAvailableRotations(available_vertical_directions);
			level5_car8.setAvailableRotations(available_vertical_directions);
			level5_car9.setAvailableRotations(available_vertical_directions);
			
			// Signals take the same Integer lists, but through setAvailable_positions rather than
			// setAvailableRotations.
			level5_Signal1.setAvailable_positions(available_directions_car3);
			level5_Signal2.setAvailable_positions(available_directions);
			
			
	    //************************************************** 
			 objects=new ArrayList<>();
			 // List order is the ten cars first, then the two walls, then the two signals.
			 objects.add(level5_car0);
			 objects.add(level5_car1);
			 objects.add(level5_car2);
			 objects.add(level5_car3);
			 objects.add(level5_car4);
			 objects.add(level5_car5);
			 
			 objects.add(level5_car6);
			 objects.add(level5_car7);
			 objects.add(level5_car8);
			 objects.add(level5_car9);
			 
			 
			 objects.add(level5_Wall1);
			 objects.add(level5_Wall2);
			 
			 objects.add(level5_Signal1);
			 objects.add(level5_Signal2);
			 
			 
			 this.setObjects(objects);
	    
		
		
	}
	
	public String getLevelTitle(){
		
		// Gives "CHICAGO 5/" followed by ChicagoCity.getNumberOfMapsInCityToDisplay(5).
		String title=this.name+" "+getPublicMapLevelNumber()+"/"+ChicagoCity.getNumberOfMapsInCityToDisplay(this.getPublicMapLevelNumber());
		
		
		
		return title;
	}
	
	public int getPublicMapLevelNumber(){
		return 5;
	}
	
	public int getNumberOfObjectsToFinishMap(){
		// Ten matches the ten cars; walls and signals are not counted.
		return 10;
	}
	
	
	/**
	 * The purchase check runs on every call and nothing is cached, so a later call can return a
	 * different successor if the purchase state has changed.
	 */
	public MapLevels getNextMapLevel(){
		
		//without the purchased maps the player goes on to the next city
		
		if(Acquisition.getInstance().hasPurchasedAll90Maps()){
			
				return MapLevels.CHICAGO_6;
		}else{
			return MapLevels.SAN_FRANCISCO_1;
		}

		
	}
	

	
}
