/*
 * Wraps a list of lines unchanged in a one-item RxJava Observable, for use as a flatMap step.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Line;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class LinesPassthrough implements Func1<List<Line>, Observable<List<Line>>> {
    @Override
    public Observable<List<Line>> call(List<Line> lines) {
        return passLines(lines);
    }

    public Observable<List<Line>> passLines(List<Line> lines) {
        return Observable.just(lines);
    }
}
