/*
 * Picks the result object out of a transfer-search reply and maps it with Gson onto
 * ChangeSolution, matching JSON keys to field names.
 */
package com.galbetra.app.bus.net.dataParser.busApi;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.bus.ChangeSolution;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the result object of a transfer search (search/switch2.json) into a ChangeSolution.
 */
public class ChangeSolutionParser extends BaseParser {

    public ChangeSolutionParser(Context context, InputStream is, boolean isShowErr) {
        super(context, is, isShowErr);
    }

    @Override
    protected ChangeSolution parseData() {
        ChangeSolution solution = null;
        try {
            // data is the whole reply text kept by BaseParser; a missing or non-object result
            // throws here, and the method then returns null.
            JSONObject json = new JSONObject(data).getJSONObject(RESULT);
            // The object is turned back into text because Gson reads JSON strings, not org.json
            // objects.
            solution = new Gson().fromJson(json.toString(), ChangeSolution.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return solution;
    }
}
