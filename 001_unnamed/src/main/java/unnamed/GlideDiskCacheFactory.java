/*
 * A Glide DiskCache.Factory that builds nothing itself and simply hands back the DiskCache given
 * to its constructor.
 */
package unnamed;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskCache;

public class GlideDiskCacheFactory implements DiskCache.Factory {

    final GlideBuilder glideBuilder;
    final DiskCache diskCache;

    public GlideDiskCacheFactory(
            final GlideBuilder glideBuilder,
            final DiskCache diskCache
    ) {

        this.glideBuilder = glideBuilder;
        this.diskCache = diskCache;

    }

    @Override
    public DiskCache build() {

        // No new cache is created here, so every build call returns this same instance, or null if
        // null was passed in.
        return this.diskCache;

    }

}
