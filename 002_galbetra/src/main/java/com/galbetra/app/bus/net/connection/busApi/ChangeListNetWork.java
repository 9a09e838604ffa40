/*
 * Requests search/switch.json for a from/to pair, always page 1 with the given count, and parses
 * the reply with ChangeListParser in the constructor; getData returns null when nothing arrived.
 */
package com.galbetra.app.bus.net.connection.busApi;

import android.content.Context;
import android.net.Uri;

import com.galbetra.app.bus.model.bus.ChangeList;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.dataParser.busApi.ChangeListParser;

import java.io.InputStream;

public class ChangeListNetWork extends BaseBusNetwork {
	String change_api = "search/switch.json?";

	public ChangeListNetWork(Context context, City city,String from, String to,int count, boolean isShowErr) {
		super(context, city,isShowErr);
		// Example: from A, to B and count 3 append search/switch.json?from=A&to=B&page=1&count=3
		// to the base URL.
		this.url=this.url+change_api+"from="+Uri.encode(from)+"&to="+
		Uri.encode(to)+"&page=1&count="+count;
		InputStream input = getWebContent("UTF-8");
		if (input != null)
			parser = new ChangeListParser(this.context, input, this.isShowErr);
	}

	@Override
	public ChangeList getData() {
		ChangeList cl=null;
		if(parser!=null)
			cl=(ChangeList)parser.parseAndPrintData();
		return cl;
	}
}
