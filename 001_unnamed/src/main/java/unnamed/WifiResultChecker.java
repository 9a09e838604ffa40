/*
 * Rx predicate that passes a Wi-Fi list only when it is non-null and non-empty, logging the size
 * first.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.Base.DebugUtil;
import com.galbetra.ZhangChengTongBus.model.NewWifiBO;

import java.util.List;

import rx.functions.Func1;

/**
 * Checks if WiFi results exist
 */
public final class WifiResultChecker implements Func1<List<NewWifiBO>, Boolean> {
    @Override
    public Boolean call(List<NewWifiBO> wifiList) {
        return hasWifiResults(wifiList);
    }

    public Boolean hasWifiResults(List<NewWifiBO> wifiList) {
        // A null list is logged as size 0, so the log alone cannot tell null from empty.
        DebugUtil.logDebug("getWIFI", "newWifiBOs.size=" + (wifiList != null ? wifiList.size() : 0));
        return wifiList != null && wifiList.size() > 0;
    }
}
