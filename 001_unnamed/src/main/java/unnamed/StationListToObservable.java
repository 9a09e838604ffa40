/*
 * Wraps a station list, null included, in a one-item Observable for use as a flatMap step.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.StationList;

import rx.Observable;
import rx.functions.Func1;

public final class StationListToObservable implements Func1<StationList, Observable<StationList>> {

    @Override
    public Observable<StationList> call(StationList stationLines) {
        return toObservable(stationLines);
    }

    public Observable<StationList> toObservable(StationList stationLines) {
        return Observable.just(stationLines);
    }
}
