/*
 * Builds the playfield for Chicago level 9. The constructor passes CHICAGO_9 and CHICAGO to the
 * Map base, sets the map frame, and makes nine cars, three walls and two direction signals through
 * their factories. Each object gets a position, starting and target headings and allowed headings,
 * and the cars also get a target time. All of them are then collected into objects and passed to
 * setObjects. The overrides give the displayed number 9, a title built from it, a finish count of
 * 9 and CHICAGO_10 as the next level.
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

public class ChicagoLevel9 extends Map {
	
	public ChicagoLevel9() {
		super(MapLevels.CHICAGO_9, AllCities.CHICAGO);
		// This is the same 640 by 640 frame as level 8, but placed at (15, 185).
		this.location = CGPoint.ccp(15, 185);
		this.width = 640;
		this.height = 640;
		this.rotation = 0;
		this.name = "CHICAGO";

		Car level9_car0 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 1);
		Car level9_car1 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 2);
		Car level9_car2 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 3);
		Car level9_car3 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 4);
		Car level9_car4 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 5);
		Car level9_car5 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 6);
		Car level9_car6 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 7);
		Car level9_car7 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 8);
		Car level9_car8 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 9);

		Wall level9_Wall1 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level9_Wall2 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
		Wall level9_Wall3 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);

		// Both signals are of type DIRECTIONS and are numbered 1 and 2, the same way the cars are
		// numbered.
		Signal level9_Signal1 = SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS, 1);
		Signal level9_Signal2 = SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS, 2);
		
		// All three walls are 10-wide vertical strips, with heights of 280, 400 and 100; Wall1 and
		// Wall3 share x 180, and Wall2 stands at x 838.
		level9_Wall1.setSize(CGSize.make(10, 280));
		level9_Wall2.setSize(CGSize.make(10, 400));
		level9_Wall3.setSize(CGSize.make(10, 100));

		// Car rows: car0 alone is at y 734, car1 to car4 are at y 605, car5 to car7 are at y 496,
		// and car8 is at y 260, on the same row as both signals.
		level9_car0.setPosition(CGPoint.ccp(605, 734));
		level9_car1.setPosition(CGPoint.ccp(259, 605));
		level9_car2.setPosition(CGPoint.ccp(436, 605));
		level9_car3.setPosition(CGPoint.ccp(605, 605));
		level9_car4.setPosition(CGPoint.ccp(778, 605));
		level9_car5.setPosition(CGPoint.ccp(336, 496));
		level9_car6.setPosition(CGPoint.ccp(512, 496));
		level9_car7.setPosition(CGPoint.ccp(691, 496));
		level9_car8.setPosition(CGPoint.ccp(522, 260));
		level9_Wall1.setPosition(CGPoint.ccp(180, 580));
		level9_Wall2.setPosition(CGPoint.ccp(838, 400));
		level9_Wall3.setPosition(CGPoint.ccp(180, 480));
		// Each signal receives a one-point Vector through set_points_virtual_sprites, on its own
		// row at y 260; Signal1's point at x 240 lies to its left, and Signal2's point at x 830
		// lies to its right.
		level9_Signal1.setPosition(CGPoint.ccp(336, 260));
		Vector<CGPoint> virtual_points1 = new Vector<CGPoint>();
		virtual_points1.add(CGPoint.ccp(240, 260));
		level9_Signal1.set_points_virtual_sprites(virtual_points1);
		level9_Signal2.setPosition(CGPoint.ccp(691, 260));
		Vector<CGPoint> virtual_points2 = new Vector<CGPoint>();
		virtual_points2.add(CGPoint.ccp(830, 260));
		level9_Signal2.set_points_virtual_sprites(virtual_points2);

		level9_car0.setInitialDirection(180);
		level9_car1.setInitialDirection(180);
		level9_car2.setInitialDirection(180);
		level9_car3.setInitialDirection(180);
		level9_car4.setInitialDirection(180);
		level9_car5.setInitialDirection(90);
		level9_car6.setInitialDirection(90);
		level9_car7.setInitialDirection(90);
		level9_car8.setInitialDirection(90);
		// Signals take starting and target headings through the same setters as cars; both signals
		// start at 0 and also target 0.
		level9_Signal1.setInitialDirection(0);
		level9_Signal2.setInitialDirection(0);

		// this is the direction the car should have in order to score perfect :)
		level9_car0.setPerfect_finish_direction(270);
		// Only car0 (180 to 270), car1 (180 to 0) and car8 (90 to 270) must change heading; every
		// other car finishes on the heading it starts with.
		level9_car1.setPerfect_finish_direction(0);
		level9_car2.setPerfect_finish_direction(180);
		level9_car3.setPerfect_finish_direction(180);
		level9_car4.setPerfect_finish_direction(180);
		level9_car5.setPerfect_finish_direction(90);
		level9_car6.setPerfect_finish_direction(90);
		level9_car7.setPerfect_finish_direction(90);
		level9_car8.setPerfect_finish_direction(270);
		level9_Signal1.setPerfect_finish_direction(0);
		level9_Signal2.setPerfect_finish_direction(0);

		// this is the perfect finish time of the car
		level9_car0.setPerfectFinishTime(1.0f);
		level9_car1.setPerfectFinishTime(1.0f);
		// car2 through car7 get a target time of 0.0, while car0 and car1 get 1.0 and car8 gets
		// 8.0; the signals get no target time.
		level9_car2.setPerfectFinishTime(0.0f);
		level9_car3.setPerfectFinishTime(0.0f);
		level9_car4.setPerfectFinishTime(0.0f);
		level9_car5.setPerfectFinishTime(0.0f);
		level9_car6.setPerfectFinishTime(0.0f);
		level9_car7.setPerfectFinishTime(0.0f);
		level9_car8.setPerfectFinishTime(8.0f);

		//this is the delay in start
		level9_car1.setStartRunningDelay(0.3f);
		
		// The vertical list (0, 180) goes to car1 through car4, and the horizontal list (90, 270)
		// goes to car5 through car8; each car's start and target headings fall inside its list.
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);
		ArrayList<Integer> available_vertical_directions = new ArrayList<Integer>();
		available_vertical_directions.add(0);
		available_vertical_directions.add(180);
		ArrayList<Integer> available_horizontal_directions = new ArrayList<Integer>();
		available_horizontal_directions.add(90);
		available_horizontal_directions.add(270);
		// Signal lists go through setAvailable_positions rather than setAvailableRotations; each
		// contains 0, which is the signals' start and target, plus 90 for Signal1 and 270 for
		// Signal2.
		ArrayList<Integer> available_directions_signal1 = new ArrayList<Integer>();
		available_directions_signal1.add(0);
		available_directions_signal1.add(90);
		ArrayList<Integer> available_directions_signal2 = new ArrayList<Integer>();
		available_directions_signal2.add(0);
		available_directions_signal2.add(270);

		// this is the list of available directions for the cars to go
		level9_car0.setAvailableRotations(available_directions);
		level9_car1.setAvailableRotations(available_vertical_directions);
		level9_car2.setAvailableRotations(available_vertical_directions);
		level9_car3.setAvailableRotations(available_vertical_directions);
		level9_car4.setAvailableRotations(available_vertical_directions);
		level9_car5.setAvailableRotations(available_horizontal_directions);
		level9_car6.setAvailableRotations(available_horizontal_directions);
		level9_car7.setAvailableRotations(available_horizontal_directions);
		level9_car8.setAvailableRotations(available_horizontal_directions);
		level9_Signal1.setAvailable_positions(available_directions_signal1);
		level9_Signal2.setAvailable_positions(available_directions_signal2);

		// add objects to the map
		objects = new ArrayList<>();
		// The cars are added first, in factory-number order, then the walls, then the signals;
		// setObjects runs only after all fourteen objects are configured.
		objects.add(level9_car0);
		objects.add(level9_car1);
		objects.add(level9_car2);
		objects.add(level9_car3);
		objects.add(level9_car4);
		objects.add(level9_car5);
		objects.add(level9_car6);
		objects.add(level9_car7);
		objects.add(level9_car8);
		objects.add(level9_Wall1);
		objects.add(level9_Wall2);
		objects.add(level9_Wall3);
		objects.add(level9_Signal1);
		objects.add(level9_Signal2);

		this.setObjects(objects);
	}
	
	@Override
	public String getLevelTitle() {
		// Produces, for example, CHICAGO 9/ followed by the count that
		// ChicagoCity.getNumberOfMapsInCityToDisplay returns for level 9.
		return name + " " +  getPublicMapLevelNumber() + "/" + ChicagoCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}
	
	@Override
	public int getPublicMapLevelNumber() {
		return 9;
	}
	
	@Override
	public int getNumberOfObjectsToFinishMap() {
		// This equals the nine cars; the three walls and two signals are not counted.
		return 9;
	}

	@Override
	public MapLevels getNextMapLevel() {
		return MapLevels.CHICAGO_10;
	}
}
