/*
 * Rx function that wraps one Station in an Observable that emits it once and then completes.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Station;

import rx.Observable;
import rx.functions.Func1;

public final class StationToObservable implements Func1<Station, Observable<Station>> {
    @Override
    public Observable<Station> call(Station station) {
        return toObservable(station);
    }

    public Observable<Station> toObservable(Station off) {
        return Observable.just(off);
    }
}
