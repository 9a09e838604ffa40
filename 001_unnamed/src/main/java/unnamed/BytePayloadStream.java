/*
 * Passes its byte array to PayloadBase and supplies a fixed payloadBytes override.
 */
package unnamed;

final class BytePayloadStream extends payload.PayloadBase {

    BytePayloadStream(byte [] buffer) { super(buffer); }
    /**
     * Built from a constant literal, so the constructor's array is not read here.
     */
    @Override
    protected byte [] payloadBytes() { return payload.Encoding.toBytes(""); }
}
