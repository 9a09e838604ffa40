/*
 * Converts the response into an AppStart by pulling the object stored under RESULT. Gson then
 * fills the model from its JSON text, with the target type from AppStartTypeToken2.
 */
package com.galbetra.app.bus.net.dataParser.galbetraApi;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.galbetra.AppStart;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppStartTypeToken2;

public class AppStartParser extends BaseParser {

    public AppStartParser(Context context, InputStream inStream, boolean readAll) {
        super(context, inStream, readAll);
    }

    @Override
    protected AppStart parseData() {
        // Returned unchanged, that is null, whenever a JSONException is thrown, for example when
        // RESULT is missing or holds an array.
        AppStart value = null;
        try {
            Type type = new AppStartTypeToken2(this).getType();
            JSONObject jsonObject = new JSONObject(data);
            JSONObject resultObj = jsonObject.getJSONObject(RESULT);
            if (resultObj != null) {
                // Only the RESULT subtree reaches Gson, so sibling keys in the response are
                // ignored.
                value = new Gson().fromJson(resultObj.toString(), type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }
}
