package unnamed;

import android.view.View;

import com.galbetra.app.bus.activity.SystemNoticeActivity;

/**
 * The "load more" footer of the older notice list: asks for the next page unless the server had no more.
 */
public class FooterClickListener implements View.OnClickListener {
	private final SystemNoticeActivity activity;

	public FooterClickListener(SystemNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!SystemNoticeActivity.isNoData(activity)) {
			// The page index is raised before the task starts, so the task loads the next page.
			// Once no data is flagged, clicks do nothing.
			SystemNoticeActivity.setPageIndex(activity, SystemNoticeActivity.getPageIndex(activity) + 1);
			new NoticeLoadTask(activity, null).execute(SystemNoticeActivity.getLoadMoreType(activity));
		}
	}
}
