/*
 * Backs a list view with saved stops, each row showing line and station names. In edit mode, a
 * row's delete button removes that stop from the database and from the adapter's list, then
 * redraws.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.CollectionEStop;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved stops of the older MoreCollectionActivity; in edit mode each row shows a delete button.
 */
public class CollectionAdapter extends BaseAdapter {
	private final Context context;
	private List<CollectionEStop> stops = new ArrayList<CollectionEStop>();
	private boolean editMode;

	public CollectionAdapter(Context context, List<CollectionEStop> stops) {
		this.context = context;
		// The caller's list object is kept, not copied, so deletions made here also show in it. It
		// must not be null, since getCount calls size on it.
		this.stops = stops;
	}

	/**
	 * Only swaps the fields; the rows change when the list view next asks for them, for example
	 * after notifyDataSetChanged.
	 */
	public void refresh(List<CollectionEStop> stops, boolean editMode) {
		this.stops = stops;
		this.editMode = editMode;
	}

	@Override
	public int getCount() {
		return stops.size();
	}

	@Override
	public Object getItem(int position) {
		return stops.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.item_coll_estop, parent, false);
		final CollectionEStop stop = stops.get(position);
		((TextView) view.findViewById(R.id.estop_item_lname)).setText(stop.lineName);
		((TextView) view.findViewById(R.id.estop_item_sname)).setText(stop.stationName);
		View delete = view.findViewById(R.id.estop_item_del);
		delete.setVisibility(editMode ? View.VISIBLE : View.GONE);
		// A new listener is set on every bind, so a recycled row deletes the stop it now shows
		// rather than the one it was first made for.
		delete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new Collection_EStopManager(context).deleteItem(stop.lineId, stop.stationId);
				stops.remove(stop);
				notifyDataSetChanged();
			}
		});
		return view;
	}
}
