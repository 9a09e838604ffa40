/*
 * Flattens a list of collected changes into an observable that emits each change in list order.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.CollectionChange;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class CollectionChangeListToObservable implements Func1<List<CollectionChange>, Observable<CollectionChange>> {
    @Override
    public Observable<CollectionChange> call(List<CollectionChange> changes) {
        return Observable.from(changes);
    }
}
