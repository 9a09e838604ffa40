/*
 * Parses the response into a List of NoticeList. The array under RESULT is re-serialized and bound
 * by Gson with the type from NoticeListTypeToken.
 */
package com.galbetra.app.bus.net.dataParser.galbetraApi;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.galbetra.NoticeList;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NoticeListTypeToken;

public class NoticeParser extends BaseParser {

    public NoticeParser(Context context, InputStream inStream, boolean readAll) {
        super(context, inStream, readAll);
    }

    @Override
    protected List<NoticeList> parseData() {
        // Null on any JSONException, for example when RESULT is an object rather than an array. An
        // empty array instead yields an empty list.
        List<NoticeList> value = null;
        try {
            Type type = new NoticeListTypeToken(this).getType();
            JSONObject jsonObject = new JSONObject(data);
            JSONArray resultObj = jsonObject.getJSONArray(RESULT);
            if (resultObj != null) {
                // Gson exceptions are unchecked and escape the catch below, reaching the caller.
                value = new Gson().fromJson(resultObj.toString(), type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }
}
