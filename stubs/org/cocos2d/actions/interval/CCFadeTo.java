/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.protocols.CCRGBAProtocol;

/** Changes the opacity of a node that has one (sprites, labels, colour layers) to a value. */
public class CCFadeTo extends CCIntervalAction {
    private final int to;
    private int from;

    protected CCFadeTo(float t, int a) { super(t); to = a; }

    public static CCFadeTo action(float t, int a) { return new CCFadeTo(t, a); }

    @Override public void startWithTarget(CCNode node) {
        super.startWithTarget(node);
        from = node instanceof CCRGBAProtocol ? ((CCRGBAProtocol) node).getOpacity() : 255;
        from = startOpacity(from);
    }

    /** The opacity to start from, given the node's current one. */
    int startOpacity(int current) { return current; }

    @Override public void update(float t) {
        if (target instanceof CCRGBAProtocol) ((CCRGBAProtocol) target).setOpacity(Math.round(from + (to - from) * t));
    }
}
