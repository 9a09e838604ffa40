/*
 * Chooses where a bus stop comes from based on an upstream online flag, using the same context and
 * stop id in both branches.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.app.bus.model.bus.BusEStop;

import rx.Observable;
import rx.functions.Func1;

public final class BusEStopSourceSelector implements Func1<Boolean, Observable<BusEStop>> {
    final Context context;
    final long stopId;

    public BusEStopSourceSelector(Context context, long stopId) {
        this.context = context;
        this.stopId = stopId;
    }

    @Override
    public Observable<BusEStop> call(Boolean onLine) {

        // A null flag throws NullPointerException on unboxing; true goes to the live lookup and
        // false to the cached one.
        if (onLine) {

            return ObsBaseUtil.getBusEStop(context, stopId);
        } else {

            return ObsBaseUtil.getBusEStopCache(context, stopId);

        }
    }
}
