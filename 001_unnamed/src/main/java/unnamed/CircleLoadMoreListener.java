/*
 * Load-more listener for the main circle list. Each request waits two seconds on a Handler of the
 * calling thread's looper before CircleLoadMoreTask fetches the next page.
 */
package unnamed;

import android.os.Handler;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CircleMainActivity;

public class CircleLoadMoreListener implements OnMoreListener {
    final CircleMainActivity activity;
    public CircleLoadMoreListener(CircleMainActivity circlemmain) { this.activity = circlemmain; }

    @Override
    public void onMoreAsked(int i, int j, int k) {
        (new Handler()).postDelayed(new CircleLoadMoreTask(this), 2000L);
    }
}
