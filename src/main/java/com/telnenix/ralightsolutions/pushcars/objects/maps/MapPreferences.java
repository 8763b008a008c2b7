/*
 * Holds map animation durations and a scaled border margin as static constants, plus a countdown
 * value kept on one lazily created shared instance that getInstance returns.
 */
package com.telnenix.ralightsolutions.pushcars.objects.maps;

import com.telnenix.ralightsolutions.pushcars.utils.CompatibilityUtils;

/**
 * 
 * Contains all map preferences
 * 
 */
public class MapPreferences {
	
	  //------------------------------------- Public Variables -------------------------------------
    
	public static final float MapBackgroundTranslationDuration = 0.7f;
	
	public static final float MapBackgroundZoomDuration = 0.7f;
	
	public static final float MapBackgroundRotationDuration = 0.7f;
	
	/**
	 * The field is computed once when the class initializes, so the value convertScale returns at
	 * that moment is kept from then on.
	 */
	public static final float MapBordersMargin = CompatibilityUtils.convertScale(140f);
	public static final String DebugTag = "MapPreferences";
	public int count_down_timer;	
    
    //------------------------------------- Private Variables -------------------------------------
    
    // singleton
    private static MapPreferences instance = null;
    
    
    //------------------------------------- Constructors -------------------------------------
    
    /** Avoid creating instance outside */    
    private MapPreferences() {
    	count_down_timer = 30;
    }	
     
    
	//------------------------------------- Public Methods -------------------------------------
	    
    /** GetInstance method for singleton */
    public static MapPreferences getInstance() {
    	
    	// The first call creates the instance with count_down_timer at 30. Later calls return that
    	// same object, so a change to count_down_timer is seen by every caller.
    	if (instance == null) {
    		instance = new MapPreferences();
    	}
    	
    	return instance;
    }
}
