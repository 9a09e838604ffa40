/*
 * Deserialises the object under the "AdvAppInfo" key, not RESULT, into an AdApp with Gson,
 * returning null when data isn't a JSON object or that key is missing or not an object.
 */
package com.galbetra.app.bus.net.dataParser.galbetraApi;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.AdApp;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class AdAppParser extends BaseParser {

    public AdAppParser(Context context, InputStream is, boolean isShow) {
        super(context, is, isShow);
    }

    @Override
    protected AdApp parseData() {
        AdApp adApp = null;
        try {
            Type listType = new TypeToken<AdApp>() {}.getType();
            // Replacing this key with RESULT would read a different part of the response; a
            // missing key throws JSONException and yields null.
            JSONObject json = new JSONObject(data).getJSONObject("AdvAppInfo");
            if (json != null) {
                Gson gson = new Gson();
                adApp = gson.fromJson(json.toString(), listType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return adApp;
    }
}
