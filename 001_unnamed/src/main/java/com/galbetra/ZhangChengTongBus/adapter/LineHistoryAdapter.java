/*
 * Binds a list of search-history items to list rows and appends one extra blank item, whose row is
 * drawn as a clear-history entry. Both the constructor and setList add that blank item before
 * copying the list. As a result, every row but the last shows a real item with a delete button,
 * and the last row shows only the clear text. Each delete button gets a
 * LineHistoryDeleteClickListener built from this adapter and the row's item.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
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

import unnamed.LineHistoryDeleteClickListener;

public class LineHistoryAdapter extends android.widget.BaseAdapter implements IValueNames {

  private Context context;

  /**
   * The adapter's own copy of the rows, including the trailing blank item; setList replaces its
   * contents wholesale.
   */
  private List<AutoItem> items = new ArrayList<AutoItem>();

  /**
   * Static accessor that hands the private context to code outside the class.
   */
  public static Context getContext(LineHistoryAdapter adapter) {
    return adapter.context;
  }

  public LineHistoryAdapter(Context context, List<AutoItem> items) {
    this.context = context;
    // The blank item is added to the caller's list itself, before that list is copied. An empty
    // list stays empty, so no clear-history row appears when there is no history.
    if (!items.isEmpty()) {
      items.add(new AutoItem());
    }
    this.items.clear();
    this.items.addAll(items);
  }

  public void setList(List<AutoItem> items) {
    if (!items.isEmpty()) {
      items.add(new AutoItem());
    }
    this.items.clear();
    this.items.addAll(items);
    this.notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int pos) {
    return items.get(pos);
  }

  @Override
  public long getItemId(int pos) {
    return 0;
  }

  @Override
  public View getView(int pos, View convertView, ViewGroup parent) {
    HistoryHolder holder;
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.item_line_history, null);
      holder = new HistoryHolder();
      holder.iconImage = (ImageView) convertView.findViewById(R.id.history_item_icon);
      holder.nameText = (TextView) convertView.findViewById(R.id.history_item_tv);
      holder.directionText = (TextView) convertView.findViewById(R.id.history_item_dir);
      holder.deleteImage = (ImageView) convertView.findViewById(R.id.history_item_del);
      holder.clearText = (TextView) convertView.findViewById(R.id.history_del);
      holder.lineImage = (ImageView) convertView.findViewById(R.id.history_line);
      holder.arrowText = (TextView) convertView.findViewById(R.id.tv_arrow);
      holder.roadText = (TextView) convertView.findViewById(R.id.tv_road);
      convertView.setTag(holder);
    } else {
      holder = (HistoryHolder) convertView.getTag();
    }

    final AutoItem item = items.get(pos);

    // The last position holds the blank item added by the constructor or setList. Its row hides
    // every view except the clear-history text.
    if (pos == items.size() - 1) {
      holder.nameText.setText("");
      holder.directionText.setText("");
      holder.clearText.setText(R.string.clear_history);
      holder.clearText.setVisibility(View.VISIBLE);
      holder.nameText.setGravity(Gravity.CENTER);
      holder.lineImage.setVisibility(View.GONE);
      holder.deleteImage.setVisibility(View.GONE);
      holder.iconImage.setVisibility(View.GONE);
      holder.roadText.setVisibility(View.GONE);
      holder.arrowText.setVisibility(View.GONE);
    } else {
      //最后一个item长度在第二个基础上增加10dp
      if (pos == items.size() - 2) {
        // The last real item gets no left padding on its line image, and every earlier item gets
        // 10 dp. For example, with three history items the list holds four, so position 3 is the
        // clear row, position 2 is unpadded, and positions 0 and 1 are padded.
        holder.lineImage.setPadding(0, 0, 0, 0);
      } else {
        holder.lineImage.setPadding(SystemUtils.dip2px(context, 10), 0, 0, 0);
      }
      holder.deleteImage.setVisibility(View.VISIBLE);
      holder.clearText.setVisibility(View.GONE);
      holder.iconImage.setVisibility(View.VISIBLE);
      holder.roadText.setVisibility(View.VISIBLE);
      holder.arrowText.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(item.name)) {
        // The text of the road string resource is removed from the displayed name.
        String name = item.name.replace(context.getString(R.string.road), "");
        holder.nameText.setText(name);
      }
      if (!TextUtils.isEmpty(item.keyword)) {
        holder.directionText.setText(item.keyword);
      } else {
        holder.directionText.setText("");
      }

      holder.lineImage.setVisibility(View.VISIBLE);

      // A new listener is set on every bind, so a recycled row's button refers to the item that
      // row currently shows.
      holder.deleteImage.setOnClickListener(new LineHistoryDeleteClickListener(this, item));
    }

    return convertView;
  }


  /**
   * Caches a row's child views in the view tag, so recycled rows skip the findViewById lookups.
   */
  class HistoryHolder {
    ImageView iconImage;
    TextView  nameText, directionText;

    ImageView deleteImage;
    TextView  clearText;
    ImageView lineImage;
    TextView  arrowText, roadText;

  }
}
