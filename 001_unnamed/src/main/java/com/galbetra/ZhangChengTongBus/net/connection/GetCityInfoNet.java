/*
 * Fetches app start-up data, returned as AppStart, from the platform API in one of two forms. The
 * first constructor calls StartFirst.ashx with device details given by the caller. The other
 * constructors call StartRecord.ashx through loadStartRecord, using values inherited from
 * BaseNetwork (MID, APP, VER, PNO, CITY_MD5, Noticeid). Each request carries a Sign: the MD5 of
 * its parameters and a fixed string joined in a set order. The response stream goes to
 * GetCityInfoPaser, which getData runs.
 */
package com.galbetra.ZhangChengTongBus.net.connection;

import android.content.Context;
import android.net.Uri;

import com.galbetra.ZhangChengTongBus.net.dataParser.GetCityInfoPaser;
import com.galbetra.androidapi.secre.MD5;
import com.galbetra.app.bus.model.galbetra.AppStart;
import com.galbetra.app.bus.net.connection.galbetraApi.BaseNetwork;

import java.io.InputStream;

public class GetCityInfoNet extends BaseNetwork {

    public GetCityInfoNet(Context context, String app, String platform, String ver, String brand, String model, String mac, String pno, String rr, boolean isShowErr) {
        super(context, isShowErr);
        // Only pno, brand and model are URI-encoded. The Sign input uses the raw values in its own
        // order, which differs from the query order, so the query and the signature must be
        // changed together.
        url = url + "StartFirst.ashx?" + "App="+app+"&platform="+platform+"&Ver="+ver+"&Mac="+mac+"&Pno="+Uri.encode(pno)+"&Brand="+Uri.encode(brand)+"&Model="+Uri.encode(model)+"&Rr="+rr+"&Sign="+ MD5.set(pno+brand+platform+model+mac+"YOUR_SIGN_SECRET"+ver+app+rr)+"&fullarea=";
        InputStream is = getWebContent("UTF-8");
        if (is != null)
            parser = new GetCityInfoPaser(this.context, is, isShowErr);
    }

    public GetCityInfoNet(Context context, String Area, int bgid, int logoid, boolean isShowErr) {
        super(context, isShowErr);
        // Defaults both findNearby and loadAD to false.
        loadStartRecord(context, Area, bgid, logoid, false,false, isShowErr);
    }
    public GetCityInfoNet(Context context, String Area, int bgid, int logoid,boolean findNearby, boolean isShowErr) {
        super(context, isShowErr);
        // Defaults loadAD to false.
        loadStartRecord(context, Area, bgid, logoid, findNearby,false, isShowErr);
    }


    public GetCityInfoNet(Context context, String Area, int bgid, int logoid,boolean findNearby,boolean loadAD, boolean isShowErr) {
        super(context, isShowErr);
        loadStartRecord(context, Area, bgid, logoid, findNearby,loadAD, isShowErr);
    }

    private void loadStartRecord(Context context, String Area, int bgid, int logoid,boolean findNearby,boolean loadAD, boolean isShowErr)
    {
        // The API version is fixed at "1.1", and that same literal feeds the signature. The find
        // and ad flags each add an empty parameter only when true; for example, findNearby true
        // and loadAD false end the query with "&fullarea=&find=".
        url = url + "StartRecord.ashx?" + params_MID + MID
                + "&" + params_APP + APP
                + "&" + params_VER + VER
                + "&" + params_APIVER + "1.1"
                + "&" + params_PNO + Uri.encode(PNO)
                + "&" + params_CITYMD5 + CITY_MD5
                + "&" + params_Area + Area
                + "&" + params_Noticeid + Noticeid
                +"&bgid="+bgid
                +"&logoid="+logoid
                +"&"+params_Sign+MD5.set("1.1"+CITY_MD5+VER+PNO+APP+"YOUR_SIGN_SECRET"+MID+Area)+"&fullarea="+(findNearby?"&find=":"")+(loadAD?"&ad=":"");

        InputStream is = getWebContent("UTF-8");
        if (is != null)
            parser = new GetCityInfoPaser(this.context, is, isShowErr);
    }

    @Override
    public AppStart getData() {
        Object data = null;
        if (parser != null) {
            data = parser.parseAndPrintData();
        }
        // Null when the fetch returned no stream or parsing produced nothing.
        return data != null ? (AppStart) data : null;
    }

}
