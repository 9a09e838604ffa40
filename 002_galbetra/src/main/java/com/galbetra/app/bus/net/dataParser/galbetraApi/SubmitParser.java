/*
 * Maps the object under RESULT in the response onto an Fb with Gson, returning null when data
 * isn't a JSON object or RESULT is missing or not an object.
 */
package com.galbetra.app.bus.net.dataParser.galbetraApi;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.Fb;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitParser extends BaseParser {
    public SubmitParser(Context context, InputStream is, boolean isShow) {
        super(context, is, isShow);
    }

    @Override
    protected Fb parseData() {
        Fb fb = null;
        try {
            Type listType = new TypeToken<Fb>() {
            }.getType();
            // Only this subtree is passed to Gson, so Fb's fields must match the keys inside
            // RESULT, not those at the top level.
            JSONObject json = new JSONObject(data).getJSONObject(RESULT);
            if (json != null) {
                Gson gson = new Gson();
                fb = gson.fromJson(json.toString(), listType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return fb;
    }
}
