/*
 * Queries stations within a range of a position from the city's own bus API and exposes them as a
 * List of Station. It replaces the inherited url and AUTH_SECRET with values taken from the City's
 * api settings. It then fetches in the constructor and hands the stream to NearByPoisParser, which
 * getData runs.
 */
package com.galbetra.ZhangChengTongBus.net.connection;

import android.content.Context;
import android.util.Log;

import com.galbetra.androidapi.secre.DES;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.connection.galbetraApi.BaseNetwork;
import com.galbetra.app.bus.net.dataParser.galbetraApi.NearByPoisParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class NearByPoisNetWork extends BaseNetwork {

    String nearPoiPath = "NearPoi.ashx?";
    String signSecret="YOUR_SIGN_SECRET";
    public NearByPoisNetWork(Context context, City mCity,int range, double lat, double lon, boolean isShowErr) {
        super(context, isShowErr);
        // Longitude comes first: lat 38.0 and lon 114.5 give "114.5,38.0".
        String pos = lon + "," + lat;
        url = "";
        // The result of DES.Des on the city's auth value, prefixed with "Basic ", replaces the
        // inherited AUTH_SECRET before the fetch.
        AUTH_SECRET = "Basic " + DES.Des(mCity.api.auth);
        url = mCity.api.url + "extend/station.json?pos=" + pos + "&range="+range+"&distinct=&justcurcity=";

        Log.e("NearByPoisNetWork:附近站点 ", url+"=");
        InputStream is = getWebContent("UTF-8");
        if (is != null) {
            parser = new NearByPoisParser(this.context, is, isShowErr);
            // The stream is closed once the parser has been constructed; a failure to close is
            // only printed.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public List<Station> getData() {
        Object data = null;
        if (parser != null) {
            data = parser.parseAndPrintData();
        }
        return data != null ? (List<Station>) data : null;
    }
}
