/*
 * Sets an e-stop's category to "type_station" in place, then returns the result of
 * ObsBaseUtil.refreshStopStatus for it.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.app.bus.model.bus.BusEStop;

import rx.functions.Func1;

public final class StationTypeMarker implements Func1 {
    @Override
    public Object call(Object o) {
        return markStationType(((BusEStop) o));
    }

    public BusEStop markStationType(BusEStop busEStop) {
        // A null stop throws NullPointerException here, before the status refresh.
        busEStop.category = "type_station";
        return ObsBaseUtil.refreshStopStatus(busEStop);
    }
}
