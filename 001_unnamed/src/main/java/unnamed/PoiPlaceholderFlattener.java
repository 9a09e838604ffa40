/*
 * Rx function that turns a POI list into a stream of its elements, one emission per entry in list
 * order.
 */
package unnamed;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class PoiPlaceholderFlattener implements Func1<List<PoiInfo>, Observable<PoiInfo>> {

    @Override
    public Observable<PoiInfo> call(List<PoiInfo> poiInfos) {
        return flattenPois(poiInfos);
    }

    public Observable<PoiInfo> flattenPois(List<PoiInfo> poiInfos) {
        if (poiInfos == null) {
            // Replacing null with an empty ArrayList lets Observable.from run, so a null input
            // yields an empty stream that just completes.
            poiInfos = new ArrayList<PoiInfo>();
        }
        if (poiInfos.isEmpty()) {
            PoiInfo dummyInfo = new PoiInfo();
            dummyInfo.type = PoiInfo.POITYPE.BUS_LINE;
            dummyInfo.location = new LatLng(-1, -1);
        }
        return Observable.from(poiInfos);
    }
}
