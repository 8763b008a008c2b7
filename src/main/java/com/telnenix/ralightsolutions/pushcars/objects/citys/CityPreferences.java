package com.telnenix.ralightsolutions.pushcars.objects.citys;

/**
 * CityPreferences stores the City's parameters needed to load it's own levels.
 *
 */
public class CityPreferences {

	/** Singleton instance. */
	private static CityPreferences instance = null;
	
	/** The city number of levels. */
	public int num_levels;

	/**
	 * Private constructor for Singleton pattern.
	 */
	private CityPreferences() {
		// Every city starts with three levels until a caller changes num_levels.
		num_levels = 3;
	}
	
	/**
	 * Obtiene la instancia de CityPreferences (Singleton).
	 * 
	 * @return La instancia de CityPreferences
	 */
	public static CityPreferences getInstance() {
		// Created on first use, and every later call shares this one instance.
		if (instance == null)
			instance = new CityPreferences();
		return instance;
	}
}
