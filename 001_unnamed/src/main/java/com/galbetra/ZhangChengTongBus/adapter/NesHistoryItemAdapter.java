/*
 * Shows search history as one list of header rows and entry rows, using HistoryAutoItem.isTag to
 * tell them apart. The two view types keep header and entry views from being recycled into each
 * other, and isEnabled makes headers unselectable. Entry rows pick their icon and second line from
 * iconId and the type string. Header clicks go through MyListen to the IDialogControl, which gets
 * onShowDialog and then getPosition with the header's position.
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
import com.galbetra.ZhangChengTongBus.model.HistoryAutoItem;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.ArrayList;
import java.util.List;

public class NesHistoryItemAdapter extends android.widget.BaseAdapter implements IValueNames {
    private List<HistoryAutoItem> items = new ArrayList<HistoryAutoItem>();
    private Context context;
    private IDialogControl dialogControl;

    /**
     * Leaves dialogControl null, so header clicks need the three-argument constructor.
     */
    public NesHistoryItemAdapter(Context context, List<HistoryAutoItem> items) {
        super();
        this.context = context;
        this.items = items;
    }


    public NesHistoryItemAdapter(Context context,
                                 List<HistoryAutoItem> items2, IDialogControl dialogControl) {
        this.context = context;
        this.items = items2;
        this.dialogControl = dialogControl;
    }


    /**
     * Stores the given list itself rather than a copy, then redraws.
     */
    public void setList(List<HistoryAutoItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Headers (isTag true) cannot be selected.
     */
    public boolean isEnabled(int position) {
        return !items.get(position).isTag;
    }

    /**
     * 得到Item的类型，这里标题和数据的类型
     */
    public int getItemViewType(int position) {
        return items.get(position).isTag ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // An out-of-range position or a null list returns convertView unchanged.
        if (position < 0 || items == null || position >= items.size())
            return convertView;

        int tag = getItemViewType(position);
        if (tag == 1) {
            HeaderViewHolder header;

            // A recycled view without float_textview is not a header layout, so a new header is
            // inflated.
            if (convertView == null || convertView.findViewById(R.id.float_textview) == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.listview_header, null);

                header = new HeaderViewHolder();
                header.headerText = (TextView) convertView.findViewById(R.id.float_textview);
                header.headerTextAlt = (TextView) convertView.findViewById(R.id.float_textview1);
                convertView.setTag(header);
            } else
                header = (HeaderViewHolder) convertView.getTag();

            // Only headerText gets the click listener; headerTextAlt shows the same title without
            // one.
            header.headerText.setOnClickListener(new MyListen(position));
            header.headerText.setText(items.get(position).title);


            header.headerTextAlt.setText(items.get(position).title);
            String category = items.get(position).category;
            // The clickable headerText appears only on the first row, and only when its category
            // is "1"; every other header shows headerTextAlt.
            if (position == 0) {
                if (category.equals("1")) {
                    header.headerText.setVisibility(View.VISIBLE);
                    header.headerTextAlt.setVisibility(View.GONE);
                } else {
                    header.headerText.setVisibility(View.GONE);
                    header.headerTextAlt.setVisibility(View.VISIBLE);
                }
            } else {
                header.headerText.setVisibility(View.GONE);
                header.headerTextAlt.setVisibility(View.VISIBLE);
            }
        } else {
            HistoryItemViewHolder holder;

            if (convertView == null) {

                convertView = LayoutInflater.from(context).inflate(R.layout.item_history,
                        parent, false);
                // 为item 设置 viewholder及findViewById的重要性完全不用解释了
                holder = new HistoryItemViewHolder();
                holder.iconView = (ImageView) convertView.findViewById(R.id.history_item_icon);
                holder.nameView = (TextView) convertView.findViewById(R.id.history_item_tv);
                holder.directionView = (TextView) convertView.findViewById(R.id.history_item_dir);
                holder.deleteView = (ImageView) convertView.findViewById(R.id.history_item_del);
                holder.locationView = (TextView) convertView.findViewById(R.id.history_location);
                holder.searchLineView = (ImageView) convertView.findViewById(R.id.iv_search_line);
                holder.arrowView = (ImageView) convertView.findViewById(R.id.iv_arrow);
                convertView.setTag(holder);
            } else { // view有缓存，取缓存
                holder = (HistoryItemViewHolder) convertView.getTag();
            }
            // HistoryAutoItem is read here through its AutoItem fields.
            AutoItem item = items.get(position);
            // The last entry's searchLineView has no left padding; every other entry gets 10 dp,
            // converted to pixels by SystemUtils.dip2px.
            if (position == items.size() - 1) {
                holder.searchLineView.setPadding(0, 0, 0, 0);
            } else {
                holder.searchLineView.setPadding(SystemUtils.dip2px(context, 10.0F), 0, 0, 0);
            }
            if (item != null) {
                holder.nameView.setText(item.name);
                // iconId 9 shows the change icon with abbr and the arrow, and hides both when abbr
                // is empty. Station items, matched by type "type_station" or by an iconId equal to
                // the station drawable, hide the direction text. "type_poi" shows abbr without the
                // arrow, and "type_line" shows keyword with the arrow.
                if (item.iconId == 9) {
                    holder.iconView.setImageResource(R.drawable.f_ll_icon_change);
                    holder.arrowView.setVisibility(View.VISIBLE);
                    holder.directionView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(item.abbr)) {
                        holder.directionView.setText(item.abbr);
                    } else {
                        holder.arrowView.setVisibility(View.GONE);
                        holder.directionView.setVisibility(View.GONE);
                        holder.directionView.setText("");
                    }
                } else if ((null != item.type && item.type.equals("type_station") || item.iconId == R.drawable.icon_station)) {
                    holder.iconView.setImageResource(R.drawable.icon_station);
                    holder.directionView.setText("");
                    holder.directionView.setVisibility(View.GONE);
                    holder.arrowView.setVisibility(View.GONE);
                } else if ((null != item.type && item.type.equals("type_poi"))) {
                    holder.iconView.setImageResource(R.drawable.icon_location);
                    holder.directionView.setVisibility(View.VISIBLE);
                    holder.arrowView.setVisibility(View.GONE);
                    holder.directionView.setText(item.abbr);
                } else if ((null != item.type && item.type.equals("type_line"))) {
                    holder.iconView.setImageResource(R.drawable.icon_line);
                    holder.arrowView.setVisibility(View.VISIBLE);
                    holder.directionView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(item.keyword)) {
                        holder.directionView.setText(item.keyword);
                    } else {
                        holder.directionView.setText("");
                    }
                }
                // distance is cast to int, dropping any fraction. A distance of 150 shows the
                // about string, 150 and the metre string, and 0 shows nothing.
                holder.locationView.setText(item.distance == 0 ? "" : context.getString(R.string.about) + (int) item.distance + context.getString(R.string.metre));
            }
        }
        return convertView;
    }


    class HistoryItemViewHolder {
        ImageView iconView;
        TextView nameView;
        TextView directionView;
        ImageView deleteView;
        TextView locationView;
        ImageView searchLineView;
        ImageView arrowView;
    }

    class HeaderViewHolder {
        TextView headerText;
        TextView headerTextAlt;
    }

    /**
     * Implemented by the list's owner; MyListen calls onShowDialog first and then getPosition.
     */
    public interface IDialogControl {
        public void onShowDialog();

        public void getPosition(int position);
    }

    /**
     * Keeps the header position from bind time so it can be passed to getPosition.
     */
    public class MyListen implements View.OnClickListener {
        int position;

        public MyListen(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            dialogControl.onShowDialog();
            dialogControl.getPosition(position);
        }
    }
}
