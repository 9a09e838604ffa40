/*
 * Backs a popup list of lines with one built-in single-text row per line, showing the line's name.
 * setData swaps in a whole new list and tells the attached view to redraw.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetra.app.bus.model.bus.Line;

import java.util.List;

/**
 * The lines listed in the older e-stop board's title popup.
 */
public class LinePopupAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * Not final, so that setData can replace it. getCount, getItem and getView read it directly,
	 * so it must not be null.
	 */
	private List<Line> lines;

	public LinePopupAdapter(Context context, List<Line> lines) {
		this.context = context;
		this.lines = lines;
	}

	public void setData(List<Line> lines) {
		this.lines = lines;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return lines.size();
	}

	@Override
	public Object getItem(int position) {
		return lines.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so an id names a slot rather than a line.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is, because every row comes from the same layout and only
		// its text changes.
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		((TextView) view.findViewById(android.R.id.text1)).setText(lines.get(position).name);
		return view;
	}
}
