/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.protocols;

import org.cocos2d.types.ccBlendFunc;

/** Nodes with GL blend factors. */
public interface CCBlendProtocol {
    void setBlendFunc(ccBlendFunc blendFunc);
    ccBlendFunc getBlendFunc();
}
