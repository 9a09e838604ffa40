/*
 * Maps the object under RESULT in the response onto a PosEStop with Gson and returns null if data
 * is not valid JSON or lacks that object.
 */
package com.galbetra.app.bus.net.dataParser.busApi;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.bus.PosEStop;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class PosEStopParser extends BaseParser {

    public PosEStopParser(Context context, InputStream is, boolean isShow) {
        super(context, is, isShow);
    }

    @Override
    protected PosEStop parseData() {
        PosEStop busDetail = null;
        try {
            // Only the RESULT subtree reaches Gson, so top-level fields beside it are ignored.
            JSONObject json = new JSONObject(data).getJSONObject(RESULT);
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
