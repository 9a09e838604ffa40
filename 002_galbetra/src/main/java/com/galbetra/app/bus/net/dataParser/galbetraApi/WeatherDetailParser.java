/*
 * Reads the object under the "weatherinfo" key, not RESULT, and maps it onto a WeatherDetail with
 * Gson; on a JSONException the default-constructed WeatherDetail is returned rather than null.
 */
package com.galbetra.app.bus.net.dataParser.galbetraApi;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.WeatherDetail;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherDetailParser extends BaseParser {

    public WeatherDetailParser(Context context, InputStream is, boolean isShow) {
        super(context, is, isShow);
    }

    @Override
    protected WeatherDetail parseData() {
        // Default result kept if reading data or the "weatherinfo" key fails, so callers receive
        // an object even for a bad response.
        WeatherDetail weatherDetail = new WeatherDetail();
        try {
            Type listType = new TypeToken<WeatherDetail>() {
            }.getType();
            // The key differs from the RESULT used by the other parsers; a missing or non-object
            // value throws and leaves the default above.
            JSONObject json = new JSONObject(data).getJSONObject("weatherinfo");
            if (json != null) {
                Gson gson = new Gson();
                weatherDetail = gson.fromJson(json.toString(), listType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return weatherDetail;
    }
}
