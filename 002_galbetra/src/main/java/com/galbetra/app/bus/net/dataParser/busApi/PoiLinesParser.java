/*
 * Maps the whole root object of the response onto a PosEStop, unlike PosEStopParser, which maps
 * only the RESULT subtree onto the same type; returns null on a JSONException.
 */
package com.galbetra.app.bus.net.dataParser.busApi;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.bus.PosEStop;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class PoiLinesParser extends BaseParser {

    public PoiLinesParser(Context context, InputStream is, boolean isShow) {
        super(context, is, isShow);
    }

    @Override
    protected PosEStop parseData() {
        PosEStop busDetail = null;
        try {
            // The root is used as is, so the fields of PosEStop must appear at the top level of
            // the response.
            JSONObject json = new JSONObject(data);
            if (json != null) {
                Gson gson = new Gson();
                busDetail = gson.fromJson(json.toString(), PosEStop.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return busDetail;
    }
}
