/*
 * Wraps one private SharedPreferences store, named by Name, as a lazily created singleton with
 * logged int and bool reads and writes plus key removal. Per-level progress is kept under keys
 * built by getMapSucceedForLevelId and getWheelsRecordForLevelId. isCityEnabled reads those keys
 * to decide what is unlocked, and removeAllProgressInformation clears them in one batch. Every
 * write opens a fresh editor and commits it before returning, so a read right after a write sees
 * the new value. The constructor takes the context from GameApplication, so getInstance needs that
 * context to exist first.
 */
package com.telnenix.ralightsolutions.pushcars.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnenix.ralightsolutions.pushcars.GameApplication;
import com.telnenix.ralightsolutions.pushcars.extensions.Acquisition;
import com.telnenix.ralightsolutions.pushcars.objects.maps.MapLevels;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;

public class PreferencesConfiguration
{
	public static final String DebugTag = "Preferences";

	/**
	 * Holds the editor of the latest single write. Each write method replaces it, so no pending
	 * edit carries over between calls.
	 */
	private SharedPreferences.Editor preferenceseditor;
	
	/**
	 * Lets callers such as SoundConfiguration read keys directly, bypassing the logging done by
	 * readInt and readBool.
	 */
	public SharedPreferences getSharedPreferences()
	{
		return this.readOnlyPreferences;
	}

	public static final float GameCrashesEvaluationInterval = 0.1f;

	public static final String DevelopmentVersion = "1.0.1 rtm - 4";

	public static final int EasterEggOptionsTitleNumberOfClicksRequired = 10;
	public static final int EasterEggOptionsTitleAcceptedDelta = 400;

	//// DEBUG ////
	public static final Boolean BypassAnimations = false;
	public static final Boolean BypassOpenfeint = false;
	public static final Boolean BypassBanners = false;
	/**
	 * When true, isCityEnabled returns true for every tag, skipping both the purchase check and
	 * the level checks.
	 */
	public static final Boolean ApplicationInDevelopment = false;
	public static final Boolean DisplayApplicationVersion = false;
	//// END - DEBUG ////

	private static PreferencesConfiguration instance = null;

	/**
	 * Name of the preferences store; changing it points the game at a different, empty store, so
	 * saved progress is no longer found.
	 */
	public static String Name = "PushCarsPreferences";

	// GENERIC
	public static String FirstTimeRunBool = "FIRST_TIME";
	public static String MusicBool = "MUSIC";
	public static String EffectsBool = "SOUND";
	public static String CluesAvailableInt = "CLUES_AVAILABLE";
	public static String MessageShownFirs45LevelsSucceed = "FIRST_45_LEVELS_MESSAGE_SHOWN";
	public static String MessageShownAllLevelsSucceed = "ALL_LEVELS_MESSAGE_SHOWN";

	// PER CITY
	public static final String name_city_level_available = "CITY_AVAILABLE";
	public static final String name_city_los_angeles_level_available = "LOS_ANGELES_LEVEL_AVAILABLE";
	public static final String name_city_hollywood_level_available = "HOLLYWOOD_LEVEL_AVAILABLE";
	public static final String name_city_new_york_level_available = "NEW_YORK_LEVEL_AVAILABLE";
	public static final String name_city_houston_level_available = "HOUSTON_LEVEL_AVAILABLE";
	public static final String name_city_miami_level_available = "MIAMI_LEVEL_AVAILABLE";
	public static final String name_city_chicago_level_available = "CHICAGO_LEVEL_AVAILABLE";
	public static final String name_city_san_francisco_level_available = "SAN_FRANCISCO_LEVEL_AVAILABLE";
	public static final String name_city_las_vegas_level_available = "LAS_VEGAS_LEVEL_AVAILABLE";
	public static final String name_city_washington_level_available = "WASHINGTON_LEVEL_AVAILABLE";

	// DEFAULTS
	public static int DefaultLevelAvailable = 1;
	public static int DefaultCityAvailable = 1;

	private SharedPreferences readOnlyPreferences;

	public void remove(String field)
	{
		Logger.d(DebugTag, "Removing key '" + field + "'");
		preferenceseditor = readOnlyPreferences.edit();
		preferenceseditor.remove(field);
		// commit() writes synchronously, so the removal is stored by the time the method returns;
		// writeInt and writeBool follow the same edit-put-commit pattern.
		preferenceseditor.commit();
	}

	public void writeInt(String field, int value)
	{
		Logger.d(DebugTag, "Writting int " + value + " for key '" + field + "'");
		preferenceseditor = readOnlyPreferences.edit();
		preferenceseditor.putInt(field, value);
		preferenceseditor.commit();
	}

	public void writeBool(String field, boolean value)
	{
		Logger.d(DebugTag, "Writting bool " + value + " for key '" + field +
						   "'");
		preferenceseditor = readOnlyPreferences.edit();
		preferenceseditor.putBoolean(field, value);
		preferenceseditor.commit();
	}

	public int readInt(String field, int defValue)
	{
		// A missing key returns defValue unchanged; a key stored with a non-int type makes getInt
		// throw ClassCastException.
		int value = readOnlyPreferences.getInt(field, defValue);
		Logger.d(DebugTag, "Reading int for key '" + field + "': " + value);
		return value;
	}

	public Boolean readBool(String field, boolean defValue)
	{
		Boolean value = readOnlyPreferences.getBoolean(field, defValue);
		Logger.d(DebugTag, "Reading bool for key '" + field + "': " + (value ? "YES" : "NO"));
		return value;
	}

	private PreferencesConfiguration()
	{
		readOnlyPreferences = GameApplication.getGameApplicationContext().getSharedPreferences(Name, Context.MODE_PRIVATE);
	}
	
	/**
	 * Builds "WHEELS_RECORD_" followed by the level's toString(); a null level maps to
	 * "WHEELS_RECORD_0" rather than "WHEELS_RECORD_null".
	 */
	public static String getWheelsRecordForLevelId(MapLevels level_Id)
	{
		if(level_Id == null) return "WHEELS_RECORD_0";  				
		return "WHEELS_RECORD_"+level_Id;  				
	}
	
	/**
	 * Same scheme for the success flag, with null giving "MAP_SUCCEED_0".
	 * removeAllProgressInformation reuses this method, so its keys always match the keys written
	 * here.
	 */
	public static String getMapSucceedForLevelId(MapLevels level_Id)
	{
		if(level_Id == null) return "MAP_SUCCEED_0";  				
		return "MAP_SUCCEED_"+level_Id;  				
	}

	/**
	 * Tag 1 is always open. Tags 2 to 10 open when extra maps are bought or when a set level's
	 * success flag is true; tag 2, for example, needs the NEW_YORK_5 flag. Any other tag, such as
	 * 0, 11 or a negative number, returns false.
	 */
	public Boolean isCityEnabled (int cityTag)
	{
		if (PreferencesConfiguration.ApplicationInDevelopment)
		{
			return true;
		}
		
		Boolean result = false;
		switch (cityTag)
		{		
		case 1:  result = true;
			break;
		// || binds tighter than ?:, so the whole disjunction is the condition; the purchase check
		// runs first, and when it is true no preference is read.
		case 2:  result = (Acquisition.getInstance().hasPurchasedExtraMaps()) || (readBool(getMapSucceedForLevelId(MapLevels.NEW_YORK_5), false)) ? true : false;				
			break;
		case 3:  result = (Acquisition.getInstance().hasPurchasedExtraMaps()) || (readBool(getMapSucceedForLevelId(MapLevels.WASHINGTON_5), false)) ? true : false;
			break;
		case 4:  result = (Acquisition.getInstance().hasPurchasedExtraMaps()) || (readBool(getMapSucceedForLevelId(MapLevels.MIAMI_5), false)) ? true : false;
			break;
		case 5:  result = (Acquisition.getInstance().hasPurchasedExtraMaps()) || (readBool(getMapSucceedForLevelId(MapLevels.HOUSTON_5), false)) ? true : false;
			break;
		case 6:  result = (Acquisition.getInstance().hasPurchasedExtraMaps()) || (readBool(getMapSucceedForLevelId(MapLevels.CHICAGO_5), false)) ? true : false;
			break;
		case 7:  result = (Acquisition.getInstance().hasPurchasedExtraMaps()) || (readBool(getMapSucceedForLevelId(MapLevels.SAN_FRANCISCO_5), false)) ? true : false;
			break; 
		case 8:  result = (Acquisition.getInstance().hasPurchasedExtraMaps()) || (readBool(getMapSucceedForLevelId(MapLevels.LOS_ANGELES_5), false)) ? true : false;
			break; 
		case 9:  result = (Acquisition.getInstance().hasPurchasedExtraMaps()) || (readBool(getMapSucceedForLevelId(MapLevels.HOLLYWOOD_5), false)) ? true : false;
			break;
		case 10: result = (Acquisition.getInstance().hasPurchasedExtraMaps()) || (readBool(getMapSucceedForLevelId(MapLevels.LAS_VEGAS_5), false)) ? true : false;
			break;
		}
		return result;
	}	

	/**
	 * Clears only the success and wheels keys of every MapLevels value; music, effects, clues and
	 * first-run keys stay. All removals share one editor and one commit, so they are stored
	 * together.
	 */
	public void removeAllProgressInformation()
	{
		SharedPreferences preferences = getSharedPreferences();
		SharedPreferences.Editor editor = preferences.edit();

		for (MapLevels level: MapLevels.values())
		{
			Logger.i(DebugTag, "Removing progress for level: " + level.toString());
			
			editor.remove(getMapSucceedForLevelId(level));
			editor.remove(getWheelsRecordForLevelId(level));
		}

		editor.commit();
	}

	/**
	 * Creates the instance on the first call; later calls return the same object and its cached
	 * preferences.
	 */
	public static PreferencesConfiguration getInstance()
	{
		if (instance == null)
		{
			instance = new PreferencesConfiguration();
		}
		return instance;
	}
}
