/*
 * Builds another fixed layout on the same pattern. Eleven cars and three walls are created through
 * their factories, then placed and given direction, finish-time and rotation-list values. They are
 * passed to setObjects in one list. The overrides report level number 5, a title built from the
 * city's map count, an object count of eleven, and a next level chosen by a purchase check made
 * through the Acquisition singleton each time it is asked.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps.los_angeles;

import com.telnenix.ralightsolutions.pushcars.extensions.Acquisition;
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

public class LosAngelesLevel5 extends Map{

    public LosAngelesLevel5(){
        super(MapLevels.LOS_ANGELES_5, AllCities.LOS_ANGELES);
        this.location = CGPoint.ccp(0,170);
        this.width = 640;
        this.height = 640;
        this.rotation = 0;
        this.name = "LOS ANGELES";

        // The second factory argument runs 1 to 11 in creation order. SPARKY is used four times,
        // FURIOSO three times, HANNIBAL twice, and SIXTEEN and NIPPY once each.
        Car level5_car0 = CarFactory.CreateCarInstance(CarTypes.SIXTEEN,1);
        Car level5_car1 = CarFactory.CreateCarInstance(CarTypes.FURIOSO,2);
        Car level5_car2 = CarFactory.CreateCarInstance(CarTypes.NIPPY,3);
        Car level5_car3 = CarFactory.CreateCarInstance(CarTypes.SPARKY,4);
        Car level5_car4 = CarFactory.CreateCarInstance(CarTypes.FURIOSO,5);
        Car level5_car5 = CarFactory.CreateCarInstance(CarTypes.SPARKY,6);
        Car level5_car6 = CarFactory.CreateCarInstance(CarTypes.SPARKY,7);
        Car level5_car7 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,8);
        Car level5_car8 = CarFactory.CreateCarInstance(CarTypes.HANNIBAL,9);
        Car level5_car9 = CarFactory.CreateCarInstance(CarTypes.SPARKY,10);
        Car level5_car10 = CarFactory.CreateCarInstance(CarTypes.FURIOSO,11);

        Wall level5_Wall1 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
        Wall level5_Wall2 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);
        Wall level5_Wall3 = WallFactory.CreateWallInstance(WallTypes.HARD_WALL);

        // All three walls are HARD_WALLs: two are 10 wide and 500 or 230 long, and Wall3 is a 30
        // by 30 square.
        level5_Wall1.setSize(CGSize.make(10,500));
        level5_Wall2.setSize(CGSize.make(10,230));
        level5_Wall3.setSize(CGSize.make(30,30));


        // Cars 2 to 9 form two columns at x 533 and 791, over rows at y 621, 492, 359 and 226. The
        // top row at y 751 holds car0 at 253 and car1 at 791, and car10 extends the bottom row out
        // to x 1005.
        level5_car0.setPosition(CGPoint.ccp(253,751));
        level5_car1.setPosition(CGPoint.ccp(791,751));
        level5_car2.setPosition(CGPoint.ccp(533,621));
        level5_car3.setPosition(CGPoint.ccp(791,621));
        level5_car4.setPosition(CGPoint.ccp(533, 492));
        level5_car5.setPosition(CGPoint.ccp(791,492));
        level5_car6.setPosition(CGPoint.ccp(533,359));
        level5_car7.setPosition(CGPoint.ccp(791, 359));
        level5_car8.setPosition(CGPoint.ccp(533,226));
        level5_car9.setPosition(CGPoint.ccp(791,226));
        level5_car10.setPosition(CGPoint.ccp(1005,226));

        // The walls are placed, but none of them is rotated in this level.
        level5_Wall1.setPosition(CGPoint.ccp(465,430));
        level5_Wall2.setPosition(CGPoint.ccp(1070,300));
        level5_Wall3.setPosition(CGPoint.ccp(1010,550));

        // The start direction follows the column: cars at x 253 or 533 start at 90, cars at 791
        // start at 0 except car1 at 90, and car10 alone starts at 270.
        level5_car0.setInitialDirection(90);
        level5_car1.setInitialDirection(90);
        level5_car2.setInitialDirection(90);
        level5_car3.setInitialDirection(0);
        level5_car4.setInitialDirection(90);
        level5_car5.setInitialDirection(0);
        level5_car6.setInitialDirection(90);
        level5_car7.setInitialDirection(0);
        level5_car8.setInitialDirection(90);
        level5_car9.setInitialDirection(0);
        level5_car10.setInitialDirection(270);

        // Each finish direction is in that car's rotation list. For example, car2 starts at 90 and
        // finishes at 180, which its list allows, while car0, car3, car4, car5 and car8 finish the
        // way they start.
        level5_car0.setPerfect_finish_direction(90);
        level5_car1.setPerfect_finish_direction(270);
        level5_car2.setPerfect_finish_direction(180);
        level5_car3.setPerfect_finish_direction(0);
        level5_car4.setPerfect_finish_direction(90);
        level5_car5.setPerfect_finish_direction(0);
        level5_car6.setPerfect_finish_direction(180);
        level5_car7.setPerfect_finish_direction(90);
        level5_car8.setPerfect_finish_direction(90);
        level5_car9.setPerfect_finish_direction(180);
        level5_car10.setPerfect_finish_direction(0);

        // Finish times run from 1 to 4, and car5 and car8 have the highest value, 4.
        level5_car0.setPerfectFinishTime(1);
        level5_car1.setPerfectFinishTime(1);
        level5_car2.setPerfectFinishTime(3);
        level5_car3.setPerfectFinishTime(2);
        level5_car4.setPerfectFinishTime(1);
        level5_car5.setPerfectFinishTime(4);
        level5_car6.setPerfectFinishTime(3);
        level5_car7.setPerfectFinishTime(2);
        level5_car8.setPerfectFinishTime(4);
        level5_car9.setPerfectFinishTime(1);
        level5_car10.setPerfectFinishTime(1);

        // car6 is the only car given a start delay, 0.15.
        level5_car6.setStartRunningDelay(0.15f);

        // available_directions goes to six cars (car1, car3, car5, car7, car9 and car10) and
        // available_directions_0_90_180 goes to four (car2, car4, car6 and car8). Each of these
        // lists is one ArrayList object shared by every car that receives it.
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

        // Only car0 receives this list, and it is the only list given out here that leaves out
        // 180.
        ArrayList<Integer> available_directions_0_90_270 = new ArrayList<Integer>();
        available_directions_0_90_270.add(0);
        available_directions_0_90_270.add(90);
        available_directions_0_90_270.add(270);

        level5_car0.setAvailableRotations(available_directions_0_90_270);
        level5_car1.setAvailableRotations(available_directions);
        level5_car2.setAvailableRotations(available_directions_0_90_180);
        level5_car3.setAvailableRotations(available_directions);
        level5_car4.setAvailableRotations(available_directions_0_90_180);
        level5_car5.setAvailableRotations(available_directions);
        level5_car6.setAvailableRotations(available_directions_0_90_180);
        level5_car7.setAvailableRotations(available_directions);
        level5_car8.setAvailableRotations(available_directions_0_90_180);
        level5_car9.setAvailableRotations(available_directions);
        level5_car10.setAvailableRotations(available_directions);


        objects = new ArrayList<>();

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

        objects.add(level5_Wall1);
        objects.add(level5_Wall2);
        objects.add(level5_Wall3);

        // The list holds 14 entries, eleven cars followed by three walls, in the order they were
        // created.
        this.setObjects(objects);


    }

    @Override
    public String getLevelTitle(){
        // The literal " 5/" matches getPublicMapLevelNumber(), so the title reads LOS ANGELES 5/
        // followed by the count LosAngelesCity returns for 5.
        return this.name + " 5/" + LosAngelesCity.getNumberOfMapsInCityToDisplay(this.getPublicMapLevelNumber());
    }

    @Override
    public int getPublicMapLevelNumber() {
        return 5;
    }

    @Override
    public int getNumberOfObjectsToFinishMap(){
        // Equals the eleven cars added; the three walls are not part of this count.
        return 11;
    }

    @Override
    public MapLevels getNextMapLevel() {
        // Evaluated on every call, so the purchase state at call time decides the result:
        // LOS_ANGELES_6 when hasPurchasedAll90Maps() is true, and HOLLYWOOD_1 otherwise.
        return Acquisition.getInstance().hasPurchasedAll90Maps() ? MapLevels.LOS_ANGELES_6 : MapLevels.HOLLYWOOD_1;
    }

}
