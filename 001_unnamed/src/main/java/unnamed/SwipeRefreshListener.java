/*
 * Reacts to a pull-to-refresh by posting StopRefreshRunnable three seconds later, so the indicator
 * stays visible that long.
 */
package unnamed;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter_With_Dis;

public class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MyChangePagerAdapter_With_Dis.Holder holder;

    public SwipeRefreshListener(MyChangePagerAdapter_With_Dis.Holder holder) {
        this.holder = holder;
    }

    public void onRefresh() {
        // The Handler binds to the calling thread's looper, and each refresh queues its own
        // runnable.
        new Handler().postDelayed(new StopRefreshRunnable(this), 3000);
    }
}
