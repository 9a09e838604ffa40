/*
 * Shows one station: its name with distance, and a refreshable list of the lines that stop there,
 * with an icon to switch which direction each line shows. initData reads the Station from the
 * launch intent, builds the adapter over a list it keeps, creates the presenter and starts the
 * distance and line loads. Results come back through loadDistanceStation and loadLines. On the
 * first load, loadLines decides whether the directions are mixed, which sets the switch icon's
 * visibility and the starting direction.
 */
package com.galbetra.ZhangChengTongBus.AAModule.SingleStation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.AAModule.SingleStation.Adp.LineAdp;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Direction;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

import unnamed.StationInitAction;
import unnamed.StationLineItemClickListener;
import unnamed.StationRefreshListener;

@BindLayout(R.layout.f_station_aty)
public class StationAty extends StationMvp {


    @Bind(R.id.srl_bus)
    SwipeRefreshLayout mSrlBus;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_distance)
    TextView mTvDistance;
    @Bind(R.id.lv_line)
    ListView mLvLine;

    /**
     * The same list instance handed to the adapter; loadLines refills it in place.
     */
    List<Line> lines;

    LineAdp adapter;

    public StationPresenterImp presenter;
    private Station station;

    /**
     * Set once, on the first accepted load, if any direction's run label differs from the first
     * one.
     */
    private boolean mixedDirections = false;
    /**
     * Stays true until a load arrives whose first direction has a non-empty run label.
     */
    private boolean firstLoad = true;
    private boolean toUpLink = true;

    public StationAty() {

    }

    public static String getTag(StationAty a) { return a.TAG; }

    public static Station getStation(StationAty a) { return a.station; }

    public static Context hostContext(StationAty a) { return a.mContext; }

    public static Context baseContext(StationAty a) { return a.mContext; }

    public static Context activityContext(StationAty a) { return a.mContext; }

    @Override
    protected void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        // A missing extra or null station ends the activity in the else branch, so the rest of the
        // screen can assume station is set.
        if (extras!=null&&extras.containsKey("StationAty_STATION")){
            station = (Station) extras.get("StationAty_STATION");
        }
        if(station!=null)
        {
            mTvName.setText(station.name);
            lines = new ArrayList<>();
            adapter = new LineAdp(mContext, lines, station);
            mLvLine.setAdapter(adapter);
            presenter = new StationPresenterImp(this);
            presenter.loadDistanceStation(mContext, station);
            presenter.loadLines(mContext, station);
            mSrlBus.setColorSchemeColors(getResources().getColor(R.color.primaryColor));
            mSrlBus.setOnRefreshListener(new StationRefreshListener(this));
            // Emits every five seconds and is composed with bindToLifecycle, so its subscription
            // follows the activity's lifecycle.
            Observable.interval(5, TimeUnit.SECONDS).compose(this.bindToLifecycle()).subscribe(
                    new StationInitAction(this)
            );
            mLvLine.setOnItemClickListener(new StationLineItemClickListener(this));
        }
        else
        {
            finish();
        }



    }

    @Override
    public void loadDistanceStation(Station station) {
        // Formats the text as name(distance): 1234.0 gives name(1234m), and anything over 3000
        // gives the more-than-3km text. The name comes from the field, not the parameter.
        double distance = station.distance;
        StringBuilder sb = new StringBuilder(this.station.name);
        sb.append("(");
        if (distance > 3000)
            sb.append("大于3km");
        else {
            sb.append((int) distance);
            sb.append("m");
        }
        sb.append(")");
        mTvName.setText(sb.toString());
    }

    @Override
    public void loadLines(List<Line> lines) {

        // Assumes the first line has at least one direction. An empty run label triggers a network
        // reload and returns without touching the list, leaving firstLoad true for the next call.
        if (firstLoad) {
            String lastUpOrDown = lines.get(0).dire.get(0).run;
            if (TextUtils.isEmpty(lastUpOrDown)) {
                presenter.loadLinesFromNet(mContext, station);
                return;
            } else {
                firstLoad = false;
            }

            // Stops at the first direction whose label differs from the first line's first label.
            for (Line i :
                    lines) {
                for (Direction j :
                        i.dire) {
                    if (!j.run.equals(lastUpOrDown)) {
                        mixedDirections = true;
                        break;
                    }
                }
                if (mixedDirections) {
                    break;
                }
            }

            if (!mixedDirections) {
                findViewById(R.id.iv_change).setVisibility(View.GONE);
            }

            // Mixed directions start on upbound; otherwise the single label present decides, and
            // it is upbound only when that label is 上行.
            adapter.setToUpLink(mixedDirections || !mixedDirections && lines.get(0).dire.get(0).run.equals("上行"));

        }
        // Reached on every call that gets this far, so later loads only refresh the rows and keep
        // the first-load direction decision.
        mSrlBus.setRefreshing(false);
        this.lines.clear();
        this.lines.addAll(lines);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_change)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_change:
                toUpLink = !toUpLink;
                adapter.setToUpLink(toUpLink);
                ToastUtil.showToast(mContext, "切换成功");
                break;
        }
    }



    public static void startAty(Context mContext, Station item){
        Intent i = new Intent(mContext, StationAty.class);
        i.putExtra("StationAty_STATION",item);
        mContext.startActivity(i);
    }

    public static void startAty(Context mContext, AutoItem item){
        Station station = new Station();
        station.id = item.id;
        // Prefers the keyword as the station name and falls back to the item's name when the
        // keyword is empty.
        station.name = TextUtils.isEmpty(item.keyword)?item.name:item.keyword;
        station.pos = item.pos;
        station.distance = item.distance;
        StationAty.startAty(mContext,station);
    }
}
