/*
 * Gives Glide's disk cache factory a directory named dirName inside the app's internal cache
 * directory, or the cache directory itself when dirName is null.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

public class InternalCacheDirGetter implements DiskLruCacheFactory.CacheDirectoryGetter{
    final Context context;
    final String dirName;


    public InternalCacheDirGetter(Context context, String dirName){
        this.context=context;
        this.dirName=dirName;
    }


    @Override
    public File getCacheDirectory() {
        File cacheDir = context.getCacheDir();
        // If the cache directory comes back null, null is returned as the cache location.
        if (cacheDir == null) {
            return null;
        }
        return dirName != null ? new File(cacheDir, dirName) : cacheDir;
    }
}
