/*
 * Converts a BaseRevResult into its BusEStop payload on success, and into null when the wrapper is
 * absent or unsuccessful.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.app.bus.model.bus.BusEStop;

import rx.functions.Func1;

public final class BusEStopResultUnwrapper implements Func1 {
    @Override
    public Object call(Object o) {
        return unwrapStop(((BaseRevResult) o));
    }

    public BusEStop unwrapStop(BaseRevResult<BusEStop> baseRevResult) {
        return (baseRevResult == null || !baseRevResult.isSuccess()) ? null : baseRevResult.getResult();
    }
}
