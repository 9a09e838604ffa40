/*
 * Reads stations near a coordinate from the local static stations database when subscribed and
 * emits them as a single list.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.Api.ApiManageDoudou;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticStationsManager;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class LocalNearStationsSubscribe implements Observable.OnSubscribe<List<Station>> {
    /**
     * Coordinate handed to the distance-limited station query.
     */
    final double latitude;
    final double longitude;

    public LocalNearStationsSubscribe(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @ Override
    public void call(Subscriber<? super List<Station>> subscriber) {
        loadLocalStations(subscriber);
    }

    public void loadLocalStations(Subscriber<? super List<Station>> subscriber) {
        final StaticStationsManager manager = new StaticStationsManager(MyApplication.instance);
        final List staticStationses = manager.selectedLimitsDistanceStation(latitude, longitude);
        // The helper is closed right after the query, before anything is emitted.
        manager.closeHelper();
        // This reads size() only when the result is not null.
        Log.i(ApiManageDoudou.getTag(), "getNearFromLocal: get local stations.size()= "+(staticStationses == null ? "null" : staticStationses.size()));
        // A null or empty result emits nothing; the raw Subscriber cast lets the untyped List from
        // the query be passed on.
        if (staticStationses != null && !staticStationses.isEmpty()) {
            ((Subscriber) subscriber).onNext(staticStationses);
        }
    }
}
