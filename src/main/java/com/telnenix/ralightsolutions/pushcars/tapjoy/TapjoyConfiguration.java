package com.telnenix.ralightsolutions.pushcars.tapjoy;

import com.tapjoy.TapjoyLog;

public class TapjoyConfiguration
{
	public static final String DebugTag = "Tapjoy";
	
	// Tapjoy
	public static final String GameID = "YOUR_TAPJOY_APP_ID";
	public static final String GameKey = "YOUR_TAPJOY_SECRET_KEY";	
	public static final String GameName = "Push-Cars";
	
	// Tapjoy Logging
	private static final Boolean EnableTapjoyLog = false;
	
	// Featured app
	// Number of times to display the featured app
	public static final int FeaturedAppDisplayCount = 50;
	
	// Instance
	private static TapjoyConfiguration instance = null;
	
	// Tapjoy wrapper
	private TapjoyWrapper wrapper = null;

	private TapjoyConfiguration()
	{
		// Enable logging if needed
	    TapjoyLog.enableLogging(EnableTapjoyLog);
		
		this.wrapper = new TapjoyWrapper();
	}

	public TapjoyWrapper getWrapper()
	{
		return this.wrapper;
	}

	/**
	 * Created lazily on first call, so Tapjoy logging is switched before the wrapper is built, and
	 * both happen only once.
	 */
	public static TapjoyConfiguration getInstance()
	{
		if (instance == null)
		{
			instance = new TapjoyConfiguration();
		}

		return instance;
	}
}
