/*
 * Runnable that smoothly scrolls the pager holder's list so the activity's station index sits 600
 * pixels below the top; the index is read when run executes.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;

public class ScrollToPositionRunnable implements Runnable {
    final BusEstopActivity busEstopActivity;

    public ScrollToPositionRunnable(BusEstopActivity busEstopActivity) {
        this.busEstopActivity = busEstopActivity;
    }

    public void run() {
        BusEstopActivity.getPagerHolder(this.busEstopActivity).getListView().smoothScrollToPositionFromTop(BusEstopActivity.getStationIndex(this.busEstopActivity), 600);
    }
}
