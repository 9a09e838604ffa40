/*
 * Unwraps a station list from a successful reply and returns null for a null or failed reply, so
 * later steps must handle null, for example by filtering with StationListHasLines.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.app.bus.model.bus.StationList;

import rx.functions.Func1;

public final class StationListResultOrNull implements Func1<BaseRevResult<StationList>, StationList> {

    @Override
    public StationList call(BaseRevResult<StationList> stationRepo) {
        return extractStationListOrNull(stationRepo);
    }

    public StationList extractStationListOrNull(BaseRevResult<StationList> stationRepo) {
        if (stationRepo != null && stationRepo.isSuccess()) {
            return stationRepo.getResult();
        }
        return null;
    }
}
