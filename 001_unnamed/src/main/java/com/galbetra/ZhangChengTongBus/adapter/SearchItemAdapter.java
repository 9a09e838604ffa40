/*
 * Feeds a search and history ListView with HistoryAutoItem entries of two kinds. Rows whose isTag
 * is true are disabled section headers built from listview_searchheader, and the rest are result
 * rows built from item_history. getItemViewType and getViewTypeCount split the two kinds, so the
 * ListView only hands back a recycled view of the same kind, and each kind caches its views in its
 * own holder stored in the view's tag. Result rows choose their icon and visible parts from the
 * item's iconId and type, then show a truncated distance when it is non-zero. setList swaps the
 * whole list and redraws.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.model.HistoryAutoItem;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.ArrayList;
import java.util.List;

public class SearchItemAdapter extends android.widget.BaseAdapter implements IValueNames {

    // 上下文
    private Context context;
    // 数据
    private List<HistoryAutoItem> items = new ArrayList<HistoryAutoItem>();

    /**
     * Default Constructor
     */
    public SearchItemAdapter(Context context, List<HistoryAutoItem> itemList) {
        this.context = context;
        // Stored by reference; setList replaces it later.
        this.items = itemList;
    }

    public void setList(List<HistoryAutoItem> list) {
        items = list;
        // The old list is dropped, not merged, before the redraw.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows cannot be clicked or selected; all other rows can.
        return !items.get(position).isTag;
    }

    @Override
    public int getItemViewType(int position) {
        // 1 marks a header and 0 a result row; both values must stay within 0 to
        // getViewTypeCount() minus 1.
        return items.get(position).isTag ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts are in use, so the ListView keeps a separate recycle pool for each.
        return 2;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // An out-of-range position or a null list returns whatever view was passed in, which may
        // be null.
        if (position < 0 || items == null || position >= items.size())
            return convertView;
        if (getItemViewType(position) == 1) {// header
            HeaderViewHolder headerViewHolder;
            // A recycled view without float_textview is not a header layout, so a new header is
            // inflated instead of casting its tag.
            if (convertView == null
                    || convertView.findViewById(R.id.float_textview) == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.listview_searchheader, null);
                headerViewHolder = new HeaderViewHolder();
                headerViewHolder.floatText = (TextView) convertView
                        .findViewById(R.id.float_textview);
                headerViewHolder.floatTextAlt = (TextView) convertView
                        .findViewById(R.id.float_textview1);
                convertView.setTag(headerViewHolder);
            } else {
                headerViewHolder = (HeaderViewHolder) convertView.getTag();
            }
            // Both header texts get the same title; the visibility settings below decide which one
            // shows.
            headerViewHolder.floatText.setText(items.get(position).title);
            headerViewHolder.floatTextAlt.setText(items.get(position).title);
            String categoryStr = items.get(position).category;
            // Only the first row can show floatText, and only when its category is "1". A header
            // at position 0 with category "2", or any header further down, shows floatTextAlt
            // instead.
            if (position == 0) {
                if (categoryStr.equals("1")) {
                    headerViewHolder.floatText.setVisibility(View.VISIBLE);
                    headerViewHolder.floatTextAlt.setVisibility(View.GONE);
                } else {
                    headerViewHolder.floatText.setVisibility(View.GONE);
                    headerViewHolder.floatTextAlt.setVisibility(View.VISIBLE);
                }
            } else {
                headerViewHolder.floatText.setVisibility(View.GONE);
                headerViewHolder.floatTextAlt.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
        ItemViewHolder itemViewHolder = null;
        // Unlike the header path, a non-null convertView is taken to be an item_history row, which
        // the view-type split guarantees.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_history, parent, false);
            itemViewHolder = new ItemViewHolder();
            itemViewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            itemViewHolder.descView = (TextView) convertView.findViewById(R.id.tv_des);
            itemViewHolder.mainView = (LinearLayout) convertView.findViewById(R.id.main_view);
            itemViewHolder.poiView = (LinearLayout) convertView.findViewById(R.id.poi_view);
            itemViewHolder.iconView = (ImageView) convertView
                    .findViewById(R.id.history_item_icon);
            itemViewHolder.titleView = (TextView) convertView
                    .findViewById(R.id.history_item_tv);
            itemViewHolder.directionView = (TextView) convertView
                    .findViewById(R.id.history_item_dir);
            itemViewHolder.deleteView = (ImageView) convertView
                    .findViewById(R.id.history_item_del);
            itemViewHolder.locationView = (TextView) convertView
                    .findViewById(R.id.history_location);
            itemViewHolder.lineView = (ImageView) convertView.findViewById(R.id.iv_search_line);
            itemViewHolder.arrowView = (ImageView) convertView.findViewById(R.id.iv_arrow);
            convertView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) convertView.getTag();
        }
        // HistoryAutoItem is used here as an AutoItem, and that type's fields drive the rest of
        // the binding.
        AutoItem autoItem = items.get(position);
        // Every row except the last gets a 10dp left inset on its divider; the last divider runs
        // full width.
        if (position != items.size() - 1) {
            itemViewHolder.lineView.setPadding(SystemUtils.dip2px(context, 10.0F), 0, 0, 0);
        } else {
            itemViewHolder.lineView.setPadding(0, 0, 0, 0);
        }
        if (autoItem != null) {
            itemViewHolder.titleView.setText(autoItem.name);
            // iconId 9 is tested first, so such an item takes this branch whatever its type. It
            // shows the change icon and uses abbr as the direction text, and it hides the
            // direction and arrow when abbr is empty.
            if (autoItem.iconId == 9) {
                itemViewHolder.titleView.setVisibility(View.VISIBLE);
                itemViewHolder.poiView.setVisibility(View.GONE);
                itemViewHolder.mainView.setVisibility(View.VISIBLE);
                itemViewHolder.iconView.setImageResource(R.drawable.f_ll_icon_change);
                itemViewHolder.arrowView.setVisibility(View.VISIBLE);
                itemViewHolder.directionView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(autoItem.abbr)) {
                    itemViewHolder.directionView.setText(autoItem.abbr);
                } else {
                    itemViewHolder.arrowView.setVisibility(View.GONE);
                    itemViewHolder.directionView.setVisibility(View.GONE);
                    itemViewHolder.directionView.setText("");
                }
            } else if ((autoItem.type != null && autoItem.type.equals("type_station"))
                    || autoItem.iconId == R.drawable.icon_station) {
                // Reached when the type is "type_station" or the iconId equals the station
                // drawable id. Stations show only the main row and the station icon, with no
                // direction or arrow.
                itemViewHolder.poiView.setVisibility(View.GONE);
                itemViewHolder.mainView.setVisibility(View.VISIBLE);
                itemViewHolder.iconView.setImageResource(R.drawable.icon_station);
                itemViewHolder.directionView.setText("");
                itemViewHolder.directionView.setVisibility(View.GONE);
                itemViewHolder.arrowView.setVisibility(View.GONE);
            } else if (autoItem.type != null && autoItem.type.equals("type_poi")) {
                // POI rows switch to poiView, showing name and abbr there, and clear the main
                // title and direction texts.
                itemViewHolder.iconView.setImageResource(R.drawable.icon_location);
                itemViewHolder.titleView.setText("");
                itemViewHolder.directionView.setText("");
                itemViewHolder.arrowView.setVisibility(View.GONE);
                itemViewHolder.poiView.setVisibility(View.VISIBLE);
                itemViewHolder.nameView.setText(autoItem.name);
                itemViewHolder.descView.setText(autoItem.abbr);
                // A null abbr is logged as the text "null".
                Log.e("adress",String.valueOf(autoItem.abbr));
            } else if (autoItem.type != null && autoItem.type.equals("type_line")) {
                // Line rows show the line icon, the arrow and the keyword as direction text, or an
                // empty direction when the keyword is empty. An item that matches none of the four
                // cases keeps its views as last bound, except for the title.
                itemViewHolder.poiView.setVisibility(View.GONE);
                itemViewHolder.mainView.setVisibility(View.VISIBLE);
                itemViewHolder.iconView.setImageResource(R.drawable.icon_line);
                itemViewHolder.arrowView.setVisibility(View.VISIBLE);
                itemViewHolder.directionView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(autoItem.keyword)) {
                    itemViewHolder.directionView.setText(autoItem.keyword);
                } else {
                    itemViewHolder.directionView.setText("");
                }
            }

            // A distance of exactly 0 shows nothing. Otherwise the value is truncated, so 356.8
            // becomes the about string, then 356, then the metre string, joined with no added
            // spaces.
            double distance = autoItem.distance;
            String distStr = "";
            if (distance == 0) {
                distStr = "";
            } else {
                distStr = context.getString(R.string.about) + (int) distance
                        + context.getString(R.string.metre);
            }
            itemViewHolder.locationView.setText(distStr);
        }
        return convertView;
    }

    /**
     * Holds the two alternative header texts.
     */
    class HeaderViewHolder {
        TextView floatText;
        TextView floatTextAlt;
    }

    /**
     * Views of an item_history row, covering both the main and the POI parts of it.
     */
    class ItemViewHolder {
        LinearLayout poiView;
        LinearLayout mainView;
        TextView nameView;
        TextView descView;
        TextView titleView;
        TextView directionView;
        ImageView iconView;
        ImageView deleteView;
        TextView locationView;
        ImageView lineView;
        ImageView arrowView;
    }
}
