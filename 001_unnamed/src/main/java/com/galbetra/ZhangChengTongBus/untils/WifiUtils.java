package com.galbetra.ZhangChengTongBus.untils;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The city's free Wi-Fi. Its access points all broadcast the SSID PALM_CITY_SSID (the routers are
 * told apart by BSSID, the server's gwId).
 */
public class WifiUtils {
    public static final String PALM_CITY_SSID = "Galbetra-Free";
    /** Reached to tell whether the connection is through to the internet (not held by a portal). */
    private static final String CHECK_URL = "http://api.transit.example:8182/palmcityCA/";

    private static WifiManager manager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** ssid may be quoted, as WifiInfo reports it. */
    public static boolean isPalmCityWIFI(String ssid) {
        // Quotes are stripped anywhere in the string, so the quoted and bare forms of the name
        // both match; null gives false.
        return ssid != null && PALM_CITY_SSID.equals(ssid.replace("\"", ""));
    }

    public static boolean isCurrentPalmCityWIFI(Context context) {
        return isPalmCityWIFI(manager(context).getConnectionInfo().getSSID());
    }

    public static boolean isWifiEnable(Context context) {
        return manager(context).isWifiEnabled();
    }

    public static void openWifi(Context context) {
        // Only asks when Wi-Fi is off; the call returns before the radio is actually on.
        if (!manager(context).isWifiEnabled()) {
            manager(context).setWifiEnabled(true);
        }
    }

    /** Joins the open network ssid. */
    public static boolean ConnectWifi(Context context, String ssid) {
        WifiAdmin admin = new WifiAdmin(context);
        // Type 1 builds an open configuration, so the empty password is unused; any saved entry
        // for ssid is replaced.
        return admin.connectWifi(admin.CreateWifiInfo(ssid, "", 1));
    }

    /**
     * True when an HTTP request to the app's server gets its own answer; a captive portal answers
     * with a redirect (3xx) instead. Blocks: call off the main thread.
     */
    public static boolean isNetworkOnline() {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(CHECK_URL).openConnection();
            // Redirects are not followed, so a portal's 3xx stays visible as the response code.
            conn.setInstanceFollowRedirects(false);
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            int code = conn.getResponseCode();
            conn.disconnect();
            // Any code outside 300..399, including 4xx and 5xx, counts as online; a timeout or
            // other failure counts as offline.
            return code < 300 || code >= 400;
        } catch (Exception e) {
            return false;
        }
    }
}
