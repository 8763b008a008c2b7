package com.telnenix.ralightsolutions.pushcars.screens;

import android.os.CountDownTimer;

import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.R;
import com.telnenix.ralightsolutions.pushcars.game.MapHistory;
import com.telnenix.ralightsolutions.pushcars.game.clues.CluesManager;
import com.telnenix.ralightsolutions.pushcars.objects.ObjectGame;
import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.cars.CarTypes;
import com.telnenix.ralightsolutions.pushcars.objects.extra.Cloud;
import com.telnenix.ralightsolutions.pushcars.objects.extra.PlaneBig;
import com.telnenix.ralightsolutions.pushcars.objects.extra.PlaneSmall;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapPreferences;
import com.telnenix.ralightsolutions.pushcars.objects.notifications.Notification;
import com.telnenix.ralightsolutions.pushcars.objects.notifications.RedNotification;
import com.telnenix.ralightsolutions.pushcars.particlesystem.NotEconomicExhaustPipeParticleSystem;
import com.telnenix.ralightsolutions.pushcars.resources.SoundConfiguration;
import com.telnenix.ralightsolutions.pushcars.utils.CompatibilityUtils;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;

import java.util.ArrayList;
import java.util.Vector;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * Game layer. Once every map object reports initialized, it adds the level's extra sprites.
 * playGame then sends each car in a straight line off the screen and runs the countdown and
 * scoreboards.
 */
public class GameScene extends CCColorLayer implements GameRuntimeEventsDelegate {
    /**
     * Count of map objects that have reported initialization, compared against the expected total.
     */
    private int total_size_objects, total_objects_map_initialized;


    private CCSprite scoreboard_left, scoreboard_right;
    private Map map;
    private CCTexture2D texture_scoreboard_black;
    private CCLabel text_scoreboard_left, text_scoreboard_right;
    private CCLabel numberOfClues;

    private Vector<ObjectGame> _objects_to_change_direction = new Vector<ObjectGame>();


    private boolean carsRunning = false;

    private Boolean menu_shown = false;
    private CCSprite bg_transparent_fullScreen = null;
    private CCSprite menu_sprite = null;

    private boolean black_sprites = false;

    private ArrayList<Car> gameCarObjects = new ArrayList<Car>();

    private RedNotification redNotificationSprite = null;
    private Notification notificationSprite = null;

    private MapHistory mapHistory;

    private CGSize winSize;

    public void postMapInitializationHandler(Object sender) {
        total_objects_map_initialized++;
        // The one-time setup runs only when the count equals the total, so it happens once even if
        // further objects report later.
        if (total_objects_map_initialized == total_size_objects) {
            // Map initialized overall

            SoundConfiguration.getInstance().playEffect(R.raw.pito);


            // Cloud, big plane and small plane are exclusive, with the cloud winning when more
            // than one qualifies. The notification is checked independently.
            if (Cloud.shouldShowCloud(map.getMapLevel())) {
                Logger.d("GameScene", "Loading cloud element");
                Cloud cloudSprite = new Cloud();
                cloudSprite.initializeSprites(black_sprites);
                addChild(cloudSprite.getSprite(), cloudSprite.getZ_order());
                cloudSprite.runCloudAction();
            } else if (PlaneBig.shouldShowPlane(map.getMapLevel())) {
                Logger.d("GameScene", "Loading plane big element");
                PlaneBig planeSprite = new PlaneBig();
                planeSprite.initializeSprites(black_sprites);
                addChild(planeSprite.getSprite(), planeSprite.getZ_order());
                planeSprite.runPlaneAction();
                planeSprite.playPlaneSound();

            } else if (PlaneSmall.shouldShowPlane(map.getMapLevel())) {
                Logger.d("GameScene", "Loading plane small element");
                PlaneSmall planeSprite = new PlaneSmall();
                planeSprite.initializeSprites(black_sprites);
                addChild(planeSprite.getSprite(), planeSprite.getZ_order());
                planeSprite.runPlaneAction();
                planeSprite.playPlaneSound();

            }
            if (Notification.shouldShowNotification(map.getMapLevel())) {
                notificationSprite = new Notification(map.getMapLevel());
                notificationSprite.initializeSprites(black_sprites);
                addChild(notificationSprite.getSprite(), notificationSprite.getZ_order());
                notificationSprite.runAction();
            }

        }


    }


    public void playGame() {
        carsRunning = true;
        _objects_to_change_direction.clear();

        // Disable the start button!
        disableMenuStart();

        // The method is looked up by name, so renaming evaluateCarCrashes breaks the schedule.
        // Crash checks run every 0.1 s while the cars move.
        schedule("evaluateCarCrashes", 0.1f);

        // Preparation is closed before the run begins, and per-car movement is only recorded after
        // beginMapRun.
        mapHistory.endMapPreparation();
        mapHistory.beginMapRun();


        addScoreBoards();

        // This must run before the loop below, because the actions read the final position,
        // inertia position and time to arrive that it sets.
        setFinalTimesAndPositions();

        // Hide the red notification sprite if its visible
        if (redNotificationSprite != null && redNotificationSprite.getSprite() != null) {
            redNotificationSprite.getSprite().setVisible(false);
        }

        // Hide the notification sprite if its visible
        if (notificationSprite != null && notificationSprite.getSprite() != null) {
            notificationSprite.getSprite().setVisible(false);
        }


        SoundConfiguration.getInstance().playEffect(R.raw.lets_go);

        // For each car, begin its animation
        for (Car currentCar : gameCarObjects) {
            mapHistory.beginObjectMovement(currentCar.getGuid());

            // If car is furioso, also accelerate the pipe
            if (currentCar.getCarType().equals(CarTypes.FURIOSO)) {
                CCSprite car_sprite = currentCar.getSprite();

                if (car_sprite.getChildren().size() > 0) {
                    CCNode pipe_sprite = (CCNode) car_sprite.getChildren().get(0);

                    Boolean accelerateFurioso = true;

                    // Only the first particle system under the first child of the sprite gets
                    // true; the rest get false. Every child of that node must be a
                    // NotEconomicExhaustPipeParticleSystem or the cast throws.
                    for (CCNode pipe_node : pipe_sprite.getChildren()) {
                        ((NotEconomicExhaustPipeParticleSystem) pipe_node).accelerateFurioso(accelerateFurioso);
                        accelerateFurioso = false;
                    }
                }
            }

            // Each car waits out its start delay, backs up to the inertia point in 0.1 s and
            // pauses 0.1 s. It then drives to its exit point. "finalMovement" is called by name
            // with the car sprite once it arrives.
            currentCar.getSprite().runAction(
                    CCSequence.actions(
                            CCDelayTime.action(currentCar.getStartRunningDelay()),
                            CCMoveTo.action(0.1f, currentCar.getInertiaPosition()),
                            CCDelayTime.action(0.1f),
                            CCMoveTo.action(currentCar.getTimeToArrive(), currentCar.getFinalPosition()),
                            CCCallFuncN.action(this, "finalMovement")
                    )
            );

            if (map.getIsNight()) {
                // The lights copy the car's timing exactly so they stay over it. They get no
                // callback, so finalMovement fires once per car.
                getLightsOfCar(currentCar).runAction(
                        CCSequence.actions(
                                CCDelayTime.action(currentCar.getStartRunningDelay()),
                                CCMoveTo.action(0.1f, currentCar.getInertiaPosition()),
                                CCDelayTime.action(0.1f),
                                CCMoveTo.action(currentCar.getTimeToArrive(), currentCar.getFinalPosition())
                        )
                );
            }
        }

        // Run the counter timer on ui thread
        GameApplication.getGameApplicationActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // count_down_timer is in seconds; the timer ticks once per second. Integer
                // division truncates, so 4999 ms shows "4".
                counter = new CountDownTimer(MapPreferences.getInstance().count_down_timer * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        text_scoreboard_left.setString(millisUntilFinished / 1000 + "");
                    }

                    @Override
                    public void onFinish() {
                        text_scoreboard_left.setString("THE END");
                    }
                };

                counter.start();
            }
        });

    }

    private CountDownTimer counter = null;

    private void addScoreBoards() {
        // Half the scaled board width, used as the horizontal unit. For example a scaled width of
        // 200 places the left board's centre at x = 150 and the right one at winSize.width - 150.
        float margin_score_board_width = CompatibilityUtils.convertScale(scoreboard_left.getContentSize().width) / 2;
        // For example a scaled height of 130 gives a margin of 100, so both boards are centred 100
        // below the top edge.
        float margin_score_board_height = CompatibilityUtils.convertScale(scoreboard_left.getContentSize().height) / 1.3f;

        scoreboard_left.setPosition(
                margin_score_board_width * 1.5f,
                winSize.height - margin_score_board_height
        );

        scoreboard_left.setVertexZ(3);
        scoreboard_left.setScale(CompatibilityUtils.convertScale(1));
        // Z order 200 keeps the scoreboards above the map and cars.
        addChild(scoreboard_left, 200);

        // Configure the timer label
        text_scoreboard_left.setString("TIMER");
        // The label sits 5 units above the board centre; the same offset is applied on the right.
        text_scoreboard_left.setPosition(
                scoreboard_left.getPosition().x,
                scoreboard_left.getPosition().y + 5);


        text_scoreboard_left.setScale(CompatibilityUtils.convertScale(1.2f));
        addChild(text_scoreboard_left, 200);

        scoreboard_right.setPosition(
                winSize.width - margin_score_board_width * 1.5f,
                winSize.height - margin_score_board_height
        );

        scoreboard_right.setVertexZ(3);
        scoreboard_right.setScale(CompatibilityUtils.convertScale(1));
        addChild(scoreboard_right, 200);

        // Configure the money label
        text_scoreboard_right.setString("$" + mapHistory.getPunctuation());
        text_scoreboard_right.setPosition(
                scoreboard_right.getPosition().x,
                scoreboard_right.getPosition().y + 5);


        text_scoreboard_right.setScale(CompatibilityUtils.convertScale(1.2f));
        addChild(text_scoreboard_right, 200);


        scoreboard_right.setVisible(true);
        scoreboard_left.setVisible(true);

        text_scoreboard_right.setVisible(true);
        text_scoreboard_left.setVisible(true);

        scoreboard_right.setTexture(texture_scoreboard_black);


    }

    /**
     * Shows the play dialog and refreshes the clue count each time. Every child of every menu in
     * menu_sprite must be a CCMenuItem.
     */
    private void showDialogPlay() {
        menu_shown = true;
        bg_transparent_fullScreen.setVisible(true);
        numberOfClues.setString(String.valueOf(CluesManager.getInstance().getNumberOfCluesAvailable()));

        for (CCNode aux_menu : menu_sprite.getChildren()) {
            for (CCNode aux_menu_item : aux_menu.getChildren()) {
                ((CCMenuItem) aux_menu_item).setIsEnabled(true);
            }
        }
    }

    /**
     * Mirrors showDialogPlay: the items are disabled along with hiding the backdrop.
     */
    private void hideDialogPlay() {

        menu_shown = false;
        bg_transparent_fullScreen.setVisible(false);
        for (CCNode aux_menu : menu_sprite.getChildren()) {
            for (CCNode aux_menu_item : aux_menu.getChildren()) {
                ((CCMenuItem) aux_menu_item).setIsEnabled(false);
            }
        }
    }

    private void setFinalTimesAndPositions() {

        for (Car currentCar : gameCarObjects) {

            if (currentCar.getCarType().equals(CarTypes.KYTTT) || currentCar.getCarType().equals(CarTypes.BULLY)) {
                // Reset the collision list of KYTTT and BULLY cars
                currentCar.getColision_cars().clear();
            }
            // The rotation is truncated to an int, so only an exact 0, 90, 180 or 270 takes a
            // straight case. For example 89.9 becomes 89 and uses the diagonal math.
            int angle = (int) currentCar.getCurrentRotation();

            updateTimesAndPositionsForCar(currentCar, angle);

        }

    }

    /**
     * Sets the exit point, the short back-off point and the travel time for the car's heading.
     * Time is always distance divided by speed.
     */
    private void updateTimesAndPositionsForCar(Car currentCar, int angle) {

        float distance_x, distance_y, time_to_arrive;

        switch (angle) {
            // Rotation 0 points up. Each straight case targets a point MapBordersMargin past the
            // screen edge, so the sprite fully leaves the view. The inertia point sits 3 units
            // opposite the heading. For example height 480, margin 50 and y 130 give distance 400,
            // and at speed 100 that takes 4 s.
            case 0:
                currentCar.setFinalPosition(CGPoint.ccp(
                                currentCar.getSprite().getPosition().x,
                                winSize.height + MapPreferences.MapBordersMargin
                        )
                );

                currentCar.setInertiaPosition(
                        CGPoint.ccp(
                                currentCar.getPosition().x,
                                currentCar.getPosition().y - 3
                        )
                );


                distance_y = winSize.height + MapPreferences.MapBordersMargin - currentCar.getSprite().getPosition().y;
                currentCar.setTimeToArrive(Math.abs(distance_y / currentCar.getSpeed()));
                break;
            case 90:
                currentCar.setFinalPosition(CGPoint.ccp(

                        winSize.width + MapPreferences.MapBordersMargin,
                        currentCar.getSprite().getPosition().y
                    )
                );
                currentCar.setInertiaPosition(
                            CGPoint.ccp(
                                currentCar.getPosition().x - 3,
                                currentCar.getPosition().y
                            )
                    );
                distance_x = winSize.width + MapPreferences.MapBordersMargin - currentCar.getSprite().getPosition().x;
                currentCar.setTimeToArrive(Math.abs(distance_x / currentCar.getSpeed()));

                break;
            case 180:
                currentCar.setFinalPosition(CGPoint.ccp(
                        currentCar.getSprite().getPosition().x,
                        -MapPreferences.MapBordersMargin
                ));

                currentCar.setInertiaPosition(CGPoint.ccp(
                        currentCar.getPosition().x,
                        currentCar.getPosition().y + 3
                    )
                );

                // Moving down, the distance is the current y plus the margin below zero.
                distance_y =  currentCar.getSprite().getPosition().y + MapPreferences.MapBordersMargin;
                currentCar.setTimeToArrive(Math.abs(distance_y / currentCar.getSpeed()));
                break;
            case 270:
                currentCar.setFinalPosition(CGPoint.ccp(
                        -MapPreferences.MapBordersMargin,
                        currentCar.getSprite().getPosition().y
                ));

                currentCar.setInertiaPosition(CGPoint.ccp(
                        currentCar.getPosition().x + 3,
                        currentCar.getPosition().y

                    )
                );
                // Moving left, the distance is the current x plus the margin past zero.
                distance_x =  currentCar.getSprite().getPosition().x + MapPreferences.MapBordersMargin;
                currentCar.setTimeToArrive(Math.abs(distance_x / currentCar.getSpeed()));
                break;
            // Any rotation outside the open quadrant ranges, such as negative values or 360 and
            // above, matches no branch. That leaves final and inertia at (0,0) and the time at 0,
            // so rotation is expected to lie in [0, 360).
            default:
                // Diagonal angles: the car travels until it crosses the nearer map border
                float final_x, final_y;
                final_x = final_y = time_to_arrive = 0;

                CGPoint final_position = CGPoint.ccp(0, 0);
                CGPoint inertia_position = CGPoint.ccp(0, 0);

                float hip, cat;
                if (angle > 0 && angle < 90) {
                    distance_x = (winSize.width + MapPreferences.MapBordersMargin) - currentCar.getSprite().getPosition().x;
                    distance_y = winSize.height + MapPreferences.MapBordersMargin - currentCar.getSprite().getPosition().y;

                    // The heading is clockwise from +y, so for angle a the direction is (sin a,
                    // cos a) and cos(90 - a) equals sin a. hip is the path length to the right
                    // border and cat the path length to the top border; the shorter one is crossed
                    // first. For example a = 45, distance_x = 300, distance_y = 100 gives hip
                    // 424.3 and cat 141.4, so the car leaves through the top at offset (100, 100)
                    // after 141.4 / speed seconds.
                    hip = (float) (distance_x / Math.cos(Math.toRadians(90 - angle)));
                    cat = (float) (distance_y / Math.sin(Math.toRadians(90 - angle)));

                    // The other leg comes from Pythagoras on the chosen path length. The same
                    // hip/cat comparison repeats in each quadrant below, with the trig functions
                    // swapped so that hip always measures to the left or right border and cat to
                    // the top or bottom one.
                    if (hip > cat) {
                        final_x = (float) Math.sqrt(Math.pow(cat, 2) - Math.pow(distance_y, 2));
                        final_y = distance_y;
                        time_to_arrive = Math.abs(cat / currentCar.getSpeed());
                    } else {
                        final_y = (float) Math.sqrt(Math.pow(hip, 2) - Math.pow(distance_x, 2));
                        final_x = distance_x;
                        time_to_arrive = Math.abs(hip / currentCar.getSpeed());
                    }

                    final_position = CGPoint.ccp(
                            currentCar.getSprite().getPosition().x + final_x,
                            currentCar.getSprite().getPosition().y + final_y
                    );

                    // The inertia point is 2 units back along both axes, opposite the diagonal
                    // heading.
                    inertia_position = CGPoint.ccp(
                                currentCar.getSprite().getPosition().x - 2,
                                currentCar.getSprite().getPosition().y - 2
                    );

                } else if (angle > 90 && angle < 180) {
                    distance_x = (winSize.width + MapPreferences.MapBordersMargin) - currentCar.getSprite().getPosition().x;
                    distance_y = currentCar.getSprite().getPosition().y + MapPreferences.MapBordersMargin;

                    hip = (float) (distance_x / Math.cos(Math.toRadians(angle - 90)));
                    cat = (float) (distance_y / Math.sin(Math.toRadians(angle - 90)));

                    if (hip > cat) {
                        final_x = (float) Math.sqrt(Math.pow(cat, 2) - Math.pow(distance_y, 2));
                        final_y = distance_y;
                        time_to_arrive = Math.abs(cat / currentCar.getSpeed());
                    } else {
                        final_y = (float) Math.sqrt(Math.pow(hip, 2) - Math.pow(distance_x, 2));
                        final_x = distance_x;
                        time_to_arrive = Math.abs(hip / currentCar.getSpeed());
                    }

                    final_position = CGPoint.ccp(
                            currentCar.getSprite().getPosition().x + final_x,
                            currentCar.getSprite().getPosition().y - final_y
                    );

                    inertia_position =  CGPoint.ccp(
                            currentCar.getSprite().getPosition().x - 2,
                            currentCar.getSprite().getPosition().y + 2
                    );


                } else if (angle > 180 && angle < 270) {
                    distance_x = (currentCar.getSprite().getPosition().x + MapPreferences.MapBordersMargin);
                    distance_y = currentCar.getSprite().getPosition().y + MapPreferences.MapBordersMargin;

                    hip = (float) (distance_x / Math.sin(Math.toRadians(angle - 180)));
                    cat = (float) (distance_y / Math.cos(Math.toRadians(angle - 180)));

                    if (hip > cat) {
                        final_x = (float) Math.sqrt(Math.pow(cat, 2) - Math.pow(distance_y, 2));
                        final_y = distance_y;
                        time_to_arrive = Math.abs(cat / currentCar.getSpeed());
                    } else {
                        final_y = (float) Math.sqrt(Math.pow(hip, 2) - Math.pow(distance_x, 2));
                        final_x = distance_x;
                        time_to_arrive = Math.abs(hip / currentCar.getSpeed());
                    }

                    final_position =  CGPoint.ccp(
                            currentCar.getSprite().getPosition().x - final_x,
                            currentCar.getSprite().getPosition().y - final_y
                    );

                    inertia_position =  CGPoint.ccp(
                            currentCar.getSprite().getPosition().x + 2,
                            currentCar.getSprite().getPosition().y + 2
                    );

                } else if (angle > 270 && angle < 360) {
                    distance_x =  currentCar.getSprite().getPosition().x + MapPreferences.MapBordersMargin;
                    distance_y = winSize.height + MapPreferences.MapBordersMargin - currentCar.getSprite().getPosition().y;

                    hip = (float) (distance_x / Math.cos(Math.toRadians(angle - 270)));
                    cat = (float) (distance_y / Math.sin(Math.toRadians(angle - 270)));

                    if (hip > cat) {
                        final_x = (float) Math.sqrt(Math.pow(cat, 2) - Math.pow(distance_y, 2));
                        final_y = distance_y;
                        time_to_arrive = Math.abs(cat / currentCar.getSpeed());
                    } else {
                        final_y = (float) Math.sqrt(Math.pow(hip, 2) - Math.pow(distance_x, 2));
                        final_x = distance_x;
                        time_to_arrive = Math.abs(hip / currentCar.getSpeed());
                    }

                    final_position =  CGPoint.ccp(
                            currentCar.getSprite().getPosition().x - final_x,
                            currentCar.getSprite().getPosition().y + final_y
                    );

                    inertia_position =  CGPoint.ccp(
                            currentCar.getSprite().getPosition().x + 2,
                            currentCar.getSprite().getPosition().y - 2
                    );

                }
                currentCar.setFinalPosition(final_position);
                currentCar.setInertiaPosition(inertia_position);
                currentCar.setTimeToArrive(time_to_arrive);
                break;
        }
    }

}
