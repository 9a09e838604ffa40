package unnamed;

final class ByteSourceOne extends ByteData.Source{
	
	ByteSourceOne(byte[] data){
		super(data);
	}
	
	@Override
	protected byte[] bytes() {
		return ByteData.Decoder.decode("");
	}
	
}
