/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.types;

public class CGRect {
    public CGPoint origin = new CGPoint();
    public CGSize size = new CGSize();

    public CGRect() {}
    public CGRect(float x, float y, float w, float h) { set(x, y, w, h); }

    public static CGRect make(float x, float y, float w, float h) { return new CGRect(x, y, w, h); }

    public void set(float x, float y, float w, float h) {
        origin.x = x; origin.y = y; size.width = w; size.height = h;
    }

    /** Half-open: [origin, origin + size); an empty rect contains nothing. */
    public boolean contains(float x, float y) {
        return size.width > 0 && size.height > 0 && x >= origin.x && y >= origin.y
            && x < origin.x + size.width && y < origin.y + size.height;
    }

    public static boolean containsPoint(CGRect r, CGPoint p) { return r.contains(p.x, p.y); }

    /** Inclusive: rects that only touch at an edge intersect. */
    public static boolean intersects(CGRect a, CGRect b) {
        return !(a.origin.x + a.size.width < b.origin.x || b.origin.x + b.size.width < a.origin.x
            || a.origin.y + a.size.height < b.origin.y || b.origin.y + b.size.height < a.origin.y);
    }

    @Override public String toString() { return "[" + origin + " " + size + "]"; }
}
