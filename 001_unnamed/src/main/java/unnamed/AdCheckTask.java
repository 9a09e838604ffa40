/*
 * Runnable that calls isHavaAd on the circle activity it was given. Any Exception is caught and
 * its stack trace printed, so nothing escapes run.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CircleMainActivity;

public class AdCheckTask implements Runnable {
    final CircleMainActivity activity;

    public AdCheckTask(CircleMainActivity v){
        this.activity = v;
    }
    @Override
    public void run() {
        try {
            activity.isHavaAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
