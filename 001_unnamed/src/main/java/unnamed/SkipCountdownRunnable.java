package unnamed;

import com.galbetra.ZhangChengTongBus.activity.LogoNewActivity;
import com.galbetra.app.bus.R;

public class SkipCountdownRunnable implements Runnable {
    final LogoNewActivity activity;

    public SkipCountdownRunnable(LogoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Reschedules itself every second before updating; at zero it removes itself, since it is
        // the activity's lead runnable.
        LogoNewActivity.getHandler(activity).postDelayed(this, 1000);
        activity.tv_count.setText(activity.getString(R.string.skip) + " " + LogoNewActivity.getCountdown(activity));
        LogoNewActivity.decrementCountdown(activity);
        if (LogoNewActivity.getCountdown(activity) == 0) {
            LogoNewActivity.getHandler(activity).removeCallbacks(LogoNewActivity.getLeadRunnable(activity));
        }
    }
}
