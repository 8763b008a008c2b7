/*
 * Collects statistics for one play of a map: preparation and run timings, taps, attempts, score,
 * and per-object histories kept in an ObjectHistories list keyed by UUID. Object notifications
 * create an ObjectHistory the first time a GUID is seen. After a run, computeMapResults compares
 * each car's movement time with its perfect time and turns the number of slow cars into a wheel
 * rating. GameEvents later reads that rating and the score. endMapRun needs beginMapRun to have
 * been called first, because it reads the start time without a null check.
 */
package com.telnenix.ralightsolutions.pushcars.game;

import com.telnenix.ralightsolutions.pushcars.objects.ObjectGame;
import com.telnenix.ralightsolutions.pushcars.objects.cars.Car;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class MapHistory {

    // Constant values
    private static final String TAG = "MapHistory";
    // Private values
    private ObjectHistories objects;
    private Date mapPreparationStartTime;
    private Date mapPreparationEndTime;
    private Date mapRunStartTime;
    private Date mapRunEndTime;
    /**
     * Whole seconds, since the millisecond difference is truncated by TimeUnit before it is stored
     * as a float.
     */
    private float mapPreparationTime;
    private float mapRunTime;
    private int numberOfTaps;
    private int numberOfAttempts;
    /**
     * Reset at the start of every computeMapResults and increased only by checkTime.
     */
    private int number_not_perfect_time;
    private int punctuation;
    private int wheels;

    // Constructor
    public MapHistory() {
        objects = new ObjectHistories();
    }

    /**
     * Resets counters, dates and object histories; computed times and wheels are reset only by the
     * next end or compute call.
     */
    public void clear() {
        mapPreparationStartTime = null;
        mapPreparationEndTime = null;
        mapRunStartTime = null;
        mapRunEndTime = null;

        numberOfTaps = 0;
        numberOfAttempts = 0;
        punctuation = 0;
        wheels = 0;

        objects.clear();
    }

    // Private methods
    private ObjectHistory getObjectHistory(UUID guid_) {
        // Finds or creates an entry, so callers never get null and every lookup of a new GUID adds
        // an entry.
        ObjectHistory _tmp = objects.findByGuid(guid_);
        if (_tmp == null) {
            _tmp = new ObjectHistory(guid_);
            objects.add(_tmp);
        }
        return _tmp;
    }

    // Object notifications
    public void incrementNumberOfTaps() {
        numberOfTaps++;
        Logger.v(TAG, "Incrementing number of taps to: " + numberOfTaps);
    }

    public void incrementNumberOfObjectTaps(UUID guid_) {
        ObjectHistory _object = getObjectHistory(guid_);
        _object.incrementTaps();
    }

    public void beginObjectMovement(UUID guid_) {
        ObjectHistory _object = getObjectHistory(guid_);
        _object.setBeginMovement();
    }

    public void endObjectMovement(UUID guid_) {
        ObjectHistory _object = getObjectHistory(guid_);
        _object.setEndMovement();
    }

    public void setObjectFinishedOk(UUID guid_, Boolean finishedOk_) {
        ObjectHistory _object = getObjectHistory(guid_);
        _object.setFinishedOk(finishedOk_);
    }

    public int getNumberOfObjectsFinishedAs(Boolean finishedOk_) {
        int _counter = 0;
        for (ObjectHistory _object : objects) {
            // Compares Boolean references, so histories whose outcome was never set (null) count
            // as neither true nor false.
            _counter += _object.getFinishedOk() == finishedOk_ ? 1 : 0;
        }
        return _counter;
    }

    public float getObjectMovementTime(UUID guid_) {
        // Asking about an unknown GUID creates an empty history whose movement time is 0.
        ObjectHistory _object = getObjectHistory(guid_);
        return _object != null ? _object.getMovementTime() : Integer.MAX_VALUE;
    }

    // Events
    public void incrementNumberOfAttempts() {
        numberOfAttempts++;
        Logger.v(TAG, "Incrementing number of attempts incremented to: " + numberOfAttempts);
        // A new attempt drops the per-object histories, so car results reflect only the latest
        // attempt while taps and score carry on.
        objects.clear();
    }

    public void beginMapPreparation() {
        mapPreparationStartTime = new Date();
        Logger.v(TAG, "Beginning map preparation");
    }

    public void endMapPreparation() {
        mapPreparationEndTime = new Date();
        // If preparation was never begun, the start is set to now and the preparation time comes
        // out as 0.
        if (mapPreparationStartTime == null) {
            mapPreparationStartTime = new Date();
        }
        // Truncating toSeconds means 2999 ms gives 2 seconds.
        mapPreparationTime = TimeUnit.MILLISECONDS.toSeconds(mapPreparationEndTime.getTime() - mapPreparationStartTime.getTime());
        Logger.v(TAG, "Ending map preparation. Time: " + mapPreparationTime);
    }

    public void beginMapRun() {
        mapRunStartTime = new Date();
        Logger.v(TAG, "Beginning map run");
    }

    public void endMapRun() {
        mapRunEndTime = new Date();
        mapRunTime = TimeUnit.MILLISECONDS.toSeconds(mapRunEndTime.getTime() - mapRunStartTime.getTime());
        Logger.v(TAG, "Ending map run. Time: " + mapRunTime);
    }

    public void incrementPunctuation(int value_) {
        punctuation += value_;
        Logger.v(TAG, "Incrementing punctuation by " + value_ + " to: " + punctuation);
    }

    public void computeMapResults(Map map_) {
        number_not_perfect_time = 0;
        // Count the cars that did not finish within their perfect time.
        ArrayList<ObjectGame> _objects_map = map_.getObjects();

        for (ObjectGame object : _objects_map) {
            // Only cars are rated; a car with no history gets a fresh one with time 0 and counts
            // as on time.
            if (object instanceof Car) {
                Car car_object = (Car)object;
                ObjectHistory objectHistory = getObjectHistory(car_object.getGuid());
                checkTime(objectHistory, car_object);
            }

        }

        // 0 slow cars gives 3 wheels, 1 gives 2, and 2 or more give 1; for example 5 cars with 2
        // slow gives 1 wheel.
        switch (number_not_perfect_time) {
            case 0:
                wheels = 3;
                break;
            case 1:
                wheels = 2;
                break;
            default:
                wheels = 1;
                break;
        }

        wheels = Math.max(wheels, 0);
        Logger.i(TAG, "Map results: " + punctuation + " points, " + wheels + " wheels.");

    }

    private void checkTime(ObjectHistory objectHistory, Car car_object) {

    	// Only strictly longer times count as slow; a time equal to the perfect time still counts
    	// as perfect.
    	if (objectHistory.getMovementTime() > car_object.getPerfectFinishTime())
    		++number_not_perfect_time;

    }

    public int getNumberOfTaps() {
        return numberOfTaps;
    }

    public int getNumberOfAttempts() {
        return numberOfAttempts;
    }

    public float getPreparationTime() {
        return mapPreparationTime;
    }

    public float getRunTime() {
        return mapRunTime;
    }

    /**
     * Sum of the last computed preparation and run times.
     */
    public float getTotalTime() {
        return mapPreparationTime + mapRunTime;
    }

    public int getPunctuation() {
        return punctuation;
    }

    public int getWheels() {
        return wheels;
    }
}
