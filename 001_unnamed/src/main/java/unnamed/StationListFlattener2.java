/*
 * FlatMap step that turns a list of stations into an Observable that emits each station in list
 * order and then completes, so per-station steps can follow.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class StationListFlattener2 implements Func1<List<Station>, Observable<Station>> {
    @Override
    public Observable<Station> call(List<Station> stationList) {
        return flatten(stationList);
    }

    public Observable<Station> flatten(List<Station> stationList) {
        return Observable.from(stationList);
    }
}
