/*
 * Hands its array to chunk.ByteChunk; bytes() returns chunk.Bytes.fromString's result.
 */
package unnamed;

final class ByteChunkThree extends chunk.ByteChunk {

  ByteChunkThree(byte[] bs) {
    super(bs);
  }

  @Override
  protected byte[] bytes() {
    return chunk.Bytes.fromString("");
  }

}
