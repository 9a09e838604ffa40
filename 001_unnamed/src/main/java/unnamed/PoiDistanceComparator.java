/*
 * Rx comparator that orders POIs by straight-line distance from a fixed point given at
 * construction; the result is negative when the first POI is nearer.
 */
package unnamed;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import rx.functions.Func2;

public final class PoiDistanceComparator implements Func2<PoiInfo, PoiInfo, Integer> {

    final double latitude;
    final double longitude;

    public PoiDistanceComparator(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public Integer call(PoiInfo poiInfo1, PoiInfo poiInfo2) {
        return compareDistance(poiInfo1, poiInfo2);
    }

    public Integer compareDistance(PoiInfo poiInfo1, PoiInfo poiInfo2) {
        // The reference LatLng is rebuilt on every comparison from the stored coordinates.
        LatLng loc = new LatLng(latitude, longitude);
        // The difference in metres is truncated toward zero, e.g. 120.7 − 120.2 = 0.5 gives 0, so
        // POIs less than a metre apart compare equal.
        return (int) (DistanceUtil.getDistance(poiInfo1.location, loc)
                - DistanceUtil.getDistance(poiInfo2.location, loc));
    }
}
