/*
 * Reads the response into an AdApp. It binds the object under the literal "AdvAppInfo" key, not
 * the shared RESULT key, with Gson and the type from AdAppTypeToken.
 */
package com.galbetra.app.bus.net.dataParser.galbetraApi;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.galbetra.AdApp;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdAppTypeToken;

public class AdAppParser extends BaseParser {

    public AdAppParser(Context context, InputStream inStream, boolean readAll) {
        super(context, inStream, readAll);
    }

    @Override
    protected AdApp parseData() {
        // Stays null when the text is not JSON or has no "AdvAppInfo" object, because the
        // JSONException is printed and swallowed below.
        AdApp value = null;
        try {
            Type type = new AdAppTypeToken(this).getType();
            JSONObject jsonObject = new JSONObject(data);
            JSONObject resultObj = jsonObject.getJSONObject("AdvAppInfo");
            if (resultObj != null) value = new Gson().fromJson(resultObj.toString(), type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }
}
