/*
 * Filter predicate that passes only non-null BusEStop values, so later steps in the chain can read
 * their fields without a null check.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.app.bus.model.bus.BusEStop;

import rx.functions.Func1;

public class NonNullStopFunc implements Func1<BusEStop,Boolean> {
    final  BusEStopAty activity;

    public NonNullStopFunc(BusEStopAty aty) {
        this.activity = aty;
    }

    @Override
    public Boolean call(BusEStop busEStop) {
        return hasStop(busEStop);
    }

    
    public Boolean hasStop( BusEStop busEStop) {
        return busEStop!=null;
    }
}
