/*
 * Loads a StationList either by searching a name page by page or by station id. The constructor
 * sends the request and StationListParser reads it, so getData gives null when nothing arrived.
 */
package com.galbetra.app.bus.net.connection.busApi;

import android.content.Context;
import android.net.Uri;

import com.galbetra.app.bus.model.bus.StationList;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.dataParser.busApi.StationListParser;

import java.io.InputStream;

public class StationListNetWork extends BaseBusNetwork{
	String api_by_name = "search/station.json?";
	String api_by_id = "station.json?";
	
	public StationListNetWork(Context context, City city,String poiName,int page,int count,
			boolean isShowErr) {
		super(context, city,isShowErr);
		// Example: name Park, page 2 and count 10 give
		// search/station.json?query=Park&page=2&count=10&detail=&jump=.
		this.url=this.url+api_by_name+"query="+Uri.encode(poiName)+"&page="+page+"&count="+count+"&detail=&jump=";
		InputStream input = getWebContent("UTF-8");
		if (input != null)
			parser = new StationListParser(this.context, input, this.isShowErr);
	}
	public StationListNetWork(Context context, City city,long id, boolean isShowErr) {
		super(context, city,isShowErr);
		// The id is a long here, unlike the int id that PosEStopListNetWork sends to the same
		// station.json path.
		this.url=this.url+api_by_id+"id="+id;
		InputStream input = getWebContent("UTF-8");
		if (input != null)
			parser = new StationListParser(this.context, input, this.isShowErr);
	}
	@Override
	public StationList getData() {
		StationList bd=null;
		if(parser!=null)
			bd = (StationList)parser.parseAndPrintData();
		return bd;
	}
	

}
