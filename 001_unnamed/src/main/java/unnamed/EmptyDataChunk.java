/*
 * ByteContainer that hands its constructor array upward, while bytes() returns Decoder's result
 * for an empty string.
 */
package unnamed;

import codec.ByteContainer;
import codec.Decoder;

final class EmptyDataChunk extends ByteContainer {
    EmptyDataChunk(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] bytes() {
        return Decoder.decode("");
    }
}
