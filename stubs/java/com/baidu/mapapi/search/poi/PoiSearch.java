// Stand-in for the Baidu search SDK's PoiSearch (not served on Maven): finds the made-up city's bus stations, then
// places, whose name or address contains the keyword (one page, up to pageCapacity) and answers the listener later on the main thread.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityPlaces;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = CityPlaces.search(option.keyword);
        // Always the first hits whatever pageNum; the real search pages them.
        final PoiResult r = new PoiResult(new ArrayList<>(found.subList(0, Math.min(found.size(), option.pageCapacity))), option.pageNum);
        StandIn.post(() -> {
            OnGetPoiSearchResultListener l = listener;
            if (l != null) l.onGetPoiResult(r);
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
