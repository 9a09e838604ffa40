package unnamed;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.MainActivity;

/**
 * Animation listener for the Wi-Fi label; fading in (alpha at least 1) shows it first, fading out
 * to 0 or below hides it afterwards.
 */
public class WifiIconAnimatorListener implements ViewPropertyAnimatorListener {

    final float alpha;
    final MainActivity activity;

    public WifiIconAnimatorListener(MainActivity activity, float alpha) {
        this.activity = activity;
        this.alpha = alpha;
    }

    @Override
    public void onAnimationStart(View view) {
        if (alpha >= 1) {
            // fade the Wi-Fi TV in: a fade-out before may have left it GONE
            activity.mTvWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(View view) {
        // Setting GONE only after a fade-out ends lets the label stay visible while it animates.
        if (alpha <= 0) {
            activity.mTvWifi.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationCancel(View view) {

    }
}
