/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.layers;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGSize;

/** Root of a screen's node tree; run by the director. */
public class CCScene extends CCNode {
    protected CCScene() {
        setRelativeAnchorPoint(false);
        setAnchorPoint(0.5f, 0.5f);
        CGSize win = CCDirector.sharedDirector().winSize();
        setContentSize(win.width, win.height);
    }

    public static CCScene node() { return new CCScene(); }
}
