/*
 * Builds one fixed puzzle layout as a Map subclass. The constructor creates eight cars and four
 * walls through their factories and sets each one's size or position, direction values, finish
 * data and list of allowed rotations. It then collects them in the inherited objects list and
 * passes that list to setObjects. The overrides report level number 4, a title built from the
 * city's map count, an object count of eight, and the level that follows.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.los_angeles;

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

public class LosAngelesLevel4 extends Map{

    public LosAngelesLevel4(){
        // The super call passes the level's enum entry and city first, and the inherited fields
        // below are then assigned directly.
        super(MapLevels.LOS_ANGELES_4, AllCities.LOS_ANGELES);
        this.location = CGPoint.ccp(1500,105);
        this.width = 640;
        this.height = 640;
        this.rotation = 0;
        this.name = "LOS ANGELES";

        // The second factory argument runs 1 to 8 in creation order, one distinct value per car.
        Car level4_car0 = CarFactory.CreateCarInstance(CarTypes.FURIOSO,1);
        Car level4_car1 = CarFactory.CreateCarInstance(CarTypes.FURIOSO,2);
        Car level4_car2 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,3);
        Car level4_car3 = CarFactory.CreateCarInstance(CarTypes.SPARKY,4);
        Car level4_car4 = CarFactory.CreateCarInstance(CarTypes.FURIOSO,5);
        Car level4_car5 = CarFactory.CreateCarInstance(CarTypes.FURIOSO,6);
        Car level4_car6 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN,7);
        Car level4_car7 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,8);

        Wall level4_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
        Wall level4_Wall2 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
        Wall level4_Wall3 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);
        Wall level4_Wall4 = WallFactory.CreateWallInstance(WallTypes.ROAD_WALL);

        // Every wall is 10 wide and differs only in length: 200 for the HARD_WALL, and 50, 75 and
        // 75 for the ROAD_WALLs.
        level4_Wall1.setSize(CGSize.make(10,200));
        level4_Wall2.setSize(CGSize.make(10,50));
        level4_Wall3.setSize(CGSize.make(10,75));
        level4_Wall4.setSize(CGSize.make(10,75));

        // The cars line up on shared coordinates: car0, car1 and car2 are on y 692, car1, car4 and
        // car6 on x 1903, and car3 and car5 on x 1510.
        level4_car0.setPosition(CGPoint.ccp(1760,692));
        level4_car1.setPosition(CGPoint.ccp(1903,692));
        level4_car2.setPosition(CGPoint.ccp(1995,692));
        level4_car3.setPosition(CGPoint.ccp(1510,546));
        level4_car4.setPosition(CGPoint.ccp(1903,546));
        level4_car5.setPosition(CGPoint.ccp(1510,406));
        level4_car6.setPosition(CGPoint.ccp(1903,323));
        level4_car7.setPosition(CGPoint.ccp(2275,372));

        level4_Wall1.setPosition(CGPoint.ccp(1960,490));
        level4_Wall2.setPosition(CGPoint.ccp(1490,670));
        level4_Wall3.setPosition(CGPoint.ccp(1460,550));
        level4_Wall4.setPosition(CGPoint.ccp(1900,280));

        // Each car's initial value appears in the rotation list it receives below; for example,
        // car3 starts at 13 and its list holds 13, 90 and 180.
        level4_car0.setInitialDirection(90);
        level4_car1.setInitialDirection(270);
        level4_car2.setInitialDirection(270);
        level4_car3.setInitialDirection(13);
        level4_car4.setInitialDirection(0);
        level4_car5.setInitialDirection(0);
        level4_car6.setInitialDirection(0);
        level4_car7.setInitialDirection(63);

        // Each finish direction is also in that car's rotation list. car4 goes from 0 to 180, car5
        // from 0 to 90 and car7 from 63 to 242, while the other cars finish facing the way they
        // start.
        level4_car0.setPerfect_finish_direction(90);
        level4_car1.setPerfect_finish_direction(270);
        level4_car2.setPerfect_finish_direction(270);
        level4_car3.setPerfect_finish_direction(13);
        level4_car4.setPerfect_finish_direction(180);
        level4_car5.setPerfect_finish_direction(90);
        level4_car6.setPerfect_finish_direction(0);
        level4_car7.setPerfect_finish_direction(242);

        // Finish times run from 0 to 3, and car0 is the only one set to 0.
        level4_car0.setPerfectFinishTime(0);
        level4_car1.setPerfectFinishTime(1);
        level4_car2.setPerfectFinishTime(1);
        level4_car3.setPerfectFinishTime(3);
        level4_car4.setPerfectFinishTime(1);
        level4_car5.setPerfectFinishTime(1);
        level4_car6.setPerfectFinishTime(3);
        level4_car7.setPerfectFinishTime(3);


        // Only car0 and car2 get a start delay here, 0.1 and 0.2; the other six keep whatever the
        // factory gave them.
        level4_car0.setStartRunningDelay(0.1f);
        level4_car2.setStartRunningDelay(0.2f);

        // available_horizontal_directions is handed to two cars, car0 and car2, so both receive
        // the same ArrayList object.
        ArrayList<Integer> available_directions = new ArrayList<Integer>();
        available_directions.add(0);
        available_directions.add(90);
        available_directions.add(180);
        available_directions.add(270);

        ArrayList<Integer> available_horizontal_directions = new ArrayList<Integer>();
        available_horizontal_directions.add(90);
        available_horizontal_directions.add(270);

        ArrayList<Integer> available_directions_0_90_180 = new ArrayList<Integer>();
        available_directions_0_90_180.add(0);
        available_directions_0_90_180.add(90);
        available_directions_0_90_180.add(180);

        ArrayList<Integer> available_directions_0_180_270 = new ArrayList<Integer>();
        available_directions_0_180_270.add(0);
        available_directions_0_180_270.add(180);
        available_directions_0_180_270.add(270);

        ArrayList<Integer> available_diagonal_direction = new ArrayList<Integer>();
        available_diagonal_direction.add(9);
        available_diagonal_direction.add(189);

        // Combines 13, the angle Wall2 is rotated to, with two right angles; car3 receives it and
        // starts and finishes at 13.
        ArrayList<Integer> available_diagonal_track_direction = new ArrayList<Integer>();
        available_diagonal_track_direction.add(13);
        available_diagonal_track_direction.add(90);
        available_diagonal_track_direction.add(180);

        // available_directions_car7 goes to level4_car6, and available_directions_car8 goes to
        // level4_car7.
        ArrayList<Integer> available_directions_car7 = new ArrayList<Integer>();
        available_directions_car7.add(0);
        available_directions_car7.add(239);

        ArrayList<Integer> available_directions_car8 = new ArrayList<Integer>();
        available_directions_car8.add(63);
        available_directions_car8.add(242);

        level4_car0.setAvailableRotations(available_horizontal_directions);
        level4_car1.setAvailableRotations(available_directions);
        level4_car2.setAvailableRotations(available_horizontal_directions);
        level4_car3.setAvailableRotations(available_diagonal_track_direction);
        level4_car4.setAvailableRotations(available_directions_0_180_270);
        level4_car5.setAvailableRotations(available_directions_0_90_180);
        level4_car6.setAvailableRotations(available_directions_car7);
        level4_car7.setAvailableRotations(available_directions_car8);

        // Only two walls are rotated, and their angles of 13 and 239 are the same ones that appear
        // in car3's and car6's rotation lists.
        level4_Wall2.setRotation(13);
        level4_Wall4.setRotation(239);


        // The list ends up with 12 entries, eight cars followed by four walls, and is passed on
        // only once it is complete.
        objects = new ArrayList<>();

        objects.add(level4_car0);
        objects.add(level4_car1);
        objects.add(level4_car2);
        objects.add(level4_car3);
        objects.add(level4_car4);
        objects.add(level4_car5);
        objects.add(level4_car6);
        objects.add(level4_car7);

        objects.add(level4_Wall1);
        objects.add(level4_Wall2);
        objects.add(level4_Wall3);
        objects.add(level4_Wall4);

        this.setObjects(objects);
    }

    @Override
    public String getLevelTitle(){
        // The " 4/" text is a literal while the count lookup uses getPublicMapLevelNumber(); both
        // give 4, so the title reads LOS ANGELES 4/ followed by the looked-up count.
        return this.name + " 4/" + LosAngelesCity.getNumberOfMapsInCityToDisplay(this.getPublicMapLevelNumber());
    }

    @Override
    public int getPublicMapLevelNumber() {
        return 4;
    }

    @Override
    public int getNumberOfObjectsToFinishMap(){
        // Equals the eight cars added; the four walls are not counted, even though the object list
        // holds 12 entries.
        return 8;
    }

    @Override
    public MapLevels getNextMapLevel() {
        // Level 4 always continues to level 5 of the same city, with no purchase check.
        return MapLevels.LOS_ANGELES_5;
    }


}
