/*
 * Rx combiner that joins the locally scanned Wi-Fi list with the server's list by delegating to
 * ApiUtils.combineList; order, duplicates and nulls are handled there.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.model.NewWifiBO;
import com.galbetra.ZhangChengTongBus.untils.ApiUtils;

import java.util.List;

import rx.functions.Func2;

/**
 * Merges local WiFi data with server results
 */
public final class WifiListMerger implements Func2<List<NewWifiBO>, List<NewWifiBO>, List<NewWifiBO>> {
    @Override
    public List<NewWifiBO> call(List<NewWifiBO> localWifiList, List<NewWifiBO> serverWifiList) {
        return mergeWifiLists(localWifiList, serverWifiList);
    }

    public List<NewWifiBO> mergeWifiLists(List<NewWifiBO> localWifiList, List<NewWifiBO> serverWifiList) {
        return ApiUtils.combineList(localWifiList, serverWifiList);
    }
}
