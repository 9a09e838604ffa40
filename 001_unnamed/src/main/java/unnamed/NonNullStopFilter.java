/*
 * A filter predicate that passes non-null e-stops and drops the nulls produced by failed lookups.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.BusEStop;

import rx.functions.Func1;

public final class NonNullStopFilter implements Func1 {
    @Override
    public Object call(Object o) {
        return isNonNull(((BusEStop) o));
    }

    public Boolean isNonNull(BusEStop busEStop) {
        return Boolean.valueOf(busEStop != null);
    }
}
