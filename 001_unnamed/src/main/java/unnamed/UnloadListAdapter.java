/*
 * Backs a list view with a list of Unloadlist records, one built-in two-line row per record
 * showing its content above its record time. The adapter reads the caller's list directly rather
 * than a copy of it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetra.app.bus.model.galbetra.Unloadlist;

import java.util.List;

/**
 * Rows of feedback messages (text and time) for the older report screens.
 */
public class UnloadListAdapter extends BaseAdapter {
	private final Context context;
	private final List<Unloadlist> records;

	public UnloadListAdapter(Context context, List<Unloadlist> records) {
		this.context = context;
		this.records = records;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids shift whenever a record is added or removed
		// earlier in the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already has the simple_list_item_2 layout, so only its two texts are
		// reset.
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		Unloadlist record = records.get(position);
		((TextView) view.findViewById(android.R.id.text1)).setText(record.content);
		((TextView) view.findViewById(android.R.id.text2)).setText(record.recordtime);
		return view;
	}
}
