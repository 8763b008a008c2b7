/*
 * Lazily created singleton whose private constructor fills four public string fields with web
 * links to studio pages and social sharing. The fields are public and mutable, so a change made
 * through the shared instance is seen by every caller.
 */
package com.telnenix.ralightsolutions.pushcars.resources;

import com.telnenix.ralightsolutions.pushcars.utils.Logger;

public class ExternalResourcesConfiguration
{
	public static final String DebugTag = "ExternalResourcesConfiguration";
    
	private static ExternalResourcesConfiguration instance = null;
    
    public String Rls = "";
    public String V2M = "";
    public String Facebook = "";
    public String Twitter = "";
    
    private ExternalResourcesConfiguration()
    {
    	Logger.d(DebugTag, "Loading external resources configuration");
    	
    	Rls = "http://www.studio-one.example/games/index.html";
    	V2M = "http://www.software-house.example/game-page.php";
    	Facebook = "http://facebook.com/ExampleGamePage";
    	// The status text here is URL-encoded, with + standing for spaces and %23 for #.
    	Twitter = "http://twitter.com/home?status=RT+Disfrutando+con+%23PushCars.+Genial+juego+de+tipo+puzzle+en+mi+Android!";
    }
    
	public static ExternalResourcesConfiguration getInstance()
	{
		if (instance == null)
		{
			instance = new ExternalResourcesConfiguration();
		}
		return instance;
	}

}
