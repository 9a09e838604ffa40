/*
 * Hands its data array to common.AbstractByteSource; default bytes come from
 * common.ByteDecoder.decode.
 */
package unnamed;

final class BytePayloadSource extends common.AbstractByteSource {

  BytePayloadSource(byte[] data) {
    super(data);
  }

  @Override
  protected byte[] defaultBytes() {
    return common.ByteDecoder.decode("");
  }
}
