/*
 * Predicate for an RxJava filter that lets a BusEStop through only when it is non-null, so later
 * steps can dereference it.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopModelImp;
import com.galbetra.app.bus.model.bus.BusEStop;

import rx.functions.Func1;

public class BusEStopFilter implements Func1<BusEStop, Boolean> {
    final  BusEStopModelImp model;

    public BusEStopFilter(BusEStopModelImp imp) {
        this.model = imp;
    }

    @Override
    public Boolean call(BusEStop busEStop) {
        return isStopPresent(busEStop);
    }

    
    public Boolean isStopPresent( BusEStop busEStop) {
        return busEStop!=null;
    }
}
