/*
 * Flat-map step that re-emits each Line of a list in order and then completes; an empty list
 * completes with no items.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Line;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class ListToObservableFunc implements Func1<List<Line>,Observable<Line>>{
    @Override
    public Observable<Line> call(List<Line> lines) {
        return toObservable( lines);
    }

    
    public Observable<Line> toObservable( List<Line> lines) {
        return Observable.from(lines);
    }
}
