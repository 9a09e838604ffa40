/*
 * Each constructor appends a signed query to the base url inherited from BaseNetwork and then
 * calls load, which reads the reply as UTF-8. A parser is created only when a stream came back.
 * getData then maps the reply's result object to NewAppStart, or returns null when there was no
 * stream or the JSON could not be read.
 */
package com.galbetra.ZhangChengTongBus.asyncTask;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.model.NewAppStart;
import com.galbetra.androidapi.secre.MD5;
import com.galbetra.app.bus.net.connection.galbetraApi.BaseNetwork;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Start data from the older API: the first-run request (StartFirst.ashx, with the device
 * fingerprint) or the returning-user request for one city (StartRecord.ashx).
 */
public class NewAppStartNetWork extends BaseNetwork {

    /**
     * This constructor sends the device fingerprint.
     */
    public NewAppStartNetWork(Context context, String app, String platform, String ver, String brand, String model, String mac, String pno, String rr, boolean isShowErr) {
        super(context, isShowErr);
        // Only pno, brand and model are URI-encoded. The Sign value is an MD5 over the raw values
        // joined in their own order, which differs from the query order, so changing either the
        // values or that order changes the signature.
        url = url + "StartFirst.ashx?" + "App=" + app + "&platform=" + platform + "&Ver=" + ver + "&Mac=" + mac + "&Pno=" + Uri.encode(pno) + "&Brand=" + Uri.encode(brand) + "&Model=" + Uri.encode(model) + "&Rr=" + rr
                + "&Sign=" + MD5.set(pno + brand + platform + model + mac + "YOUR_SIGN_SECRET" + ver + app + rr) + "&fullarea=";
        load();
    }

    public NewAppStartNetWork(Context context, String Area, int bgid, int logoid, boolean findNearby, boolean loadAD, boolean isShowErr) {
        // This constructor uses the inherited MID, APP, VER, PNO and CITY_MD5 values. API version
        // "1.1" is both sent and signed, and find= and ad= are appended empty, only when their
        // flags are true.
        super(context, isShowErr);
        // Same request as GetCityInfoNet's StartRecord.ashx, with the ad flag.
        url = url + "StartRecord.ashx?" + params_MID + MID + "&" + params_APP + APP + "&" + params_VER + VER
                + "&" + params_APIVER + "1.1" + "&" + params_PNO + Uri.encode(PNO) + "&" + params_CITYMD5 + CITY_MD5
                + "&" + params_Area + Area + "&" + params_Noticeid + Noticeid + "&bgid=" + bgid + "&logoid=" + logoid
                + "&" + params_Sign + MD5.set("1.1" + CITY_MD5 + VER + PNO + APP + "YOUR_SIGN_SECRET" + MID + Area)
                + "&fullarea=" + (findNearby ? "&find=" : "") + (loadAD ? "&ad=" : "");
        load();
    }

    private void load() {
        // When no stream comes back, parser stays unset and getData returns null.
        InputStream is = getWebContent("UTF-8");
        if (is != null)
            parser = new ResultParser(context, is, isShowErr, NewAppStart.class);
    }

    @Override
    public NewAppStart getData() {
        // The cast holds because load always builds the parser with NewAppStart.class.
        return parser != null ? (NewAppStart) parser.parseAndPrintData() : null;
    }

    /**
     * Maps the reply's result object to the given type.
     */
    static class ResultParser extends BaseParser {
        /**
         * The class Gson maps the result object to.
         */
        private final Class<?> type;

        ResultParser(Context context, InputStream is, boolean isShowErr, Class<?> type) {
            super(context, is, isShowErr);
            this.type = type;
        }

        @Override
        protected Object parseData() {
            try {
                // data is parsed as JSON and the object under the RESULT key is turned back into
                // text for Gson. A missing key or malformed JSON raises JSONException, which is
                // logged and turned into a null result.
                return new Gson().fromJson(new JSONObject(data).getJSONObject(RESULT).toString(), type);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
