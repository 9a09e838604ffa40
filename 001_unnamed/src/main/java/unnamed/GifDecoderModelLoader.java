/*
 * Lets Glide load a GifDecoder the caller already holds, by wrapping it in a fetcher that hands
 * back that same decoder. Nothing is read or decoded here, and the requested width and height are
 * ignored.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

public class GifDecoderModelLoader implements ModelLoader<GifDecoder, GifDecoder> {

    @Override
    public DataFetcher<GifDecoder> getResourceFetcher(GifDecoder model, int width, int height) {
        return build(model, width, height);
    }

    public DataFetcher<GifDecoder> build(GifDecoder model, int width, int height) {
        return new GifDecoderDataFetcher(model);
    }

    /**
     * loadData returns the wrapped decoder as is, with no I/O and no use of the priority.
     */
    static class GifDecoderDataFetcher implements DataFetcher<GifDecoder> {

        private final GifDecoder decoder;

        public GifDecoderDataFetcher(GifDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public GifDecoder loadData(Priority priority) throws Exception {
            return getDecoder(priority);
        }

        public GifDecoder getDecoder(Priority priority) {
            return decoder;
        }

        /**
         * loadData opens nothing, so there is nothing to release.
         */
        @Override
        public void cleanup() {
            // do nothing
        }

        @Override
        public String getId() {
            // The id changes as the decoder moves to another frame, so each frame gets its own id;
            // the decoder must be non-null or this throws.
            return String.valueOf(decoder.getCurrentFrameIndex());
        }

        /**
         * No work runs in the background, so there is nothing to stop.
         */
        @Override
        public void cancel() {
            // do nothing
        }

    }
}
