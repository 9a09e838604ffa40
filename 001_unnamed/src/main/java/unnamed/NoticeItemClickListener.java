/*
 * On a tap, fetches the row's item from the list. Only when the item is a notice does it mark the
 * notice read in the device store and start the detail activity with the notice attached.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galbetra.app.bus.activity.SystemNoticeActivity;
import com.galbetra.app.bus.activity.SystemNoticeDetailActivity;
import com.galbetra.app.bus.model.galbetra.NoticeList;

/**
 * A tap on a notice of the older list marks it read and opens its detail page.
 */
public class NoticeItemClickListener implements AdapterView.OnItemClickListener {
	private final SystemNoticeActivity activity;

	public NoticeItemClickListener(SystemNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// The instanceof test skips any row whose item is not a notice, and a null item as well.
		if (item instanceof NoticeList) {
			SystemNoticeActivity.getNoticeLoader(activity).markRead((NoticeList) item);
			Intent intent = new Intent(SystemNoticeActivity.getContext(activity), SystemNoticeDetailActivity.class);
			// The notice travels as the "intent_model_notice" extra, which putExtra accepts only
			// because NoticeList is Serializable or Parcelable.
			intent.putExtra("intent_model_notice", (NoticeList) item);
			activity.startActivity(intent);
		}
	}
}
