/*
 * Pool of reusable Key objects. obtain takes a pooled instance, or calls create when the pool is
 * empty.
 */
package unnamed;

import com.bumptech.glide.util.Util;

import java.util.Queue;

public abstract class ObjectPool<T extends Key> {
    private final Queue<T> pool = Util.createQueue(20);

    public T obtain() {
        T result = pool.poll();
        if (result == null) {
            result = create();
        }
        return result;
    }

    public void recycle(T object) {
        // recycle keeps objects only while fewer than 20 are held; once 20 are held, further
        // recycled objects are dropped.
        if (pool.size() < 20) {
            pool.offer(object);
        }
    }

    public abstract T create();
}
