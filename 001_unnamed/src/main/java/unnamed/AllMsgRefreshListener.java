/*
 * Pull-to-refresh listener for the all-messages screen. It waits two seconds on a Handler bound to
 * the calling thread's looper, then runs AllMsgRefreshTask to stop the spinner and reload.
 */
package unnamed;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.AllMsgActivity;

public class AllMsgRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final AllMsgActivity activity;
    public AllMsgRefreshListener(AllMsgActivity allmmsg) { this.activity = allmmsg; }

    @Override
    public void onRefresh() {
        (new Handler()).postDelayed(new AllMsgRefreshTask(this), 2000L);
    }
}
