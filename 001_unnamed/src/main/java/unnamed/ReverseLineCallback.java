/*
 * Static-database callback for the stop screen: onStart requests the opposite-direction reload,
 * onComplete applies the station cached under key_static_station with the completion value through
 * setStaticBusEstop and hands the result to reloadData, and onError does nothing.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.ZhangChengTongBus.interfaces.StaticDBCallback;
import com.galbetra.app.bus.model.bus.BusEStop;

public class ReverseLineCallback implements StaticDBCallback {
    final BusEstopActivity busEstopActivity;

    public ReverseLineCallback(BusEstopActivity busEstopActivity) {
        this.busEstopActivity = busEstopActivity;
    }

    public void onStart() {
        BusEstopActivity.reloadOpposite(this.busEstopActivity);
    }

    public void onError() {
    }

    public void onComplete(int o) {
        BusEstopActivity.reloadData(this.busEstopActivity, this.busEstopActivity.setStaticBusEstop((BusEStop) MyApplication.instance.getData("key_static_station"), o));
    }
}
