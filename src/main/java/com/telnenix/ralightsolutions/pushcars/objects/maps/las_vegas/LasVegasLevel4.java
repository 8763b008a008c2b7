/*
 * Defines the fourth Las Vegas level as a night map. The constructor passes LAS_VEGAS_4 and the
 * city to Map, sets the map's placement and size, then builds eleven cars and two hard walls
 * through their factories. Each car gets a position, a starting direction, a perfect finish
 * direction and time, and a set of allowed rotations; three cars also get a start delay. Each wall
 * gets a size, position and rotation. Everything is gathered into the inherited objects list, cars
 * first and walls last, and handed to setObjects as the constructor's final step, while the
 * overrides report level number 4, the title, the next level and the finish count.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.las_vegas;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.cars.factory.CarFactory;
import com.telnenix.ralightsolutions.pushcars.objects.citys.AllCities;
import com.telnenix.ralightsolutions.pushcars.objects.citys.LasVegasCity;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;
import com.telnenix.ralightsolutions.pushcars.objects.walls.factory.WallFactory;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class LasVegasLevel4 extends Map {

    public LasVegasLevel4() {
        super(MapLevels.LAS_VEGAS_4, AllCities.LAS_VEGAS);
        location = CGPoint.ccp(1760, 640);
        width    = 640;
        height   = 640;
        rotation = 0.0f;
        name = "LAS VEGAS";
        setIs_night(true);

        //car definition
        final Car level4_car0 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 1);
        // The second factory argument runs from 1 to 11, always one more than the variable's
        // suffix, so level4_car10 is created with 11.
        final Car level4_car1 = CarFactory.CreateCarInstance(CarTypes.BULLY, 2);
        final Car level4_car2 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 3);
        final Car level4_car3 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 4);
        final Car level4_car4 = CarFactory.CreateCarInstance(CarTypes.BULLY, 5);
        final Car level4_car5 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN, 6);
        final Car level4_car6 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 7);
        final Car level4_car7 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 8);
        final Car level4_car8 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 9);
        final Car level4_car9 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 10);
        final Car level4_car10 =CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 11);
        //wall definition
        final Wall level4_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
        final Wall level4_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);

        // Both walls get the same 30 by 30 size before they are positioned, rotated and added to
        // objects.
        level4_Wall1.setSize(CGSize.make(30,30));
        level4_Wall2.setSize(CGSize.make(30,30));
        //car position
        level4_car0.setPosition(CGPoint.ccp(1760, 1028));
        // The cars sit in two groups: car0 to car5 have y between 1028 and 1093, and car6 to car10
        // have y between 695 and 770. Their x values span 1760 to 2400, and 1760 equals the map
        // location's x.
        level4_car1.setPosition(CGPoint.ccp(1888, 1062));
        level4_car2.setPosition(CGPoint.ccp(2045, 1093));
        level4_car3.setPosition(CGPoint.ccp(2045, 1028));
        level4_car4.setPosition(CGPoint.ccp(2232, 1062));
        level4_car5.setPosition(CGPoint.ccp(2400, 1093));
        level4_car6.setPosition(CGPoint.ccp(1760, 695));
        level4_car7.setPosition(CGPoint.ccp(1888, 770));
        level4_car8.setPosition(CGPoint.ccp(2060, 695));
        level4_car9.setPosition(CGPoint.ccp(2232, 695));
        level4_car10.setPosition(CGPoint.ccp(2400, 695));
        //wall position
        level4_Wall1.setPosition(CGPoint.ccp(2230, 1230));
        level4_Wall2.setPosition(CGPoint.ccp(2000, 1170));


        //car initial direction
        level4_car0.setInitialDirection(90);
        // Every car starts at 90 except level4_car7, which starts at 0; that value is in the
        // vertical-only list it gets further down.
        level4_car1.setInitialDirection(90);
        level4_car2.setInitialDirection(90);
        level4_car3.setInitialDirection(90);
        level4_car4.setInitialDirection(90);
        level4_car5.setInitialDirection(90);
        level4_car6.setInitialDirection(90);
        level4_car7.setInitialDirection(0);
        level4_car8.setInitialDirection(90);
        level4_car9.setInitialDirection(90);
        level4_car10.setInitialDirection(90);
        //perfect finish direction
        level4_car0.setPerfect_finish_direction(90);
        // Each perfect finish direction below is a member of the rotation list that car is given
        // further down. For example, level4_car4's 300 appears only in available_directions_bully.
        level4_car1.setPerfect_finish_direction(90);
        level4_car2.setPerfect_finish_direction(270);
        level4_car3.setPerfect_finish_direction(90);
        level4_car4.setPerfect_finish_direction(300);
        level4_car5.setPerfect_finish_direction(270);
        level4_car6.setPerfect_finish_direction(90);
        level4_car7.setPerfect_finish_direction(0);
        level4_car8.setPerfect_finish_direction(270);
        level4_car9.setPerfect_finish_direction(180);
        level4_car10.setPerfect_finish_direction(270);
        //perfect finish time
        level4_car0.setPerfectFinishTime(1f);
        // Times range from 1 to 6, and level4_car7 has the longest at 6 while also having a start
        // delay.
        level4_car1.setPerfectFinishTime(1f);
        level4_car2.setPerfectFinishTime(2f);
        level4_car3.setPerfectFinishTime(2f);
        level4_car4.setPerfectFinishTime(2f);
        level4_car5.setPerfectFinishTime(2f);
        level4_car6.setPerfectFinishTime(1f);
        level4_car7.setPerfectFinishTime(6f);
        level4_car8.setPerfectFinishTime(3f);
        level4_car9.setPerfectFinishTime(1f);
        level4_car10.setPerfectFinishTime(3f);

        //set start delay
        level4_car4.setStartRunningDelay(0.4f);
        level4_car5.setStartRunningDelay(0.2f);
        level4_car7.setStartRunningDelay(0.4f);

        //car available directions
        final ArrayList<Integer> available_directions = new ArrayList<Integer>();
        // These list instances are shared rather than built per car: available_directions goes to
        // car1 and car9, and the horizontal list goes to seven cars.
        available_directions.add(Integer.valueOf(0));
        available_directions.add(Integer.valueOf(90));
        available_directions.add(Integer.valueOf(180));
        available_directions.add(Integer.valueOf(270));

        final ArrayList<Integer> available_horizontal_directions = new ArrayList<Integer>();
        available_horizontal_directions.add(Integer.valueOf(90));
        available_horizontal_directions.add(Integer.valueOf(270));

        final ArrayList<Integer> available_vertical_directions = new ArrayList<Integer>();
        available_vertical_directions.add(Integer.valueOf(0));
        available_vertical_directions.add(Integer.valueOf(180));

        final ArrayList<Integer> available_directions_bully = new ArrayList<Integer>();
        // This list is given only to level4_car4, although level4_car1 is also a BULLY;
        // level4_car1 gets the four-direction list instead. The unnumbered add of 300 that follows
        // relies on autoboxing, with the same effect as Integer.valueOf.
        available_directions_bully.add(Integer.valueOf(90));
        available_directions_bully.add(Integer.valueOf(180));
        available_directions_bully.add(Integer.valueOf(270));
        //included diagonal left
        available_directions_bully.add(300);

        level4_car0.setAvailableRotations(available_horizontal_directions);
        level4_car1.setAvailableRotations(available_directions);
        level4_car2.setAvailableRotations(available_horizontal_directions);
        level4_car3.setAvailableRotations(available_horizontal_directions);
        level4_car4.setAvailableRotations(available_directions_bully);
        level4_car5.setAvailableRotations(available_horizontal_directions);
        level4_car6.setAvailableRotations(available_horizontal_directions);
        level4_car7.setAvailableRotations(available_vertical_directions);
        level4_car8.setAvailableRotations(available_horizontal_directions);
        level4_car9.setAvailableRotations(available_directions);
        level4_car10.setAvailableRotations(available_horizontal_directions);

        //wall rotation
        level4_Wall1.setRotation(120);
        level4_Wall2.setRotation(120);


        //add car to objects list
        objects = new ArrayList<>();
        // Cars are added before walls, so the first eleven entries of objects are the cars in
        // suffix order, followed by the two walls.
        objects.add(level4_car0);
        objects.add(level4_car1);
        objects.add(level4_car2);
        objects.add(level4_car3);
        objects.add(level4_car4);
        objects.add(level4_car5);
        objects.add(level4_car6);
        objects.add(level4_car7);
        objects.add(level4_car8);
        objects.add(level4_car9);
        objects.add(level4_car10);
        //add walls to objects list
        objects.add(level4_Wall1);
        objects.add(level4_Wall2);

        // setObjects runs last, so it receives the completed list including both walls.
        setObjects(objects);
    }//LasVegasLevel4

    @Override
    public String getLevelTitle(){
        // Joins name, " 4/" and the count that LasVegasCity reports for level 4. With name "LAS
        // VEGAS" and a reported count of N, the result is "LAS VEGAS 4/N".
        return new StringBuilder(String.valueOf(name)).append(" 4/").append(LasVegasCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber())).toString();
    }//getLevelTitle

    @Override
    public int getPublicMapLevelNumber() {
        return 4;
    }
    @Override
    public MapLevels getNextMapLevel() {
        // Returns LAS_VEGAS_5 with no condition attached.
        return MapLevels.LAS_VEGAS_5;
    }

    @Override
    public int getNumberOfObjectsToFinishMap() {
        // 11 equals the number of cars added to objects; the two walls are not counted.
        return 11;
    }//getNumberOfObjectsToFinishMap

}
