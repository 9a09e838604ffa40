/*
 * A thin wrapper over the city notice database manager. load reads a window of stored notices,
 * save inserts a batch and markRead updates one notice's read state, each with a single delegated
 * call.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.db.manager.citylocation.City_NoticeManager;
import com.galbetra.app.bus.model.galbetra.NoticeList;

import java.util.List;

/**
 * The notices kept on the device for the older SystemNoticeActivity.
 */
public class NoticeLoader {
	private final City_NoticeManager manager;

	public NoticeLoader(Context context) {
		manager = new City_NoticeManager(context);
	}

	public List<NoticeList> load(int offset, int count) {
		// offset is the first row to read and count is how many rows to read; NoticeLoadTask calls
		// load(0, pageIndex * pageSize).
		return manager.selectNotice(offset, count);
	}

	public void save(List<NoticeList> notices) {
		manager.insert(notices);
	}

	public void markRead(NoticeList notice) {
		manager.updateMessRead(notice);
	}
}
