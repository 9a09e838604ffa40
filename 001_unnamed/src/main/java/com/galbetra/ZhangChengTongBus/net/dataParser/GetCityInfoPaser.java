/*
 * Turns the start-up JSON reply into AppStart. It takes the object under the RESULT key and binds
 * it with Gson, using a Type from AppStartTypeToken.
 */
package com.galbetra.ZhangChengTongBus.net.dataParser;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.galbetra.AppStart;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppStartTypeToken;

public class GetCityInfoPaser extends BaseParser {


    public GetCityInfoPaser(Context context, InputStream is, boolean isShowErr) {
        super(context, is, isShowErr);
    }

    @Override
    protected AppStart parseData() {
        AppStart appStart = null;
        try {
            Type type = new AppStartTypeToken(this).getType();
            JSONObject jsonObj = new JSONObject(data);
            // A missing or non-object RESULT throws JSONException here, which leads to a null
            // return.
            JSONObject jsonObj_result = jsonObj.getJSONObject(RESULT);
            if (jsonObj_result == null)
                return appStart;

            appStart = new Gson().fromJson(jsonObj_result.toString(), type);// 利用Gson将json串解析成Java对象
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return appStart;
    }
}
