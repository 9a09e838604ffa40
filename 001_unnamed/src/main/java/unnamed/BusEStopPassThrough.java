/*
 * An Rx mapping step for CollectLineMoelImp streams that returns each BusEStop it receives as the
 * same object, so stream items pass through as they are.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.CollectLineMoelImp;
import com.galbetra.app.bus.model.bus.BusEStop;

import rx.functions.Func1;

public class BusEStopPassThrough implements Func1<BusEStop,  BusEStop >{
    final CollectLineMoelImp model;


    public BusEStopPassThrough(CollectLineMoelImp imp) {
        this.model=imp;
    }

    @Override
    public BusEStop call(BusEStop busEStop) {
        return passStop(busEStop);
    }

    public BusEStop passStop(BusEStop busEStop) {
        // Returns the argument itself, with no copy; a null input gives a null result.
        return busEStop;
    }
}
