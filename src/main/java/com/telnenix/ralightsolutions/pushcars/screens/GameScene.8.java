package com.telnenix.ralightsolutions.pushcars.screens;

import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.utils.CompatibilityUtils;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.types.CGRect;

/**
 * A cocos2d colour layer that also implements GameRuntimeEventsDelegate. The method below picks a
 * crash or push animation from the two sprites' rotation and bounding boxes.
 */
public class GameScene extends CCColorLayer implements GameRuntimeEventsDelegate {

    // picks the crash animation from the car's rotation and where the other car hits it
    private void lateralCrashForcesAnimation(Car current_car, Car other_car, int
            absolute_speed_car) {
        // The sprite rotation is cast to int, which truncates toward zero. So 89.9 becomes 89 and
        // is handled as part of the 0–90 quadrant, not as the exact 90 case, and -0.4 becomes 0.
        // Only whole angles of 0, 90, 180 or 270 reach the exact cases.
        int car_rotation;
        
        //normalize rotation to [0, 360)
        car_rotation = (int) current_car.getSprite().getRotation();
        
        // Each direction wraps only once, so the result lands in [0, 360) only when the truncated
        // rotation is in [-360, 720). For example, 450 becomes 90 and -90 becomes 270.
        if (car_rotation >= 360)
            car_rotation -= 360;
        if (car_rotation < 0)
            car_rotation += 360;
        // getBoundingBox is the axis-aligned box around the transformed sprite. This is why the
        // tests measure the struck side along height at 0 and 180 degrees and along width at 90
        // and 270 degrees. Both boxes are read once, and every comparison below uses these two
        // snapshots.
        CGRect current_car_rect = current_car.getSprite().getBoundingBox();
        CGRect other_car_rect = other_car.getSprite().getBoundingBox();
        // Each magnitude is converted once and truncated to int, so any fraction from the
        // conversion is dropped before the values are negated in the calls below.
        int absoluteSpeedFactor2 = (int) CompatibilityUtils.convertScale(2);
        int absoluteSpeedFactor5 = (int) CompatibilityUtils.convertScale(5);
        int absoluteSpeedFactor10 = (int) CompatibilityUtils.convertScale(10);
        int absoluteSpeedFactor20 = (int) CompatibilityUtils.convertScale(20);
        int absoluteSpeedFactor30 = (int) CompatibilityUtils.convertScale(30);
        int absoluteSpeedFactor40 = (int) CompatibilityUtils.convertScale(40);
        
        // Exact right angles have their own cases. Every other angle goes to default, where each
        // quadrant repeats the body of the right angle just below it: 1–89 behaves like 0, 91–179
        // like 90, 181–269 like 180, and 271–359 like 270. A change to one case must be copied
        // into its quadrant block, or the two will disagree.
        switch (car_rotation) {
            // First the cars are split by which one has the smaller origin x. Then the other car's
            // vertical centre decides between a side hit (codes 0 to 5) and a push (codes 6 to 9).
            // Codes 6 to 9 are only ever passed from the push branches.
            case 0:
                if(current_car_rect.origin.x < other_car_rect.origin.x) {
                    // This sum is the same test as "the other car's centre y is below the current
                    // car's top edge". Example: current y=100, h=90; other y=120, h=40. Then
                    // 100+90+20=210 > 160, so it is a side hit. The third boundaries are 130 and
                    // 160, and the centre at 140 falls in the middle third, giving code 1. With
                    // other y=180 the test is 210 > 220, which is false, so the push branch runs.
                    if (current_car_rect.origin.y + current_car_rect.size.height + other_car_rect.size.height/2 > other_car_rect.origin.y + other_car_rect.size.height) {
                        //other car's center in the lower third
                        if(other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y +current_car_rect.size.height/3)
                            animationTypes(current_car, other_car, 2, (-absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                        //center by height
                        else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + current_car_rect.size.height/3 && other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                            animationTypes(current_car, other_car, 1, (-absoluteSpeedFactor30), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor5), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                        //top
                        else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                            animationTypes(current_car, other_car, 0, (-absoluteSpeedFactor20), (absoluteSpeedFactor20), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                    } else {
                        //set car pushing boolean
                        current_car.setIs_pushing_car(true);
                        //affect other car if bumping
                        if(other_car.isIs_pushing_car())
                        {
                            // The animation only plays once the other car's flag is already set,
                            // so a single car pushing plays nothing here. This method only ever
                            // sets the flag to true and never clears it. The car with the smaller
                            // origin y gets code 6; equal origins fall to code 8.
                            if(current_car_rect.origin.y < other_car_rect.origin.y)
                                animationTypes(current_car, other_car, 6, (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30));
                            else
                                animationTypes(current_car, other_car, 8, (-absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor40), (-absoluteSpeedFactor10));
                        }
                    }
                } else if(current_car_rect.origin.y  + current_car_rect.size.height + other_car_rect.size.height/2 > other_car_rect.origin.y + other_car_rect.size.height) {
                    //other car's center in the lower third
                    if(other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y +current_car_rect.size.height/3)
                        animationTypes(current_car, other_car, 5, (absoluteSpeedFactor20), (absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                    //center by height
                    else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + current_car_rect.size.height/3 && other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                        animationTypes(current_car, other_car, 4, (absoluteSpeedFactor30), (absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor5), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                    //top
                    else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                        animationTypes(current_car, other_car, 3, (absoluteSpeedFactor20), (absoluteSpeedFactor20), (absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                } else {
                    //set car pushing boolean
                    current_car.setIs_pushing_car(true);
                    // This is the right-hand mirror of the push above. It uses codes 7 and 9 where
                    // the left-hand branch uses 6 and 8.
                    if(other_car.isIs_pushing_car())
                    {
                        // As on the left, the smaller origin y picks the first code (7), and equal
                        // origins go to 9.
                        if(current_car_rect.origin.y < other_car_rect.origin.y)
                            animationTypes(current_car, other_car, 7, (absoluteSpeedFactor30), (absoluteSpeedFactor30), (absoluteSpeedFactor30), (absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30));
                        else
                            animationTypes(current_car, other_car, 9, (absoluteSpeedFactor10), (absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor40), (absoluteSpeedFactor10));
                    }
                }
                // Without this break, a rotation of 0 would fall into case 90 and could start a
                // second animation for the same contact.
                break;
            // At 90 the axes swap roles. The first split is on origin y, and both the side-or-push
            // test and the thirds use x and width.
            case 90:
                if(current_car_rect.origin.y < other_car_rect.origin.y) {
                    // This is the same as "the other car's centre x is left of the current car's
                    // right edge". Example: current x=100, w=90; other x=120, w=40. Then 210 >
                    // 160, so it is a side hit. The centre at 140 lies between the thirds at 130
                    // and 160, giving code 4 in this branch.
                    if(current_car_rect.origin.x + current_car_rect.size.width + other_car_rect.size.width/2 > other_car_rect.origin.x + other_car_rect.size.width) {
                        // The thirds are counted from the current car's left edge. Codes 5, 4, 3
                        // run from left to right here, whereas at 0 degrees the matching branch
                        // uses 2, 1, 0. Each rotation has its own code order.
                        if(other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x +current_car_rect.size.width/3)
                            animationTypes(current_car, other_car, 5, (absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                        //center by width
                        else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + current_car_rect.size.width/3 && other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                            animationTypes(current_car, other_car, 4, (absoluteSpeedFactor10), (-absoluteSpeedFactor30), (absoluteSpeedFactor5), (-absoluteSpeedFactor10), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                        else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                            animationTypes(current_car, other_car, 3, (absoluteSpeedFactor20), (-absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                    } else {
                        //set car pushing boolean
                        current_car.setIs_pushing_car(true);
                        // The animation plays only if the other car is already flagged as pushing.
                        // Which code plays depends on which car has the smaller origin x.
                        if(other_car.isIs_pushing_car())
                        {
                            // The smaller origin x gives code 7; equal origins give 9. At 90 this
                            // branch, where the current car is lower, uses 7 and 9, while at 0 the
                            // left branch uses 6 and 8.
                            if(current_car_rect.origin.x < other_car_rect.origin.x)
                                animationTypes(current_car, other_car, 7, (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30));
                            else
                                animationTypes(current_car, other_car, 9, (absoluteSpeedFactor20), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor40), (absoluteSpeedFactor10));
                        }
                    }
                } else if(current_car_rect.origin.x + current_car_rect.size.width + other_car_rect.size.width/2 > other_car_rect.origin.x + other_car_rect.size.width) {
                    // The thirds are the same as above, but this side uses codes 2, 1, 0 from left
                    // to right.
                    if(other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x +current_car_rect.size.width/3)
                        animationTypes(current_car, other_car, 2, (absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                    //center by width
                    else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + current_car_rect.size.width/3 && other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                        animationTypes(current_car, other_car, 1, (absoluteSpeedFactor10), (absoluteSpeedFactor30), (absoluteSpeedFactor5), (absoluteSpeedFactor10), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                    else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                        animationTypes(current_car, other_car, 0, (absoluteSpeedFactor20), (absoluteSpeedFactor20), (absoluteSpeedFactor10), (absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                } else {
                    //set car pushing boolean
                    current_car.setIs_pushing_car(true);
                    // This push applies when the current car is not below the other one. It plays
                    // only if the other car is already flagged.
                    if(other_car.isIs_pushing_car())
                    {
                        // The smaller origin x gives code 6; equal origins give 8.
                        if(current_car_rect.origin.x < other_car_rect.origin.x)
                            animationTypes(current_car, other_car, 6, (absoluteSpeedFactor30), (absoluteSpeedFactor30), (absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30));
                        else
                            animationTypes(current_car, other_car, 8, (absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor40), (-absoluteSpeedFactor10));
                    }
                }
                // This break keeps 90 from running the 180 tests as well.
                break;
            // At 180 the side test uses the current car's bottom edge, not its top edge. The
            // thirds are still counted upward from the current car's origin y.
            case 180:
                if(current_car_rect.origin.x < other_car_rect.origin.x) {
                    // This is the same as "the other car's centre y is above the current car's
                    // origin y". Example: current y=100; other h=40. With other y=70 the centre is
                    // 90, 80 < 70 is false, and the push branch runs. With other y=90 the centre
                    // is 110, which is a side hit. With h=90 the lower third ends at 130, giving
                    // code 3.
                    if(current_car_rect.origin.y - other_car_rect.size.height/2 < other_car_rect.origin.y) {
                        // Codes 3, 4, 5 run from the lowest third to the highest, the reverse
                        // direction of case 0's left branch.
                        if(other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y +current_car_rect.size.height/3)
                            animationTypes(current_car, other_car, 3, (-absoluteSpeedFactor20), (-absoluteSpeedFactor20), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                        //center by height
                        else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + current_car_rect.size.height/3 && other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                            animationTypes(current_car, other_car, 4, (-absoluteSpeedFactor30), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor5), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                        else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                            animationTypes(current_car, other_car, 5, (-absoluteSpeedFactor20), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                    } else {
                        //set car pushing boolean
                        current_car.setIs_pushing_car(true);
                        // The animation plays only if the other car is already flagged as pushing.
                        if(other_car.isIs_pushing_car())
                        {
                            // The comparison is reversed compared with case 0: the larger origin y
                            // gives code 7, and equal origins give 9.
                            if(current_car_rect.origin.y > other_car_rect.origin.y)
                                animationTypes(current_car, other_car, 7, (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30));
                            else
                                animationTypes(current_car, other_car, 9, (-absoluteSpeedFactor10), (-absoluteSpeedFactor20), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (-absoluteSpeedFactor40), (absoluteSpeedFactor10));
                        }
                    }
                } else if(current_car_rect.origin.y - other_car_rect.size.height/2 < other_car_rect.origin.y) {
                    // On this side the codes run 0, 1, 2 from the lowest third to the highest.
                    if(other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y +current_car_rect.size.height/3)
                        animationTypes(current_car, other_car, 0, (absoluteSpeedFactor20), (-absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                    //center by height
                    else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + current_car_rect.size.height/3 && other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                        animationTypes(current_car, other_car, 1, (absoluteSpeedFactor30), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (-absoluteSpeedFactor5), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                    else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                        animationTypes(current_car, other_car, 2, (absoluteSpeedFactor20), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                } else {
                    //set car pushing boolean
                    current_car.setIs_pushing_car(true);
                    // The animation plays only if the other car is already flagged as pushing.
                    if(other_car.isIs_pushing_car())
                    {
                        // The larger origin y gives code 6; equal origins give 8.
                        if(current_car_rect.origin.y > other_car_rect.origin.y)
                            animationTypes(current_car, other_car, 6, (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30));
                        else
                            animationTypes(current_car, other_car, 8, (absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor40), (-absoluteSpeedFactor10));
                    }
                }
                // This break keeps 180 from running the 270 tests as well.
                break;
            // At 270 the split is on origin y, and the side test uses the current car's left edge.
            case 270:
                if(current_car_rect.origin.y < other_car_rect.origin.y) {
                    // This is the same as "the other car's centre x is right of the current car's
                    // origin x". Example: current x=100; other w=40, x=90. Then 80 < 90 with the
                    // centre at 110, so it is a side hit. With other x=50 the centre is 70, and
                    // the push branch runs.
                    if(current_car_rect.origin.x - other_car_rect.size.width/2 < other_car_rect.origin.x) {
                        // Codes 0, 1, 2 run from the leftmost third to the rightmost.
                        if(other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x +current_car_rect.size.width/3)
                            animationTypes(current_car, other_car, 0, (-absoluteSpeedFactor20), (-absoluteSpeedFactor20), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                        //center by width
                        else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + current_car_rect.size.width/3 && other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                            animationTypes(current_car, other_car, 1, (-absoluteSpeedFactor10), (-absoluteSpeedFactor30), (-absoluteSpeedFactor5), (-absoluteSpeedFactor10), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                        else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                            animationTypes(current_car, other_car, 2, (-absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                    } else {
                        //set car pushing boolean
                        current_car.setIs_pushing_car(true);
                        // The animation plays only if the other car is already flagged as pushing.
                        if(other_car.isIs_pushing_car())
                        {
                            // The larger origin x gives code 6; equal origins give 8.
                            if(current_car_rect.origin.x > other_car_rect.origin.x)
                                animationTypes(current_car, other_car, 6, (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30));
                            else
                                animationTypes(current_car, other_car, 8, (-absoluteSpeedFactor20), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor40), (-absoluteSpeedFactor10));
                        }
                    }
                } else if(current_car_rect.origin.x - other_car_rect.size.width/2 < other_car_rect.origin.x) {
                    // On this side the codes run 3, 4, 5 from the leftmost third to the rightmost.
                    if(other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x +current_car_rect.size.width/3)
                        animationTypes(current_car, other_car, 3, (-absoluteSpeedFactor20), (absoluteSpeedFactor20), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                    //center by width
                    else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + current_car_rect.size.width/3 && other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                        animationTypes(current_car, other_car, 4, (-absoluteSpeedFactor10), (absoluteSpeedFactor30), (-absoluteSpeedFactor5), (absoluteSpeedFactor10), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                    else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                        animationTypes(current_car, other_car, 5, (-absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                } else {
                    //set car pushing boolean
                    current_car.setIs_pushing_car(true);
                    // The animation plays only if the other car is already flagged as pushing.
                    if(other_car.isIs_pushing_car())
                    {
                        // The larger origin x gives code 7; equal origins give 9.
                        if(current_car_rect.origin.x > other_car_rect.origin.x)
                            animationTypes(current_car, other_car, 7, (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30));
                        else
                            animationTypes(current_car, other_car, 9, (-absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (-absoluteSpeedFactor40), (absoluteSpeedFactor10));
                    }
                }
                // This break keeps 270 from running the default block.
                break;
            //rotations between the right angles
            default:
                // The bounds are strict because 0, 90, 180 and 270 never reach default. A value
                // still below 0 after the single wrap matches none of the four ranges, and nothing
                // runs. This block repeats case 0 test for test and code for code.
                if(car_rotation > 0 && car_rotation < 90)
                {
                    if(current_car_rect.origin.x < other_car_rect.origin.x) {
                        if(current_car_rect.origin.y + current_car_rect.size.height + other_car_rect.size.height/2 > other_car_rect.origin.y + other_car_rect.size.height) {
                            //other car's center in the lower third
                            if(other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y +current_car_rect.size.height/3)
                                animationTypes(current_car, other_car, 2, (-absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                            //center by height
                            else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + current_car_rect.size.height/3 && other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                                animationTypes(current_car, other_car, 1, (-absoluteSpeedFactor30), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor5), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                            //top
                            else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                                animationTypes(current_car, other_car, 0, (-absoluteSpeedFactor20), (absoluteSpeedFactor20), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                        } else {
                            //set car pushing boolean
                            current_car.setIs_pushing_car(true);
                            //affect other car if bumping
                            if(other_car.isIs_pushing_car())
                            {
                                // The smaller origin y gives code 6 and equal origins give 8, as
                                // in case 0.
                                if(current_car_rect.origin.y < other_car_rect.origin.y)
                                    animationTypes(current_car, other_car, 6, (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30));
                                else
                                    animationTypes(current_car, other_car, 8, (-absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor40), (-absoluteSpeedFactor10));
                            }
                        }
                    } else if(current_car_rect.origin.y  + current_car_rect.size.height + other_car_rect.size.height/2 > other_car_rect.origin.y + other_car_rect.size.height) {
                        //other car's center in the lower third
                        if(other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y +current_car_rect.size.height/3)
                            animationTypes(current_car, other_car, 5, (absoluteSpeedFactor20), (absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                        //center by height
                        else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + current_car_rect.size.height/3 && other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                            animationTypes(current_car, other_car, 4, (absoluteSpeedFactor30), (absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor5), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                        //top
                        else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                            animationTypes(current_car, other_car, 3, (absoluteSpeedFactor20), (absoluteSpeedFactor20), (absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                    } else {
                        //set car pushing boolean
                        current_car.setIs_pushing_car(true);
                        // The animation plays only if the other car is already flagged as pushing.
                        if(other_car.isIs_pushing_car())
                        {
                            // The smaller origin y gives code 7 and equal origins give 9, as in
                            // case 0.
                            if(current_car_rect.origin.y < other_car_rect.origin.y)
                                animationTypes(current_car, other_car, 7, (absoluteSpeedFactor30), (absoluteSpeedFactor30), (absoluteSpeedFactor30), (absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30));
                            else
                                animationTypes(current_car, other_car, 9, (absoluteSpeedFactor10), (absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor40), (absoluteSpeedFactor10));
                        }
                    }
                }
                else if (car_rotation > 90 && car_rotation < 180)
                {
                    // This block repeats case 90, including the split on origin y and the thirds
                    // measured along width.
                    if(current_car_rect.origin.y < other_car_rect.origin.y) {
                        // This is the same as "the other car's centre x is left of the current
                        // car's right edge".
                        if(current_car_rect.origin.x + current_car_rect.size.width + other_car_rect.size.width/2 > other_car_rect.origin.x + other_car_rect.size.width) {
                            if(other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x +current_car_rect.size.width/3)
                                animationTypes(current_car, other_car, 5, (absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                            //center by width
                            else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + current_car_rect.size.width/3 && other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                                animationTypes(current_car, other_car, 4, (absoluteSpeedFactor10), (-absoluteSpeedFactor30), (absoluteSpeedFactor5), (-absoluteSpeedFactor10), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                            else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                                animationTypes(current_car, other_car, 3, (absoluteSpeedFactor20), (-absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                        } else {
                            //set car pushing boolean
                            current_car.setIs_pushing_car(true);
                            // The animation plays only if the other car is already flagged as
                            // pushing.
                            if(other_car.isIs_pushing_car())
                            {
                                // The smaller origin x gives code 7 and equal origins give 9, as
                                // in case 90.
                                if(current_car_rect.origin.x < other_car_rect.origin.x)
                                    animationTypes(current_car, other_car, 7, (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30));
                                else
                                    animationTypes(current_car, other_car, 9, (absoluteSpeedFactor20), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor40), (absoluteSpeedFactor10));
                            }
                        }
                    } else if(current_car_rect.origin.x + current_car_rect.size.width + other_car_rect.size.width/2 > other_car_rect.origin.x + other_car_rect.size.width) {
                        if(other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x +current_car_rect.size.width/3)
                            animationTypes(current_car, other_car, 2, (absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                        //center by width
                        else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + current_car_rect.size.width/3 && other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                            animationTypes(current_car, other_car, 1, (absoluteSpeedFactor10), (absoluteSpeedFactor30), (absoluteSpeedFactor5), (absoluteSpeedFactor10), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                        else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                            animationTypes(current_car, other_car, 0, (absoluteSpeedFactor20), (absoluteSpeedFactor20), (absoluteSpeedFactor10), (absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                    } else {
                        //set car pushing boolean
                        current_car.setIs_pushing_car(true);
                        // The animation plays only if the other car is already flagged as pushing.
                        if(other_car.isIs_pushing_car())
                        {
                            // The smaller origin x gives code 6 and equal origins give 8, as in
                            // case 90.
                            if(current_car_rect.origin.x < other_car_rect.origin.x)
                                animationTypes(current_car, other_car, 6, (absoluteSpeedFactor30), (absoluteSpeedFactor30), (absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30));
                            else
                                animationTypes(current_car, other_car, 8, (absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor40), (-absoluteSpeedFactor10));
                        }
                    }
                }
                else if (car_rotation > 180 && car_rotation < 270)
                {
                    // This block repeats case 180, including the side test against the current
                    // car's bottom edge.
                    if(current_car_rect.origin.x < other_car_rect.origin.x) {
                        // This is the same as "the other car's centre y is above the current car's
                        // origin y".
                        if(current_car_rect.origin.y - other_car_rect.size.height/2 < other_car_rect.origin.y) {
                            if(other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y +current_car_rect.size.height/3)
                                animationTypes(current_car, other_car, 3, (-absoluteSpeedFactor20), (-absoluteSpeedFactor20), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                            //center by height
                            else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + current_car_rect.size.height/3 && other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                                animationTypes(current_car, other_car, 4, (-absoluteSpeedFactor30), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor5), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                            else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                                animationTypes(current_car, other_car, 5, (-absoluteSpeedFactor20), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                        } else {
                            //set car pushing boolean
                            current_car.setIs_pushing_car(true);
                            // The animation plays only if the other car is already flagged as
                            // pushing.
                            if(other_car.isIs_pushing_car())
                            {
                                // The larger origin y gives code 7 and equal origins give 9, as in
                                // case 180.
                                if(current_car_rect.origin.y > other_car_rect.origin.y)
                                    animationTypes(current_car, other_car, 7, (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30));
                                else
                                    animationTypes(current_car, other_car, 9, (-absoluteSpeedFactor10), (-absoluteSpeedFactor20), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (-absoluteSpeedFactor40), (absoluteSpeedFactor10));
                            }
                        }
                    } else if(current_car_rect.origin.y - other_car_rect.size.height/2 < other_car_rect.origin.y) {
                        if(other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y +current_car_rect.size.height/3)
                            animationTypes(current_car, other_car, 0, (absoluteSpeedFactor20), (-absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                        //center by height
                        else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + current_car_rect.size.height/3 && other_car_rect.origin.y + other_car_rect.size.height/2 < current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                            animationTypes(current_car, other_car, 1, (absoluteSpeedFactor30), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (-absoluteSpeedFactor5), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                        else if(other_car_rect.origin.y + other_car_rect.size.height/2 >= current_car_rect.origin.y + 2*current_car_rect.size.height/3)
                            animationTypes(current_car, other_car, 2, (absoluteSpeedFactor20), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                    } else {
                        //set car pushing boolean
                        current_car.setIs_pushing_car(true);
                        // The animation plays only if the other car is already flagged as pushing.
                        if(other_car.isIs_pushing_car())
                        {
                            // The larger origin y gives code 6 and equal origins give 8, as in
                            // case 180.
                            if(current_car_rect.origin.y > other_car_rect.origin.y)
                                animationTypes(current_car, other_car, 6, (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30));
                            else
                                animationTypes(current_car, other_car, 8, (absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor40), (-absoluteSpeedFactor10));
                        }
                    }
                }
                else if (car_rotation > 270)
                {
                    // This block repeats case 270. Because the test above has no upper bound, it
                    // also handles any value left at 360 or more by the single wrap.
                    if(current_car_rect.origin.y < other_car_rect.origin.y) {
                        // This is the same as "the other car's centre x is right of the current
                        // car's origin x".
                        if(current_car_rect.origin.x - other_car_rect.size.width/2 < other_car_rect.origin.x) {
                            if(other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x +current_car_rect.size.width/3)
                                animationTypes(current_car, other_car, 0, (-absoluteSpeedFactor20), (-absoluteSpeedFactor20), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                            //center by width
                            else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + current_car_rect.size.width/3 && other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                                animationTypes(current_car, other_car, 1, (-absoluteSpeedFactor10), (-absoluteSpeedFactor30), (-absoluteSpeedFactor5), (-absoluteSpeedFactor10), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                            else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                                animationTypes(current_car, other_car, 2, (-absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                        } else {
                            //set car pushing boolean
                            current_car.setIs_pushing_car(true);
                            // The animation plays only if the other car is already flagged as
                            // pushing.
                            if(other_car.isIs_pushing_car())
                            {
                                // The larger origin x gives code 6 and equal origins give 8, as in
                                // case 270.
                                if(current_car_rect.origin.x > other_car_rect.origin.x)
                                    animationTypes(current_car, other_car, 6, (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30));
                                else
                                    animationTypes(current_car, other_car, 8, (-absoluteSpeedFactor20), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor40), (-absoluteSpeedFactor10));
                            }
                        }
                    } else if(current_car_rect.origin.x - other_car_rect.size.width/2 < other_car_rect.origin.x) {
                        if(other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x +current_car_rect.size.width/3)
                            animationTypes(current_car, other_car, 3, (-absoluteSpeedFactor20), (absoluteSpeedFactor20), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10));
                        //center by width
                        else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + current_car_rect.size.width/3 && other_car_rect.origin.x + other_car_rect.size.width/2 < current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                            animationTypes(current_car, other_car, 4, (-absoluteSpeedFactor10), (absoluteSpeedFactor30), (-absoluteSpeedFactor5), (absoluteSpeedFactor10), (absoluteSpeedFactor2), (absoluteSpeedFactor2));
                        else if(other_car_rect.origin.x + other_car_rect.size.width/2 >= current_car_rect.origin.x + 2*current_car_rect.size.width/3)
                            animationTypes(current_car, other_car, 5, (-absoluteSpeedFactor10), (absoluteSpeedFactor20), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (-absoluteSpeedFactor20), (absoluteSpeedFactor10));
                    } else {
                        //set car pushing boolean
                        current_car.setIs_pushing_car(true);
                        // The animation plays only if the other car is already flagged as pushing.
                        if(other_car.isIs_pushing_car())
                        {
                            // The larger origin x gives code 7 and equal origins give 9, as in
                            // case 270.
                            if(current_car_rect.origin.x > other_car_rect.origin.x)
                                animationTypes(current_car, other_car, 7, (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30), (absoluteSpeedFactor30), (absoluteSpeedFactor30), (-absoluteSpeedFactor30));
                            else
                                animationTypes(current_car, other_car, 9, (-absoluteSpeedFactor20), (absoluteSpeedFactor10), (-absoluteSpeedFactor10), (absoluteSpeedFactor10), (-absoluteSpeedFactor40), (absoluteSpeedFactor10));
                        }
                    }
                }
                break;
        }
    }
    
}
