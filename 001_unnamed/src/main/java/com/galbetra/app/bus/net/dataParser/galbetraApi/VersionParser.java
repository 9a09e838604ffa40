/*
 * Turns the response into a Version by taking the object under RESULT and binding its JSON text
 * with Gson. The target type comes from VersionTypeToken.
 */
package com.galbetra.app.bus.net.dataParser.galbetraApi;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.galbetra.Version;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.VersionTypeToken;

public class VersionParser extends BaseParser {

    public VersionParser(Context context, InputStream inStream, boolean readAll) {
        super(context, inStream, readAll);
    }

    @Override
    protected Version parseData() {
        // Stays null if parsing throws a JSONException, such as for text that is not JSON or a
        // RESULT that is not an object.
        Version value = null;
        try {
            Type type = new VersionTypeToken(this).getType();
            JSONObject jsonObject = new JSONObject(data);
            JSONObject resultObj = jsonObject.getJSONObject(RESULT);
            if (resultObj != null) {
                // Keys in the RESULT object that the model lacks are skipped by Gson.
                value = new Gson().fromJson(resultObj.toString(), type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }
}
