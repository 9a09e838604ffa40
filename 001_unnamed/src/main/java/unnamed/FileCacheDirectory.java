/*
 * Supplies Glide's disk cache factory with its cache directory, built anew on each call as the
 * child name under the parent path. No directory is created here.
 */
package unnamed;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

public class FileCacheDirectory implements DiskLruCacheFactory.CacheDirectoryGetter {

    final String parentPath;
    final String childName;

    public FileCacheDirectory(String parent, String child) {
        parentPath = parent;
        childName = child;
    }

    @Override
    public File getCacheDirectory() {
        return new File(parentPath, childName);
    }
}
