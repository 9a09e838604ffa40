/*
 * Runnable for the get-off reminder screen that smoothly scrolls its list to the stored position,
 * placing that row 600 pixels below the list top; the position is read at run time.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.BusEstopGetOffRemindActivity;

public class StationListScrollRunnable implements Runnable {
    final BusEstopGetOffRemindActivity busEstopGetOffRemindActivity;

    public StationListScrollRunnable(BusEstopGetOffRemindActivity activity) {
        this.busEstopGetOffRemindActivity = activity;
    }

    public void run() {
        BusEstopGetOffRemindActivity.getListView(this.busEstopGetOffRemindActivity).smoothScrollToPositionFromTop(BusEstopGetOffRemindActivity.getPosition(this.busEstopGetOffRemindActivity), 600);
    }
}
