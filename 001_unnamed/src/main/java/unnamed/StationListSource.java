/*
 * Chooses where a station's list comes from, based on an emitted flag: true loads it from the
 * network, and false loads it locally with the stored Context.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import rx.Observable;
import rx.functions.Func1;

public final class StationListSource implements Func1<Boolean, Observable<StationList>> {
    final Station station;
    final Context context;

    public StationListSource(Station station, Context context) {
        this.station = station;
        this.context = context;
    }

    @Override
    public Observable<StationList> call(Boolean fromNet) {
        return loadStationList(fromNet);
    }

    public Observable<StationList> loadStationList(Boolean fromNet) {
        // The Boolean is unboxed here, so a null flag throws a NullPointerException instead of
        // choosing a source.
        if (fromNet) {
            return ObsBaseUtil.getStationListFromNet(station);
        }
        return ObsBaseUtil.getStationListFromLocal(station, context);
    }
}
