package unnamed;

import com.galbetra.ZhangChengTongBus.activity.LogoNewActivity;

public class StartLoadTaskRunnable implements Runnable {

    final LogoNewActivity activity;

    public StartLoadTaskRunnable(LogoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs a new CityListSyncTask with a null argument.
        activity.new CityListSyncTask(null).execute();
    }
}
