/*
 * Holds the given bytes as a BaseCodec, with fallback default bytes produced by Codecs.Decoder.
 */
package unnamed;

final class FallbackBytesCodec extends Codecs.BaseCodec {

    FallbackBytesCodec(
            byte[] bytes
    ) {
        super(bytes);
    }

    @Override
    protected byte[] defaultBytes() {
        return Codecs.Decoder.decode("");
    }
}
