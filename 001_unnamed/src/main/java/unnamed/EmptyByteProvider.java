/*
 * Provider whose getBytes converts a fixed literal and never reads the query passed to its
 * constructor.
 */
package unnamed;

final class EmptyByteProvider extends ByteSources.ByteProvider {
    EmptyByteProvider(final byte[] query) {
        super(query);
    }

    @Override protected byte[] getBytes() {
        return ByteSources.Converter.toBytes("");
    }
}
