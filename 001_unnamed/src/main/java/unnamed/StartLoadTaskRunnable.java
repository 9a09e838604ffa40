/*
 * Runnable that, when run, creates and executes a new CityListSyncTask inner task of
 * LogoNewActivity, with a fresh task instance on each run.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.LogoNewActivity;

public class StartLoadTaskRunnable implements Runnable {

    final LogoNewActivity activity;

    public StartLoadTaskRunnable(LogoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.new CityListSyncTask().execute();
    }
}
