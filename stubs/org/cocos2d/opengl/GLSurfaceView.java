/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.opengl;

import android.content.Context;
import android.view.SurfaceView;

/** A plain SurfaceView: no GL thread, nothing rendered. */
public class GLSurfaceView extends SurfaceView {
    public GLSurfaceView(Context context) { super(context); }

    public void setEGLConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int stencilSize) {}
}
