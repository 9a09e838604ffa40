/*
 * Requests transfer solutions between a start and an end place. Each constructor runs the whole
 * request on the calling thread: init appends the path and query to url, performs the GET and
 * wraps any stream in a ChangeSolutionParser. getData then parses the result, and returns null if
 * the request failed.
 */
package com.galbetra.app.bus.net.connection.busApi;

import android.content.Context;
import android.net.Uri;

import com.galbetra.app.bus.model.bus.ChangeSolution;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.dataParser.busApi.ChangeSolutionParser;

import java.io.InputStream;

public class ChangeSolutionNetWork extends BaseBusNetwork {

	String switchPath = "search/switch.json?";
	String switch2Path = "search/switch2.json?";
	/**
	 * Requests go to the switch2 endpoint.
	 */
	String activePath = switch2Path;

	/**
	 * 
	 * @param context
	 * @param city
	 * @param startParamName
	 * @param startParamValue
	 * @param endParamName
	 * @param endParamValue
	 * @param pageIndex
	 *            为-1时不传id
	 * @param showError
	 */
	public ChangeSolutionNetWork(Context context, City city,
			String startParamName, String startParamValue,
			String endParamName, String endParamValue, int pageIndex,
			boolean showError) {
		super(context, city,showError);
		init(context, city, startParamName, startParamValue, endParamName,
				endParamValue, pageIndex);
	}

	/**
	 * Same as the paged constructor called with pageIndex -1, so no id parameter is sent.
	 */
	public ChangeSolutionNetWork(Context context, City city,
			String startParamName, String startParamValue,
			String endParamName, String endParamValue, boolean showError) {
		super(context, city,showError);
		init(context, city, startParamName, startParamValue, endParamName,
				endParamValue, -1);
	}

	/**
	 * 请求换乘的实际的部分
	 * 
	 * @param startParamName
	 * @param startParamValue
	 * @param endParamName
	 * @param endParamValue
	 * @param pageIndex
	 *            为-1时表示这一项没用
	 */
	public void init(Context context, City city, String startParamName,
			String startParamValue, String endParamName, String endParamValue,
			int pageIndex) {
		// init appends to the base URL set by super. For example, names "start"/"end" and values
		// "A B"/"C" add "search/switch2.json?start=A%20B&end=C". Only the values are encoded, not
		// the parameter names.
		url += activePath + startParamName + "=" + Uri.encode(startParamValue)
				+ "&" + endParamName + "=" + Uri.encode(endParamValue);
		// -1 is the marker for "omit"; 0 and any other value are sent as "&id=N".
		if (pageIndex != -1) {
			url += "&" + "id" + "=" + pageIndex;
		}
		InputStream inStream = getWebContent("UTF-8");
		// When the request fails, parser stays null, so getData returns null and getSuccess
		// returns -1.
		if (inStream != null) {
			parser = new ChangeSolutionParser(this.context, inStream,isShowErr);
		}
	}

	@Override
	public ChangeSolution getData() {
		ChangeSolution ob = null;
		if (parser != null) {
			// Parsing happens here, not in init, so each call to getData parses the stored stream
			// again.
			ob = (ChangeSolution) parser.parseAndPrintData();
		}
		return ob;
	}

}
