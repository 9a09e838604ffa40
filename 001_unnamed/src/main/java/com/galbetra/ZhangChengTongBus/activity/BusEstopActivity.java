/*
 * Runs a bus line's live stop board for one line and one station. The screen takes its line and
 * station from intent extras, a searched line name or the last saved ids, and fetches a BusEStop
 * in LoadBusEstopTask. bindBusEstop fills a forward and a reverse pager page, which share one list
 * adapter, and updateStationState then finds the station's place, scrolls the lists and may sound
 * arrival alerts. After each successful load, refreshRunnable is posted once; cancelRefresh
 * removes it and onResume reloads. lineId, stationId, oppositeLineId, busEstop and loadTask are
 * shared by the task, the click handlers, the broadcast receiver and the helper classes. Those
 * helpers reach the private state through the static accessors at the end.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.AAModule.LineMap.LineMapAty;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.adapter.BusEstopListAdapter;
import com.galbetra.ZhangChengTongBus.adapter.LinePassAdapter;
import com.galbetra.ZhangChengTongBus.adapter.MyPagerAdapter;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseAsyncTask;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_LineManager;
import com.galbetra.ZhangChengTongBus.holder.EstopHolder;
import com.galbetra.ZhangChengTongBus.holder.EstopVPagerHolder;
import com.galbetra.ZhangChengTongBus.holder.EstopVPagerReverseHolder;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.GetLineReCallback;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.model.BusEstopSetting;
import com.galbetra.ZhangChengTongBus.untils.DebugUtils;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.ZhangChengTongBus.untils.SoundUtil;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.ZhangChengTongBus.untils.Util;
import com.galbetra.ZhangChengTongBus.widget.PopMenu.PopMenu;
import com.galbetra.androidapi.source.AsyncTask;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.CollectionEStop;
import com.galbetra.app.bus.model.bus.Direction;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.LineDetail;
import com.galbetra.app.bus.model.bus.Reverse;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.Status;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.connection.busApi.BusEStopNetWork;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.EstopStateRunnable;
import unnamed.ScrollToStationRunnable;
import unnamed.ScrollCompleteRunnable;
import unnamed.StatusComparator;
import unnamed.EstopStationClickListener;
import unnamed.EstopCheckedChangeListener;
import unnamed.EstopStaticDataCallback;
import unnamed.GestureGuideClickListener;
import unnamed.ReverseLineCallback;
import unnamed.BusEstopPopupCloseListener;
import unnamed.BusEstopPopupDismissListener;
import unnamed.DirectionLineCallback;
import unnamed.ScrollToPositionRunnable;
import unnamed.ScrollEndRunnable;
import unnamed.StationLoadCallback;

//电子站牌
public class BusEstopActivity extends BaseActivity implements
        BusEstopListAdapter.onSelectDownIndex, DialogCommDoneCallback, GetLineReCallback, IValueNames, PopMenu.OnItemClickListener {
    /**
     * Puts the line id, station id and display name under the "line_id", "station_id" and
     * "line_name_cur" keys, which initData reads when no "line_name" extra is present.
     */
    static public void startAty(Context context, String lineId, String stationId, String lineNameCur) {
        Intent i = new Intent(context, BusEstopActivity.class);
        i.putExtra("line_id", lineId);
        i.putExtra("station_id", stationId);
        i.putExtra("line_name_cur", lineNameCur);
        context.startActivity(i);
    }

    /**
     * Copies a Direction's lid, sid and name into the same three extras that the id-based startAty
     * uses.
     */
    static public void startBusEstopAty(Context context, Direction dire) {
        Intent i = new Intent(context, BusEstopActivity.class);
        i.putExtra("line_id", dire.lid);
        i.putExtra("station_id", dire.sid);
        i.putExtra("line_name_cur", dire.name);
        context.startActivity(i);
    }


    /**
     * Only the line name is sent, so initData takes its search path and loads the line by name.
     */
    static public void startAty(Context context, AutoItem item) {
        Intent i = new Intent(context, BusEstopActivity.class);
        i.putExtra("line_name", item.name);
        context.startActivity(i);
    }

    /**
     * A line with no directions opens by name. Otherwise the first direction's ids are used, so a
     * line with two directions always opens on dire.get(0).
     */
    static public void startAty(Context context, Line item) {
        if (item.dire == null || item.dire.isEmpty()) {
            Intent i = new Intent(context, BusEstopActivity.class);
            i.putExtra("line_name", item.name);
            context.startActivity(i);
        } else {
            startBusEstopAty(context, item.dire.get(0));
        }
    }

    /**
     * These ids are the keys that loadSounds registers the two raw sounds under. playRemindSound
     * plays them by the same ids.
     */
    public final int SOUND_ID_DINGDONG = 1;
    public final int SOUND_ID_DOWN = 2;
    private EstopVPagerHolder pagerHolder;
    private EstopVPagerReverseHolder reversePagerHolder;
    private EstopHolder estopHolder;
    private TextView toText;
    private ImageView arrowButton;
    /**
     * A value of -1 means not set. onResume reloads only when both lineId and stationId are
     * positive.
     */
    private int lineId = -1;
    private int stationId = -1;
    private boolean netLoading = false;
    private History_LineManager historyLineManager;
    private BusEstopListAdapter listAdapter;
    /**
     * When direction is 1, updateStationState scrolls the reverse list to the station once and
     * then clears this flag. A choice in the line-pass list sets it back to true.
     */
    private boolean pendingRemind = true;
    private Animation refreshAnimation;
    BaseReceiver receiver;
    private Handler handler = new Handler();
    /**
     * Posted once after each successful load, using the configured refresh interval as the delay.
     * cancelRefresh removes it, and onStop and reloadData both call cancelRefresh.
     */
    Runnable refreshRunnable = new EstopStateRunnable(this);
    /**
     * Holds the 1-based position of the current station in line_home.sta, set by
     * updateStationState. It is compared with each Status.sno in the reminder checks.
     */
    private int stationIndex;
    /**
     * Holds the pixel distance worked out by scrollToCurrentStation for the forward list.
     */
    private int pageScrollOffset;
    /**
     * Holds the line id the screen was asked for. When the server answers with a different id,
     * bindBusEstop moves collection and history rows from this id to the new one.
     */
    private int originalLineId = -1;
    private int arriveRemindNum;
    private DialogComm commDialog;
    /**
     * Set to true so that the first load scrolls the forward list to the station.
     * updateStationState flips it to false after that scroll, and a choice in the line-pass list
     * sets it back to true.
     */
    private boolean scrollPending = true;
    private int reverseScrollOffset;
    /**
     * Holds the station id on the opposite line. It is kept from the last response that carried a
     * non-zero value.
     */
    private int oppositeStationId;
    private String curLineName;
    private LoadBusEstopTask loadTask;
    private String currentStationName;
    /**
     * Only while this is true does remindArrivals play sounds and show dialogs. selectStation sets
     * it, and confirming the DialogBusEstop dialog clears it.
     */
    private boolean remindEnabled = false;
    private SoundUtil soundUtil;
    private BusEstopSetting estopSetting;
    /**
     * The value 1000 is the marker for no station selected.
     */
    private int selectedIndex = 1000;
    private String stationName;
    private String[] popMenuItems;
    private PopMenu popMenu;
    private ImageView popMenuButton;
    private Collection_EStopManager collectionManager;
    private Collection_EStopManager estopManager;
    private StaticLinesManager staticLinesManager;

    @Override
    protected void onResume() {
        // Settings are read again on every resume, so changes made in EstopSettingActivity apply
        // to the next refresh and reminder check.
        loadSettings();
        refreshCollectionState();
        if (lineId > 0 & stationId > 0) {
            reloadData(false);
        }
        super.onResume();
    }

    //加载设置
    private void loadSettings() {
        // Each saved position defaults to 0. The positions go into a new BusEstopSetting, whose
        // refreshInterval later serves directly as the handler delay.
        int intervalPos = SharedPreUtil.getIntValue(context, "sp_refresh_pos", 0);
        int remindType = SharedPreUtil.getIntValue(context, "sp_notice_pos", 0);
        arriveRemindNum = SharedPreUtil.getIntValue(context, "sp_arrive_pos", 0);
        estopSetting = new BusEstopSetting();
        estopSetting.setRefreshInterval(intervalPos);
        estopSetting.setRemindType(remindType);
        estopSetting.setRemindArriveNum(arriveRemindNum);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bus_estop2);
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(BusEstopActivity.this);
    }

    @Override
    protected void initData() {
        staticLinesManager = new StaticLinesManager(context);
        loadSounds();
        registerArriveReceiver();
        refreshCollectionState();//刷新收藏状态
        initPopMenu();
        Intent i = getIntent();
        String lineName = i.getStringExtra("line_name");//从搜索过来的 可以忽略掉id
        // A line name from search wins over ids. With a network it loads by name and returns.
        // Without one it shows a toast and falls through to the id path.
        if (!TextUtils.isEmpty(lineName)) {
            if (SystemUtils.getNetworkStatus(context)) {
                loadTask = new LoadBusEstopTask(context, lineName, true);
                loadTask.execute();
                return;
            }
            ToastUtil.showToast(context, R.string.net_err);
        }

        lineId = i.getIntExtra("line_id", -1);
        // The requested id is recorded before any response, so bindBusEstop can tell whether the
        // server changed it.
        originalLineId = lineId;
        stationId = i.getIntExtra("station_id", -1);
        curLineName = i.getStringExtra("line_name_cur");
        // When no line_id extra exists, the last saved ids are used instead, each with a default
        // of 0.
        if (lineId < 0) {//如果没有 那么采用 shardpre 里面的信息。
            lineId = SharedPreUtil.getIntValue(context, "sha_line_id", 0);
            stationId = SharedPreUtil.getIntValue(context, "sha_sid", 0);
        }

        // Static station data is requested as well as the live board. loadLineStation skips only
        // the -1 case.
        loadLineStation();
        if (SystemUtils.getNetworkStatus(context)) {
            loadTask = new LoadBusEstopTask(context, lineId, curLineName, stationId, true);
            loadTask.execute();
        } else {
            ToastUtil.showToast(context, R.string.net_err);
        }
    }

    private void initPopMenu() {
        popMenu = new PopMenu(context);
        popMenuItems = getResources().getStringArray(R.array.pop_menu);
        popMenu.addItems(popMenuItems);
        popMenu.setOnItemClickListener(this);
    }

    /**
     * Only one task is meant to be current. Every caller cancels a running loadTask before
     * replacing it, and the flag set in onPreExecute lets the direction handlers do the same.
     */
    public class LoadBusEstopTask extends BaseAsyncTask {

        String lineName;

        int lineId;
        private String lineNameCur;
        int stationId;

        @Override
        protected void onPreExecute() {
            showRefreshing();
            setNetLoading(true);
        }

        public LoadBusEstopTask(Context context, String lineName,
                                boolean currentIsGer) {
            super(context);
            this.lineName = lineName;
        }

        public LoadBusEstopTask(Context context, int lineId, int staId, boolean currentIsGer) {
            super(context);
            this.lineId = lineId;
            stationId = staId;
        }

        public LoadBusEstopTask(Context context, int lineId, String lineNameCur, int staId, boolean currentIsGer) {
            super(context);
            this.lineId = lineId;
            stationId = staId;
            this.lineNameCur = lineNameCur;
        }

        @Override
        protected Object doInBackground(Object... params) {

            BusEStopNetWork busNetwork;
            // The request is chosen by which fields the constructor filled. A non-empty name means
            // a search by name. Otherwise a positive station id means a station request, and
            // anything else means a request by line id and current line name.
            if (!TextUtils.isEmpty(lineName)) {
                busNetwork = new BusEStopNetWork(context, (City) MyApplication.instance.getData("cur_city"), lineName, true);
            } else {
                if (stationId > 0) {//是根据站点的 请求的
                    busNetwork = new BusEStopNetWork(context, (City) MyApplication.instance.getData("cur_city"), lineId, stationId, true, -1, true);
                } else {
                    busNetwork = new BusEStopNetWork(context, (City) MyApplication.instance.getData("cur_city"), lineId, lineNameCur, true);
                }
            }

            return busNetwork.getData();
        }

        @Override
        protected void onPostExecute(Object result) {
            // A null result or a finishing activity skips binding, but the refresh indicator is
            // still stopped.
            if (!BusEstopActivity.this.isFinishing() && result != null) {
                busEstop = (BusEStop) result;
                // A true return means a choice dialog or a no-line dialog is showing instead of a
                // board, so no refresh is scheduled.
                if (bindBusEstop(busEstop))
                    return;
                updateStationState();
                DebugUtils.printDebugInfo("电子站牌", estopSetting.refreshInterval + "");
                handler.postDelayed(refreshRunnable, estopSetting.refreshInterval);
                // The gesture_lead flag defaults to true. showGestureGuide writes false, so the
                // guide appears at most once per install.
                if (SharedPreUtil.getBooleanValue(context, "gesture_lead", true))
                    showGestureGuide();
            }
            hideRefreshing();
            setNetLoading(false);
        }

    }

    private void loadLineStation() {
        // Skipped only when lineId is -1. The fallback id 0 from shared preferences still triggers
        // the request.
        if (lineId != -1)
            MyApplication.instance.getLineStation(lineId, new EstopStaticDataCallback(this));
    }

    private Animation getRefreshAnimation() {
        // The rotation animation is loaded once and reused by every showRefreshing call.
        if (refreshAnimation == null) {
            refreshAnimation = AnimationUtils.loadAnimation(this, R.anim.refresh_rotate);
        }
        return refreshAnimation;
    }

    @Override
    protected void initView() {
        // collectionManager is used only for moving line ids. Reads and writes of collections go
        // through getEstopManager.
        collectionManager = new Collection_EStopManager(context);//初始化 收藏信息
        historyLineManager = new History_LineManager(context);
        commDialog = new DialogComm(context, this, DialogTypeEnum.DialogBusEstop);
        estopHolder = new EstopHolder(context, this, this, this);
        estopHolder.setCollListener(collectionCheckListener);
        findViewById(R.id.tv_title).setOnClickListener(this);//title
        arrowImage = (ImageView) findViewById(R.id.iv_arrow);
        arrowImage.setOnClickListener(this);
        popMenuButton = (ImageView) findViewById(R.id.btn_pop_menu);
        arrowButton = (ImageView) findViewById(R.id.tv_arrow);
        toText = (TextView) findViewById(R.id.tv_to);
        popMenuButton.setOnClickListener(this);
        arrowButton.setOnClickListener(this);
        toText.setOnClickListener(this);
        popMenuButton.setVisibility(View.VISIBLE);
        initPagers();
    }

    private void showGestureGuide() {
        // The flag is cleared before the guide shows. The popup covers the whole screen, since -1
        // is MATCH_PARENT, and is anchored to the pager at the top.
        SharedPreUtil.putBooleanValue(context, "gesture_lead", false);
        View inverser = getLayoutInflater().inflate(R.layout.gesture_lead_dialog, null);
        LinearLayout mainLayout = (LinearLayout) inverser.findViewById(R.id.ll_gesture_main);
        inverser.setBackgroundColor(getResources().getColor(R.color.half_translate_dark));
        final PopupWindow inversePopup = new PopupWindow(inverser, -1, -1);
        inversePopup.setOutsideTouchable(false);
        inversePopup.showAtLocation((View) findViewById(R.id.vp_estop), Gravity.TOP, 0, 0);
        mainLayout.setOnClickListener(new GestureGuideClickListener(this, inversePopup));
    }


    public BusEstopActivity() {

    }

    //注册广播
    private void registerArriveReceiver() {
        receiver = new BaseReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_arrive");
        filter.addAction("action_collection");
        filter.addAction("action_net_ok");
        registerReceiver(receiver, filter);
    }

    private void initPagers() {
        // Both pages are inflated from the same layout and share the one collection listener, so
        // the checkbox on either page goes through the same save and remove code.
        List<View> views = new ArrayList<View>();
        View recPager = getLayoutInflater().inflate(R.layout.sublayout_estop_v, null);
        View reversePager = getLayoutInflater().inflate(R.layout.sublayout_estop_v, null);
        pagerHolder = new EstopVPagerHolder(context, recPager, this);
        reversePagerHolder = new EstopVPagerReverseHolder(context, reversePager, this);
        views.add(recPager);
        views.add(reversePager);
        pagerHolder.setCollListener(collectionCheckListener);
        reversePagerHolder.setCollListener(collectionCheckListener);
        estopHolder.setViewPager(new MyPagerAdapter(views));
    }


    private void loadSounds() {
        soundUtil = new SoundUtil(context);
        soundUtil.loadSfx(R.raw.dingdong, SOUND_ID_DINGDONG);
        soundUtil.loadSfx(R.raw.down, SOUND_ID_DOWN);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                closeActivity();
                break;
            // The line-pass popup opens only when the current data lists passing lines. Otherwise
            // a toast is shown.
            case R.id.tv_to:
            case R.id.iv_arrow:
                if (busEstop == null || busEstop.line_pass == null || busEstop.line_pass.isEmpty()) {
                    ToastUtil.showToast(context, R.string.no_line_pass);
                } else {
                    showLinePassDialog();
                }
                break;
            // A running load is cancelled first, because its result would bind the old direction.
            // The static stations of the opposite line are requested, and the action_collection
            // broadcast makes BaseReceiver switch lineId to oppositeLineId and refresh the
            // collection state.
            case R.id.imgView_reverse://反向和正向 是一个按钮
                if (netLoading) {
                    if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                        loadTask.cancel(true);
                    }
                }
                MyApplication.instance.getLineStation(oppositeLineId, new ReverseLineCallback(this));
                MyApplication.instance.sendBroadcast(new Intent("action_collection"));
                showFirstStationInfo();
                break;
            // Both lists scroll to the top, whichever page is visible.
            case R.id.btn_goto_head://点击回到头部
                pagerHolder.getListView().smoothScrollToPosition(0);
                reversePagerHolder.getListView().smoothScrollToPosition(0);
                break;
            case R.id.btn_pop_menu:
                if (popMenu != null)
                    popMenu.showAsDropDown(v);
                break;
            case R.id.btn_setting:
                //设置
                Intent settingIntent = new Intent(context, EstopSettingActivity.class);
                startActivity(settingIntent);
                break;
            case R.id.btn_change:
                // Toggles the pager. Page 0 switches to Horizontal, and any other page switches to
                // Vertical.
                if (estopHolder.getViewPgaer().getCurrentItem() == 0)
                    estopHolder.setCurrentPager(EstopHolder.Pager.Horizontal);
                else
                    estopHolder.setCurrentPager(EstopHolder.Pager.Vertical);
                break;

            default:
                super.onClick(v);
                break;
        }

    }

    private PopupWindow linePassPopup;
    private LinePassAdapter linePassAdapter;
    private BusEStop busEstop;
    private int direction;
    private ImageView arrowImage;

    public void showLinePassDialog() {
        // The popup exists only after initLinePassDialog has run from updateStationState. Before
        // that the click does nothing.
        if (linePassPopup != null) {
            linePassPopup.showAsDropDown(title_left);
            arrowImage.setImageResource(R.mipmap.icon_nav_triangle_p);
        }
    }

    private void reloadOppositeDirection() {
        // Runs only when a response has supplied an opposite line id. The pending refresh and any
        // running load are stopped first, so the old line's result cannot overwrite the opposite
        // one.
        if (oppositeLineId > 0) {
            handler.removeCallbacks(refreshRunnable);
            if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                loadTask.cancel(true);
            }
            loadTask = new LoadBusEstopTask(context, oppositeLineId, oppositeStationId, true);
            loadTask.execute();
        }
    }

    private int oppositeLineId;

    private void reloadData(boolean isRemind) {
        // The pending refresh and any running task are cleared before the new load, so only one
        // load is in flight. isRemind is passed to the constructor's boolean parameter.
        cancelRefresh();
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
        }
        if (SystemUtils.getNetworkStatus(context)) {
            loadTask = new LoadBusEstopTask(context, lineId, stationId, isRemind);
            loadTask.execute();
        } else {
            ToastUtil.showToast(context, R.string.net_err);
        }
    }

    private void closeActivity() {
        this.finish();
    }

    private List<Line> resolveLineTerminals(List<Line> lines) {//获取线路终点站
        // Changes each line in place and returns the same list. A line's "to" becomes the name of
        // the last station stored locally for it. Null entries and lines without stored stations
        // are left unchanged.
        for (Line line : lines) {
            if (line != null) {
                List<Station> stations = staticLinesManager.selectLineStation(line.id);
                if (stations != null && !stations.isEmpty()) {
                    Station last = stations.get(stations.size() - 1);
                    line.to = last.name;
                }
            }
        }
        return lines;
    }


    /**
     * Returns 0 when the data has no station list or the size check fails. Otherwise it binds the
     * data and returns line_home.line.opposite.
     */
    public int setStaticBusEstop(BusEStop busEstop, int stationId) {
        if (busEstop == null || busEstop.line_home == null || busEstop.line_home.sta == null)
            return 0;
        List<Station> stations = busEstop.line_home.sta;
        boolean staOk = false;
        if (stations.size() == stationId) {
            int requestDirection = busEstop.line_home.line.opposite;
            if (stations.size() > 0) {
                for (Station station : stations) {
                    if (station.id == this.stationId) {
                        staOk = true;
                        stationName = station.name;
                        break;
                    }
                }
                // When the kept station id is not on the line, the first station is used. For
                // example, with stations [A id 5, B id 9] and a stationId of 7, stationId becomes
                // 5 and stationName becomes A. An empty list sets stationId to 0.
                if (!staOk) {//说明请求的站点不在结果中
                    Station station = busEstop.line_home.sta.get(0);
                    this.stationId = station.id;
                    stationName = station.name;
                }
            } else {
                this.stationId = 0;
            }
            bindBusEstop(busEstop);
            this.busEstop = busEstop;
            return requestDirection;
        }

        return 0;
    }

    /**
     * A true result tells onPostExecute to stop. That happens when several candidate lines open a
     * choice dialog, or when the data has neither a line detail nor lines, which opens the
     * DialogChange dialog whose confirm finishes the activity. A false result means the line
     * detail was bound.
     */
    private boolean bindBusEstop(BusEStop busEstop) {
        List<Line> lines = busEstop.line;
        if (lines != null && lines.size() > 0) {
            initLineChoiceDialog(context, lines);
        } else {
            LineDetail lineDetail = busEstop.line_home;
            if (lineDetail == null && (busEstop.line == null || busEstop.line.size() == 0)) {
                new DialogComm(context, this, DialogTypeEnum.DialogChange).show("", getString(R.string.no_line));
            } else {
                if (lineDetail != null) {
                    String title = lineDetail.line.name;
                    this.lineId = lineDetail.line.id;
                    curLineName = title;
                    // The saved collection and history rows follow the id the server resolved.
                    // originalLineId is then set to that id, so the move happens only once.
                    if (originalLineId != -1 && originalLineId != lineId) {
                        collectionManager.updateLineId(originalLineId, lineId);
                        historyLineManager.updateLineId(originalLineId, lineId);
                        originalLineId = lineDetail.line.id;
                        //电子站牌是响应历史记录以及收藏记录更新的。
                    }
                    //首站发车时间：05:25--21:35 票价：1元
                    if (!TextUtils.isEmpty(lineDetail.line.first_time)) {
                        String busTime = lineDetail.line.first_time + "--" + lineDetail.line.last_time;
                        pagerHolder.setBusTime(busTime);
                        reversePagerHolder.setBusTime(busTime);
                    }
                    String price = lineDetail.line.ticketprice;
                    // A missing price or a price of "0" leaves the price label as it was.
                    if (price != null && !price.equals("0")) {
                        pagerHolder.setBusPrice(price);
                        reversePagerHolder.setBusPrice(price);
                    }

                    String next = lineDetail.line.next_time;
                    pagerHolder.setBusNext(next);
                    reversePagerHolder.setBusNext(next);

                    List<Station> sta = lineDetail.sta;
                    if (sta != null && sta.size() > 0) {
                        pagerHolder.setFirstStation(sta.get(0).name);
                        reversePagerHolder.setFirstStation(sta.get(0).name);
                        String lastStation = sta.get(sta.size() - 1).name;
                        tv_title.setText(lineDetail.line.name);
                        toText.setText(lastStation);
                        pagerHolder.setLastStation(lastStation);
                        reversePagerHolder.setLastStation(lastStation);
                        // A non-zero station id echoed back by the server replaces the local
                        // stationId.
                        if (0 != busEstop.req_sta_id) {
                            stationId = busEstop.req_sta_id;
                        }
                        BusEStop clone = (BusEStop) busEstop.deepClone();
                        // One adapter is created on the first bind and shared by both pages. Later
                        // binds only swap its data source.
                        if (listAdapter == null) {
                            listAdapter = new BusEstopListAdapter(context, clone, this, false);
                            pagerHolder.setListView(listAdapter, listItemClickListener);
                            reversePagerHolder.setListView(listAdapter, listItemClickListener);
                        } else {
                            listAdapter.setDataSource(clone);
                        }
                    }
                    Reverse rev = busEstop.opposite_dire;//反向线路信息
                    if (null != rev) {
                        // Zero values leave the previously known opposite ids in place.
                        if (0 != rev.lid) {
                            oppositeLineId = rev.lid;
                        }
                        if (0 != rev.sid) {
                            oppositeStationId = rev.sid;
                        }
                    }

                }
                return false;
            }
        }
        return true;
    }

    public void initLinePassDialog(List<Line> lineInfos, AdapterView.OnItemClickListener itemListener) {
        // An empty list clears the arrow icon through resource id -1. Otherwise the
        // closed-triangle icon is shown, and showLinePassDialog switches it to the pressed one.
        if (lineInfos.isEmpty()) {
            arrowImage.setImageResource(-1);
        } else {
            arrowImage.setImageResource(R.mipmap.icon_nav_triangle_n);
        }
        lineInfos = resolveLineTerminals(lineInfos);
        View popupView = LayoutInflater.from(context).inflate(R.layout.popwindow_estop_linepass,
                null);
        ListView listView = (ListView) popupView.findViewById(R.id.listview_linepass);
        popupView.findViewById(R.id.layout_pop_root).setOnClickListener(new BusEstopPopupCloseListener(this));
        // The popup, its adapter and the item listener are set up on the first call only. Later
        // calls just replace the adapter's list, so the listener passed in on a later call is not
        // attached.
        if (linePassPopup == null) {
            linePassPopup = new PopupWindow(popupView, -1, -1);
            linePassAdapter = new LinePassAdapter(context, lineInfos);
            linePassPopup.setFocusable(true);
            linePassPopup.setOutsideTouchable(true);
            linePassPopup.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.half_translate)));
            listView.setAdapter(linePassAdapter);
            listView.setOnItemClickListener(itemListener);
            linePassPopup.setOnDismissListener(new BusEstopPopupDismissListener(this));

        } else {
            linePassAdapter.setList(lineInfos);
        }
    }

    public void initLineChoiceDialog(Context context, List<Line> lines) {
        String[] items = Util.Line2Array(lines);
        // The dialog cannot be cancelled, so the user must pick one of the matched lines before
        // the board can load.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(R.string.is_select_this_lines);
        builder.setCancelable(false);
        builder.setItems(items, new LineChoiceClickListener(lines));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void setNetLoading(boolean netLoading) {
        this.netLoading = netLoading;
    }

    @Override
    public void getDirection(int direction) {//切换方向后加载反向线路
        // The direction is kept for updateStationState, which scrolls the reverse list when it is
        // 1. The rest follows the same steps as the reverse button.
        this.direction = direction;
        if (netLoading) {
            if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                loadTask.cancel(true);
            }
        }
        MyApplication.instance.getLineStation(oppositeLineId, new DirectionLineCallback(this, direction));
        MyApplication.instance.sendBroadcast(new Intent("action_collection"));
        showFirstStationInfo();
    }

    private void cancelRefresh() {
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    protected void desotryItems() {
        super.desotryItems();
        // The unregister call is guarded because Android throws IllegalArgumentException for a
        // receiver that is not registered.
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPopMenuItemClick(int position) {
        // Positions follow the order of the R.array.pop_menu entries. The get-off reminder screen
        // is opened for a result with request code 100, and onActivityResult reloads when it
        // answers 200.
        switch (position) {
            case 0:
                Intent intent = new Intent(context, BusEstopGetOffRemindActivity.class);
                intent.putExtra("line_name", tv_title.getText().toString());
                intent.putExtra("line_to", toText.getText().toString());
                // The station is sent under the "lstation_id" key, which differs from the
                // "station_id" key this screen reads.
                intent.putExtra("lstation_id", stationId);
                intent.putExtra("line_id", lineId);
                startActivityForResult(intent, 100);
                break;
            case 1:
                startActivity(new Intent(context, EstopSettingActivity.class));
                break;
            case 2:
                startActivity(new Intent(context, SystemAddRetActivity.class));
                break;
            case 3:
                Log.i(TAG, "onPopMenuItemClick: ");
                LineMapAty.startAty(this, lineId, stationId, curLineName);
                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 200 from a started screen triggers a fresh load, but only when both ids are
        // known.
        if (resultCode == 200 && lineId > 0 && stationId > 0) {
            cancelRefresh();
            reloadData(false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the periodic refresh while the screen is not visible. onResume starts loading
        // again.
        cancelRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (staticLinesManager != null) {
            // Closes the database helper that resolveLineTerminals uses.
            staticLinesManager.closeHelper();
        }
    }

    /**
     * Handles a choice in the line-pass popup. Both originalLineId and lineId take the chosen id,
     * so no rows are moved unless the server then changes the id. Both scroll flags are reset so
     * the new line scrolls to its station.
     */
    class LinePassItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Line info = (Line) parent.getAdapter().getItem(position);
            originalLineId = info.id;
            lineId = info.id;
            cancelRefresh();
            loadLineStation();
            if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                loadTask.cancel(true);
            }

            // Loads by the chosen line's id, name and station id, after the old task is cancelled.
            loadTask = new LoadBusEstopTask(context, info.id, info.name, info.sid, true);
            loadTask.execute();
            pendingRemind = true;
            scrollPending = true;
            linePassPopup.dismiss();
            refreshCollectionState();//刷新收藏状态
            showFirstStationInfo();
        }
    }

    ;

    /**
     * Handles a choice among the lines that matched a name search.
     */
    public class LineChoiceClickListener implements
            DialogInterface.OnClickListener {
        public final BusEstopActivity activity = BusEstopActivity.this;
        private List<Line> lines;

        public LineChoiceClickListener(List<Line> lines) {
            this.lines = lines;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Acts only when SystemUtils.hasNetWorkToast returns true and the tapped index falls
            // inside the list. The line's static stations are then loaded through
            // StationLoadCallback.
            if (SystemUtils.hasNetWorkToast(context, true)) {
                if (which < lines.size()) {
                    Line line = lines.get(which);
                    dialog.dismiss();
                    MyApplication.instance.getLineStation(line.id, new StationLoadCallback(this, line));
                }
            }
        }
    }

    @Override
    public void dialogCommConfirm(DialogTypeEnum dte) {
        // DialogChange is the no-line dialog, so confirming it closes the screen. Confirming a
        // reminder dialog turns reminders off. DialogBusLineOpp returns the pager to page 0.
        switch (dte) {
            case DialogChange:
                finish();
                break;
            case DialogBusEstop://下次站点提醒 确认了才会有
                remindEnabled = false;
                break;
            case DialogBusLineOpp:
                estopHolder.getViewPgaer().setCurrentItem(0);
                break;
        }
    }

    @Override
    public void dialogCommCancel() {

    }

    public class BaseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // action_arrive is received but has no effect.
            if ("action_arrive".equals(action)) {
            } else if ("action_collection".equals(action)) {
                // Switches both ids to the opposite line, so the next load and the collection
                // state follow it.
                originalLineId = oppositeLineId;
                lineId = oppositeLineId;
                refreshCollectionState();
            } else if ("action_net_ok".equals(action)) {//网络恢复 通知
                // Network recovery schedules one more refresh after the configured interval.
                handler.postDelayed(refreshRunnable, estopSetting.refreshInterval);
            }
        }
    }

    private AdapterView.OnItemClickListener listItemClickListener = new EstopStationClickListener(this);

    private void refreshCollectionState() {
        // Both pages show whether lineId is in the collection table.
        pagerHolder.setIsColl(isLineCollected());
        reversePagerHolder.setIsColl(isLineCollected());
    }

    private void showRefreshing() {
        // Only the forward page shows the loading text and the spinning icon.
        pagerHolder.refreshTime(getString(R.string.loading));
        pagerHolder.getRefreshView().startAnimation(getRefreshAnimation());
    }

    private void hideRefreshing() {
        pagerHolder.refreshTime();
        pagerHolder.getRefreshView().clearAnimation();
    }

    private void showFirstStationInfo() {
        // Resets the forward page's flags, so the first-station info shows again after a line or
        // direction change.
        pagerHolder.isShowEstopInfo = true;
        pagerHolder.isScrollComplete = false;
        pagerHolder.layout_firstStationInfo.setVisibility(View.VISIBLE);
    }

    private boolean isLineCollected() {

        return getEstopManager().isCollection(lineId);
    }

    private void updateStationState() {
        if (busEstop != null && busEstop.line_home != null) {
            List<Station> stations = busEstop.line_home.sta;
            // The count starts at 1, so stationIndex is 1-based. For station ids [11, 12, 13] and
            // a stationId of 13, stationIndex is 3. When no station matches, stationIndex keeps
            // its previous value.
            int i = 1;
            if (stations != null) {
                for (Station station : stations) {
                    if (station.id == this.stationId) {
                        stationIndex = i;//获取了自己所在站点的索引
                        currentStationName = station.name;
                        break;
                    }
                    i++;
                }
            }
            //默认是正向列表上面
            if (scrollPending) {
                // The forward list scrolls only on the first load after a reset, and the flag is
                // then flipped to false.
                scrollToCurrentStation();
                scrollPending = !scrollPending;
            }

            // The reverse list scrolls once, only when the chosen direction is 1. pendingRemind is
            // then set to false.
            if (direction == 1 && pendingRemind) {
                scrollReverseToCurrentStation();
                pendingRemind = pendingRemind ? false : true;

            }

            remindArrivals();

            if (pendingRemind) {

            }
            // The line-pass popup is built or updated on every successful load that lists passing
            // lines.
            if (busEstop.line_pass != null)
                initLinePassDialog(busEstop.line_pass, new LinePassItemClickListener());
        }

    }

    @SuppressLint("NewApi")
    private void scrollToCurrentStation() {
        // The offset is one list row's measured height plus the divider, times a row count, with 4
        // rows assumed visible. With a row of 98 px, a divider of 2 px, 20 stations and a
        // stationIndex of 10, 20 minus 10 is more than 4, so the offset is 100 times 7, which is
        // 700. With a stationIndex of 18 the tail branch gives 100 times 13, which is 1300. A
        // stationIndex of 4 or less keeps the offset at 0.
        pageScrollOffset = 0;
        View item = listAdapter.getView(0, null, pagerHolder.getListView());
        item.measure(0, 0);
        int firstMarginPos = pagerHolder.getListView().getDividerHeight();
        int visibelItem = 4;
        int itemHeight = item.getMeasuredHeight() + firstMarginPos;
        if (stationIndex > visibelItem) {
            if (listAdapter.getCount() - stationIndex > visibelItem) {
                pageScrollOffset = itemHeight * (stationIndex - visibelItem + 1);
            } else {
                pageScrollOffset = itemHeight * (listAdapter.getCount() - (visibelItem * 2) + 1);
            }
        }
        // The scroll is posted to the list so it runs after layout. A second runnable follows 800
        // ms later.
        pagerHolder.getListView().post(new ScrollToPositionRunnable(this));
        new Handler().postDelayed(new ScrollEndRunnable(this), 800);
    }


    @SuppressLint("NewApi")
    private void scrollReverseToCurrentStation() {
        // Uses the same 4-row formula as the forward scroll and stores the result in
        // reverseScrollOffset. The row is measured with the shared adapter and the forward list.
        reverseScrollOffset = 0;
        View item = listAdapter.getView(0, null, pagerHolder.getListView());
        item.measure(0, 0);
        int firstMarginPos = pagerHolder.getListView().getDividerHeight();
        int visibelItem = 4;
        int itemHeight = item.getMeasuredHeight() + firstMarginPos;
        if (stationIndex > visibelItem) {
            if (listAdapter.getCount() - stationIndex > visibelItem) {
                reverseScrollOffset = itemHeight * (stationIndex - visibelItem + 1);
            } else {
                reverseScrollOffset = itemHeight * (listAdapter.getCount() - (visibelItem * 2) + 1);
            }
        }

        // Posted to the reverse list so it runs after layout, with a second runnable 800 ms later.
        reversePagerHolder.getListView().post(new ScrollToStationRunnable(this));
        new Handler().postDelayed(new ScrollCompleteRunnable(this), 800);
    }

    private void remindArrivals() {
        // Precondition: busEstop.status must not be null, because size() is called on it directly.
        List<Status> statusArray = busEstop.status;
        List<Status> remainData = new ArrayList<Status>();
        Status tmp = null;
        int STATU = statusArray.size();
        // The list is rebuilt from last to first into a new list, then written back in place and
        // sorted with StatusComparator.
        for (int i = STATU - 1; i >= 0; i--) {
            tmp = statusArray.get(i);
            int diff = stationIndex - tmp.sno;
            if (diff >= 0) {
                remainData.add(tmp);
            } else {
                if (diff == 0 && tmp.stop == 0) {// 1 停靠 0 离开
                } else {
                    remainData.add(tmp);
                }
            }

        }
        statusArray.clear();
        statusArray.addAll(remainData);
        Collections.sort(statusArray, new StatusComparator(this));
        // A bus counts when its sno lies from remindArriveNum stations before the current one up
        // to the current one. For a stationIndex of 8 and a remindArriveNum of 2, buses at sno 6,
        // 7 and 8 qualify. Alerts happen only while remindEnabled is true.
        for (Status status : statusArray) {
            if (status.sno <= stationIndex && status.sno >= stationIndex - estopSetting.remindArriveNum) {
                if (remindEnabled)
                    remindStatus(status, remindEnabled);
            }
        }
    }

    private void remindStatus(Status status, boolean toShowNotice) {
        if (isFinishing()) {
            return;
        }
        // Reminder type 4 turns off all sounds, vibration and dialogs.
        if (estopSetting.remindType == 4) {
            return;
        }

        // A bus past the station, with a negative offset, gets nothing. An offset of 0 alerts only
        // when stop is 1. An offset of 1 uses the inbound text unless the bus is stopped. Larger
        // offsets always alert with the station count; for example, a stationIndex of 8 and an sno
        // of 5 give a count of 3.
        int offsetStationCount = stationIndex - status.sno;
        if (offsetStationCount >= 0) {
            if (stationIndex - status.sno == 0) {
                if (status.stop == 1) {
                    if (toShowNotice)
                        playRemindSound();
                    String infoText = getString(R.string.already_arrived);
                    if (toShowNotice)
                        showNotice(infoText);
                }
            } else if (stationIndex - status.sno == 1) {
                if (toShowNotice)
                    playRemindSound();
                String infoText = status.stop == 1 ? getString(R.string.nearByBus) + " " + currentStationName
                        + " " + stationsAwayText(stationIndex - status.sno) : getString(R.string.inbound);
                if (toShowNotice)
                    showNotice(infoText);
            } else {
                if (toShowNotice)
                    playRemindSound();
                String infoText = getString(R.string.nearByBus) + " " + currentStationName
                        + " " + stationsAwayText(stationIndex - status.sno);
                if (toShowNotice)
                    showNotice(infoText);
            }
        }

    }

    private String stationsAwayText(int distance) {
        // Places the number between the two string resources with no spaces added.
        return getString(R.string.have) + distance + getString(R.string.station);
    }

    private void showNotice(String infoText) {
        commDialog.show("", infoText);
    }

    private void playRemindSound() {
        Log.i(TAG, "soundNotice: notice");
        // Type 1 plays the ding-dong sound and type 2 vibrates, with 1000 passed as the length.
        // Type 3 does both, and other values do neither.
        if (estopSetting.remindType == 1 || estopSetting.remindType == 3) {

            if (soundUtil != null)
                soundUtil.play(SOUND_ID_DINGDONG, 0);
        }
        Log.i(TAG, "soundNotice: notice end");
        if (estopSetting.remindType == 2 || estopSetting.remindType == 3) {
            SystemUtils.Vibrate(BusEstopActivity.this, 1000);
        }
    }

    @Override
    public void onSelectedIndex(int index, boolean isSelected) {
        // Choosing the last station of the line recolors the bottom view of both pages. Clearing
        // the choice restores the 1000 marker.
        if (isSelected) {
            selectedIndex = index;
            if (busEstop != null && busEstop.line_home != null && busEstop.line_home.sta != null && !busEstop.line_home.sta.isEmpty()) {
                if (index == busEstop.line_home.sta.size() - 1) {
                    pagerHolder.setBottomViewColor();
                    reversePagerHolder.setBottomViewColor();
                }
            }
        } else {
            selectedIndex = 1000;
        }
    }

    private void selectStation(Station item) {
        // Turns reminders on before reloading, so the reminder check after this load can alert for
        // the chosen station.
        stationId = item.id;
        remindEnabled = true;
        reloadData(true);
    }

    private CompoundButton.OnCheckedChangeListener collectionCheckListener = new EstopCheckedChangeListener(this); // 收藏站点集合的监听器

    private void saveCollection() {
        // Assumes line_home and its station list are set whenever busEstop is. If the current id
        // is not found in the list, the name saved by setStaticBusEstop is used.
        if (busEstop != null) {
            List<Station> stations = busEstop.line_home.sta;
            String stationName = "";
            for (Station station : stations) {
                if (station.id == stationId) {
                    stationName = station.name;
                    break;
                }
            }
            if (TextUtils.isEmpty(stationName)) {
                stationName = this.stationName;
            }
            CollectionEStop collection = new CollectionEStop(lineId, busEstop.line_home.line.name, stationId, stationName, busEstop.line_home.sta);
            // insert returns a string resource id, which is shown with the line name appended.
            int message = getEstopManager().insert(collection);
            ToastUtil.showToast(context, this.getString(message) + "-" + curLineName);
        }
    }

    private void removeCollection() {
        // Removes the collection entry by lineId. The toast reports success or failure from the
        // boolean result.
        boolean isSuccess = getEstopManager().deleteItem(lineId);
        if (isSuccess) {
            ToastUtil.showToast(context, this.getString(R.string.coll_del) + "-" + curLineName);
        } else {
            ToastUtil.showToast(context, this.getString(R.string.coll_del_failed) + "-" + curLineName);
        }
    }

    public Collection_EStopManager getEstopManager() {
        // Created on first use and then reused. This is a separate instance from
        // collectionManager.
        if (estopManager == null)
            estopManager = new Collection_EStopManager(context);
        return estopManager;
    }
    /**
     * These static accessors let the listener, callback and runnable classes in another package,
     * each built with this activity, read and change its private state.
     */
    public static boolean checkLineCollected(BusEstopActivity a) { return a.isLineCollected(); }
    public static void saveCollection(BusEstopActivity a) { a.saveCollection(); }
    public static void removeCollection(BusEstopActivity a) { a.removeCollection(); }
    public static PopupWindow getLinePassPopup(BusEstopActivity a) { return a.linePassPopup; }
    public static ImageView getArrowImage(BusEstopActivity a) { return a.arrowImage; }
    public static EstopVPagerHolder getPagerHolder(BusEstopActivity a) { return a.pagerHolder; }
    public static EstopVPagerReverseHolder getReversePagerHolder(BusEstopActivity a) { return a.reversePagerHolder; }
    public static int getStationIndex(BusEstopActivity a) { return a.stationIndex; }
    public static int stationIndex(BusEstopActivity a) { return a.stationIndex; }
    public static Context getContextOfActivity(BusEstopActivity a) { return a.context; }
    public static Context getActivityContext(BusEstopActivity a) { return a.context; }
    public static LoadBusEstopTask getLoadTask(BusEstopActivity a) { return a.loadTask; }
    /**
     * Replaces loadTask without cancelling the task it held.
     */
    public static void setLoadTask(BusEstopActivity a, LoadBusEstopTask task) { a.loadTask = task; }
    public static int getOppositeLineId(BusEstopActivity a) { return a.oppositeLineId; }
    /**
     * Runs the same cancel-and-reload as the instance method, including the network check.
     */
    public static void reloadData(BusEstopActivity a, boolean isRemind) { a.reloadData(isRemind); }
    public static void reloadOpposite(BusEstopActivity a) { a.reloadOppositeDirection(); }
    public static void selectStation(BusEstopActivity a, Station item) { a.selectStation(item); }
    // The static lines' result: the opposite line's id, which setStaticBusEstop returns.
    public static int reloadData(BusEstopActivity a, int oppositeLineId) { return a.oppositeLineId = oppositeLineId; }
    /**
     * Like the int overload of reloadData above, this only assigns oppositeLineId and returns the
     * new value. It starts no load and does not touch loadTask.
     */
    public static int setLoadTask(BusEstopActivity a, int oppositeLineId) { return a.oppositeLineId = oppositeLineId; }
}
