/*
 * Reads the RESULT entry as a JSON array and maps each element to a Submit, returning the list, or
 * null when the JSON can't be read or RESULT isn't an array.
 */
package com.galbetra.app.bus.net.dataParser.galbetraApi;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.Submit;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllUnloadListParser extends BaseParser {
    public AllUnloadListParser(Context context, InputStream is, boolean isShow) {
        super(context, is, isShow);
    }

    @Override
    protected List<Submit> parseData() {
        List<Submit> submit = null;
        try {
            // The TypeToken keeps the Submit element type at runtime; with a raw List Gson would
            // fill the list with generic maps. An empty array gives an empty list.
            Type listType = new TypeToken<List<Submit>>() {
            }.getType();
            JSONArray json = new JSONObject(data).getJSONArray(RESULT);
            if (json != null) {
                Gson gson = new Gson();
                submit = gson.fromJson(json.toString(), listType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return submit;
    }
}
