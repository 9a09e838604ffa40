/*
 * Shows search history in a ListView, where each HistoryRepo holds either an AutoItem (station,
 * point of interest or line) or a ChangeSolution trip, all drawn with the item_history layout.
 * getView chooses the icon, texts and visibility for each kind. AutoItem rows also show a
 * truncated distance and, when showDelete is set, a delete button wired to a
 * HistoryDeleteClickListener that is given this adapter, the item and its position. The static
 * getters expose the context, the list and the SeparatedListAdapter to that outside code. setList
 * replaces the data and redraws.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.Repo.model.HistoryRepo;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.ZhangChengTongBus.widget.SeparatedListView.SeparatedListAdapter;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.ChangeSolution;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.HistoryDeleteClickListener;

/**
 * 历史记录适配器
 */ 
public class StationHistoryItemAdapter extends android.widget.BaseAdapter implements
        IValueNames {

    // 上下文
    private Context context;
    // 数据
    private List<HistoryRepo> repos = new ArrayList<HistoryRepo>();
    // 显示删除按钮
    private boolean showDelete = false;
    // 日志标签
    private String logTag = "sItemAdapter";
    private int listType;

    /**
     * The SeparatedListAdapter passed in, handed out only through getSeparatedAdapter.
     */
    private SeparatedListAdapter separatedAdapter;

    public static Context getContext(StationHistoryItemAdapter adapter) {
        return adapter.context;
    }

    public static List getRepos(StationHistoryItemAdapter adapter) {
        return adapter.repos;
    }

    public static SeparatedListAdapter getSeparatedAdapter(StationHistoryItemAdapter adapter) {
        return adapter.separatedAdapter;
    }

    /**
     * Default Constructor
     */
    public StationHistoryItemAdapter(Context context, List<HistoryRepo> repoList,
                                     int listType, boolean showDelete, SeparatedListAdapter separatedAdapter) {
        this.context = context;
        this.repos = repoList;
        this.listType = listType;
        this.showDelete = showDelete;
        this.separatedAdapter = separatedAdapter;
    }

    public void setList(List<HistoryRepo> list) {
        repos = list;
        // The list is swapped, not merged, and then the view redraws.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return repos.size();
    }

    @Override
    public Object getItem(int position) {
        return repos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // An out-of-range position or a null list returns the given convertView unchanged, which
        // may be null.
        if (position < 0 || repos == null || position >= repos.size())
            return convertView;
        ViewHolder viewHolder = null;
        // Only new rows are inflated and searched; recycled rows bring their holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_history, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.iconView = (ImageView) convertView
                    .findViewById(R.id.history_item_icon);
            viewHolder.titleView = (TextView) convertView
                    .findViewById(R.id.history_item_tv);
            viewHolder.directionView = (TextView) convertView
                    .findViewById(R.id.history_item_dir);
            viewHolder.deleteView = (ImageView) convertView
                    .findViewById(R.id.history_item_del);
            viewHolder.locationView = (TextView) convertView
                    .findViewById(R.id.history_location);
            viewHolder.lineView = (ImageView) convertView.findViewById(R.id.iv_search_line);
            viewHolder.arrowView = (ImageView) convertView.findViewById(R.id.iv_arrow);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        HistoryRepo repo = repos.get(position);
        // All rows except the last inset their divider by 10dp; the last one runs full width.
        if (position != repos.size() - 1) {
            viewHolder.lineView.setPadding(SystemUtils.dip2px(context, 10.0F), 0, 0, 0);
        } else {
            viewHolder.lineView.setPadding(0, 0, 0, 0);
        }
        // isAutoItem chooses between the AutoItem branch and the ChangeSolution branch below.
        if (repo.isAutoItem()) {
            AutoItem autoItem = repo.getAutoItem();
            if (autoItem == null) {
                Log.e(logTag, "setMsg: autoItem is null");
            }
            viewHolder.titleView.setText(autoItem.name);
            // A type of "type_station" or an iconId equal to the station drawable both select the
            // station look: icon only, with the direction and arrow hidden.
            if ((autoItem.type != null && autoItem.type.equals("type_station"))
                    || autoItem.iconId == R.drawable.icon_station) {
                viewHolder.iconView.setImageResource(R.drawable.icon_station);
                viewHolder.directionView.setText("");
                viewHolder.directionView.setVisibility(View.GONE);
                viewHolder.arrowView.setVisibility(View.GONE);
            } else if (autoItem.type != null && autoItem.type.equals("type_poi")) {
                // POI rows show abbr as the direction text, without the arrow.
                viewHolder.iconView.setImageResource(R.drawable.icon_location);
                viewHolder.directionView.setVisibility(View.VISIBLE);
                viewHolder.arrowView.setVisibility(View.GONE);
                viewHolder.directionView.setText(autoItem.abbr);
            } else if (autoItem.type != null && autoItem.type.equals("type_line")) {
                // Line rows show the arrow and the keyword as the direction, or an empty direction
                // when the keyword is empty.
                viewHolder.iconView.setImageResource(R.drawable.icon_line);
                viewHolder.arrowView.setVisibility(View.VISIBLE);
                viewHolder.directionView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(autoItem.keyword)) {
                    viewHolder.directionView.setText(autoItem.keyword);
                } else {
                    viewHolder.directionView.setText("");
                }
            }

            double distance = autoItem.distance;
            String distStr = "";
            // A distance of 0 shows nothing. Otherwise it is truncated, so 120.9 reads as about +
            // 120 + metre.
            if (distance == 0) {
                distStr = "";
            } else {
                distStr = context.getString(R.string.about) + (int) distance
                        + context.getString(R.string.metre);
            }
            viewHolder.locationView.setText(distStr);
            // With deletion on, the current-location entry, marked by the location_nor icon id,
            // keeps an INVISIBLE delete button so its space is held, and it shows its distance.
            // Every other entry swaps the distance for a delete button.
            if (showDelete) {
                if (autoItem.iconId == R.mipmap.location_nor) {// 定位
                    viewHolder.deleteView.setVisibility(View.INVISIBLE);
                    viewHolder.locationView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.deleteView.setVisibility(View.VISIBLE);
                    viewHolder.locationView.setVisibility(View.GONE);
                    // A new listener on each bind keeps the captured item and position in step
                    // with the recycled row.
                    viewHolder.deleteView
                            .setOnClickListener(new HistoryDeleteClickListener(this, autoItem, position));
                }
            } else {
                // With deletion off, the delete button takes no space and the distance shows.
                viewHolder.deleteView.setVisibility(View.GONE);
                viewHolder.locationView.setVisibility(View.VISIBLE);
            }
        } else {
            ChangeSolution solution = repo.getChangeSolution();
            if (solution == null) {
                Log.e(logTag, "数据为空");
            }
            // Trip rows use the change icon, hide the delete button and distance, and show the
            // origin as the title and the destination as the direction.
            viewHolder.iconView.setImageResource(R.drawable.f_ll_icon_change);
            viewHolder.deleteView.setVisibility(View.GONE);
            viewHolder.locationView.setVisibility(View.GONE);
            viewHolder.arrowView.setVisibility(View.VISIBLE);
            viewHolder.directionView.setVisibility(View.VISIBLE);
            // A null endpoint or an empty name skips setText, so the text view keeps what it had.
            if (solution.from != null) {
                if (!TextUtils.isEmpty(solution.from.name))
                    viewHolder.titleView.setText(solution.from.name);
            }

            if (solution.to != null) {
                if (!TextUtils.isEmpty(solution.to.name))
                    viewHolder.directionView.setText(solution.to.name);
            }
        }
        return convertView;
    }

    /**
     * Cached views of an item_history row.
     */
    class ViewHolder {
        TextView titleView;
        TextView directionView;
        ImageView iconView;
        ImageView deleteView;
        TextView locationView;
        ImageView lineView;
        ImageView arrowView;
    }
}
