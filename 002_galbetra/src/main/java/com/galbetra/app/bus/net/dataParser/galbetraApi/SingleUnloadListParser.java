/*
 * Deserialises the object under RESULT in the response into an Unloadlist using a Gson Type and
 * returns null if the JSON cannot be read or RESULT is missing.
 */
package com.galbetra.app.bus.net.dataParser.galbetraApi;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.Unloadlist;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleUnloadListParser extends BaseParser {
    public SingleUnloadListParser(Context context, InputStream is, boolean isShow) {
        super(context, is, isShow);
    }

    @Override
    protected Unloadlist parseData() {
        Unloadlist unloadlist = null;
        try {
            Type listType = new TypeToken<Unloadlist>() {
            }.getType();
            // A RESULT that holds an array rather than an object also throws here and leads to
            // null; the list variant is AllUnloadListParser.
            JSONObject json = new JSONObject(data).getJSONObject(RESULT);
            if (json != null) {
                Gson gson = new Gson();
                unloadlist = gson.fromJson(json.toString(), listType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return unloadlist;
    }
}
