/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.actions.instant;

/** Makes the node visible. */
public class CCShow extends CCInstantAction {
    public static CCShow action() { return new CCShow(); }

    @Override public void update(float t) { if (target != null) target.setVisible(true); }
}
