/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.layers;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

/** Root of a screen's node tree; run by the director. */
public class CCScene extends CCNode {
    protected CCScene() {
        setRelativeAnchorPoint(false);
        setAnchorPoint(0.5f, 0.5f);
        setContentSize(CCDirector.sharedDirector().winSize());
    }

    public static CCScene node() { return new CCScene(); }
}
