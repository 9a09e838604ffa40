/*
 * Hands its constructor bytes to codec.ByteChunk, while bytes() returns a string literal converted
 * by codec.Bytes.
 */
package unnamed;

final class ByteChunkTwo3 extends codec.ByteChunk {

    ByteChunkTwo3(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] bytes() {
        return codec.Bytes.fromString("");
    }
}
