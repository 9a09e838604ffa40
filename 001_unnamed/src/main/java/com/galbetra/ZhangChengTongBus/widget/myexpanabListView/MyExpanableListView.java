/*
 * Combines a title row with an icon and a list inflated from a layout, and shows or hides the list
 * according to an open flag. Constructors read the title and icon, inflate the layout in init,
 * then apply the open state through setOpened. setOpened sets visibility through setView and
 * notifies the onStatusChange listener. The adapter and item click listener are passed straight to
 * the inner list.
 */
package com.galbetra.ZhangChengTongBus.widget.myexpanabListView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbetra.app.bus.R;

/**
 * 可滑动隐藏的ListView
 *
 */
public class MyExpanableListView extends LinearLayout implements View.OnClickListener {
    private ListView mListView;
    private TextView mTv_title;
    private ImageView mIv_icon;
    private RelativeLayout mTitle_title_layout;
    private boolean mIsOpened = true;// 是否打开
    private onStatusChange mTitleChangeListner;// 监听listview打开关闭
    private ExpanableListViewEventListener mOnTitleBtnClickListener;// 监听listview内部点击事件回调

    Context context;
    /**
     * Kept here rather than in LinearLayout: setId and getId use only this field, and -1 means no
     * id was parsed.
     */
    private int id;

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int getId() {
        return id;
    }

    /**
     * 监听打开关闭
     */
    public interface onStatusChange {
        public void onChange(boolean status);
    }

    /**
     * 监听内部点击事件回调
     */
    public interface ExpanableListViewEventListener {
        public void onTitleBtnClick(int position);
    }

    public MyExpanableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String namespace = "http://schemas.android.com/apk/res/android";
        // In compiled XML a resource id reads like "@123", and dropping the first character leaves
        // "123". Any other form makes Integer.valueOf throw NumberFormatException.
        String idStr = attrs.getAttributeValue(namespace, "id");// 此处获得ID(@＋id/xxx)
        if (idStr != null) {
            id = Integer.valueOf(idStr.substring(1));// substring 去除'@'
        } else {
            id = -1;
        }

        TypedArray typed = context.obtainStyledAttributes(attrs, R.styleable.MyExpandList);// xml里面自定义的属性
        // Index 0 is the title string resource and index 3 the icon. A value of -1 means the
        // attribute was not set, which leaves an empty title or skips setIcon.
        int titleRes = typed.getResourceId(0, -1);// 标题，需要在资源里面定义文字资源
        String title = "";
        if (titleRes != -1) {
            title = (String) getResources().getText(titleRes);
        }
        int iconRes = typed.getResourceId(3, -1);// 图标
        typed.recycle();// 和styled的获取结对
        init(context, title, iconRes, R.drawable.icon_arrow_close);

        // The flag starts true, so the list begins visible, and no listener is set yet to be
        // notified.
        setOpened(mIsOpened);
    }

    public MyExpanableListView(Context context) {
        super(context);

        init(context, "", -1, R.drawable.icon_arrow_close);
        setOpened(mIsOpened);
    }

    private void init(Context context, String title, int iconRes, int bgRes) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the inflated views to this layout so the findViewById calls below can find
        // them. The list in the layout must be a NoScorllListView for the cast to succeed.
        inflater.inflate(R.layout.myexpanable_listview, this, true);
        mListView = (NoScorllListView) findViewById(R.id.myeLv_listview);
        mTv_title = (TextView) findViewById(R.id.myeLv_title_tv);
        mTitle_title_layout = (RelativeLayout) findViewById(R.id.myeLv_title_layout);
        mIv_icon = (ImageView) findViewById(R.id.myeLv_icon);

        mTv_title.setText(title);
        if (iconRes != -1) {
            setIcon(iconRes);
        }
    }

    public void setAdapter(ListAdapter adapter) {
        mListView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListView.setOnItemClickListener(listener);
    }

    public void setOnChangeListner(onStatusChange onch) {
        mTitleChangeListner = onch;
    }

    public void setOnEventListener(ExpanableListViewEventListener onch) {
        mOnTitleBtnClickListener = onch;
    }

    /**
     * 设置标题文字和颜色
     *
     * @param title
     * @param color
     */
    public void setTitleText(String title, String color) {
        // An empty string leaves the current text or color unchanged. The color must be a form
        // that Color.parseColor accepts, such as "#333333".
        if (mTv_title != null && !"".equals(title)) {
            mTv_title.setText(title);
        }

        if (mTv_title != null && !"".equals(color)) {
            mTv_title.setTextColor(Color.parseColor(color));
        }
    }

    public void setIcon(int resid) {
        if (mIv_icon != null) {
            mIv_icon.setImageResource(resid);
        }
    }

    /**
     * Greys the list's background and hides it with INVISIBLE, which keeps its space. mIsOpened is
     * not changed.
     */
    public void setSinge() {
        mListView.setBackgroundColor(Color.parseColor("#F1F1F1"));
        mListView.setVisibility(View.INVISIBLE);
    }

    public boolean isOpened() {
        return mIsOpened;
    }

    /**
     * Returns a bitmap as wide as the source and count pixels tall, filled by tiling the source
     * downward, and treats a count of 0 as 1. tY is the count divided by the tile height, rounded
     * up: count 25 and height 10 give (25 + 9) / 10 = 3 tiles at y 0, 10 and 20, with the last one
     * cut off at 25.
     */
    public Bitmap createRepeater(int count, Bitmap bitmap) {
        if (count == 0) {
            count = 1;
        }
        int bHeight = bitmap.getHeight();
        int tY = (count + bHeight - 1) / bHeight;
        Bitmap bitmaptemp = Bitmap.createBitmap(bitmap.getWidth(), count, android.graphics.Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmaptemp);
        for (int z = 0; z < tY; z++) {
            canvas.drawBitmap(bitmap, 0, bitmap.getHeight() * z, null);
        }
        return bitmaptemp;

    }

    /**
     * The listener is called on every call, even when the state does not change.
     */
    public void setOpened(boolean mIsOpened) {
        this.mIsOpened = mIsOpened;
        setView();// 根据mIsOpened来设置是否显示listView
        if (mTitleChangeListner != null) {
            mTitleChangeListner.onChange(mIsOpened);
        }
    }

    /**
     * Hides the list without changing mIsOpened, so isOpened can still return true while the list
     * is invisible.
     */
    public void setListViewGoen() {
        mListView.setVisibility(View.INVISIBLE);
    }

    public void setView() {
        if (mIsOpened) {// 当前为打开状态时
            mListView.setVisibility(View.VISIBLE);
        } else {
            // Unlike INVISIBLE, GONE lets the closed list take no space.
            mListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

}
