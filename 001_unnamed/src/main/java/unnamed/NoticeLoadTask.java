/*
 * Registers itself with the activity when built and fetches a page over the network in the
 * background. On the main thread it then saves any results, reloads the visible notices from the
 * device store into the activity's shared list, records the offset and ends the pull-to-refresh.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.net.connection.NoticeNetWork;
import com.galbetra.app.bus.activity.SystemNoticeActivity;
import com.galbetra.app.bus.model.galbetra.NoticeList;

import java.util.List;

/**
 * Fetches notices for the older SystemNoticeActivity ("new" ones, or with "next" the following page), keeps them
 * on the device and shows the first pageIndex * pageSize of them.
 */
public class NoticeLoadTask extends AsyncTask<String, Void, List<NoticeList>> {
	private final SystemNoticeActivity activity;
	/**
	 * Set in doInBackground and read in onPostExecute; AsyncTask runs these two in that order.
	 */
	private String type;

	public NoticeLoadTask(SystemNoticeActivity activity, Object unused) {
		this.activity = activity;
		SystemNoticeActivity.setLoadTask(activity, this);
	}

	@Override
	protected List<NoticeList> doInBackground(String... params) {
		// Only the first argument is read, and a null or empty one falls back to "new".
		type = TextUtils.isEmpty(params[0]) ? "new" : params[0];
		SystemNoticeActivity.setRequestType(activity, type);
		return new NoticeNetWork(SystemNoticeActivity.getContext(activity), type,
				String.valueOf(SystemNoticeActivity.getPageSize(activity)), false).getData();
	}

	@Override
	protected void onPostExecute(List<NoticeList> result) {
		NoticeLoader loader = SystemNoticeActivity.getNoticeLoader(activity);
		if (result != null && result.size() > 0) {
			loader.save(result);
		} else if (type.equals(SystemNoticeActivity.getLoadMoreType(activity))) {
			SystemNoticeActivity.setNoData(activity, true);
		}
		List<NoticeList> notices = SystemNoticeActivity.getNotices(activity);
		notices.clear();
		// The shown list is rebuilt from the device store, not from the fetch. For example, page
		// index 2 with page size 10 shows the first 20 stored notices.
		notices.addAll(loader.load(0, SystemNoticeActivity.getPageIndex(activity) * SystemNoticeActivity.getPageSize(activity)));
		// The offset becomes the number of notices actually loaded, which is below pageIndex *
		// pageSize when fewer are stored.
		SystemNoticeActivity.setOffset(activity, notices.size());
		SystemNoticeActivity.getNoticeAdapter(activity).notifyDataSetChanged();
		SystemNoticeActivity.getListView(activity).onRefreshComplete();
	}
}
