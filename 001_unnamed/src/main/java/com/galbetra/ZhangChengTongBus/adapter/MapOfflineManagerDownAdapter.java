/*
 * Lists cities in the offline map manager as rows bound through ChildHolder. Downloads are tracked
 * the same way as in the expandable city list: every holder created is recorded, and state or
 * progress callbacks for a city are posted to the rows whose holder shows a city of that name.
 * BaseAdapter here is the package's own base class, constructed with the context; getView uses
 * that context to inflate rows and reach DownloadManager.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galbetra.ZhangChengTongBus.holder.ChildHolder;
import com.galbetra.ZhangChengTongBus.untils.DownloadManager;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;

import unnamed.ManagerDownloadStateRunnable;
import unnamed.ManagerDownloadProgressRunnable;

public class MapOfflineManagerDownAdapter extends BaseAdapter implements DownloadManager.DownloadObserver {

  private ArrayList<City> cities;
  // 用于记录下载状态改变时候需要更新的holder
  private ArrayList<ChildHolder> displayedHolders = new ArrayList<ChildHolder>();

  /**
   * Set from the constructor argument and cleared by notifyUpdate.
   */
  private boolean                updatePending   = false;

  public MapOfflineManagerDownAdapter(Context context, ArrayList<City> cities, boolean updatePending) {
    super(context);
    this.cities = cities;
    this.updatePending = updatePending;
  }

  /**
   * Clears the pending flag, then redraws every row.
   */
  public void notifyUpdate() {
    updatePending = false;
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
  public View getView(int position, View convertView, ViewGroup parent) {
    Object tag = null;
    if (convertView != null) {
      tag = convertView.getTag();
    }
    ChildHolder holder;
    City city = cities.get(position);
    if (tag != null && tag instanceof ChildHolder) {
      holder = (ChildHolder) tag;
    } else {
      convertView = LayoutInflater.from(context).inflate(R.layout.item_child, null);
      holder = new ChildHolder(context, city, convertView, 1);
      convertView.setTag(holder);
    }
    // Added once per holder; matching by name below skips holders rebound to other cities.
    if (!displayedHolders.contains(holder)) {
      displayedHolders.add(holder);
    }
    // Each bind refills the holder with this position's city and requests that city's update info.
    // The row background is then reset to the group selector.
    holder.setAllData(city, holder);
    DownloadManager.getInstance(context).getSingleUpdateInfo(city);
    holder.rl_child_main.setBackgroundResource(R.drawable.selector_group);
    return convertView;
  }



  @Override
  public void onDownloadStateChanged(final City cityData) {
    for (final ChildHolder holder : getDisplayedHolders()) {
      // 防止控件对应数据不对数据
      if (cityData.name.equals(holder.getData().name)) {
        // View.post runs the state update on the row's UI thread, whichever thread delivered the
        // callback.
        holder.rl_child_main.post(new ManagerDownloadStateRunnable(this, holder, cityData));
      }
    }


  }

  @Override
  public void onDownloadProgressed(final City cityData) {
    for (final ChildHolder holder : getDisplayedHolders()) {
      // 防止控件对应数据不对数据
      if (cityData.name.equals(holder.getData().name)) {
        holder.rl_child_main.post(new ManagerDownloadProgressRunnable(this, holder, cityData));
      }
    }
  }





  /**
   * Returns a copy, so the callbacks iterate a snapshot while getView may still add holders.
   */
  public ArrayList<ChildHolder> getDisplayedHolders() {
    return new ArrayList<ChildHolder>(displayedHolders);
  }

}
