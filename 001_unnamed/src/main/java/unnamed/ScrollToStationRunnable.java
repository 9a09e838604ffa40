/*
 * Runnable that smoothly scrolls the reverse pager holder's list so that the row at stationIndex
 * lands 600 pixels below the top of the list.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;

public class ScrollToStationRunnable implements Runnable {
    final BusEstopActivity activity;

    public ScrollToStationRunnable(BusEstopActivity busEstopActivity) {
        activity = busEstopActivity;
    }

    @Override
    public void run() {
        BusEstopActivity.getReversePagerHolder(activity).getListView().smoothScrollToPositionFromTop(BusEstopActivity.stationIndex(activity), 600);
    }
}
