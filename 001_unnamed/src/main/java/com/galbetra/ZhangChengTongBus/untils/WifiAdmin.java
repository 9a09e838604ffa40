package com.galbetra.ZhangChengTongBus.untils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * Wi-Fi operations over WifiManager: scan, saved networks, connect.
 */
public class WifiAdmin {
    private final WifiManager wifiManager;

    public WifiAdmin(Context context) {
        // Taken from the application context, so this object holds no activity.
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public void startScan() {
        wifiManager.startScan();
    }

    public List<ScanResult> getWifiList() {
        // Results of the last finished scan; startScan returns before new results arrive.
        return wifiManager.getScanResults();
    }

    /** The BSSID of the access point connected to, "" when there is none. */
    public String getBSSID() {
        String bssid = wifiManager.getConnectionInfo().getBSSID();
        return bssid == null ? "" : bssid;
    }

    /** The saved configuration of this SSID, or null. */
    public WifiConfiguration IsExsits(String SSID) {
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs != null) {
            for (WifiConfiguration config : configs) {
                // Saved SSIDs are stored in double quotes, so the bare name is wrapped before
                // comparing.
                if (("\"" + SSID + "\"").equals(config.SSID)) {
                    return config;
                }
            }
        }
        return null;
    }

    /** A configuration for SSID; type 1 open, 2 WEP, 3 WPA/WPA2-PSK (see WifiBO.getType). */
    public WifiConfiguration CreateWifiInfo(String SSID, String password, int type) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + SSID + "\"";
        // Any saved network with this SSID is removed first, so the new settings replace it rather
        // than duplicate it.
        WifiConfiguration old = IsExsits(SSID);
        if (old != null) {
            wifiManager.removeNetwork(old.networkId);
        }
        if (type == 1) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (type == 2) {
            // The quotes mark the WEP key as ASCII text rather than hex.
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        }
        return config;
    }

    /** Saves config if new and switches to it; false when the system refuses. */
    public boolean connectWifi(WifiConfiguration config) {
        // A new config has networkId -1 and is added first; addNetwork returns -1 when the system
        // refuses.
        int id = config.networkId >= 0 ? config.networkId : wifiManager.addNetwork(config);
        return id != -1 && wifiManager.enableNetwork(id, true);
    }
}
