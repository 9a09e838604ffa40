/*
 * Filter predicate that passes a station list only when it is not null.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.StationList;

import rx.functions.Func1;

public final class StationListNonNullFilter implements Func1<StationList, Boolean> {
    @Override
    public Boolean call(StationList stationList) {

        return stationList != null;
    }
}
