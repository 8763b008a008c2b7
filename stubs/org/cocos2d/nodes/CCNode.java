/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.nodes;

import android.view.MotionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import javax.microedition.khronos.opengles.GL10;
import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

/** Scene-graph node: transform, children in z order, actions and scheduled selectors. Draws nothing. */
public class CCNode {
    /** Running nodes that have actions or schedules; the director ticks these each frame. */
    static final LinkedHashSet<CCNode> ACTIVE = new LinkedHashSet<>();

    private final CGPoint position = new CGPoint(), anchor = new CGPoint();
    private final CGSize contentSize = new CGSize();
    private boolean ignoreAnchor, visible = true, running;
    private float scaleX = 1, scaleY = 1, rotation;
    private int tag = -1, zOrder;
    private CCNode parent;
    private final ArrayList<CCNode> children = new ArrayList<>();
    private final ArrayList<CCAction> actions = new ArrayList<>();
    private final ArrayList<Sched> schedules = new ArrayList<>();

    private static final class Sched {
        final String name; final Method method; final float interval; float elapsed;
        Sched(String n, Method m, float i) { name = n; method = m; interval = i; }
    }

    public CCNode() {}

    public static CCNode node() { return new CCNode(); }

    // ---- properties
    public CGPoint getPosition() { return CGPoint.ccp(position.x, position.y); }
    public void setPosition(CGPoint p) { setPosition(p.x, p.y); }
    public void setPosition(float x, float y) { position.x = x; position.y = y; }
    public void setAnchorPoint(float x, float y) { anchor.x = x; anchor.y = y; }
    /** false = position is the bottom-left corner whatever the anchor (layers, scenes). */
    protected void setRelativeAnchorPoint(boolean relative) { ignoreAnchor = !relative; }
    public CGSize getContentSize() { return CGSize.make(contentSize.width, contentSize.height); }
    public void setContentSize(CGSize s) { setContentSize(s.width, s.height); }
    public void setContentSize(float w, float h) { contentSize.width = w; contentSize.height = h; }
    public float getScale() { return scaleX; }
    public float getScaleX() { return scaleX; }
    public float getScaleY() { return scaleY; }
    public void setScale(float s) { scaleX = s; scaleY = s; }
    public void setScaleX(float sx) { scaleX = sx; }
    public void setScaleY(float sy) { scaleY = sy; }
    /** Degrees, clockwise positive. */
    public float getRotation() { return rotation; }
    public void setRotation(float r) { rotation = r; }
    public boolean getVisible() { return visible; }
    public void setVisible(boolean v) { visible = v; }
    public int getTag() { return tag; }
    public void setTag(int t) { tag = t; }
    public int getZOrder() { return zOrder; }
    public CCNode getParent() { return parent; }
    public boolean isRunning() { return running; }
    public void draw(GL10 gl) {}

    // ---- children
    /** The live list, sorted by z (insertion order within equal z). */
    public List<CCNode> getChildren() { return children; }

    public CCNode addChild(CCNode child) { return addChild(child, child.zOrder); }

    public CCNode addChild(CCNode child, int z) {
        if (child == null) throw new IllegalArgumentException("child must not be null");
        // cocos2d asserts that a child being added has no parent; this stub instead detaches it
        // from its old parent, without cleanup, and adds it here.
        if (child.parent != null) child.parent.removeChild(child, false);
        insert(child, z);
        child.parent = this;
        if (running) child.onEnter();
        return this;
    }

    private void insert(CCNode child, int z) {
        child.zOrder = z;
        int i = children.size();
        while (i > 0 && children.get(i - 1).zOrder > z) i--;
        children.add(i, child);
    }

    public void reorderChild(CCNode child, int z) {
        if (child != null && children.remove(child)) insert(child, z);
    }

    public CCNode getChildByTag(int tag) {
        for (CCNode c : children) if (c.tag == tag) return c;
        return null;
    }

    public void removeChild(CCNode child, boolean cleanup) {
        if (child == null || !children.contains(child)) return;
        if (child.running) child.onExit();
        if (cleanup) child.cleanup();
        children.remove(child);
        child.parent = null;
    }

    public void removeChildByTag(int tag, boolean cleanup) { removeChild(getChildByTag(tag), cleanup); }

    public void removeAllChildren(boolean cleanup) {
        for (CCNode c : new ArrayList<>(children)) removeChild(c, cleanup);
    }

    public void removeFromParentAndCleanup(boolean cleanup) {
        if (parent != null) parent.removeChild(this, cleanup);
    }

    // ---- life cycle
    public void onEnter() {
        for (CCNode c : new ArrayList<>(children)) c.onEnter();
        running = true;
        syncActive();
    }

    public void onEnterTransitionDidFinish() {
        for (CCNode c : new ArrayList<>(children)) c.onEnterTransitionDidFinish();
    }

    public void onExit() {
        running = false;
        syncActive();
        for (CCNode c : new ArrayList<>(children)) c.onExit();
    }

    /** Stops this node's actions and schedules, and its children's. */
    public void cleanup() {
        stopAllActions();
        schedules.clear();
        syncActive();
        for (CCNode c : new ArrayList<>(children)) c.cleanup();
    }

    private void syncActive() {
        synchronized (ACTIVE) {
            if (running && (!actions.isEmpty() || !schedules.isEmpty())) ACTIVE.add(this);
            else ACTIVE.remove(this);
        }
    }

    // ---- actions (they wait while the node is not running)
    public CCAction runAction(CCAction action) {
        actions.add(action);
        action.startWithTarget(this);
        syncActive();
        return action;
    }

    public void stopAllActions() {
        ArrayList<CCAction> copy = new ArrayList<>(actions);
        actions.clear();
        syncActive();
        for (CCAction a : copy) a.stop();
    }

    void tickActions(float dt) {
        for (CCAction a : actions.toArray(new CCAction[0])) {
            if (!running) break;
            if (!actions.contains(a)) continue;
            a.step(dt);
            if (a.isDone() && actions.remove(a)) a.stop();
        }
        syncActive();
    }

    // ---- scheduled selectors: public void sel(float dt) on this node's class
    public void schedule(String selector) { schedule(selector, 0); }

    public void schedule(String selector, float interval) {
        Method m;
        try {
            m = getClass().getMethod(selector, float.class);
            m.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("no public " + selector + "(float) on " + getClass().getName(), e);
        }
        unschedule(selector);
        schedules.add(new Sched(selector, m, interval));
        syncActive();
    }

    public void unschedule(String selector) {
        schedules.removeIf(s -> s.name.equals(selector));
        syncActive();
    }

    void tickSchedules(float dt) {
        for (Sched s : schedules.toArray(new Sched[0])) {
            if (!running) break;
            if (!schedules.contains(s)) continue;
            s.elapsed += dt;
            if (s.interval > 0 && s.elapsed < s.interval - 1e-4f) continue;
            float elapsed = s.elapsed;
            s.elapsed = 0;
            try {
                s.method.invoke(this, elapsed);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        syncActive();
    }

    // ---- geometry: affine {a, b, c, d, tx, ty}: x' = a x + c y + tx, y' = b x + d y + ty
    private double[] toParent() {
        double rad = Math.toRadians(-rotation), cos = Math.cos(rad), sin = Math.sin(rad);
        if (Math.abs(cos) < 1e-9) cos = 0;
        if (Math.abs(sin) < 1e-9) sin = 0;
        double ax = anchor.x * contentSize.width, ay = anchor.y * contentSize.height;
        double a = cos * scaleX, b = sin * scaleX, c = -sin * scaleY, d = cos * scaleY;
        double tx = position.x + (ignoreAnchor ? ax : 0) - (a * ax + c * ay);
        double ty = position.y + (ignoreAnchor ? ay : 0) - (b * ax + d * ay);
        return new double[] {a, b, c, d, tx, ty};
    }

    private double[] toWorld() {
        double[] m = toParent();
        for (CCNode p = parent; p != null; p = p.parent) {
            double[] q = p.toParent();
            m = new double[] {q[0] * m[0] + q[2] * m[1], q[1] * m[0] + q[3] * m[1],
                q[0] * m[2] + q[2] * m[3], q[1] * m[2] + q[3] * m[3],
                q[0] * m[4] + q[2] * m[5] + q[4], q[1] * m[4] + q[3] * m[5] + q[5]};
        }
        return m;
    }

    private static CGPoint apply(double[] m, double x, double y) {
        return CGPoint.ccp((float) (m[0] * x + m[2] * y + m[4]), (float) (m[1] * x + m[3] * y + m[5]));
    }

    /** Axis-aligned box, in the parent's space, of the transformed content rect. */
    public CGRect getBoundingBox() {
        double[] m = toParent();
        float w = contentSize.width, h = contentSize.height;
        CGPoint[] pts = {apply(m, 0, 0), apply(m, w, 0), apply(m, 0, h), apply(m, w, h)};
        float minX = pts[0].x, maxX = minX, minY = pts[0].y, maxY = minY;
        for (CGPoint p : pts) {
            minX = Math.min(minX, p.x); maxX = Math.max(maxX, p.x);
            minY = Math.min(minY, p.y); maxY = Math.max(maxY, p.y);
        }
        return CGRect.make(minX, minY, maxX - minX, maxY - minY);
    }

    public CGPoint convertToWorldSpace(CGPoint p) { return apply(toWorld(), p.x, p.y); }

    public CGPoint convertToNodeSpace(CGPoint p) {
        double[] m = toWorld();
        double det = m[0] * m[3] - m[1] * m[2];
        if (det == 0) return CGPoint.zero();
        double x = p.x - m[4], y = p.y - m[5];
        return CGPoint.ccp((float) ((m[3] * x - m[2] * y) / det), (float) ((m[0] * y - m[1] * x) / det));
    }

    /** Window (UI) coordinates: pixels, origin top-left, y down. */
    public CGPoint convertToWindowSpace(CGPoint nodePoint) {
        return CCDirector.sharedDirector().convertToUI(convertToWorldSpace(nodePoint));
    }

    public CGPoint convertTouchToNodeSpace(MotionEvent event) {
        return convertToNodeSpace(CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY())));
    }
}
