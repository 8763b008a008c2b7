/*
 * Submits scores to OpenFeint leaderboards through one shared instance, using the leaderboard
 * identifiers declared here. Nothing is sent while
 * PreferencesConfiguration.ApplicationInDevelopment is true. Failures are only logged.
 */
package com.telnenix.ralightsolutions.pushcars.openfeint;

import android.util.Log;

import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;

public class OpenFeintLeaderboards
{
	private static final String DebugTag = "OpenFeintLeaderboards";
	
	/**
	 * Leaderboard identifiers that callers pass to submitScore. There is one general board and one
	 * per city.
	 */
	public static final String LeaderboardsPushCarsId = "996506";
	public static final String LeaderboardsNewYorkId = "1012377";
	public static final String LeaderboardsWashingtonId = "1012387";
	public static final String LeaderboardsMiamiId = "1012397";
	public static final String LeaderboardsHoustonId = "1012407";
	public static final String LeaderboardsSanFranciscoId = "1012417";
	public static final String LeaderboardsChicagoId = "1012427";
	public static final String LeaderboardsLosAngelesId = "1012437";
	public static final String LeaderboardsHollywoodId = "1012447";
	public static final String LeaderboardsLasVegasId = "1012457";
	
	private static OpenFeintLeaderboards instance = null;
	
	private OpenFeintLeaderboards()
	{}
	
	/**
	 * Wraps the score in a Score, targets the Leaderboard with the given id and submits it. The
	 * outcome arrives later through the callback.
	 */
	public void submitScore(String leaderboardId, int score)
	{
		if (!PreferencesConfiguration.ApplicationInDevelopment)
		{
			try
			{
				Score s = new Score(score, null);
				Leaderboard l = new Leaderboard(leaderboardId);
				
				s.submitTo(l, new Score.SubmitToCB() {
					// A successful submission needs no further handling, whether or not it set a
					// new high score.
					@Override
					public void onSuccess(boolean newHighScore)
					{}
					// Asynchronous failures reported by the service are only logged as warnings.
					@Override
					public void onFailure(String exceptionMessage)
					{
						Log.w(DebugTag, "An error ocurred while saving leaderboard. Exception: " + exceptionMessage);
					}
				});			
			}
			catch(Exception ex)
			{
				Log.e(DebugTag, "An error ocurred while saving leaderboard", ex);
			}
		}
	}
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static OpenFeintLeaderboards getInstance()
	{
		if (OpenFeintLeaderboards.instance == null)
		{
			OpenFeintLeaderboards.instance = new OpenFeintLeaderboards();
		}
		
		return OpenFeintLeaderboards.instance;
	}
}
