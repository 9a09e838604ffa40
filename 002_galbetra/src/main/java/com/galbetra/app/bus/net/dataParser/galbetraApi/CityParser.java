/*
 * Deserialises the object under RESULT into a SingleCity with Gson; a malformed response or a
 * missing or non-object RESULT makes it return null.
 */
package com.galbetra.app.bus.net.dataParser.galbetraApi;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.SingleCity;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class CityParser extends BaseParser {

    public CityParser(Context context, InputStream is, boolean isShow) {
        super(context, is, isShow);
    }

    @Override
    protected SingleCity parseData() {
        SingleCity singleCity = null;
        try {
            Type listType = new TypeToken<SingleCity>() {
            }.getType();
            // The subtree is rendered back to a string because Gson parses text, not org.json
            // objects; Gson's unchecked parse errors are not caught here.
            JSONObject json = new JSONObject(data).getJSONObject(RESULT);
            if (json != null) {
                Gson gson = new Gson();
                singleCity = gson.fromJson(json.toString(), listType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return singleCity;
    }
}
