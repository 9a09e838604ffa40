package com.galbetra.ZhangChengTongBus.net.dataParser;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.CityInfoListTypeToken;

/**
 * Parses a reply whose RESULT holds a JSON array into a List via Gson, using a Type from
 * CityInfoListTypeToken, and returns it as a plain Object.
 */
public class LocalCityParser extends BaseParser {

    public LocalCityParser(Context context, InputStream is, boolean isShowErr){
        super(context,is,isShowErr);
    }

    @Override
    protected Object parseData() {
        Object object=null;
        try {
            Type type = new CityInfoListTypeToken(this).getType();

            JSONObject jsonObj = new JSONObject(data);
            // RESULT must be an array here rather than an object; otherwise getJSONArray throws
            // and the method returns null.
            JSONArray jsonArray = jsonObj.getJSONArray(RESULT);
            if (jsonArray == null)
                return object;

            object= (List) new Gson().fromJson(jsonArray.toString(), type);// 利用Gson将json串解析成Java对象
        } catch (Exception e) {
            e.printStackTrace();
        }

        return object;
    }
}
