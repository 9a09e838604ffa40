/*
 * Lists the stations of a BusEStop's home line, with the number of buses at each station as a
 * second text line. setData replaces the stations and statuses together, and getView counts the
 * matching statuses for each row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.Status;

import java.util.ArrayList;
import java.util.List;

/**
 * The stations of the older e-stop board's line, each with the number of buses at it (Status.sno is 1-based).
 */
public class StationAdapter extends BaseAdapter {
	private final Context context;
	private List<Station> stations = new ArrayList<Station>();
	private List<Status> status = new ArrayList<Status>();

	public StationAdapter(Context context, OnStationLimitListener limitListener) {
		this.context = context;
	}

	public void setData(BusEStop stop) {
		// A stop that lacks a home line or its station list is ignored, and the last shown data
		// stays. A missing status list becomes empty, so no bus counts show.
		if (stop != null && stop.line_home != null && stop.line_home.sta != null) {
			stations = stop.line_home.sta;
			status = stop.status != null ? stop.status : new ArrayList<Status>();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return stations.size();
	}

	@Override
	public Object getItem(int position) {
		return stations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		((TextView) view.findViewById(android.R.id.text1)).setText(stations.get(position).name);
		// Bus count for this row: every Status whose sno equals position + 1 adds its num, and
		// always at least 1. For example, the row at position 2 with statuses (sno 3, num 0) and
		// (sno 3, num 2) shows 3. A count of 0 shows an empty text.
		int buses = 0;
		for (Status s : status) {
			if (s.sno == position + 1) {
				buses += Math.max(s.num, 1);
			}
		}
		((TextView) view.findViewById(android.R.id.text2)).setText(buses > 0 ? String.valueOf(buses) : "");
		return view;
	}
}
