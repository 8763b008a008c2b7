/*
 * Builds one fixed puzzle map in the Hollywood city. The constructor creates eleven cars and one
 * wall from the factories, gives each car a position, a starting direction, a perfect finish
 * direction and time, and a set of allowed rotations, then gathers everything into the objects
 * list passed to setObjects. The overrides answer fixed questions about this map: its title, its
 * public number 1, how many objects finish it, and the next map, which is always HOLLYWOOD_2. All
 * state lives in fields inherited from Map, and every value is a literal, so changing the layout
 * means editing these numbers directly.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.hollywood;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.HollywoodCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.objects.walls.factory.WallFactory;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class HollywoodLevel1 extends Map{

	
	public HollywoodLevel1() {
		super(MapLevels.HOLLYWOOD_1, AllCities.HOLLYWOOD);
		
		// Fixed placement and size of this map, stored in fields inherited from Map.
		this.location = CGPoint.ccp(1685, 100);
		this.width = 640;
		this.height = 640;
		this.rotation = 0;
		this.name = "HOLLYWOOD";
		
		// The second factory argument runs from 1 to 11 in creation order, one distinct value per
		// car, so another car would continue the sequence at 12.
		Car level1_car0 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 1);
		Car level1_car1 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 2);
		Car level1_car2 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 3);
		Car level1_car3 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 4);
		Car level1_car4 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 5);
		
		
		Car level1_car5 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 6);
		Car level1_car6 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 7);
		
		Car level1_car7 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 8);
		Car level1_car8 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 9);
		Car level1_car9 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 10);
		Car level1_car10 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 11);
		
		// The level's only wall is a 30 by 30 hard wall, placed further down at (1685, 745).
		Wall level1_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		
		level1_Wall1.setSize(CGSize.make(30, 30));
		
		
		// Cars fall into three rows by y coordinate: two at 675, five at 235 and four at 160, and
		// within each row x grows in creation order.
		level1_car0.setPosition(CGPoint.ccp(1670, 675));
		level1_car1.setPosition(CGPoint.ccp(2116, 675));
		
		level1_car2.setPosition(CGPoint.ccp(1670, 235));
		level1_car3.setPosition(CGPoint.ccp(1880, 235));
		level1_car4.setPosition(CGPoint.ccp(2010, 235));
		level1_car5.setPosition(CGPoint.ccp(2116, 235));
		level1_car6.setPosition(CGPoint.ccp(2500, 235));
		
		level1_car7.setPosition(CGPoint.ccp(1520, 160));
		level1_car8.setPosition(CGPoint.ccp(1880, 160));
		level1_car9.setPosition(CGPoint.ccp(2010, 160));
		level1_car10.setPosition(CGPoint.ccp(2345, 160));
		
		level1_Wall1.setPosition(CGPoint.ccp(1685, 745));
		
		
		// The two cars at y 675 and the four at y 160 start at 90, and the five middle cars at y
		// 235 start at 270.
		level1_car0.setInitialDirection(90);
		level1_car1.setInitialDirection(90);
		level1_car2.setInitialDirection(270);
		level1_car3.setInitialDirection(270);
		level1_car4.setInitialDirection(270);
		level1_car5.setInitialDirection(270);
		level1_car6.setInitialDirection(270);
		level1_car7.setInitialDirection(90);
		level1_car8.setInitialDirection(90);
		level1_car9.setInitialDirection(90);
		level1_car10.setInitialDirection(90);
		
		
		// In this level each perfect finish direction is one of that car's allowed rotations set
		// below; for example, car0 ends at 180, which is in its list 90, 180, 270, 332.
		level1_car0.setPerfect_finish_direction(180);
		level1_car1.setPerfect_finish_direction(180);
		level1_car2.setPerfect_finish_direction(0);
		level1_car3.setPerfect_finish_direction(0);
		level1_car4.setPerfect_finish_direction(270);
		level1_car5.setPerfect_finish_direction(270);
		level1_car6.setPerfect_finish_direction(270);
		level1_car7.setPerfect_finish_direction(90);
		level1_car8.setPerfect_finish_direction(90);
		level1_car9.setPerfect_finish_direction(90);
		level1_car10.setPerfect_finish_direction(0);
		
		// car6 and car10 get a perfect finish time of 0, while every other car gets a value from 1
		// to 6.
		level1_car0.setPerfectFinishTime(1);
		level1_car1.setPerfectFinishTime(2);
		level1_car2.setPerfectFinishTime(1);
		level1_car3.setPerfectFinishTime(5);
		level1_car4.setPerfectFinishTime(2);
		level1_car5.setPerfectFinishTime(6);
		level1_car6.setPerfectFinishTime(0);
		level1_car7.setPerfectFinishTime(2); 
		level1_car8.setPerfectFinishTime(2);
		
		level1_car9.setPerfectFinishTime(2);
		level1_car10.setPerfectFinishTime(0);
		
		//Rotations
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		
		ArrayList<Integer> available_horizontal_directions = new ArrayList<Integer>();
		available_horizontal_directions.add(90);
		available_horizontal_directions.add(270);
		
		ArrayList<Integer> available_directions_car1 = new ArrayList<Integer>();
		available_directions_car1.add(90);
		available_directions_car1.add(180);
		available_directions_car1.add(270);
		available_directions_car1.add(332);
		
		//Car0 - rot90,180,270,332
		level1_car0.setAvailableRotations(available_directions_car1);
		level1_car1.setAvailableRotations(available_directions);
		level1_car2.setAvailableRotations(available_directions);
		level1_car3.setAvailableRotations(available_directions);
		level1_car4.setAvailableRotations(available_horizontal_directions);
		level1_car5.setAvailableRotations(available_directions);
		
		level1_car6.setAvailableRotations(available_horizontal_directions);
		level1_car7.setAvailableRotations(available_horizontal_directions);
		level1_car8.setAvailableRotations(available_directions);
		
		level1_car9.setAvailableRotations(available_horizontal_directions);
		level1_car10.setAvailableRotations(available_directions);
		
		
		//Sum objects
		this.objects = new ArrayList<>();
		this.objects.add(level1_car0);
		this.objects.add(level1_car1);
		this.objects.add(level1_car2);
		this.objects.add(level1_car3);
		this.objects.add(level1_car4);
		this.objects.add(level1_car5);
		this.objects.add(level1_car6);
		this.objects.add(level1_car7);
		this.objects.add(level1_car8);
		this.objects.add(level1_car9);
		this.objects.add(level1_car10);
		this.objects.add(level1_Wall1);

		
		// setObjects receives the same list that was just assigned to this.objects.
		this.setObjects(objects);
	}
	
	@Override
	public String getLevelTitle()
	{
		// For example, if HollywoodCity returns 20 for public number 1, the title reads "HOLLYWOOD
		// 1/20"; the "1/" part is a literal and must match getPublicMapLevelNumber.
		StringBuilder titleBuilder = new StringBuilder(String.valueOf(this.name));
		titleBuilder.append(" 1/");
		titleBuilder.append(HollywoodCity.getNumberOfMapsInCityToDisplay(this.getPublicMapLevelNumber()));
		
		return titleBuilder.toString();
	}
	
	@Override
	public int getPublicMapLevelNumber()
	{
		return 1;
	}


	@Override
	public int getNumberOfObjectsToFinishMap() {
		// Equals the eleven cars added above; the wall is in objects but is not part of this
		// count.
		return 11;
	}
	
	@Override
	public MapLevels getNextMapLevel()
	{
	    // Unlike level 10, this choice does not depend on any stored preference.
	    return MapLevels.HOLLYWOOD_2;
	}

}
