/*
 * Unwraps a BaseRevResult into its BusEStop, giving null when the wrapper is null or isSuccess is
 * false. Callers can't tell those two cases apart.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.app.bus.model.bus.BusEStop;

import rx.functions.Func1;

public final class BusEStopResultMapper2 implements Func1 {
    @Override
    public Object call(Object o) {
        return extractStop(((BaseRevResult) o));
    }

    public BusEStop extractStop(BaseRevResult<BusEStop> baseRevResult) {
        return (baseRevResult == null || !baseRevResult.isSuccess()) ? null : baseRevResult.getResult();
    }
}
