/*
 * Shows one AutoItem per row of a plain one-line list layout. Each row gets the item's name and,
 * when the item has one, its icon as a left drawable. The list passed in is read for every count
 * and row, so changes to it show after notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.List;

/**
 * Rows of line or station names (with the item's icon when it has one) for the older search screens.
 */
public class SearchAdapterBase extends BaseAdapter {
	private final Context context;
	private final List<AutoItem> items;

	public SearchAdapterBase(Context context, List<AutoItem> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just its position, so ids change when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The root of simple_list_item_1 is a TextView, so the cast holds for both new and
		// recycled rows.
		TextView view = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
		AutoItem item = items.get(position);
		view.setText(item.name);
		// An iconId of -1 means no icon. Resource id 0 then clears any drawable a recycled row
		// still shows.
		view.setCompoundDrawablesWithIntrinsicBounds(item.iconId != -1 ? item.iconId : 0, 0, 0, 0);
		return view;
	}
}
