/*
 * Stops the nearby loading work. It removes any pending nearby refresh runnable from the
 * fragment's handler. If the station-lines task exists and is running, it cancels that task with
 * interruption allowed and clears the reference.
 */
package unnamed;

import android.os.AsyncTask;

import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;

public class ProgressHideRunnable implements Runnable {
    final NearByFragment fragment;

    public ProgressHideRunnable(NearByFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        NearByFragment.getHandler(fragment).removeCallbacks(NearByFragment.getNearbyRefreshRunnable(fragment));
        // A task that is still pending or already finished is left alone and keeps its reference.
        if(NearByFragment.getStationLinesTask(fragment) != null && NearByFragment.getStationLinesTask(fragment).getStatus().equals(AsyncTask.Status.RUNNING)) {
            NearByFragment.getStationLinesTask(fragment).cancel(true);
            NearByFragment.setStationLinesTask(fragment, null);
        }
    }
}
