package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.IOException;

/**
 * Decodes the next frame of a {@link GifDecoder} into a pooled bitmap resource.
 */
 public class GifFrameDecoder implements ResourceDecoder {
    private final BitmapPool bitmapPool;

    @Override
    public Resource decode(Object o, int width, int height) throws IOException {
        return decode((GifDecoder) o, width, height);
    }

    public GifFrameDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    /**
     * @param source A {@link GifDecoder} object of the GIF.
     * @param width  The width of the desired bitmap (unused)
     * @param height The height of the desired bitmap (unused)
     *
     * @return A {@link Bitmap} resource holding the decoder's next frame.
     */
    public Resource<Bitmap> decode(GifDecoder source, int width, int height) {
        // Each call moves the decoder on by one frame, so calling it twice skips a frame.
        Bitmap bitmap = source.getNextFrame();
        // The bitmap goes back to the pool when the resource is recycled.
        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    @Override public String getId() {
        // Glide uses this id in cache keys, so changing it stops old cached results from matching.
        return "GifFrameResourceDecoder.com.bumptech.glide.load.resource.gif";
    }
}
