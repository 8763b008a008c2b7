/*
 * Builds the second Chicago level as a fixed layout. The constructor creates five cars, four hard
 * walls and four direction signals through their factories. It then sets each object's size or
 * position, starting direction, perfect finish direction and allowed directions, and hands them
 * all to setObjects in one list. The overridden getters supply the title, the displayed level
 * number, a finish count of five that matches the five cars, and CHICAGO_3 as the next level.
 * Every value is a literal, so moving an object means editing its coordinates and keeping its
 * direction lists consistent by hand.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.chicago;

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

	public class ChicagoLevel2 extends Map {
		public ChicagoLevel2()
		{
			super(MapLevels.CHICAGO_2 , AllCities.CHICAGO);
	
			// These inherited fields are assigned right after the super call, and name also
			// becomes the first part of the string built in getLevelTitle.
			location = CGPoint.ccp(1645,490);
			width = 640;
			height = 640;	
			rotation = 0f;
			name = "CHICAGO";
			
			// The second factory argument numbers the cars 1 to 5 in creation order, and car0
			// through car4 are added to objects in that same order.
			Car level2_car0		= CarFactory.CreateCarInstance(CarTypes.NIPPY, 1);			
			Car level2_car1		= CarFactory.CreateCarInstance(CarTypes.LAMBY, 2);
			Car level2_car2		= CarFactory.CreateCarInstance(CarTypes.SPARKY, 3);
			Car level2_car3		= CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 4);
			Car level2_car4		= CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 5);			
			
			// All four walls are HARD_WALL. Sizes below are width by height, so Wall1 is a 100 by
			// 10 horizontal bar, and Wall2 to Wall4 are 10 wide with heights of 100, 400 and 50.
			Wall level2_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
			Wall level2_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
			Wall level2_Wall3 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
			Wall level2_Wall4 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);			
			
			Signal level2_Signal1 = SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS, 1);
			Signal level2_Signal2 = SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS, 2);
			Signal level2_Signal3 = SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS, 3);
			Signal level2_Signal4 = SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS, 4);
			
			// WALLS settings
			level2_Wall1.setSize(CGSize.make(100, 10));			
			level2_Wall2.setSize(CGSize.make(10, 100));
			level2_Wall3.setSize(CGSize.make(10, 400));
			level2_Wall4.setSize(CGSize.make(10, 50));
			// CARS settings
			level2_car0.setPosition(CGPoint.ccp(2240, 1080));
			level2_car1.setPosition(CGPoint.ccp(2130, 1020));
			// Several coordinates are written as sums and evaluate normally: 364+2000 puts this
			// car at x 2364, and 540+1000 on the next line gives 1540.
			level2_car2.setPosition(CGPoint.ccp(364+2000, 1020));
			level2_car3.setPosition(CGPoint.ccp(540+1000, 856));
			level2_car4.setPosition(CGPoint.ccp(646+1000, 671));
			// WALLS settings
			level2_Wall1.setPosition(CGPoint.ccp(750+1000, 1140));
			level2_Wall2.setPosition(CGPoint.ccp(660+1000, 1080));
			level2_Wall3.setPosition(CGPoint.ccp(830+1000, 770));
			level2_Wall4.setPosition(CGPoint.ccp(470+2000, 1050));	
			// SIGNALS settings
			level2_Signal1.setPosition(CGPoint.ccp(900+1000, 1080));
			// Each signal gets its own one-element Vector holding a single extra point. Signal1
			// sits at (1900, 1080) and its point lies 100 to the left and 20 higher, at (1800,
			// 1100).
			Vector<CGPoint> virtual_points1 = new Vector<CGPoint>();
			virtual_points1.add(CGPoint.ccp(800+1000, 1100));
			level2_Signal1.set_points_virtual_sprites(virtual_points1);
			
			level2_Signal2.setPosition(CGPoint.ccp(330+2000, 1080));
			Vector<CGPoint> virtual_points2 = new Vector<CGPoint>();
			virtual_points2.add(CGPoint.ccp(450+2000, 1100));
			level2_Signal2.set_points_virtual_sprites(virtual_points2);
			
			level2_Signal3.setPosition(CGPoint.ccp(870+1000, 1020));
			Vector<CGPoint> virtual_points3 = new Vector<CGPoint>();
			virtual_points3.add(CGPoint.ccp(790+1000, 1020));
			level2_Signal3.set_points_virtual_sprites(virtual_points3);
			
			// Signal4 shares x 1540 with car3, and its extra point lies 115 units below the
			// signal, at y 655.
			level2_Signal4.setPosition(CGPoint.ccp(540+1000, 770));
			Vector<CGPoint> virtual_points4 = new Vector<CGPoint>();
			virtual_points4.add(CGPoint.ccp(540+1000, 655));
			level2_Signal4.set_points_virtual_sprites(virtual_points4);
			// CARS
			level2_car0.setInitialDirection(90);	
			level2_car1.setInitialDirection(90);
			level2_car2.setInitialDirection(198); 
			level2_car3.setInitialDirection(90);
			level2_car4.setInitialDirection(8);	
			// For every car and signal in this file, both the starting direction and the perfect
			// finish direction appear in the allowed list it receives further down. For example,
			// car3 starts at 90 and should finish at 180, and both are in its four-way list. Keep
			// that true when editing either side.
			level2_car0.setPerfect_finish_direction(270);	
			level2_car1.setPerfect_finish_direction(270);
			// car2 and car4 have a perfect finish direction equal to their starting direction, 198
			// and 8.
			level2_car2.setPerfect_finish_direction(198);
			level2_car3.setPerfect_finish_direction(180);
			level2_car4.setPerfect_finish_direction(8);
			// SIGNALS									
			level2_Signal1.setInitialDirection(188);
			level2_Signal2.setInitialDirection(198);
			level2_Signal3.setInitialDirection(8);
			level2_Signal4.setInitialDirection(90);
			level2_Signal1.setPerfect_finish_direction(90); 
			level2_Signal2.setPerfect_finish_direction(198);
			level2_Signal3.setPerfect_finish_direction(188);
			level2_Signal4.setPerfect_finish_direction(90);			
			// PERFECT FINISH TIME: Car
			level2_car0.setPerfectFinishTime(10f);	
			// Finish times are floats set per car: car0 gets 10, car2 gets 6 and the other cars
			// get 4.
			level2_car1.setPerfectFinishTime(4f);
			level2_car2.setPerfectFinishTime(6f);
			level2_car3.setPerfectFinishTime(4f);
			level2_car4.setPerfectFinishTime(4f);
			
			// AVAILABLE ROTATIONS: Car
			ArrayList<Integer> available_directions = new ArrayList<Integer>();
			// This four-way list goes only to car3; each other car and signal receives a shorter
			// list built below.
			available_directions.add(0);	
			available_directions.add(90);
			available_directions.add(180);
			available_directions.add(270);	
			// The same ArrayList object is passed to car0, car1 and Signal4. Any change to its
			// contents before those setter calls therefore reaches all three.
			ArrayList<Integer> available_horizontal_directions = new ArrayList<Integer>();
			available_horizontal_directions.add(90);	
			available_horizontal_directions.add(270);		
			ArrayList<Integer> available_directions_custom_sparky = new ArrayList<Integer>();
			available_directions_custom_sparky.add(198);	
			available_directions_custom_sparky.add(270);
			ArrayList<Integer> available_directions_custom_sixteen = new ArrayList<Integer>();
			available_directions_custom_sixteen.add(8);	
			available_directions_custom_sixteen.add(188);
			available_directions_custom_sixteen.add(270);
			ArrayList<Integer> available_directions_signal1 = new ArrayList<Integer>();
			available_directions_signal1.add(90);	
			available_directions_signal1.add(188);
			available_directions_signal1.add(270);
			ArrayList<Integer> available_directions_signal2 = new ArrayList<Integer>();
			available_directions_signal2.add(198);	
			available_directions_signal2.add(270);	
			ArrayList<Integer> available_directions_signal3 = new ArrayList<Integer>();
			available_directions_signal3.add(8);	
			available_directions_signal3.add(188);	
			
			// Cars take their lists through setAvailableRotations, while signals take theirs
			// through setAvailable_positions.
			level2_car0.setAvailableRotations(available_horizontal_directions);	
			level2_car1.setAvailableRotations(available_horizontal_directions);
			level2_car2.setAvailableRotations(available_directions_custom_sparky);
			level2_car3.setAvailableRotations(available_directions);
			level2_car4.setAvailableRotations(available_directions_custom_sixteen);
			level2_Signal1.setAvailable_positions(available_directions_signal1);
			level2_Signal2.setAvailable_positions(available_directions_signal2);
			level2_Signal3.setAvailable_positions(available_directions_signal3);
			level2_Signal4.setAvailable_positions(available_horizontal_directions);
			
	        // The list is rebuilt with cars first, then walls, then signals, and it reaches
	        // setObjects only after every object above has been configured.
	        objects = new ArrayList<>(); 
	        objects.add(level2_car0);
	        objects.add(level2_car1);
	        objects.add(level2_car2);
	        objects.add(level2_car3);
	        objects.add(level2_car4);
	        objects.add(level2_Wall1);
	        objects.add(level2_Wall2);
	        objects.add(level2_Wall3);
	        objects.add(level2_Wall4);
	        objects.add(level2_Signal1);
	        objects.add(level2_Signal2);
	        objects.add(level2_Signal3);
	        objects.add(level2_Signal4);
	        
	        setObjects(objects);			
		}
		
		/**
		 * Produces "CHICAGO 2/" followed by the value ChicagoCity.getNumberOfMapsInCityToDisplay
		 * returns for level 2. The literal 2 in the string is separate from
		 * getPublicMapLevelNumber, so the two must change together.
		 */
		@Override
		public String getLevelTitle(){
			String res = name + " 2/" + 
							ChicagoCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
			
			return res;
		}		

		@Override
		public int getPublicMapLevelNumber() {
			return 2;
		}	
		
		/**
		 * Returns 5, the same as the number of cars created in the constructor. The value is not
		 * derived from the objects list, so it does not follow edits to that list.
		 */
		@Override
		public int getNumberOfObjectsToFinishMap() {
			return 5;
		}
		
		/**
		 * Names CHICAGO_3, the same entry that ChicagoLevel3 passes to its super constructor.
		 */
		@Override
		public MapLevels getNextMapLevel() {
			return MapLevels.CHICAGO_3;
		}
}
