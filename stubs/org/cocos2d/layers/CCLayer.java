/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.layers;

import android.view.MotionEvent;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGSize;
import org.cocos2d.protocols.CCTouchDelegateProtocol;

/**
 * A screen-sized node; its position is its bottom-left corner (anchor used only as the pivot).
 * When touch-enabled, running and visible, the director passes it the touches.
 */
public class CCLayer extends CCNode implements CCTouchDelegateProtocol {
    private boolean touchEnabled, keyEnabled;

    protected CCLayer() {
        setRelativeAnchorPoint(false);
        setAnchorPoint(0.5f, 0.5f);
        CGSize win = CCDirector.sharedDirector().winSize();
        setContentSize(win.width, win.height);
    }

    public void setIsTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public boolean isTouchEnabled() { return touchEnabled; }
    public void setIsKeyEnabled(boolean enabled) { keyEnabled = enabled; }
    public boolean isKeyEnabled() { return keyEnabled; }

    @Override public void onEnter() { super.onEnter(); }

    @Override public boolean ccTouchesBegan(MotionEvent event) { return false; }
    @Override public boolean ccTouchesMoved(MotionEvent event) { return false; }
    @Override public boolean ccTouchesEnded(MotionEvent event) { return false; }
}
