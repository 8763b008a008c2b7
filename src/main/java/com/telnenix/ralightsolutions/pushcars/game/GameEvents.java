/*
 * Turns the end of a map into saved progress and OpenFeint rewards. Per-level records live in the
 * app's private SharedPreferences under keys from PreferencesConfiguration: a best wheel count and
 * a succeeded flag. mapFinishedSuccessfully saves these first, then recounts totals over
 * MapFactory.getAllMaps so the achievement checks include the result just saved. It then submits
 * the score to two leaderboards and clears the cached directions. mapFinishedFailing saves nothing
 * and only checks failure achievements from the history's per-car outcomes.
 */
package com.telnenix.ralightsolutions.pushcars.game;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.objects.citys.City;
import com.telnenix.ralightsolutions.pushcars.objects.maps.Map;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.objects.maps.factory.MapFactory;
import com.telnenix.ralightsolutions.pushcars.openfeint.OpenFeintAchievements;
import com.telnenix.ralightsolutions.pushcars.openfeint.OpenFeintLeaderboards;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;

import java.util.Vector;

public class GameEvents {

    // Debug values
    private static final String DebugTag = "GameEvents";
    // Private methods
    private int getNumberOfLevelsSucceeded() {
        SharedPreferences settings = GameApplication.getGameApplicationContext()
                .getSharedPreferences(PreferencesConfiguration.Name,
                Context.MODE_PRIVATE);
        int _counter = 0;
        Vector<MapLevels> _maps = MapFactory.getAllMaps();
        for (MapLevels _map : _maps) {
            // Each level adds at most one however often it was won, because only a boolean flag is
            // stored.
            _counter += settings.getBoolean(PreferencesConfiguration.getMapSucceedForLevelId(_map), false) ? 1
                    : 0;
        }
        return _counter;
    }

    /**
     * Sums the best-wheel records of every level the factory knows.
     */
    private int getNumberOfWheels() {
        return getNumberOfWheelsPerMapLevels(MapFactory.getAllMaps());
    }

    /**
     * Three wheels per level, so a city with 30 levels allows 90.
     */
    public int getMaxNumberOfWheelsPerCity(City city_) {
        return city_.getMapLevels().size()
                * 3;
    }

    public int getNumberOfWheelsPerCity(City city_) {
        return getNumberOfWheelsPerMapLevels(city_.getMapLevels());
    }

    public int getNumberOfWheelsPerMapLevels(Vector<MapLevels> maps_) {
        SharedPreferences settings = GameApplication.getGameApplicationContext()
                .getSharedPreferences(PreferencesConfiguration.Name,
                Context.MODE_PRIVATE);
        int _counter = 0;
        for (MapLevels _map : maps_) {
            // Levels never played have no key and add 0.
            _counter += settings.getInt(PreferencesConfiguration.getWheelsRecordForLevelId(_map), 0);
        }
        return _counter;
    }

    public int getMaxNumberOfWheelsPerLevel(MapLevels level_) {
        return 3;
    }

    /**
     * Static, unlike the other counters, so it can be called without an instance; it reads the
     * same record key.
     */
    public static int getNumberOfWheelsPerLevel(MapLevels level_) {
       SharedPreferences settings = GameApplication.getGameApplicationContext()
                .getSharedPreferences(PreferencesConfiguration.Name,
                Context.MODE_PRIVATE);
        return settings.getInt(PreferencesConfiguration.getWheelsRecordForLevelId(level_), 0);
    }

    // Event management
    public void mapFinishedSuccessfully(City city_, Map map_, MapHistory history_) {
        // Store map result on record
        SharedPreferences settings = GameApplication.getGameApplicationContext()
                .getSharedPreferences(PreferencesConfiguration.Name,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // The stored best is read before writing so that it can be compared with this run.
        int _current_record = settings.getInt(PreferencesConfiguration.getWheelsRecordForLevelId(map_.getMapLevel()), 0);

        // Only a strictly higher count replaces the record; an equal or lower one keeps it.
        if (history_.getWheels() > _current_record) {
            editor.putInt(PreferencesConfiguration.getWheelsRecordForLevelId(map_.getMapLevel()), history_.getWheels());
        }
        String _preference_to_save =  PreferencesConfiguration.getMapSucceedForLevelId(map_.getMapLevel());

        Logger.i(DebugTag, "Setting map succeed for: " + _preference_to_save);
        editor.putBoolean(_preference_to_save, true);

        // Committed before the totals below reread the same preferences, so this run is counted.
        editor.commit();

        // Unlock open feint achievements
        OpenFeintAchievements _achievements = OpenFeintAchievements.getInstance();
        // The ninety-level achievement needs ninety distinct succeeded flags.
        if (getNumberOfLevelsSucceeded() >= 90) {
            _achievements.unlockAchievement(OpenFeintAchievements.Niveles90);
        }

        int _number_of_wheels = getNumberOfWheels();
        // The else-if chain unlocks only the highest tier reached on this call; for example 260
        // wheels unlocks Volantes250 but not Volantes200, and lower tiers are reached only on
        // earlier calls.
        if (_number_of_wheels >= 270) {
            _achievements.unlockAchievement(OpenFeintAchievements.ElRey);
        } else if (_number_of_wheels >= 250) {
            _achievements.unlockAchievement(OpenFeintAchievements.Volantes250);
        } else if (_number_of_wheels >= 200) {
            _achievements.unlockAchievement(OpenFeintAchievements.Volantes200);
        } else if (_number_of_wheels >= 150) {
            _achievements.unlockAchievement(OpenFeintAchievements.Volantes150);
        } else if (_number_of_wheels >= 100) {
            _achievements.unlockAchievement(OpenFeintAchievements.Volantes100);
        } else if (_number_of_wheels >= 50) {
            _achievements.unlockAchievement(OpenFeintAchievements.Volantes50);
        } else if (_number_of_wheels >= 3) {
            _achievements.unlockAchievement(OpenFeintAchievements.TresVolantes);
        }

        if (map_.getIsNight()) {
            _achievements.unlockAchievement(OpenFeintAchievements.RutaNocturna);
        }

        // Unlocks the city-finished achievement when the finished level is the one the city names
        // for it.
        if (city_.getCityLevelsForAchievement() == map_.getMapLevel()) {
            _achievements.unlockAchievement(city_.getOpenFeintCityFinishedAchievementId());
        }

        // Send score to leaderboards
        OpenFeintLeaderboards.getInstance().submitScore("996506", history_.getPunctuation());
        OpenFeintLeaderboards.getInstance().submitScore(city_.getCityOpenfeintLeaderboardId(),
                history_.getPunctuation());

        // Clear cached directions
        Map.clearDirectionsCache();
    }

    public void mapFinishedFailing(City city_, Map map_, MapHistory history_) {
        // Unlock open feint achievements
        OpenFeintAchievements _achievements = OpenFeintAchievements.getInstance();

        int number_of_cars = map_.getNumberOfObjectsToFinishMap();
        // Counts only histories marked false; cars never marked do not count as failed.
        int number_of_cars_failed = history_.getNumberOfObjectsFinishedAs(false);

        // Needs more than six cars with exactly one failed; for example 7 cars with 1 failed
        // qualifies, and 6 cars with 1 failed does not.
        if (number_of_cars > 6 && number_of_cars_failed == 1) {
            _achievements.unlockAchievement(OpenFeintAchievements.FueraHumos);
        }

        // Needs at least eight cars and every one of them failed.
        if (number_of_cars >= 8 && number_of_cars_failed == number_of_cars) {
            _achievements.unlockAchievement(OpenFeintAchievements.BuenIntento);
        }
    }
}
