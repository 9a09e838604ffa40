/*
 * Rx predicate that is true only for a non-null POI whose type is BUS_STATION.
 */
package unnamed;

import com.baidu.mapapi.search.core.PoiInfo;

import rx.functions.Func1;

public final class BusStationFilter2 implements Func1<PoiInfo, Boolean> {
    @Override
    public Boolean call(PoiInfo poiInfo) {
        return isBusStation(poiInfo);
    }

    public Boolean isBusStation(PoiInfo poi) {
        // The null check makes a null element yield false instead of throwing.
        return poi != null && poi.type == PoiInfo.POITYPE.BUS_STATION;
    }
}
