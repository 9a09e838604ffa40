/*
 * Zip combiner that pairs a station with a device location and writes the straight-line distance
 * between them into the station's distance field. It then passes the same station object on.
 */
package unnamed;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByModelImp;
import com.galbetra.ZhangChengTongBus.untils.ToolUtil;
import com.galbetra.app.bus.model.bus.Station;

import rx.functions.Func2;

class DistanceCalculator implements Func2 {
    final StationDistanceFunc owner;

    DistanceCalculator(StationDistanceFunc owner) {
        this.owner = owner;
    }

    @Override
    public Object call(Object stationObj, Object locationObj) {
        return computeDistance((Station) stationObj, (BDLocation) locationObj);
    }

    public Station computeDistance(Station station, BDLocation location) {
        // Logs the distance the station held before it is overwritten below.
        Log.i(NewNearByModelImp.TAG, "c" + station.distance);
        // The station's stored position is converted through ToolUtil.getLatLng, while the
        // location's latitude and longitude build the other point.
        station.distance = DistanceUtil.getDistance(
                ToolUtil.getLatLng(station.pos),
                new LatLng(location.getLatitude(), location.getLongitude())
        );
        Log.i(NewNearByModelImp.TAG, "call: station.distance=" + station.distance);
        return station;
    }
}
