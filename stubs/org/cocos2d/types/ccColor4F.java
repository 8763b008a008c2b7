/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.types;

public class ccColor4F {
    public float r, g, b, a;

    public ccColor4F() {}
    public ccColor4F(float rr, float gg, float bb, float aa) { r = rr; g = gg; b = bb; a = aa; }
}
