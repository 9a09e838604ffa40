/*
 * Forwards its array to chunk.ByteChunk; bytes() comes from chunk.Bytes.fromString.
 */
package unnamed;

final class ByteChunkTwo extends chunk.ByteChunk {

  ByteChunkTwo(byte[] bs) {
    super(bs);
  }

  @Override
  protected byte[] bytes() {
    return chunk.Bytes.fromString("");
  }

}
