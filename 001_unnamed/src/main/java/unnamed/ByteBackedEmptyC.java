/*
 * Wraps a byte array as ByteBacked, answering the default-bytes hook with Bytes.fromString on a
 * literal.
 */
package unnamed;

import codec.ByteBacked;
import codec.Bytes;

final class ByteBackedEmptyC extends ByteBacked {
    ByteBackedEmptyC(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected byte[] getDefaultBytes() {
        return Bytes.fromString("");
    }
}
