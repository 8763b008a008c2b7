/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.menus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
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
        Method m;
        try {
            m = target.getClass().getMethod(selector, Object.class);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("no public " + selector + "(Object) on " + target.getClass().getName(), e);
        }
        try {
            m.setAccessible(true);
            m.invoke(target, this);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
