/*
 * Flattens a list of collected stops into an observable that emits each stop in list order.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.CollectionEStop;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class CollectionEStopListToObservable implements Func1<List<CollectionEStop>, Observable<CollectionEStop>> {
    @Override
    public Observable<CollectionEStop> call(List<CollectionEStop> stops) {
        return Observable.from(stops);
    }
}
