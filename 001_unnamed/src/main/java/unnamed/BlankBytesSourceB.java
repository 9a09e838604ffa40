/*
 * Extends BytesSource; bytes() derives its result from a constant string literal.
 */
package unnamed;

final class BlankBytesSourceB extends BytesSupport.BytesSource {

	BlankBytesSourceB(byte[] example) {
		super(example);
	}

	@Override
	protected byte[] bytes() {
		return BytesSupport.Strings.toBytes("");
	}

}
