/*
 * A Runnable that starts a StationSearchTask for the activity's keyword, reading the keyword when
 * run() executes, not when the Runnable is created.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchActivity;

public class DelayedHistorySearchTask implements Runnable {
    final SearchActivity activity;

    public DelayedHistorySearchTask(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.new StationSearchTask(activity.getApplicationContext(), activity.keyword).execute();
    }
}
