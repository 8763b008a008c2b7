package com.telnenix.ralightsolutions.pushcars.screens;
import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.utils.CompatibilityUtils;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

/**
 * Layer whose crash animations push cars apart after a collision. Both crash paths end in
 * crashMovementAnimationEnded.
 */
public class GameScene extends CCColorLayer implements GameRuntimeEventsDelegate {

    /**
     * Chooses the rebound for a moving car that hit a stopped one. The running car's rotation
     * picks one of four 90-degree ranges. Within each range, the boxes decide left or right of the
     * stopped car, side or frontal contact, and which third of the running car was struck. Every
     * leaf passes fixed offsets to animationTypes.
     */
    private void reboundCarsAnimation(Car car_running, Car stopped_car)
    {

        // The int cast truncates toward zero, so 89.9 becomes 89 and -0.5 becomes 0.
        int rotation_car_running = (int) car_running.getSprite().getRotation();
        int rotation_car_stopped =  (int)stopped_car.getSprite().getRotation();


        // Se ajustan las rotaciones al rango [0, 360)
        if(rotation_car_running >= 360)
        {
            // Only one 360 step is applied on each side, so the result lands in [0, 360) only for
            // input in [-360, 720). Input below -360 stays negative, matches none of the ranges
            // below, and produces no rebound.
            rotation_car_running = rotation_car_running - 360;
        }
        if(rotation_car_running < 0)
        {
            rotation_car_running = rotation_car_running + 360;
        }

        if(rotation_car_stopped >= 360)
        {
            rotation_car_stopped = rotation_car_stopped - 360;
        }
        if(rotation_car_stopped < 0)
        {
            rotation_car_stopped = rotation_car_stopped + 360;
        }


        // These are the sprites' axis-aligned bounding boxes in node space. The origin is the
        // lower-left corner and y grows upward, so origin.y + height is the top edge.
        CGRect running_car_rect = car_running.getSprite().getBoundingBox();
        CGRect stopped_car_rect = stopped_car.getSprite().getBoundingBox();

        // Offsets are device-scaled and then truncated to int, so on a small scale _2 can drop to
        // 0 or 1.
        int _2 = (int) CompatibilityUtils.convertScale(2);
        int _5 = (int) CompatibilityUtils.convertScale(5);
        int _10 = (int) CompatibilityUtils.convertScale(10);
        int _20 = (int) CompatibilityUtils.convertScale(20);
        int _30 = (int) CompatibilityUtils.convertScale(30);
        int _40 = (int) CompatibilityUtils.convertScale(40);

        // Rotation in [0, 90). Later ranges repeat this layout with x and y or the comparison
        // signs swapped.
        if(rotation_car_running >= 0 && rotation_car_running < 90) {



            // Left or right of the stopped car is decided only by the lower-left x of the two
            // boxes.
            if (running_car_rect.origin.x < stopped_car_rect.origin.x) {


                // This counts as side contact when the running car's top edge plus half the
                // stopped car's height passes the stopped car's top edge. Example: running y=100,
                // h=90 gives top 190, plus 40 (stopped h=80) is 230. Against a stopped top of 220,
                // that is side contact; otherwise the hit is frontal.
                if (running_car_rect.origin.y + running_car_rect.size.height + stopped_car_rect.size.height/2 > stopped_car_rect.origin.y + stopped_car_rect.size.height) //llado
                {
                    // The stopped car's centre is sorted into thirds of the running car's height.
                    // Example: running y=100, h=90 gives cut points at 130 and 160. A centre of
                    // 120 is the lower third, 145 the middle, and 170 the upper third.
                    if (stopped_car_rect.origin.y + stopped_car_rect.size.height/2 < running_car_rect.origin.y + running_car_rect.size.height/3)//llado-esquina arriba
                    {
                        animationTypes(car_running, stopped_car, 2,  -(_20),  _10,  -_10, -_10,  _20, -_10);
                    } else if (stopped_car_rect.origin.y + stopped_car_rect.size.height/2 >= running_car_rect.origin.y + running_car_rect.size.height/3 && stopped_car_rect.origin.y + stopped_car_rect.size.height/2 < running_car_rect.origin.y + 2*running_car_rect.size.height/3) //llado-centro
                    {
                        animationTypes(car_running, stopped_car, 1,  -(_30),  _10,  -_10, _5, _2, _2);
                    } else if (stopped_car_rect.origin.y + stopped_car_rect.size.height/2 >= running_car_rect.origin.y + 2*running_car_rect.size.height/3) //llado-esquina abajo
                    {
                        animationTypes(car_running, stopped_car, 0,  -_20,  _20,  -_10, _10,  -_20, _10);
                    }
                } else { //frontal
                    // animationTypes resets both flags to false. The running car therefore stays
                    // marked as pushing only when the stopped car is already pushing and no
                    // rebound is played.
                    car_running.setIs_pushing_car(true);
                    if (stopped_car.isIs_pushing_car() == false) {
                        if (running_car_rect.origin.y < stopped_car_rect.origin.y) {
                            animationTypes(car_running, stopped_car, 6, -_30,  _30,  -_30, _30,  -_30,  _30); //-- Runing y menor que stop
                        } else {
                            animationTypes(car_running, stopped_car, 8,  -_10,  _20,  -_10, -_10,  _40,   -_10); //-- Runing y mayor que stop
                        }
                    }
                }


            } else { //Derecha


                if (running_car_rect.origin.y + running_car_rect.size.height + stopped_car_rect.size.height/2 > stopped_car_rect.origin.y + stopped_car_rect.size.height) //llado
                {
                    if (stopped_car_rect.origin.y + stopped_car_rect.size.height/2 < running_car_rect.origin.y + running_car_rect.size.height/3)//llado-esquina arriba
                    {
                        animationTypes(car_running, stopped_car, 5,  _20,  _10,  _10, _10,  -_20, _10);
                    } else if (stopped_car_rect.origin.y + stopped_car_rect.size.height/2 >= running_car_rect.origin.y + running_car_rect.size.height/3 && stopped_car_rect.origin.y + stopped_car_rect.size.height/2 < running_car_rect.origin.y + 2*running_car_rect.size.height/3) //llado-centro
                    {
                        animationTypes(car_running, stopped_car, 4,  _30,  _10,  _10, _5, _2, _2);
                    } else if (stopped_car_rect.origin.y + stopped_car_rect.size.height/2 >= running_car_rect.origin.y + 2*running_car_rect.size.height/3) //llado-esquina abajo
                    {
                        animationTypes(car_running, stopped_car, 3,  _20,  _20,  _10, _10,  _20, -_10);
                    }
                } else //frontal
                {
                    car_running.setIs_pushing_car(true);
                    if (stopped_car.isIs_pushing_car() == false) {
                        if (running_car_rect.origin.y < stopped_car_rect.origin.y) {
                            animationTypes(car_running, stopped_car, 7,  _30,  _30,  _30,  _30, _30, -_30); //-- Runing y menor que stop
                        } else {
                            animationTypes(car_running, stopped_car, 9,   _10,  _20,   _10, -_10, -_40,  _10); //-- Runing y mayor que stop
                        }
                    }
                }
            }

        }else if(rotation_car_running >= 90 && rotation_car_running < 180) {


            if (running_car_rect.origin.y < stopped_car_rect.origin.y) {


                // For 90 to 180 the cars meet side by side along x. The same side and thirds tests
                // are done on x and width.
                if (running_car_rect.origin.x + running_car_rect.size.width + stopped_car_rect.size.width/2 > stopped_car_rect.origin.x + stopped_car_rect.size.width) //llado
                {
                    if (stopped_car_rect.origin.x + stopped_car_rect.size.width/2 < running_car_rect.origin.x + running_car_rect.size.width/3)//llado-esquina arriba
                    {
                        animationTypes(car_running, stopped_car, 5, _10, -_20, _10, -_10, -_20, _10);
                    } else if (stopped_car_rect.origin.x + stopped_car_rect.size.width/2 >= running_car_rect.origin.x + running_car_rect.size.width/3 && stopped_car_rect.origin.x + stopped_car_rect.size.width/2 < running_car_rect.origin.x + 2*running_car_rect.size.width/3) //llado-centro
                    {
                        animationTypes(car_running, stopped_car, 4, _10, -_30, _5, -_10, _2, _2);
                    } else if (stopped_car_rect.origin.x + stopped_car_rect.size.width/2 >= running_car_rect.origin.x + 2*running_car_rect.size.width/3) //llado-esquina abajo
                    {
                        animationTypes(car_running, stopped_car, 3, _20, -_20, _10, -_10, _20, -_10);
                    }
                } else { //frontal
                    car_running.setIs_pushing_car(true);
                    if (stopped_car.isIs_pushing_car() == false) {
                        if (running_car_rect.origin.x < stopped_car_rect.origin.x) {
                            animationTypes(car_running, stopped_car, 7, _30, -_30, _30, -_30,  _30, -_30); //-- Runing x menor que stop
                        } else {
                            animationTypes(car_running, stopped_car, 9, _20, -_10, -_10, -_10,  -_40, _10); //-- Runing x mayor que stop
                        }
                    }
                }


            } else {


                if (running_car_rect.origin.x + running_car_rect.size.width + stopped_car_rect.size.width/2 > stopped_car_rect.origin.x + stopped_car_rect.size.width) //llado
                {
                    if (stopped_car_rect.origin.x + stopped_car_rect.size.width/2 < running_car_rect.origin.x + running_car_rect.size.width/3)//llado-esquina arriba
                    {
                        animationTypes(car_running, stopped_car, 2, _10, _20, -_10, _10, _20, -_10);
                    } else if (stopped_car_rect.origin.x + stopped_car_rect.size.width/2 >= running_car_rect.origin.x + running_car_rect.size.width/3 && stopped_car_rect.origin.x + stopped_car_rect.size.width/2 < running_car_rect.origin.x + 2*running_car_rect.size.width/3) //llado-centro
                    {
                        animationTypes(car_running, stopped_car, 1, _10, _30, _5, _10, _2, _2);
                    } else if (stopped_car_rect.origin.x + stopped_car_rect.size.width/2 >= running_car_rect.origin.x + 2*running_car_rect.size.width/3) //llado-esquina abajo
                    {
                        animationTypes(car_running, stopped_car, 0, _20, _20, _10, _10, -_20, _10);
                    }
                } else //frontal
                {
                    car_running.setIs_pushing_car(true);
                    if (stopped_car.isIs_pushing_car() == false) {
                        if (running_car_rect.origin.x < stopped_car_rect.origin.x) {
                            animationTypes(car_running, stopped_car, 6, _30, _30, _30, _30, -_30, _30); //-- Runing x menor que stop
                        } else {
                            animationTypes(car_running, stopped_car, 8, _20,  _10,  -_10, _10,  _40, -_10); //-- Runing x mayor que stop
                        }
                    }
                }
            }





        }else if(rotation_car_running >= 180 && rotation_car_running < 270) {

            if (running_car_rect.origin.x < stopped_car_rect.origin.x) {


                // For 180 to 270 side contact is tested against the lower edge instead. The
                // running car's bottom minus half the stopped car's height must fall below the
                // stopped car's bottom.
                if (running_car_rect.origin.y - stopped_car_rect.size.height/2 < stopped_car_rect.origin.y) //llado
                {
                    if(stopped_car_rect.origin.y + stopped_car_rect.size.height/2 < running_car_rect.origin.y + running_car_rect.size.height/3 )//llado-esquina arriba
                    {
                        animationTypes(car_running, stopped_car, 3, -_20,  -_20, -_10,  -_10,  _20, -_10);
                    }
                    else if( stopped_car_rect.origin.y + stopped_car_rect.size.height/2 >= running_car_rect.origin.y + running_car_rect.size.height/3 &&  stopped_car_rect.origin.y + stopped_car_rect.size.height/2 < running_car_rect.origin.y + 2*running_car_rect.size.height/3 ) //llado-centro
                    {
                        animationTypes(car_running, stopped_car, 4,  -_30,  -_10,  -_10, -_5, _2, _2);
                    }
                    else if( stopped_car_rect.origin.y + stopped_car_rect.size.height/2 >= running_car_rect.origin.y + 2*running_car_rect.size.height/3 ) //llado-esquina abajo
                    {
                        animationTypes(car_running, stopped_car, 5,  -_20,  -_10,  -_10,  -_10,  -_20, _10);
                    }
                }
                else{ //frontal
                    car_running.setIs_pushing_car(true);
                    if(stopped_car.isIs_pushing_car() == false)
                    {
                        if(running_car_rect.origin.y > stopped_car_rect.origin.y) {
                            animationTypes(car_running, stopped_car, 7, -_30,  -_30,  -_30, -_30, _30, -_30);
                            //-- Runing y mayor que stop
                        }else{
                            animationTypes(car_running, stopped_car, 9, -_10,  -_20,  -_10,  _10,  -_40, _10);//-- Runing y menor que stop
                        }
                    }
                }

            }
            else{ //derecha


                if (running_car_rect.origin.y - stopped_car_rect.size.height/2 < stopped_car_rect.origin.y) //llado
                {
                    if(stopped_car_rect.origin.y + stopped_car_rect.size.height/2 < running_car_rect.origin.y + running_car_rect.size.height/3 )//llado-esquina arriba
                    {
                        animationTypes(car_running, stopped_car, 0, _20, -_20, _10, -_10, -_20, _10);
                    }
                    else if( stopped_car_rect.origin.y + stopped_car_rect.size.height/2 >= running_car_rect.origin.y + running_car_rect.size.height/3 &&  stopped_car_rect.origin.y + stopped_car_rect.size.height/2 < running_car_rect.origin.y + 2*running_car_rect.size.height/3 ) //llado-centro
                    {
                        animationTypes(car_running, stopped_car, 1, _30, -_10, _10, -_5, _2, _2);
                    }
                    else if( stopped_car_rect.origin.y + stopped_car_rect.size.height/2 >= running_car_rect.origin.y + 2*running_car_rect.size.height/3 ) //llado-esquina abajo
                    {
                        animationTypes(car_running, stopped_car, 2, _20, -_10, _10, _10, _20, -_10);
                    }
                }
                else{ //frontal
                    car_running.setIs_pushing_car(true);
                    if(stopped_car.isIs_pushing_car() == false)
                    {
                        if(running_car_rect.origin.y > stopped_car_rect.origin.y) {
                            animationTypes(car_running, stopped_car, 6,  _30,  -_30,  _30, -_30, -_30,  _30);
                            //-- Runing y mayor que stop
                        }else{
                            animationTypes(car_running, stopped_car, 8,  _10,  -_20,  _10,  _10,  _40,  -_10);//-- Runing y menor que stop
                        }
                    }
                }

            }


        }else if(rotation_car_running >= 270) {
            if (running_car_rect.origin.y < stopped_car_rect.origin.y) {


                // For 270 and up, the same lower-edge test is done on x and width.
                if (running_car_rect.origin.x - stopped_car_rect.size.width/2 < stopped_car_rect.origin.x) //llado 270
                {
                    if(stopped_car_rect.origin.x + stopped_car_rect.size.width/2 < running_car_rect.origin.x + running_car_rect.size.width/3 )//llado-esquina arriba
                    {
                        animationTypes(car_running, stopped_car, 0,  -_20,  -_20, -_10,  -_10, -_20, _10);
                    }
                    else if( stopped_car_rect.origin.x + stopped_car_rect.size.width/2 >= running_car_rect.origin.x + running_car_rect.size.width/3 &&  stopped_car_rect.origin.x + stopped_car_rect.size.width/2 < running_car_rect.origin.x + 2*running_car_rect.size.width/3 ) //llado-centro
                    {
                        animationTypes(car_running, stopped_car, 1, -_10,  -_30,  -_5,  -_10, _2, _2);
                    }
                    else if( stopped_car_rect.origin.x + stopped_car_rect.size.width/2 >= running_car_rect.origin.x + 2*running_car_rect.size.width/3 ) //llado-esquina abajo
                    {
                        animationTypes(car_running, stopped_car, 2, -_10,  -_20,  _10,  -_10, _20, -_10);
                    }
                }
                else{ //frontal
                    car_running.setIs_pushing_car(true);
                    if(stopped_car.isIs_pushing_car() == false)
                    {
                        if(running_car_rect.origin.x > stopped_car_rect.origin.x) {
                            animationTypes(car_running, stopped_car, 6,  -_30,  -_30,  -_30, -_30, -_30,  _30);
                            //-- Runing x mayor que stop
                        }else{
                            animationTypes(car_running, stopped_car, 8,  -_20,  -_10,  -_10,  -_10, _40,   -_10);//-- Runing x menor que stop
                        }
                    }
                }

            }
            else{

                if (running_car_rect.origin.x - stopped_car_rect.size.width/2 < stopped_car_rect.origin.x) //llado 270
                {
                    if(stopped_car_rect.origin.x + stopped_car_rect.size.width/2 < running_car_rect.origin.x + running_car_rect.size.width/3 )//llado-esquina arriba
                    {
                        animationTypes(car_running, stopped_car, 3,  -_20,  _20, -_10,  _10, _20, -_10);
                    }
                    else if( stopped_car_rect.origin.x + stopped_car_rect.size.width/2 >= running_car_rect.origin.x + running_car_rect.size.width/3 &&  stopped_car_rect.origin.x + stopped_car_rect.size.width/2 < running_car_rect.origin.x + 2*running_car_rect.size.width/3 ) //llado-centro
                    {
                        animationTypes(car_running, stopped_car, 4, -_10,  _30,  -_5,  _10, _2, _2);
                    }
                    else if( stopped_car_rect.origin.x + stopped_car_rect.size.width/2 >= running_car_rect.origin.x + 2*running_car_rect.size.width/3 ) //llado-esquina abajo
                    {
                        animationTypes(car_running, stopped_car, 5, -_10,  _20,  -_10,  _10, -_20, _10);
                    }
                }
                else{ //frontal
                    car_running.setIs_pushing_car(true);
                    if(stopped_car.isIs_pushing_car() == false)
                    {
                        if(running_car_rect.origin.x > stopped_car_rect.origin.x) {
                            animationTypes(car_running, stopped_car, 7, -_30,  _30,  -_30, _30, _30, -_30); //-- Runing x mayor que stop
                        }else{
                            animationTypes(car_running, stopped_car, 9, -_20,  _10,  -_10,  _10, -_40,  _10);//-- Runing x menor que stop
                        }
                    }
                }

            }


        }



    }

    /**
     * Rebounds both cars at once. The distance arguments are scaled offsets added to each sprite's
     * current position. The rotation arguments are degrees added to each sprite's raw current
     * rotation, which is not the range-adjusted value from the caller.
     */
    private void animationTypes(Car car, Car other_car, int mode_crash, int distance_car_x, int distance_car_y, int distance_other_x, int distance_other_y, int rotation_car, int rotation_other_car)
	{
		
		//Se detienen las acciones 
		car.getSprite().stopAllActions();
		other_car.getSprite().stopAllActions();

		//NOTE-STATE --- Se setean los booleanos en false
		car.setIs_pushing_car(false);
		// This clears the pushing flag that the frontal branches set just before calling here.
		other_car.setIs_pushing_car(false);
		
		// Positions are read after stopAllActions, so the rebound starts from where each car was
		// halted.
		CGPoint final_position_car = car.getSprite().getPosition();
		CGPoint final_position_other_car = other_car.getSprite().getPosition();

        int current_car_rotation = (int) car.getSprite().getRotation();
        int current_other_car_rotation = (int) other_car.getSprite().getRotation();

		final_position_car = CGPoint.ccp(final_position_car.x + distance_car_x,final_position_car.y + distance_car_y);

		// The callback sits inside the spawn. As an instant action it fires when the spawn starts,
		// not after the 0.8 s move, and it runs once for each car. The rotation finishes at 0.6 s,
		// before the 0.8 s move ends.
		car.getSprite().runAction(CCSequence.actions(

				CCSpawn.actions(

                        CCRotateTo.action(0.6f, current_car_rotation + rotation_car),

						CCMoveTo.action(0.8f, final_position_car)

                        , CCCallFuncN.action_2(this, "crashMovementAnimationEnded")

				)

		));

		final_position_other_car = CGPoint.ccp(final_position_other_car.x + distance_other_x,final_position_other_car.y + distance_other_y);

		other_car.getSprite().runAction(CCSequence.actions(

				CCSpawn.actions(

                        CCRotateTo.action(0.6f, current_other_car_rotation + rotation_other_car),

						CCMoveTo.action(0.8f, final_position_other_car)
                        ,CCCallFuncN.action_2(this, "crashMovementAnimationEnded")

				)

		));
	}
	
	/**
	 * Knocks a single car forward along its heading after a same-direction hit. The distance grows
	 * with the absolute speed difference.
	 */
	private void SameDirectionCrashAnimation(Car car, int speed_diference) {
        int rotation = (int) car.getSprite().getRotation();

        int add_rotation = 0;

        int diferencia_velocidad = Math.abs(speed_diference);

        float x = car.getSprite().getPosition().x;
        float y = car.getSprite().getPosition().y;
        float final_position_animation_x, final_position_animation_y;
        int distance_crash;


        // The default of 50 only survives a speed difference of exactly 0. Differences of 1 to 50
        // give 100, 51 to 100 give 150, and above 100 give 200, all device-scaled.
        distance_crash = (int) CompatibilityUtils.convertScale(50);

        if(diferencia_velocidad > 0 && diferencia_velocidad <= 50) {
            distance_crash = (int) CompatibilityUtils.convertScale(100);
        }else if(diferencia_velocidad > 50 && diferencia_velocidad <= 100) {
            distance_crash = (int) CompatibilityUtils.convertScale(150);
        }else if(diferencia_velocidad > 100)
        {
            distance_crash = (int) CompatibilityUtils.convertScale(200);
        }


        // Only rotations of exactly 0, 90, 180 or 270 after int truncation move the car. Any other
        // value, including 360, -90 or 89.9, leaves the target at the current position. The
        // directions are 0 toward +y, 90 toward +x, 180 toward -y and 270 toward -x.
        switch (rotation)
		{
			case 0:

				final_position_animation_x = car.getSprite().getPosition().x;
				final_position_animation_y = car.getSprite().getPosition().y + distance_crash;
				
				break;
				
			case 90:
				
				final_position_animation_x = car.getSprite().getPosition().x + distance_crash;
				final_position_animation_y = car.getSprite().getPosition().y;
				
				break;
				
			case 180:
				
				final_position_animation_x = car.getSprite().getPosition().x;
				final_position_animation_y = car.getSprite().getPosition().y - distance_crash;
				
				break;
				
			case 270:
				final_position_animation_x = car.getSprite().getPosition().x - distance_crash;
				final_position_animation_y = car.getSprite().getPosition().y;
				
				break;
			default:
				final_position_animation_x = car.getSprite().getPosition().x;
				final_position_animation_y = car.getSprite().getPosition().y;
					
				break;
		}
		
		// Any running move or rotate is stopped so it cannot fight the knock-back.
		car.getSprite().stopAllActions();

        // add_rotation is always 0 here, so the car turns back to getCurrentRotation rather than
        // keeping the sprite's own angle.
        final float final_rotation = car.getCurrentRotation() + add_rotation;

        final CGPoint final_pos = CGPoint.ccp(final_position_animation_x,final_position_animation_y);

		// Here the callback follows the spawn, so it fires once, after the 1.0 s move completes.
		car.getSprite().runAction(CCSequence.actions(
				
				CCSpawn.actions(

                        CCRotateTo.action(0.1f,  final_rotation),

						CCMoveTo.action(1.0f, final_pos)
				),CCCallFuncN.action_2(this, "crashMovementAnimationEnded")
				));
	}

}
