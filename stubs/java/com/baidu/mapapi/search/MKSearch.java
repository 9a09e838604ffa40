// Stand-in for the Baidu map SDK v2's MKSearch (not served on Maven): sends no request (returns -1), so no answer comes.
package com.baidu.mapapi.search;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKSearch {
    public boolean init(BMapManager manager, MKSearchListener listener) {
        return true;
    }

    public int poiSearchInCity(String city, String keyword) {
        return -1;
    }

    public int reverseGeocode(GeoPoint point) {
        return -1;
    }

    public int walkingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
        return -1;
    }

    public void destory() {}
}
