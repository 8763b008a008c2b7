/*
 * Builds the first Miami level as a Map. The constructor creates four cars, three hard walls and
 * three direction signals through their factories and places each at fixed world coordinates. It
 * then gives every car and signal a start direction, a perfect-finish direction and a list of
 * allowed angles, and passes them all to the Map base in one list through setObjects. The
 * overrides supply the title text, the public level number 1, a finish count of 4 and MIAMI_2 as
 * the following level. Every value is fixed in code.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.miami;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.MiamiCity;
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

public class MiamiLevel1 extends Map{
	public MiamiLevel1() {
		super(MapLevels.MIAMI_1, AllCities.MIAMI);
		
		this.location = CGPoint.ccp(1590, 180);
		this.width = 640;
		this.height = 640;
		this.rotation = 360;
		this.name="MIAMI";
		
		//create new map data
		Car level1_car0 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 1);
		Car level1_car1 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 2);
		Car level1_car2 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 3);
		Car level1_car3 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 4);
		
		// The three walls share one type and differ only in size, position and, for the third,
		// rotation.
		Wall level1_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level1_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level1_Wall3 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		
		// Signals are numbered 1 to 3 like the cars, and each gets exactly one virtual-sprite
		// point below.
		Signal level1_Signal1 = SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS, 1);
		Signal level1_Signal2 = SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS, 2);
		Signal level1_Signal3 = SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS, 3);

		// CGSize.make takes width then height, so the first wall is a 300 by 40 strip, the second
		// a 40 square and the third a 10 by 40 sliver.
		level1_Wall1.setSize(CGSize.make(300,40));
		level1_Wall2.setSize(CGSize.make(40,40));
		level1_Wall3.setSize(CGSize.make(10,40));
		
		level1_car0.setPosition(CGPoint.ccp(1425,575));
		level1_car1.setPosition(CGPoint.ccp(2198,770));
		level1_car2.setPosition(CGPoint.ccp(2358,645));
		level1_car3.setPosition(CGPoint.ccp(2100,272));
		
		level1_Wall1.setPosition(CGPoint.ccp(1600,842));
		level1_Wall2.setPosition(CGPoint.ccp(2275,770));
		level1_Wall3.setPosition(CGPoint.ccp(2170,215));
		
		
		level1_Signal1.setPosition(CGPoint.ccp(1530,690));
		level1_Signal2.setPosition(CGPoint.ccp(1690,690));
		level1_Signal3.setPosition(CGPoint.ccp(2110,420));
		
		// Each signal gets its own one-point Vector, since set_points_virtual_sprites takes a
		// Vector rather than the ArrayList used for angles.
		Vector<CGPoint> virtual_points1 = new Vector<CGPoint>();
		virtual_points1.add(CGPoint.ccp(1660,815));
		level1_Signal1.set_points_virtual_sprites(virtual_points1);
		
		Vector<CGPoint> virtual_points2 = new Vector<CGPoint>();
		virtual_points2.add(CGPoint.ccp(1615,810));
		level1_Signal2.set_points_virtual_sprites(virtual_points2);
		
		Vector<CGPoint> virtual_points3 = new Vector<CGPoint>();
		virtual_points3.add(CGPoint.ccp(2037,340));
		level1_Signal3.set_points_virtual_sprites(virtual_points3);
		
		// Each car's start and perfect-finish directions are both members of its allowed list
		// further down; for example, car3 starts at 137 and should finish at 316, the only two
		// values its list holds.
		level1_car0.setInitialDirection(45);
		level1_car1.setInitialDirection(0);
		level1_car2.setInitialDirection(48);
		level1_car3.setInitialDirection(137);
		
		// car0 and car2 finish facing the way they start (45 and 48), while car1 and car3 must be
		// turned to their other allowed angle.
		level1_car0.setPerfect_finish_direction(45);
		level1_car1.setPerfect_finish_direction(270);
		level1_car2.setPerfect_finish_direction(48);
		level1_car3.setPerfect_finish_direction(316);

		// Signals follow the same rule: signal1 starts at 270 and should end at 90, both in its
		// list of 90, 137 and 270, while signal3 starts and ends at 316.
		level1_Signal1.setInitialDirection(270);
		level1_Signal2.setInitialDirection(90);
		level1_Signal3.setInitialDirection(316);
		
		level1_Signal1.setPerfect_finish_direction(90);
		level1_Signal2.setPerfect_finish_direction(270);
		level1_Signal3.setPerfect_finish_direction(316);

		// car3's perfect finish time is 9, against 2 for the other three cars.
		level1_car0.setPerfectFinishTime(2);
		level1_car1.setPerfectFinishTime(2);
		level1_car2.setPerfectFinishTime(2);
		level1_car3.setPerfectFinishTime(9);
		
		
		//available directions for cars
		ArrayList<Integer> available_directions_lamby = new ArrayList<Integer>();
		available_directions_lamby.add(45);
		available_directions_lamby.add(222);
		
		ArrayList<Integer> available_directions_hannibal = new ArrayList<Integer>();
		available_directions_hannibal.add(0);
		available_directions_hannibal.add(270);
		
		ArrayList<Integer> available_directions_sparky1 = new ArrayList<Integer>();
		available_directions_sparky1.add(48);
		available_directions_sparky1.add(227);
		
		ArrayList<Integer> available_directions_sparky2 = new ArrayList<Integer>();
		available_directions_sparky2.add(137);
		available_directions_sparky2.add(316);
		
		level1_car0.setAvailableRotations(available_directions_lamby);
		level1_car1.setAvailableRotations(available_directions_hannibal);
		level1_car2.setAvailableRotations(available_directions_sparky1);
		level1_car3.setAvailableRotations(available_directions_sparky2);
		
		//available positions for signals
		ArrayList<Integer> available_directions_signal1 = new ArrayList<Integer>();
		available_directions_signal1.add(90);
		available_directions_signal1.add(137);
		available_directions_signal1.add(270);
		
		
		ArrayList<Integer> available_directions_signal2 = new ArrayList<Integer>();
		available_directions_signal2.add(90);
		available_directions_signal2.add(228);
		available_directions_signal2.add(270);
		
		
		ArrayList<Integer> available_directions_signal3 = new ArrayList<Integer>();
		available_directions_signal3.add(137);
		available_directions_signal3.add(316);
		
		
		level1_Signal1.setAvailable_positions(available_directions_signal1);
		level1_Signal2.setAvailable_positions(available_directions_signal2);
		level1_Signal3.setAvailable_positions(available_directions_signal3);
		
		level1_Wall3.setRotation(1);
		// The inherited objects field is filled with the cars first, then the walls, then the
		// signals, and only then passed to setObjects.
		objects = new ArrayList<>();
		objects.add(level1_car0);
		objects.add(level1_car1);
		objects.add(level1_car2);
		objects.add(level1_car3);
		
		objects.add(level1_Wall1);
		objects.add(level1_Wall2);
		objects.add(level1_Wall3);
		
		objects.add(level1_Signal1);
		objects.add(level1_Signal2);
		objects.add(level1_Signal3);

		
		setObjects(objects);
	}
	
	@Override
	public String getLevelTitle(){
		// Yields "MIAMI 1/" followed by the value MiamiCity returns for public level number 1.
		return (name+" 1"+"/"+MiamiCity.getNumberOfMapsInCityToDisplay(this.getPublicMapLevelNumber()));
	}
	
	@Override
	public int getPublicMapLevelNumber() {
		return 1;
	}
	
	@Override
	public int getNumberOfObjectsToFinishMap() {
		// 4 equals the number of cars added, not the ten objects in the list.
		return 4;
	}

	@Override
	public MapLevels getNextMapLevel() {
		return MapLevels.MIAMI_2;
	}
}
