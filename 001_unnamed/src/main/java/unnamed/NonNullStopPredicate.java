/*
 * A predicate that is true only for a non-null BusEStop, so a filter using it removes null
 * entries.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.BusEStop;

import rx.functions.Func1;

public final class NonNullStopPredicate implements Func1 {
    @Override
    public Object call(Object o) {
        return isPresent(((BusEStop) o));
    }

    public Boolean isPresent(BusEStop busEStop) {
        return Boolean.valueOf(busEStop != null);
    }
}
