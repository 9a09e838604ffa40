/*
 * ByteSource whose loadBytes ignores constructor bytes, returning Codec.decode of a constant.
 */
package unnamed;

final class FallbackByteSource extends ByteSupport.ByteSource {

  FallbackByteSource(byte[] bytes) {
    super(bytes);
  }

  @Override
  protected byte[] loadBytes() {
    return ByteSupport.Codec.decode("");
  }
}
