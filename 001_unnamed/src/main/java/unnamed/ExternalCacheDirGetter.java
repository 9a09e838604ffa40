/*
 * Supplies Glide's disk cache factory with the app's external cache directory, read from the
 * context each time Glide asks for it.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.videolist.VideoListGlideModule;

import java.io.File;

/**
 * 使用外部缓存目录作为Glide缓存路径
 */
public class ExternalCacheDirGetter implements DiskLruCacheFactory.CacheDirectoryGetter {
    final VideoListGlideModule glideModule;
    final Context context;

    public ExternalCacheDirGetter(VideoListGlideModule glideModule, Context context) {
        this.glideModule = glideModule;
        this.context = context;
    }

    @Override
    public File getCacheDirectory() {
        // Android returns null here when external storage is not mounted.
        return context.getExternalCacheDir();
    }
}
