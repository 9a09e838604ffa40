/*
 * Unwraps a BaseRevResult: it returns the result when the wrapper exists and reports success. It
 * returns null both for a missing wrapper and for a failed one.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.app.bus.model.bus.BusEStop;

import rx.functions.Func1;

public final class BusEStopResultExtractor implements Func1 {
    @Override
    public Object call(Object o) {
        return extractStop(((BaseRevResult) o));
    }

    public BusEStop extractStop(BaseRevResult<BusEStop> baseRevResult) {
        return (baseRevResult == null || !baseRevResult.isSuccess()) ? null : baseRevResult.getResult();
    }
}
