/*
 * Builds one pager page of the bus-stop view: a ListView with an inflated top header for line
 * details (end stops, favourite checkbox, price, first and last times, next bus) and an inflated
 * bottom footer with a back-to-top button. Header and footer are attached in the constructor, so
 * setListView must come afterwards to give the list its adapter. Scroll events go to
 * EstopScrollListener, which receives this holder; the reverse and go-to-head buttons share the
 * click listener passed in.
 */
package com.galbetra.ZhangChengTongBus.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbetra.app.bus.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.EstopScrollListener;

public class EstopVPagerHolder extends BaseHolder {
    private ListView listView;
    private TextView lastRefreshView;
    private View topView;
    private View bottomView;
    private TextView firstStopView;
    private TextView lastStopView;
    private CheckBox favouriteCheckBox;
    private LinearLayout nextBusLayout;
    /**
     * Public fields are left for code holding this holder; nothing in this class reads them.
     */
    public RelativeLayout layout_firstStationInfo;
    private TextView priceView;
    private TextView firstEndTimeView;
    private TextView nextBusView;
    private ImageView refreshView;
    public boolean isShowEstopInfo = true;
    private LinearLayout bottomLayout;

    public EstopVPagerHolder(Context context, View view, View.OnClickListener listener) {
        super(context, view, listener);
        listView = (ListView) view.findViewById(R.id.listview_estop);
        lastRefreshView = (TextView) view.findViewById(R.id.tv_lastRefreshTime);
        // Header and footer are inflated without a parent, so their layout parameters come from
        // the ListView once they are added.
        topView = LayoutInflater.from(context).inflate(R.layout.sublayout_busestop_top, null);
        bottomView = LayoutInflater.from(context).inflate(R.layout.sublayout_busestop_bottom, null);
        // Added before any adapter is set, since older ListView versions only accept headers and
        // footers before setAdapter.
        listView.addHeaderView(topView);
        listView.addFooterView(bottomView);
        firstStopView = (TextView) topView.findViewById(R.id.tv_firstStop);
        lastStopView = (TextView) topView.findViewById(R.id.tv_lastStop);
        favouriteCheckBox = (CheckBox) topView.findViewById(R.id.cb_favourite);
        nextBusLayout = (LinearLayout) topView.findViewById(R.id.layout_next_bus);
        layout_firstStationInfo = (RelativeLayout) topView.findViewById(R.id.layout_firstStationInfo);
        bottomLayout = (LinearLayout) bottomView.findViewById(R.id.layout_busestop_bottom);
        listView.setOnScrollListener(new EstopScrollListener(this));
        topView.findViewById(R.id.imgView_reverse).setOnClickListener(listener);
        bottomView.findViewById(R.id.btn_goto_head).setOnClickListener(listener);
        priceView = (TextView) topView.findViewById(R.id.tv_Price);
        firstEndTimeView = (TextView) topView.findViewById(R.id.tv_firstEndTime);
        nextBusView = (TextView) topView.findViewById(R.id.tv_next);
        refreshView = (ImageView) view.findViewById(R.id.imgView_refresh);
    }

    /**
     * Public and never read inside this class.
     */
    public boolean isScrollComplete = false;

    public ImageView getRefreshView() {
        return refreshView;
    }

    public ListView getListView() {
        return listView;
    }

    public void setBusPrice(String price) {
        setText(priceView, price);
    }

    public void setBusTime(String time) {
        setText(firstEndTimeView, time);
    }

    /**
     * An empty or null value hides the whole next-bus row instead of showing a blank label.
     */
    public void setBusNext(String next) {
        if (!TextUtils.isEmpty(next)){
            setText(nextBusView, next);
            nextBusLayout.setVisibility(View.VISIBLE);
        }else
            nextBusLayout.setVisibility(View.GONE);
    }

    /**
     * A null adapter keeps the current one, but the item click listener is always replaced, even
     * by null.
     */
    public void setListView(BaseAdapter adapter, AdapterView.OnItemClickListener itemClickListener) {
        if (adapter != null)
            listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }

    public void setFirstStation(String firstStation) {
        setText(firstStopView, firstStation);
    }

    public void setLastStation(String lastStation) {
        setText(lastStopView, lastStation);
    }

    public void refreshTime() {
        refreshTime("");
    }

    /**
     * Null or empty input shows the current device time, e.g. "14:05:09"; any other text is shown
     * unchanged.
     */
    public void refreshTime(String timeStr) {
        if (TextUtils.isEmpty(timeStr)) {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
            String strTime = format.format(new Date());
            lastRefreshView.setText(strTime);
        } else
            lastRefreshView.setText(timeStr);
    }

    @Override
    protected void destory() {

    }

    public void setIsColl(boolean isColl) {
        favouriteCheckBox.setChecked(isColl);
    }

    public void setCollListener(CompoundButton.OnCheckedChangeListener listener) {
        favouriteCheckBox.setOnCheckedChangeListener(listener);
    }

    /**
     * Gives the footer a white background.
     */
    public void setBottomViewColor() {
        bottomLayout.setBackgroundResource(R.color.white);
    }
}
