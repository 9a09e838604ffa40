package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.NoticeList;

import java.util.List;

/**
 * Rows of the older SystemNoticeActivity: title, text and time of each notice.
 */
public class NoticeAdapter extends BaseAdapter {
	private final Context context;
	private final List<NoticeList> notices;

	public NoticeAdapter(Context context, List<NoticeList> notices) {
		this.context = context;
		this.notices = notices;
	}

	@Override
	public int getCount() {
		return notices.size();
	}

	@Override
	public Object getItem(int position) {
		return notices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.notice_listitem, parent, false);
		NoticeList notice = notices.get(position);
		((TextView) view.findViewById(R.id.tv_title)).setText(notice.title);
		((TextView) view.findViewById(R.id.tv_content)).setText(notice.content);
		((TextView) view.findViewById(R.id.tv_time)).setText(notice.recordtime);
		return view;
	}
}
