/*
 * Turns a search result item into an Observable of one station, choosing the path by the item's
 * type. A station item becomes a Station with the item's id, name and position, combined with the
 * device location so DistanceCalculator fills in its distance. A POI item instead queries stations
 * near the POI's own coordinates. The fields lat and lon are only logged here, because the POI
 * branch parses its own local copies from the item.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByModelImp;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;

import rx.Observable;
import rx.functions.Func1;

public class StationDistanceFunc implements Func1 {
    final NewNearByModelImp model;
    final double lat;
    final double lon;
    final Context context;

    public StationDistanceFunc(NewNearByModelImp model, double lat, double lon, Context context) {
        this.model = model;
        this.lat = lat;
        this.lon = lon;
        this.context = context;
    }

    @Override
    public Object call(Object stationItem) {
        return toStationWithDistance((AutoItem) stationItem);
    }

    public Observable<Station> toStationWithDistance(AutoItem item) {
        Observable<Station> observable = null;
        Log.i(NewNearByModelImp.TAG, "call:station.distance " + new Gson().toJson(item));
        Log.i(NewNearByModelImp.TAG, "call:station.distance  " + lat + "," + lon);
        // Only "type_station" and "type_poi" items produce a real station; every other type ends up as
        // Observable.just(null). Subscribers must therefore accept a null station.
        if (item.type.equals("type_station")) {
            Station station = new Station();
            station.id = item.id;
            station.name = item.name;
            station.pos = item.pos;

            // zipWith pairs the first station with the first location, the second with the second
            // and so on, and ends when either source ends.
            observable = ObsBaseUtil.getStationWithPoi(station)
                    .zipWith(ObsBaseUtil.getBDlocation(context), new DistanceCalculator(this));
        } else {
            if (item.type.equals("type_poi")) {
                // POI positions are strings with longitude at index 0 and latitude at index 1;
                // parsing a non-numeric value throws NumberFormatException.
                double lat = Double.parseDouble(item.pos[1]);
                double lon = Double.parseDouble(item.pos[0]);
                // The nearest station to the POI is looked up and its first result is used.
                observable = ObsUtils.getStation(context, lat, lon, false)
                        .flatMap(new StationFlattener(this))
                        .take(1);
            } else {
                Log.i(NewNearByModelImp.TAG, "call: get a null station");
                observable = Observable.just(null);
            }
        }
        return observable;
    }
}
