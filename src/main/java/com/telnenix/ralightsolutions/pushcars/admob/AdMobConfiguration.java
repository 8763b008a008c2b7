/*
 * Lazily creates one shared holder for the AdMob wrapper, and keeps the debug tag, ad unit id and
 * test device id that AdMobLibraryWrapper reads. The wrapper is created together with the
 * instance, on the first getInstance call.
 */
package com.telnenix.ralightsolutions.pushcars.admob;

public class AdMobConfiguration {
	public static final String DebugTag = "AdMob";
	public static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	public static final String TEST_DEVICE_ID = "YOUR_TEST_DEVICE_ID";
	private AdMobLibraryWrapper wrapper = null;
	
	private static AdMobConfiguration instance = null;
	
	private AdMobConfiguration(){
		wrapper = new AdMobLibraryWrapper();
	}
	
	public AdMobLibraryWrapper getWrapper(){
		return wrapper;
	}
	
	public static AdMobConfiguration getInstance(){
		if(instance == null){
			instance = new AdMobConfiguration();
		}
		
		return instance;
	}
}
