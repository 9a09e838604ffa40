/*
 * Binds a list of Unloadlist records to rows built from the ret_listitem layout. Each row shows
 * the record's content and its record time, plus an unread icon when the category is "0" or
 * RetListManager reports the record's fbid as not read. Views are cached in a ViewHolder kept in
 * the row's tag, so recycled rows skip the lookups.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.db.manager.citylocation.RetListManager;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.Unloadlist;

import java.util.ArrayList;
import java.util.List;

public class RetListAdapter extends android.widget.BaseAdapter implements IValueNames {

    // 上下文
    private Context context;
    // 数据
    private List<Unloadlist> items = new ArrayList<Unloadlist>();

    /**
     * Default Constructor
     */
    public RetListAdapter(Context context, List<Unloadlist> list) {
        this.context = context;
        // The caller's list is stored by reference, and getCount and getView read it directly, so
        // a null list fails on the first getCount.
        this.items = list;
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
        // Every row reports id 0, so the ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Unloadlist unloadItem = items.get(position);
        ViewHolder holder = null;
        // Only a fresh row is inflated and searched for its views; a recycled convertView already
        // carries its ViewHolder in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.ret_listitem, null);
            holder = new ViewHolder();
            holder.idText = (TextView) convertView.findViewById(R.id.tv_ide);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.readIcon = (ImageView) convertView
                    .findViewById(R.id.iv_sugess_read);
            holder.bottomLine = (ImageView)convertView.findViewById(R.id.iv_buttom_line);
            holder.itemBackground = (RelativeLayout)convertView.findViewById(R.id.layout_bg_ret);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String content = unloadItem.content;
        if (content != null) {
            holder.idText.setText(content);
        }
        String recordtime = unloadItem.recordtime;
        if (recordtime != null) {
            // Dashes become slashes for display, so "x-y-z" becomes "x/y/z"; a null recordtime
            // skips this update.
            String recordDate = recordtime.replaceAll("-", "/");
            holder.timeText.setText(recordDate);
        }
        // 有反馈结果，判断未读状态
         if (unloadItem.category != null) {
            // A category of "0" alone marks the row unread; for any other category RetListManager
            // is asked about this fbid. Both branches set the same background, so only the icon's
            // visibility depends on the result. With a null category neither the icon nor the
            // background is touched.
            if (unloadItem.category.equals("0") || RetListManager.getHelper(context).isSingleNotRead(unloadItem.fbid)) {
                holder.readIcon.setVisibility(View.VISIBLE);
                holder.itemBackground.setBackgroundResource(R.drawable.bg_item_change);
            } else {
                holder.readIcon.setVisibility(View.GONE);
                holder.itemBackground.setBackgroundResource(R.drawable.bg_item_change);
            }
        }
        return convertView;
    }

    /**
     * Per-row cache of the views found in a freshly inflated row.
     */
    class ViewHolder {
        TextView idText;
        TextView timeText;
        ImageView readIcon;
        ImageView bottomLine;
        RelativeLayout itemBackground;
    }
}
