/*
 * Callback for loading static station data on the stop screen. onStart shows the title progress
 * bar. onComplete closes both progress bars and reads the loaded BusEStop from the application's
 * shared data under "key_static_station". It then stores the task that setStaticBusEstop returns.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.ZhangChengTongBus.interfaces.StaticDBCallback;
import com.galbetra.app.bus.model.bus.BusEStop;

public class EstopStaticDataCallback implements StaticDBCallback {
    final BusEstopActivity activity;

    public EstopStaticDataCallback(BusEstopActivity busEstopActivity) {
        activity = busEstopActivity;
    }

    @Override
    public void onStart() {
        activity.showTitleProgressBar();
    }

    @Override
    public void onError() {
    }

    @Override
    public void onComplete(int cnt) {
        activity.closeProgressBar();
        // The cast assumes the value stored under this key is a BusEStop or null.
        BusEStop station = (BusEStop) MyApplication.instance.getData("key_static_station");
        BusEstopActivity.setLoadTask(activity, activity.setStaticBusEstop(station, cnt));
        activity.closeTitleProgressBar();
    }
}
