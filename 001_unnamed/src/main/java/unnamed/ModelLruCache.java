/*
 * Size-limited cache of Glide model keys. Its eviction hook calls release on each evicted
 * ModelCache.ModelKey and leaves the cached value untouched. The capacity comes from the
 * constructor argument.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.util.LruCache;

public class ModelLruCache extends LruCache {
    final com.bumptech.glide.load.model.ModelCache cache;

    public ModelLruCache(com.bumptech.glide.load.model.ModelCache modelCache, int i) {
        super(i);
        cache = modelCache;
    }

    @Override
    protected void onItemEvicted(Object key, Object o) {
        evict((ModelCache.ModelKey) key, o);
    }

    protected void evict(ModelCache.ModelKey key, Object value) {
        key.release();
    }
}
