/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.protocols.CCBlendProtocol;
import org.cocos2d.protocols.CCRGBAProtocol;
import org.cocos2d.types.ccBlendFunc;
import org.cocos2d.types.ccColor3B;

/** A node showing (a rect of) a texture; centre-anchored; content size = the shown rect. */
public class CCSprite extends CCNode implements CCRGBAProtocol, CCBlendProtocol {
    private CCTexture2D texture;
    private Boolean rectRotated = false;
    private boolean flipX;
    private int opacity = 255;
    private ccColor3B color = new ccColor3B(ccColor3B.ccWHITE);
    private ccBlendFunc blendFunc = new ccBlendFunc(1, 0x0303); // GL_ONE, GL_ONE_MINUS_SRC_ALPHA

    protected CCSprite() { setAnchorPoint(0.5f, 0.5f); }

    public CCSprite(String filepath) { this(CCTextureCache.sharedTextureCache().addImage(filepath)); }

    public CCSprite(CCTexture2D tex) { this(); setTexture(tex); }

    public static CCSprite sprite(String filepath) { return new CCSprite(filepath); }
    public static CCSprite sprite(CCTexture2D texture) { return new CCSprite(texture); }

    public CCTexture2D getTexture() { return texture; }

    /** Swaps the texture; the shown rect is kept, or becomes the whole texture if there was none. */
    public void setTexture(CCTexture2D tex) {
        boolean hadNone = texture == null;
        texture = tex;
        if (hadNone && tex != null) setTextureRect(0, 0, tex.getWidth(), tex.getHeight(), false);
    }

    public void setTextureRect(float x, float y, float w, float h, Boolean rotated) {
        rectRotated = rotated;
        setContentSize(w, h);
    }

    public Boolean getTextureRectRotated() { return rectRotated; }

    public void setFlipX(boolean f) { flipX = f; }
    public boolean getFlipX() { return flipX; }

    @Override public void setColor(ccColor3B c) { color = new ccColor3B(c); }
    @Override public ccColor3B getColor() { return new ccColor3B(color); }
    @Override public void setOpacity(int anOpacity) { opacity = Math.max(0, Math.min(255, anOpacity)); }
    @Override public int getOpacity() { return opacity; }
    @Override public void setBlendFunc(ccBlendFunc f) { blendFunc = f; }
    @Override public ccBlendFunc getBlendFunc() { return blendFunc; }

    /** GL depth: nothing to do without GL. */
    public void setVertexZ(float z) {}
}
