/*
 * A ViewPager adapter shows one page per route solution on the map screen: the line names, the
 * station count, the walking distance and an index such as "2/5". The constructor reserves one
 * empty slot per solution in pageViews and indexes the extend's lines and stations by id into
 * lineMap and stationMap. instantiateItem builds a page the first time it is needed, caches it,
 * and fills it through the inner Holder, whose text relies on lineMap through getChangeSolution.
 * setChangeDetail copies fetched sections into the matching solution and notifies the pager;
 * because getItemPosition answers POSITION_NONE, every page is then instantiated again, reusing
 * the cached view and filling it afresh. walkDistance is shared: Holder.setChange loads it from
 * preferences and getWalkView adds to it.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.adapter.onclick.OnChangeClick;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.StringUtils;
import com.galbetra.ZhangChengTongBus.untils.Util;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.bus.ChangeSolution;
import com.galbetra.app.bus.model.bus.Extend;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Solution;
import com.galbetra.app.bus.model.bus.Station;

import java.util.HashMap;
import java.util.List;

public class MyChangePagerOnMapAdapter extends PagerAdapter implements IValueNames {

	/**
	 * 换乘方案的数据对象
	 */
	private ChangeSolution changeSolution;
	/**
	 * 上下文对象
	 */
	private Context context;
	/**
	 * 页面集合
	 */
	private HashMap<Integer, View> pageViews = new HashMap<Integer, View>();
	/**
	 * 此字段为无用字段
	 */
	private com.galbetra.app.bus.model.ChangeSolution changeTheList;
	/**
	 * 记录线路ID和线路对象的映射
	 */
	private HashMap<Integer, Line> lineMap = new HashMap<Integer, Line>();
	/**
	 * 记录站点ID和站点对象的映射
	 */
	private HashMap<Integer, Station> stationMap = new HashMap<Integer, Station>();
	/**
	 * 步行的总距离
	 */
	private int walkDistance;
	/**
	 * Holds the position most recently passed to instantiateItem.
	 */
	private int position;

	/**
	 * 设置页面的详细信息
	 * 
	 * @param solution
	 */
	public void setChangeDetail(Solution solution) {
		// The match is by solution id and only the first match is updated; if no id matches,
		// nothing is copied and the pager is not notified.
		for (Solution so : changeSolution.solution) {
			if (so.id == solution.id) {
				so.section1 = solution.section1;
				so.section2 = solution.section2;
				// With POSITION_NONE this makes the pager rebuild its pages, so setChange runs
				// again and shows the new sections.
				notifyDataSetChanged();
				break;
			}
		}
	}

	/**
	 * Page count is fixed here: for three solutions the keys 0, 1 and 2 are stored with null views
	 * and getCount returns 3.
	 */
	public MyChangePagerOnMapAdapter(Context context, ChangeSolution changeSolution) {
		this.changeSolution = changeSolution;
		this.context = context;
		int index = 0;
		// 给每一个页面预留一个位置，视图在显示时才创建
		for (Solution solution : this.changeSolution.solution) {
			pageViews.put(index, null);
			index++;
		}
		// Loaded from the application's shared data under "change_the_list" and cast; a stored
		// value of another type would throw ClassCastException.
		changeTheList = (com.galbetra.app.bus.model.ChangeSolution) MyApplication.instance.getData("change_the_list");
		// The maps must be filled before any page is built, because getChangeSolution reads line
		// names from lineMap.
		initData(changeSolution.extend);
	}

	/**
	 * 初始化数据对象
	 * 
	 * @param extend
	 */
	public void initData(Extend extend) {
		// A null extend or a null list leaves the maps empty; if two entries share an id, the
		// later one replaces the earlier.
		if (extend != null) {
			if (extend.line != null) {
				for (Line line : extend.line) {
					lineMap.put(line.id, line);
				}
			}
			if (extend.station != null) {
				for (Station station : extend.station) {
					stationMap.put(station.id, station);
				}
			}
		}
	}
	
	
	

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(pageViews.get(position));
	}

	@Override
	public int getCount() {
		// The count comes from the slots reserved in the constructor; setChangeDetail changes
		// content, never the number of pages.
		return pageViews.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// Reporting every page as gone makes notifyDataSetChanged destroy and re-instantiate all
		// current pages.
		return POSITION_NONE;

	}

	@Override
	public Object instantiateItem(View container, int position) {
		this.position = position;
		// walkDistance is cleared here, but setChange overwrites it from preferences before it is
		// shown.
		walkDistance = 0;
		View mChangeView;
		Solution solution;
		Holder holder;
		// 对该页的控件进行赋值。
		if (pageViews.get(position) == null) {
			solution = changeSolution.solution.get(position);
			mChangeView = LayoutInflater.from(context).inflate(R.layout.item_change_page_on_map, null);
			holder = new Holder(context, mChangeView);
			holder.setChange(solution, position);
			holder.setChangeNo(position, changeSolution);
			mChangeView.setTag(holder);
			pageViews.put(position, mChangeView);

		}
		else {
			mChangeView = pageViews.get(position);
			holder = (Holder) mChangeView.getTag();
			solution = changeSolution.solution.get(position);
			holder.setChange(solution, position);
			if (solution != null && solution.type.equals("2")) {
			}
		}
		((ViewPager) container).addView(mChangeView);
		// The page view itself is the key object, which is why isViewFromObject compares by
		// identity.
		return mChangeView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * 获取线路名称，多条线路以“/”分隔
	 * 
	 * @param line
	 * @return
	 */
	public String getChangeSolution(List<Line> line) {
		// For each line its lid is converted with Integer.valueOf and its name is read from
		// lineMap, so every lid must be present there. Names are joined with "/": lines named 1
		// and 5 give "1/5"; an empty list gives "".
		StringBuffer s = new StringBuffer("");
		for (int i = 0; i < line.size(); i++) {
			s.append(lineMap.get(Integer.valueOf(line.get(i).lid)).name);
			if (i != line.size() - 1)
				s.append("/");
		}

		return s.toString();
	}

	public void setChangeHolder(LinearLayout layout, Station on, Station off, String lineName) {
		layout.removeAllViews();
	}

	public void setChangeHolder(LinearLayout layout, String name) {
		// Clearing first means repeated calls leave exactly one change row in the layout.
		layout.removeAllViews();
		View linearLayout = LayoutInflater.from(context).inflate(R.layout.sublayout_change_detail_change, null);
		TextView change = (TextView) linearLayout.findViewById(R.id.tv_change_change);
		change.setText(name);
		layout.addView(linearLayout);
	}

	/**
	 * 在布局中加入 view_driver 视图
	 * 
	 * @param mLine_circle
	 */
	public void getDeviceLine(LinearLayout mLine_circle) {
		// A null layout is ignored.
		if (mLine_circle != null) {
			View linearLayout = LayoutInflater.from(context).inflate(R.layout.view_driver, null);
			mLine_circle.addView(linearLayout);
		}
	}

	public void setStopHolder(com.galbetra.app.bus.model.ChangeSolution changeTheList, Solution solution, Extend extend, String type) {
		Station on;

		if (changeTheList.to != null) {
			Change.ChangeType stopStationType;
			String stopStation;
			stopStationType = changeTheList.to.type;
			stopStation = changeTheList.to.name;
			{
				if (solution.type.equals("2")) {
					// For a transfer (type "2") the stop station is the alighting station of the
					// first second-section entry; otherwise it is taken from the first section.
					on = Util.getStation(solution.section2.get(0).off_id, extend.station);
					if (stopStationType != Change.ChangeType.LOCATION && stopStationType != Change.ChangeType.MAP && changeTheList.to.pos != null && on.pos != null
							&& !on.name.equals(stopStation)) {

					} else {

					}
				} else {
					on = Util.getStation(solution.section1.get(0).off_id, extend.station);
					if (stopStationType != Change.ChangeType.LOCATION && stopStationType != Change.ChangeType.MAP && changeTheList.to.pos != null && on.pos != null
							&& !on.name.equals(stopStation)) {

					} else {

					}
				}
			}
		}

	}

	/**
	 * The Holder is an inner class, so it reads the enclosing adapter's lineMap and stationMap and
	 * writes its walkDistance.
	 */
	public class Holder {
		@Bind(R.id.tv_change)
		TextView tv_change;
		@Bind(R.id.tv_change_station)
		TextView tv_change_station;
		@Bind(R.id.tv_change_walk)
		TextView tv_change_walk;
		@Bind(R.id.tv_change_no)
		TextView tv_no;
		/**
		 * 上下文对象
		 */
		private Context context;
		/**
		 * 视图对象
		 */
		private View itemView;

		public Holder(Context context, View mView) {
			this.context = context;
			itemView = mView;
			// Binding fills the four annotated fields through the generated ViewBinder and must
			// happen before any of the setters below run.
			ButterKnife.bind(this, itemView);
		}

		/**
		 * 设置换乘方案的序号，如1/3，2/3等
		 * 
		 * @param position
		 * @param changeTheList
		 */
		public void setChangeNo(int position, ChangeSolution changeTheList) {
			SpannableStringBuilder text = null;
			// The index is 1-based: position 0 with 3 solutions gives "1/3" and position 9 with 12
			// gives "10/12".
			String tv = position + 1 + "/" + changeTheList.solution_count;
			if (!StringUtils.isEmpty(tv)) {
				// Only the current index is coloured: one character for "1/3", two characters for
				// "10/12". If neither branch applies, the text stays null and the view is cleared.
				if (position >= 9 && tv.length() > 2) {// >=10的数值
					text = Util.changeTextColor(tv, context.getResources().getColor(R.color.blue_map_), 0, 2);
				} else if (position < 9 && tv.length() > 1) {// <10的数值
					text = Util.changeTextColor(tv, context.getResources().getColor(R.color.blue_map_), 0, 1);
				}
			}
			tv_no.setText(text);
		}

		public void setChangeSolution(ListView lv, int position, List<Line> lines, Extend extend) {
			// A null or empty line list leaves the ListView untouched, keeping any adapter it
			// already had.
			if (lines != null && !lines.isEmpty() && itemView != null) {
				ChangeDetailAdapter adapter = new ChangeDetailAdapter(context, lines, extend);
				lv.setAdapter(adapter);
				lv.setOnItemClickListener(new OnChangeClick(context));
			}

		}

		/**
		 * 设置换乘方案中的信息
		 * 
		 * @param solution
		 * @param position
		 */
		public void setChange(Solution solution, int position) {
			// Each page has its own preference key, e.g. "map_distance2" for the third page; a
			// missing key reads as 0 metres.
			walkDistance = SharedPreUtil.getIntValue(context, "map_distance" + position, 0);
			// Station count comes from the first entry of each section: a transfer with intervals
			// 5 and 7 shows 12. section1 must be non-empty, and section2 as well for transfers.
			int interval = solution.section1.get(0).interval;
			String change_1 = getChangeSolution(solution.section1);
			// Only type "1" is treated as direct; any other type is shown as a transfer and reads
			// section2.
			if (solution.type.equals("1")) { // 直达
				tv_change.setText(change_1);
				tv_change_station.setText(context.getString(R.string.take_bus) + interval + context.getString(R.string.station));
				tv_change_walk.setText(context.getString(R.string.walk) + walkDistance + context.getString(R.string.meter));
			} else {
				String change_2 = getChangeSolution(solution.section2);
				interval += solution.section2.get(0).interval;
				tv_change.setText(change_1 + context.getString(R.string.arrow) + change_2);
				tv_change_station.setText(context.getString(R.string.take_bus) + interval + context.getString(R.string.station));
				tv_change_walk.setText(context.getString(R.string.walk) + walkDistance + context.getString(R.string.meter));
			}
		}

		public void setStartHolder(com.galbetra.app.bus.model.ChangeSolution changeTheList, Solution solution, Extend extend, String type) {
			if (changeTheList.from != null) {
				Change.ChangeType startStationType = changeTheList.from.type;
				String startStation = changeTheList.from.name;
				// The boarding station is looked up in stationMap by the on_id of the first
				// section-one entry.
				Station on = stationMap.get(solution.section1.get(0).on_id);
				if (startStationType != Change.ChangeType.LOCATION && startStationType != Change.ChangeType.MAP && changeTheList.from.pos != null && on.pos != null
						&& !on.name.equals(startStation)) {

				}
			}
		}

		public void setChangeHolser(Solution solution, Extend extend, String startStation) {
			int stopId = 0;
			int startId = 0;

			if (solution == null) {
				if (solution.type.equals("2")) {
					stopId = solution.section1 != null ? solution.section1.get(0).off_id : 0;
					startId = solution.section2 != null ? solution.section2.get(0).on_id : 0;

					Station startStationObject = null, stopStationObject = null;
					for (Station station : extend.station) {
						if (station.id == stopId)
							stopStationObject = station;

						if (station.id == startId)
							startStationObject = station;
					}
					if (stopStationObject != null && startStationObject != null && stopStationObject.name.equals(startStationObject.name)) {

					} else {

					}

				}
			}

		}

		/**
		 * stationSize is shown as a number.
		 */
		public View getUpStationView(LinearLayout layout, String name, int stationSize, int type) {
			View linearLayout = LayoutInflater.from(context).inflate(R.layout.sublayout_change_up, null);
			TextView stationName = (TextView) linearLayout.findViewById(R.id.tv_name_up);
			TextView tv_type = (TextView) linearLayout.findViewById(R.id.tv_type);
			ImageView iv_line_up = (ImageView) linearLayout.findViewById(R.id.iv_change_line_up);
			ImageView iv_line_down = (ImageView) linearLayout.findViewById(R.id.iv_change_line_down);
			TextView times_tv = (TextView) linearLayout.findViewById(R.id.iv_icon_circle_up);
			times_tv.setText(String.valueOf(stationSize));
			// Type 1 puts the transfer line above and the blue line below; any other type swaps
			// them.
			if (type == 1) {
				iv_line_up.setBackgroundResource(R.drawable.bg_transfer_line);
				iv_line_down.setBackgroundResource(R.drawable.bg_transfer_line_bule);
			} else {
				iv_line_up.setBackgroundResource(R.drawable.bg_transfer_line_bule);
				iv_line_down.setBackgroundResource(R.drawable.bg_transfer_line);
			}
			stationName.setText(name);
			// The row is added to the given layout and also returned, so the caller can change it
			// further.
			layout.addView(linearLayout);
			return linearLayout;
		}

		/**
		 * 设置行走的底部信息
		 * 
		 * @param layout
		 * 
		 */

		public View getWalkView(LinearLayout layout, String[] startPoint, String[] stopPoint, boolean isStart, String name) {
			// Each point is a string pair with longitude at index 0 and latitude at index 1. A
			// non-numeric value throws NumberFormatException after the row has already been added
			// to the layout.
			View linearLayout = LayoutInflater.from(context).inflate(R.layout.sublayout_change_detail_walkplan, null);
			TextView walkPlen = (TextView) linearLayout.findViewById(R.id.tv_change_walkplen);
			layout.addView(linearLayout);
			double startLat = Double.parseDouble(startPoint[1]);
			double startLon = Double.parseDouble(startPoint[0]);
			double stopLat = Double.parseDouble(stopPoint[1]);
			double stopLon = Double.parseDouble(stopPoint[0]);
			// The metre distance from DistanceUtil is truncated, so 123.8 m is shown and added as
			// 123, and it adds to the shared walkDistance.
			int distance = (int) DistanceUtil.getDistance(new LatLng(startLat, startLon), new LatLng(stopLat, stopLon));
			walkDistance += distance;
			walkPlen.setText(context.getString(R.string.walk) + distance + context.getString(R.string.metre));
			return linearLayout;
		}
	}

}
