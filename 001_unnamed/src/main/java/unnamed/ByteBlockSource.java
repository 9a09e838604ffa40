/*
 * Passes a byte array to common.AbstractByteSource and supplies default bytes from
 * common.ByteDecoder.
 */
package unnamed;

final class ByteBlockSource extends common.AbstractByteSource {

  ByteBlockSource(byte[] bytes) {
    super(bytes);
  }

  @Override
  protected byte[] defaultBytes() {
    return common.ByteDecoder.decode("");
  }
}
