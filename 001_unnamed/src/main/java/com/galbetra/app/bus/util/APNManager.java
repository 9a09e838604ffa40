/*
 * Detects a carrier WAP access point from the active mobile connection's extra info and the system
 * default proxy, and reports that proxy's host and port.
 */
package com.galbetra.app.bus.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

/**
 * Tells whether the active connection is a carrier WAP access point, and gives its HTTP proxy.
 */
public class APNManager {
    private final Context context;

    public APNManager(Context context) {
        this.context = context;
    }

    public boolean isWapNetwork() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // All four must hold: an active network, mobile type, extra info containing "wap" in any
        // case (e.g. "CMWAP"), and a default proxy host.
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE
                && info.getExtraInfo() != null && info.getExtraInfo().toLowerCase().contains("wap")
                && getProxy() != null;
    }

    public String getProxy() {
        return Proxy.getDefaultHost();
    }

    public int getProxyPort() {
        // Proxy.getDefaultPort gives -1 when no proxy is set.
        return Proxy.getDefaultPort();
    }
}
