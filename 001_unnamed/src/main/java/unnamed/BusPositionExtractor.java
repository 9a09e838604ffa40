/*
 * Unwraps a bus position from an API response, giving null when the response is missing or reports
 * failure.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.ZhangChengTongBus.model.BusPositionBean;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;

import rx.functions.Func1;

/**
 * Handles bus position extraction
 */
public final class BusPositionExtractor implements Func1<BaseRevResult<BusPositionBean>, BusPositionBean> {
    @Override
    public BusPositionBean call(BaseRevResult<BusPositionBean> baseRevResult) {
        return extractBusPosition(baseRevResult);
    }

    public BusPositionBean extractBusPosition(BaseRevResult<BusPositionBean> baseRevResult) {
        BusPositionBean busPositionBean;
        // A null response and isSuccess() being false both lead to a null result, so downstream
        // steps must handle null.
        if (baseRevResult != null && baseRevResult.isSuccess()) {
            if (baseRevResult != null) {
                Log.w(ObsBaseUtil.getTag(), "BusPositionBean: ", new Exception(baseRevResult.getMessage()));
            }
            // getResult() is passed through unchecked, so whatever it holds, null included, is
            // what the caller receives.
            busPositionBean = baseRevResult.getResult();
        } else {
            busPositionBean = null;
        }
        return busPositionBean;
    }
}
