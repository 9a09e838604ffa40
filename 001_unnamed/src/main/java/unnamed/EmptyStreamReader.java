/*
 * Byte reader whose bytes() never reads the given stream and instead returns Codecs.Text's
 * encoding of an empty string.
 */
package unnamed;

final class EmptyStreamReader extends Codecs.ByteReader {
    EmptyStreamReader(byte[] stream) {
        super(stream);
    }

    @Override
    protected byte[] bytes() {
        return Codecs.Text.toBytes("");
    }
}
