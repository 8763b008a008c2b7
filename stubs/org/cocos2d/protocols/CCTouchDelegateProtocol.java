/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.protocols;

import android.view.MotionEvent;

/** Touch callbacks with the raw Android event (pixels, y down); returning true stops the touch there. */
public interface CCTouchDelegateProtocol {
    boolean ccTouchesBegan(MotionEvent event);
    boolean ccTouchesMoved(MotionEvent event);
    boolean ccTouchesEnded(MotionEvent event);
}
