/*
 * Runnable that switches LogoNewActivity's splash to the start ad: it shows the countdown label,
 * posts the activity's lead runnable to its handler, displays the given bitmap in the ad view and
 * hides the logo copy text.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.LogoNewActivity;

public class StartAdImageRunnable implements Runnable {

    final LogoNewActivity activity;
    final Bitmap bitmap;

    public StartAdImageRunnable(LogoNewActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        activity.tv_count.setVisibility(View.VISIBLE);// 广告展示时间
        LogoNewActivity.getHandler(activity).post(LogoNewActivity.getLeadRunnable(activity));
        activity.start_ad.setVisibility(View.VISIBLE);
        activity.start_ad.setImageBitmap(bitmap);
        activity.tv_logo_copy.setVisibility(View.GONE);
    }
}
