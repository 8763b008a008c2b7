/*
 * Unlocks achievements on the OpenFeint service through one shared instance, using the identifier
 * strings declared here. Nothing is sent while PreferencesConfiguration.ApplicationInDevelopment
 * is true. Failures are only logged and are never reported back to the caller.
 */
package com.telnenix.ralightsolutions.pushcars.openfeint;

import android.util.Log;

import com.openfeint.api.resource.Achievement;
import com.telnenix.ralightsolutions.pushcars.preferences.PreferencesConfiguration;

public class OpenFeintAchievements
{
	private static final String DebugTag = "OpenFeintAchievements";
	
	/**
	 * Achievement identifiers that callers pass to unlockAchievement. They are plain static
	 * strings, not final constants.
	 */
	public static String TresVolantes = "1326432";
	public static String ElRey = "1326422";
	public static String Volantes250 = "1326412";
	public static String Volantes200 = "1326402";
	public static String Volantes150 = "1326392";
	public static String Volantes100 = "1326382";
	public static String Volantes50 = "1326372";
	public static String Niveles90 = "1326362";
	public static String CiudadLasVegas = "1326352";
	public static String CiudadHollywood = "1326342";
	public static String CiudadLosAngeles = "1326332";
	public static String CiudadSanFrancisco = "1326322";
	public static String CiudadChicago = "1326312";
	public static String CiudadHouston = "1326302";
	public static String CiudadMiami = "1326292";
	public static String CiudadWashington = "1326272";
	public static String CiudadNewYork = "1326262";
	public static String BuenIntento = "1326252";
	public static String FueraHumos = "1326242";
	public static String RutaNocturna = "1326232";
	public static String Terremoto = "1326222";
	
	/**
	 * Created on the first getInstance call and reused on every later call.
	 */
	private static OpenFeintAchievements instance = null;
	
	private OpenFeintAchievements()
	{}
	
	/**
	 * Builds an Achievement from the given identifier and asks OpenFeint to unlock it. The unlock
	 * completes through the callback rather than before this method returns.
	 */
	public void unlockAchievement(String achievement)
	{
		if (!PreferencesConfiguration.ApplicationInDevelopment)
		{
			try
			{		
				new Achievement(achievement).unlock(new Achievement.UnlockCB()
				{
					// A successful unlock needs no further action, whether or not it was new for
					// the user.
					@Override
					public void onSuccess(boolean newUnlock)
					{}
					
					// Asynchronous failures reported by the service are only logged as warnings
					// and do not reach the caller.
					@Override
					public void onFailure(String exceptionMessage)
					{
						Log.w(DebugTag, "An error ocurred while saving leaderboard. Exception: " + exceptionMessage);
					}
				});
			}
			catch(Exception ex)
			{
				Log.e(DebugTag, "An error ocurred while saving achievement", ex);
			}
		}
	}
	
	/**
	 * Builds the instance lazily on the first call and returns that same object on every call.
	 */
	public static OpenFeintAchievements getInstance()
	{
		if (OpenFeintAchievements.instance == null)
		{
			OpenFeintAchievements.instance = new OpenFeintAchievements();
		}
		
		return OpenFeintAchievements.instance;
	}
}
