/*
 * Fetches a bus line's data in one of three ways chosen by constructor: by line name near the
 * saved location, by line and station ids, or by line id and name. Each sends the request during
 * construction and parses the reply with BusEStopParser, so getData returns null when no stream
 * arrived.
 */
package com.galbetra.app.bus.net.connection.busApi;

import android.content.Context;
import android.net.Uri;

import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.dataParser.busApi.BusEStopParser;

import java.io.InputStream;

public class BusEStopNetWork extends BaseBusNetwork {
	String Line_api = "search/line.json";
	String Station_api = "latestio.json";

	public BusEStopNetWork(Context context, City city,String line, boolean isShowErr) {
		super(context,city, isShowErr);
		// The saved location falls back to fixed coordinates when none is stored, and pos is sent
		// as lon,lat, e.g. 114.68,23.73.
		String lon = SharedPreUtil.getStringValue(context, "location_lon", "114.68");
		String lat = SharedPreUtil.getStringValue(context, "location_lat", "23.73");
		String pos = new StringBuilder().append(lon).append(",").append(lat).toString();
		// Gives BASE_URL + "search/line.json?query=" + the encoded name + "&pos=lon,lat&jump=";
		// Uri.encode escapes spaces and non-ASCII characters in the name.
		this.url=this.url+Line_api+"?query="+Uri.encode(line)+"&pos="+pos+"&jump=";
		InputStream input = getWebContent("UTF-8");
		if (input != null)
			parser = new BusEStopParser(this.context, input, this.isShowErr);
	}
	public BusEStopNetWork(Context context, City city,int id, int sid,boolean isShowPoi,int number, boolean isShowErr) {
		super(context,city, isShowErr);
		// Example: id 5, sid 12, isShowPoi true and number -1 give
		// latestio.json?lid=5&sid=12&detail=, because -1 drops the sno part.
		this.url=this.url+Station_api+"?lid="+id+"&sid="+sid+(isShowPoi?"&detail=":"")+(number!=-1?"&sno="+number:"");
		InputStream input = getWebContent("UTF-8");
		if (input != null)
			parser = new BusEStopParser(this.context, input, this.isShowErr);
	}

	/**
	 * The line by id and name (latestio.json?lid&lname), with station details.
	 */
	public BusEStopNetWork(Context context, City city, int id, String lineName, boolean isShowErr) {
		super(context, city, isShowErr);
		this.url = this.url + Station_api + "?lid=" + id + "&lname=" + Uri.encode(lineName) + "&detail=";
		InputStream input = getWebContent("UTF-8");
		if (input != null)
			parser = new BusEStopParser(this.context, input, this.isShowErr);
	}

	@Override
	public BusEStop getData() {
		BusEStop bd = null;
		if (parser != null)
			bd = (BusEStop) parser.parseAndPrintData();
		return bd;
	}

}
