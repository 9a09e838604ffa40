/*
 * Passes its byte array to PayloadBase and supplies a fixed payloadBytes override.
 */
package unnamed;

final class BytePayloadWriter extends payload.PayloadBase {

    BytePayloadWriter(byte [] output) { super(output); }
    /**
     * Built from a constant literal, so the constructor's array is not read here.
     */
    @Override
    protected byte [] payloadBytes() { return payload.Encoding.toBytes(""); }
}
