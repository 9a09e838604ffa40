/*
 * Passes the given bytes to BaseCodec and supplies default bytes decoded through Codecs.Decoder.
 */
package unnamed;

final class NullBytesCodec extends Codecs.BaseCodec {

    NullBytesCodec(
            byte[] bytes
    ) {
        super(bytes);
    }

    @Override
    protected byte[] defaultBytes() {
        return Codecs.Decoder.decode("");
    }
}
