/*
 * Borrows rectangles from the shared cocos2d CGRect pool with their bounds already set, and
 * returns them to that pool through free.
 */
package com.telnenix.ralightsolutions.pushcars.utils.pools;

import org.cocos2d.types.CGRect;
import org.cocos2d.types.util.PoolHolder;

public class CGRectPool {
	public static CGRect get(float x, float y, float width, float height) {
		CGRect rect = PoolHolder.getInstance().getCGRectPool().get();
		// A reused pooled rectangle may still hold earlier bounds, so all four values are
		// overwritten here.
		rect.set(x, y, width, height);
		return rect;
	}
	
	public static void free(CGRect rect) {
		PoolHolder.getInstance().getCGRectPool().free(rect);
	}
}
