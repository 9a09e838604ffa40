/*
 * Runnable that has LogoActivity start the activity class given at construction when it runs, so
 * the launch can be deferred to whoever runs it.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.LogoActivity;

public class LogoStartRunnable implements Runnable {
    final LogoActivity activity;
    final Class targetClass;

    public LogoStartRunnable(LogoActivity logoactivity, Class cls) {
        this.activity = logoactivity;
        this.targetClass = cls;
    }

    @Override
    public void run() {
        LogoActivity.startActivityOf(this.activity, this.targetClass);
    }
}
