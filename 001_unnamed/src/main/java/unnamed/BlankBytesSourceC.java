/*
 * Passes its constructor array to BytesSource and overrides bytes() with a constant-string
 * conversion.
 */
package unnamed;

final class BlankBytesSourceC extends BytesSupport.BytesSource {

	BlankBytesSourceC(byte[] example) {
		super(example);
	}

	@Override
	protected byte[] bytes() {
		return BytesSupport.Strings.toBytes("");
	}

}
