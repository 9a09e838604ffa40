/*
 * Unwraps a nearby-station response in three cases. A null wrapper logs "result is null" and
 * returns null. Success returns the payload, which may itself be null. A failure logs the server
 * message and returns null.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import rx.functions.Func1;

public final class StationListResultExtractor2 implements Func1 {
    @Override
    public Object call(Object o) {
        return extractStationList(((BaseRevResult) o));
    }

    public List<Station> extractStationList(BaseRevResult<List<Station>> baseRevResult) {
        List<Station> list = null;
        if (baseRevResult == null) {
            // The exception exists only to give the warning a message and stack trace; it is not
            // thrown.
            Log.w(ObsBaseUtil.getTag(), "getStationFromNet: ", new Exception("result is null"));
        } else if (baseRevResult.isSuccess()) {
            list = baseRevResult.getResult();
        } else {
            Log.w(ObsBaseUtil.getTag(), "getStationFromNet: ", new Exception(baseRevResult.getMessage()));
        }
        return list;
    }
}
