/*
 * Shows a list of NoticeList items, one row per notice, with its title, content and record time.
 * Row views are looked up once and kept in a holder stored as the view's tag. The item's category
 * decides whether readIcon is visible: "0" shows it and any other value hides it.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.NoticeList;

import java.util.ArrayList;
import java.util.List;

public class NoticeListAdapter extends android.widget.BaseAdapter implements IValueNames {
    private List<NoticeList> notices = new ArrayList<NoticeList>();
    private Context context;

    public NoticeListAdapter(Context context, List<NoticeList> notices) {
        super();
        this.context = context;
        this.notices = notices;
    }

    @Override
    public int getCount() {
        return notices.size();
    }

    @Override
    public Object getItem(int position) {
        return notices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row has the id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoticeViewHolder holder;
        NoticeList item = notices.get(position);

        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(
                    R.layout.notice_listitem, null);
            // 为item 设置 viewholder及findViewById的重要性完全不用解释了
            holder = new NoticeViewHolder();
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.tv_title);
            holder.readIcon = (ImageView) convertView
                    .findViewById(R.id.iv_mess_read);

            holder.contentView = (TextView) convertView
                    .findViewById(R.id.tv_content);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.backgroundLayout = (RelativeLayout) convertView
                    .findViewById(R.id.layout_bg_notice);
            convertView.setTag(holder);
        } else { // view有缓存，取缓存
            holder = (NoticeViewHolder) convertView.getTag();
        }
        // A null title, content or time skips setText, so that view keeps the text it already
        // holds.
        String title = item.title;
        if (title != null) {
            holder.titleView.setText(title);
        }
        String content = item.content;

        if (content != null) {
            holder.contentView.setText(content);
        }
        String time = item.recordtime;
        if (time != null) {
            holder.timeView.setText(time);
        }

        // Both branches set the same background, and a null category leaves the icon and
        // background as they were.
        if (item.category != null) {
            if (item.category.equals("0")) {
                holder.readIcon.setVisibility(View.VISIBLE);
                holder.backgroundLayout
                        .setBackgroundResource(R.drawable.bg_item_change);
            } else {
                holder.readIcon.setVisibility(View.GONE);
                holder.backgroundLayout
                        .setBackgroundResource(R.drawable.bg_item_change);
            }
        }
        return convertView;
    }

    class NoticeViewHolder {
        TextView titleView;
        TextView contentView;
        TextView timeView;
        ImageView readIcon;
        RelativeLayout backgroundLayout;
    }
}
