package com.telnenix.ralightsolutions.pushcars.utils.pools;

import com.telnenix.ralightsolutions.pushcars.utils.CompatibilityUtils;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.util.PoolHolder;

public class CGPointPool {
	/**
	 * Hand the point back through free when done. Both coordinates are set because a recycled
	 * point may keep old values.
	 */
	public static CGPoint get(float x, float y) {
		CGPoint point = PoolHolder.getInstance().getCGPointPool().get();
		point.x = x;
		point.y = y;
		return point;
	}
	
	/**
	 * Obtains a compatible CGPoint with the x, y parameters, converted by CompatibilityUtils.convertPosition.
	 * The temporary poolled point used for the conversion is freed before returning.
	 */
	public static CGPoint getCompatible(float x, float y) {
		final CGPoint poolledOriginalPoint = get(x, y);
		final CGPoint compatiblePoint = CompatibilityUtils.convertPosition(poolledOriginalPoint);
		free(poolledOriginalPoint); //free the element of the pool
		return compatiblePoint;
	}
	
	/**
	 * Do not use the point after freeing it.
	 */
	public static void free(CGPoint point) {
		PoolHolder.getInstance().getCGPointPool().free(point);
	}

}
