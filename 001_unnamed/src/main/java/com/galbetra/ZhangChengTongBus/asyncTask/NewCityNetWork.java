/*
 * Builds a StartRecord.ashx URL for one city from the shared query fields of BaseNetwork, fetches
 * it in the constructor, and keeps a parser for the response stream. getData only parses what the
 * constructor already fetched, so the network call happens on whichever thread constructs the
 * object.
 */
package com.galbetra.ZhangChengTongBus.asyncTask;

import android.content.Context;
import android.net.Uri;

import com.galbetra.ZhangChengTongBus.model.NewSingleCity;
import com.galbetra.androidapi.secre.MD5;
import com.galbetra.app.bus.net.connection.galbetraApi.BaseNetwork;

import java.io.InputStream;

/**
 * One city's detail from the older API (StartRecord.ashx for the city code Area), read as a
 * NewSingleCity.
 */
public class NewCityNetWork extends BaseNetwork {

    public NewCityNetWork(Context context, String Area, int bgid, int logoid, boolean findNearby, boolean loadAD, boolean isShowErr) {
        super(context, isShowErr);
        // The sign is the MD5 of the API version, CITY_MD5, VER, PNO, APP, a secret, MID and Area,
        // joined in that order, so changing any of those values or their order changes the sign.
        // fullarea is always sent empty, and find and ad are added empty only when their flags are
        // true.
        url = url + "StartRecord.ashx?" + params_MID + MID + "&" + params_APP + APP + "&" + params_VER + VER
                + "&" + params_APIVER + "1.1" + "&" + params_PNO + Uri.encode(PNO) + "&" + params_CITYMD5 + CITY_MD5
                + "&" + params_Area + Area + "&" + params_Noticeid + Noticeid + "&bgid=" + bgid + "&logoid=" + logoid
                + "&" + params_Sign + MD5.set("1.1" + CITY_MD5 + VER + PNO + APP + "YOUR_SIGN_SECRET" + MID + Area)
                + "&fullarea=" + (findNearby ? "&find=" : "") + (loadAD ? "&ad=" : "");
        InputStream is = getWebContent("UTF-8");
        // When no stream comes back, parser stays null and getData returns null instead of
        // parsing.
        if (is != null)
            parser = new NewAppStartNetWork.ResultParser(this.context, is, isShowErr, NewSingleCity.class);
    }

    @Override
    public NewSingleCity getData() {
        // The cast holds because the parser was created with NewSingleCity.class.
        return parser != null ? (NewSingleCity) parser.parseAndPrintData() : null;
    }
}
