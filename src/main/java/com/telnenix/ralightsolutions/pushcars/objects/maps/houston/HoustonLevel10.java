/*
 * Builds Houston level 10 in the constructor. It creates nine cars, two direction signals and one
 * hard wall, and places them on a 640x640 map whose location is (1700, 680). It then sets each
 * piece's start direction, perfect-finish direction and time, and the directions it may be turned
 * to, and hands the list to the base class through setObjects. The overrides report the public
 * number 10 and an object count of 9, which equals the number of cars. They also choose the next
 * level from a saved preference for CHICAGO_6.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.houston;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.HoustonCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.signals.Signal;
import com.telnenix.ralightsolutions.pushcars.objects.signals.SignalTypes;
import com.telnenix.ralightsolutions.pushcars.objects.signals.factory.SignalFactory;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.objects.walls.factory.WallFactory;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;

import java.util.ArrayList;
import java.util.Vector;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class HoustonLevel10 extends Map{
	public HoustonLevel10() {
		super(MapLevels.HOUSTON_10, AllCities.HOUSTON);
		
		//Bases
		location = CGPoint.ccp(100.0f+1600.0f,  20.0f+660.0f);
		width = 640.0f;
		height = 640.0f;
		rotation = 0.0f;
		name = "HOUSTON";
		
		//Weather
		setIs_raining(true);
		setIs_night(true);
		
		// The second factory argument runs 1 to 9, a different value for each car in creation
		// order.
		Car m_car0 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 1);
		Car m_car1 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 2);
		Car m_car2 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 3);
		Car m_car3 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 4);
		Car m_car4 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 5);
		Car m_car5 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 6);
		Car m_car6 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 7);
		Car m_car7 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 8);
		Car m_car8 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 9);
		
		Wall m_wall_1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		
		// Both signals are the DIRECTIONS type and are created with the same second argument, 1.
		Signal m_signal_1 = SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS,1);
		Signal m_signal_2 = SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS,1);
		
		//wall sizes
		m_wall_1.setSize(CGSize.make(10.0f, 250.0f));
		
		//position
		m_car0.setPosition(CGPoint.ccp(415.0f+1598.0f, 580.0f+680.0f));
		// Positions are a local offset plus a fixed shift: x adds 1600 (m_car0 uses 1598) and y
		// adds 680. For example, m_car1 at local (81, 500) lands at (1681, 1180).
		m_car1.setPosition(CGPoint.ccp(81.0f+1600.0f, 500.0f+680.0f));
		
 		m_car2.setPosition(CGPoint.ccp(253.0f+1600.0f, 405.0f+680.0f));
 		m_car3.setPosition(CGPoint.ccp(413.0f+1600.0f, 405.0f+680.0f));
 		m_car4.setPosition(CGPoint.ccp(593.0f+1600.0f, 405.0f+680.0f));
 		
 		m_car5.setPosition(CGPoint.ccp(253.0f+1600.0f, 228.0f+680.0f));		
 		m_car6.setPosition(CGPoint.ccp(413.0f+1600.0f, 228.0f+680.0f));
 		m_car7.setPosition(CGPoint.ccp(858.0f+1600.0f, 228.0f+680.0f));
 		
 		m_car8.setPosition(CGPoint.ccp(81.0f+1600.0f, 60.0f+680.0f));
		
 		m_signal_1.setPosition(CGPoint.ccp(496.0f+1600.0f, 580.0f+680.0f));	
 		// Each signal gets a Vector holding one extra point for set_points_virtual_sprites. For
 		// m_signal_1 that point is (2248, 1280), to the right of and above the signal itself at
 		// (2096, 1260).
 		Vector <CGPoint> vec = new Vector<CGPoint>();
 		vec.add(CGPoint.ccp(648.0f+1600.0f, 600.0f+680.0f)); 		
 		m_signal_1.set_points_virtual_sprites(vec);
 		
 		m_signal_2.setPosition(CGPoint.ccp(253.0f+1600.0f, 140.0f+680.0f));
 		Vector <CGPoint> vec1 = new Vector<CGPoint>();
 		vec1.add(CGPoint.ccp(253.0f+1600.0f, 50.0f+680.0f)); 		
 		m_signal_2.set_points_virtual_sprites(vec1);
 		
		
		// The wall's y sums to 0 + 500 + 680 = 1180, and its x is 2250. With the 10x250 size set
		// earlier, it is a narrow upright piece.
		m_wall_1.setPosition(CGPoint.ccp(650.0f+1600.0f, 0.0f+500.0f+680.0f));
		
		
		//initial directions
 		m_car0.setInitialDirection(180);
 		// Every direction value in this level comes from the set 0, 90, 180, 270.
 		m_car1.setInitialDirection(180);
 		m_car2.setInitialDirection(90);
 		m_car3.setInitialDirection(90);
 		m_car4.setInitialDirection(0);
 		
 		m_car5.setInitialDirection(90);
 		m_car6.setInitialDirection(270);
 		m_car7.setInitialDirection(270);
 		m_car8.setInitialDirection(180);
 		
 		m_signal_1.setInitialDirection(180);
 		m_signal_2.setInitialDirection(90);
 		
 		//end state directions
 		m_car0.setPerfect_finish_direction(180);
 		m_car1.setPerfect_finish_direction(180);
 		m_car2.setPerfect_finish_direction(0);
 		m_car3.setPerfect_finish_direction(270);
 		m_car4.setPerfect_finish_direction(0);
 		
 		m_car5.setPerfect_finish_direction(90);
 		m_car6.setPerfect_finish_direction(0);
 		m_car7.setPerfect_finish_direction(270);
 		m_car8.setPerfect_finish_direction(0);
 		
 		// m_signal_1 starts at 180 and must end at 0. Both values are in its allowed set of 0, 90
 		// and 180.
 		m_signal_1.setPerfect_finish_direction(0);
 		m_signal_2.setPerfect_finish_direction(90);
 		
 		//perfect finish time
 		m_car0.setPerfectFinishTime(1.0f);
 		m_car1.setPerfectFinishTime(1.0f);
 		m_car2.setPerfectFinishTime(3.0f);
 		m_car3.setPerfectFinishTime(4.0f);
 		m_car4.setPerfectFinishTime(2.0f);
 		m_car5.setPerfectFinishTime(2.0f);
 		m_car6.setPerfectFinishTime(1.0f);
 		m_car7.setPerfectFinishTime(2.0f);
 		m_car8.setPerfectFinishTime(1.0f);
 		
 		//other params
		m_car3.setStartRunningDelay(0.2f);
 		
		//rotations
 		ArrayList<Integer> iAllDirections = new ArrayList<Integer>();
 		iAllDirections.add(0);
 		iAllDirections.add(90);
 		iAllDirections.add(180);
 		iAllDirections.add(270);
 		 		
 		// The same list objects are handed to several pieces, so iAllDirections alone is shared by
 		// six cars and m_signal_2.
 		ArrayList<Integer> iAllDirections_0_180_270 = new ArrayList<Integer>();
 		iAllDirections_0_180_270.add(0);
 		iAllDirections_0_180_270.add(180);
 		iAllDirections_0_180_270.add(270);
 		
 		ArrayList<Integer> iVerticalDirections = new ArrayList<Integer>();
 		iVerticalDirections.add(0);
 		iVerticalDirections.add(180);
 		
 		ArrayList<Integer> iAllDirections_90_180_270 = new ArrayList<Integer>();
 		iAllDirections_90_180_270.add(90);
 		iAllDirections_90_180_270.add(180);
 		iAllDirections_90_180_270.add(270);
 		
 		ArrayList<Integer> iAllDirections_0_90_180 = new ArrayList<Integer>();
 		iAllDirections_0_90_180.add(0);
 		iAllDirections_0_90_180.add(90);
 		iAllDirections_0_90_180.add(180);
 		
 		m_car0.setAvailableRotations(iAllDirections);
 		// m_car1 may only face 0 or 180, and both its start and its finish direction are 180.
 		m_car1.setAvailableRotations(iVerticalDirections);
 		m_car2.setAvailableRotations(iAllDirections);
 		m_car3.setAvailableRotations(iAllDirections);
 		// m_car4 can never face 90, and m_car7 below can never face 0. The start and finish
 		// directions of each stay inside its set.
 		m_car4.setAvailableRotations(iAllDirections_0_180_270);
 		m_car5.setAvailableRotations(iAllDirections);
 		m_car6.setAvailableRotations(iAllDirections);
 		m_car7.setAvailableRotations(iAllDirections_90_180_270);
 		m_car8.setAvailableRotations(iAllDirections);
 		
 		// Signals take their allowed directions through setAvailable_positions, not
 		// setAvailableRotations.
 		m_signal_1.setAvailable_positions(iAllDirections_0_90_180);
 		m_signal_2.setAvailable_positions(iAllDirections);

		//add to array
		objects = new ArrayList<>();
		
		// The list order is the nine cars by index, then the two signals, then the wall.
		objects.add(m_car0);		
		objects.add(m_car1);	
		objects.add(m_car2);
		objects.add(m_car3);
		objects.add(m_car4);
		objects.add(m_car5);
		objects.add(m_car6);	
		objects.add(m_car7);
		objects.add(m_car8);
		
		objects.add(m_signal_1);
		objects.add(m_signal_2);
		objects.add(m_wall_1);
		
		setObjects(objects);		
		
	}
	@Override
	public String getLevelTitle() {
		// Yields "HOUSTON 10/" followed by HoustonCity.getNumberOfMapsInCityToDisplay(10).
		return name+" "+getPublicMapLevelNumber()+"/"+HoustonCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}
	@Override
	public int getPublicMapLevelNumber() {
		return 10;
	}
	@Override
	public int getNumberOfObjectsToFinishMap() {
		// 9 matches the nine cars. The two signals and the wall are left out of this number.
		return 9;
	}
	@Override
	public MapLevels getNextMapLevel() {
		// Reads the success flag stored for CHICAGO_6, defaulting to false. Once CHICAGO_6 is
		// marked succeeded the next level is CHICAGO_1; otherwise, including when nothing is
		// stored, it is CHICAGO_6.
		if(PreferencesConfiguration.getInstance().readBool(PreferencesConfiguration.getMapSucceedForLevelId(MapLevels.CHICAGO_6), false)){
			return MapLevels.CHICAGO_1;
		} else {
			return MapLevels.CHICAGO_6;
		}
	}
}
