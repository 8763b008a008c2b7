/*
 * Holds one shared timing constant, the scene transition duration of 0.6.
 */
package com.telnenix.ralightsolutions.pushcars.resources;

public class GameConfiguration
{
	public static final float SceneTransitionDuration = 0.6f;
}
