/*
 * Defines the fifth Miami level as a Map subclass whose constructor builds all the playfield
 * objects in one pass. Six cars, two hard walls and two direction signals are created through
 * their factories. Each is then given a size or position, starting and perfect-finish directions,
 * perfect-finish times, start delays and the rotations it may take. All ten are collected into
 * objects and handed to setObjects. The overrides report the title, public level number 5, a
 * finish count of 6 and which level follows.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.miami;

import com.telnenix.ralightsolutions.pushcars.extensions.Acquisition;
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

public class MiamiLevel5 extends Map {
	public MiamiLevel5(){
		// The field assignments below run after super returns, so they replace any values the Map
		// constructor stored in the same fields.
		super(MapLevels.MIAMI_5,AllCities.MIAMI);

		this.location = CGPoint.ccp(470, 680);
		this.width = 640.0f;
		this.height = 640.0f;
		this.rotation = 360.0f;
		this.name = "MIAMI";

		// The second factory argument runs 1 to 6 in the same order the cars are later added to
		// objects; walls take only a type, and signals are numbered 1 and 2 on their own.
		Car level5_car0 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 1);
		Car level5_car1 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 2);
		Car level5_car2 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 3);
		Car level5_car3 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,4);
		Car level5_car4 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 5);
		Car level5_car5 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 6);
		Wall level5_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level5_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Signal level5_Signal1 = SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS,1);
		Signal level5_Signal2 = SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS, 2);

		// Wall1 is a tall 40x200 block and Wall2 a flat 100x40 one.
		level5_Wall1.setSize(CGSize.make(40, 200));
		level5_Wall2.setSize(CGSize.make(100, 40));

		level5_car0.setPosition(CGPoint.ccp(777, 1207));
		level5_car1.setPosition(CGPoint.ccp(476, 1055));
		level5_car2.setPosition(CGPoint.ccp(777, 1055));
		level5_car3.setPosition(CGPoint.ccp(476, 918));
		level5_car4.setPosition(CGPoint.ccp(777, 918));
		level5_car5.setPosition(CGPoint.ccp(1082, 767));

		level5_Wall1.setPosition(CGPoint.ccp(1080, 1080));
		level5_Wall2.setPosition(CGPoint.ccp(990, 710));

		level5_Signal1.setPosition(CGPoint.ccp(540,1207));
		level5_Signal2.setPosition(CGPoint.ccp(950, 918));

		// Each signal gets a one-point Vector; Signal1's point (455,1207) shares y 1207 with the
		// signal at (540,1207), and Signal2's point (1080,918) shares y 918 with the signal at
		// (950,918).
		Vector<CGPoint> virtual_points = new Vector<CGPoint>();
		virtual_points.add(CGPoint.ccp(455,1207));
		level5_Signal1.set_points_virtual_sprites(virtual_points);

		// A fresh Vector is built rather than clearing the first, so the list already handed to
		// Signal1 keeps its single point.
		virtual_points = new Vector<CGPoint>();
		virtual_points.add(CGPoint.ccp(1080, 918));
		level5_Signal2.set_points_virtual_sprites(virtual_points);

		// Initial and perfect finish directions
		level5_car0.setInitialDirection(180);
		level5_car1.setInitialDirection(180);
		level5_car2.setInitialDirection(0);
		level5_car3.setInitialDirection(0);
		level5_car4.setInitialDirection(180);
		level5_car5.setInitialDirection(180);

		// Every initial and perfect-finish direction set here appears in the rotation list that
		// object receives further down; for example car5 starts at 180 and should finish at 270,
		// both in its 90/180/270 list.
		level5_car0.setPerfect_finish_direction(270);
		level5_car1.setPerfect_finish_direction(90);
		level5_car2.setPerfect_finish_direction(0);
		level5_car3.setPerfect_finish_direction(90);
		level5_car4.setPerfect_finish_direction(180);
		level5_car5.setPerfect_finish_direction(270);

		level5_Signal1.setInitialDirection(0);
		level5_Signal2.setInitialDirection(90);

		level5_Signal1.setPerfect_finish_direction(180);
		level5_Signal2.setPerfect_finish_direction(0);

		level5_car0.setPerfectFinishTime(4);
		level5_car1.setPerfectFinishTime(3);
		level5_car2.setPerfectFinishTime(3);
		level5_car3.setPerfectFinishTime(5);
		level5_car4.setPerfectFinishTime(3);
		level5_car5.setPerfectFinishTime(4);

		// Only car0 and car5 get a start delay; the other four cars keep whatever default Car
		// holds.
		level5_car0.setStartRunningDelay(0.1f);
		level5_car5.setStartRunningDelay(0.1f);

		// This four-way list is one instance given to car0 through car4 and to Signal2; car5 loses
		// 0 and Signal1 loses 90 through their own lists.
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		available_directions.add(0);
		available_directions.add(90);
		available_directions.add(180);
		available_directions.add(270);

		ArrayList<Integer> available_directions_90_180_270 = new ArrayList<Integer>();
		available_directions_90_180_270.add(90);
		available_directions_90_180_270.add(180);
		available_directions_90_180_270.add(270);

		ArrayList<Integer> available_directions_signal1 = new ArrayList<Integer>();
		available_directions_signal1.add(0);
		available_directions_signal1.add(180);
		available_directions_signal1.add(270);

		level5_car0.setAvailableRotations(available_directions);
		level5_car1.setAvailableRotations(available_directions);
		level5_car2.setAvailableRotations(available_directions);
		level5_car3.setAvailableRotations(available_directions);
		level5_car4.setAvailableRotations(available_directions);
		level5_car5.setAvailableRotations(available_directions_90_180_270);

		level5_Signal1.setAvailable_positions(available_directions_signal1);
		level5_Signal2.setAvailable_positions(available_directions);


		// objects is rebuilt from scratch in the order cars, walls, signals before setObjects
		// receives it.
		objects = new ArrayList<>();
		objects.add(level5_car0);
		objects.add(level5_car1);
		objects.add(level5_car2);
		objects.add(level5_car3);
		objects.add(level5_car4);
		objects.add(level5_car5);
		objects.add(level5_Wall1);
		objects.add(level5_Wall2);
		objects.add(level5_Signal1);
		objects.add(level5_Signal2);

		this.setObjects(objects);
	}

	@Override
	public String getLevelTitle() {
		// Produces "MIAMI 5/" followed by whatever LosAngelesCity.getNumberOfMapsInCityToDisplay
		// returns for the public level number 5.
		return name + " 5/"+ LosAngelesCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber()) ;
	}

	@Override
	public int getPublicMapLevelNumber() {

		return 5;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		return 6;
	}

	@Override
	public MapLevels getNextMapLevel() {
		// When the purchase check is true the player continues to MIAMI_6; otherwise play moves on
		// to HOUSTON_1.
		if (Acquisition.getInstance().hasPurchasedAll90Maps())
			return MapLevels.MIAMI_6;
		else
			return MapLevels.HOUSTON_1;
	}
}
