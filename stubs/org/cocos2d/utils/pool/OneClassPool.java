/* Stand-in for cocos2d-android (not the engine), written from the game's callers. */
package org.cocos2d.utils.pool;

import java.util.ArrayList;

/** Keeps freed objects of one class for reuse. */
public abstract class OneClassPool<T> {
    private final ArrayList<T> free = new ArrayList<>();

    protected abstract T allocate();

    public T get() { return free.isEmpty() ? allocate() : free.remove(free.size() - 1); }

    public void free(T obj) { if (obj != null) free.add(obj); }
}
