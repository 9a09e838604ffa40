package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.adapter.NoticeListAdapter;
import com.galbetra.app.bus.model.galbetra.NoticeList;

import java.util.List;

/**
 * Rows of the older SystemNoticeActivity: the live notice rows (title, text, time and read mark).
 */
public class NoticeAdapter extends NoticeListAdapter {
	/**
	 * This class adds no behaviour of its own; all row handling is in NoticeListAdapter.
	 */
	public NoticeAdapter(Context context, List<NoticeList> notices) {
		super(context, notices);
	}
}
