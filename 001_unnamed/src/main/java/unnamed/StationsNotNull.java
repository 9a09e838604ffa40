/*
 * Filter predicate that passes any non-null station list, an empty one included.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import rx.functions.Func1;

public final class StationsNotNull implements Func1<List<Station>, Boolean> {
    @Override
    public Boolean call(List<Station> stations) {
        return isNotNull(stations);
    }

    public Boolean isNotNull(List<Station> stations) {
        return stations != null;
    }
}
