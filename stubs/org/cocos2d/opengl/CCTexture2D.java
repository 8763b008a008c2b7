/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.opengl;

import org.cocos2d.types.CGSize;

/** A loaded image: only its assets path and pixel size are kept. */
public class CCTexture2D {
    private final String name;
    private final int width, height;

    public CCTexture2D(String name, int width, int height) { this.name = name; this.width = width; this.height = height; }

    public String getName() { return name; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public CGSize getContentSize() { return CGSize.make(width, height); }

    @Override public String toString() { return "CCTexture2D(" + name + " " + width + "x" + height + ")"; }
}
