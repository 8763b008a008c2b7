/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.layers;

import org.cocos2d.protocols.CCRGBAProtocol;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

/** A layer filled with one RGBA colour (drawn by nobody here). */
public class CCColorLayer extends CCLayer implements CCRGBAProtocol {
    private ccColor3B color;
    private int opacity;

    protected CCColorLayer(ccColor4B c) {
        color = ccColor3B.ccc3(c.r, c.g, c.b);
        opacity = c.a;
    }

    @Override public void setColor(ccColor3B c) { color = new ccColor3B(c); }
    @Override public ccColor3B getColor() { return new ccColor3B(color); }
    @Override public void setOpacity(int o) { opacity = Math.max(0, Math.min(255, o)); }
    @Override public int getOpacity() { return opacity; }
}
