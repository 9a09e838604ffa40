/*
 * Unwraps a station-list response. A missing wrapper or a failure logs a warning tagged
 * getStationListFromNet and yields null, while success yields the payload as delivered.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.app.bus.model.bus.StationList;

import rx.functions.Func1;

public final class StationListResultMapper implements Func1 {
    @Override
    public Object call(Object o) {
        return extractStationList(((BaseRevResult) o));
    }

    public StationList extractStationList(BaseRevResult<StationList> baseRevResult) {
        StationList stationList = null;
        if (baseRevResult == null) {
            Log.w(ObsBaseUtil.getTag(), "getStationListFromNet: ", new Exception("result is null"));
        } else if (baseRevResult.isSuccess()) {
            stationList = baseRevResult.getResult();
        } else {
            // Logs the server message wrapped in an exception for its stack trace; execution
            // continues and returns null.
            Log.w(ObsBaseUtil.getTag(), "getStationListFromNet: ", new Exception(baseRevResult.getMessage()));
        }
        return stationList;
    }
}
