/*
 * Runnable that marks scrolling as finished by setting isScrollComplete on the stop screen's
 * reverse pager holder, so it can run after a scroll.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;

public class ScrollCompleteRunnable implements Runnable {
    final BusEstopActivity activity;

    public ScrollCompleteRunnable(BusEstopActivity busEstopActivity) {
        activity = busEstopActivity;
    }

    @Override
    public void run() {
        BusEstopActivity.getReversePagerHolder(activity).isScrollComplete = true;
    }
}
