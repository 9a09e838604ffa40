/*
 * Runnable that starts a ChangeSolutionTask for the activity's currentPage only while the solution
 * page activity is not paused, so posted loads do nothing while the screen is paused.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionPageActivity;

public class SolutionLoadRunnable implements Runnable {
    final BusChangeSolutionPageActivity activity;

    public SolutionLoadRunnable(BusChangeSolutionPageActivity busChangeSolutionPageActivity) {
        activity = busChangeSolutionPageActivity;
    }

    @Override
    public void run() {
        if (!BusChangeSolutionPageActivity.isPaused(activity)) {
            activity.new ChangeSolutionTask(BusChangeSolutionPageActivity.getPageContext(activity), activity.currentPage).execute();
        }
    }
}
