/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.actions.instant;

/** Calls the public method selector(Object) on the target object, passing the node running the action. */
public class CCCallFuncN extends CCCallFunc {
    protected CCCallFuncN(Object t, String s) { super(t, s); }

    public static CCCallFuncN action(Object t, String s) { return new CCCallFuncN(t, s); }

    @Override protected void execute() { invoke(new Class<?>[] {Object.class}, target); }
}
