/*
 * Byte reader whose bytes() never reads the given block and instead returns Codecs.Text's encoding
 * of an empty string.
 */
package unnamed;

final class EmptyBlockReader extends Codecs.ByteReader {
    EmptyBlockReader(byte[] block) {
        super(block);
    }

    @Override
    protected byte[] bytes() {
        return Codecs.Text.toBytes("");
    }
}
