/*
 * Rx predicate that is true only for POIs whose type is BUS_LINE; call delegates to isBusLine.
 */
package unnamed;

import com.baidu.mapapi.search.core.PoiInfo;

import rx.functions.Func1;

public final class BusLineFilter implements Func1<PoiInfo, Boolean> {
    @Override
    public Boolean call(PoiInfo poiInfo) {
        return isBusLine(poiInfo);
    }

    public Boolean isBusLine(PoiInfo poi) {
        return poi.type == PoiInfo.POITYPE.BUS_LINE;
    }
}
