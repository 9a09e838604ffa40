/*
 * Walks two levels into the response, the RESULT object and then its "list" array, and maps that
 * array with Gson to a list of Station objects, returning null when any step fails.
 */
package com.galbetra.app.bus.net.dataParser.galbetraApi;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearByPoisParser extends BaseParser {
    public NearByPoisParser(Context context, InputStream is, boolean isShow) {
        super(context, is, isShow);
    }

    @Override
    protected List<Station> parseData() {
        List<Station> stations = null;
        try {
            Type listType = new TypeToken<List<Station>>() {
            }.getType();
            // Each get call throws JSONException if its key is missing or of the wrong kind, for
            // example "list" holding an object, so any missing level yields null.
            JSONArray json = new JSONObject(data).getJSONObject(RESULT).getJSONArray("list");
            if (json != null) {
                Gson gson = new Gson();
                stations = gson.fromJson(json.toString(), listType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stations;
    }
}
