/*
 * Opens RetDetailActivity for the feedback thread tapped in the list, passing the thread's
 * Unloadlist item as extra "a".
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galbetra.app.bus.activity.RetDetailActivity;
import com.galbetra.app.bus.activity.SystemRetActivity;

/**
 * A tap on a feedback thread of the older SystemRetActivity opens its messages (extra "a").
 */
public class UnloadItemClickListener implements AdapterView.OnItemClickListener {
	private final SystemRetActivity activity;

	/**
	 * The second argument is not kept.
	 */
	public UnloadItemClickListener(SystemRetActivity activity, Object unused) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(SystemRetActivity.getContext(activity), RetDetailActivity.class);
		// The position indexes the activity's list directly, so that list must be in the same
		// order as the rows shown.
		intent.putExtra("a", SystemRetActivity.getUnloadList(activity).get(position));
		activity.startActivity(intent);
	}
}
