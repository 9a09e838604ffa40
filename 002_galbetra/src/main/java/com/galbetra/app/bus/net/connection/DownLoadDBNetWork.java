/*
 * Fetches a URL in the constructor and, when a stream comes back, wraps it in a BusDBDataParser;
 * getData then parses that stream into BusData.
 */
package com.galbetra.app.bus.net.connection;

import android.content.Context;

import com.galbetra.app.bus.model.bus.BusData;
import com.galbetra.app.bus.net.connection.galbetraApi.BaseNetwork;
import com.galbetra.app.bus.net.dataParser.busApi.BusDBDataParser;

import java.io.InputStream;

public class DownLoadDBNetWork extends BaseNetwork {
	public DownLoadDBNetWork(Context context, String url, String md5_str, boolean isShowErr) {
		super(context, isShowErr);
		
		this.url = url;
		InputStream input = getWebContent("UTF-8",md5_str);
		if(input!=null)
			parser = new BusDBDataParser(this.context,input,this.isShowErr);
	}
	@Override
	public BusData getData() {
		BusData bd=null;
		// Without a parser the result stays null, so callers must check for null.
		if(parser!=null)
		bd=(BusData)parser.parseAndPrintData();
		return bd;
	}
}
