// Stand-in for the Baidu search SDK's GeoCoder (not served on Maven): reverse geocoding answers with the made-up
// city's nearest place, later on the main thread.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.CityPlaces;
import com.baidu.mapapi.search.core.PoiInfo;

import standin.StandIn;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        PoiInfo p = option.location == null ? null : CityPlaces.nearest(option.location);
        final ReverseGeoCodeResult r = new ReverseGeoCodeResult(p);
        StandIn.post(() -> {
            OnGetGeoCoderResultListener l = listener;
            if (l != null) l.onGetReverseGeoCodeResult(r);
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
