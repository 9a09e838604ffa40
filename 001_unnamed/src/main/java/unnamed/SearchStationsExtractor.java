/*
 * Pulls the station list out of a station search reply, giving a new empty list when the reply is
 * not successful.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.ZhangChengTongBus.Repo.model.SearchStation;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public final class SearchStationsExtractor implements Func1<BaseRevResult<SearchStation>, List<Station>> {
    @Override
    public List<Station> call(BaseRevResult<SearchStation> result) {
        return extractStations(result);
    }

    public List<Station> extractStations(BaseRevResult<SearchStation> result) {
        // On success the stations are returned as they are, so a null stations list reaches the
        // caller unchanged.
        if (result.isSuccess()) {
            return result.getResult().getStations();
        } else {
            return new ArrayList<>();
        }
    }
}
