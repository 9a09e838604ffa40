/*
 * Runnable that wipes Glide's disk cache for the application context when it is run.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.untils.overlayutil.ImageCatchUtil;

public class ClearDiskCacheRunnable implements Runnable{
    final ImageCatchUtil imageCache;

    public ClearDiskCacheRunnable(ImageCatchUtil imageCatchUtil) {
        imageCache = imageCatchUtil;
    }

    @Override
    public void run() {
        // Glide requires clearDiskCache to be called off the main thread, so run this on a
        // background thread.
        Glide.get(MyApplication.getApp()).clearDiskCache();
    }
}
