/*
 * Unwraps a station list from a reply and falls back to a new StationList when the reply is null
 * or not successful.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.app.bus.model.bus.StationList;

import rx.functions.Func1;

public final class StationListResultExtractor implements Func1<BaseRevResult<StationList>, StationList> {

    @Override
    public StationList call(BaseRevResult<StationList> repo) {
        return extractStationList(repo);
    }

    public StationList extractStationList(BaseRevResult<StationList> repo) {
        if (repo != null && repo.isSuccess()) {
            return repo.getResult();
        } else {
            // The line field is not set here, unlike in StationListResultOrEmpty.
            return new StationList();
        }
    }
}
