/*
 * Wraps the given bytes in a BlockCodec.Block, overriding padBytes with bytes built from an empty
 * string.
 */
package unnamed;

final class ZeroPaddingBlock
        extends BlockCodec.Block
{
    ZeroPaddingBlock(byte[] bytes)
    {
        super(bytes);
    }

    @Override
    protected byte[] padBytes()
    {
        return BlockCodec.Bytes.toBytes("");
    }
}
