/*
 * Bitmap reuse pool keyed by width, height and config together. put files a bitmap under a key
 * built from its own attributes, and get looks it up with a key built from the requested
 * attributes, so only a match on all three counts. Keys come from BitmapKeyPool, which hands out
 * reused BitmapKey objects and takes them back through release, so a lookup need not allocate a
 * new key. Storage and eviction order are left to GroupedLinkedMap, and removeLast returns
 * whatever that map removes.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.util.Util;

/**
 * A Bitmap recycling strategy that uses
 * {@link Bitmap#getWidth()}, {@link Bitmap#getHeight()}, and
 * {@link Bitmap#getConfig()} to generate and compare the keys.
 */
public class BitmapAttributePool implements BitmapPool2 {

    private final BitmapKeyPool keyPool = new BitmapKeyPool();
    private final GroupedLinkedMap<BitmapKey, Bitmap> groupedMap = new GroupedLinkedMap<>();

    @Override
    public void put(Bitmap value) {
        // The key is filled from the bitmap itself, so a later get must ask for the same width,
        // height and config to reach it.
        BitmapKey key = keyPool.get2(value.getWidth(), value.getHeight(), value.getConfig());

        groupedMap.put(key, value);
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        BitmapKey key = keyPool.get2(width, height, config);

        // A 100x100 ARGB_8888 request matches only bitmaps stored as 100x100 ARGB_8888; a 100x101
        // request builds a different key.
        return groupedMap.get(key);
    }

    @Override
    public Bitmap removeLast() {
        return groupedMap.removeLast();
    }

    @Override
    public String logBitmap(Bitmap bitmap) {
        return describeBitmap(bitmap);
    }

    @Override
    public String logBitmap(int width, int height, Bitmap.Config config) {
        return describeDimensions(width, height, config);
    }

    @Override
    public int getSize(Bitmap bitmap) {
        // Size is Glide's byte count for the bitmap; for example, 100x100 at 4 bytes per pixel in
        // ARGB_8888 is 40000.
        return Util.getBitmapByteSize(bitmap);
    }

    @Override
    public String toString() {
        return "AttributeStrategy:\n  " + groupedMap;
    }

    private static String describeBitmap(Bitmap bitmap) {
        return describeDimensions(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    private static String describeDimensions(int width, int height, Bitmap.Config config) {
        return "[" + width + "x" + height + "], " + config;
    }

    /**
     * Mutable lookup key whose fields are overwritten by set each time it is handed out, so a key
     * must not be changed while it sits in the map.
     */
    static class BitmapKey implements Key {
        private final BitmapKeyPool pool;
        private int width;
        private int height;
        private Bitmap.Config config;

        public BitmapKey(BitmapKeyPool pool) {
            this.pool = pool;
        }

        @Override
        public void release() {
            pool.recycle(this);
        }

        public void set(int width, int height, Bitmap.Config config) {
            this.width = width;
            this.height = height;
            this.config = config;
        }

        @Override
        public boolean equals(Object o) {
            // Configs are compared by reference, which works for enum constants; a null config
            // equals only another null config.
            if (o instanceof BitmapKey) {
                BitmapKey other = (BitmapKey) o;
                return width == other.width
                        && height == other.height
                        && config == other.config;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses a multiplier of 31; for example, width 2, height 3 and a null config give
            // (2*31+3)*31 = 2015.
            int result = width;
            result = 31 * result + height;
            result = 31 * result + (config != null ? config.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return describeDimensions(width, height, config);
        }
    }

    static class BitmapKeyPool extends ObjectPool<BitmapKey> {
        /**
         * Takes a key from the pool, either reused or newly created, and sets it to the given
         * attributes before returning it.
         */
        public BitmapKey get2(int width, int height, Bitmap.Config config) {
            BitmapKey result = obtain();
            result.set(width, height, config);
            return result;
        }

        @Override
        protected BitmapKey create() {
            return new BitmapKey(this);
        }
    }
}
