/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.actions.interval;

import java.util.List;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;

/** Shows an animation's frames on a sprite, one per delay; restore puts the first texture back at the end. */
public class CCAnimate extends CCIntervalAction {
    private final CCAnimation animation;
    private final boolean restore;
    private CCTexture2D original;
    private int shown;

    protected CCAnimate(CCAnimation anim, boolean restore) {
        super(anim.getFrames().size() * anim.getDelay());
        animation = anim;
        this.restore = restore;
    }

    public static CCAnimate action(CCAnimation anim) { return new CCAnimate(anim, true); }
    public static CCAnimate action(CCAnimation anim, boolean restore) { return new CCAnimate(anim, restore); }

    @Override public void startWithTarget(CCNode node) {
        super.startWithTarget(node);
        original = node instanceof CCSprite ? ((CCSprite) node).getTexture() : null;
        shown = -1;
    }

    @Override public void update(float t) {
        List<CCTexture2D> frames = animation.getFrames();
        if (!(target instanceof CCSprite) || frames.isEmpty()) return;
        int i = Math.min(frames.size() - 1, (int) (t * frames.size()));
        // This stub redraws only when the frame index changes from the last one it set, while
        // cocos2d checks whether the sprite already displays that frame.
        if (i != shown) { shown = i; show((CCSprite) target, frames.get(i)); }
    }

    private static void show(CCSprite sprite, CCTexture2D tex) {
        sprite.setTexture(tex);
        if (tex != null) sprite.setTextureRect(0, 0, tex.getWidth(), tex.getHeight(), false);
    }

    @Override public void stop() {
        if (restore && target instanceof CCSprite && original != null) show((CCSprite) target, original);
        super.stop();
    }
}
