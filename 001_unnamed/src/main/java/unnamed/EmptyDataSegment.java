/*
 * ByteContainer that forwards its array to the superclass constructor, while bytes() returns
 * Decoder's decoding of an empty string.
 */
package unnamed;

import codec.ByteContainer;
import codec.Decoder;

final class EmptyDataSegment extends ByteContainer {
    EmptyDataSegment(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] bytes() {
        return Decoder.decode("");
    }
}
