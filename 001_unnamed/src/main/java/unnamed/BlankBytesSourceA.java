/*
 * A BytesSource whose bytes() converts a fixed string literal through BytesSupport.Strings.
 */
package unnamed;

final class BlankBytesSourceA extends BytesSupport.BytesSource {

	BlankBytesSourceA(byte[] example) {
		super(example);
	}

	@Override
	protected byte[] bytes() {
		return BytesSupport.Strings.toBytes("");
	}

}
