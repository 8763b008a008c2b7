/*
 * Builds Houston level 6. The constructor creates nine cars, four hard walls and one direction
 * signal through their factories and positions and sizes them. It sets each car's starting
 * direction, finish direction, finish time and allowed rotations before passing the ordered list
 * to setObjects. The signal gets its own setup: a list of extra points, an initial and a finish
 * direction, and a set of allowed positions in place of rotations. The overrides report the title,
 * level number 6, nine objects to finish and an unconditional next level, HOUSTON_7.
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

import java.util.ArrayList;
import java.util.Vector;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class HoustonLevel6 extends Map {

	public HoustonLevel6(){
		// Registers the map as HOUSTON_6 in Houston; the inherited location, size, rotation and
		// name fields are set just after.
		super(MapLevels.HOUSTON_6, AllCities.HOUSTON);
		
		//level properties
		this.location= CGPoint.ccp(0,415);
		this.width= 640F;
		this.height= 640F;
		this.rotation =  0F;
		this.name = "HOUSTON";
		this.setIs_raining(true);
		this.setIs_night(true);

		// create car object using the car factory
		Car level6_car0 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 1);
		Car level6_car1 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 2);
		Car level6_car2 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 3);
		Car level6_car3 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 4);
		Car level6_car4 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 5);
		Car level6_car5 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 6);
		Car level6_car6 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 7);
		Car level6_car7 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 8);
		Car level6_car8 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 9);

		// create walls object using the wallsFactory
		Wall level6_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		// All four walls are the hard type; only their sizes, positions and rotations differ.
		Wall level6_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);	
		Wall level6_Wall3 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		Wall level6_Wall4 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);		

		// create signal object using the signal factory
		Signal level6_Signal1 = SignalFactory.CreateSignalInstance(SignalTypes.DIRECTIONS, 1);	
		
		//Set objects properties
		level6_Wall1.setSize(CGSize.make(100, 10));
		// Walls 1 and 2 are 100 wide by 10 tall and are both rotated 143 degrees further down.
		// Walls 3 and 4 are 10 wide by 100 tall and keep their default rotation.
		level6_Wall2.setSize(CGSize.make(100, 10));
		level6_Wall3.setSize(CGSize.make(10, 100));
		level6_Wall4.setSize(CGSize.make(10, 100));
		
		//car0
		level6_car0.setPosition(CGPoint.ccp(182, 910));
		//car1
		level6_car1.setPosition(CGPoint.ccp(620, 910));
		//car2
		level6_car2.setPosition(CGPoint.ccp(512, 748));
		//car3
		level6_car3.setPosition(CGPoint.ccp(677, 748));
		//car4
		level6_car4.setPosition(CGPoint.ccp(846, 748));
		//car5
		level6_car5.setPosition(CGPoint.ccp(336, 554));
		//car6
		level6_car6.setPosition(CGPoint.ccp(512, 554));
		//car7
		level6_car7.setPosition(CGPoint.ccp(677, 554));
		//car8
		level6_car8.setPosition(CGPoint.ccp(846, 554));
		//Signal1
		level6_Signal1.setPosition(CGPoint.ccp(414, 554));
		//wall1
		level6_Wall1.setPosition(CGPoint.ccp(170, 825));
		//wall2
		level6_Wall2.setPosition(CGPoint.ccp(170, 760));
		//wall3
		level6_Wall3.setPosition(CGPoint.ccp(120, 1250));
		//wall4
		level6_Wall4.setPosition(CGPoint.ccp(450, 1070));
		
		// Holds one point at the signal's own y (554) but 156 to its right (570 against 414). That
		// direction matches the signal's initial direction RIGHT (90), set below.
		Vector<CGPoint> virtual_points1 = new Vector<CGPoint>();
		virtual_points1.add(CGPoint.ccp(570, 554));
		level6_Signal1.set_points_virtual_sprites(virtual_points1);
		
		//set initial directions
		level6_car0.setInitialDirection(90);
		// Car0 and car5 start facing RIGHT, car1 faces LEFT, car4 faces UP, and the remaining cars
		// face DOWN.
		level6_car1.setInitialDirection(270);
		level6_car2.setInitialDirection(180);
		level6_car3.setInitialDirection(180);
		level6_car4.setInitialDirection(0);
		level6_car5.setInitialDirection(90);
		level6_car6.setInitialDirection(180);
		level6_car7.setInitialDirection(180);
		level6_car8.setInitialDirection(180);
		// The signal takes an initial direction through the same setter name as the cars.
		level6_Signal1.setInitialDirection(90);
		
		//set perfect finish direction
		level6_car0.setPerfect_finish_direction(90);
		level6_car1.setPerfect_finish_direction(90);
		level6_car2.setPerfect_finish_direction(180);
		level6_car3.setPerfect_finish_direction(0);
		level6_car4.setPerfect_finish_direction(180);
		// 295 is not one of the four labelled angles. It is the second entry of car5's two-angle
		// rotation list below, so the target is among car5's allowed rotations.
		level6_car5.setPerfect_finish_direction(295);	
		level6_car6.setPerfect_finish_direction(90);
		level6_car7.setPerfect_finish_direction(0);
		level6_car8.setPerfect_finish_direction(0);
		// 180 is among the signal's allowed positions 0, 90 and 180, set below.
		level6_Signal1.setPerfect_finish_direction(180);
		
		// set perfect finish timer
		level6_car0.setPerfectFinishTime(2);
		// Times range from 0 (car4) to 4 (car2 and car5). No finish time is set for the signal,
		// and car3 alone gets a start running delay, 0.4.
		level6_car1.setPerfectFinishTime(3);
		level6_car2.setPerfectFinishTime(4);
		level6_car3.setPerfectFinishTime(3);
		level6_car4.setPerfectFinishTime(0);
		level6_car5.setPerfectFinishTime(4);
		level6_car6.setPerfectFinishTime(1);
		level6_car7.setPerfectFinishTime(2);
		level6_car8.setPerfectFinishTime(1);
		
		// set start running delay
		level6_car3.setStartRunningDelay(0.4f);
		
		// get the available car directions
		ArrayList<Integer> available_directions = new ArrayList<Integer>();
		// Uses 0 UP, 90 RIGHT, 180 DOWN, 270 LEFT, as the trailing comments say. The narrower
		// lists below are subsets of these, except that one adds 295.
		available_directions.add(0); //allow UP
		available_directions.add(90); //allow RIGHT
		available_directions.add(180); //allow DOWN
		available_directions.add(270); //allow LEFT

		ArrayList<Integer> available_directions_0_90_270 = new ArrayList<Integer>();
		available_directions_0_90_270.add(0); //allow UP
		available_directions_0_90_270.add(90); //allow RIGHT
		available_directions_0_90_270.add(270); //allow LEFT
		
		// 295 lies 25 degrees clockwise past LEFT toward UP on the same scale.
		ArrayList<Integer> available_directions_90_295 = new ArrayList<Integer>();
		available_directions_90_295.add(90); //allow RIGHT
		available_directions_90_295.add(295);
		
		ArrayList<Integer> available_directions_0_90_180 = new ArrayList<Integer>();
		available_directions_0_90_180.add(0); //allow UP
		available_directions_0_90_180.add(90); //allow RIGHT
		available_directions_0_90_180.add(180); //allow DOWN
		
		// Holds only the two horizontal angles, so a car given this list can face RIGHT or LEFT
		// and nothing else.
		ArrayList<Integer> available_horizontal_directions = new ArrayList<Integer>();
		available_horizontal_directions.add(90); //allow RIGHT
		available_horizontal_directions.add(270); //allow LEFT
		
		// Car0 cannot be turned DOWN. Cars 2, 3, 4, 6, 7 and 8 share the full four-way list
		// object.
		level6_car0.setAvailableRotations(available_directions_0_90_270);
		// Car1 starts LEFT and must finish RIGHT, both inside its horizontal-only list.
		level6_car1.setAvailableRotations(available_horizontal_directions);
		level6_car2.setAvailableRotations(available_directions);
		level6_car3.setAvailableRotations(available_directions);
		level6_car4.setAvailableRotations(available_directions);
		// Car5 can only switch between 90 and 295, and it starts at 90.
		level6_car5.setAvailableRotations(available_directions_90_295);
		level6_car6.setAvailableRotations(available_directions);
		level6_car7.setAvailableRotations(available_directions);
		level6_car8.setAvailableRotations(available_directions);
		// The signal's list goes through setAvailable_positions, a different setter from the cars'
		// setAvailableRotations, and it excludes LEFT.
		level6_Signal1.setAvailable_positions(available_directions_0_90_180);
		
		// set wall rotations
		level6_Wall1.setRotation(143);
		// Both walls get the same angle, so the two 100 by 10 walls at x 170 stay parallel, 65
		// apart vertically (825 and 760).
		level6_Wall2.setRotation(143);

		// Order is cars in creation order, then walls 1 to 4, then the signal last.
		objects = new ArrayList<>();
		objects.add(level6_car0);
		objects.add(level6_car1);
		objects.add(level6_car2);
		objects.add(level6_car3);
		objects.add(level6_car4);
		objects.add(level6_car5);
		objects.add(level6_car6);
		objects.add(level6_car7);
		objects.add(level6_car8);
		objects.add(level6_Wall1);
		objects.add(level6_Wall2);
		objects.add(level6_Wall3);
		objects.add(level6_Wall4);
		objects.add(level6_Signal1);
		
		setObjects(objects);
	}	

	// -----------------------------------------------------------------
	/** get level title */
	@Override
	public String getLevelTitle() {
		// Produces "HOUSTON 6/" plus the count HoustonCity gives for public level 6.
		return name + " 6/" + HoustonCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}
	
	// -----------------------------------------------------------------
	/** get level number */
	@Override
	public int getPublicMapLevelNumber() {
		// Passed into the title's count lookup, so keep it matching the " 6/" literal.
		return 6;
	}
	
	// -----------------------------------------------------------------
	/** return the number of objects to finish the map */
	@Override
	public int getNumberOfObjectsToFinishMap()
	{
		// Counts only the nine cars; the four walls and the signal in objects are excluded. This
		// must change whenever the car count changes.
		return 9;
	}
		
	// -----------------------------------------------------------------
	/** return the next map level */
	@Override
	public MapLevels getNextMapLevel()
	{
		// No purchase check here, unlike level 5: the next level is always HOUSTON_7.
		return MapLevels.HOUSTON_7;
	}	
}
