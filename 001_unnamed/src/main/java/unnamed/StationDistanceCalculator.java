package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.galbetra.ZhangChengTongBus.AAModule.SingleStation.StationModelImp;
import com.galbetra.ZhangChengTongBus.untils.ToolUtil;
import com.galbetra.app.bus.model.bus.Station;

import rx.functions.Func2;

/**
 * Func2 that calculates the distance between a station and
 * the current BDLocation. Uses Baidu's DistanceUtil to compute
 * the distance between the station position (converted via
 * ToolUtil.getLatLng(station.pos)) and the current position.
 * The result is rounded to 1 decimal place and stored in
 * station.distance before returning.
 */
public class StationDistanceCalculator implements Func2 {

    final StationModelImp model;

    public StationDistanceCalculator(StationModelImp model) {
        this.model = model;
    }

    @Override
    public Object call(Object station, Object bdLocation) {
        return computeDistance((Station) station, (BDLocation) bdLocation);
    }

    /**
     * Computes the distance from the station to the current location,
     * rounds to 1 decimal point, and stores it in station.distance.
     *
     * @param station   the station to calculate distance for
     * @param location  the current BDLocation
     * @return the station with its distance field populated
     */
    public Station computeDistance(Station station, BDLocation location) {

        // Rounds to one decimal place: 123.46 becomes (int)(1234.6 + 0.5) = 1235, then 123.5. The
        // station object is changed in place.
        station.distance = (int) (DistanceUtil.getDistance(
                ToolUtil.getLatLng(station.pos),
                new LatLng(location.getLatitude(), location.getLongitude())
        ) * 10 + .5) / 10.0;

        return station;
    }

}
