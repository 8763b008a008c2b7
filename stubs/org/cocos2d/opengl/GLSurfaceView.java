/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.opengl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

/** A plain SurfaceView: no GL thread, nothing rendered; the director draws its frames on the main Looper. */
public class GLSurfaceView extends SurfaceView {
    public GLSurfaceView(Context context) { super(context); }

    /** Runs r where the director draws its frames: on the main Looper. */
    public void queueEvent(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public void setEGLConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int stencilSize) {}
}
