/*
 * Runnable that starts a new station search task on the search activity with its host context and
 * keyword; the keyword is read when run executes, not when the runnable is built.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.BusSearchActivity;

public class BusSearchHistoryTask implements Runnable {
    final BusSearchActivity busSearchActivity;

    public BusSearchHistoryTask(BusSearchActivity busSearchActivity) {
        this.busSearchActivity = busSearchActivity;
    }

    public void run() {
        BusSearchActivity busSearchActivity = this.busSearchActivity;
        busSearchActivity.new StationSearchTask(BusSearchActivity.getHostContext(this.busSearchActivity), BusSearchActivity.getKeyword(this.busSearchActivity)).execute();
    }
}
