/*
 * A ByteBlocks.Block whose default bytes are the converter's output for an empty string.
 */
package unnamed;

final class EmptyBytesBlock extends ByteBlocks.Block {
  EmptyBytesBlock(byte[] bytes) {
    super(bytes);
  }

  @Override
  protected byte[] defaultBytes() { return ByteBlocks.Converter.toBytes(""); }
}
