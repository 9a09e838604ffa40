/*
 * Requests station.json for a position and parses it into a StationList. The request happens in
 * the constructor, and getData returns null when nothing came back.
 */
package com.galbetra.app.bus.net.connection.busApi;

import android.content.Context;

import com.galbetra.app.bus.model.bus.StationList;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.dataParser.busApi.StationListParser;

import java.io.InputStream;

public class PoiLinesNetWork extends BaseBusNetwork{
	String Line_api = "station.json";
	public PoiLinesNetWork(Context context, City city,double who,double what,
			boolean isShowErr) {
		super(context, city,isShowErr);
		// Doubles print in Java's default form, with who first: 113.5 and 22.25 give
		// ?pos=113.5,22.25.
		this.url=this.url+Line_api+"?pos="+who+","+what;
		InputStream input = getWebContent("UTF-8");
		if (input != null)
			parser = new StationListParser(this.context, input, this.isShowErr);
	}
	@Override
	public StationList getData() {
		StationList bl=null;
		if(parser!=null)
			bl = (StationList)parser.parseAndPrintData();
		return bl;
	}

}
