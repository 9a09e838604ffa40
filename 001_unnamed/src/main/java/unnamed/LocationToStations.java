/*
 * Turns a located position into a request for nearby stations. It records the latitude and
 * longitude in shared preferences as strings, then returns the station Observable that
 * ObsUtils.getStation builds for that position.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByModelImp;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class LocationToStations implements Func1 {
    final NewNearByModelImp model;
    final Context context;

    public LocationToStations(NewNearByModelImp model, Context context) {
        this.model = model;
        this.context = context;
    }

    @Override
    public Object call(Object location) {
        return loadNearbyStations((BDLocation) location);
    }

    public Observable<List<Station>> loadNearbyStations(BDLocation loc) {
        Log.e("NewNearByModelImp", loc.getLatitude() + "===" + loc.getLongitude());
        // The position is saved under location_lat and location_lon before the request is built,
        // so the stored values update even if the station request later fails.
        SharedPreUtil.putStringValue(context, "location_lat", Double.toString(loc.getLatitude()));
        SharedPreUtil.putStringValue(context, "location_lon", Double.toString(loc.getLongitude()));
        return ObsUtils.getStation(context, loc.getLatitude(), loc.getLongitude(), false);
    }
}
