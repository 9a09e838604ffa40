/*
 * A filter predicate that logs each POI's type and accepts only POIs whose type is BUS_STATION.
 */
package unnamed;

import android.util.Log;

import com.baidu.mapapi.search.core.PoiInfo;

import rx.functions.Func1;

public final class BusStationFilter implements Func1 {
    @Override
    public Object call(Object o) {
        return isBusStation(((PoiInfo) o));
    }

    public Boolean isBusStation(PoiInfo poiInfo) {
        Log.i("poiInfos type", "poiInfos type:" + poiInfo.type);
        // A POI with a null type throws NullPointerException here, because equals is called on the
        // field itself.
        return poiInfo.type.equals(PoiInfo.POITYPE.BUS_STATION);
    }
}
