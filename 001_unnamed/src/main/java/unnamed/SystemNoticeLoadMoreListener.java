/*
 * Shows one more page of stored notices in SystemNoticeActivity by reading the first pageSize ×
 * (page + 1) rows again and replacing the whole list with them. A toast is shown when that read
 * brings back nothing beyond what is already listed.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.SystemNoticeActivity;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.NoticeList;

import java.util.List;

public class SystemNoticeLoadMoreListener  implements View.OnClickListener {
    final SystemNoticeActivity target;
    public SystemNoticeLoadMoreListener(SystemNoticeActivity target) {
        this.target = target;
    }
    @Override
    public void onClick(View v) {
        // The page is not advanced yet, so it stays the same if no new rows turn up.
        int page = SystemNoticeActivity.getPage(target) + 1;
        List<NoticeList> tempList = SystemNoticeActivity.getNoticeManager(target)
                .selectNotice(0, SystemNoticeActivity.getPageSize(target) * page);
        // Example: pageSize 10 and page 1 read 20 rows. If 15 come back, 15 > 10, so the list is
        // replaced and page becomes 2. If only 10 come back, the toast is shown and page stays 1.
        if (tempList.size() > SystemNoticeActivity.getPage(target) * SystemNoticeActivity.getPageSize(target)) {
            // Clear then addAll replaces the contents in place, so the adapter bound to this list
            // sees the new rows.
            SystemNoticeActivity.getNoticeList(target).clear();
            SystemNoticeActivity.getNoticeList(target).addAll(tempList);
            SystemNoticeActivity.getAdapter(target).notifyDataSetChanged();
            SystemNoticeActivity.setPage(target, page);
        } else {
            ToastUtil.showToast(SystemNoticeActivity.getContext(target),
                    R.string.no_new_notice);
        }
    }
}
