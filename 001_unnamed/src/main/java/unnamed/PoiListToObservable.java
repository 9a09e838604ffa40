/*
 * Rx function that emits each POI of a list in list order and completes after the last; an empty
 * list gives an empty stream.
 */
package unnamed;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class PoiListToObservable implements Func1<List<PoiInfo>, Observable<PoiInfo>> {
    @Override
    public Observable<PoiInfo> call(List<PoiInfo> poiInfos) {
        return toObservable(poiInfos);
    }

    public Observable<PoiInfo> toObservable(List<PoiInfo> poiInfos) {
        return Observable.from(poiInfos);
    }
}
