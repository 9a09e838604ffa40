/*
 * flatMap step that expands a list of stations into an Observable that emits each station in list
 * order and then completes; an empty list completes without emitting anything.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class StationFlattener implements Func1 {
    final StationDistanceFunc owner;

    StationFlattener(StationDistanceFunc owner) {
        this.owner = owner;
    }

    @Override
    public Object call(Object stationsObj) {
        return flattenStations((List<Station>) stationsObj);
    }

    public Observable<Station> flattenStations(List<Station> stations) {
        return Observable.from(stations);
    }
}
