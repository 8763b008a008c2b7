/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.protocols;

import org.cocos2d.types.ccColor3B;

/** Nodes with a colour and an opacity (0..255): sprites, labels, colour layers. */
public interface CCRGBAProtocol {
    void setColor(ccColor3B color);
    ccColor3B getColor();
    void setOpacity(int opacity);
    int getOpacity();
}
