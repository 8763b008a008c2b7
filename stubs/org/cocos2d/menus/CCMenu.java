/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.menus;

import android.view.MotionEvent;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * A touch-enabled layer of items, at the screen centre by default. A touch down on a visible,
 * enabled item selects it; the selected item follows the finger; touch up activates it.
 */
public class CCMenu extends CCLayer {
    private CCMenuItem selectedItem;

    protected CCMenu(CCMenuItem... items) {
        CGSize s = CCDirector.sharedDirector().winSize();
        setPosition(s.width / 2, s.height / 2);
        setIsTouchEnabled(true);
        if (items != null) for (CCMenuItem item : items) if (item != null) addChild(item);
    }

    public static CCMenu menu(CCMenuItem... items) { return new CCMenu(items); }

    private CCMenuItem itemForTouch(MotionEvent e) {
        CGPoint p = convertToNodeSpace(CCDirector.sharedDirector().convertToGL(CGPoint.ccp(e.getX(), e.getY())));
        for (int i = getChildren().size() - 1; i >= 0; i--) {
            CCNode n = getChildren().get(i);
            if (n instanceof CCMenuItem && n.getVisible() && ((CCMenuItem) n).isEnabled()
                && n.getBoundingBox().contains(p.x, p.y)) return (CCMenuItem) n;
        }
        return null;
    }

    /** Touch down: true when an item was hit (the menu then keeps the touch). */
    public boolean touchBegan(MotionEvent e) {
        selectedItem = itemForTouch(e);
        if (selectedItem == null) return false;
        selectedItem.selected();
        return true;
    }

    public void touchMoved(MotionEvent e) {
        CCMenuItem item = itemForTouch(e);
        if (item == selectedItem) return;
        if (selectedItem != null) selectedItem.unselected();
        selectedItem = item;
        if (item != null) item.selected();
    }

    public void touchEnded(MotionEvent e, boolean cancelled) {
        CCMenuItem item = selectedItem;
        selectedItem = null;
        if (item == null) return;
        item.unselected();
        if (!cancelled && item == itemForTouch(e)) item.activate();
    }

    private static float w(CCNode n) { return n.getContentSize().width * Math.abs(n.getScaleX()); }
    private static float h(CCNode n) { return n.getContentSize().height * Math.abs(n.getScaleY()); }

    public void alignItemsHorizontally() { alignItemsHorizontally(5); }

    /** A row centred on the menu's origin. */
    public void alignItemsHorizontally(float padding) {
        float width = -padding;
        for (CCNode n : getChildren()) width += w(n) + padding;
        float x = -width / 2;
        for (CCNode n : getChildren()) {
            n.setPosition(x + w(n) / 2, 0);
            x += w(n) + padding;
        }
    }

    /** Rows of columns[i] items each, centred on the menu's origin; row i's items share the screen width. */
    public void alignItemsInColumns(int... columns) {
        final float pad = 5;
        float[] rowHeight = new float[columns.length];
        int idx = 0;
        float total = -pad;
        for (int r = 0; r < columns.length; r++) {
            for (int j = 0; j < columns[r] && idx < getChildren().size(); j++) rowHeight[r] = Math.max(rowHeight[r], h(getChildren().get(idx++)));
            total += rowHeight[r] + pad;
        }
        float winW = CCDirector.sharedDirector().winSize().width, y = total / 2;
        idx = 0;
        for (int r = 0; r < columns.length; r++) {
            float cell = winW / (columns[r] + 1);
            for (int j = 0; j < columns[r] && idx < getChildren().size(); j++) {
                getChildren().get(idx++).setPosition(cell * (j + 1) - winW / 2, y - rowHeight[r] / 2);
            }
            y -= rowHeight[r] + pad;
        }
    }
}
