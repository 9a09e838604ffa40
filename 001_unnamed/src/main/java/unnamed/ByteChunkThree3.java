/*
 * Hands its constructor bytes to codec.ByteChunk; the bytes() override returns a string literal
 * converted by codec.Bytes instead.
 */
package unnamed;

final class ByteChunkThree3 extends codec.ByteChunk {

    ByteChunkThree3(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] bytes() {
        return codec.Bytes.fromString("");
    }
}
