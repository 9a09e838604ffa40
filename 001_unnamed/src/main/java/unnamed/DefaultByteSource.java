/*
 * ByteSource subclass whose loadBytes returns Codec.decode of a fixed constant argument.
 */
package unnamed;

final class DefaultByteSource extends ByteSupport.ByteSource {

  DefaultByteSource(byte[] bytes) {
    super(bytes);
  }

  @Override
  protected byte[] loadBytes() {
    return ByteSupport.Codec.decode("");
  }
}
