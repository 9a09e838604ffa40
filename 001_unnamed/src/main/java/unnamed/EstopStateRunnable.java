/*
 * Runnable that reloads the stop screen's data through reloadData with the flag false, so a reload
 * can be scheduled instead of run inline.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;

public class EstopStateRunnable implements Runnable {
    final BusEstopActivity activity;

    public EstopStateRunnable(BusEstopActivity busEstopActivity) {
        activity = busEstopActivity;
    }

    @Override
    public void run() {
        BusEstopActivity.reloadData(activity, false);
    }
}
