/*
 * Requests one solution by id from switch.json for a from/to pair, adding &detail= when
 * isWithTotal is true. The reply goes to ChangeListParser, so getData yields a ChangeList, or null
 * when no stream arrived.
 */
package com.galbetra.app.bus.net.connection.busApi;

import android.content.Context;
import android.net.Uri;

import com.galbetra.app.bus.model.bus.ChangeList;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.dataParser.busApi.ChangeListParser;

import java.io.InputStream;

public class ChangeNetWork extends BaseBusNetwork {
	String change_api = "switch.json?";

	public ChangeNetWork(Context context,City city, String from, String to,
			String solutionId, boolean isWithTotal, boolean isShowErr) {
		super(context, city, isShowErr);
		// solutionId is appended without encoding, unlike from and to.
		this.url=this.url+change_api+"from="+Uri.encode(from)+"&to="+Uri.encode(to)+
		"&id="+solutionId+(isWithTotal?"&detail=":"");
		InputStream input = getWebContent("UTF-8");
		if (input != null)
			parser = new ChangeListParser(this.context, input, this.isShowErr);
	}

	@Override
	public ChangeList getData() {
		ChangeList change=null;
		if(parser!=null)
			change = (ChangeList)parser.parseAndPrintData();
		return change;
	}

}
