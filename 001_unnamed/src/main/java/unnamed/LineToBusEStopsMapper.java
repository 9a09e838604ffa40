/*
 * An Rx step that maps each line to the BusEStop stream the model returns for it, keyed by the
 * line's lid, sid and next_time.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.CollectLineMoelImp;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.Line;

import rx.Observable;
import rx.functions.Func1;

public class LineToBusEStopsMapper implements Func1<Line ,Observable<BusEStop>>{
    final CollectLineMoelImp model;


    public LineToBusEStopsMapper(CollectLineMoelImp imp) {
        this.model=imp;
    }

    @Override
    public Observable<BusEStop> call(Line line) {
        return getBusEstops(line);
    }

    public Observable<BusEStop> getBusEstops(Line line) {
        // The line must be non-null; all three fields go to the model unchecked.
        return model.getBusEstop( line.lid, line.sid, line.next_time);
    }
}
