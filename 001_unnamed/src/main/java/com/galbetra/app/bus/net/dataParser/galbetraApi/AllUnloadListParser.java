/*
 * Parses the response into a List of Submit. The RESULT entry must be a JSON array, which is
 * re-serialized and bound by Gson using the list type from SubmitListTypeToken.
 */
package com.galbetra.app.bus.net.dataParser.galbetraApi;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.galbetra.Submit;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SubmitListTypeToken;

public class AllUnloadListParser extends BaseParser {

    public AllUnloadListParser(Context context, InputStream inStream, boolean readAll) {
        super(context, inStream, readAll);
    }

    @Override
    protected List<Submit> parseData() {
        // Null is returned if the text is not JSON, or if RESULT is absent or holds an object
        // instead of an array.
        List<Submit> value = null;
        try {
            Type type = new SubmitListTypeToken(this).getType();
            JSONObject jsonObject = new JSONObject(data);
            JSONArray resultObj = jsonObject.getJSONArray(RESULT);
            if (resultObj != null) {
                // Gson builds the generic element type from the token; an empty array under RESULT
                // yields a list of size 0, not null.
                value = new Gson().fromJson(resultObj.toString(), type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }
}
