package unnamed;

final class ByteSourceThree extends ByteData.Source{
	
	ByteSourceThree(byte[] data){
		super(data);
	}
	
	@Override
	protected byte[] bytes() {
		return ByteData.Decoder.decode("");
	}
	
}
