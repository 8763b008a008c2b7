/*
 * Builds the ninth Miami puzzle level: a 640 by 640 map at (0, 180) holding twenty cars in a grid
 * of four rows and five columns, plus two hard walls. The constructor creates every object through
 * the car and wall factories, then sets each one's size or position, start heading, target finish
 * heading and time, and the headings it may be turned to. The finished list then goes to the base
 * map through setObjects. The overriding methods report the public level number, the title, the
 * count needed to finish and the level that follows.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.miami;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.LosAngelesCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.objects.walls.factory.WallFactory;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class MiamiLevel9 extends Map {

	public MiamiLevel9(){
		// The base map gets its level key and city first; the inherited fields below are filled in
		// only after that call.
		super(MapLevels.MIAMI_9, AllCities.MIAMI);
		// location, width, height, rotation and name are inherited from Map; name is read again by
		// getLevelTitle.
		this.location = CGPoint.ccp(0, 180);
		this.width = 640;
		this.height = 640;
		this.rotation = 360;
		this.name = "MIAMI";
		
		//////////////////////// CARS /////////////////////////////////////
				Car level9_car0 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 1);
				// In this block the second factory argument runs from 1 to 20, always one more
				// than the variable's suffix. The ten-car type sequence NIPPY, SPARKY, KYTTT,
				// NIPPY, SPARKY, SPARKY, NIPPY, KYTTT, SPARKY, NIPPY is used twice, for cars 0 to
				// 9 and again for cars 10 to 19.
				Car level9_car1 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 2);
				Car level9_car2 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 3);
				Car level9_car3 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 4);
				Car level9_car4 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 5);
				Car level9_car5 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 6);
				Car level9_car6 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 7);
				Car level9_car7 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 8);
				Car level9_car8 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 9);
				Car level9_car9 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 10);
				Car level9_car10 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 11);
				Car level9_car11 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 12);
				Car level9_car12 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 13);
				Car level9_car13 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 14);
				Car level9_car14 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 15);
				Car level9_car15 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 16);
				Car level9_car16 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 17);
				Car level9_car17 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 18);
				Car level9_car18 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 19);
				Car level9_car19 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 20);
				//////////////////////// WALLS ///////////////////////////////////
				Wall level9_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
				// Both walls use the same HARD_WALL type and differ only in the size and position
				// set below.
				Wall level9_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);

				//////////////////////// WALLS SIZE///////////////////////////////////
				level9_Wall1.setSize(CGSize.make(100, 40));
				// CGSize takes width then height, so both walls are 40 high; the second wall is
				// 800 wide, more than the 640 map width set above.
				level9_Wall2.setSize(CGSize.make(800, 40));

				//////////////////////// CAR LOCATIONS /////////////////////////////////////
				level9_car0.setPosition(CGPoint.ccp(216, 771));
				// Columns sit at x = 216, 480, 622, 772, 955 and rows at y = 771, 604, 450, 287,
				// so car n is in row n / 5 and column n % 5. For example, car7 is in row 1, column
				// 2, which gives (622, 604).
				level9_car1.setPosition(CGPoint.ccp(480, 771));
				level9_car2.setPosition(CGPoint.ccp(622, 771));
				level9_car3.setPosition(CGPoint.ccp(772, 771));
				level9_car4.setPosition(CGPoint.ccp(955, 771));
				level9_car5.setPosition(CGPoint.ccp(216, 604));
				level9_car6.setPosition(CGPoint.ccp(480, 604));
				level9_car7.setPosition(CGPoint.ccp(622, 604));
				level9_car8.setPosition(CGPoint.ccp(772, 604));
				level9_car9.setPosition(CGPoint.ccp(955, 604));
				level9_car10.setPosition(CGPoint.ccp(216, 450));
				level9_car11.setPosition(CGPoint.ccp(480, 450));
				level9_car12.setPosition(CGPoint.ccp(622, 450));
				level9_car13.setPosition(CGPoint.ccp(772, 450));
				level9_car14.setPosition(CGPoint.ccp(955, 450));
				level9_car15.setPosition(CGPoint.ccp(216, 287));
				level9_car16.setPosition(CGPoint.ccp(480, 287));
				level9_car17.setPosition(CGPoint.ccp(622, 287));
				level9_car18.setPosition(CGPoint.ccp(772, 287));
				level9_car19.setPosition(CGPoint.ccp(955, 287));
				//////////////////////// WALL LOCATIONS /////////////////////////////////////
				level9_Wall1.setPosition(CGPoint.ccp(240, 850));
				// In cocos2d a larger y is higher. Wall1 at (240, 850) is above the top row near
				// the first column, and Wall2 at (740, 380) lies between the rows at y = 450 and y
				// = 287.
				level9_Wall2.setPosition(CGPoint.ccp(740, 380));

				//////////////////////// CAR START DIRECTION /////////////////////////////////////
				level9_car0.setInitialDirection(90);
				// Every row repeats the start pattern 90, 270, 270, 90, 270 across its five
				// columns. Each rotation list built below contains both 90 and 270, so every start
				// heading is one a car may take.
				level9_car1.setInitialDirection(270);
				level9_car2.setInitialDirection(270);
				level9_car3.setInitialDirection(90);
				level9_car4.setInitialDirection(270);
				level9_car5.setInitialDirection(90);
				level9_car6.setInitialDirection(270);
				level9_car7.setInitialDirection(270);
				level9_car8.setInitialDirection(90);
				level9_car9.setInitialDirection(270);
				level9_car10.setInitialDirection(90);
				level9_car11.setInitialDirection(270);
				level9_car12.setInitialDirection(270);
				level9_car13.setInitialDirection(90);
				level9_car14.setInitialDirection(270);
				level9_car15.setInitialDirection(90);
				level9_car16.setInitialDirection(270);
				level9_car17.setInitialDirection(270);
				level9_car18.setInitialDirection(90);
				level9_car19.setInitialDirection(270);

				//////////////////////// CAR PERFECT FORNISH DIRECTION /////////////////////////////////////
				level9_car0.setPerfect_finish_direction(270);
				// Each car's finish heading here appears in the rotation list it is given further
				// down. For example, car15's 180 is in the full four-way list, and car11's 0 is in
				// the 0/90/270 list. Keep that pairing when changing either value.
				level9_car1.setPerfect_finish_direction(0);
				level9_car2.setPerfect_finish_direction(270);
				level9_car3.setPerfect_finish_direction(0);
				level9_car4.setPerfect_finish_direction(90);
				level9_car5.setPerfect_finish_direction(270);
				level9_car6.setPerfect_finish_direction(270);
				level9_car7.setPerfect_finish_direction(90);
				level9_car8.setPerfect_finish_direction(270);
				level9_car9.setPerfect_finish_direction(90);
				level9_car10.setPerfect_finish_direction(270);
				level9_car11.setPerfect_finish_direction(0);
				level9_car12.setPerfect_finish_direction(90);
				level9_car13.setPerfect_finish_direction(270);
				level9_car14.setPerfect_finish_direction(90);
				level9_car15.setPerfect_finish_direction(180);
				level9_car16.setPerfect_finish_direction(90);
				level9_car17.setPerfect_finish_direction(270);
				level9_car18.setPerfect_finish_direction(90);
				level9_car19.setPerfect_finish_direction(90);

				//////////////////////// CAR PERFECT FORNISH TIME /////////////////////////////////////
				level9_car0.setPerfectFinishTime(2);
				// The values range from 1 to 7, with car8 the only car at 7. The unit is whatever
				// Car.setPerfectFinishTime expects.
				level9_car1.setPerfectFinishTime(1);
				level9_car2.setPerfectFinishTime(3);
				level9_car3.setPerfectFinishTime(1);
				level9_car4.setPerfectFinishTime(2);
				level9_car5.setPerfectFinishTime(3);
				level9_car6.setPerfectFinishTime(3);
				level9_car7.setPerfectFinishTime(2);
				level9_car8.setPerfectFinishTime(7);
				level9_car9.setPerfectFinishTime(1);
				level9_car10.setPerfectFinishTime(2);
				level9_car11.setPerfectFinishTime(4);
				level9_car12.setPerfectFinishTime(3);
				level9_car13.setPerfectFinishTime(5);
				level9_car14.setPerfectFinishTime(2);
				level9_car15.setPerfectFinishTime(2);
				level9_car16.setPerfectFinishTime(4);
				level9_car17.setPerfectFinishTime(3);
				level9_car18.setPerfectFinishTime(3);
				level9_car19.setPerfectFinishTime(1);

				//////////////////////// CAR START RUNNING DELAY /////////////////////////////////////
				level9_car12.setStartRunningDelay(0.5f);
				// Only car12 and car13 get a delay; the other eighteen cars have no
				// setStartRunningDelay call in this level.
				level9_car13.setStartRunningDelay(0.3f);

				//////////////////////// AVAILABLE ROTATIONS /////////////////////////////////////
				ArrayList<Integer> available_directions = new  ArrayList<Integer>();
				// Four lists are built, and each one is handed to several cars below. When only
				// one car's choices should change, give that car its own new list rather than
				// editing a shared one.
				available_directions.add(0);
				available_directions.add(90);
				available_directions.add(180);
				available_directions.add(270);

				ArrayList<Integer> available_horizontal_directions = new  ArrayList<Integer>();
				available_horizontal_directions.add(90);
				available_horizontal_directions.add(270);

				ArrayList<Integer> available_directions_90_180_270 = new  ArrayList<Integer>();
				available_directions_90_180_270.add(90);
				available_directions_90_180_270.add(180);
				available_directions_90_180_270.add(270);

				ArrayList<Integer> available_directions_0_90_270 = new  ArrayList<Integer>();
				available_directions_0_90_270.add(0);
				available_directions_0_90_270.add(90);
				available_directions_0_90_270.add(270);

				// Assignment counts: the horizontal list goes to ten cars (2, 4, 7, 9, 12, 14, 16
				// to 19), the full list to seven (1, 3, 5, 6, 8, 10, 15), the 90/180/270 list to
				// car0 only, and the 0/90/270 list to cars 11 and 13.
				level9_car0.setAvailableRotations(available_directions_90_180_270);
				level9_car1.setAvailableRotations(available_directions);
				level9_car2.setAvailableRotations(available_horizontal_directions);
				level9_car3.setAvailableRotations(available_directions);
				level9_car4.setAvailableRotations(available_horizontal_directions);
				level9_car5.setAvailableRotations(available_directions);
				level9_car6.setAvailableRotations(available_directions);
				level9_car7.setAvailableRotations(available_horizontal_directions);
				level9_car8.setAvailableRotations(available_directions);
				level9_car9.setAvailableRotations(available_horizontal_directions);
				level9_car10.setAvailableRotations(available_directions);
				level9_car11.setAvailableRotations(available_directions_0_90_270);
				level9_car12.setAvailableRotations(available_horizontal_directions);
				level9_car13.setAvailableRotations(available_directions_0_90_270);
				level9_car14.setAvailableRotations(available_horizontal_directions);
				level9_car15.setAvailableRotations(available_directions);
				level9_car16.setAvailableRotations(available_horizontal_directions);
				level9_car17.setAvailableRotations(available_horizontal_directions);
				level9_car18.setAvailableRotations(available_horizontal_directions);
				level9_car19.setAvailableRotations(available_horizontal_directions);

				//////////////////////// ADD OBJECTS \ CARS TO MAP /////////////////////////////////////
				objects = new ArrayList<>();
				// The list ends up with 22 entries: cars 0 to 19 in index order, then the two
				// walls. The objects field is replaced with this new list and then passed to
				// setObjects, so all earlier setup must be complete by this point.
				objects.add(level9_car0);
				objects.add(level9_car1);
				objects.add(level9_car2);
				objects.add(level9_car3);
				objects.add(level9_car4);
				objects.add(level9_car5);
				objects.add(level9_car6);
				objects.add(level9_car7);
				objects.add(level9_car8);
				objects.add(level9_car9);
				objects.add(level9_car10);
				objects.add(level9_car11);
				objects.add(level9_car12);
				objects.add(level9_car13);
				objects.add(level9_car14);
				objects.add(level9_car15);
				objects.add(level9_car16);
				objects.add(level9_car17);
				objects.add(level9_car18);
				objects.add(level9_car19);
				objects.add(level9_Wall1);
				objects.add(level9_Wall2);
				setObjects(objects);
	}

	@Override
	public String getLevelTitle() {
		// Joins name, a space, the literal 9, a slash and the count the helper returns for this
		// level's public number. With name "MIAMI" and a count of N, the title reads "MIAMI 9/N".
		return this.name+" "+9+"/"+ LosAngelesCity.getNumberOfMapsInCityToDisplay(this.getPublicMapLevelNumber());
	}
	
	@Override
	public int getPublicMapLevelNumber() {
		// The 9 here matches the literal in getLevelTitle and the MIAMI_9 key passed to super;
		// change all three together.
		return 9;
	}

	@Override
	public int getNumberOfObjectsToFinishMap() {
		// Twenty equals the number of cars added to objects; the two walls are not part of that
		// count.
		return 20;
	}

	@Override
	public MapLevels getNextMapLevel() {
		// Names the level that follows this one, the next key after the MIAMI_9 passed to super.
		return MapLevels.MIAMI_10;
	}
}
