/*
 * RxJava function that, for each incoming Long, requests the interval station data for a fixed
 * line id and station.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.Repo.model.NotifyRepo;
import com.galbetra.ZhangChengTongBus.service.NotifyService;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.app.bus.model.bus.Station;

import rx.Observable;
import rx.functions.Func1;

public class IntervalStationFunc implements Func1 {
    final NotifyService service;
    final Context context;
    final long lid;
    final Station station;

    public IntervalStationFunc(NotifyService service, Context context, long lid, Station station) {
        this.service = service;
        this.context = context;
        this.lid = lid;
        this.station = station;
    }

    @Override
    public Object call(Object object) {
        Long aLong = (Long) object;
        return fetchIntervalStations(aLong);
    }

    /**
     * The Long value itself is not read; only its arrival matters, so every emission builds a new
     * request with the same lid and station id captured at construction.
     */
    public Observable<NotifyRepo> fetchIntervalStations(Long aLong) {
        return ObsUtils.getIntervalStation(context, lid, station.id);
    }
}
