/*
 * Shows a full-screen popup with a list of strings and a cancel row. The items list is created
 * once and shared with the inner adapter, so every add or set edits that list in place and then
 * calls notifyDataSetChanged to redraw. Click handling is wired separately through
 * setOnItemClickListenner, which attaches listeners to the list items, the cancel text and the
 * surrounding frame. show needs the context to be an Activity because it anchors the popup to that
 * activity's window.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.adapter.BaseAdapter;
import com.galbetra.app.bus.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogDismissListener;
import unnamed.IOSSelectDialogCancelClickListener;
import unnamed.IOSSelectDialogItemClickListener;

public class IOSSelectDialog {
    private Context context;
    private PopupWindow popupWindow;
    private IOSSelectDialogAdapter adapter;
    private List<String> items;

    public IOSSelectDialog(Context context) {
        this(context, null);
    }

    /**
     * The parent only supplies layout parameters during inflation; the view is not attached to it,
     * and a null parent is allowed.
     */
    public IOSSelectDialog(Context context, ViewGroup parent) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.f_ios_dialog_layout, parent, false);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupWindow.setFocusable(true);
        // Half-alpha black fills the popup, which spans the whole window, so everything behind the
        // list is dimmed.
        ColorDrawable cd = new ColorDrawable(Color.parseColor("#7f000000"));
        popupWindow.setBackgroundDrawable(cd);
        popupWindow.setAnimationStyle(R.style.f_popwin_anim_style);

        // The adapter keeps this same list reference, so replacing the field instead of mutating
        // it would leave the adapter showing stale data.
        items = new ArrayList<>();
        adapter = new IOSSelectDialogAdapter(context, items);
        ListView lv = (ListView) contentView.findViewById(R.id.ios_lv);
        lv.setAdapter(adapter);

    }

    public static IOSSelectDialogAdapter getAdapter(IOSSelectDialog d) {
        return d.adapter;
    }

    /**
     * A null list throws NullPointerException from addAll; the varargs overload below accepts
     * null.
     */
    public void addData(List<String> src) {
        items.addAll(src);
        adapter.notifyDataSetChanged();
    }

    public void setData(List<String> src) {
        items.clear();
        addData(src);
    }

    /**
     * Null or empty input adds nothing but still triggers a redraw.
     */
    public void addData(String... src) {
        if (src != null && src.length > 0) {
            for (String s : src) {
                items.add(s);
            }
        }
        adapter.notifyDataSetChanged();

    }

    public void setData(String... src) {
        items.clear();
        addData(src);
    }

    public void setOnItemClickListenner(final IOSItemClickListenner listenner) {
        setOnItemClickListenner(listenner, true);
    }

    /**
     * Views are looked up again from the content view on each call, and each call replaces the
     * previous listeners. Passing false hides the cancel text with GONE, and a later call with
     * true does not show it again.
     */
    public void setOnItemClickListenner(final IOSItemClickListenner listenner, boolean hasCancel) {
        View contentView = popupWindow.getContentView();
        ListView lv = (ListView) contentView.findViewById(R.id.ios_lv);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        if (!hasCancel) {
            tvCancel.setVisibility(View.GONE);
        }
        lv.setOnItemClickListener(new IOSSelectDialogItemClickListener(this,listenner));
        tvCancel.setOnClickListener(new IOSSelectDialogCancelClickListener(this,listenner));
        contentView.findViewById(R.id.fl_cancel).setOnClickListener(new DialogDismissListener(this));
    }

    public void show() {
        // Casting context to Activity throws ClassCastException for a non-activity context; a call
        // while the popup is already showing does nothing.
        View parent = ((Activity) context).getWindow().getDecorView();
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(parent, Gravity.TOP, 0, 0);
        }
    }

    /**
     * Does nothing when the popup is already hidden.
     */
    public void dismiss(){
        if (popupWindow!=null&&popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }


    public interface IOSItemClickListenner {
        boolean onItemClick(int poi, String item);

        boolean onCancelClick(String info);
    }

    /**
     * Non-static inner adapter that reads from the dialog's shared items list.
     */
    public class IOSSelectDialogAdapter extends BaseAdapter {
        Context context;
        List<String> items;

        public IOSSelectDialogAdapter(Context c, List<String> items) {
            super(c);
            this.context = c;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return getItemText(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public String getItemText(int poi) {
            return items.get(poi);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv;
            // A recycled row carries its TextView in the tag, so only newly inflated rows need
            // findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.f_ios_dialog_itm, parent, false);
                tv = (TextView) convertView.findViewById(R.id.tv_txt);
                convertView.setTag(tv);
            } else {
                tv = (TextView) convertView.getTag();
            }
            tv.setText(items.get(position));
            return convertView;
        }
    }



}
