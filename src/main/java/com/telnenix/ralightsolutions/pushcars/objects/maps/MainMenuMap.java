/*
 * Builds the main-menu scene as a map whose constructor places five fixed hard walls and then
 * fills up to fourteen edge slots with randomly chosen cars. Everything goes into the inherited
 * objects list: the walls first at indices 0 to 4, then only the slots that drew a car, in slot
 * order. All slots on the same edge share one starting direction, and each car's finish direction
 * and rotations are derived from that direction. The overridden queries report no title, no next
 * level, one object to finish and public level number 1.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.objects.walls.factory.WallFactory;
import com.telnenix.ralightsolutions.pushcars.utils.CompatibilityUtils;

import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class MainMenuMap extends Map {
	
	// * Constructors * 
		
	/**
	 * Initializes a new instance of the <see cref="MainMenuMap"/> class.
	 */
	public MainMenuMap()
	{
		// The base constructor records MAIN_MENU as the level and null as the city, so getCity
		// returns null for this map.
		super(MapLevels.MAIN_MENU, null);
		this.name = "MAIN_MENU";
		
		// * Initialize the objects on the map *
		objects = new ArrayList<>();
		
		
		Random rndom_total_cars = new Random();
		rndom_total_cars.nextInt(14); 
		
		// The pool holds fifteen entries: nine car types followed by the six nulls below. Each
		// slot draws an index from 0 to 14 uniformly, so a slot gets a car with chance 9/15 = 60%
		// and stays empty with chance 6/15 = 40%. Across 14 slots that averages 14 × 0.6 = 8.4
		// cars.
		Vector<CarTypes> _cars = new Vector<CarTypes>();
		_cars.add(CarTypes.SPARKY);
		_cars.add(CarTypes.HANNIBAL);
		_cars.add(CarTypes.LAMBY);
		_cars.add(CarTypes.NIPPY);
		_cars.add(CarTypes.SIXTEEN);
		_cars.add(CarTypes.CABLE);
		_cars.add(CarTypes.FURIOSO);
		_cars.add(CarTypes.KYTTT);
		_cars.add(CarTypes.BULLY);
		
		// null entries leave the slot that picks them without a car
		_cars.add(null);
		_cars.add(null);
		_cars.add(null);
		_cars.add(null);
		_cars.add(null);
		_cars.add(null);
		
		// There is one variable per slot. A slot stays null when its draw lands on a null entry,
		// and the placement blocks further down then skip it.
		Car car1 = null;
		Car car2 = null;
		Car car3 = null;
		Car car4 = null;
		Car car5 = null;
		Car car6 = null;
		Car car7 = null;
		Car car8 = null;
		Car car9 = null;
		Car car10 = null;
		Car car11 = null;
		Car car12 = null;
		Car car13 = null;
		Car car14 = null;
	  
		Random generator = new Random();
		
		// The bound is the pool size, so adding or removing pool entries changes the odds without
		// touching these lines. The draws are independent and with replacement, so one car type
		// can fill several slots. All fourteen slots can also come up empty, with chance 0.4 to
		// the 14th power.
		int num_car_1 = generator.nextInt(_cars.size());
		int num_car_2 = generator.nextInt(_cars.size());
		int num_car_3 = generator.nextInt(_cars.size());
		int num_car_4 = generator.nextInt(_cars.size());
		int num_car_5 = generator.nextInt(_cars.size());		
		int num_car_6 = generator.nextInt(_cars.size());
		int num_car_7 = generator.nextInt(_cars.size());
		int num_car_8 = generator.nextInt(_cars.size());
		int num_car_9 = generator.nextInt(_cars.size());
		int num_car_10 = generator.nextInt(_cars.size());
		int num_car_11 = generator.nextInt(_cars.size());		
		int num_car_12 = generator.nextInt(_cars.size());
		int num_car_13 = generator.nextInt(_cars.size());
		int num_car_14 = generator.nextInt(_cars.size());
		
		
		// The slot number 1 to 14 is passed as the second argument and matches the numbering of
		// the placement blocks below. The null check keeps empty pool entries from reaching the
		// factory.
		if (_cars.get(num_car_1) != null)
			car1 = CarFactory.CreateCarInstance(_cars.get(num_car_1), 1);
		if (_cars.get(num_car_2) != null)
			car2 = CarFactory.CreateCarInstance(_cars.get(num_car_2), 2);
		if (_cars.get(num_car_3) != null)
			car3 = CarFactory.CreateCarInstance(_cars.get(num_car_3), 3);
		if (_cars.get(num_car_4) != null)
			car4 = CarFactory.CreateCarInstance(_cars.get(num_car_4), 4);
		if (_cars.get(num_car_5) != null)
			car5 = CarFactory.CreateCarInstance(_cars.get(num_car_5), 5);
		if (_cars.get(num_car_6) != null)
			car6 = CarFactory.CreateCarInstance(_cars.get(num_car_6), 6);
		if (_cars.get(num_car_7) != null)
			car7 = CarFactory.CreateCarInstance(_cars.get(num_car_7), 7);
		if (_cars.get(num_car_8) != null)
			car8 = CarFactory.CreateCarInstance(_cars.get(num_car_8), 8);
		if (_cars.get(num_car_9) != null)
			car9 = CarFactory.CreateCarInstance(_cars.get(num_car_9), 9);
		if (_cars.get(num_car_10) != null)
			car10 = CarFactory.CreateCarInstance(_cars.get(num_car_10), 10);
		if (_cars.get(num_car_11) != null)
			car11 = CarFactory.CreateCarInstance(_cars.get(num_car_11), 11);
		if (_cars.get(num_car_12) != null)
			car12 = CarFactory.CreateCarInstance(_cars.get(num_car_12), 12);
		if (_cars.get(num_car_13) != null)
			car13 = CarFactory.CreateCarInstance(_cars.get(num_car_13), 13);
		if (_cars.get(num_car_14) != null)
			car14 = CarFactory.CreateCarInstance(_cars.get(num_car_14), 14);
		
	   
		// Wall sizes and positions are written in unscaled units and passed through
		// CompatibilityUtils.convertScale, so any edit here is to the unscaled value. wall1 is the
		// tall 170 × 350 block at (630, 374).
		Wall wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		wall1.setSize(CGSize.make(CompatibilityUtils.convertScale(170), CompatibilityUtils.convertScale(350)));
		wall1.setPosition(CGPoint.ccp(CompatibilityUtils.convertScale(630), CompatibilityUtils.convertScale(374)));
		objects.add(wall1);
		
		
		// wall2 and wall4 share x = 315 and size 220 × 110, at y = 500 and y = 260, one above and
		// one below wall1's y of 374. wall3 and wall5 mirror them at x = 932 with a width of 210.
		Wall wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		wall2.setSize(CGSize.make(CompatibilityUtils.convertScale(220), CompatibilityUtils.convertScale(110)));
		wall2.setPosition(CGPoint.ccp(CompatibilityUtils.convertScale(315), CompatibilityUtils.convertScale(500)));
		objects.add(wall2);
		
		Wall wall3 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		wall3.setSize(CGSize.make(CompatibilityUtils.convertScale(210), CompatibilityUtils.convertScale(110)));
		wall3.setPosition(CGPoint.ccp(CompatibilityUtils.convertScale(932), CompatibilityUtils.convertScale(500)));
		objects.add(wall3);
		
		
		Wall wall4 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		wall4.setSize(CGSize.make(CompatibilityUtils.convertScale(220), CompatibilityUtils.convertScale(110)));
		wall4.setPosition(CGPoint.ccp(CompatibilityUtils.convertScale(315), CompatibilityUtils.convertScale(260)));
		objects.add(wall4);
		
		Wall wall5 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		wall5.setSize(CGSize.make(CompatibilityUtils.convertScale(210), CompatibilityUtils.convertScale(110)));
		wall5.setPosition(CGPoint.ccp(CompatibilityUtils.convertScale(932), CompatibilityUtils.convertScale(260)));
		objects.add(wall5);
	    
      //=========================================
      // ================== cars ================
      //=========================================
		
		
		if (car1 != null){
			// Slots 1 to 4 form a row at y = 950 with x = 150, 475, 780 and 1093, and all start at
			// direction 180. Every slot gets the same finish time of 20.
			car1.setPosition(CGPoint.ccp(CompatibilityUtils.convertScale(150), CompatibilityUtils.convertScale(950)));
	      	car1.setInitialDirection(180);
	      	// The finish direction is read back from the car, so setInitialDirection must run
	      	// first. The rotation list two lines down depends on the same order.
	      	car1.setPerfect_finish_direction(car1.getInitialDirection());
	      	car1.setPerfectFinishTime(20);
	        // The rotation list comes from DirectionsHelper for the starting direction.
	        // Map.setCarNewDirection caches a new direction for this car only if it appears in
	        // this list.
	        car1.setAvailableRotations(DirectionsHelper.getDirections(car1.getInitialDirection()));
			// Cars are added after the walls, so a car's index in objects depends on how many
			// earlier slots drew a car.
			objects.add(car1);			
		}
		if (car2 != null){
			car2.setPosition(CGPoint.ccp(CompatibilityUtils.convertScale(475), CompatibilityUtils.convertScale(950)));		
	      	car2.setInitialDirection(180);
	      	car2.setPerfect_finish_direction(car2.getInitialDirection());
	      	car2.setPerfectFinishTime(20);
	        car2.setAvailableRotations(DirectionsHelper.getDirections(car2.getInitialDirection()));
			objects.add(car2);
		}
		if (car3 != null){
			car3.setPosition(CGPoint.ccp(CompatibilityUtils.convertScale(780), CompatibilityUtils.convertScale(950)));
	      	car3.setInitialDirection(180);
	      	car3.setPerfect_finish_direction(car3.getInitialDirection());
	      	car3.setPerfectFinishTime(20);
	        car3.setAvailableRotations(DirectionsHelper.getDirections(car3.getInitialDirection()));
			objects.add(car3);
		}
		if (car4 != null){
			car4.setPosition(CGPoint.ccp(CompatibilityUtils.convertScale(1093), CompatibilityUtils.convertScale(950)));
	      	car4.setInitialDirection(180);
	      	car4.setPerfect_finish_direction(car4.getInitialDirection());
	      	car4.setPerfectFinishTime(20);
	        car4.setAvailableRotations(DirectionsHelper.getDirections(car4.getInitialDirection()));
			objects.add(car4);
		}
		if (car5 != null){
			// Slots 5 to 7 sit at a negative x of -150 with y = 610, 380 and 110, and start at
			// direction 90.
			car5.setPosition(CGPoint.ccp(CompatibilityUtils.convertScale(-150), CompatibilityUtils.convertScale(610)));
	      	car5.setInitialDirection(90);
	      	car5.setPerfect_finish_direction(car5.getInitialDirection());
	      	car5.setPerfectFinishTime(20);
	        car5.setAvailableRotations(DirectionsHelper.getDirections(car5.getInitialDirection()));
			objects.add(car5);
		}
		if (car6 != null){
			car6.setPosition(CGPoint.ccp(CompatibilityUtils.convertScale(-150), CompatibilityUtils.convertScale(380)));
	      	car6.setInitialDirection(90);
	      	car6.setPerfect_finish_direction(car6.getInitialDirection());
	      	car6.setPerfectFinishTime(20);
	        car6.setAvailableRotations(DirectionsHelper.getDirections(car6.getInitialDirection()));
			objects.add(car6);
		}
		if (car7 != null){
			car7.setPosition(CGPoint.ccp(CompatibilityUtils.convertScale(-150), CompatibilityUtils.convertScale(110)));
	      	car7.setInitialDirection(90);
	      	car7.setPerfect_finish_direction(car7.getInitialDirection());
	      	car7.setPerfectFinishTime(20);
	        car7.setAvailableRotations(DirectionsHelper.getDirections(car7.getInitialDirection()));
			objects.add(car7);
		}
		if (car8 != null){
			// Slots 8 to 11 reuse the x values of slots 1 to 4 at y = -150 and start at direction
			// 0.
			car8.setPosition(CGPoint.ccp(CompatibilityUtils.convertScale(150), CompatibilityUtils.convertScale(-150)));
	      	car8.setInitialDirection(0);
	      	car8.setPerfect_finish_direction(car8.getInitialDirection());
	      	car8.setPerfectFinishTime(20);
	        car8.setAvailableRotations(DirectionsHelper.getDirections(car8.getInitialDirection()));
			objects.add(car8);
		} 
		if (car9 != null){
			car9.setPosition(CGPoint.ccp(CompatibilityUtils.convertScale(475), CompatibilityUtils.convertScale(-150)));	
	      	car9.setInitialDirection(0);
	      	car9.setPerfect_finish_direction(car9.getInitialDirection());
	      	car9.setPerfectFinishTime(20);
	        car9.setAvailableRotations(DirectionsHelper.getDirections(car9.getInitialDirection()));
			objects.add(car9);
		}
		if (car10 != null){
			car10.setPosition(CGPoint.ccp(CompatibilityUtils.convertScale(780), CompatibilityUtils.convertScale(-150)));	
	      	car10.setInitialDirection(0);
	      	car10.setPerfect_finish_direction(car10.getInitialDirection());
	      	car10.setPerfectFinishTime(20);
	        car10.setAvailableRotations(DirectionsHelper.getDirections(car10.getInitialDirection()));
			objects.add(car10);
		}
		if (car11 != null){
			car11.setPosition(CGPoint.ccp(CompatibilityUtils.convertScale(1093), CompatibilityUtils.convertScale(-150)));	
	      	car11.setInitialDirection(0);
	      	car11.setPerfect_finish_direction(car11.getInitialDirection());
	      	car11.setPerfectFinishTime(20);
	        car11.setAvailableRotations(DirectionsHelper.getDirections(car11.getInitialDirection()));
			objects.add(car11);
		}
		if (car12 != null){
			// Slots 12 to 14 sit at x = 1400 with the y values of slots 5 to 7 in reverse order
			// (110, 380, 610), and start at direction 270.
			car12.setPosition(CGPoint.ccp(CompatibilityUtils.convertScale(1400), CompatibilityUtils.convertScale(110)));	
	      	car12.setInitialDirection(270);
	      	car12.setPerfect_finish_direction(car12.getInitialDirection());
	      	car12.setPerfectFinishTime(20);
	        car12.setAvailableRotations(DirectionsHelper.getDirections(car12.getInitialDirection()));
			objects.add(car12);
		}
		if (car13 != null){
			car13.setPosition(CGPoint.ccp(CompatibilityUtils.convertScale(1400), CompatibilityUtils.convertScale(380)));	
	      	car13.setInitialDirection(270);
	      	car13.setPerfect_finish_direction(car13.getInitialDirection());
	      	car13.setPerfectFinishTime(20);
	        car13.setAvailableRotations(DirectionsHelper.getDirections(car13.getInitialDirection()));
			objects.add(car13);
		}
		if (car14 != null){
			car14.setPosition(CGPoint.ccp(CompatibilityUtils.convertScale(1400), CompatibilityUtils.convertScale(610)));	
	      	car14.setInitialDirection(270);
	      	car14.setPerfect_finish_direction(car14.getInitialDirection());
	      	car14.setPerfectFinishTime(20);
	        car14.setAvailableRotations(DirectionsHelper.getDirections(car14.getInitialDirection()));
			objects.add(car14);
		} 
		
		// This hands the base class the same list built above, so getObjects returns the walls
		// followed by the placed cars.
		setObjects(objects);
		
	}	
	
	@Override
	public String getLevelTitle() {
		return null; // no title for this level.
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// The value is fixed at 1 no matter how many cars the random draw placed.
		return 1;
	}

	@Override
	public int getPublicMapLevelNumber() {
		// Public level number 1 is reported even though MAIN_MENU is not one of the numbered city
		// levels.
		return 1;
	}

	@Override
	public MapLevels getNextMapLevel() {
		return null; // no next level for this
	}

	
}
