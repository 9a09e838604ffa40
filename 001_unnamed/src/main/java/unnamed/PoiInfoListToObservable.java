/*
 * Flattens a list of points of interest into an observable that emits each entry in list order.
 */
package unnamed;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class PoiInfoListToObservable implements Func1<List<PoiInfo>, Observable<PoiInfo>> {
    @Override
    public Observable<PoiInfo> call(List<PoiInfo> poiInfos) {
        return Observable.from(poiInfos);
    }
}
