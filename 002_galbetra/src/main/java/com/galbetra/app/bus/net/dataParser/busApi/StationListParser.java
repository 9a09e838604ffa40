/*
 * Reads the RESULT object from the response text and deserialises it into a StationList through a
 * Gson Type; a JSONException leaves the default-constructed StationList as the result.
 */
package com.galbetra.app.bus.net.dataParser.busApi;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.bus.StationList;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class StationListParser extends BaseParser {

    public StationListParser(Context context, InputStream is, boolean isShow) {
        super(context, is, isShow);
    }

    @Override
    protected StationList parseData() {
        StationList stationDetail = new StationList();
        try {
            // A TypeToken of a non-generic class gives the same Type as StationList.class, so this
            // call maps exactly like the Class overload.
            Type listType = new TypeToken<StationList>() {
            }.getType();
            JSONObject json = new JSONObject(data).getJSONObject(RESULT);
            if (json != null) {
                Gson gson = new Gson();
                stationDetail = gson.fromJson(json.toString(), listType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stationDetail;
    }
}
