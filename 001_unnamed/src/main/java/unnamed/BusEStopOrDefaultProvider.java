/*
 * Supplies a bus stop observable from an upstream value: a stop that is already present is
 * re-emitted as is, while null triggers a fresh lookup by the stop id stored at construction.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.app.bus.model.bus.BusEStop;

import rx.Observable;
import rx.functions.Func1;

public final class BusEStopOrDefaultProvider implements Func1<BusEStop, Observable<BusEStop>> {
    final Context context;
    final long stopId;

    public BusEStopOrDefaultProvider(Context context, long stopId) {
        this.context = context;
        this.stopId = stopId;
    }

    @Override
    public Observable<BusEStop> call(BusEStop busEStop) {

        // Null means the upstream had no stop, so the lookup by stopId takes over, using the
        // context given at construction.
        if (busEStop == null) {

            return ObsBaseUtil.getBusEStop(context, stopId);

        } else {

            return Observable.just(busEStop);

        }
    }


}
