/*
 * Turns a list of POIs into an Observable that emits each element in list order and then
 * completes.
 */
package unnamed;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class PoiListFlattener implements Func1 {
    @Override
    public Object call(Object o) {
        return flatten(((List) o));
    }

    public Observable<PoiInfo> flatten(List<PoiInfo> poiInfos) {
        return Observable.from(poiInfos);
    }
}
