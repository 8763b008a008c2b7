/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.types;

/** A pair of GL blend factors (GL10 constants). */
public class ccBlendFunc {
    public int src, dst;

    public ccBlendFunc(int s, int d) { src = s; dst = d; }
}
