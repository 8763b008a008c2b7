/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.menus;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.nodes.CCNode;

/** A tappable node: activating it calls target.selector(Object sender) with this item. */
public class CCMenuItem extends CCNode {
    private final Object target;
    private final String selector;
    private boolean enabled = true, selected;

    protected CCMenuItem(Object target, String selector) {
        this.target = target;
        this.selector = selector;
        setAnchorPoint(0.5f, 0.5f);
    }

    public void setIsEnabled(boolean e) { enabled = e; }
    public boolean isEnabled() { return enabled; }
    public boolean isSelected() { return selected; }
    public void selected() { selected = true; }
    public void unselected() { selected = false; }

    public void activate() {
        if (!enabled || target == null || selector == null) return;
        CCCallFuncN call = CCCallFuncN.action(target, selector);
        call.startWithTarget(this);
        call.update(1);
    }
}
