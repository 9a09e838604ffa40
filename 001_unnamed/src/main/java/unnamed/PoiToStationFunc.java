/*
 * Turns one AutoItem into an Observable of Station, choosing by the item's type. A station item is
 * looked up and has its distance recomputed against the longitude and latitude given at
 * construction, a POI item is resolved to a station from its position, and any other type yields a
 * single null. StationDistanceFunc2 reads those coordinates back from this object.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.NewNearByModelImp;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;

import rx.Observable;
import rx.functions.Func1;

public class PoiToStationFunc implements Func1 {
    final NewNearByModelImp presenter;
    final double longitude;
    final double latitude;
    final Context context;

    public PoiToStationFunc(NewNearByModelImp presenter, double longitude, double latitude, Context context) {
        this.presenter = presenter;
        this.longitude = longitude;
        this.latitude = latitude;
        this.context = context;
    }

    @Override
    public Object call(Object o) {
        return resolveItem((AutoItem) o);
    }

    //Logic
    public Observable<Station> resolveItem(AutoItem item) {
        Log.i(NewNearByModelImp.TAG, "call:station.distance " + new Gson().toJson(item));
        Log.i(NewNearByModelImp.TAG, "call:station.distance  " + longitude + "," + latitude);
        Observable<Station> observable;
        if (item.type.equals("type_station")) {
            // Only id, name and pos are copied into the new Station before the lookup.
            Station station = new Station();
            station.id = item.id;
            station.name = item.name;
            station.pos = item.pos;
            observable = ObsBaseUtil.getStationWithPoi(station)
                    .map(new StationDistanceFunc2(this));


        } else if (item.type.equals("type_poi")) {
            // pos holds longitude first and latitude second, so index 1 is parsed as latitude.
            // Non-numeric text throws NumberFormatException.
            double lat = Double.parseDouble(item.pos[1]);
            double lon = Double.parseDouble(item.pos[0]);

            // nearest station to the POI
            observable = ObsUtils.getStation(context, lat, lon, false)
                    .flatMap(new PoiStationsFlatMapFunc(this))
                    .take(1);
        } else {
            Log.i(NewNearByModelImp.TAG, "call: get a null station");
            // Unknown types still emit one item, a null Station, so downstream steps must accept
            // null.
            observable = Observable.just((Station) null);
        }
        return observable;
    }
}
