/*
 * Maps a WallTypes value to a new wall object. Each call builds a fresh HardWall or RoadWall.
 */
package com.telnenix.ralightsolutions.pushcars.objects.walls.factory;

import com.telnenix.ralightsolutions.pushcars.objects.walls.HardWall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.RoadWall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.Wall;
import com.telnenix.ralightsolutions.pushcars.objects.walls.WallTypes;

public class WallFactory {

	public static Wall CreateWallInstance(WallTypes type)
	{
		Wall _wall = null;
		
		switch (type)
		{
			case HARD_WALL:
				_wall = new HardWall();
				break;
			case ROAD_WALL:
				_wall = new RoadWall();
				break;
			// Any other WallTypes value falls through here, so the method returns null and callers
			// must check for it.
			default:
				break;
		}
		
		return _wall;
	}
}
