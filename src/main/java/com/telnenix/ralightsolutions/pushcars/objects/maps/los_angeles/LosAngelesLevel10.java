/*
 * Builds the tenth Los Angeles level from fourteen cars and three hard walls, using the same
 * construction pattern as the other levels: set the view fields, configure each car and wall, then
 * pass them all to setObjects. Allowed rotations are given inline through
 * DirectionsHelper.getDirections instead of lists built by hand. The level title, level number 10
 * and a finish count of 14 are fixed, while the next level depends on a stored preference about
 * HOLLYWOOD_6.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.los_angeles;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.LosAngelesCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.DirectionsHelper;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.objects.walls.factory.WallFactory;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class LosAngelesLevel10 extends Map{
	public LosAngelesLevel10() {
		super(MapLevels.LOS_ANGELES_10,AllCities.LOS_ANGELES);
		 // The view sits at (0, 170) with a 640 by 640 size, no rotation and the city name, which
		 // the title reuses.
		 location = CGPoint.ccp(0,170);
		 width=640;
		 height=640;
		 rotation=0;
		 name="LOS ANGELES";
		
		 // The cars use five types, and the second factory argument runs from 1 to 14 in creation
		 // order.
		 Car level10_car0=CarFactory.CreateCarInstance(CarTypes.FURIOSO, 1);
		 Car level10_car1=CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 2);
		 Car level10_car2=CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 3);
		 Car level10_car3=CarFactory.CreateCarInstance(CarTypes.SPARKY, 4);
		 Car level10_car4=CarFactory.CreateCarInstance(CarTypes.NIPPY, 5);
		 Car level10_car5=CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 6);
		 Car level10_car6=CarFactory.CreateCarInstance(CarTypes.NIPPY, 7);
		 Car level10_car7=CarFactory.CreateCarInstance(CarTypes.KYTTT, 8);
		 Car level10_car8=CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 9);
		 Car level10_car9=CarFactory.CreateCarInstance(CarTypes.KYTTT, 10);
		 Car level10_car10=CarFactory.CreateCarInstance(CarTypes.KYTTT, 11);
		 Car level10_car11=CarFactory.CreateCarInstance(CarTypes.SPARKY, 12);
		 Car level10_car12=CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 13);
		 Car level10_car13=CarFactory.CreateCarInstance(CarTypes.NIPPY, 14);
		 
		 // All three walls are HARD_WALL instances: a tall 10 by 500 bar, a shorter 10 by 230 bar
		 // and a 30 by 30 block.
		 Wall level10_Wall1=WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		 Wall level10_Wall2=WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		 Wall level10_Wall3=WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
		 level10_Wall1.setSize(CGSize.make(10,500));
		 level10_Wall2.setSize(CGSize.make(10,230));
		 level10_Wall3.setSize(CGSize.make(30,30));
		 
		 
		 // The cars form rows at y 751, 621, 492, 359 and 226, with most of them in columns at x
		 // 533 and 791.
		 level10_car0.setPosition(CGPoint.ccp(253,751));
		 level10_car1.setPosition(CGPoint.ccp(533,751));
		 level10_car2.setPosition(CGPoint.ccp(791,751));
		 level10_car3.setPosition(CGPoint.ccp(533,621));
		 level10_car4.setPosition(CGPoint.ccp(791,621));
		 level10_car5.setPosition(CGPoint.ccp(965,621));
		 level10_car6.setPosition(CGPoint.ccp(533,492));
		 level10_car7.setPosition(CGPoint.ccp(791,492));
		 level10_car8.setPosition(CGPoint.ccp(965,492));
		 level10_car9.setPosition(CGPoint.ccp(533,359));
		 level10_car10.setPosition(CGPoint.ccp(791,359));
		 level10_car11.setPosition(CGPoint.ccp(533,226));
		 level10_car12.setPosition(CGPoint.ccp(791,226));
		 level10_car13.setPosition(CGPoint.ccp(1005,226));
		 level10_Wall1.setPosition(CGPoint.ccp(465,430));
		 level10_Wall2.setPosition(CGPoint.ccp(1070,300));
		 level10_Wall3.setPosition(CGPoint.ccp(1010,550));
		 
		 
		 // Each starting direction is one of the rotations that car is allowed further below, for
		 // example car5 starts at 270 within {90, 270}.
		 level10_car0.setInitialDirection(90);
		 level10_car1.setInitialDirection(180);
		 level10_car2.setInitialDirection(180);
		 level10_car3.setInitialDirection(0);
		 level10_car4.setInitialDirection(0);
		 level10_car5.setInitialDirection(270);
		 level10_car6.setInitialDirection(90);
		 level10_car7.setInitialDirection(270);
		 level10_car8.setInitialDirection(270);
		 level10_car9.setInitialDirection(0);
		 level10_car10.setInitialDirection(0);
		 level10_car11.setInitialDirection(90);
		 level10_car12.setInitialDirection(180);
		 level10_car13.setInitialDirection(270);
		
		 // Each target direction also belongs to that car's allowed set, for example car13 goes
		 // from 270 to 180, both in {0, 180, 270}.
		 level10_car0.setPerfect_finish_direction(90);
		 level10_car1.setPerfect_finish_direction(90);
		 level10_car2.setPerfect_finish_direction(270);
		 level10_car3.setPerfect_finish_direction(180);
		 level10_car4.setPerfect_finish_direction(0);
		 level10_car5.setPerfect_finish_direction(270);
		 level10_car6.setPerfect_finish_direction(180);
		 level10_car7.setPerfect_finish_direction(180);
		 level10_car8.setPerfect_finish_direction(270);
		 level10_car9.setPerfect_finish_direction(180);
		 level10_car10.setPerfect_finish_direction(180);
		 level10_car11.setPerfect_finish_direction(180);
		 level10_car12.setPerfect_finish_direction(0);
		 level10_car13.setPerfect_finish_direction(180);
		 
		 
		 // Targets range from 1 to 5, and car3 and car5 have the largest value of 5.
		 level10_car0.setPerfectFinishTime(1F);
		 level10_car1.setPerfectFinishTime(1F);
		 level10_car2.setPerfectFinishTime(1F);
		 level10_car3.setPerfectFinishTime(5F);
		 level10_car4.setPerfectFinishTime(2F);
		 level10_car5.setPerfectFinishTime(5F);
		 level10_car6.setPerfectFinishTime(3F);
		 level10_car7.setPerfectFinishTime(1F);
		 level10_car8.setPerfectFinishTime(2F);
		 level10_car9.setPerfectFinishTime(2F);
		 level10_car10.setPerfectFinishTime(1F);
		 level10_car11.setPerfectFinishTime(1F);
		 level10_car12.setPerfectFinishTime(2F);
		 level10_car13.setPerfectFinishTime(1F);
		 
		
		 // Six cars get start delays that rise from 0.2 to 0.6 in the order car1, car3, car4,
		 // car5, car6, car9; the other eight keep the Car default.
		 level10_car1.setStartRunningDelay(0.2F);
		 level10_car3.setStartRunningDelay(0.2F);
		 level10_car4.setStartRunningDelay(0.3F);
		 level10_car5.setStartRunningDelay(0.4F);
		 level10_car6.setStartRunningDelay(0.5F);
		 level10_car9.setStartRunningDelay(0.6F);
		 
		 // Every allowed set contains at least two of the four right-angle directions, and car5
		 // and car8 are limited to 90 and 270.
		 level10_car0.setAvailableRotations(DirectionsHelper.getDirections(0,90,270));
		 level10_car1.setAvailableRotations(DirectionsHelper.getDirections(0,90,180,270));
		 level10_car2.setAvailableRotations(DirectionsHelper.getDirections(0,90,180,270));
		 level10_car3.setAvailableRotations(DirectionsHelper.getDirections(0,90,180));
		 level10_car4.setAvailableRotations(DirectionsHelper.getDirections(0,90,180,270));
		 level10_car5.setAvailableRotations(DirectionsHelper.getDirections(90,270));
		 level10_car6.setAvailableRotations(DirectionsHelper.getDirections(0,90,180));
		 level10_car7.setAvailableRotations(DirectionsHelper.getDirections(0,90,180,270));
		 level10_car8.setAvailableRotations(DirectionsHelper.getDirections(90,270));
		 level10_car9.setAvailableRotations(DirectionsHelper.getDirections(0,90,180));
		 level10_car10.setAvailableRotations(DirectionsHelper.getDirections(0,90,180,270));
		 level10_car11.setAvailableRotations(DirectionsHelper.getDirections(0,90,180));
		 level10_car12.setAvailableRotations(DirectionsHelper.getDirections(0,90,180,270));
		 level10_car13.setAvailableRotations(DirectionsHelper.getDirections(0,180,270));
		
		 // The fourteen cars come first in creation order, followed by the three walls.
		 objects=new ArrayList<>();
		 objects.add(level10_car0);
		 objects.add(level10_car1);
		 objects.add(level10_car2);
		 objects.add(level10_car3);
		 objects.add(level10_car4);
		 objects.add(level10_car5);
		 objects.add(level10_car6);
		 objects.add(level10_car7);
		 objects.add(level10_car8);
		 objects.add(level10_car9);
		 objects.add(level10_car10);
		 objects.add(level10_car11);
		 objects.add(level10_car12);
		 objects.add(level10_car13);
		 objects.add(level10_Wall1);
		 objects.add(level10_Wall2);
		 objects.add(level10_Wall3);
		 
		 // Called only after all seventeen objects are configured and added.
		 setObjects(objects);
		
	}
	@Override
	public String getLevelTitle() {
		// Produces "LOS ANGELES 10/" followed by the count that LosAngelesCity reports for public
		// level 10.
		return name+ " 10/"+LosAngelesCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber());
	}
	
	@Override
	public int getPublicMapLevelNumber() {
		return 10;
	}
	
	@Override
	public int getNumberOfObjectsToFinishMap() {
		// The value 14 equals the number of cars, so the three walls do not count toward
		// finishing.
		return 14;
	}
	@Override
	public MapLevels getNextMapLevel() {
		// Reads the stored success flag for HOLLYWOOD_6, treating a missing value as false: if
		// HOLLYWOOD_6 is not recorded as succeeded, the next level is HOLLYWOOD_6, otherwise it is
		// HOLLYWOOD_1.
		return PreferencesConfiguration.getInstance().readBool(PreferencesConfiguration.getMapSucceedForLevelId(MapLevels.HOLLYWOOD_6), false)?MapLevels.HOLLYWOOD_1:MapLevels.HOLLYWOOD_6;
	}

	

}
