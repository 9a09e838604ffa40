/*
 * Turns a JSON reply into StaticData. It takes the object under the RESULT key and binds it with
 * Gson, using a Type from StaticDataTypeToken.
 */
package com.galbetra.ZhangChengTongBus.net.dataParser;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.model.StaticData;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;

import org.json.JSONObject;

import unnamed.StaticDataTypeToken;

public class CityStaticParser extends BaseParser {
    public CityStaticParser(Context context, InputStream is, boolean isShowErr) {
        super(context, is, isShowErr);
    }

    @Override
    protected StaticData parseData() {
        StaticData staticData = null;
        try {
            Type type = new StaticDataTypeToken(this).getType();
            JSONObject jsonObj = new JSONObject(data);
            // A missing or non-object RESULT makes getJSONObject throw JSONException, which the
            // catch below turns into a null result.
            JSONObject jsonObj_result = jsonObj.getJSONObject(RESULT);
            if (jsonObj_result == null)
                return staticData;
            staticData = new Gson().fromJson(jsonObj_result.toString(), type);// 利用Gson将json串解析成Java对象
        } catch (Exception e) {
            e.printStackTrace();
        }
        return staticData;
    }
}
