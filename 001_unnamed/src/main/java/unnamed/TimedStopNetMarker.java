/*
 * Marks an e-stop as "type_net", logs the milliseconds elapsed since startTime, and returns the
 * result of ObsBaseUtil.refreshStopStatus.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.app.bus.model.bus.BusEStop;

import rx.functions.Func1;

public final class TimedStopNetMarker implements Func1 {
    final long startTime;

    public TimedStopNetMarker(long j) {
        this.startTime = j;
    }

    @Override
    public Object call(Object o) {
        return markNetStop(((BusEStop) o));
    }

    public BusEStop markNetStop(BusEStop busEStop) {
        busEStop.category = "type_net";
        // If startTime was 5000 and the clock reads 5200, the log reports 200.
        Log.i(ObsBaseUtil.getTag(), "call:loadBusEstop.getfromloc " + (System.currentTimeMillis() - this.startTime));
        return ObsBaseUtil.refreshStopStatus(busEStop);
    }
}
