/*
 * Turns the response text held by BaseParser into a StationList. It takes the object under the
 * RESULT key and binds it with Gson, using the type from StationListTypeToken.
 */
package com.galbetra.app.bus.net.dataParser.busApi;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.bus.StationList;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StationListTypeToken;

public class StationListParser extends BaseParser {

    public StationListParser(Context context, InputStream inStream, boolean readAll) {
        super(context, inStream, readAll);
    }

    @Override
    protected StationList parseData() {
        // Starts as an empty StationList, so a JSONException (malformed text, or RESULT missing or
        // not an object) returns this empty object rather than null.
        StationList value = new StationList();
        try {
            Type type = new StationListTypeToken(this).getType();
            JSONObject jsonObject = new JSONObject(data);
            JSONObject resultObj = jsonObject.getJSONObject(RESULT);
            // The object is re-serialized so that Gson, not org.json, maps its fields onto the
            // model.
            if (resultObj != null) value = new Gson().fromJson(resultObj.toString(), type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }
}
