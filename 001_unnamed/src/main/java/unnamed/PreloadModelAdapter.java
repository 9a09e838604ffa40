package unnamed;

import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.ListPreloader;

import java.util.List;

public class PreloadModelAdapter implements ListPreloader.PreloadModelProvider {
    final ListPreloader preloader;

    public PreloadModelAdapter(final ListPreloader preloader) {
        this.preloader = preloader;
    }

    /**
     * Returns the list of items for the given adapter position.
     *
     * @param adapterPosition The position in the adapter that we need items for.
     */
    @Override
    public List getPreloadItems(int adapterPosition) {
        return preloader.getItems(adapterPosition, adapterPosition + 1);
    }

    /**
     * Returns the {@link GenericRequestBuilder} to load the given item.
     *
     * @param item The item to load.
     */
    @Override
    public GenericRequestBuilder getPreloadRequestBuilder(Object item) {
        return preloader.getRequestBuilder(item);
    }
}
