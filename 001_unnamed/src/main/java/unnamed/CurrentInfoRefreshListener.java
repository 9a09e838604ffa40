/*
 * Pull-to-refresh listener for CurrentInfoActivity that posts a CurrentInfoRefreshTask to run 2000
 * ms later on the calling thread's Looper.
 */
package unnamed;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CurrentInfoActivity;

public class CurrentInfoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CurrentInfoActivity activity;

    public CurrentInfoRefreshListener(CurrentInfoActivity v){
        this.activity = v;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new CurrentInfoRefreshTask(this),2000);
    }

}
