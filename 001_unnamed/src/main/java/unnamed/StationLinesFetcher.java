/*
 * Gets the lines that pass one station. When localFirst is set, it looks the station up by name in
 * the local static lines database and wraps a non-empty hit in a successful BaseRevResult;
 * otherwise, or on a miss, it requests the line list from the remote service by station id.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.ApiManageDoudou;
import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import rx.Observable;
import rx.functions.Func1;

public final class StationLinesFetcher implements Func1<Station, Observable<BaseRevResult<StationList>>> {
    final boolean localFirst;
    /**
     * Base url handed to ApiManageDoudou.getService for the remote call.
     */
    final String apiUrl;

    public StationLinesFetcher(boolean localFirst, String apiUrl) {
        this.localFirst = localFirst;
        this.apiUrl = apiUrl;
    }

    @Override
    public Observable<BaseRevResult<StationList>> call(Station staticStaion) {
        return fetchLinesForStation(staticStaion);
    }

    public Observable<BaseRevResult<StationList>> fetchLinesForStation(Station staticStaion) {
        if (localFirst) {
            final StaticLinesManager manager = new StaticLinesManager(MyApplication.instance);
            final StationList stationList = manager.selectStationLines(staticStaion.name);
            // A hit needs at least one line; an empty local list falls back to the remote request.
            if (stationList != null && stationList.line != null && !stationList.line.isEmpty()) {
                final BaseRevResult<StationList> repo = new BaseRevResult<>();
                // Success flag 1 lets extractors that test isSuccess treat the local result the
                // same way as a remote one.
                repo.setSuccess(1);
                repo.setResult(stationList);
                return Observable.just(repo);
            }
        }
        return ApiManageDoudou.getService(apiUrl).getLineList(staticStaion.id);
    }
}
