/*
 * Hands the given array to ByteBacked and supplies default bytes converted from a string literal.
 */
package unnamed;

import codec.ByteBacked;
import codec.Bytes;

final class ByteBackedEmptyA extends ByteBacked {
    ByteBackedEmptyA(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected byte[] getDefaultBytes() {
        return Bytes.fromString("");
    }
}
