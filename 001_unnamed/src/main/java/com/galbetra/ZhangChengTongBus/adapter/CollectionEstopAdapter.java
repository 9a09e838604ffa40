/*
 * Lists a user's saved bus stops, with one extra empty CollectionEStop appended as a final "clear"
 * row whenever the list is non-empty. The constructor and setList both append that placeholder,
 * and getView treats the last position as that row and every other position as a stop. Stop rows
 * split the line name into line and direction, colour the arrival label through setArrivalStatus,
 * and attach two click listeners built from this adapter and the row's stop. getContext exposes
 * the private context so code holding only the adapter can reach it.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.CollectionEStop;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionDeleteClickListener;
import unnamed.CollectionDeleteClickListener2;

public class CollectionEstopAdapter extends android.widget.BaseAdapter implements IValueNames {

	/**
	 * Its last element is always the placeholder once the list is non-empty, so real stops occupy
	 * 0..size-2.
	 */
	private List<CollectionEStop> estops = new ArrayList<CollectionEStop>();
	/**
	 * Selects between two background drawables for each row's collLayout.
	 */
	private boolean highlighted;
	private Context context;

	// Returns the context held by the given adapter.
	public static Context getContext(CollectionEstopAdapter adapter) {
		return adapter.context;
	}

	public CollectionEstopAdapter(Context context,
			List<CollectionEStop> estops, boolean highlighted) {
		// The placeholder is appended to the caller's own list, not a copy. An empty list gets
		// none, so getCount is 0 and no clear row appears.
		if(!estops.isEmpty()){
			estops.add(new CollectionEStop());   
		}
		this.context = context;
		this.estops = estops;
		this.highlighted = highlighted;
	}
	
	public void setList(List<CollectionEStop> list) {
		// The caller's list is mutated before being copied, so passing the same list twice appends
		// a second placeholder to it.
		if(!list.isEmpty()){
			list.add(new CollectionEStop());   
		}
		estops = new ArrayList<CollectionEStop>();
		estops.addAll(list);
		notifyDataSetChanged();

	}

	@Override
	public int getCount() {
		return estops.size();
	}

	@Override
	public Object getItem(int position) {
		return estops.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		EstopViewHolder holder = null;
		View view = convertView;
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.item_coll_estop, null);
			holder = new EstopViewHolder();
			holder.lineName = (TextView) view
					.findViewById(R.id.estop_item_lname);
			holder.stationName = (TextView) view
					.findViewById(R.id.estop_item_sname);
			holder.icon=(ImageView) view.findViewById(R.id.history_item_icon);
			holder.deleteButton = (ImageView) view
					.findViewById(R.id.estop_item_del);
			holder.clearText = (TextView) view.findViewById(R.id.tv_clear);
			holder.road = (TextView) view.findViewById(R.id.tv_road);
			holder.arrow = (ImageView) view.findViewById(R.id.tv_arrow);
			holder.direction = (TextView) view.findViewById(R.id.estop_item_dir);
			holder.favouriteLine = (ImageView) view
					.findViewById(R.id.favourite_line);
			holder.rightLayout = (LinearLayout) view
					.findViewById(R.id.layout_right);
			holder.latest = (TextView) view.findViewById(R.id.tv_lastest);
			holder.station = (TextView) view
					.findViewById(R.id.nearby_item_tv_station);
			holder.collLayout = (LinearLayout) view .findViewById(R.id.layout_coll);
			view.setTag(holder);
		} else {
			holder = (EstopViewHolder) view.getTag();
		}

		CollectionEStop estop = estops.get(position);
		if(highlighted){
			holder.collLayout.setBackgroundResource(R.drawable.bg_item_change);
		}else{
			holder.collLayout.setBackgroundResource(R.drawable.bg_item_change_main);
		}
		// The trailing placeholder hides every stop-related view and shows only clearText.
		if (position == estops.size() - 1) {
			holder.lineName.setVisibility(View.GONE);
			holder.stationName.setVisibility(View.GONE);
			holder.deleteButton.setVisibility(View.GONE);
			holder.clearText.setVisibility(View.VISIBLE);
			holder.favouriteLine.setVisibility(View.GONE);
			holder.rightLayout.setVisibility(View.GONE);
			holder.icon.setVisibility(View.GONE);
			holder.arrow.setVisibility(View.GONE);
			holder.direction.setVisibility(View.GONE);
		} else {
			// The last real stop, just above the clear row, drops the favouriteLine's 10dp left
			// inset so its divider runs the full width.
			if (position == estops.size() - 2) {
				holder.favouriteLine.setPadding(0, 0, 0, 0);
			}else{
				holder.favouriteLine.setPadding(SystemUtils.dip2px(context, 10f), 0, 0, 0);
			}
			if (estop != null && estop.lineName != null) {
				// The name is split on the arrow string resource. For "X" + arrow + "Y", lineName
				// shows X and direction shows Y. Without the separator, both keep their previous
				// text.
				String[] lnames = estop.lineName.split(context.getString(R.string.arrow));
				if (lnames != null && lnames.length > 1) {
					holder.lineName.setText(lnames[0]);
					holder.direction.setText(lnames[1]);
				}
				holder.stationName.setText(estop.stationName);
				setArrivalStatus(holder.latest, holder.station, estop.latest);
			}
			holder.lineName.setVisibility(View.VISIBLE);
			holder.stationName.setVisibility(View.VISIBLE);
			holder.deleteButton.setVisibility(View.VISIBLE);
			holder.clearText.setVisibility(View.GONE);
			holder.favouriteLine.setVisibility(View.VISIBLE);
			holder.rightLayout.setVisibility(View.VISIBLE);
			holder.icon.setVisibility(View.VISIBLE);
			holder.arrow.setVisibility(View.VISIBLE);
			holder.direction.setVisibility(View.VISIBLE);
			// Listeners are recreated on every bind, so a recycled view always acts on the stop
			// currently shown.
			holder.rightLayout.setOnClickListener(new CollectionDeleteClickListener(this,estop));
			holder.deleteButton.setOnClickListener(new CollectionDeleteClickListener2(this,estop));
		}
		return view;
	}

	
	/**
	 * Values -1, 0 and 1 map to fixed status strings (not started, arrived, inbound) and hide the
	 * station label. Any other value is printed as a number beside the visible station label in
	 * blue. For example, 3 shows "3".
	 */
	private void setArrivalStatus(TextView latest, TextView station,
			int arrivalStatus) {
		switch (arrivalStatus) {
		case -1:
			latest.setText(R.string.un_start);
			station.setVisibility(View.GONE);
			latest.setTextColor(context.getResources().getColor(
					R.color.nearby_three_title));
			break;
		case 0:
			latest.setText(R.string.already_arrived);
			station.setVisibility(View.GONE);
			latest.setTextColor(context.getResources().getColor(
					R.color.red));
			break;
		case 1:
			latest.setText(R.string.inbound);
			station.setVisibility(View.GONE);
			latest.setTextColor(context.getResources().getColor(
					R.color.red));
			break;
		default:
			latest.setText("" + arrivalStatus);
			station.setVisibility(View.VISIBLE);
			latest.setTextColor(context.getResources().getColor(
					R.color.blue));
			station.setTextColor(context.getResources().getColor(
					R.color.blue));
			break;
		}

	}

	class EstopViewHolder {
		TextView lineName;
		TextView stationName;
		TextView direction;
		ImageView arrow;
		ImageView deleteButton;
		LinearLayout rightLayout;
		TextView clearText;
		TextView road;
		ImageView favouriteLine;
		TextView latest;
		TextView station;
		ImageView icon;
		LinearLayout collLayout;
	}

}
