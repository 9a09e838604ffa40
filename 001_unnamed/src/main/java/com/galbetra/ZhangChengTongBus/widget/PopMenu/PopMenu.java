/*
 * Shows a white ListView in a focusable PopupWindow half the screen wide. The ListView is backed
 * by an ArrayAdapter over this class's own item list. addItems appends texts and refreshes the
 * adapter, and showAsDropDown opens the menu under an anchor view.
 */
package com.galbetra.ZhangChengTongBus.widget.PopMenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down menu of text items; a click reports the item's index and closes the menu.
 */
public class PopMenu {
    public interface OnItemClickListener {
        void onPopMenuItemClick(int position);
    }

    /**
     * The adapter is built on this list, so appending to it and then calling notifyDataSetChanged
     * is how new items appear.
     */
    private final List<String> items = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private final PopupWindow popupWindow;
    private OnItemClickListener listener;

    public PopMenu(Context context) {
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items);
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) listener.onPopMenuItemClick(position);
                // The listener runs before the menu closes. Position is the item's index in the
                // order of all addItems calls combined.
                popupWindow.dismiss();
            }
        });
        // The width is half the screen width in pixels and the height wraps the rows. The final
        // true makes the window focusable.
        popupWindow = new PopupWindow(listView, context.getResources().getDisplayMetrics().widthPixels / 2,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Setting a background together with setOutsideTouchable lets a touch outside the window
        // close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public void addItems(String[] texts) {
        for (String text : texts) items.add(text);
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }
}
