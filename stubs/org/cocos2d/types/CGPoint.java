/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.types;

public class CGPoint {
    public float x, y;

    public CGPoint() {}
    public CGPoint(float x, float y) { this.x = x; this.y = y; }

    public static CGPoint ccp(float x, float y) { return new CGPoint(x, y); }
    public static CGPoint make(float x, float y) { return new CGPoint(x, y); }
    public static CGPoint zero() { return new CGPoint(); }

    @Override public String toString() { return "(" + x + ", " + y + ")"; }
}
