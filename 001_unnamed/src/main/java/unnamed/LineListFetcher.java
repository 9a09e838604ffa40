/*
 * An RxJava Func1 that passes the upstream string to ApiManageDoudou.getService and requests the
 * line list for the station given at construction, identified by its id.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.ApiManageDoudou;
import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import rx.Observable;
import rx.functions.Func1;

public final class LineListFetcher implements Func1 {
    final Station station;

    public LineListFetcher(Station station) {
        this.station = station;
    }

    @Override
    public Object call(Object o) {
        return fetchLineList(((String) o));
    }

    public Observable<BaseRevResult<StationList>> fetchLineList(String str) {
        // Reads station.id when the call runs, not at construction, so changes made to the shared
        // Station in between are seen.
        return ApiManageDoudou.getService(str).getLineList(this.station.id);
    }
}
