/*
 * Drives an expandable list of offline map cities grouped by province. Groups are the entries of
 * cities, and each group's children are the list that childrenMap holds under that city's provice
 * value. Child rows are bound through ChildHolder objects, and every holder created is recorded in
 * displayedHolders. As a DownloadManager observer, the adapter receives state and progress
 * callbacks for a city. For each callback it finds every recorded holder showing a city with the
 * same name and posts an update to that holder's row view. Expanding a group collapses all the
 * others.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.holder.ChildHolder;
import com.galbetra.ZhangChengTongBus.untils.DownloadManager;
import com.galbetra.ZhangChengTongBus.widget.PinnedHeaderExpandableListView;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.GroupExpandRunnable;
import unnamed.DownloadStateRunnable;
import unnamed.DownloadProgressRunnable;

public class MapOfflineExpandAdapter extends BaseExpandableListAdapter implements DownloadManager.DownloadObserver {

  private Context context;
  private LayoutInflater inflater;
  /**
   * Keyed by province. Every group's provice must have an entry here, because getChildrenCount and
   * getChildView use the looked-up list directly.
   */
  private HashMap<String, List<City>>         childrenMap;
  private List<City> cities;
  private PinnedHeaderExpandableListView listView;

  /**
   * Grows by one for each ChildHolder created, not for each child bound, because recycled holders
   * are already present.
   */
  private ArrayList<ChildHolder> displayedHolders = new ArrayList<ChildHolder>();

  /**
   * Static accessor exposing the private list view to code outside the class.
   */
  public static PinnedHeaderExpandableListView getListView(MapOfflineExpandAdapter adapter) {
    return adapter.listView;
  }

  public MapOfflineExpandAdapter(Context context, List<City> cities,
                                 HashMap<String, List<City>> childrenMap,
                                 PinnedHeaderExpandableListView lvExp) {
    this.context = context;
    inflater = LayoutInflater.from(context);

    this.cities = cities;
    this.childrenMap = childrenMap;
    this.listView = lvExp;
  }

  @Override
  public int getGroupCount() {
    return cities.size();
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    City city = cities.get(groupPosition);
    return childrenMap.get(city.provice).size();
  }

  @Override
  public Object getGroup(int groupPosition) {
    return cities.get(groupPosition);
  }

  @Override
  public Object getChild(int groupPosition, int childPosition) {
    City city = cities.get(groupPosition);
    return childrenMap.get(city.provice);
  }

  @Override
  public long getGroupId(int groupPosition) {
    return groupPosition;
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    return childPosition;
  }

  @Override
  public void onGroupExpanded(final int groupPosition) {
    super.onGroupExpanded(groupPosition);
    InputMethodManager inputMethodManager = (InputMethodManager) context
            .getSystemService(Context.INPUT_METHOD_SERVICE);
    // Hides the soft keyboard using the list view's window token before the list changes.
    inputMethodManager.hideSoftInputFromWindow(listView.getWindowToken(), 0);
    listView.setSelectedChild(groupPosition, -1, true);
    if (cities != null && !cities.isEmpty()) {
      // Collapses every group other than the one just expanded, so at most one group is open at a
      // time. For example, with five groups and group 2 expanded, groups 0, 1, 3 and 4 are
      // collapsed.
      for (int i = 0; i < cities.size(); i++) {
        if (groupPosition != i) {
          listView.collapseGroup(i);
        }
      }
    }

    // A GroupExpandRunnable for this group runs 200 ms later on the calling thread's looper, after
    // the collapses above have been issued.
    new Handler().postDelayed(new GroupExpandRunnable(this, groupPosition), 200);
  }

  @Override
  public boolean hasStableIds() {
    // Ids are the group and child indexes, and they are reported as stable.
    return true;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                           ViewGroup parent) {
    GroupHolder holder;
    if (convertView == null) {
      holder = new GroupHolder();
      convertView = inflater.inflate(R.layout.item_group, null);
      holder.titleText = (TextView) convertView.findViewById(R.id.group);
      holder.arrowImage = (ImageView) convertView.findViewById(R.id.image);
      convertView.setTag(holder);
    } else {
      holder = (GroupHolder) convertView.getTag();
    }

    City city = cities.get(groupPosition);

    holder.titleText.setText(city.provice);

    if (isExpanded) {
      holder.arrowImage.setImageResource(R.mipmap.icon_top_n);
    } else {
      holder.arrowImage.setImageResource(R.mipmap.icon_down_n);
    }

    return convertView;
  }

  @Override
  public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                           View convertView, ViewGroup parent) {
    Object tag = null;
    if (convertView != null) {
      tag = convertView.getTag();
    }

    City city = cities.get(groupPosition);
    City citySub = childrenMap.get(city.provice).get(childPosition);

    ChildHolder holder;
    // A recycled view is reused only when its tag is a ChildHolder; otherwise a new row and holder
    // are created for this city.
    if (tag != null && tag instanceof ChildHolder) {
      holder = (ChildHolder) tag;
    } else {
      convertView = inflater.inflate(R.layout.item_child, null);
      holder = new ChildHolder(context, citySub, convertView, 1);
      convertView.setTag(holder);
    }
    // Added once per holder; the callbacks match by city name, not position.
    if (!displayedHolders.contains(holder)) {
      displayedHolders.add(holder);
    }
    if (null != citySub) {
      // On every bind, the total size is recomputed from DownloadManager by city name before
      // setAllData fills the row. After that, update info for the city is requested.
      citySub.totalSize = DownloadManager.getInstance(context).countCitySize(citySub.name);
      holder.setAllData(citySub, holder);
      DownloadManager.getInstance(context).getSingleUpdateInfo(citySub);
    }
    return convertView;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    return true;
  }

  @Override
  public void onDownloadStateChanged(final City city) {
    // Iterates a copy of the holder list, so a holder added by getChildView during the loop does
    // not disturb the iteration. View.post runs each update on the row's UI thread.
    for (final ChildHolder holder : getDisplayedHolders()) {
      // 防止控件对应数据不对数据
      if (city.name.equals(holder.getData().name)) {
        holder.rl_child_main.post(new DownloadStateRunnable(this, holder, city));
      }
    }
  }

  @Override
  public void onDownloadProgressed(final City city) {
    for (final ChildHolder holder : getDisplayedHolders()) {
      // 防止控件对应数据不对数据
      if (city.name.equals(holder.getData().name)) {
        holder.rl_child_main.post(new DownloadProgressRunnable(this, holder, city));
      }
    }
  }

  public ArrayList<ChildHolder> getDisplayedHolders() {
    return new ArrayList<ChildHolder>(displayedHolders);
  }

  class GroupHolder {
    TextView  titleText;
    ImageView arrowImage;
  }

}
