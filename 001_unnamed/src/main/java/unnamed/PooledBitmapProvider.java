/*
 * GIF decoder bitmap source backed by a Glide BitmapPool, so decoded frames reuse pooled bitmaps.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class PooledBitmapProvider implements GifDecoder.BitmapProvider {

    private final BitmapPool pool;

    public PooledBitmapProvider(BitmapPool pool) {
        this.pool = pool;
    }

    @Override
    public Bitmap obtain(int width, int height, Bitmap.Config config) {
        // getDirty may hand back a reused bitmap still holding old pixels.
        return pool.getDirty(width, height, config);
    }

    @Override
    public void release(Bitmap bitmap) {
        // A bitmap the pool refuses is recycled at once to free its memory.
        if (!pool.put(bitmap)) {
            bitmap.recycle();
        }
    }
}
