/*
 * Replaces each Station's distance with the Baidu map distance from the station's pos to the point
 * held by the owning PoiToStationFunc. The value is logged before and after, and the same Station
 * object is returned.
 */
package unnamed;

import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.NewNearByModelImp;
import com.galbetra.ZhangChengTongBus.untils.ToolUtil;
import com.galbetra.app.bus.model.bus.Station;

import rx.functions.Func1;

class StationDistanceFunc2 implements Func1 {
    final PoiToStationFunc poiToStationFunc;

    StationDistanceFunc2(PoiToStationFunc func) {
        poiToStationFunc = func;
    }

    @Override
    public Object call(Object o) {
        return updateDistance((Station) o);
    }

    public Station updateDistance(Station station) {
        Log.i(NewNearByModelImp.TAG, "call: station.distance=" + station.distance);
        // LatLng takes latitude first, so the stored latitude and longitude are passed in that
        // order.
        station.distance = DistanceUtil.getDistance(ToolUtil.getLatLng(station.pos),
                new LatLng(poiToStationFunc.latitude, poiToStationFunc.longitude));
        Log.i(NewNearByModelImp.TAG, "call: station.distance=" + station.distance);
        return station;
    }

}
