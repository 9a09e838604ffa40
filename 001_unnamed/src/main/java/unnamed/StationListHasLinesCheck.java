/*
 * Filter predicate that passes a station list only when it is non-null and holds at least one
 * line.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.StationList;

import rx.functions.Func1;

public final class StationListHasLinesCheck implements Func1<StationList, Boolean> {

    @Override
    public Boolean call(StationList stationList) {
        return hasLines(stationList);
    }

    public Boolean hasLines(StationList stationList) {
        if (stationList == null || stationList.line == null || stationList.line.isEmpty()) {
            return false;
        }
        return true;
    }
}
