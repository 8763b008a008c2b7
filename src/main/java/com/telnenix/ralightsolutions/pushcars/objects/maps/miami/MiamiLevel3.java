/*
 * Builds the third Miami puzzle map in its constructor from six cars, five hard walls and one
 * direction signal made by their factories. Each object is sized or placed and given start and
 * target directions, target times and allowed rotation sets. The objects are then gathered into
 * the map's object list and passed to setObjects. The overrides fix the title, public number 3,
 * six objects to finish and MIAMI_4 as the next level.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.miami;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.LosAngelesCity;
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

public class MiamiLevel3 extends Map{

	
	public MiamiLevel3()
	{
		// The super call must come first; the fields after it set this map's location, size and
		// rotation.
		super(MapLevels.MIAMI_3, AllCities.MIAMI);
		
		this.location = CGPoint.ccp(800, 200);
		this.width = 640;
		this.height = 640;
		this.rotation = 360;
		
		this.name = "MIAMI";
		
		
		// Factory numbers run 1 to 6 in creation order, and four of the six cars are HANNIBAL.
		Car level3_car0 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,1);
		Car level3_car1 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,2);
		Car level3_car2 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,3);
		Car level3_car3 = CarFactory.CreateCarInstance(CarTypes.SPARKY,4);
		Car level3_car4 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,5);
		Car level3_car5 = CarFactory.CreateCarInstance(CarTypes.LAMBY,6);
		
		
		Wall level3_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		
		Wall level3_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);

		Wall level3_Wall3 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		
		Wall level3_Wall4 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		
		Wall level3_Wall5 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
	
		
		Signal level3_Signal1 = SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS,1);
		
		
		
		//sizes
		
		level3_Wall1.setSize(CGSize.make(300, 40));
		
		// Wall2 (10 by 50) and Wall5 (40 by 100) are taller than wide; the other three walls are
		// 40 high.
		level3_Wall2.setSize(CGSize.make(10, 50));
		
		level3_Wall3.setSize(CGSize.make(300, 40));
		
		level3_Wall4.setSize(CGSize.make(150, 40));
		
		level3_Wall5.setSize(CGSize.make(40, 100));
		
		//positions
		
		level3_car0.setPosition(CGPoint.ccp(774, 780));
		
		// car0, car1 and car2 share x 774, and car3 and car4 share x 1086 with the signal.
		level3_car1.setPosition(CGPoint.ccp(774, 447));
		
		level3_car2.setPosition(CGPoint.ccp(774, 290));
		
		level3_car3.setPosition(CGPoint.ccp(1086, 610));
		
		level3_car4.setPosition(CGPoint.ccp(1086, 447));
		
		level3_car5.setPosition(CGPoint.ccp(1145, 290));
		
		
		
		level3_Wall1.setPosition(CGPoint.ccp(700, 370));
		
		level3_Wall2.setPosition(CGPoint.ccp(1235, 260));
		
		level3_Wall3.setPosition(CGPoint.ccp(1600, 825));
		
		level3_Wall4.setPosition(CGPoint.ccp(1100, 835));
		
		level3_Wall5.setPosition(CGPoint.ccp(1170, 470));
		
		
		
		level3_Signal1.setPosition(CGPoint.ccp(1086, 710));
		
		
		
		Vector<CGPoint> virtual_points = new Vector<CGPoint>();
		
		// The signal's single point lies on its x, 120 above it (710 + 120 = 830).
		virtual_points.add(CGPoint.ccp(1086, 830));
		
		level3_Signal1.set_points_virtual_sprites(virtual_points);
		
		
		//directions all cars
		
		level3_car0.setInitialDirection(180);
		
		level3_car1.setInitialDirection(0);
		
		level3_car2.setInitialDirection(90);
		
		level3_car3.setInitialDirection(0);
		
		level3_car4.setInitialDirection(0);
		
		level3_car5.setInitialDirection(270);
		
		
		//perfect directions for all cars
		
		level3_car0.setPerfect_finish_direction(180);
		
		// Only car1 (0 to 90) and car4 (0 to 270) must end facing a different way than they start;
		// the rest keep their start direction.
		level3_car1.setPerfect_finish_direction(90);
		
		level3_car2.setPerfect_finish_direction(90);
		
		level3_car3.setPerfect_finish_direction(0);
		
		level3_car4.setPerfect_finish_direction(270);
		
		level3_car5.setPerfect_finish_direction(270);
		
		
		
		//initial direction
		
		level3_Signal1.setInitialDirection(90);
		
		
		//perfect directions
		
		level3_Signal1.setPerfect_finish_direction(270);
		
		
		//perfect finish times
		
		level3_car0.setPerfectFinishTime(3);
		
		level3_car1.setPerfectFinishTime(1);
		
		level3_car2.setPerfectFinishTime(1);
		
		// car3 has the longest target time, 7; car0 has 3 and the others 1.
		level3_car3.setPerfectFinishTime(7);
		
		level3_car4.setPerfectFinishTime(1);
		
		level3_car5.setPerfectFinishTime(1);
		
		
		//Available rotations
		
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		
		// Each list name spells out the values it holds. Every car's start and target direction is
		// in the list it receives.
		ArrayList<Integer> available_directions_0_270 = new ArrayList<Integer>();
		
		available_directions_0_270.add(0);
		available_directions_0_270.add(270);
		
		ArrayList<Integer> available_directions_0_180_270 = new ArrayList<Integer>();
		
		available_directions_0_180_270.add(0);
		available_directions_0_180_270.add(180);
		available_directions_0_180_270.add(270);
		
		ArrayList<Integer> available_directions_0_90_270 = new ArrayList<Integer>();
		
		available_directions_0_90_270.add(0);
		available_directions_0_90_270.add(90);
		available_directions_0_90_270.add(270);
		
		ArrayList<Integer> available_directions_horizontal = new ArrayList<Integer>();
		
		available_directions_horizontal.add(90);
		available_directions_horizontal.add(270);
		
		ArrayList<Integer> available_custom_directions = new ArrayList<Integer>();
		
		// Besides 270, this list holds 43 and 223, the only values in these levels that are not
		// multiples of 90. It goes to car5, which starts and ends at 270.
		available_custom_directions.add(43);
		available_custom_directions.add(223);
		available_custom_directions.add(270);
		
		
		
		level3_car0.setAvailableRotations(available_directions);
		
		level3_car1.setAvailableRotations(available_directions_0_90_270);
		
		// This horizontal list instance is shared by car2 and Signal1. The signal must turn from
		// its start of 90 to its target of 270, and both are in the list.
		level3_car2.setAvailableRotations(available_directions_horizontal);
		
		level3_car3.setAvailableRotations(available_directions_0_180_270);
		
		level3_car4.setAvailableRotations(available_directions_0_270);
		
		level3_car5.setAvailableRotations(available_custom_directions);
		
		
		//Available positions for signals
		
		
		level3_Signal1.setAvailable_positions(available_directions_horizontal);
		
		
		
		// Cars go in first, then the five walls, then the signal.
		this.objects = new ArrayList<>();
		
		this.objects.add(level3_car0);
		this.objects.add(level3_car1);
		this.objects.add(level3_car2);
		this.objects.add(level3_car3);
		this.objects.add(level3_car4);
		this.objects.add(level3_car5);
		this.objects.add(level3_Wall1);
		this.objects.add(level3_Wall2);
		this.objects.add(level3_Wall3);
		this.objects.add(level3_Wall4);
		this.objects.add(level3_Wall5);
		this.objects.add(level3_Signal1);
		
		// Passes the same list that was just stored in this.objects.
		this.setObjects(objects);
		
	}
	
	
	
	
	@Override
	public String getLevelTitle() {
		// Produces "MIAMI 3/" followed by the count returned for public level 3.
		return this.name + " 3/"+LosAngelesCity.getNumberOfMapsInCityToDisplay(this.getPublicMapLevelNumber());
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 3;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// Six, matching the cars created above, though the list holds twelve objects.
		return 6;
	}


	@Override
	public MapLevels getNextMapLevel() {
		return MapLevels.MIAMI_4;
	}

}
