/*
 * Screen for choosing the station at which to be reminded to get off. initData reads the BusEStop
 * and the preselected station id from the intent extras and hands the stop to
 * NotifyDebusPresenterImp. The presenter calls back loadBusEStop, which builds or refreshes
 * NotifyDebusAdp and the line header. The hint below the list shows the stored arrival-reminder
 * mode; opening the settings screen sets a flag so that onResume rereads the mode on return.
 */
package com.galbetra.ZhangChengTongBus.AAModule.NotifyDebus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.activity.EstopSettingActivity;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.BusEStop;

import unnamed.NotifyDebusItemClickListener;

/**
 * 说明：提醒下车站点
 */
@BindLayout(R.layout.f_notify_debus_aty)
public class NotifyDebusAty extends NotifyDebusMVP {
    public static final String KEY_LID = "NotifyDebusAty_LID";
    public static final String KEY_STATION = "STATION";
    public static final String KEY_SID = "NotifyDebusAty_SID";
    public static final String KEY_SID_NAME = "NotifyDebusAty_SID_NAME";
    @Bind(R.id.tv_line)
    TextView mTvLine;
    @Bind(R.id.tv_to)
    TextView mTvTo;
    @Bind(R.id.lv_line)
    ListView mLvLine;
    @Bind(R.id.tv_stations)
    TextView tvStations;

    NotifyDebusPresenterImp presenter;
    private BusEStop busEStop;
    private NotifyDebusAdp adapter;
    private long stationId = -1; //选中的站点id,提醒我在该站下车


    private int arrivePos = 0;
    private int arrivePosCache = 0;
    private boolean settingChanged = false;

    public static BusEStop getBusEStop(NotifyDebusAty a) {
        return a.busEStop;
    }

    /**
     * getViewContext and the three accessors below all return the same mContext.
     */
    public static Context getViewContext(NotifyDebusAty a) {
        return a.mContext;
    }

    public static Context getWindowContext(NotifyDebusAty a) {
        return a.mContext;
    }

    public static Context getStationContext(NotifyDebusAty a) {
        return a.mContext;
    }

    public static Context getLineContext(NotifyDebusAty a) {
        return a.mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData uses the bound views mLvLine and tvStations, so these fields must be bound
        // before it runs.
        ButterKnife.bind(this);
    }

    @Override
    public String getTitleStr() {
        return "选择下车站";
    }

    @Override
    protected void initData() {
        super.initData();
        // This key must match the one startAty writes; if the stop is missing, the screen closes
        // at once.
        final String NotifyDebusAty_BUSESTOP = "NotifyDebusAty_BUSESTOP";
        Bundle extras = getIntent().getExtras();
        if (extras == null || !extras.containsKey(NotifyDebusAty_BUSESTOP)) {
            finish();
            return;
        }
        busEStop = (BusEStop) extras.get(NotifyDebusAty_BUSESTOP);
        // If KEY_SID were absent, getLong would return 0 instead of the initial -1.
        stationId = extras.getLong(KEY_SID);

        presenter = new NotifyDebusPresenterImp(this);
        presenter.loadBusEStop(busEStop);

        refreshArriveHint();
        mLvLine.setOnItemClickListener(new NotifyDebusItemClickListener(this));
    }

    private void refreshArriveHint() {
        final String ARRIVE_POS_MODE = "sp_arrive_pos";
        arrivePos = SharedPreUtil.getIntValue(this, ARRIVE_POS_MODE, 0);
        // The stored index picks an entry of arrive_station_mode and is 0 when nothing is stored;
        // an index past the end of the array throws.
        String mode = getResources().getStringArray(R.array.arrive_station_mode)[arrivePos];
        tvStations.setText("提前" + mode + "提醒");
    }

    @Override
    public void loadBusEStop(BusEStop busEStop) {
        // The first call builds the adapter and sets the header from the first and last stations,
        // so the station list must not be empty; later calls only refresh the adapter's rows.
        if (adapter == null) {
            adapter = new NotifyDebusAdp(mContext, busEStop, stationId);
            mLvLine.setAdapter(adapter);
            mTvLine.setText(busEStop.line_home.sta.get(0).name);
            mTvTo.setText(busEStop.line_home.sta.get(busEStop.line_home.sta.size() - 1).name);
        } else {
            adapter.notify(busEStop);
        }
    }

    @OnClick(R.id.click_setting)
    public void onClick() {
        // Set before leaving so that onResume rereads the mode once the settings screen closes.
        settingChanged = true;
        EstopSettingActivity.startAty(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (settingChanged) {
            settingChanged = false;
            refreshArriveHint();
        }
    }


    /**
     * mContext must be an Activity or the cast throws; any result returns to that Activity's
     * onActivityResult with request code 123.
     */
    public static void startAty(Context mContext, BusEStop busEStop, long stationId) {
        Intent intent = new Intent(mContext, NotifyDebusAty.class);
        final String NotifyDebusAty_BUSESTOP = "NotifyDebusAty_BUSESTOP";
        intent.putExtra(NotifyDebusAty_BUSESTOP, busEStop);
        intent.putExtra(KEY_SID, stationId);
        ((Activity) mContext).startActivityForResult(intent,123);
    }
}
