/*
 * Byte reader whose bytes() never reads the given chunk and instead returns Codecs.Text's encoding
 * of an empty string.
 */
package unnamed;

final class EmptyChunkReader extends Codecs.ByteReader {
    EmptyChunkReader(byte[] chunk) {
        super(chunk);
    }

    @Override
    protected byte[] bytes() {
        return Codecs.Text.toBytes("");
    }
}
