/*
 * Pass-through map step for one StationList: it logs a fixed message under the model's tag and
 * returns the same object, so the stream's data is unchanged.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByModelImp;
import com.galbetra.app.bus.model.bus.StationList;

import rx.functions.Func1;

public class StationPeekFunc implements Func1 {
    final NewNearByModelImp model;

    public StationPeekFunc(NewNearByModelImp model) {
        this.model = model;
    }

    @Override
    public Object call(Object o) {
        StationList stationList = (StationList) o;
        return peekStation(stationList);
    }

    public StationList peekStation(StationList stationList) {
        Log.i(NewNearByModelImp.TAG, "call: 我也看看");
        return stationList;
    }
}
