/*
 * Keeps the player's clue count in shared preferences through PreferencesConfiguration, behind one
 * lazily created instance. Reading the count seeds a default of 3 the first time, and addClues
 * adds to whatever that read returns. In development mode the read always gives 1 and never
 * touches preferences.
 */
package com.telnenix.ralightsolutions.pushcars.game.clues;

import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;
import com.telnenix.ralightsolutions.pushcars.utils.Logger;

public class CluesManager {

	private static final String DebugTag = "CluesManager";
	
	private static CluesManager instance = null;
	
	private static final int DefaultClues = 3;
	
	/**
	 * Returns the number of clues available to be used
	 */
	public int getNumberOfCluesAvailable() {
		Logger.d(DebugTag, "Getting number of clues available");
		int clues = 1;	// In development it is set to 1 always
		if (!PreferencesConfiguration.ApplicationInDevelopment ) {
			// If the key is missing, the default is stored before it is returned, so later reads
			// and addClues build on it. For example, a first read returns 3, and a later
			// addClues(10) stores 13.
			if(!PreferencesConfiguration.getInstance().getSharedPreferences().contains(PreferencesConfiguration.CluesAvailableInt)) {
				Logger.i(DebugTag, "Saving default clues: " + DefaultClues);
				PreferencesConfiguration.getInstance().writeInt(PreferencesConfiguration.CluesAvailableInt, DefaultClues);
				clues = DefaultClues;
			}
			else {
				// Retrieve from preferences the number of clues available
				clues = PreferencesConfiguration.getInstance().getSharedPreferences().getInt(PreferencesConfiguration.CluesAvailableInt, 0);
			}
			Logger.d(DebugTag, "Number of clues: " + clues);
		}
		return clues;
	}
		
	/**
	 * Adds more available clues to the player
	 */
	public void addClues(int clues) {
		Logger.d(DebugTag, "Adding more available clues: " + clues);
		// The current count comes from getNumberOfCluesAvailable, so a first-ever call also seeds
		// the default: addClues(2) stores 3 + 2 = 5. In development mode that read gives 1, so 1 +
		// clues is stored even though reads keep returning 1.
		PreferencesConfiguration.getInstance().writeInt(PreferencesConfiguration.CluesAvailableInt, getNumberOfCluesAvailable() + clues);
	}
		
	
	private CluesManager() {
		
	}
	
	public static CluesManager getInstance() {
		// The instance is created on the first call, and every later call returns that same
		// object.
		if (instance == null) {
			instance = new CluesManager();
		}
		return instance;
		
	}
}
