/*
 * Displays search-history suggestions as rows chosen by AutoItem kind: transfer, station, place or
 * bus line. Each kind sets its own icon and secondary text. getView inflates item_history against
 * the parent without attaching it and caches its children in an ItemViewHolder. It then sets the
 * divider inset, icon, direction text and an approximate-distance label for the item at that
 * position. The category, showDelete flag and SeparatedListAdapter are stored at construction and
 * not read by any method here.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.ZhangChengTongBus.widget.SeparatedListView.SeparatedListAdapter;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.ArrayList;
import java.util.List;

public class HistoryItemAdapter extends android.widget.BaseAdapter implements IValueNames{
	private Context context;
	private int category;
	private List<AutoItem> items = new ArrayList<AutoItem>();
	private SeparatedListAdapter separatedAdapter ;
	private boolean showDelete = false;

    public HistoryItemAdapter(Context context, List<AutoItem> items, int category,
                              boolean showDelete, SeparatedListAdapter separatedAdapter) {
		this.context = context;
		this.items = items;
		this.category = category;
		this.showDelete = showDelete;
		this.separatedAdapter = separatedAdapter;
	}
	
	/**
	 * Keeps the given list itself and triggers a redraw. Positions are then read from it directly.
	 */
	public void setList(List<AutoItem> items){
		this.items = items;
		notifyDataSetChanged();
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
		// Ids equal positions, so they are not stable across list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Out-of-range positions or a null list return convertView unchanged, which may be null.
		if (position < 0||items == null||position >= items.size()) {
			return convertView;
		}
		View view = convertView;
		ItemViewHolder holder = null;
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.item_history, parent,false);
			holder = new ItemViewHolder();
			holder.icon = (ImageView) view.findViewById(R.id.history_item_icon);
			holder.title = (TextView) view.findViewById(R.id.history_item_tv);
			holder.direction = (TextView) view.findViewById(R.id.history_item_dir);
			holder.deleteIcon = (ImageView) view.findViewById(R.id.history_item_del);
			holder.locationText = (TextView) view.findViewById(R.id.history_location);
			holder.searchLine = (ImageView) view.findViewById(R.id.iv_search_line);
			holder.arrowIcon = (ImageView) view.findViewById(R.id.iv_arrow);
			view.setTag(holder);
		} else {
			holder = (ItemViewHolder) view.getTag();
		}
		
		final AutoItem item = items.get(position);
		// Only the final row's searchLine divider spans the full width. Every other row is inset
		// 10dp.
		if(position == items.size()-1){
			holder.searchLine.setPadding(0, 0, 0, 0);
		}else{
			holder.searchLine.setPadding(SystemUtils.dip2px(context, 10f), 0, 0, 0);
		}
		if (item != null) {
			holder.title.setText(item.name);
			// iconId 9 is checked first, so it wins over any type. Such items show the transfer
			// icon and abbr as direction text, or an empty string when abbr is empty.
			if (item.iconId==9){
				holder.icon.setImageResource(R.drawable.f_ll_icon_change);
				holder.arrowIcon.setVisibility(View.VISIBLE);
				holder.direction.setVisibility(View.VISIBLE);
				if(!TextUtils.isEmpty(item.abbr)){
					holder.direction.setText(item.abbr);
				}else{
					holder.direction.setText("");
				}
			}
			else if(item.type != null && item.type.equals("type_station") || item.iconId == R.drawable.icon_station){
				holder.icon.setImageResource(R.drawable.icon_station);
				holder.direction.setText("");
				holder.direction.setVisibility(View.GONE);
				holder.arrowIcon.setVisibility(View.GONE);
			}else if(item.type != null &&  item.type.equals("type_poi")){
				holder.icon.setImageResource(R.drawable.icon_location);
				holder.direction.setText(item.abbr);
				holder.direction.setVisibility(View.VISIBLE);
				holder.arrowIcon.setVisibility(View.GONE);
			}else if(item.type != null &&  item.type.equals("type_line")){
				holder.icon.setImageResource(R.drawable.icon_line);
				holder.arrowIcon.setVisibility(View.VISIBLE);
				holder.direction.setVisibility(View.VISIBLE);
				if(!TextUtils.isEmpty(item.keyword)){
					holder.direction.setText(item.keyword);
				}else{
					holder.direction.setText("");
				}
			}
			// A distance of 0 gives an empty label. Other distances are truncated to whole metres.
			// For example, 123.7 gives the about string, then 123, then the metre string.
			holder.locationText.setText(item.distance == 0 ? "":context.getString(R.string.about) + (int) item.distance + context.getString(R.string.metre));
		}
		return view;
	}

    class ItemViewHolder {
		ImageView icon;
		ImageView deleteIcon;
		ImageView searchLine;
		ImageView arrowIcon;
		TextView locationText;
		TextView title;
		TextView direction;
	}
}
