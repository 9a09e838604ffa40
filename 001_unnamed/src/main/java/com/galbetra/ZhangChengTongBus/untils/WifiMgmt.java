/*
 * Builds a one-shot Wi-Fi list. The constructor asks for a scan, wraps each scan result it can
 * read in a WifiBO, and hands the list and the WifiAdmin to a WifiAdp set on the list view.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.widget.ListView;

import com.galbetra.ZhangChengTongBus.adapter.WifiAdp;
import com.galbetra.ZhangChengTongBus.model.WifiBO;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a list view with the networks in range; tapping one connects to it (WifiAdp).
 */
public class WifiMgmt {
    public WifiMgmt(Context context, ListView listView) {
        WifiAdmin wifiAdmin = new WifiAdmin(context);
        // startScan only requests a scan. getWifiList reads the results the system already holds,
        // which may come from before this request.
        wifiAdmin.startScan();
        List<WifiBO> wifis = new ArrayList<WifiBO>();
        for (ScanResult result : wifiAdmin.getWifiList()) {
            wifis.add(new WifiBO(result));
        }
        WifiAdp adapter = new WifiAdp(context, wifis);
        adapter.setmWifiAdmin(wifiAdmin);
        listView.setAdapter(adapter);
    }
}
