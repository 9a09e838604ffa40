/*
 * Map step that stamps each station with its straight-line distance from the position given at
 * construction, computed with the map SDK's DistanceUtil and truncated to int. It returns the same
 * station object.
 */
package unnamed;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.galbetra.ZhangChengTongBus.untils.ToolUtil;
import com.galbetra.app.bus.model.bus.Station;

import rx.functions.Func1;

public final class StationDistanceCalculator2 implements Func1<Station, Station> {
    final double latitude;
    final double longitude;

    public StationDistanceCalculator2(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public Station call(Station station) {
        return withDistance(station);
    }

    public Station withDistance(Station station) {
        // Stations whose position fails ToolUtil.isInChina get distance 0 instead of a computed
        // value.
        if (ToolUtil.isInChina(station.pos)) {
            station.distance = (int) DistanceUtil.getDistance(new LatLng(latitude, longitude), ToolUtil.getLatLng(station.pos));
        } else {
            station.distance = 0;
        }
        return station;
    }
}
