/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.types.util;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.utils.pool.OneClassPool;

/** Per-thread pools of reusable geometry objects. */
public final class PoolHolder {
    private static final ThreadLocal<PoolHolder> HOLDER = ThreadLocal.withInitial(PoolHolder::new);

    private final OneClassPool<CGPoint> points = new OneClassPool<CGPoint>() {
        @Override protected CGPoint allocate() { return new CGPoint(); }
    };
    private final OneClassPool<CGRect> rects = new OneClassPool<CGRect>() {
        @Override protected CGRect allocate() { return new CGRect(); }
    };

    private PoolHolder() {}

    public static PoolHolder getInstance() { return HOLDER.get(); }
    public OneClassPool<CGPoint> getCGPointPool() { return points; }
    public OneClassPool<CGRect> getCGRectPool() { return rects; }
}
