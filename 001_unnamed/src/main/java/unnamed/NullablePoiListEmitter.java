/*
 * Rx function that flattens a POI list into one emission per element.
 */
package unnamed;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class NullablePoiListEmitter implements Func1<List<PoiInfo>, Observable<PoiInfo>> {

    @Override
    public Observable<PoiInfo> call(List<PoiInfo> poiInfos) {
        return emitPois(poiInfos);
    }

    public Observable<PoiInfo> emitPois(List<PoiInfo> poiInfos) {
        // A null or empty list becomes a single null emission instead of an empty stream, so
        // downstream code must handle null.
        return poiInfos != null
                && !poiInfos.isEmpty()
                ? Observable.from(poiInfos)
                : Observable.just(null);
    }
}
