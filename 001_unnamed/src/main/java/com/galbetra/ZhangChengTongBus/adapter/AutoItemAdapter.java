/*
 * Adapter for autocomplete suggestions, drawn with the item_history row layout. It holds the
 * caller's list by reference and reuses rows through a ViewHolder kept in the view tag. Each row
 * is styled by the item's type string: station, point of interest or line. The divider under every
 * row is indented except under the last one.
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
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动补全适配器
 */
public class AutoItemAdapter extends BaseAdapter implements IValueNames {
	private Context context;
	private List<AutoItem> items= new ArrayList<AutoItem>();
	private String filter;
	public AutoItemAdapter(Context context, List<AutoItem> list){
		super(context);
		this.context=context;
		items = list;
	}

	public AutoItemAdapter(Context context, List<AutoItem> list,  String filter){
		super(context);
		this.context=context;
		items = list;
		this.filter=filter;
	}

	/**
	 * Replaces the list and filter, then redraws right away.
	 */
	public void setList(List<AutoItem> list, String filter){
		this.items = list;
		this.filter=filter;
		notifyDataSetChanged();
	}

	/**
	 * Empties the list currently held, which is the caller's own list object. There is no
	 * notifyDataSetChanged here, so the view updates only on the next notification.
	 */
	public void clearList(){
		this.items.clear();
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
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		// A new row is inflated and its children looked up once, then cached in the tag; recycled
		// rows take the holder back from the tag.
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.item_history, null);
			holder=new ViewHolder();
			holder.typeIcon=(ImageView) convertView.findViewById(R.id.history_item_icon);
			holder.nameText=(TextView) convertView.findViewById(R.id.history_item_tv);
			holder.directionText=(TextView) convertView.findViewById(R.id.history_item_dir);
			holder.searchLine=(ImageView) convertView.findViewById(R.id.iv_search_line);
			holder.rootLayout=(LinearLayout) convertView.findViewById(R.id.layout_root);
			holder.arrowIcon=(ImageView) convertView.findViewById(R.id.iv_arrow);
			holder.locationText=(TextView) convertView.findViewById(R.id.history_location);
			// The location text is hidden only when the row is created; nothing below shows it
			// again.
			holder.locationText.setVisibility(View.GONE);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		
		AutoItem item= items.get(position);
		// A null item returns the row untouched, so a recycled row keeps showing what it last
		// held.
		if(item==null) return convertView;
		
		if(filter!=null && item.name.indexOf(filter)!=-1){
			holder.nameText.setText(item.name); 
		}else{
			holder.nameText.setText(item.name);
		}
		// A non-null type that matches none of the three strings makes the icon visible but leaves
		// its image, the direction text and the arrow as the recycled row last had them.
		if(item.type!=null){
			holder.typeIcon.setVisibility(View.VISIBLE);
			if(item.type.equals("type_station")){
				holder.typeIcon.setImageResource(R.mipmap.icon_station);
				holder.directionText.setVisibility(View.GONE);
				holder.arrowIcon.setVisibility(View.GONE);
			}else if(item.type.equals("type_poi")){
				holder.typeIcon.setImageResource(R.mipmap.icon_location);
				holder.directionText.setText(item.abbr);
				holder.directionText.setVisibility(View.VISIBLE);
				holder.arrowIcon.setVisibility(View.GONE);
			}else if(item.type.equals("type_line")){
				holder.typeIcon.setImageResource(R.mipmap.icon_line);
				// Direction text is the bus_to string followed by the item's keyword.
				holder.directionText.setText(getString(R.string.bus_to)+item.keyword);
				holder.directionText.setVisibility(View.VISIBLE);
				holder.arrowIcon.setVisibility(View.VISIBLE);
			}
		}else{
			// Without a type, the icon is INVISIBLE and keeps its space, while the direction and
			// arrow are GONE.
			holder.arrowIcon.setVisibility(View.GONE);
			holder.typeIcon.setVisibility(View.INVISIBLE);
			holder.directionText.setVisibility(View.GONE);
		}
		// With 3 items, positions 0 and 1 get a 10dp left indent on the divider and position 2
		// gets none.
		if(position == items.size()-1){
			holder.searchLine.setPadding(0, 0, 0, 0);
		}else{
			holder.searchLine.setPadding(SystemUtils.dip2px(context, 10), 0, 0, 0);
		}
		return convertView;
	}

	 /**
	  * Child views of one row, found once and stored as that row's tag.
	  */
	 class ViewHolder {
		ImageView typeIcon;
		ImageView arrowIcon;
		TextView nameText;
		TextView directionText;
		TextView locationText;
		ImageView searchLine;
		LinearLayout rootLayout;
	}
}
