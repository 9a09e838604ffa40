/*
 * Draws one settings option list in a ListView, with one item_set row per string. It highlights in
 * blue the option at the position stored in shared preferences for the setting type, or every
 * option for the cache-clearing type. Rows get a first, middle or last background by position, and
 * each row gets a SystemSetClickListener. The static getters give that outside code the type, the
 * items and the image cache.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.interfaces.SystemSetType;
import com.galbetra.ZhangChengTongBus.untils.overlayutil.ImageCatchUtil;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.R;

import unnamed.SystemSetClickListener;

public class SystemSetAdapter extends BaseAdapter implements IValueNames {

    private String[] items;
    private ListView listView;
    private SystemSetType setType;
    public TextView textView;
    Drawable firstDrawable;
    Drawable middleDrawable;
    Drawable lastDrawable;
    private ImageCatchUtil imageCache = ImageCatchUtil.getInstance();

    public static SystemSetType getSetType(SystemSetAdapter adapter) {
        return adapter.setType;
    }

    public static String[] getItems(SystemSetAdapter adapter) {
        return adapter.items;
    }

    public static ImageCatchUtil getImageCache(SystemSetAdapter adapter) {
        return adapter.imageCache;
    }

    public SystemSetAdapter(Context context, int size) {
        // This constructor ignores size and leaves items null, so getCount needs items set before
        // use.
        super(context);
    }

    public SystemSetAdapter(Context context, String[] items, SystemSetType type, ListView listview) {
        super(context);
        this.items = items;
        listView = listview;
        setType = type;
    }

    @Override
    public int getCount() {

        return items.length;
    }

    @Override
    public String getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        // Every option reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused; context comes from
        // the superclass.
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_set, null);
        // textView is a public field that is overwritten for each row, so it ends up pointing at
        // the last row bound.
        textView = (TextView) view.findViewById(R.id.tv_set);
        ImageView buttom_line = (ImageView) view.findViewById(R.id.iv_buttom);
        // Each stored position is read with a fallback of 0, so the first option is highlighted
        // when no choice has been saved.
        if (setType == SystemSetType.REFRESH_INTERNAL && position == SharedPreUtil.getIntValue(context, "sp_refresh_pos", 0)) {
            textView.setTextColor(context.getResources().getColor(R.color.blue));
        }
        if (setType == SystemSetType.REMIND_METHOD && position == SharedPreUtil.getIntValue(context, "sp_notice_pos", 0)) {
            textView.setTextColor(context.getResources().getColor(R.color.blue));
        }
        if (setType == SystemSetType.REMIND_STATIONNUM && position == SharedPreUtil.getIntValue(context, "sp_arrive_pos", 0)) {
            textView.setTextColor(context.getResources().getColor(R.color.blue));
        }
        if (setType == SystemSetType.CLEAR_PIC_CACHE) {
            textView.setTextColor(context.getResources().getColor(R.color.blue));
        }
        textView.setText(items[position]);
        // Position 0 is tested first, so a single option gets the first-item background and keeps
        // its bottom line. With three options, rows 0, 1 and 2 get first, middle and last, and
        // only row 2 hides its line.
        if (position == 0) {
            firstDrawable = context.getResources().getDrawable(R.drawable.bg_setlist_first_item);
            view.setBackgroundDrawable(firstDrawable);
        } else if (position == items.length - 1) {
            lastDrawable = context.getResources().getDrawable(R.drawable.bg_setlist_last_item);
            buttom_line.setVisibility(View.INVISIBLE);
            view.setBackgroundDrawable(lastDrawable);
        } else {
            middleDrawable = context.getResources().getDrawable(R.drawable.bg_setlist_middle_item);
            view.setBackgroundDrawable(middleDrawable);
        }
        view.setOnClickListener(new SystemSetClickListener(this, position));
        return view;
    }

}
