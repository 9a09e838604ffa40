/*
 * Wraps an Android ScanResult and derives display values from it: a signal level from 0 to 4 and
 * an encryption type parsed from the bracketed capabilities string. Every getter reads the wrapped
 * result, so it must first be set through the constructor or setScanResult.
 */
package com.galbetra.ZhangChengTongBus.model;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.galbetra.app.bus.model.BaseModel;

public class WifiBO extends BaseModel {
    private ScanResult mScanResult;

    enum EType {
        ESS(0), WPA(2), WPA2(2), WEP(1)
        ;
        int mId;

        EType(int id) {
            mId = id;
        }

        int getId() {
            return mId;
        }
    }

    public WifiBO() {

    }

    public WifiBO(ScanResult result) {
        mScanResult = result;
    }

    public String getSSID() {
        return mScanResult.SSID;
    }

    public boolean isEncryption() {
        // Only exactly "[ESS]", ignoring case and outer spaces, counts as open;
        // "[WPA2-PSK-CCMP][ESS]" counts as encrypted.
        return !mScanResult.capabilities.toLowerCase().trim().equals("[ess]");
    }

    public int getStrong() {
        return WifiManager.calculateSignalLevel(getLevel(), 5);
    }

    public String getStrongStr(){
        return getStrong() + "";
    }

    public String getCapabilities() {
        return mScanResult.capabilities;
    }

    public int getLevel() {
        return mScanResult.level;
    }

    /**
     * 1 :不加密 <br>
     * 2 :wep加密 <br>
     * 3 :wpa加密 <br>
     * 
     * @return 1,2,3
     */
    public int getType() {
        String[] types = getStringArray();
        boolean isWpa = false;
        boolean isWeb = false;
        for (String str : types) {
            if (str.toLowerCase().contains("wpa")) {
                isWpa = true;
                break;
            } else if (str.toLowerCase().equals("wep")) {
                isWeb = true;
            }
        }
        // WPA wins over WEP: the loop stops at the first token containing "wpa", while WEP must
        // match a whole token; for example, [WEP][ESS] gives 2.
        return isWpa ? 3 : isWeb ? 2 : 1;
    }

    public String[] getStringArray() {
        String dd = mScanResult.capabilities;
        // Strips the outer brackets, splits on "][" and cuts each token at its first dash, so
        // "[WPA2-PSK-CCMP][ESS]" becomes {"WPA2", "ESS"}.
        dd = dd.substring(1, dd.length() - 1);
        String[] t = dd.split("\\]\\[");
        for (int i = 0; i < t.length; i++) {
            if (t[i].contains("-")) {
                t[i] = t[i].substring(0, t[i].indexOf('-'));
            }
        }
        return t;
    }

    public ScanResult getScanResult() {
        return mScanResult;
    }

    public void setScanResult(ScanResult scanResult) {
        this.mScanResult = scanResult;
    }
}
