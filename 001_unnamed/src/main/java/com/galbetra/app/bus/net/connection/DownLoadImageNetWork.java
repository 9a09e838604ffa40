/*
 * Downloads an image from the given URL through the inherited getWebContent and decodes it into a
 * Bitmap. getData returns null when the request gives no stream or decoding throws; BitmapFactory
 * also returns null for bytes it cannot decode.
 */
package com.galbetra.app.bus.net.connection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galbetra.app.bus.net.connection.galbetraApi.BaseNetwork;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class DownLoadImageNetWork extends BaseNetwork {

	public DownLoadImageNetWork(Context context,String Url,boolean canShowError) {
		super(context,canShowError);
		this.url = Url;
	}

	@Override
	public Bitmap getData() {
		Bitmap bitmap = null;
		InputStream inStream = null;
		inStream = getWebContent("UTF-8");
		if (inStream != null) {
			try {
				byte[] data = readStream(inStream);
				bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}
	
	/**
	 * 当不需要解析的时候使用
	 */
	public byte[] readStream(InputStream inStream) throws Exception {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		// Reads in 1 KB chunks until read returns -1, then closes both streams, so the caller must
		// not reuse inStream.
		while ((len = inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		outStream.close();
		inStream.close();
		return outStream.toByteArray();
	}

}
