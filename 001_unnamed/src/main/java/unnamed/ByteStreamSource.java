/*
 * Forwards a payload array to common.AbstractByteSource, overriding defaultBytes with a
 * common.ByteDecoder result.
 */
package unnamed;

final class ByteStreamSource extends common.AbstractByteSource {

  ByteStreamSource(byte[] payload) {
    super(payload);
  }

  @Override
  protected byte[] defaultBytes() {
    return common.ByteDecoder.decode("");
  }
}
