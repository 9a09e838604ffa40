/*
 * ByteSource passing its bytes upward; loadBytes returns Codec.decode of a constant.
 */
package unnamed;

final class EmptyByteSource extends ByteSupport.ByteSource {

  EmptyByteSource(byte[] bytes) {
    super(bytes);
  }

  @Override
  protected byte[] loadBytes() {
    return ByteSupport.Codec.decode("");
  }
}
