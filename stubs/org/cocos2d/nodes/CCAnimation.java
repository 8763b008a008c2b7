/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;
import org.cocos2d.opengl.CCTexture2D;

/** A named list of frame textures shown delay seconds each. */
public class CCAnimation {
    private final String name;
    private final float delay;
    private final ArrayList<CCTexture2D> frames = new ArrayList<>();

    protected CCAnimation(String name, float delay) { this.name = name; this.delay = delay; }

    public static CCAnimation animation(String name, float delay) { return new CCAnimation(name, delay); }

    public void addFrame(CCTexture2D tex) { frames.add(tex); }

    public String getName() { return name; }
    public float getDelay() { return delay; }
    public List<CCTexture2D> getFrames() { return frames; }
}
