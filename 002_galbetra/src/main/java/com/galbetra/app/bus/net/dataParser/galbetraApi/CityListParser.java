/*
 * Extracts the RESULT object from the response text and deserialises it into a CityList using a
 * Gson Type, returning null if the JSON can't be read.
 */
package com.galbetra.app.bus.net.dataParser.galbetraApi;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.CityList;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class CityListParser extends BaseParser {

    public CityListParser(Context context, InputStream is, boolean isShow) {
        super(context, is, isShow);
    }

    @Override
    protected CityList parseData() {
        CityList cityList = null;
        try {
            // For a non-generic class the TypeToken yields the same Type as CityList.class; it
            // only carries the target type into fromJson.
            Type listType = new TypeToken<CityList>() {
            }.getType();
            JSONObject json = new JSONObject(data).getJSONObject(RESULT);
            if (json != null) {
                Gson gson = new Gson();
                cityList = gson.fromJson(json.toString(), listType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cityList;
    }
}
