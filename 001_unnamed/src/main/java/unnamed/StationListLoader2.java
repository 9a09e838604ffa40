/*
 * Chooses where nearby stations come from based on an upstream flag, querying by the coordinates
 * fixed at construction.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class StationListLoader2 implements Func1<Boolean, Observable<List<Station>>> {
    final double latitude;
    final double longitude;
    final Context context;

    public StationListLoader2(double latitude, double longitude, Context context) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.context = context;
    }

    @Override
    public Observable<List<Station>> call(Boolean fromNet) {

        Log.i(ObsUtils.getTag(),"call: is from net ？"+ fromNet);

        // True queries the network with the coordinates alone, while false reads local storage and
        // also needs the context; a null flag throws on unboxing.
        if (fromNet) {
            return ObsBaseUtil.getStationFromNet(latitude, longitude);
        } else {
            return ObsBaseUtil.getStationFromLocal(context, latitude, longitude);
        }
    }
}
