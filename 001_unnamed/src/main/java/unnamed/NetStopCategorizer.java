/*
 * Tags an e-stop with category "type_net" in place, then returns whatever
 * ObsBaseUtil.refreshStopStatus gives back for it.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.app.bus.model.bus.BusEStop;

import rx.functions.Func1;

public final class NetStopCategorizer implements Func1 {
    @Override
    public Object call(Object o) {
        return markAsNetStop(((BusEStop) o));
    }

    public BusEStop markAsNetStop(BusEStop busEStop) {
        // A null stop throws NullPointerException here, before refreshStopStatus is reached.
        busEStop.category = "type_net";
        return ObsBaseUtil.refreshStopStatus(busEStop);
    }
}
