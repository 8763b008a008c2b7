package com.telnenix.ralightsolutions.pushcars.objects.walls;

/**
 * Wall kinds; each value matches one concrete wall subclass.
 */
public enum WallTypes  
{
	HARD_WALL,
	ROAD_WALL
}
