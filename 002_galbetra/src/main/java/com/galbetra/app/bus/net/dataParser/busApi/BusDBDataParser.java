/*
 * Reads the response text in data, takes the object under the RESULT key and maps it with Gson
 * onto a BusData, returning null when the JSON can't be read.
 */
package com.galbetra.app.bus.net.dataParser.busApi;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.bus.BusData;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class BusDBDataParser extends BaseParser {

    public BusDBDataParser(Context context, InputStream is, boolean isShow) {
        super(context, is, isShow);
    }

    @Override
    protected BusData parseData() {
        BusData busDetail = null;
        try {
            // Throws JSONException, caught below, if data is not a JSON object or RESULT is
            // missing or not an object; the subtree is turned back into text because Gson reads
            // strings.
            JSONObject json = new JSONObject(data).getJSONObject(RESULT);
            if (json != null) {
                Gson gson = new Gson();
                busDetail = gson.fromJson(json.toString(), BusData.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return busDetail;
    }
}
