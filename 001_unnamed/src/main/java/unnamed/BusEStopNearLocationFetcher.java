/*
 * An RxJava Func1 that maps a BDLocation to an e-stop lookup near that point. It logs how long has
 * passed since startTime, then hands the city id and the fix's latitude and longitude to
 * ObsBaseUtil.getBusEStop.
 */
package unnamed;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.app.bus.model.bus.BusEStop;

import rx.Observable;
import rx.functions.Func1;

public final class BusEStopNearLocationFetcher implements Func1 {
    final long startTime;
    final long cityId;

    public BusEStopNearLocationFetcher(long j, long j2) {
        this.startTime = j;
        this.cityId = j2;
    }

    @Override
    public Object call(Object o) {
        return fetchBusEStopNear(((BDLocation) o));
    }

    public Observable<BusEStop> fetchBusEStopNear(BDLocation bDLocation) {
        // Logs elapsed milliseconds: if startTime was 1000 and the clock reads 1350, the log shows
        // 350.
        Log.i(ObsBaseUtil.getTag(), "call: loadBusEstop.busestop" + (System.currentTimeMillis() - this.startTime));
        return ObsBaseUtil.getBusEStop(this.cityId, bDLocation.getLatitude(), bDLocation.getLongitude());
    }
}
