/*
 * Screen that lists every bus line at one stop and keeps their arrival counts current. initData
 * reads the stop from the intent extras. In transfer mode it instead takes the stop from a station
 * list held by the application. It then asks the presenter to load lines from local data and
 * starts a 5-second poll. Each result comes back through loadStationList: the first result creates
 * the adapter, and later results are merged into it. The poll subscription is replaced on restart
 * and cancelled in onDestroy.
 */
package com.galbetra.ZhangChengTongBus.AAModule.MoreStation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

import unnamed.MoreStationRefreshListener;
import unnamed.MoreStationTickAction;

@BindLayout(R.layout.f_more_station_aty)
public class MoreStationAty extends MoreStationMVP {
    @Bind(android.R.id.title)
    TextView mTitle;
    @Bind(R.id.srl_bus)
    SwipeRefreshLayout mSrlBus;
    @Bind(R.id.lv_line)
    ListView mLvLine;
    @Bind(R.id.tv_tip)
    TextView mTvTip;
    private MoreStationAdp adapter;
    private StationList stationList;
    private Station station;
    public MoreStationPresenterImp presenter;
    @Override
    public String getTitleStr() {
        return "更多线路";
    }
    private Subscription subscription;
    /**
     * -1 means no CHANGE_INDEX extra was supplied.
     */
    private long changeIndex = -1;
    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // finish() does not return from this method, so the swipe-refresh setup below still runs.
        if (bundle == null||!bundle.containsKey("MoreStationAty_STATION")) {
            finish();
        } else {
            if (bundle.containsKey("CHANGE_INDEX")) {
                changeIndex = bundle.getLong("CHANGE_INDEX", -1);
                // In transfer mode the list is read from the application data store. The title and
                // tip name the list's second station, and only when it has at least two.
                if (changeIndex != -1) {
                    stationList = (StationList) MyApplication.instance.getData("CHANGE_STATION_LIST");
                    if (stationList != null && stationList.stas != null && stationList.stas.size() >= 2) {
                        String destionation = stationList.stas.get(1).name;
                        mTitle.setText("更多线路->" + destionation);
                        mTvTip.setText("以下线路均可到达" + destionation);
                    }
                }
                if (changeIndex != -1 && stationList != null) {
                    station = stationList.sta;
                }
            }
            // A station taken from the transfer list takes precedence over the station in the
            // extras.
            if (station == null)
                station = (Station) bundle.get("MoreStationAty_STATION");
            if (station == null) {
                finish();
            }
            // The local load is issued before polling starts. The first tick fires immediately,
            // because the interval's initial delay is 0.
            presenter = new MoreStationPresenterImp(this) ;
            presenter.loadStationListFromLocal(mContext, station);
            startPolling();
        }
        mSrlBus.setColorSchemeColors(getResources().getColor(R.color.primaryColor));
        mSrlBus.setOnRefreshListener(new MoreStationRefreshListener(this));
    }
    /**
     * 开启轮询
     */
    private void startPolling() {
        // Unsubscribes any earlier poll so at most one ticker runs.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = Observable.interval(0, 5, TimeUnit.SECONDS)  // 每5秒轮询时间
                .subscribe(new MoreStationTickAction(this));
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticker so MoreStationTickAction is no longer called after the activity is
        // destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
    @Override
    public void loadStationList(StationList stationList) {
        // On the first call, a transfer station list held by the activity is used in place of the
        // loaded one, together with changeIndex. After that, every result goes through
        // adapter.notify.
        if (adapter == null) {//判断是否需要记录该点的“换”
            if (this.stationList != null) {
                adapter = new MoreStationAdp(mContext, this.stationList, changeIndex);
            } else adapter = new MoreStationAdp(mContext, stationList);
            mLvLine.setAdapter(adapter);
        } else adapter.notify(stationList);
    }
    public static void startAty(Context context, Station station) {
        startAty(context, station, -1);
    }
    public static void startAty(Context context, int changeIndex) {
        startAty(context, null, changeIndex);
    }
    /**
     * CHANGE_INDEX is written only when it is not -1. The station extra is always written, even
     * when it is null, as it is from the int overload.
     */
    public static void startAty(Context context, Station station, long changeIndex) {
        Intent intent = new Intent(context, MoreStationAty.class);
        if (changeIndex != -1) {
            intent.putExtra("CHANGE_INDEX", changeIndex);
        }
        intent.putExtra("MoreStationAty_STATION", station);
        context.startActivity(intent);
    }
    public static Context getContext(MoreStationAty a) { return a.mContext; }
    public static Context getStationContext(MoreStationAty a) { return a.mContext; }
    public static Station getStation(MoreStationAty a) { return a.station; }
}
