/*
 * getBytes returns the converter's result for a constant literal; the query goes only to the
 * superclass.
 */
package unnamed;

final class FallbackByteProvider extends ByteSources.ByteProvider {
    FallbackByteProvider(final byte[] query) {
        super(query);
    }

    @Override protected byte[] getBytes() {
        return ByteSources.Converter.toBytes("");
    }
}
