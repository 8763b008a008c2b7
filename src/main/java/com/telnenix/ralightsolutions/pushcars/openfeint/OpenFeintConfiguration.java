/*
 * Holds the OpenFeint constants: dashboard action names, game credentials and the game name. A
 * single lazily created instance owns one OpenFeintWrapper and builds OpenFeintSettings from these
 * constants.
 */
package com.telnenix.ralightsolutions.pushcars.openfeint;

import com.openfeint.api.OpenFeintSettings;

public class OpenFeintConfiguration
{	
	public static final String DebugTag = "OpenFeint";
	/**
	 * Action names that OpenFeintWrapper stores in the dashboard intent under the
	 * ActionIntentArgument key.
	 */
	public static final String ActionLeaderboards = "leaderboards";
	public static final String ActionIntentArgument = "screenName";
	public static final String ActionAchievements = "achievements";
	
	public static final String GameID = "YOUR_OPENFEINT_GAME_ID";
	public static final String GameKey = "YOUR_OPENFEINT_GAME_KEY";
	public static final String GameSecret = "YOUR_OPENFEINT_GAME_SECRET";
	public static final String GameName = "Push-Cars";
	
	private OpenFeintWrapper wrapper;
	
	private static OpenFeintConfiguration instance = null;
	
	private OpenFeintConfiguration()
	{
		// The instance creates one wrapper, and getWrapper returns that same wrapper every time.
		this.wrapper = new OpenFeintWrapper();
	}
	
	public OpenFeintWrapper getWrapper()
	{
		return this.wrapper;
	}
	
	public static OpenFeintConfiguration getInstance()
	{
		if (OpenFeintConfiguration.instance == null)
		{
			OpenFeintConfiguration.instance = new OpenFeintConfiguration();
		}
		
		return OpenFeintConfiguration.instance;
	}
	
	/**
	 * Returns a new settings object on each call. The arguments go in the order name, key, secret,
	 * id.
	 */
	public OpenFeintSettings getSettings()
	{
		return new OpenFeintSettings(OpenFeintConfiguration.GameName, OpenFeintConfiguration.GameKey, OpenFeintConfiguration.GameSecret, OpenFeintConfiguration.GameID);
	}
}
