/*
 * Builds a WeatherDetail from the object under the literal "weatherinfo" key, not RESULT. The
 * object is bound with Gson using the type from WeatherDetailTypeToken.
 */
package com.galbetra.app.bus.net.dataParser.galbetraApi;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.galbetra.WeatherDetail;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.WeatherDetailTypeToken;

public class WeatherDetailParser extends BaseParser {

    public WeatherDetailParser(Context context, InputStream inStream, boolean readAll) {
        super(context, inStream, readAll);
    }

    @Override
    protected WeatherDetail parseData() {
        // Defaults to an empty WeatherDetail, so a missing or non-object "weatherinfo" entry or
        // unparsable text returns that instance, never null from this path.
        WeatherDetail value = new WeatherDetail();
        try {
            Type type = new WeatherDetailTypeToken(this).getType();
            JSONObject jsonObject = new JSONObject(data);
            JSONObject resultObj = jsonObject.getJSONObject("weatherinfo");
            if (resultObj != null) {
                // Overwrites the default only after the "weatherinfo" lookup succeeds; Gson errors
                // are unchecked and propagate.
                value = new Gson().fromJson(resultObj.toString(), type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }
}
