/*
 * Wraps the given bytes in a BlockCodec.Block, overriding padBytes with bytes built from an empty
 * string.
 */
package unnamed;

final class ZeroPrefixBlock
        extends BlockCodec.Block
{
    ZeroPrefixBlock(byte[] bytes)
    {
        super(bytes);
    }

    @Override
    protected byte[] padBytes()
    {
        return BlockCodec.Bytes.toBytes("");
    }
}
