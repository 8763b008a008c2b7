/*
 * Records in-app purchases. Two map packs and the no-ads purchase are each kept as a boolean flag
 * in the persisted preferences through PreferencesConfiguration. A flag reads as false until its
 * mark method writes true. The ten-clue pack stores no flag and instead adds clues to
 * CluesManager, so Banners and other callers only ever see its effect as a clue count. The single
 * instance is created lazily by getInstance.
 */
package com.telnenix.ralightsolutions.pushcars.extensions;

import com.telnenix.ralightsolutions.pushcars.game.clues.CluesManager;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;

public class Acquisition
{
	// Constant values
	private static final String ACQUISITION_PURCHASED_ALL_MAPS = "com.telnenix.ralightsolutions.pushcars.acquisition.all_maps";
	private static final String ACQUISITION_PURCHASED_ALL_90_MAPS = "com.telnenix.ralightsolutions.pushcars.all90maps";
	private static final String ACQUISITION_PURCHASED_NO_ADS = "com.telnenix.ralightsolutions.pushcars.acquisition.no_clues";

	// Static values
	private static Acquisition instance = null;
	
	// Constructor
	private Acquisition()
	{
	}
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static Acquisition getInstance()
	{
		if (instance == null)
		{
			instance = new Acquisition();
		}
		
		return instance;
	}
	
	public boolean hasPurchasedExtraMaps()
	{
		return PreferencesConfiguration.getInstance().readBool(ACQUISITION_PURCHASED_ALL_MAPS, false);
	}
	/**
	 * Returns a boxed Boolean, unlike the other two readers, though the stored value is read the
	 * same way with a false default.
	 */
	public Boolean hasPurchasedAll90Maps() 
	{
    	return PreferencesConfiguration.getInstance().readBool(ACQUISITION_PURCHASED_ALL_90_MAPS, false);
	}
	
	public boolean hasPurchasedNoAds()
	{
		return PreferencesConfiguration.getInstance().readBool(ACQUISITION_PURCHASED_NO_ADS, false);
	}
	
	/**
	 * No purchase flag is kept for this pack, so every call adds another ten clues.
	 */
	public void markAcquisitionPack10Clues()
	{
	    CluesManager.getInstance().addClues(10);
	}
	
	public void markAcquisitionAllMaps()
	{
	    // Flags are only ever written as true here, and the readers default to false while the key
	    // is absent.
	    PreferencesConfiguration.getInstance().writeBool(ACQUISITION_PURCHASED_ALL_MAPS, true);
	}
	
	public void markAcquisitionAll90Maps()
	{
	    PreferencesConfiguration.getInstance().writeBool(ACQUISITION_PURCHASED_ALL_90_MAPS, true);
	}
	
	public void markAcquisitionNoAds()
	{
	    PreferencesConfiguration.getInstance().writeBool(ACQUISITION_PURCHASED_NO_ADS, true);
	}
}
