/*
 * Runnable that, when run, makes LogoNewActivity navigate to the given target activity class
 * through its static navigateFromActivity helper, so the move can be posted or delayed.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.LogoNewActivity;

public class StartActivityRunnable implements Runnable {

    final LogoNewActivity activity;
    final Class targetClass;

    public StartActivityRunnable(LogoNewActivity activity, Class targetClass) {
        this.activity = activity;
        this.targetClass = targetClass;
    }

    @Override
    public void run() {
        LogoNewActivity.navigateFromActivity(activity, targetClass);
    }
}
