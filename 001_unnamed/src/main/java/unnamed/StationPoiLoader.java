/*
 * FlatMap step that replaces each station with the Observable returned by
 * ObsBaseUtil.getStationWithPoi, so downstream receives stations as that call emits them.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.app.bus.model.bus.Station;

import rx.Observable;
import rx.functions.Func1;

public final class StationPoiLoader implements Func1<Station, Observable<Station>> {
    @Override
    public Observable<Station> call(Station station) {
        return fetchPoi(station);
    }

    public Observable<Station> fetchPoi(Station station) {
        return ObsBaseUtil.getStationWithPoi(station);
    }
}
