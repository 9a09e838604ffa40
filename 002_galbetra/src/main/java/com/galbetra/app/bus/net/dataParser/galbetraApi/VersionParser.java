/*
 * Extracts the RESULT object from the response text and deserialises it into a Version with Gson,
 * giving null if any JSONException is raised while reading it.
 */
package com.galbetra.app.bus.net.dataParser.galbetraApi;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.Version;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionParser extends BaseParser {

    public VersionParser(Context context, InputStream is, boolean isShow) {
        super(context, is, isShow);
    }

    @Override
    protected Version parseData() {
        Version version = null;
        try {
            Type listType = new TypeToken<Version>() {
            }.getType();
            // Throws JSONException when data is malformed or RESULT is missing or not an object;
            // the catch turns both cases into a null result.
            JSONObject json = new JSONObject(data).getJSONObject(RESULT);
            if (json != null) {
                Gson gson = new Gson();
                version = gson.fromJson(json.toString(), listType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return version;
    }
}
