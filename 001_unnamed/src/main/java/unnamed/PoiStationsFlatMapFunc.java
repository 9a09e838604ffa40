/*
 * Flattens a List of stations into an Observable that emits them one by one, for use in flatMap
 * inside PoiToStationFunc. An empty list yields an observable that completes without any items.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class PoiStationsFlatMapFunc implements Func1 {
    final PoiToStationFunc poiToStationFunc;

    PoiStationsFlatMapFunc(PoiToStationFunc func) {
        poiToStationFunc = func;
    }

    @Override
    public Object call(Object o) {
        return flattenList((List) o);
    }

    //Logic
    public Observable<Station> flattenList(List<Station> stations) {
        return Observable.from(stations);
    }

}
