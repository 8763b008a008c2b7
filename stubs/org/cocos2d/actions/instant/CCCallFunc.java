/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.actions.instant;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Calls the public no-argument method named selector on the target object (looked up on its runtime class). */
public class CCCallFunc extends CCInstantAction {
    protected final Object callee;
    protected final String selector;

    protected CCCallFunc(Object t, String s) { callee = t; selector = s; }

    public static CCCallFunc action(Object target, String selector) { return new CCCallFunc(target, selector); }

    @Override public void update(float t) { execute(); }

    protected void execute() { invoke(new Class<?>[0]); }

    protected void invoke(Class<?>[] types, Object... args) {
        Method m;
        try {
            m = callee.getClass().getMethod(selector, types);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("no public " + selector + " on " + callee.getClass().getName(), e);
        }
        try {
            m.setAccessible(true);
            m.invoke(callee, args);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
