/*
 * Handles a swipe-to-refresh gesture by posting RefreshDoneRunnable three seconds later, on a new
 * Handler bound to the calling thread's looper.
 */
package unnamed;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter.Holder;

public class HolderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final Holder holder;

    public HolderRefreshListener(Holder holder) {
        this.holder = holder;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new RefreshDoneRunnable(this), 3000);
    }
}
