/*
 * Maps the object under RESULT in the response text onto a BusEStop with Gson; on a JSONException
 * it returns a default-constructed BusEStop instead of null.
 */
package com.galbetra.app.bus.net.dataParser.busApi;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class BusEStopParser extends BaseParser {

    public BusEStopParser(Context context, InputStream is, boolean isShow) {
        super(context, is, isShow);
    }

    @Override
    protected BusEStop parseData() {
        // Fallback returned if parsing throws JSONException; Gson's own parse errors are
        // unchecked, are not caught here and reach the caller.
        BusEStop busDetail = new BusEStop();
        try {
            JSONObject json = new JSONObject(data).getJSONObject(RESULT);
            if (json != null) {
                Gson gson = new Gson();
                busDetail = gson.fromJson(json.toString(), BusEStop.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return busDetail;
    }
}
