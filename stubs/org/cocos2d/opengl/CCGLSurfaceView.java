/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.opengl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import org.cocos2d.nodes.CCDirector;

/** The view the director is attached to; its touches go to the director. */
public class CCGLSurfaceView extends GLSurfaceView {
    public CCGLSurfaceView(Context context) { super(context); setFocusable(true); }

    @SuppressLint("ClickableViewAccessibility")
    @Override public boolean onTouchEvent(MotionEvent event) {
        CCDirector.sharedDirector().onTouchEvent(event);
        return true;
    }
}
