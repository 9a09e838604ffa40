/*
 * Pull-to-refresh listener for NewMsgActivity that posts a NewMsgRefreshTask 2000 ms later on the
 * Looper of the thread calling onRefresh.
 */
package unnamed;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.NewMsgActivity;

public class NewMsgRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final NewMsgActivity activity;

    public NewMsgRefreshListener(NewMsgActivity v){
        this.activity = v;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new NewMsgRefreshTask(this),2000);
    }

}
