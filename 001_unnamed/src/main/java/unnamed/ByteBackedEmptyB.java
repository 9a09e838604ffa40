/*
 * Passes its array straight to ByteBacked; the default-bytes hook converts a string literal
 * through Bytes.
 */
package unnamed;

import codec.ByteBacked;
import codec.Bytes;

final class ByteBackedEmptyB extends ByteBacked {
    ByteBackedEmptyB(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected byte[] getDefaultBytes() {
        return Bytes.fromString("");
    }
}
