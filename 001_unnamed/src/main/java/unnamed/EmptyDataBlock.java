/*
 * ByteContainer that passes its array to the superclass, while bytes() returns what Decoder
 * produces for an empty string.
 */
package unnamed;

import codec.ByteContainer;
import codec.Decoder;

final class EmptyDataBlock extends ByteContainer {
    EmptyDataBlock(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] bytes() {
        return Decoder.decode("");
    }
}
