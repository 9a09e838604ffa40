package unnamed;

import com.galbetra.app.bus.model.bus.Line;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Func1 that passes the list of Line objects through unchanged,
 * wrapping it in an Observable.just().
 */
public final class LineListPassThrough implements Func1 {

    @Override
    public Object call(Object o) {
        return wrapLinesPassThrough((List<Line>) o);
    }

    /**
     * Wraps the list of Line objects in an Observable.
     *
     * @param lines the list of lines
     * @return an Observable emitting the lines unchanged
     */
    public Observable<List<Line>> wrapLinesPassThrough(List<Line> lines) {
        // The same list instance is emitted; null is passed through as well.
        return Observable.just(lines);
    }

}
