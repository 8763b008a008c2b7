/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.nodes;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.microedition.khronos.opengles.GL10;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.opengl.GLSurfaceView;
import org.cocos2d.transitions.CCTransitionScene;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * The one director: keeps the running scene and runs frames on the main Looper at the animation
 * interval (each frame ticks actions, then scheduled selectors, with dt = the interval). No GL.
 */
public class CCDirector {
    /** A GL10 that draws nothing: every call returns a default value. */
    public static GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
        (proxy, m, args) -> {
            switch (m.getName()) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return "GL10 stand-in";
                default:
                    Class<?> r = m.getReturnType();
                    return r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
            }
        });

    private static CCDirector shared;

    private View view;
    private Context context;
    private CCScene running;
    private boolean paused, displayFPS;
    private double interval = 1 / 60.0;
    private Handler handler;
    private long frameBase, frameCount;
    private final Runnable frame = this::frame;
    private CCMenu touchMenu;

    protected CCDirector() {}

    public static synchronized CCDirector sharedDirector() {
        if (shared == null) shared = new CCDirector();
        return shared;
    }

    public boolean attachInView(View v) {
        view = v;
        context = v.getContext();
        return true;
    }

    /** The view attached by attachInView. */
    public GLSurfaceView getOpenGLView() { return (GLSurfaceView) view; }

    /** The context images and fonts are loaded from: the attached view's, else the application's. */
    public Context context() {
        if (context != null) return context;
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no Context: attach the director to a view first", e);
        }
    }

    /** The view's size once laid out, else the display's in landscape. */
    public CGSize displaySize() {
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) return CGSize.make(view.getWidth(), view.getHeight());
        DisplayMetrics dm;
        try {
            dm = context().getResources().getDisplayMetrics();
        } catch (IllegalStateException e) {
            dm = Resources.getSystem().getDisplayMetrics();
        }
        return CGSize.make(Math.max(dm.widthPixels, dm.heightPixels), Math.min(dm.widthPixels, dm.heightPixels));
    }

    public CGSize winSize() { return displaySize(); }

    /** UI point (y down) to GL point (y up). */
    public CGPoint convertToGL(CGPoint p) { return CGPoint.ccp(p.x, displaySize().height - p.y); }

    /** GL point (y up) to UI point (y down). */
    public CGPoint convertToUI(CGPoint p) { return CGPoint.ccp(p.x, displaySize().height - p.y); }

    public void setAnimationInterval(double value) { interval = value > 0 ? value : 1 / 60.0; startFrames(); }
    public void setDisplayFPS(boolean value) { displayFPS = value; }
    public CCScene getRunningScene() { return running; }

    // ---- scenes
    public void runWithScene(CCScene scene) {
        if (running != null) { replaceScene(scene); return; }
        running = scene;
        scene.onEnter();
        if (running == scene) scene.onEnterTransitionDidFinish();
        startFrames();
    }

    /**
     * Plain scene: the old one exits (and is cleaned up), the new one enters at once. Transition:
     * it enters (entering its incoming scene) while the old one keeps running, and replaces itself
     * with the incoming scene when its time is up.
     */
    public void replaceScene(CCScene scene) {
        CCScene old = running;
        if (old == null) { runWithScene(scene); return; }
        boolean toTransition = scene instanceof CCTransitionScene;
        running = scene;
        if (!toTransition) { old.onExit(); old.cleanup(); }
        if (!(old instanceof CCTransitionScene && ((CCTransitionScene) old).getInScene() == scene)) {
            scene.onEnter();
            if (!toTransition && running == scene) scene.onEnterTransitionDidFinish();
        }
        startFrames();
    }

    public void pause() { paused = true; stopFrames(); }

    public void resume() { paused = false; startFrames(); }

    /** Stops the director: the running scene exits and is cleaned up; no more frames. */
    public void end() {
        CCScene old = running;
        running = null;
        touchMenu = null;
        stopFrames();
        if (old != null) { old.onExit(); old.cleanup(); }
        synchronized (CCNode.ACTIVE) { CCNode.ACTIVE.clear(); }
    }

    // ---- frames
    private Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    private void startFrames() {
        if (running == null || paused) return;
        frameBase = SystemClock.uptimeMillis();
        frameCount = 0;
        postFrame();
    }

    private void stopFrames() { handler().removeCallbacks(frame); }

    private void postFrame() {
        handler().removeCallbacks(frame);
        handler().postAtTime(frame, frameBase + Math.round((frameCount + 1) * interval * 1000));
    }

    private void frame() {
        if (running == null || paused) return;
        frameCount++;
        tick((float) interval);
        if (running != null && !paused) postFrame();
    }

    /** One frame: running actions, then scheduled selectors, of the nodes in running scenes. */
    void tick(float dt) {
        CCNode[] nodes;
        synchronized (CCNode.ACTIVE) { nodes = CCNode.ACTIVE.toArray(new CCNode[0]); }
        for (CCNode n : nodes) if (!paused && n.isRunning()) n.tickActions(dt);
        synchronized (CCNode.ACTIVE) { nodes = CCNode.ACTIVE.toArray(new CCNode[0]); }
        for (CCNode n : nodes) if (!paused && n.isRunning()) n.tickSchedules(dt);
    }

    // ---- touches
    /**
     * Menus get a touch first (top-most first); a menu that takes a touch down keeps that touch.
     * Otherwise touch-enabled layers get it, top-most first, until one returns true.
     */
    public boolean onTouchEvent(MotionEvent e) {
        if (running == null || running instanceof CCTransitionScene) return false;
        int action = e.getActionMasked();
        boolean down = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN;
        boolean move = action == MotionEvent.ACTION_MOVE;
        boolean cancel = action == MotionEvent.ACTION_CANCEL;
        List<CCLayer> layers = new ArrayList<>();
        collectTouchLayers(running, layers);
        Collections.reverse(layers);
        if (action == MotionEvent.ACTION_DOWN) {
            touchMenu = null;
            for (CCLayer l : layers) {
                if (l instanceof CCMenu && ((CCMenu) l).touchBegan(e)) { touchMenu = (CCMenu) l; return true; }
            }
        } else if (touchMenu != null && (move || action == MotionEvent.ACTION_UP || cancel)) {
            CCMenu m = touchMenu;
            if (move) m.touchMoved(e);
            else { touchMenu = null; m.touchEnded(e, cancel); }
            return true;
        }
        for (CCLayer l : layers) {
            if (l instanceof CCMenu) continue;
            boolean handled = down ? l.ccTouchesBegan(e) : move ? l.ccTouchesMoved(e) : l.ccTouchesEnded(e);
            if (handled) return true;
        }
        return false;
    }

    /** Touch-enabled, running, visible layers in draw order (children below z 0 before their parent). */
    private static void collectTouchLayers(CCNode node, List<CCLayer> out) {
        if (!node.getVisible() || !node.isRunning()) return;
        List<CCNode> kids = new ArrayList<>(node.getChildren());
        int i = 0;
        for (; i < kids.size() && kids.get(i).getZOrder() < 0; i++) collectTouchLayers(kids.get(i), out);
        if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled()) out.add((CCLayer) node);
        for (; i < kids.size(); i++) collectTouchLayers(kids.get(i), out);
    }
}
