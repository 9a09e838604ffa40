/*
 * Maps the RESULT object of the response onto a Poi with Gson; if a JSONException occurs the
 * default-constructed Poi is returned, so callers never see null from that path.
 */
package com.galbetra.app.bus.net.dataParser.galbetraApi;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.Poi;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class SinglePoiParser extends BaseParser {

    public SinglePoiParser(Context context, InputStream is, boolean isShow) {
        super(context, is, isShow);
    }

    @Override
    protected Poi parseData() {
        // Fallback kept when parsing throws JSONException; Gson's unchecked errors still reach the
        // caller.
        Poi poi = new Poi();
        try {
            Type listType = new TypeToken<Poi>() {
            }.getType();
            JSONObject json = new JSONObject(data).getJSONObject(RESULT);
            if (json != null) {
                Gson gson = new Gson();
                poi = gson.fromJson(json.toString(), listType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return poi;
    }
}
