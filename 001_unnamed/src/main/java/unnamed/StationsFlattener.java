/*
 * Turns a list of stations into an Observable that emits each station in list order and then
 * completes; an empty list completes at once.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class StationsFlattener implements Func1<List<Station>, Observable<Station>> {
    @Override
    public Observable<Station> call(List<Station> repo) {
        return toObservable(repo);
    }

    public Observable<Station> toObservable(List<Station> repo) {
        return Observable.from(repo);
    }
}
