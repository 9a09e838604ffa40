/*
 * Passes its array to chunk.ByteChunk and overrides bytes() via chunk.Bytes.fromString.
 */
package unnamed;

final class ByteChunkOne extends chunk.ByteChunk {

  ByteChunkOne(byte[] bs) {
    super(bs);
  }

  @Override
  protected byte[] bytes() {
    return chunk.Bytes.fromString("");
  }

}
