/*
 * A predicate for filter that keeps an e-stop only when it is non-null.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.BusEStop;

import rx.functions.Func1;

public final class StopPresenceFilter implements Func1 {
    @Override
    public Object call(Object o) {
        return hasStop(((BusEStop) o));
    }

    public Boolean hasStop(BusEStop busEStop) {
        return Boolean.valueOf(busEStop != null);
    }
}
