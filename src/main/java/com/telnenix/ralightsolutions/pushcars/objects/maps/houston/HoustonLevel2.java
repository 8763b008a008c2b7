/*
 * Builds Houston level 2 in the constructor. It creates ten cars and no signals or walls, and
 * positions them relative to a map located at (1110, 300). Each car is given a start direction of
 * 180, a perfect-finish direction and time, and the directions it may turn to, then all ten are
 * passed to setObjects. The overrides report the public number 2, an object count of 10 equal to
 * the car count, and a fixed next level, HOUSTON_3.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.houston;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.HoustonCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;

public class HoustonLevel2 extends Map{

	public HoustonLevel2(){
		super(MapLevels.HOUSTON_2, AllCities.HOUSTON);
		
		//Bases
		location = CGPoint.ccp(50.0f+1060.0f, -340.0f+640.0f);
		width = 640.0f;
		height = 640.0f;
		rotation = 0.0f;
		name = "HOUSTON";
		
		//Weather
		setIs_raining(true);
		setIs_night(true);
		
		
		// The second factory argument runs 1 to 10, one value per car in creation order.
		Car m_car0 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 1);
		Car m_car1 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 2);
		Car m_car2 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 3);
		Car m_car3 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 4);
		Car m_car4 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 5);
		Car m_car5 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 6);
		
		Car m_car6 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 7);
		Car m_car7 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 8);
		Car m_car8 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 9);
		Car m_car9 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 10);
		
		//position
		m_car0.setPosition(CGPoint.ccp(20.0f+1000.0f, 275.0f+640.0f));		
		// Every y adds 640 to a local value, and several local values are negative; for example,
		// m_car8's -232 becomes 408. The x shifts differ from car to car (1000, 1679, 1178, 1380,
		// 1180).
		m_car1.setPosition(CGPoint.ccp(0.0f+1679.0f, 275.0f+640.0f));
		
 		// The cars fall into two columns, x 1178 (m_car2, m_car5, m_car8) and x 1520 (m_car3,
 		// m_car6, m_car9). They sit in rows at y 745, 566 and 408.
 		m_car2.setPosition(CGPoint.ccp(0.0f+1178.0f, 105.0f+640.0f));
 		m_car3.setPosition(CGPoint.ccp(140.0f+1380.0f, 105.0f+640.0f));
 		m_car4.setPosition(CGPoint.ccp(170.0f+1180.0f, 20.0f+640.0f));
 		
 		m_car5.setPosition(CGPoint.ccp(0.0f+1178.0f, -74.0f+640.0f));
 		m_car6.setPosition(CGPoint.ccp(140.0f+1380.0f, -74.0f+640.0f));
 		m_car7.setPosition(CGPoint.ccp(470.0f+1380.0f, -74.0f+640.0f));
 		m_car8.setPosition(CGPoint.ccp(0.0f+1178.0f, -232.0f+640.0f));
 		m_car9.setPosition(CGPoint.ccp(140.0f+1380.0f, -232.0f+640.0f));
		
		//initial directions
 		m_car0.setInitialDirection(180);
 		m_car1.setInitialDirection(180);
 		m_car2.setInitialDirection(180);
 		m_car3.setInitialDirection(180);
 		
 		m_car4.setInitialDirection(180);		
 		m_car5.setInitialDirection(180);
 		m_car6.setInitialDirection(180);
 		m_car7.setInitialDirection(180);
 		
 		m_car8.setInitialDirection(180);
 		m_car9.setInitialDirection(180);
 		
 		//end state directions
 		m_car0.setPerfect_finish_direction(90);
 		m_car1.setPerfect_finish_direction(180);
 		m_car2.setPerfect_finish_direction(270);
 		m_car3.setPerfect_finish_direction(0);
 		
 		m_car4.setPerfect_finish_direction(0);		
 		m_car5.setPerfect_finish_direction(270);
 		m_car6.setPerfect_finish_direction(0);
 		m_car7.setPerfect_finish_direction(270);
 		
 		m_car8.setPerfect_finish_direction(90);
 		m_car9.setPerfect_finish_direction(270);
 		
 		//perfect finish time
 		m_car0.setPerfectFinishTime(1.0f);
 		m_car1.setPerfectFinishTime(2.0f);
 		m_car2.setPerfectFinishTime(3.0f);
 		m_car3.setPerfectFinishTime(2.0f);
 		
 		m_car4.setPerfectFinishTime(1.0f);
 		m_car5.setPerfectFinishTime(3.0f);
 		m_car6.setPerfectFinishTime(3.0f);
 		m_car7.setPerfectFinishTime(2.0f);
 		
 		m_car8.setPerfectFinishTime(1.0f);
 		m_car9.setPerfectFinishTime(1.0f);
 		
		//rotations
 		ArrayList<Integer> iAllDirections = new ArrayList<Integer>();
 		iAllDirections.add(0);
 		iAllDirections.add(90);
 		iAllDirections.add(180);
 		iAllDirections.add(270);
 		 		
 		ArrayList<Integer> iVerticalDirections = new ArrayList<Integer>();
 		iVerticalDirections.add(0);
 		iVerticalDirections.add(180);
 		
 		// Both lists are shared. iAllDirections goes to nine cars and iVerticalDirections to one.
 		m_car0.setAvailableRotations(iAllDirections);
 		m_car1.setAvailableRotations(iAllDirections);
 		m_car2.setAvailableRotations(iAllDirections);
 		m_car3.setAvailableRotations(iAllDirections);
 		
 		// m_car4 may only face 0 or 180, which still allows its required turn from 180 to 0.
 		m_car4.setAvailableRotations(iVerticalDirections);
 		m_car5.setAvailableRotations(iAllDirections);
 		m_car6.setAvailableRotations(iAllDirections);
 		m_car7.setAvailableRotations(iAllDirections);
 		
 		m_car8.setAvailableRotations(iAllDirections);
 		m_car9.setAvailableRotations(iAllDirections);

 		
		//add to array
		objects = new ArrayList<>();
		
		// Cars are added in creation order, m_car0 through m_car9.
		objects.add(m_car0);
		objects.add(m_car1);
		objects.add(m_car2);
		objects.add(m_car3);
		
		objects.add(m_car4);
		objects.add(m_car5);
		objects.add(m_car6);
		objects.add(m_car7);
		
		objects.add(m_car8);
		objects.add(m_car9);
		
		setObjects(objects);
		
	}
	@Override
	public String getLevelTitle() {
		// Yields "HOUSTON 2/" followed by HoustonCity.getNumberOfMapsInCityToDisplay(2).
		return name+" "+getPublicMapLevelNumber()+"/"+HoustonCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}
	@Override
	public int getPublicMapLevelNumber() {
		return 2;
	}
	@Override
	public int getNumberOfObjectsToFinishMap() {
		// 10 matches the ten cars on this map.
		return 10;
	}
	@Override
	public MapLevels getNextMapLevel() {
		// The next level is always HOUSTON_3, with no preference read.
		return MapLevels.HOUSTON_3;
	}

}
