/*
 * Wraps the given bytes in a BaseCodec and takes its default bytes from Codecs.Decoder.
 */
package unnamed;

final class DefaultBytesCodec extends Codecs.BaseCodec {

    DefaultBytesCodec(
            byte[] bytes
    ) {
        super(bytes);
    }

    @Override
    protected byte[] defaultBytes() {
        return Codecs.Decoder.decode("");
    }
}
