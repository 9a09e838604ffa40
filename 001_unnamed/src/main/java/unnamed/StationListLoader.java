/*
 * Maps one station to the Observable that ObsUtils.getStationList returns for it, using the
 * context given at construction and passing false as the flag. Because it is a Func1, each
 * incoming station yields its own list Observable.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByModelImp;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import rx.Observable;
import rx.functions.Func1;

public class StationListLoader implements Func1 {
    final NewNearByModelImp model;
    final Context context;

    public StationListLoader(NewNearByModelImp model, Context context) {
        this.model = model;
        this.context = context;
    }

    @Override
    public Object call(Object station) {
        return fetchStationList((Station) station);
    }

    public Observable<StationList> fetchStationList(Station station) {
        return ObsUtils.getStationList(context, station, false);
    }
}
