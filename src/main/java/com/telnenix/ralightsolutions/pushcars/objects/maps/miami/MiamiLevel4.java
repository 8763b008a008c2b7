/*
 * Builds the fourth Miami puzzle map in its constructor from five cars, two hard walls and one
 * direction signal. Each is created by its factory and then sized or positioned. Each also gets
 * start and target directions, target times, optional start delays and allowed rotation sets. The
 * objects are then collected into the map's object list for setObjects. The overrides give the
 * title, public number 4, five objects to finish and MIAMI_5 as the next level.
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

public class MiamiLevel4 extends Map{
	
	
	public MiamiLevel4()
	{
		// The super call comes first; the fields after it set this map's location, size and
		// rotation.
		super(MapLevels.MIAMI_4, AllCities.MIAMI);
		
		this.location = CGPoint.ccp(0, 180);
		this.width = 640;
		this.height = 640;
		this.rotation = 360;
		
		this.name = "MIAMI";
		
		
		// Factory numbers run 1 to 5 in creation order.
		Car level4_car0 = CarFactory.CreateCarInstance(CarTypes.LAMBY,1);
		Car level4_car1 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,2);
		Car level4_car2 = CarFactory.CreateCarInstance(CarTypes.LAMBY,3);
		Car level4_car3 = CarFactory.CreateCarInstance(CarTypes.SPARKY,4);
		Car level4_car4 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,5);
		
		
		
		Wall level4_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		
		Wall level4_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		
		Signal level4_Signal1 = SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS,1);
		
		
		//Sizes
		
		level4_Wall1.setSize(CGSize.make(100, 40));
		
		// Both walls are 40 high; Wall2 spans 800 and Wall1 only 100.
		level4_Wall2.setSize(CGSize.make(800, 40));
		
		
		//positions
		
		level4_car0.setPosition(CGPoint.ccp(480, 771));
		
		// car0, car1 and the signal share y 771, and car2 and car3 share y 450.
		level4_car1.setPosition(CGPoint.ccp(776, 771));
		
		level4_car2.setPosition(CGPoint.ccp(216, 450));
		
		level4_car3.setPosition(CGPoint.ccp(660, 450));
		
		level4_car4.setPosition(CGPoint.ccp(910, 287));
		
		
		level4_Wall1.setPosition(CGPoint.ccp(240, 850));
		
		level4_Wall2.setPosition(CGPoint.ccp(740, 380));
		
		
		level4_Signal1.setPosition(CGPoint.ccp(280, 771));
		
		
		Vector<CGPoint> virtual_points = new Vector<CGPoint>();
		
		// The signal's single point is on its row, 89 to the left (280 - 89 = 191).
		virtual_points.add(CGPoint.ccp(191, 771));
		
		level4_Signal1.set_points_virtual_sprites(virtual_points);
		
		
		//Directions
		
		level4_car0.setInitialDirection(90);
		
		level4_car1.setInitialDirection(270);
		
		level4_car2.setInitialDirection(0);
		
		level4_car3.setInitialDirection(270);
		
		level4_car4.setInitialDirection(270);
		
		//perfect directions for cars
		level4_car0.setPerfect_finish_direction(270);
		
		// Every car here must end facing a different way than it starts except car4, which goes
		// from 270 to 270.
		level4_car1.setPerfect_finish_direction(180);
		
		level4_car2.setPerfect_finish_direction(90);
		
		level4_car3.setPerfect_finish_direction(90);
		
		level4_car4.setPerfect_finish_direction(270);
		
		// The signal starts and is meant to finish at 270, a value in its list of 180 and 270.
		level4_Signal1.setInitialDirection(270);
		
		level4_Signal1.setPerfect_finish_direction(270);
		
		
		//Perfect finish times
		
		level4_car0.setPerfectFinishTime(5);
		
		// Target times are 5, 3, 3, 4 and 5 for car0 to car4.
		level4_car1.setPerfectFinishTime(3);
		
		level4_car2.setPerfectFinishTime(3);
		
		level4_car3.setPerfectFinishTime(4);
		
		level4_car4.setPerfectFinishTime(5);
		
		
		//Start running delay
		
		level4_car0.setStartRunningDelay(0.5f);
		
		// Only car0 (0.5) and car1 (0.2) get start delays in this level.
		level4_car1.setStartRunningDelay(0.2f);
		
		
		
		
		//Available directions
		
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		
		// This list of 90 and 270 goes to car3 and car4, so car3 must reverse from 270 to 90
		// within it.
		ArrayList<Integer> available_horizontal_directions = new ArrayList<Integer>();
		
		available_horizontal_directions.add(90);
		available_horizontal_directions.add(270);
		
		
		//Available signal
		
		ArrayList<Integer> available_signal_directions = new ArrayList<Integer>();
		
		available_signal_directions.add(180);
		available_signal_directions.add(270);
		
		
		level4_car0.setAvailableRotations(available_directions);
		
		// The full four-way list instance is shared by car0, car1 and car2 rather than copied per
		// car.
		level4_car1.setAvailableRotations(available_directions);
		
		level4_car2.setAvailableRotations(available_directions);
		
		level4_car3.setAvailableRotations(available_horizontal_directions);
		
		level4_car4.setAvailableRotations(available_horizontal_directions);
		
		level4_Signal1.setAvailable_positions(available_signal_directions);
		
		
		// Cars go in first, then the two walls, then the signal, eight objects in all.
		this.objects = new ArrayList<>();
		
		this.objects.add(level4_car0);
		this.objects.add(level4_car1);
		this.objects.add(level4_car2);
		this.objects.add(level4_car3);
		this.objects.add(level4_car4);
		this.objects.add(level4_Wall1);
		this.objects.add(level4_Wall2);
		this.objects.add(level4_Signal1);
		
		// Passes the same list that was just stored in this.objects.
		this.setObjects(objects);
		
	}

	
	@Override
	public String getLevelTitle() {
		// Produces "MIAMI 4/" followed by the count returned for public level 4.
		return this.name + " 4/"+LosAngelesCity.getNumberOfMapsInCityToDisplay(this.getPublicMapLevelNumber());
	}

	@Override
	public int getPublicMapLevelNumber() {
		return 4;
	}

	
	@Override
	public int getNumberOfObjectsToFinishMap() {
		// Five, the number of cars created above, though the object list holds eight.
		return 5;
	}

	@Override
	public MapLevels getNextMapLevel() {
		return MapLevels.MIAMI_5;
	}

}
