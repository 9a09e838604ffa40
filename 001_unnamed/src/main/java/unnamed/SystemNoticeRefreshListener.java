/*
 * Starts a new NoticeLoadTask on the activity each time a pull-to-refresh fires. The task is
 * stored on the activity before execute is called, so the activity holds the task that is running.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.SystemNoticeActivity;
import com.galbetra.ZhangChengTongBus.widget.pullToRefresh.PullToRefreshBase;

public class SystemNoticeRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final SystemNoticeActivity target;
    public SystemNoticeRefreshListener(SystemNoticeActivity target) {
        this.target = target;
    }

    @Override
    public void onRefresh() {
        // A fresh task is made for every refresh rather than reusing the stored one.
        SystemNoticeActivity.setLoadTask(target, target.new NoticeLoadTask());
        SystemNoticeActivity.getLoadTask(target).execute();
    }
}
