/*
 * Reacts to the Baidu splash ad callbacks for LogoActivity, and every callback logs. A dismissed
 * ad goes through tryJumpToMainOf. A failed ad goes straight to jumpToMainOf, so startup continues
 * without the ad.
 */
package unnamed;

import android.util.Log;

import com.baidu.mobads.SplashAdListener;
import com.galbetra.ZhangChengTongBus.activity.LogoActivity;

public class LogoAdListener implements SplashAdListener {
    final LogoActivity activity;

    public LogoAdListener(LogoActivity logoactivity) {
        this.activity = logoactivity;
    }

    @Override
    public void onAdClick() {
        Log.i("LogoActivity", "onAdClick");
    }

    @Override
    public void onAdDismissed() {
        Log.i("LogoActivity", "onAdDismissed");
        LogoActivity.tryJumpToMainOf(this.activity);
    }

    @Override
    public void onAdFailed(String str) {
        Log.i("LogoActivity", "onAdFailed");
        LogoActivity.jumpToMainOf(this.activity);
    }

    @Override
    public void onAdPresent() {
        Log.i("LogoActivity", "onAdPresent");
    }
}
