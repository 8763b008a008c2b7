/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

/** A button with normal, selected and disabled images (its children); shows the one for its state. */
public class CCMenuItemSprite extends CCMenuItem {
    private final CCNode normal, selectedImage, disabled;

    protected CCMenuItemSprite(CCNode normalSprite, CCNode selectedSprite, CCNode disabledSprite, CCNode target, String selector) {
        super(target, selector);
        normal = normalSprite;
        selectedImage = selectedSprite;
        disabled = disabledSprite;
        for (CCNode n : new CCNode[] {normal, selectedImage, disabled}) {
            if (n == null || n.getParent() == this) continue;
            n.setAnchorPoint(0, 0);
            addChild(n);
        }
        if (normal != null) setContentSize(normal.getContentSize());
        refresh();
    }

    public static CCMenuItemSprite item(CCNode normalSprite, CCNode selectedSprite, CCNode disabledSprite, CCNode target, String selector) {
        return new CCMenuItemSprite(normalSprite, selectedSprite, disabledSprite, target, selector);
    }

    public CCNode getNormalImage() { return normal; }
    public CCNode getSelectedImage() { return selectedImage; }
    public CCNode getDisabledImage() { return disabled; }

    @Override public void setIsEnabled(boolean e) { super.setIsEnabled(e); refresh(); }
    @Override public void selected() { super.selected(); refresh(); }
    @Override public void unselected() { super.unselected(); refresh(); }

    private void refresh() {
        CCNode shown = !isEnabled() && disabled != null ? disabled
            : isEnabled() && isSelected() && selectedImage != null ? selectedImage : normal;
        for (CCNode n : new CCNode[] {normal, selectedImage, disabled}) if (n != null) n.setVisible(n == shown);
    }
}
