package unnamed;

final class ByteSourceTwo extends ByteData.Source{
	
	ByteSourceTwo(byte[] data){
		super(data);
	}
	
	@Override
	protected byte[] bytes() {
		return ByteData.Decoder.decode("");
	}
	
}
