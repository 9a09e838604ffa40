/*
 * Maps the RESULT object of a response onto one SingleCity. Gson binds the re-serialized object
 * using the type supplied by SingleCityTypeToken.
 */
package com.galbetra.app.bus.net.dataParser.galbetraApi;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.galbetra.SingleCity;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SingleCityTypeToken;

public class CityParser extends BaseParser {

    public CityParser(Context context, InputStream inStream, boolean readAll) {
        super(context, inStream, readAll);
    }

    @Override
    protected SingleCity parseData() {
        // Null is what callers receive if the response cannot be parsed or lacks a RESULT object;
        // the stack trace is only printed.
        SingleCity value = null;
        try {
            Type type = new SingleCityTypeToken(this).getType();
            JSONObject jsonObject = new JSONObject(data);
            JSONObject resultObj = jsonObject.getJSONObject(RESULT);
            if (resultObj != null) {
                // Fields Gson finds no match for keep the defaults of the model class.
                value = new Gson().fromJson(resultObj.toString(), type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }
}
