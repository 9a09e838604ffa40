/*
 * Shows history or autocomplete entries. Items of type "type_station" get a station icon and no
 * second line; any other type gets a location icon and its abbreviation. The arrow and location
 * views of the shared row layout are hidden once when a row is inflated, and the holder travels
 * with the view through its tag.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.ArrayList;
import java.util.List;

public class ChangeStationHistoryAdapter extends BaseAdapter implements IValueNames {

	/**
	 * Replaced by the constructor's list and by setList, never copied.
	 */
	private List<AutoItem> items = new ArrayList<AutoItem>();
	private Context context;
	public ChangeStationHistoryAdapter(Context context, List<AutoItem> items) {
		super(context);
		this.context = context;
		this.items = items;
	}
	
	/**
	 * Only the reference changes, so later edits the caller makes to this list appear after the
	 * next notify.
	 */
	public void setList(List<AutoItem> items) {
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
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChangeStationHistoryViewHolder changeStationHistoryViewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_history, null);
			changeStationHistoryViewHolder = new ChangeStationHistoryViewHolder();

			changeStationHistoryViewHolder.nameText = (TextView) convertView.findViewById(R.id.history_item_tv);
			changeStationHistoryViewHolder.searchLineView = (ImageView)convertView.findViewById(R.id.iv_search_line);
			changeStationHistoryViewHolder.dirText = (TextView) convertView.findViewById(R.id.history_item_dir);
			changeStationHistoryViewHolder.iconView = (ImageView) convertView.findViewById(R.id.history_item_icon);
			changeStationHistoryViewHolder.arrowView = (ImageView) convertView.findViewById(R.id.iv_arrow);
			changeStationHistoryViewHolder.locationText = (TextView) convertView.findViewById(R.id.history_location);
			// These are hidden only at inflation; getView never shows them again, so recycled rows
			// stay hidden too.
			changeStationHistoryViewHolder.arrowView.setVisibility(View.GONE);
			changeStationHistoryViewHolder.locationText.setVisibility(View.GONE);
			convertView.setTag(changeStationHistoryViewHolder);
		} else {
			changeStationHistoryViewHolder = (ChangeStationHistoryViewHolder) convertView.getTag();
		}

		AutoItem autoCompleteItem = items.get(position);
		// The last row's divider runs full width, and the others are inset 10 dp.
		if (position == items.size() - 1) {
			changeStationHistoryViewHolder.searchLineView.setPadding(0, 0, 0,  0);
		}else{
			changeStationHistoryViewHolder.searchLineView.setPadding(SystemUtils.dip2px(context, 10), 0, 0, 0);
		}
		if (autoCompleteItem != null) {
			// The constant goes first in equals, so a null type falls into the location branch
			// instead of throwing.
			if ("type_station".equals(autoCompleteItem.type)){
				changeStationHistoryViewHolder.iconView.setImageResource(R.mipmap.icon_station);
				changeStationHistoryViewHolder.dirText.setVisibility(View.GONE);
			}else {
				changeStationHistoryViewHolder.iconView.setImageResource(R.mipmap.icon_location);
				changeStationHistoryViewHolder.dirText.setVisibility(View.VISIBLE);
				// Non-station entries show their abbreviation as the second line.
				changeStationHistoryViewHolder.dirText.setText(autoCompleteItem.abbr);
			}

            // The name is written for every non-null item, whatever its type.
            changeStationHistoryViewHolder.nameText.setText(autoCompleteItem.name);

		}
		return convertView;
	}

	/**
	 * Caches the views of one history row, including two that stay hidden.
	 */
	class ChangeStationHistoryViewHolder {
	     TextView nameText;
	     TextView locationText;
	     ImageView arrowView;
	     TextView dirText;
         ImageView iconView;
		 ImageView  searchLineView;
	}

}
