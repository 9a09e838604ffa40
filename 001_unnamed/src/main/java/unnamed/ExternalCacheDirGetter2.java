/*
 * Gives Glide's disk cache factory a directory named dirName inside the app's external cache
 * directory, or that directory itself when dirName is null.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

public class ExternalCacheDirGetter2 implements DiskLruCacheFactory.CacheDirectoryGetter{
    final Context context;
    final String dirName;


    public ExternalCacheDirGetter2(Context context, String dirName) {
        this.context = context;
        this.dirName = dirName;
    }


    @Override
    public File getCacheDirectory() {
        File cacheDir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, and null is then
        // handed to the factory instead of a directory.
        if (cacheDir == null) {
            return null;
        }
        return dirName != null ? new File(cacheDir, dirName) : cacheDir;
    }
}
