package unnamed;

import com.galbetra.ZhangChengTongBus.widget.pullToRefresh.PullToRefreshBase;
import com.galbetra.app.bus.activity.SystemNoticeActivity;

/**
 * Pulling the older notice list down fetches the newest notices.
 */
public class NoticeRefreshListener implements PullToRefreshBase.OnRefreshListener {
	private final SystemNoticeActivity activity;

	public NoticeRefreshListener(SystemNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// Each pull builds a new task because an AsyncTask can run only once; "new" asks it for
		// the newest notices.
		new NoticeLoadTask(activity, null).execute("new");
	}
}
