/*
 * Unwraps a BaseRevResult into its BusEStop payload as an RxJava map function, so a stream of
 * server replies becomes a stream of stops.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.LineMap.LineMapModelImp;
import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.app.bus.model.bus.BusEStop;

import rx.functions.Func1;

public class BusEStopResultMapper implements Func1<BaseRevResult<BusEStop>, BusEStop> {

    final LineMapModelImp lineMapModel;

    public BusEStopResultMapper(final LineMapModelImp m) {
        lineMapModel = m;
    }

    @Override
    public BusEStop call(final BaseRevResult<BusEStop> r) {
        return toBusEStop(r);
    }

    public BusEStop toBusEStop(final BaseRevResult<BusEStop> r) {
        // A null reply and an unsuccessful reply both map to a null item instead of an error.
        if (r == null || !r.isSuccess())
            return null;

        return r.getResult();
    }
}
