/*
 * Orders two points of interest by the first one alone: 1 if it is a bus line, otherwise -1, and
 * never 0.
 */
package unnamed;

import com.baidu.mapapi.search.core.PoiInfo;

import rx.functions.Func2;

public final class PoiBusLineComparator implements Func2<PoiInfo, PoiInfo, Integer> {
    @Override
    public Integer call(PoiInfo poiInfo, PoiInfo poiInfo2) {
        if (poiInfo.type == PoiInfo.POITYPE.BUS_LINE)
            return 1;
        return -1;
    }
}
