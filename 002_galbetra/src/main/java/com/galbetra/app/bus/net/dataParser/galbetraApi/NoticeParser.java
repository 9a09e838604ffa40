/*
 * Reads the RESULT entry as a JSON array and maps it with Gson to a list of NoticeList items,
 * returning null when data is not valid JSON or RESULT is not an array.
 */
package com.galbetra.app.bus.net.dataParser.galbetraApi;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galbetra.app.bus.model.galbetra.NoticeList;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticeParser extends BaseParser {

    public NoticeParser(Context context, InputStream is, boolean isShow) {
        super(context, is, isShow);
    }

    @Override
    protected List<NoticeList> parseData() {
        List<NoticeList> noticeList = null;
        try {
            // The anonymous TypeToken subclass keeps NoticeList as the element type; an empty
            // array yields an empty list, not null.
            Type listType = new TypeToken<List<NoticeList>>() {
            }.getType();
            JSONArray json = new JSONObject(data).getJSONArray(RESULT);
            if (json != null) {
                Gson gson = new Gson();
                noticeList = gson.fromJson(json.toString(), listType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return noticeList;
    }
}
