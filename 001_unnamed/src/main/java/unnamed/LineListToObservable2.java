package unnamed;

import com.galbetra.app.bus.model.bus.Line;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Func1 that wraps a list of Line objects into
 * an Observable emitting that list.
 */
public final class LineListToObservable2 implements Func1 {

    @Override
    public Object call(Object o) {
        return wrapLines((List<Line>) o);
    }

    /**
     * Wraps the list of Line objects in an Observable.
     *
     * @param lines the list of lines
     * @return an Observable emitting the lines
     */
    public Observable<List<Line>> wrapLines(List<Line> lines) {
        // A null list is emitted as is.
        return Observable.just(lines);
    }

}
