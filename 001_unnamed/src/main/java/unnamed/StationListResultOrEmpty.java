/*
 * Unwraps a station list from a reply; for a null or failed reply it builds a StationList whose
 * line field is a new empty list.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.ArrayList;

import rx.functions.Func1;

public final class StationListResultOrEmpty implements Func1<BaseRevResult<StationList>, StationList> {

    @Override
    public StationList call(BaseRevResult<StationList> listBaseRevResult) {
        return extractStationListOrEmpty(listBaseRevResult);
    }

    public StationList extractStationListOrEmpty(BaseRevResult<StationList> listBaseRevResult) {
        if (listBaseRevResult != null && listBaseRevResult.isSuccess()) {
            // A successful reply's result is returned as it is, even when null.
            return listBaseRevResult.getResult();
        } else {
            final StationList stationLines = new StationList();
            // Setting line lets later steps iterate lines on the failure path without a null
            // check.
            stationLines.line = new ArrayList<>();
            return stationLines;
        }
    }
}
