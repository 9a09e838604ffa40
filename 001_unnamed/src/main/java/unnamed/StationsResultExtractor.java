/*
 * Unwraps the station list from a nearby-station reply and returns a new empty list for a null or
 * failed reply.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public final class StationsResultExtractor implements Func1<BaseRevResult<List<Station>>, List<Station>> {
    @Override
    public List<Station> call(BaseRevResult<List<Station>> result) {
        return extractStations(result);
    }

    public List<Station> extractStations(BaseRevResult<List<Station>> result) {
        if (result != null && result.isSuccess()) {
            // A successful reply's result is returned unchanged, so it may still be null.
            return result.getResult();
        }
        return new ArrayList<>();
    }
}
