/*
 * Maps coordinates from the reference layout onto the current display. Positions are scaled on
 * each axis separately, while sizes use one factor, the larger of the two axis ratios.
 */
package com.telnenix.ralightsolutions.pushcars.utils;

import com.telnenix.ralightsolutions.pushcars.utils.pools.CGPointPool;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * Compatibility tools.
 *
 * Scales positions and sizes from a 1280x800 reference layout to the current display.
 */
public class CompatibilityUtils
{
	private static final float HONEYCOMB_WIDTH = 1280f;
	private static final float HONEYCOMB_HEIGHT = 800f;

	private static CGSize winSize = null;
	private static float finalScale = 1f;

    static
	{
    	// Runs once, on the class's first use, so a later change in display size is never picked
    	// up.
    	winSize = CCDirector.sharedDirector().displaySize();
		// For example, a 1920x1080 display gives max(1.5, 1.35) = 1.5.
		finalScale = Math.max(winSize.width / HONEYCOMB_WIDTH, winSize.height / HONEYCOMB_HEIGHT);
		Logger.i("CompatibilityUtils", "finalScale: " + finalScale);
    }
	
	public static CGPoint convertPosition(CGPoint honeycombPosition) 
	{
		// On that display, (640, 400) maps to (960, 540).
		return CGPointPool.get(
				(honeycombPosition.x * winSize.width) / HONEYCOMB_WIDTH,
				(honeycombPosition.y * winSize.height) / HONEYCOMB_HEIGHT);
	}

	public static float convertScale(float honeycombScale) 
	{
		return finalScale * honeycombScale;
	}
}
