/*
 * Gives Glide's disk cache a directory built from a fixed path string; each call creates a new
 * File object without touching the filesystem.
 */
package unnamed;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

/**
 * 直接输入文件路径的Glide缓存路径
 */
public class FileCacheDirGetter implements DiskLruCacheFactory.CacheDirectoryGetter {
    final String path;

    public FileCacheDirGetter(String path) {
        this.path = path;
    }

    @Override
    public File getCacheDirectory() {
        return new File(path);
    }
}
