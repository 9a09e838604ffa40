/*
 * Shows the live stop list of one bus line, keeps the current station in view and warns by voice
 * and dialog as a bus comes near. initData reads the line, station and switch ids from the intent
 * and restores a saved reminder station from preferences. It then asks the presenter for local
 * data, and the presenter answers through loadBusEstop. The first accepted result fills the header
 * and picks the current station, and it starts a refresh that reloads from the network until the
 * screen pauses. The static startAty methods build the intent and leave the station lists of other
 * lines in application data for the switch mode.
 */
package com.galbetra.ZhangChengTongBus.AAModule.BusEStop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.baidu.mobads.AppActivity;
import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.AAModule.NotifyDebus.NotifyDebusAty;
import com.galbetra.ZhangChengTongBus.Api.ApiManager;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.activity.BusOverlay.BusLineSearchDemo;
import com.galbetra.ZhangChengTongBus.activity.SystemAddRetActivity;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.model.BusEstopSetting;
import com.galbetra.ZhangChengTongBus.service.NotifyService;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.ZhangChengTongBus.untils.NotifyUtils;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;
import com.galbetra.ZhangChengTongBus.untils.SoundUtils;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;
import com.trello.rxlifecycle.ActivityEvent;

import org.json.JSONObject;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * 公交进出站
 */

@BindLayout(R.layout.f_bus_estop_aty)
public class BusEStopAty extends BusEStopMvp {
    /**
     * Intent extra keys read in initData; KEY_CUR_SNAME is also reused as a preferences key in
     * onActivityResult.
     */
    public final static String KEY_LID = "LineAty_LID";//
    public final static String KEY_CUR_SID = "LineAty_SID";//
    public final static String KEY_CUR_SNAME = "LineAty_SNAME";//
    /**
     * setNotifyDisable writes -1 under this key to clear the stored reminder station.
     */
    public final static String KEY_NOTIFY_SID = "LineAty_NOTIFY_SID";//
    /**
     * 切换Index
     */
    protected final static String KEY_CHANGE_INDEX = "CHANGE_INDEX";//切换
    /**
     * 切换其他车辆站点
     */
    public final static String KEY_CHANGE_STATION_LIST = "CHANGE_STATION_LIST";//切换
    @Bind(android.R.id.title)
    TextView mTitle;
    @Bind(R.id.chk_store)
    public CheckBox mChkStore;
    /**
     * Created in initData, so onDestroy checks it for null.
     */
    private BusEStopPresenterImp presenter;
    /**
     * 缺少站点报错
     */
    @Bind(R.id.tv_error)
    TextView mTvError;
    /**
     * Destination name set in loadBusEstop and passed to the map screen from onClick.
     */
    private String toName;
    private String lineIdText;
    /**
     * 线路的终点站名称
     */
    @Bind(R.id.tv_to)
    TextView mTvTo;
    /**
     * 线路的首班车
     */
    @Bind(R.id.tv_first_time)
    TextView mTvFirstTime;
    /**
     * 下一班车
     */
    @Bind(R.id.ll_next_bus)
    View mLlNextBus;
    /**
     * 线路的末班车
     */
    @Bind(R.id.tv_last_time)
    TextView mTvLastTime;
    @Bind(R.id.tv_next)
    TextView mTvNext;
    /**
     * 顶部切换线路
     */
    @Bind(R.id.iv_change)
    ImageView mIvChange;
    @Bind(R.id.lv_bus_estop)
    ListView mLvBusEstop;
    /**
     * 站点提醒
     */
    @Bind(R.id.tv_notify)
    TextView mTvNotify;
    @Bind(R.id.ll_notify)
    View mLlNotify;
    @Bind(R.id.wv)
    WebView webView;
    /**
     * 出门导航
     */
    @Bind(R.id.tv_maps)
    TextView mTvMap;
    @Bind(R.id.tv_debus_station)
    TextView mTvDebusStation;
    /**
     * Reminder station, restored from preferences in initData or returned in onActivityResult; its
     * name fills the reminder bar.
     */
    private Station station;
    /**
     * Latest data accepted by loadBusEstop; it stays null until the first full load, and onResume
     * and startNotifyFlow check for that.
     */
    private BusEStop busEStop;
    /**
     * -1 means no reminder line; initData hides the reminder bar in that case.
     */
    private long notifyLineId = -1;
    private long notifyStationId = -1;
    private String notifyStationName = "";
    private long stationId = -1;
    private String stationName = "";
    /**
     * -1 for a normal open; otherwise the id of the station passed in by startAtyForResult for
     * switching lines.
     */
    private long changeIndex = -1;
    private long lineId = -1;
    private String lineName = "";
    private Boolean remindEnabled = true;
    /**
     * Position of the current station in line_home.sta, or -1 while it is unknown.
     */
    private int stationIndex = -1;
    /**
     * Stays true until a refresh has scrolled the list to a station past the first row.
     */
    private boolean autoScroll = true;
    /**
     * Lets the data-collection report in loadBusEstop go out once, on the first accepted result.
     */
    private Boolean needReport = true;
    /**
     * True while a get-off alert is pending; it blocks arrival alerts in loadBusEstop until
     * dismissRunnable clears it.
     */
    private boolean debusShown = false;
    private DialogComm dialog;
    /**
     * The field initializer runs when the activity is built on the main thread, so postDelayed
     * runs dismissRunnable there.
     */
    private Handler handler = new Handler();
    public static boolean forceHide = false;
    /** Stop counts that have a spoken reminder (the reminder distances of the settings). */
    private final String[] audios = {"1", "2", "3", "5"};
    @Bind(R.id.rel_adv)
    RelativeLayout relAdv;

    /**
     * Only logs the received value.
     */
    @Override
    @SuppressLint("JavascriptInterface")
    public void setWebViewEnable(String enable) {
        Log.i(TAG, "setWebViewEnable: url=" + enable);
    }

    /**
     * Posted by debusNotify; it clears the flag first so arrival alerts resume even when no dialog
     * exists.
     */
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            debusShown = false;
            if (dialog != null) {
                if (dialog.getDialog(null).isShowing()) {
                    dialog.dismiss();
                }
            }
        }
    };

    @Override
    public void onBackClick(View back) {
        finish();
    }

    private Subscription timerSubscription;

    /**
     * Does nothing when no timer subscription was made.
     */
    private void cancelTimer() {
        Log.e(TAG, "onNext: 停止了" + getClass().getSimpleName());
        if (timerSubscription != null)
            timerSubscription.unsubscribe();
    }

    private void startTimer() {
        cancelTimer();
        timerSubscription = Observable.timer(10000, TimeUnit.MILLISECONDS).compose(this.<Long>bindToLifecycle()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long dismissTime) {
                Log.d(TAG, "call: 自从启动之后，十秒之后 超市刷新时间已到 bus_estop");
                scheduler.execute(new Runnable() {
                    @Override
                    public void run() {
                        controlAdData(webView, relAdv, forceHide);
                    }
                });
            }
        });
    }


    @Override
    public void initData() {
        StatusBarUtil.StatusBarLightMode(this);
        initAdView();
        // The view is looked up again by id and gets JavaScript and a local asset page; the
        // adapter receives this instance below.
        webView = (WebView) findViewById(R.id.wv);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);   //打开js支持
        webView.loadUrl("file:///android_asset/navi.html");

        // The collect state itself is changed by the chk_store case in onClick.
        mChkStore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
                if (ObsBaseUtil.lazyCheckLogin(BusEStopAty.this, isChecked)) {
                    return;
                }
            }
        });

        Bundle b = getIntent().getExtras();

        // Without extras or a line id the screen closes at once and skips all setup below.
        if (b == null || !b.containsKey(KEY_LID)) {
            Log.w(TAG, "initData: mLid=" + lineId, new NullPointerException("lid is illeagal ,please give a valid lid"));
            finish();
            return;
        } else if (b.containsKey(KEY_LID)) {
            // A value stored as an int reads back as the default from getLong, hence the int
            // fallback; e.g. an int extra 12 gives -1 from getLong, then 12 from getInt.
            long longValue = b.getLong(KEY_LID, -1);
            lineId = longValue;
            stationId = b.getLong(KEY_CUR_SID, -1);
            Log.i("BusRStopAtyLong", "mLid:" + lineId + ",mCurSid:" + stationId);
            if (lineId == -1)
                lineId = b.getInt(KEY_LID, -1);
            if (stationId == -1)
                stationId = b.getInt(KEY_CUR_SID, -1);
            Log.i("BusRStopAtyInt", "mLid:" + lineId + ",mCurSid:" + stationId);
        }
        // b is non-null here, because the method returns right after finish() above.
        changeIndex = b.getLong(KEY_CHANGE_INDEX, -1);
        // Same long-then-int fallback as for the line and station ids.
        if (changeIndex == -1)
            changeIndex = b.getInt(KEY_CHANGE_INDEX, -1);
        stationName = b.getString(KEY_CUR_SNAME, "");
        if (changeIndex != -1) {//切换状态下 不显示提醒站台按钮
            findViewById(R.id.tv_notify).setVisibility(View.GONE);
        }
        super.initData();
        if (lineId == -1 || lineId == 0) {
            finish();
        }
        mLlNextBus.setVisibility(View.GONE);
        // Written in onActivityResult and reset to -1 by cancelNotify.
        notifyLineId = SharedPreUtil.getLongValue(mContext, "LineAty_NOTIFY_LID", -1);
        // When a reminder exists for this line, its service is restarted with the station saved as
        // JSON.
        if (lineId == notifyLineId && changeIndex == -1) {//防止切换，不要同时设置提醒站台
            String json = SharedPreUtil.getStringValue(mContext, "LineAty_NOTIFY_STATION", "");
            if (!TextUtils.isEmpty(json)) {
                Station station = new Gson().fromJson(json, Station.class);
                this.station = station;
                if (notifyLineId > 0 && station != null)
                    startNotifyService(notifyLineId, station);
            }

        }
        if (changeIndex != -1) {//站点切换
            String json = SharedPreUtil.getStringValue(mContext, "changesolution", "");
            if (!TextUtils.isEmpty(json)) {
                Station station = new Gson().fromJson(json, Station.class);
                // The saved switch station is taken only when its Estop_sno equals the shown line
                // id; notifyLineId then becomes that value.
                if (station != null && station.id > 0 && lineId == station.Estop_sno) {
                    notifyLineId = station.Estop_sno;
                    this.station = station;
                    startNotifyService(notifyLineId, this.station);
                }
            }
        }
        // Checked after both restore paths, because either can set notifyLineId.
        if (notifyLineId == -1) {
            mLlNotify.setVisibility(View.GONE);
        }
        presenter = new BusEStopPresenterImp(this);
        Log.i("mLIdRequest", "mlid:" + lineId);
        // The local result comes back through loadBusEstop with category "type_local", which
        // decides whether a network load follows.
        presenter.loadBusEStopFromLocal(mContext, lineId);
        adapter = new BusEStopAdp(mContext, presenter, changeIndex, webView);
        // State 1 restarts polling, state 2 closes the screen, and other states are ignored.
        adapter.setCallback(new BusEStopAdp.BusEStopAdpCallback() {
            @Override
            public void onRequestError(int state) {

                if (state == 1) {
                    startRefresh();
                } else if (state == 2) {
                    finish();
                }
            }
        });
        adapter.setOnUpdateDisTime(new BusEStopAdp.OnUpdateDisTime() {
            @Override
            public void onUpdateDisTime(String disTime, int latest) {
                // latest is matched as text against audios, so only 1, 2, 3 and 5 stops can speak;
                // e.g. latest 4 matches nothing, and latest 3 matches but stays silent when
                // remindArriveNum is 2.
                for (int i = 0; i < audios.length; i++) {
                    if ((latest + "").equals(audios[i])) {
                        if (remindEnabled && destorySound()) {
                            // Stops the running clip first so two announcements never overlap.
                            SoundUtils.stop();
                            BusEstopSetting busEstopSettings = SoundUtils.getBusEstopSettings(BusEStopAty.this);
                            int settingLatest = busEstopSettings.remindArriveNum;
                            if (latest <= settingLatest) {
                                SoundUtils.play(SoundUtils.getVoice(latest), busEstopSettings);
                            }

                        }

                        break;
                    }
                }


            }
        });
        adapter.setOnUpdateStationDis(new BusEStopAdp.OnUpdateStationDis() {
            @Override
            public void onUpdateStationDis(String name) {
                if (remindEnabled) {
                    SoundUtils.stop();
                    BusEstopSetting busEstopSettings = SoundUtils.getBusEstopSettings(BusEStopAty.this);
                    SoundUtils.play(SoundUtils.getStationName(name), busEstopSettings);

                }
            }
        });
        mLvBusEstop.setAdapter(adapter);

    }

    /**
     * Adds a banner AdView aligned to the bottom of relAdv; its listener only logs the ad events.
     */
    private void initAdView() {
        com.baidu.mobads.AppActivity.setActionBarColorTheme(AppActivity.ActionBarColorTheme.ACTION_BAR_WHITE_THEME);
        // 把Banner条加入到主窗口中
        com.baidu.mobads.AdView adv = new com.baidu.mobads.AdView(this, "YOUR_AD_PLACE_ID");
        adv.setListener(new AdViewListener() {
            @Override
            public void onAdShow(JSONObject infoObject) {
                Log.i("info", "onAdShow " + infoObject.toString());
            }

            @Override
            public void onAdReady(AdView adView) {
                Log.i("info", "onAdReady ");
            }

            @Override
            public void onAdSwitch() {
                Log.i("info", "onAdSwitch");
            }

            @Override
            public void onAdFailed(String reason) {
                Log.i("info", "onAdFailed " + reason);
            }

            @Override
            public void onAdClick(JSONObject paramJSONObject) {
                Log.i("info", "onAdClick " + paramJSONObject.toString());

            }

        });

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        relAdv.addView(adv, params);

    }

    /**
     * Hands the ad control to the scheduler threads, then shows the alert, reusing the dialog if
     * one exists. Both buttons recycle and drop the dialog and cancel any pending auto-dismiss, so
     * the next alert builds a new one.
     */
    private void showAlert(String name) {
        scheduler.execute(new Runnable() {
            @Override
            public void run() {
                controlAdData(webView, relAdv, forceHide);
            }
        }); //控制广告显示
        if (dialog == null)
            dialog = new DialogComm(mContext, new DialogComm.DialogBack() {
                @Override
                public void onEnsure() {
                    dialog.recycleDialog();
                    dialog = null;
                    if (handler != null) {
                        handler.removeCallbacks(dismissRunnable);
                    }

                }

                @Override
                public void onCancel() {
                    dialog.recycleDialog();
                    dialog = null;

                    if (handler != null) {
                        handler.removeCallbacks(dismissRunnable);
                    }

                }
            }, DialogTypeEnum.DialogBusEstop);
        dialog.show("", name);
    }

    /**
     * Refresh ends at each pause, so it is restarted here, but only once a first result has been
     * accepted.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        SoundUtils.resetSetting();
        if (presenter != null && busEStop != null)
            startRefresh();
    }

    /**
     * The first tick comes after 5 ms, then one every refreshInterval ms; e.g. 10000 gives loads
     * at 5, 10005 and 20005 ms. Each tick's network result returns through loadBusEstop, and
     * bindUntilEvent ends the interval on PAUSE.
     */
    private void startRefresh() {
        stopRefresh();
        refreshSubscription = Observable.interval(5, SoundUtils.getBusEstopSettings(mContext).refreshInterval, TimeUnit.MILLISECONDS).compose(this.<Long>bindUntilEvent(ActivityEvent.PAUSE))
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        Log.i(TAG, "call: Calendar:" + Calendar.getInstance().getTime());
                        presenter.loadBusEStopFromNet(mContext, lineId);
                    }
                });
    }

    private void stopRefresh() {
        if (refreshSubscription != null)
            refreshSubscription.unsubscribe();
    }

    private Subscription refreshSubscription;

    /**
     * Returns true, so the check in onUpdateDisTime always passes here.
     */
    public boolean destorySound() {
        return true;
    }

    /**
     * shutdownNow interrupts any running ad task and refuses new ones.
     */
    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy: : BusEStopAty");
        if (dialog != null) {
            dialog.recycleDialog();
            dialog = null;
        }
        if (presenter != null)
            presenter.onDestory();
        stopRefresh();
        SoundUtils.stop();
        cancelTimer();
        if (handler != null)
            handler.removeCallbacks(dismissRunnable);
        scheduler.shutdownNow();
        super.onDestroy();
    }

    /**
     * Sound is stopped on leaving the screen; the refresh interval is ended by its PAUSE binding.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (refreshSubscription != null && refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }
        SoundUtils.stop();

    }


    /**
     * setChecked fires the listener set in initData whenever the state changes.
     */
    @Override
    public void loadIsCollected(Boolean collect) {
        mChkStore.setChecked(collect);
    }

    /**
     * Prefers the name saved by setName and falls back to the name stored in onActivityResult.
     */
    public String getName() {
        if (MyApplication.instance.getData("LAST_NAME") != null)
            return (String) MyApplication.instance.getData("LAST_NAME");
        return (String) MyApplication.instance.getData("LAST_NAME_NOTITY");
    }

    public void setName(String name) {
        MyApplication.instance.putData("LAST_NAME", name);
    }

    public BusEStopAdp adapter;

    /**
     * Accepts a result unless it is local data for the line already shown. Local data starts
     * polling when the adapter knows a near station and otherwise asks the network at once;
     * network data starts polling.
     */
    @Override
    public synchronized void loadBusEstop(final BusEStop busEStops) {
        if (busEStop == null || !busEStops.category.equals("type_local") || busEStop.line_home.line.id != busEStops.line_home.line.id) {
            if (busEStops.category.equals("type_local")) {
                if (adapter != null && adapter.getNearStationId(busEStops.line_home.line.id) != -1)
                    startRefresh();
                else {
                    presenter.loadBusEStopFromNet(mContext, lineId);
                }
            } else if (busEStops.category.equals("type_net")) {
                startRefresh();
            }
            if (firstLoad) {
                if (busEStops.line_home.line.id == notifyLineId) {
                    // ObsUtils.isNotify decides whether the saved reminder is shown on the first
                    // load.
                    if (!ObsUtils.isNotify)
                        setNotifyVisible(true, station.name);
                    else
                        setNotifyVisible(false, "");
                } else
                    setNotifyVisible(false, "");
                lineName = busEStops.line_home.line.name;
                mTitle.setText(lineName);
                setName(lineName);
                firstLoad = false;
                //首班车时间
                String time = busEStops.line_home.line.first_time + "-" + busEStops.line_home.line.last_time;
                // Shows the range only when it is long enough; e.g. "06:00-22:00" has 11
                // characters, while two empty times give "-" and are skipped.
                if (time.length() >= 8) {
                    mTvFirstTime.setText(time);
                }
                //下一班车时间
                String nextTime = busEStops.line_home.line.next_time;
                if (!TextUtils.isEmpty(nextTime)) {
                    mTvNext.setText(nextTime);
                    mLlNextBus.setVisibility(View.VISIBLE);
                } else {
                    mLlNextBus.setVisibility(View.GONE);
                }
                //设置终点站
                toName = busEStops.line_home.line.to;
                lineIdText = busEStops.line_home.line.lid + "";
                // Falls back to the last stop's name. With no stops, firstLoad is set again and
                // busEStop stays unset, so the next result retries the first load.
                if (TextUtils.isEmpty(toName)) {
                    if (busEStops.line_home.sta.isEmpty()) {
                        firstLoad = true;
                        return;
                    }
                    toName = busEStops.line_home.sta.get(busEStops.line_home.sta.size() - 1).name;
                }
                mTvTo.setText(toName);
                busEStop = busEStops;
                // A name match wins over an id match; without an intent station id, the request's
                // req_sta_id is used.
                long curStaId = stationId;
                if (stationId == -1)
                    curStaId = busEStops.req_sta_id;//设置当前站
                int index = -1;

                if (!TextUtils.isEmpty(stationName))
                    for (int i = 0; i < busEStops.line_home.sta.size(); i++) {
                        if (busEStops.line_home.sta.get(i).name.equals(stationName)) {
                            index = i;
                            curStaId = busEStops.line_home.sta.get(i).id;
                            break;
                        }
                    }
                if (index == -1 && curStaId > 0) {
                    for (int i = 0; i < busEStops.line_home.sta.size(); i++) {
                        if (busEStops.line_home.sta.get(i).id == curStaId) {
                            index = i;
                            if (TextUtils.isEmpty(stationName))
                                stationName = busEStops.line_home.sta.get(i).name;
                            break;
                        }
                    }
                }
                if (index != -1) {//普通线路，在列表的index位置
                    stationIndex = index;
                    if (index >= mLvBusEstop.getCount()) index = mLvBusEstop.getCount() - 1;
                    // The station is known, so later refreshes do not move the list.
                    autoScroll = false;
                }

                adapter.notify(busEStops, curStaId);//传递当前站

                if (stationIndex >= 0) {
                    // Keeps three rows above the station; e.g. index 7 selects row 4, and index 2
                    // selects row 0.
                    mLvBusEstop.setSelection(stationIndex >= 3 ? stationIndex - 3 : 0);
                }
                // The collect state comes back through loadIsCollected.
                presenter.getIsCollect(mContext, busEStop);
            } else {
                // Later results without a positive req_sta_id are dropped whole, including the
                // alert and report below.
                if (busEStops.req_sta_id <= 0)
                    return;
                busEStop = busEStops;
                // When getPressStation returns -2, the current index is taken again from
                // req_sta_id.
                if (adapter.getPressStation() == -2l) {
                    for (int i = 0; i < busEStops.line_home.sta.size(); i++) {
                        if (busEStops.line_home.sta.get(i).id == busEStops.req_sta_id) {
                            if (TextUtils.isEmpty(stationName))
                                stationName = busEStops.line_home.sta.get(i).name;
                            stationIndex = i;
                            break;
                        }
                    }
                }
                adapter.notify(busEStops);
                if (autoScroll) {
                    mLvBusEstop.setSelection(stationIndex >= 3 ? stationIndex - 3 : 0);
                    // Scrolling continues on each refresh while the index is still 0 or -1.
                    if (stationIndex > 0) autoScroll = false;
                }
            }
            //下一班车时间
            String nextTime = busEStops.line_home.line.next_time;
            if (!TextUtils.isEmpty(nextTime)) {
                mTvNext.setText(nextTime);
                mLlNextBus.setVisibility(View.VISIBLE);
            } else {
                mLlNextBus.setVisibility(View.GONE);
            }
            // latest is the stop count from the bus to the current station. 0 and -2 have their
            // own texts, -1 returns early, and other counts within remindArriveNum are spelled
            // out; e.g. a limit of 3 and a count of 2 show the count message.
            if (remindEnabled && stationIndex != -1) {
                if (!debusShown) {
                    BusEstopSetting busEstopSettings = SoundUtils.getBusEstopSettings(mContext);
                    int latest = busEStop.line_home.sta.get(stationIndex).latest;//距离当前站台多少站
                    if (latest <= busEstopSettings.remindArriveNum) {
                        if (latest == -1) {
                            return;
                        } else if (latest == 0) {
                            showAlert("即将到站");
                        } else if (latest == -2) {
                            showAlert("已到站");
                        } else {
                            showAlert("最近一辆公交距离 " + busEStop.line_home.sta.get(stationIndex).name + "还有" + latest + "站");
                        }
                    }

                }
            }
            // Direction is 1 for "上行" and for any unmatched value, and 2 for "下行". The name is
            // found by stationId and stays empty when it is -1.
            if (needReport) {
                int direction = 1;
                if (busEStop.line_home.line.run.equals("上行")) {
                    direction = 1;
                } else if (busEStop.line_home.line.run.equals("下行")) {
                    direction = 2;
                }
                String stationName = "";
                for (Station staion : busEStop.line_home.sta) {
                    if (staion.id == stationId)
                        stationName = staion.name;
                }
                ApiManager.sendLineDataCollection(mContext, busEStop.line_home.line.name,
                        busEStop.line_home.line.id + "", stationName, stationId + "",
                        null, null, direction,
                        0, null);
            }
            needReport = false;
        }
    }

    private boolean firstLoad = true;
    /**
     * Threads used only for controlAdData tasks; shut down in onDestroy.
     */
    ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(5);

    /**
     * Shows one get-off alert at a time. Its flag holds back arrival alerts until dismissRunnable
     * runs 1000 ms later.
     */
    public void debusNotify(String name) {
        if (!debusShown) {
            debusShown = true;
            SoundUtils.stop();
            showAlert("下一站" + name + "准备下车");
            if (handler != null)
                handler.postDelayed(dismissRunnable, 1000);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Bundle b = data.getExtras();
            if (b == null)
                return;
            // All four extras must be present; the request and result codes are not checked.
            if (b.containsKey("NotifyDebusAty_SID") &&
                    b.containsKey("NotifyDebusAty_SID_NAME") &&
                    b.containsKey("STATION") &&
                    b.containsKey("NotifyDebusAty_LID")) {
                notifyStationId = b.getLong("NotifyDebusAty_SID");
                notifyStationName = b.getString("NotifyDebusAty_SID_NAME");
                notifyLineId = b.getLong("NotifyDebusAty_LID");
                station = (Station) b.get("STATION");

                // Persisting the reminder lets initData restore it the next time this line opens.
                SharedPreUtil.putLongValue(mContext, "LineAty_NOTIFY_LID", notifyLineId);
                SharedPreUtil.putStringValue(mContext, "LineAty_NOTIFY_STATION", new Gson().toJson(station));
                SharedPreUtil.putLongValue(mContext, "LineAty_NOTIFY_SID", notifyStationId);
                SharedPreUtil.putStringValue(mContext, KEY_CUR_SNAME, notifyStationName);
                MyApplication.instance.putData("LAST_NAME_NOTITY", lineName);
                mTvDebusStation.setText(notifyStationName);
                mLlNotify.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * sid -1 means no current station.
     */
    public static void startAty(Context context, long lid) {
        startAty(context, lid, -1);
    }

    public static void startAty(Context context, long lid, long sid) {
        startAty(context, lid, sid, null);
    }

    public static void startAty(Context context, final long lid, final long sid, StationList stationList) {
        startAtyForResult(context, lid, sid, stationList, -1);
    }

    /**
     * A requestCode of -1 starts the screen without waiting for a result.
     */
    public static void startAtyForResult(Context context, final long lid, final long sid, final StationList stationList, int requestCode) {
        Intent intent = new Intent(context, BusEStopAty.class);
        intent.putExtra(KEY_LID, lid);
        intent.putExtra(KEY_CUR_SID, sid);
        // In switch mode the extra holds the chosen station's id. The chain moves each other
        // line's sta into its staionlist, appends the original entry last and stores the list. No
        // scheduler is given, so it finishes before the intent is sent.
        if (stationList != null) {
            intent.putExtra(KEY_CHANGE_INDEX, stationList.sta.id);
            Observable.just(stationList).map(new Func1<StationList, List<StationList>>() {
                @Override
                public List<StationList> call(StationList stationList) {
                    return stationList.otherLines;
                }
            }).flatMap(new Func1<List<StationList>, Observable<StationList>>() {
                @Override
                public Observable<StationList> call(List<StationList> stationLists) {
                    return Observable.from(stationLists);
                }
            }).map(new Func1<StationList, StationList>() {
                @Override
                public StationList call(StationList stationList) {
                    Station station = stationList.sta;
                    stationList.sta = null;
                    stationList.staionlist.add(station);
                    stationList.otherLines = null;
                    return stationList;
                }
            }).toList().map(new Func1<List<StationList>, List<StationList>>() {
                @Override
                public List<StationList> call(List<StationList> stationLists) {
                    stationLists.add(stationList);
                    return stationLists;
                }
            }).subscribe(new Action1<List<StationList>>() {
                @Override
                public void call(List<StationList> stationLists) {
                    MyApplication.instance.putData(KEY_CHANGE_STATION_LIST, stationLists);
                }
            });
        } else {
            // Clears a list left from an earlier switch.
            MyApplication.instance.putData(KEY_CHANGE_STATION_LIST, null);
        }
        if (requestCode != -1 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else context.startActivity(intent);
    }

    /**
     * The iv_change case sets the destination from the old data, then moves to the opposite
     * direction. Resetting firstLoad and stationIndex makes the next loadBusEstop do a full setup,
     * and the opposite station id is kept only for "type_station" data.
     */
    @OnClick({R.id.tv_cancel, R.id.iv_change, R.id.chk_store, R.id.tv_notify, R.id.tv_error, R.id.tv_maps})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                cancelNotify();
                break;
            case R.id.iv_change:
                Toast.makeText(this, "切换成功", Toast.LENGTH_SHORT).show();
                mTvTo.setText(busEStop.line_home.sta.get(busEStop.line_home.sta.size() - 1).name);
                lineId = busEStop.opposite_dire.lid;
                if (busEStop.category.equals("type_station"))
                    stationId = busEStop.opposite_dire.sid;
                else
                    stationId = -1;
                stopRefresh();
                stationIndex = -1;
                firstLoad = true;
                presenter.loadBusEStopFromLocal(mContext, lineId);
                break;
            case R.id.chk_store:
                // Uses the checkbox state after the click has toggled it.
                presenter.setCollect(mContext, busEStop, ((CheckBox) view).isChecked());
                break;
            case R.id.tv_notify:
                startNotifyFlow();
                break;
            case R.id.tv_error:
                mContext.startActivity(new Intent(mContext, SystemAddRetActivity.class));
                break;
            case R.id.tv_maps:
                Intent mapIntent2 = new Intent(this, BusLineSearchDemo.class);
                mapIntent2.putExtra("mLName", lineName);
                mapIntent2.putExtra("mDircation", toName);
                mapIntent2.putExtra("titleName", toName);
                mapIntent2.putExtra("lid", lineId + "");
                startActivity(mapIntent2);
                break;
        }
    }

    private void startNotifyService(long lid, Station station) {
        setNotifyVisible(true, station.name);
        NotifyService.startService(mContext, lid, station);
    }

    private void setNotifyVisible(boolean visible, String name) {
        if (visible) {
            mTvDebusStation.setText(name);
            mLlNotify.setVisibility(View.VISIBLE);
        } else
            mLlNotify.setVisibility(View.GONE);
    }

    /**
     * Clears the switch reminder, the notification, the saved line id and the stored station key,
     * then stops the service.
     */
    private void cancelNotify() {
        SharedPreUtil.putStringValue(mContext, "changesolution", "");
        NotifyUtils.clearNotify();
        mLlNotify.setVisibility(View.GONE);
        notifyStationId = -1;
        SharedPreUtil.putLongValue(mContext, "LineAty_NOTIFY_LID", -1);
        setNotifyDisable(mContext);
        stopService(new Intent(mContext, NotifyService.class));
        Log.e(TAG, "cancelNotify: 已经关闭提醒了");
    }


    /**
     * busEStop is captured when the method runs, and the chain waits for isSameCity but drops its
     * value. Null data shows a hint and stops; otherwise the reminder screen opens on the main
     * thread with the current reminder station id.
     */
    private void startNotifyFlow() {
        ObsBaseUtil.isSameCity(mContext).zipWith(Observable.just(busEStop), new Func2<Boolean, BusEStop, BusEStop>() {
            @Override
            public BusEStop call(Boolean aBoolean, BusEStop busEStop) {
                return busEStop;
            }
        }).filter(new Func1<BusEStop, Boolean>() {
            @Override
            public Boolean call(BusEStop busEStop) {
                if (busEStop == null) {
                    Toast.makeText(mContext, "数据还未加载完毕，请稍后", Toast.LENGTH_SHORT).show();
                    return false;
                }
                return true;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BusEStop>() {
                    @Override
                    public void call(BusEStop busEStop) {
                        NotifyDebusAty.startAty(BusEStopAty.this, busEStop, notifyStationId);
                    }
                })
        ;
    }


    public static void setNotifyDisable(Context context) {
        SharedPreUtil.putLongValue(context, KEY_NOTIFY_SID, -1);

    }

    /**
     * Empty because loadBusEstop sets the title from the line name.
     */
    @Override
    public String getTitleStr() {
        return "";
    }

    /**
     * The Bind fields stay null until ButterKnife.bind has run here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
