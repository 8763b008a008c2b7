/*
 * Holds process-wide static references so other code can reach the application context, the
 * running MainActivity and the current runtime-events delegate without passing them around. Each
 * stays null until onCreate or its setter runs.
 */
package com.telnenix.ralightsolutions.pushcars;

import android.app.Application;
import android.content.Context;

import com.telnenix.ralightsolutions.pushcars.screens.GameRuntimeEventsDelegate;

public class GameApplication extends Application {
	private static Context applicationContext;
	private static MainActivity applicationActivity;
	
	/**
	 * MainActivity forwards back, menu and pause events to the last delegate set here, and skips
	 * them while it is null.
	 */
	private static GameRuntimeEventsDelegate applicationRuntimeDelegate;
	
	public void onCreate(){
		applicationContext = getApplicationContext();			
	}
	
	public static Context getGameApplicationContext(){
		return applicationContext;
	}
	
	public static MainActivity getGameApplicationActivity(){
		return applicationActivity;
	}
	
	public static void setGameApplicationActivity(MainActivity activity){
		applicationActivity = activity;		
	}
	
	public static void setRuntimeDelegate(GameRuntimeEventsDelegate delegate){
		applicationRuntimeDelegate = delegate;
	}
	
	public static GameRuntimeEventsDelegate getRuntimeDelegate(){
		return applicationRuntimeDelegate;
	}
	
}
