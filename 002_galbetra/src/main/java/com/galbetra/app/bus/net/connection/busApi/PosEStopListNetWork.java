/*
 * Queries station.json either by station id or by a position pair and parses the reply with
 * PosEStopParser; both constructors send the request immediately.
 */
package com.galbetra.app.bus.net.connection.busApi;

import android.content.Context;

import com.galbetra.app.bus.model.bus.PosEStop;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.dataParser.busApi.PosEStopParser;

import java.io.InputStream;

public class PosEStopListNetWork extends BaseBusNetwork{
	String Line_api = "station.json?";
	
	public PosEStopListNetWork(Context context, City city,int id, boolean isShowErr) {
		super(context, city,isShowErr);
		// Line_api already ends in ?, so the query starts directly, e.g. station.json?id=7.
		this.url=this.url+Line_api+"id="+id;
		InputStream input = getWebContent("UTF-8");
		if (input != null)
			parser = new PosEStopParser(this.context, input, this.isShowErr);
	}
	public PosEStopListNetWork(Context context, City city,double what,double who,
			boolean isShowErr) {
		super(context, city,isShowErr);
		// what comes before who here, so 113.5 and 22.25 give pos=113.5,22.25.
		this.url=this.url+Line_api+"pos="+what+","+who;
		InputStream input = getWebContent("UTF-8");
		if (input != null)
			parser = new PosEStopParser(this.context, input, this.isShowErr);
	}
	@Override
	public PosEStop getData() {
		PosEStop bd=null;
		if(parser!=null)
			bd = (PosEStop)parser.parseAndPrintData();
		return bd;
	}
	

}
