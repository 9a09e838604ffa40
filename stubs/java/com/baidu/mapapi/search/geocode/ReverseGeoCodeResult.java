// Stand-in for the Baidu search SDK's ReverseGeoCodeResult (not served on Maven): the nearest place, or RESULT_NOT_FOUND.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    private final List<PoiInfo> pois;

    ReverseGeoCodeResult(PoiInfo nearest) {
        pois = nearest == null ? null : Collections.singletonList(nearest);
        if (nearest == null) error = ERRORNO.RESULT_NOT_FOUND;
    }

    public List<PoiInfo> getPoiList() { return pois; }
}
