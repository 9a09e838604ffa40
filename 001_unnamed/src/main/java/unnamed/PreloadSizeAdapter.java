/*
 * Lets a Glide ListPreloader serve as its own preload size provider by delegating size lookups to
 * it.
 */
package unnamed;

import com.bumptech.glide.ListPreloader;

public class PreloadSizeAdapter implements ListPreloader.PreloadSizeProvider {
    final ListPreloader preloader;

    public PreloadSizeAdapter(ListPreloader preloader) {
        this.preloader = preloader;
    }

    /**
     * The x and y arguments are ignored, so the size depends only on the item.
     */
    @Override
    public int[] getPreloadSize(Object item, int x, int y) {
        return preloader.getDimensions(item);
    }
}
