/*
 * Static-database callback for the stop-on-map screen: onStart triggers loading of the opposite
 * direction, onComplete applies the station cached in the application under key_static_station
 * with the completion value through setStaticBusEstop and hands the result to refreshBusEStop, and
 * onError does nothing.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.BusStopOnMapActivity;
import com.galbetra.ZhangChengTongBus.interfaces.StaticDBCallback;
import com.galbetra.app.bus.model.bus.BusEStop;

public class LineStationCallback implements StaticDBCallback {
    final BusStopOnMapActivity busStopOnMapActivity;

    public LineStationCallback(BusStopOnMapActivity busStopOnMapActivity) {
        this.busStopOnMapActivity = busStopOnMapActivity;
    }

    public void onStart() {
        BusStopOnMapActivity.triggerLoadOppositeDirection(this.busStopOnMapActivity);
    }

    public void onError() {
    }

    public void onComplete(int o) {
        BusStopOnMapActivity.refreshBusEStop(this.busStopOnMapActivity, this.busStopOnMapActivity.setStaticBusEstop((BusEStop) MyApplication.instance.getData("key_static_station"), o));
    }
}
