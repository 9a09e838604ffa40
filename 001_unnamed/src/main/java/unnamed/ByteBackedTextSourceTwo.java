/*
 * Passes its bytes to Blobs.Blob, but payload() returns a fixed string encoded by Blobs.Codec.
 */
package unnamed;

final class ByteBackedTextSourceTwo extends Blobs.Blob {

    ByteBackedTextSourceTwo(final byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] payload() {
        return Blobs.Codec.toBytes("");
    }
}
