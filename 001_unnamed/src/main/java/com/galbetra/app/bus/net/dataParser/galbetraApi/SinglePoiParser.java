/*
 * Builds a Poi from the object under RESULT in the response. Gson binds the re-serialized object
 * using the type from PoiTypeToken.
 */
package com.galbetra.app.bus.net.dataParser.galbetraApi;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.galbetra.Poi;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PoiTypeToken;

public class SinglePoiParser extends BaseParser {

    public SinglePoiParser(Context context, InputStream inStream, boolean readAll) {
        super(context, inStream, readAll);
    }

    @Override
    protected Poi parseData() {
        // Defaults to a fresh Poi, so malformed text or a missing or non-object RESULT returns an
        // empty Poi instead of null.
        Poi value = new Poi();
        try {
            Type type = new PoiTypeToken(this).getType();
            JSONObject jsonObject = new JSONObject(data);
            JSONObject resultObj = jsonObject.getJSONObject(RESULT);
            if (resultObj != null) {
                // Replaces the default only when the lookup above succeeded.
                value = new Gson().fromJson(resultObj.toString(), type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }
}
