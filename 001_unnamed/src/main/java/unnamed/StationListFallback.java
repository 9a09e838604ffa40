/*
 * FlatMap step that passes a StationList through when one is present. Only when the incoming value
 * is null does it fetch the list for the station given at construction from the network.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import rx.Observable;
import rx.functions.Func1;

public final class StationListFallback implements Func1<StationList, Observable<StationList>> {
    final Station station;

    public StationListFallback(Station station) {
        this.station = station;
    }

    @Override
    public Observable<StationList> call(StationList stationList) {
        return fetchIfNull(stationList);
    }

    public Observable<StationList> fetchIfNull(StationList stationList) {
        // A list that is empty but non-null passes through unchanged.
        if (stationList == null) {
            return ObsBaseUtil.getStationListFromNet(station);
        }
        return Observable.just(stationList);
    }
}
