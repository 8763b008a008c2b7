/*
 * Defines the fifth Las Vegas level as a night map. It follows the same constructor pattern as the
 * fourth level, with twelve cars and three hard walls. The walls get a size and position but no
 * rotation. Each car is given a position, a starting direction, a perfect finish direction and
 * time, and an allowed-rotation list, and two cars get a start delay. All objects go into the
 * inherited objects list, cars before walls, before setObjects is called. Unlike level 4, the next
 * level is returned only when Acquisition reports that all maps were purchased, and null
 * otherwise.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.las_vegas;

import com.telnenix.ralightsolutions.pushcars.extensions.Acquisition;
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

public class LasVegasLevel5 extends Map {

    public LasVegasLevel5() {
        super(MapLevels.LAS_VEGAS_5, AllCities.LAS_VEGAS);
        // The x matches level 4's location, while y is 72 instead of 640, a difference of 568;
        // width and height stay at 640.
        location = CGPoint.ccp(1760, 72);
        width    = 640;
        height   = 640;
        rotation = 0.0f;
        name = "LAS VEGAS";
        setIs_night(true);

        //car definition
        final Car level5_car0 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 1);
        // As in level 4, the second factory argument is the suffix plus one, running from 1 to 12.
        final Car level5_car1 = CarFactory.CreateCarInstance(CarTypes.SPARKY, 2);
        final Car level5_car2 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 3);
        final Car level5_car3 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 4);
        final Car level5_car4 = CarFactory.CreateCarInstance(CarTypes.FURIOSO, 5);
        final Car level5_car5 = CarFactory.CreateCarInstance(CarTypes.NIPPY, 6);
        final Car level5_car6 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 7);
        final Car level5_car7 = CarFactory.CreateCarInstance(CarTypes.KYTTT, 8);
        final Car level5_car8 = CarFactory.CreateCarInstance(CarTypes.LAMBY, 9);
        final Car level5_car9 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 10);
        final Car level5_car10 =CarFactory.CreateCarInstance(CarTypes.LAMBY, 11);
        final Car level5_car11 =CarFactory.CreateCarInstance(CarTypes.HANNIBAL, 12);
        //wall definition
        final Wall level5_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
        final Wall level5_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
        final Wall level5_Wall3 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);

        // Wall3 is a 100 by 10 bar while the other two walls are 40 by 40 squares. None of this
        // level's walls is given a rotation.
        level5_Wall1.setSize(CGSize.make(40,40));
        level5_Wall2.setSize(CGSize.make(40,40));
        level5_Wall3.setSize(CGSize.make(100,10));

        //car position
        level5_car0.setPosition(CGPoint.ccp(1689, 677));
        // Cars form rows at y 677, 337 and 178, with level5_car3 alone at y 500. Their x values
        // span 1689 to 2533, so some cars lie left of the location's x of 1760.
        level5_car1.setPosition(CGPoint.ccp(2070, 677));
        level5_car2.setPosition(CGPoint.ccp(2232, 677));
        level5_car3.setPosition(CGPoint.ccp(1888, 500));
        level5_car4.setPosition(CGPoint.ccp(1689, 337));
        level5_car5.setPosition(CGPoint.ccp(1888, 337));
        level5_car6.setPosition(CGPoint.ccp(2066, 337));
        level5_car7.setPosition(CGPoint.ccp(2232, 337));
        level5_car8.setPosition(CGPoint.ccp(2533, 337));
        level5_car9.setPosition(CGPoint.ccp(1689, 178));
        level5_car10.setPosition(CGPoint.ccp(2066, 178));
        level5_car11.setPosition(CGPoint.ccp(2232, 178));
        //wall position
        level5_Wall1.setPosition(CGPoint.ccp(2530, 585));
        level5_Wall2.setPosition(CGPoint.ccp(2330, 115));
        level5_Wall3.setPosition(CGPoint.ccp(2060, 400));


        //car initial direction
        level5_car0.setInitialDirection(90);
        // All cars start at 90 except level5_car3, which starts at 0; that value is in the
        // vertical-only list it receives below.
        level5_car1.setInitialDirection(90);
        level5_car2.setInitialDirection(90);
        level5_car3.setInitialDirection(0);
        level5_car4.setInitialDirection(90);
        level5_car5.setInitialDirection(90);
        level5_car6.setInitialDirection(90);
        level5_car7.setInitialDirection(90);
        level5_car8.setInitialDirection(90);
        level5_car9.setInitialDirection(90);
        level5_car10.setInitialDirection(90);
        level5_car11.setInitialDirection(90);
        //perfect finish direction
        level5_car0.setPerfect_finish_direction(90);
        // Each value here belongs to the rotation list that car receives below. For example, 123
        // for level5_car2 exists only in available_directions_car3, and 0 for level5_car8 is in
        // available_directions_car9.
        level5_car1.setPerfect_finish_direction(90);
        level5_car2.setPerfect_finish_direction(123);
        level5_car3.setPerfect_finish_direction(180);
        level5_car4.setPerfect_finish_direction(90);
        level5_car5.setPerfect_finish_direction(90);
        level5_car6.setPerfect_finish_direction(90);
        level5_car7.setPerfect_finish_direction(90);
        level5_car8.setPerfect_finish_direction(0);
        level5_car9.setPerfect_finish_direction(90);
        level5_car10.setPerfect_finish_direction(270);
        level5_car11.setPerfect_finish_direction(0);
        //perfect finish time
        level5_car0.setPerfectFinishTime(4f);
        // Perfect finish times range from 1 to 5 seconds' worth of units as passed; cars 1 and 5
        // share the highest value of 5.
        level5_car1.setPerfectFinishTime(5f);
        level5_car2.setPerfectFinishTime(2f);
        level5_car3.setPerfectFinishTime(1f);
        level5_car4.setPerfectFinishTime(1f);
        level5_car5.setPerfectFinishTime(5f);
        level5_car6.setPerfectFinishTime(2f);
        level5_car7.setPerfectFinishTime(2f);
        level5_car8.setPerfectFinishTime(2f);
        level5_car9.setPerfectFinishTime(1f);
        level5_car10.setPerfectFinishTime(1f);
        level5_car11.setPerfectFinishTime(4f);

        //set start delay
        level5_car4.setStartRunningDelay(0.3f);
        // Only cars 4 and 5 are delayed, both by 0.3; the other ten keep the delay they had after
        // creation.
        level5_car5.setStartRunningDelay(0.3f);



        //car available directions
        final ArrayList<Integer> available_directions = new ArrayList<Integer>();
        // This list instance is shared by level5_car5, car7, car10 and car11.
        available_directions.add(Integer.valueOf(0));
        available_directions.add(Integer.valueOf(90));
        available_directions.add(Integer.valueOf(180));
        available_directions.add(Integer.valueOf(270));

        // The list names do not follow the car indices: available_directions_car3 is given to
        // level5_car2, and available_directions_car9 to level5_car8.
        final ArrayList<Integer> available_directions_car3 = new ArrayList<Integer>();
        available_directions_car3.add(Integer.valueOf(90));
        available_directions_car3.add(Integer.valueOf(123));
        available_directions_car3.add(Integer.valueOf(180));
        available_directions_car3.add(Integer.valueOf(270));

        final ArrayList<Integer> available_horizontal_directions = new ArrayList<Integer>();
        available_horizontal_directions.add(Integer.valueOf(90));
        available_horizontal_directions.add(Integer.valueOf(270));

        final ArrayList<Integer> available_vertical_directions = new ArrayList<Integer>();
        available_vertical_directions.add(Integer.valueOf(0));
        available_vertical_directions.add(Integer.valueOf(180));

        final ArrayList<Integer> available_directions_90_180_270 = new ArrayList<Integer>();
        // These values rely on autoboxing. The list is shared by level5_car6 and level5_car9,
        // neither of which can take 0.
        available_directions_90_180_270.add(90);
        available_directions_90_180_270.add(180);
        available_directions_90_180_270.add(270);

        final ArrayList<Integer> available_directions_car9 = new ArrayList<Integer>();
        // This list mixes 0, 90 and 270 with 225, the only value on this level outside the four
        // axis directions besides 123.
        available_directions_car9.add(0);
        available_directions_car9.add(90);
        available_directions_car9.add(225);
        available_directions_car9.add(270);

        // Seven distinct list instances are passed out here. Changing one of them after this point
        // affects every car that holds it, for as long as the car keeps the reference.
        level5_car0.setAvailableRotations(available_horizontal_directions);
        level5_car1.setAvailableRotations(available_horizontal_directions);
        level5_car2.setAvailableRotations(available_directions_car3);
        level5_car3.setAvailableRotations(available_vertical_directions);
        level5_car4.setAvailableRotations(available_horizontal_directions);
        level5_car5.setAvailableRotations(available_directions);
        level5_car6.setAvailableRotations(available_directions_90_180_270);
        level5_car7.setAvailableRotations(available_directions);
        level5_car8.setAvailableRotations(available_directions_car9);
        level5_car9.setAvailableRotations(available_directions_90_180_270);
        level5_car10.setAvailableRotations(available_directions);
        level5_car11.setAvailableRotations(available_directions);


        //add car to objects list
        objects = new ArrayList<>();
        // Cars are added before walls, so the first twelve entries are the cars in suffix order,
        // followed by the three walls.
        objects.add(level5_car0);
        objects.add(level5_car1);
        objects.add(level5_car2);
        objects.add(level5_car3);
        objects.add(level5_car4);
        objects.add(level5_car5);
        objects.add(level5_car6);
        objects.add(level5_car7);
        objects.add(level5_car8);
        objects.add(level5_car9);
        objects.add(level5_car10);
        objects.add(level5_car11);
        //add walls to objects list
        objects.add(level5_Wall1);
        objects.add(level5_Wall2);
        objects.add(level5_Wall3);

        // setObjects runs last, so it receives the completed list of fifteen entries.
        setObjects(objects);
    }//LasVegasLevel5

    @Override
    public String getLevelTitle(){
        // Joins name, " 5/" and LasVegasCity's display count for level 5, giving "LAS VEGAS 5/N"
        // when the count is N.
        return new StringBuilder(String.valueOf(name)).append(" 5/").append(LasVegasCity.getNumberOfMapsInCityToDisplay(getPublicMapLevelNumber())).toString();
    }//getLevelTitle

    @Override
    public int getPublicMapLevelNumber() {
        return 5;
    }
    @Override
    public MapLevels getNextMapLevel() {
        // Queries the Acquisition singleton on every call, so the result can change after a
        // purchase. When the check is false, null is returned and callers receive no next level.
        if(Acquisition.getInstance().hasPurchasedAll90Maps().booleanValue())
            return MapLevels.LAS_VEGAS_6;
        else
            return null;
    }


    @Override
    public int getNumberOfObjectsToFinishMap() {
        // 12 equals the twelve cars added to objects; the three walls are not counted.
        return 12;
    }//getNumberOfObjectsToFinishMap

}
