/*
 * Backs a pinned-section city list in which every City is either a category header or a selectable
 * city row, chosen by its category value. getItemViewType and isItemViewTypePinned let
 * PinnedSectionListView keep headers (category 1) pinned while scrolling. getView inflates
 * item_citylist once per recycled view and caches its children in a CityViewHolder. It then sizes
 * and fills that view by category, status, offer_level and the shared DownloadManager's
 * offline-map check.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.holder.CityListHolder;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.DownloadManager;
import com.galbetra.ZhangChengTongBus.widget.PinnedSectionListView;
import com.galbetra.androidapi.util.StringUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;
import java.util.List;

public class CityListAdapter extends BaseAdapter
		implements IValueNames, PinnedSectionListView.PinnedSectionListAdapter {

	/**
	 * Swapped wholesale by setList, which keeps the caller's list rather than copying it.
	 */
	private List<City> cities = new ArrayList<City>();

	public CityListAdapter(Context context, List<City> cities) {
		super(context);
		this.context = context;
		this.cities = cities;
	}

	public void setList(List<City> cities) {
		this.cities = cities;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		// Categories must fall in 0..1, because ListView sizes its recycler from this count and
		// getItemViewType returns the category directly.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Because each category is its own view type, ListView only hands getView a recycled view
		// that was last bound for the same category.
		return Integer.valueOf(((City) getItem(position)).category);
	}

	@Override
	public boolean isItemViewTypePinned(int viewType) {
		return viewType == 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder holder = null;
		View view = convertView;
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_citylist,
					null);
			holder = new CityViewHolder();
			holder.alpha = (TextView) view.findViewById(R.id.alpha);
			holder.name = (TextView) view.findViewById(R.id.city_item_name);
			holder.support = (TextView) view
					.findViewById(R.id.city_item_support);
			holder.offlineMap = (ImageView) view
					.findViewById(R.id.city_offlineMap);
			holder.realtimeBus = (ImageView) view
					.findViewById(R.id.city_realtimeBus);
			holder.itemLayout = (LinearLayout) view
					.findViewById(R.id.ll_itemCity);
			holder.more = (ImageView) view.findViewById(R.id.more);
			holder.lineLayout = (LinearLayout) view
					.findViewById(R.id.linearLayout1);
			view.setTag(holder);
		} else {
			holder = (CityViewHolder) view.getTag();
		}

		// A null entry leaves the recycled view showing whatever it was last bound to.
		City city = cities.get(position);
		if (city != null) {
			// category header row
			if (Integer.valueOf(((City) getItem(position)).category) == 1) {
				// Header rows show the City's code in the alpha label, hide the more arrow and
				// separator, and are 26dp tall instead of 44dp.
				holder.alpha.setText(city.code);
				holder.alpha.setVisibility(View.VISIBLE);
				holder.more.setVisibility(View.INVISIBLE);
				holder.lineLayout.setVisibility(View.INVISIBLE);
				holder.itemLayout.setBackgroundColor(context.getResources()
						.getColor(R.color.default_bg_color));
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT,
						CityListHolder.dip2px(context, 26f));
				holder.itemLayout.setLayoutParams(params);
			} else {
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT,
						CityListHolder.dip2px(context, 44f));
				holder.itemLayout.setLayoutParams(params);
				if (city != null && StringUtil.isNotNullString(city.status)) {
					// Status 1 appends the city_build suffix and 2 appends city_beta, while 3
					// shows the bare name. Any other value leaves the name text unchanged.
					switch (Integer.valueOf(city.status)) {
					case 1:
						holder.name.setText(city.name
								+ getString(R.string.city_build));
						break;
					case 2:
						holder.name.setText(city.name
								+ getString(R.string.city_beta));
						break;
					case 3:
						holder.name.setText(city.name);
						break;
					default:
						break;
					}
				} else {
					holder.name.setText(city.name);
				}
				holder.support.setText(city.data_source);
			}
			// offer_level values 1 and 3 both show the real-time bus icon. For example, 2 hides it
			// with GONE, so it takes no space.
			if (city.offer_level == 1 || city.offer_level == 3) {
				holder.realtimeBus.setVisibility(View.VISIBLE);
			} else {
				holder.realtimeBus.setVisibility(View.GONE);
			}
			// 是否有离线地图
            if (DownloadManager.getInstance(context).isExitOfflineMap(city)) {
				holder.offlineMap.setVisibility(View.VISIBLE);
			} else {
				holder.offlineMap.setVisibility(View.GONE);
			}
		}

		return view;
	}

	static class CityViewHolder {
		TextView alpha;
		TextView name;
		TextView support;
		ImageView offlineMap;
		ImageView realtimeBus;
		ImageView more;
		LinearLayout lineLayout;
		LinearLayout itemLayout;
	}
}
