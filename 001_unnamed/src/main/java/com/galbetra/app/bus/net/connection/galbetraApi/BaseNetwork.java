package com.galbetra.app.bus.net.connection.galbetraApi;

import android.app.Activity;
import android.content.Context;

import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.interfaces.StaticValues;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Base of the requests to the older galbetra API (StaticValues.getAppApi(), "*.ashx"). A subclass
 * appends its path and query to url, fetches in its constructor and sets parser. The device and
 * start values every request may carry are read from the preferences the start screens save.
 */
public abstract class BaseNetwork {
    protected Context context;
    protected boolean isShowErr;
    /**
     * Initialised per instance, so the path one request appends never carries over to the next.
     */
    protected String url = StaticValues.getAppApi();
    protected String AUTH_SECRET = "";
    protected BaseParser parser;

    protected String APP = StaticValues.getAppName();
    protected String MID;
    protected String VER;
    protected String PNO;
    protected String CITY_MD5;
    protected String CODE;
    protected int Noticeid;

    protected String params_MID = "Mid=";
    protected String params_APP = "App=";
    protected String params_VER = "Ver=";
    protected String params_APIVER = "ApiVer=";
    protected String params_PNO = "Pno=";
    protected String params_CITYMD5 = "CityMd5=";
    protected String params_Area = "Area=";
    protected String params_Noticeid = "Noticeid=";
    protected String params_Sign = "Sign=";

    /**
     * Missing keys give "", except VER "0", CODE "xiamen" and Noticeid 0. Subclasses read these
     * only after super() returns.
     */
    public BaseNetwork(Context context, boolean isShowErr) {
        this.context = context;
        this.isShowErr = isShowErr;
        MID = SharedPreUtil.getStringValue(context, "sha_mid", "");
        VER = SharedPreUtil.getStringValue(context, "sha_version_name", "0");
        PNO = SharedPreUtil.getStringValue(context, "sha_sim", "");
        CITY_MD5 = SharedPreUtil.getStringValue(context, "sha_md5", "");
        CODE = SharedPreUtil.getStringValue(context, "current_cityCode", "xiamen");
        Noticeid = SharedPreUtil.getIntValue(context, "latest_noticeid", 0);
    }

    public abstract Object getData();

    /**
     * 1 on success; -1 when nothing was parsed (the request failed).
     */
    public int getSuccess() {
        return parser != null ? parser.getSuccess() : -1;
    }

    public String getInfo() {
        // Never null from here: the parser's message is "" when nothing was read.
        return parser != null ? parser.getMessage() : "";
    }

    /**
     * GETs url (with AUTH_SECRET as Authorization when set); null unless the reply is 200. The
     * charset argument is not used: the parser reads UTF-8.
     */
    protected InputStream getWebContent(String encode) {
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            // The header goes out only when a subclass has set AUTH_SECRET.
            if (AUTH_SECRET.length() > 0) {
                con.setRequestProperty("Authorization", AUTH_SECRET);
            }
            // Bounds connecting to 20 000 ms; reading is left to the connection's default.
            con.setConnectTimeout(20 * 1000);
            // getResponseCode sends the request; any status but 200, even another 2xx, is treated
            // as failure.
            if (con.getResponseCode() == 200) {
                return con.getInputStream();
            }
        } catch (Exception e) {
            // URL and I/O errors fall through to the same path as a non-200 reply.
            e.printStackTrace();
        }
        // A toast needs an Activity's UI thread; with any other context the failure is silent.
        if (isShowErr && context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showToast(context, "网络错误");
                }
            });
        }
        return null;
    }
}
