// Stand-in for the object pool (pool.ObjectPool) the copied AMap map-engine files use to reuse
// their animation objects: holds up to a fixed number of released objects for acquire to hand out again.
package pool;

import java.util.ArrayDeque;

public class ObjectPool<T> {

    private final int maxSize;
    private final ArrayDeque<T> pool = new ArrayDeque<>();

    public ObjectPool(int maxSize) {
        this.maxSize = maxSize;
    }

    /** A released object, or null when none is held. */
    public synchronized T acquire() {
        return pool.poll();
    }

    /** Keeps obj for reuse unless the pool is full or already holds it; true when kept. */
    public synchronized boolean release(T obj) {
        if (obj == null || pool.size() >= maxSize || pool.contains(obj)) {
            return false;
        }
        pool.push(obj);
        return true;
    }

    public synchronized void clear() {
        pool.clear();
    }
}
