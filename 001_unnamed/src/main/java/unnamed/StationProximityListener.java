/*
 * Location listener that notifies the user when the device is within 200 meters of a given
 * station. Each accepted fix is checked against the station's position, and the notification uses
 * the line last tracked by the notify service.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.galbetra.ZhangChengTongBus.service.NotifyService;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.ZhangChengTongBus.untils.ToolUtil;
import com.galbetra.app.bus.model.bus.Station;

public class StationProximityListener implements BDLocationListener {
    final NotifyService service;
    final Station station;
    final Context context;

    public StationProximityListener(NotifyService service, Station station, Context context) {
        this.service = service;
        this.station = station;
        this.context = context;
    }

    @Override
    public void onReceiveLocation(BDLocation bDLocation) {
        int errorCode = bDLocation.getLocType();
        // Only GPS, network and offline fixes are used; any other location type, including failed
        // lookups, is ignored.
        if (errorCode == BDLocation.TypeGpsLocation || errorCode == BDLocation.TypeNetWorkLocation || errorCode == BDLocation.TypeOffLineLocation) {
            double lat = bDLocation.getLatitude();
            double lng = bDLocation.getLongitude();
            if (ToolUtil.isInChina(lat, lng)) {
                // The station's pos is converted to a LatLng and the distance is compared in
                // meters, so 150 gives a notification and 250 does not; every qualifying fix
                // notifies again.
                if (DistanceUtil.getDistance(ToolUtil.getLatLng(station.pos), new LatLng(lat, lng)) <= 200) {
                    Log.e(NotifyService.getTag(), "onReceiveLocation: 收到了");
                    ObsUtils.notifyUser(context, NotifyService.getLastLineId(service), station);
                }
            }
        }

    }
}
