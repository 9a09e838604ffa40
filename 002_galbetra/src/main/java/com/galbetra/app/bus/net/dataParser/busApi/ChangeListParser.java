/*
 * Turns the RESULT object of the response into a ChangeList via Gson, keeping a
 * default-constructed ChangeList as the result if the JSON can't be read.
 */
package com.galbetra.app.bus.net.dataParser.busApi;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.bus.ChangeList;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeListParser extends BaseParser {

    public ChangeListParser(Context context, InputStream is, boolean isShow) {
        super(context, is, isShow);
    }

    @Override
    protected ChangeList parseData() {
        ChangeList changeSolution = new ChangeList();
        try {
            // getJSONObject throws rather than returning null when RESULT is absent or holds a
            // non-object, so that case goes to the catch and the fallback is returned.
            JSONObject json = new JSONObject(data).getJSONObject(RESULT);
            if (json != null) {
                Gson gson = new Gson();
                changeSolution = gson.fromJson(json.toString(), ChangeList.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return changeSolution;
    }
}
