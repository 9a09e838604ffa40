/*
 * Maps a station to an Observable of the lines that pass it, read from the local static lines
 * database when local lookup is on. Every path emits exactly one station list, so a caller always
 * receives a value.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import rx.Observable;
import rx.functions.Func1;

public final class LocalLinesLoader implements Func1<Station, Observable<StationList>> {
    /**
     * When false, the database is skipped and an empty station list is emitted.
     */
    final boolean localOnly;

    public LocalLinesLoader(boolean localOnly) {
        this.localOnly = localOnly;
    }

    @Override
    public Observable<StationList> call(Station staticStaion) {
        return loadLocalLines(staticStaion);
    }

    public Observable<StationList> loadLocalLines(Station staticStaion) {
        if (localOnly) {
            final StaticLinesManager manager = new StaticLinesManager(MyApplication.instance);
            final StationList stationList = manager.selectStationLines(staticStaion.name);
            // A local hit counts only with at least one line; otherwise control falls through to
            // the empty result.
            if (stationList != null && stationList.line != null && !stationList.line.isEmpty()) {
                return Observable.just(stationList);
            }
        }
        return Observable.just(new StationList());
    }
}
