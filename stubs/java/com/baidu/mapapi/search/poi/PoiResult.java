// Stand-in for the Baidu search SDK's PoiResult (not served on Maven): the places found; with none, RESULT_NOT_FOUND
// and page number 0.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    private final List<PoiInfo> pois;
    private final int page;

    PoiResult(List<PoiInfo> pois, int page) {
        this.pois = pois;
        this.page = pois.isEmpty() ? 0 : page;
        if (pois.isEmpty()) error = ERRORNO.RESULT_NOT_FOUND;
    }

    public List<PoiInfo> getAllPoi() { return pois; }

    public int getCurrentPageNum() { return page; }
}
