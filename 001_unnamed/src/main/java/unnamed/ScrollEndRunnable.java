/*
 * Runnable that sets isScrollComplete on the stop screen's pager holder, so later checks of that
 * flag see the scroll as finished.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;

public class ScrollEndRunnable implements Runnable {
    final BusEstopActivity busEstopActivity;

    public ScrollEndRunnable(BusEstopActivity busEstopActivity) {
        this.busEstopActivity = busEstopActivity;
    }

    public void run() {
        BusEstopActivity.getPagerHolder(this.busEstopActivity).isScrollComplete = true;
    }
}
