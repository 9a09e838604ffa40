/*
 * Pull-to-refresh listener for the circle activity that defers the reload by posting a
 * CircleRefreshTask 2000 ms later.
 */
package unnamed;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CircleMainActivity;

public class CircleRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
    final CircleMainActivity activity;

    public CircleRefreshListener(CircleMainActivity v){
        this.activity = v;
    }

    @Override
    public void onRefresh() {
        // new Handler() binds to the calling thread's Looper, so the task later runs on the same
        // thread that delivered onRefresh.
        new Handler().postDelayed(new CircleRefreshTask(this),2000);
    }

}
