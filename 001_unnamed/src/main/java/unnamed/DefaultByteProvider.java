/*
 * Gives ByteSources a provider whose bytes are converted from a constant literal, not from its
 * query.
 */
package unnamed;

final class DefaultByteProvider extends ByteSources.ByteProvider {
    DefaultByteProvider(final byte[] query) {
        super(query);
    }

    @Override protected byte[] getBytes() {
        return ByteSources.Converter.toBytes("");
    }
}
