/*
 * Rx two-argument function that copies a POI's position into a Station and sets its distance from
 * the point given at construction. It mutates and returns the same Station.
 */
package unnamed;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;
import com.galbetra.ZhangChengTongBus.untils.ToolUtil;
import com.galbetra.app.bus.model.bus.Station;

import rx.functions.Func2;

public final class StationDistanceSetter implements Func2<PoiInfo, Station, Station> {

    final double latitude;
    final double longitude;

    public StationDistanceSetter(double lat, double lng) {
        this.latitude = lat;
        this.longitude = lng;
    }

    @Override
    public Station call(PoiInfo poiInfo, Station stationOnBase) {
        return setPositionAndDistance(poiInfo, stationOnBase);
    }

    public Station setPositionAndDistance(PoiInfo poiInfo, Station off) {
        // Coordinates outside ToolUtil.isInChina leave pos untouched and set distance to 0.
        if (ToolUtil.isInChina(poiInfo.location.latitude, poiInfo.location.longitude)) {
            off.pos = new String[2];
            // pos holds longitude first, then latitude, both as decimal strings.
            off.pos[0] = "" + poiInfo.location.longitude;
            off.pos[1] = "" + poiInfo.location.latitude;
            // DistanceUtil gives the distance in metres between the stored point and the POI.
            off.distance = DistanceUtil.getDistance(
                    new LatLng(latitude, longitude),
                    poiInfo.location);
        } else {
            off.distance = 0;
        }
        return off;
    }
}
