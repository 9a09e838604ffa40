/*
 * Pass-through map step for a list of station lists: it logs a fixed message under the model's tag
 * and returns the same list, so placing it in an Rx chain changes no data.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByModelImp;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.List;

import rx.functions.Func1;

public class StationListPeekFunc implements Func1 {
    final NewNearByModelImp model;

    public StationListPeekFunc(NewNearByModelImp model) {
        this.model = model;
    }

    @Override
    public Object call(Object o) {
        List<StationList> stationLists = (List<StationList>) o;
        return logStations(stationLists);
    }

    public List<StationList> logStations(List<StationList> stationLists) {
        Log.i(NewNearByModelImp.TAG, "call: 我就看看");
        return stationLists;
    }
}
