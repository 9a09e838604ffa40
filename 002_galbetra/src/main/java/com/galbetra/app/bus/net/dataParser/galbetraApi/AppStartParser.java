/*
 * Maps the object under RESULT in the response onto an AppStart with Gson; any JSONException from
 * reading data or finding RESULT makes it return null.
 */
package com.galbetra.app.bus.net.dataParser.galbetraApi;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.AppStart;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class AppStartParser extends BaseParser {

    public AppStartParser(Context context, InputStream is, boolean isShow) {
        super(context, is, isShow);
    }

    @Override
    protected AppStart parseData() {
        AppStart appStart = null;
        try {
            Type listType = new TypeToken<AppStart>() {
            }.getType();
            // Throws JSONException when RESULT is missing or is not an object, which is caught
            // below, so callers must handle a null result.
            JSONObject json = new JSONObject(data).getJSONObject(RESULT);
            if (json != null) {
                Gson gson = new Gson();
                appStart = gson.fromJson(json.toString(), listType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return appStart;
    }
}
