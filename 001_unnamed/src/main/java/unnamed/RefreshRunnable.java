/*
 * Runnable that refreshes the stop-on-map screen's stop data with false as the flag, so the
 * refresh can be posted or scheduled.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.BusStopOnMapActivity;

public class RefreshRunnable implements Runnable {
    final BusStopOnMapActivity busStopOnMapActivity;

    public RefreshRunnable(BusStopOnMapActivity busStopOnMapActivity) {
        this.busStopOnMapActivity = busStopOnMapActivity;
    }

    public void run() {
        BusStopOnMapActivity.refreshBusEStop(this.busStopOnMapActivity, false);
    }
}
