package com.galbetra.ZhangChengTongBus.untils.overlayutil;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.galbetra.ZhangChengTongBus.MyApplication;

import java.io.File;
import java.math.BigDecimal;

import unnamed.ClearDiskCacheRunnable;

/**
 * Size and clearing of Glide's image cache (its disk cache folder in the app's cache dir).
 */
public class ImageCatchUtil {
    private static ImageCatchUtil instance;

    public static ImageCatchUtil getInstance() {
        if (instance == null) {
            instance = new ImageCatchUtil();
        }
        return instance;
    }

    private File cacheDir() {
        // The folder Glide's default disk cache uses inside the app cache dir.
        return new File(MyApplication.getApp().getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
    }

    /** The disk cache's size as text, e.g. "0.0Byte", "12.5KB", "3.2MB". */
    public String getCacheSize() {
        double size = folderSize(cacheDir());
        String[] units = {"Byte", "KB", "MB", "GB"};
        int unit = 0;
        // Divides by 1024 up to GB: 1536 bytes gives "1.50KB". Under 1024 the raw double shows,
        // e.g. "0.0Byte".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return (unit == 0 ? String.valueOf(size) : new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()) + units[unit];
    }

    /** Clears Glide's memory cache (on the main thread) and its disk cache (off it). */
    public void clearImageAllCache() {
        // Glide clears its memory cache only on the main thread and its disk cache only off it. On
        // a background thread only the disk part runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(MyApplication.getApp()).clearMemory();
            new Thread(new ClearDiskCacheRunnable(this)).start();
        } else {
            new ClearDiskCacheRunnable(this).run();
        }
    }

    private long folderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null for a missing or unreadable folder, which then counts as 0.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += folderSize(f);
            }
        }
        return size;
    }
}
