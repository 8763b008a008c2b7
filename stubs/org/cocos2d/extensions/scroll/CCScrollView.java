/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.extensions.scroll;

import android.view.MotionEvent;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGSize;

/**
 * A layer of visible size viewSize holding a container; vertical drags move the container within
 * [viewSize.height - contentHeight, 0]. It does not stop a touch, so layers below still get it.
 */
public class CCScrollView extends CCLayer {
    public static final int CCScrollViewDirectionHorizontal = 1, CCScrollViewDirectionVertical = 2, CCScrollViewDirectionBoth = 3;

    public boolean bounces = true;
    public int direction = CCScrollViewDirectionBoth;

    private final CGSize viewSize;
    private final CCNode container;
    private float lastY;
    private boolean dragging;

    protected CCScrollView(CGSize size, CCNode container) {
        viewSize = CGSize.make(size.width, size.height);
        this.container = container != null ? container : CCNode.node();
        super.setContentSize(size.width, size.height);
        addChild(this.container);
        setIsTouchEnabled(true);
    }

    public static CCScrollView view(CGSize size, CCNode container) { return new CCScrollView(size, container); }

    public CCNode getContainer() { return container; }

    /** The size of the scrollable content (the container's). */
    @Override public void setContentSize(CGSize size) {
        if (container == null) super.setContentSize(size); // during construction
        else container.setContentSize(size);
    }

    /** Puts the container back inside its bounds. */
    public void relocateContainer(boolean animated) {
        container.setPosition(container.getPosition().x, clampY(container.getPosition().y));
    }

    private float clampY(float y) {
        float min = Math.min(0, viewSize.height - container.getContentSize().height);
        return Math.max(min, Math.min(0, y));
    }

    @Override public boolean ccTouchesBegan(MotionEvent event) {
        dragging = true;
        lastY = event.getY();
        return false;
    }

    @Override public boolean ccTouchesMoved(MotionEvent event) {
        if (dragging && direction != CCScrollViewDirectionHorizontal) {
            float dy = lastY - event.getY(); // finger up (UI y smaller) moves the content up
            container.setPosition(container.getPosition().x, clampY(container.getPosition().y + dy));
        }
        lastY = event.getY();
        return false;
    }

    @Override public boolean ccTouchesEnded(MotionEvent event) {
        dragging = false;
        return false;
    }
}
