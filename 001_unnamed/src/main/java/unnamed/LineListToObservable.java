/*
 * Turns a list of lines into an Observable through Observable.from, so each element is emitted
 * separately, in the list's order, before completion.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Line;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class LineListToObservable implements Func1<List<Line>,Observable<Line>> {
    @Override
    public Observable<Line> call(List<Line> line) {
        return toObservable(line);
    }

    public Observable<Line> toObservable(List<Line> line) {
        return Observable.from(line);
    }
}
