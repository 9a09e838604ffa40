/*
 * Turns Wi-Fi scan results into NewWifiBO entries for the networks that WifiUtils.isPalmCityWIFI
 * accepts, copying SSID to apName and BSSID to gwId. The match count is logged on every call. When
 * nothing matched, the full scan list is also logged as JSON.
 */
package unnamed;

import android.net.wifi.ScanResult;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.activity.Base.DebugUtil;
import com.galbetra.ZhangChengTongBus.model.NewWifiBO;
import com.galbetra.ZhangChengTongBus.untils.ApiUtils;
import com.galbetra.ZhangChengTongBus.untils.WifiUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * Filters local WiFi results for Palm City networks only
 */
public final class PalmCityWifiFilter implements Func1<List<ScanResult>, List<NewWifiBO>> {
    @Override
    public List<NewWifiBO> call(List<ScanResult> scanResults) {
        return filterPalmCityWifi(scanResults);
    }

    public List<NewWifiBO> filterPalmCityWifi(List<ScanResult> scanResults) {
        List<NewWifiBO> filteredWifiList = new ArrayList<>();
        // A null scanResults list throws NullPointerException; duplicate scan entries each produce
        // their own entry.
        for (ScanResult wifiResult : scanResults) {
            if (WifiUtils.isPalmCityWIFI(wifiResult.SSID)) {
                NewWifiBO wifiBO = new NewWifiBO();
                wifiBO.setApName(wifiResult.SSID);
                wifiBO.setGwId(wifiResult.BSSID);
                filteredWifiList.add(wifiBO);
            }
        }
        DebugUtil.logInfo(ApiUtils.getTag(), "call: local wifibos.size=" + filteredWifiList.size());
        // size() is never negative, so this branch runs exactly when no network matched.
        if (filteredWifiList.size() <= 0) {
            DebugUtil.logInfo(ApiUtils.getTag(), new Gson().toJson(scanResults));
        }
        return filteredWifiList;
    }
}
