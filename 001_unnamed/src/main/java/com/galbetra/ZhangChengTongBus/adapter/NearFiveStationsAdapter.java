/*
 * A list adapter for the stations near the user shows each station's name and its distance in
 * metres, with the row divider hidden under the last row. The main constructor registers the
 * adapter as the ListView's click listener; a click closes NearByFragment's pull-down popup and
 * hands the chosen station to that fragment. setList swaps in a new list and refreshes the rows,
 * inflating them with the context kept by the base class.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.Util;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;

public class NearFiveStationsAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, IValueNames {

	private List<Station> stations;
	private ViewHolder holder;
	private ListView listView;
	public boolean isEndCaculate;
	private final int firstViewType = 0;
	private final int secondViewType = 1;
	private boolean calculating = false;
	public List<Station> sortedStations = new ArrayList<>();

	public NearFiveStationsAdapter(Context context, List<Station> stations, ListView listView, boolean endCaActivity) {
		super(context);
		this.stations = stations;
		this.listView = listView;
		listView.setOnItemClickListener(this);
		isEndCaculate = endCaActivity;
	}

	/**
	 * This constructor leaves stations null, so setList must run before the list asks for a count
	 * or a row.
	 */
	public NearFiveStationsAdapter(Context context, int screenHeight) {
		super(context);
	}

	@Override
	public int getCount() {
		return stations.size();
	}

	@Override
	public Station getItem(int position) {
		return stations.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are the station ids, so two rows for the same station share an id.
		return stations.get(position).id;

	}
	class ViewHolder {
		TextView nameView;
		TextView distanceView;
		ImageView lineView;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows reuse the ViewHolder kept in their tag instead of searching the layout
		// again.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_nearby_stations_new, null);
			holder = new ViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_stationName);
			holder.distanceView = (TextView) convertView.findViewById(R.id.tv_distance);
			holder.lineView = (ImageView) convertView.findViewById(R.id.iv_buttom_line);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Visibility is set on every pass, because a recycled row that was last may now sit in the
		// middle of the list.
		if (position == stations.size() - 1) {
			holder.lineView.setVisibility(View.GONE);
		} else {
			holder.lineView.setVisibility(View.VISIBLE);

		}
		holder.nameView.setText(stations.get(position).name);
		// The distance is formatted by Util.getNoDecimalPoint and followed by "m".
		holder.distanceView.setText(Util.getNoDecimalPoint(stations.get(position).distance) + "m");
		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// This depends on the static NearByFragment.instance and its popup being set when a row is
		// clicked.
		NearByFragment.instance.popupWindow_pull_down.dismiss();
		ListAdapter adapter = (ListAdapter) parent.getAdapter();
		// The station is read from the parent's adapter, so the position is counted in whatever
		// adapter the ListView actually holds.
		Station station = (Station) adapter.getItem(position);
		NearByFragment.instance.getStationInfo(station);
	}

	public void setList(List<Station> stationList) {
		stations = stationList;
		// The list is replaced, not copied, so later changes to the caller's list show up on the
		// next refresh.
		notifyDataSetChanged();
	}

}
