/*
 * Filter predicate that passes a station list only when it is non-null and holds at least one
 * station.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import rx.functions.Func1;

public final class StationListNotEmpty implements Func1<List<Station>, Boolean> {
    @Override
    public Boolean call(List<Station> stations) {
        return isNotEmpty(stations);
    }

    public Boolean isNotEmpty(List<Station> staticStaions) {
        if (staticStaions == null || staticStaions.isEmpty()) {
            return false;
        }
        return true;
    }
}
