/*
 * Shows the saved station favorites and keeps their bus arrival figures current. onResume reads
 * settings and starts CollectionLoadTask, which reads all favorites off the main thread, keeps the
 * first 15, carries arrival values over from the last round and fills the adapter. It then starts
 * one BusEstopTask per favorite and schedules refreshRunnable after the refresh interval. Each
 * BusEstopTask writes a bus distance into the matching favorites and snapshots the list; the
 * stopped flag set in onStop keeps late loads from rescheduling.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.adapter.CollectionEstopAdapter;
import com.galbetra.ZhangChengTongBus.adapter.MyPagerAdapter;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseAsyncTask;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.ZhangChengTongBus.model.BusEstopSetting;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.CollectionChange;
import com.galbetra.app.bus.model.bus.CollectionEStop;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.connection.busApi.BusEStopNetWork;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionRefreshReceiver;
import unnamed.CollectionRefreshRunnable;

public class MoreCollectionActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private ListView estopListView;
    private RadioButton estopRadio;
    private RadioButton changeRadio;
    private RadioButton stationRadio;
    private List<Station> stationList = new ArrayList<>();
    private List<CollectionChange> changeList = new ArrayList<>();
    /**
     * Favorites on screen; replaced by each load result, cut to at most 15 entries, and searched
     * by BusEstopTask when its response arrives.
     */
    private List<CollectionEStop> estopList = new ArrayList<>();
    private CollectionEstopAdapter estopAdapter;

    private TextView nullHint; //无数据提示

    private List<CollectionEStop> trimmedEstopList = new ArrayList<>();  //最多保留前15条收藏
    private List<CollectionEStop> previousEstopList = new ArrayList<>(); //保存最后一次查询结果
    /**
     * Created on the background thread in queryCollections; the clear-all row uses it, and that
     * row's handler is only attached after a load has finished.
     */
    private Collection_EStopManager collectionManager;

    private ImageView tabIndicator;
    private ViewPager viewPager;
    private int tabOffset = 0;    //tab indicator margin
    private int currentTab = 0;   //current tab index
    private int tabWidth;

    /**
     * Holds the load started by refreshData so a later refreshData call can cancel it while it is
     * still running.
     */
    private CollectionLoadTask loadTask;
    Runnable refreshRunnable = new CollectionRefreshRunnable(this);

    /**
     * Line and station of the last favorite matched in a bus response, written in
     * BusEstopTask.onPostExecute.
     */
    private int lastLineId = -1;
    private int lastStationId = -1;

    private int arriveRemindPos;
    /**
     * Rebuilt by loadSettings; applyCollections reads its refreshInterval, so loadSettings must
     * run before the first load finishes.
     */
    private BusEstopSetting estopSetting;

    private Handler refreshHandler = new Handler();

    /**
     * Set in onStop and cleared in onResume; while true, a finishing load neither starts bus
     * queries nor schedules another refresh.
     */
    private boolean stopped;


    private BroadcastReceiver refreshReceiver = new CollectionRefreshReceiver(this);

    /**
     * Lets code outside this class that holds the activity reach the private refreshData.
     */
    public static void requestRefresh(MoreCollectionActivity activity, boolean showDialog) {
        activity.refreshData(showDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_more_collection);
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        // Listens for the same action that the clear-all row broadcasts; paired with
        // unregisterReceiver in onDestroy.
        registReceiver(refreshReceiver, " action_refresh_main_estop_coll");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initView() {
        setTitleText(R.string.mor_favorites);

        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.coll_rg);
        radioGroup.setOnCheckedChangeListener(this);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent; only its list view is taken out and given to the pager as its
        // single page.
        View estopLayout = inflater.inflate(R.layout.coll_listview_estop, null);
        estopListView = (ListView) estopLayout.findViewById(R.id.coll_lv_estop);  //站点收藏

        nullHint = (TextView) findViewById(R.id.coll_null);

        estopRadio = (RadioButton) findViewById(R.id.coll_rb_estop);
        changeRadio = (RadioButton) findViewById(R.id.coll_rb_change);
        stationRadio = (RadioButton) findViewById(R.id.coll_rb_station);
        List<View> pagerList = new ArrayList<>();
        pagerList.add(estopListView);
        viewPager = (ViewPager) findViewById(R.id.coll_viewpage);
        viewPager.setAdapter(new MyPagerAdapter(pagerList));
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    //	 数据加载
    @Override
    protected void initData() {
    }

    private void loadSettings() {
        // The interval is later passed to postDelayed as milliseconds, so the default 5000 means a
        // refresh 5 seconds after each load.
        int refreshPos = SharedPreUtil.getIntValue(context, "sp_refresh_pos", 5000); //获取自动刷新的时间间隔
        int noticePos = SharedPreUtil.getIntValue(context, "sp_notice_pos", 0); //获取到站提示，默认是不提醒

        arriveRemindPos = SharedPreUtil.getIntValue(context, "sp_arrive_pos", 0); //获取到站提醒的的站数 ，默认是不提醒

        estopSetting = new BusEstopSetting();
        estopSetting.setRefreshInterval(refreshPos);     //动作设置-自动刷新-设定时间间隔
        estopSetting.setRemindType(noticePos);
        estopSetting.setRemindArriveNum(arriveRemindPos);
    }

    //	 请求接口，加载站点信息
    private void loadBusData(List<CollectionEStop> coll_estoplist) {
        // Favorites with a zero line or station id are skipped; every other favorite gets its own
        // network task.
        for (CollectionEStop estop_data : coll_estoplist) {
            if (estop_data.lineId != 0
                    && estop_data.stationId != 0) {
                BusEstopTask task = new BusEstopTask(context, estop_data.lineId, estop_data.stationId, false);
                task.execute();
            }
        }
    }

    //停止自动刷新
    private void stopRefreshing() {
        refreshHandler.removeCallbacks(refreshRunnable);
    }

    //刷新数据
    private void refreshData(boolean showDialog) {
        // 如果之前正在进行数据加载，则取消之前的加载
        stopRefreshing();
        // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so the older load
        // cannot apply its list after the new one.
        if (loadTask != null
                && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
        }
        // 判断网络连接状态
        if (SystemUtils.getNetworkStatus(context)) {
            loadTask = new CollectionLoadTask();
            loadTask.execute();
        }
    }

    /**
     * Fills latest and second on the station at currIndex in place. For each status whose stop
     * index sno - 1 is at or before currIndex, latest becomes the stop distance, a later match
     * overwriting an earlier one; second takes the same distance when that status has more than
     * one vehicle, else the previous status's distance. Example: currIndex 5, statuses sno 2, 4, 8
     * with one vehicle each: sno 2 gives latest 4; sno 4 gives latest 2 and second 4; sno 8 lies
     * past the station and is skipped. A null list changes nothing.
     */
    public void bulidCurrStationBusData(List<com.galbetra.app.bus.model.bus.Status> list, final List<Station> stationList, int currIndex) {
        if (list != null) {
            int i = 0;
            for (com.galbetra.app.bus.model.bus.Status bean : list) {
                if (bean.sno - 1 <= currIndex) {
                    stationList.get(currIndex).latest = (currIndex - (bean.sno - 1));
                    if (bean.vehicle.size() > 1) {
                        stationList.get(currIndex).second = (currIndex - (bean.sno - 1));

                    } else {
                        if (i > 0) {
                            stationList.get(currIndex).second = (currIndex - (list.get(i - 1).sno - 1));
                        }
                    }
                }
                i++;
            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Together with stopRefreshing, this keeps a load finishing after this point from starting
        // bus queries or posting another refresh.
        stopped = true;
        stopRefreshing();
    }

    public void isSHowNullImg(int lsize) {
        if (lsize == 0) {
            nullHint.setVisibility(View.VISIBLE);
        } else {
            nullHint.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onResume() {
        // Settings must load before the task below, whose onPostExecute reads
        // estopSetting.refreshInterval.
        loadSettings();  //读取设置选项
        stopped = false;
        new CollectionLoadTask().execute();  //打开后就刷新
        super.onResume();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each radio button moves the indicator, turns the pager to the same index and shows the
        // empty hint from that tab's list size.
        switch (group.getId()) {
            case R.id.coll_rg:
                switch (checkedId) {
                    case R.id.coll_rb_estop: {
                        changeCurTab(0);
                        viewPager.setCurrentItem(0);

                        isSHowNullImg(estopList.size());
                    }
                    break;
                    case R.id.coll_rb_change: {
                        changeCurTab(1);
                        viewPager.setCurrentItem(1);
                        isSHowNullImg(changeList.size());
                    }
                    break;
                    case R.id.coll_rb_station: {
                        changeCurTab(2);
                        viewPager.setCurrentItem(2);
                        isSHowNullImg(stationList.size());

                    }
                    break;
                }
                break;
        }
    }

    public void changeCurTab(int index) {

        // Each tab step spans tabWidth plus an offset on both sides, and tab_three_margin is the
        // third tab's x. Example: tabWidth 100 and tabOffset 10 give 120 per step and 240 for the
        // third tab, so moving from tab 0 to tab 2 animates x from 0 to 240.
        int tab_three_margin = (tabWidth + (tabOffset * 2)) * 2;

        TranslateAnimation animation = null;
        switch (index) {
            case 0:
                if (currentTab == 1) {
                    animation = new TranslateAnimation(
                            tabWidth + (tabOffset * 2),
                            0, 0, 0);
                } else if (currentTab == 2) {
                    animation = new TranslateAnimation(
                            tab_three_margin,
                            0, 0, 0);
                }
                break;
            case 1:
                if (currentTab == 0) {
                    animation = new TranslateAnimation(
                            0,
                            tabWidth + (tabOffset * 2), 0, 0);
                } else if (currentTab == 2) {
                    animation = new TranslateAnimation(
                            tab_three_margin,
                            tabWidth + (tabOffset * 2), 0, 0);
                }
                break;
            case 2:
                if (currentTab == 0) {
                    animation = new TranslateAnimation(
                            0,
                            tab_three_margin, 0, 0);
                } else if (currentTab == 1) {
                    animation = new TranslateAnimation(
                            tabWidth + (tabOffset * 2),
                            tab_three_margin, 0, 0);
                }
                break;
        }

        // When index equals currentTab no animation is built, so currentTab changes only on a real
        // move; setFillAfter keeps the indicator at its end position after the 300 ms run.
        if (animation != null) {
            currentTab = index;
            animation.setFillAfter(true);
            animation.setDuration(300);
            if (tabIndicator != null) {
                tabIndicator.startAnimation(animation);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right:

                break;

            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Every row but the last opens BusEstopActivity for that favorite's line, station and line
     * name; the last position acts as a clear-all row.
     */
    class EstopItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CollectionEStop element = (CollectionEStop) parent.getAdapter()
                    .getItem(position);
            if (position != parent.getAdapter().getCount() - 1) {
                Intent intent = new Intent(context, BusEstopActivity.class);

                intent.putExtra("line_id", element.lineId);
                intent.putExtra("station_id", element.stationId);
                intent.putExtra("line_name_cur", element.lineName);
                startActivity(intent);
            } else {
                // After deleting, reloads this list and broadcasts the refresh action that this
                // screen's own receiver also listens for.
                collectionManager.deletedAll();      //清空数据库
                new CollectionLoadTask().execute();
                context.sendBroadcast(new Intent(" action_refresh_main_estop_coll"));
            }
        }
    }


    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {

            // Checking the radio button fires onCheckedChanged, which calls changeCurTab with the
            // same index again; since currentTab was just updated, that second call builds no
            // animation.
            changeCurTab(position);
            switch (position) {
                case 0:
                    estopRadio.setChecked(true);
                    break;
                case 1:
                    changeRadio.setChecked(true);
                    break;
                case 2:
                    stationRadio.setChecked(true);
                    break;
            }
        }

    }

    /**
     * Fetches live bus data for one line and station in the background and writes the result into
     * the matching favorites.
     */
    class BusEstopTask extends BaseAsyncTask {

        String stopName;
        private String lineName;
        int lineId;
        int stationId;

        public BusEstopTask(Context context, int lineId, int stationId, boolean hasProgressDialog) {
            super(context);
            this.lineId = lineId;
            this.stationId = stationId;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Object doInBackground(Object... params) {
            BusEStopNetWork busEStopNetWork;
            // The request kind is picked in order: stop name when set, then line and station id
            // when stationId is positive, otherwise line id with lineName; each uses the city
            // stored under cur_city.
            if (!TextUtils.isEmpty(stopName)) {
                busEStopNetWork = new BusEStopNetWork(context, (City) MyApplication.instance.getData("cur_city"), stopName, true);
            } else if (stationId > 0) {
                busEStopNetWork = new BusEStopNetWork(context, (City) MyApplication.instance.getData("cur_city"), lineId, stationId, true, -1, true);
            } else {
                busEStopNetWork = new BusEStopNetWork(context, (City) MyApplication.instance.getData("cur_city"), lineId, lineName, true);
            }
            Object object = busEStopNetWork.getData();
            return object;
        }

        @Override
        protected void onPostExecute(Object object) {
            // Results arriving while the activity is finishing are dropped, so no adapter update
            // runs on a closing screen.
            if (isFinishing()) {
                return;
            }
            if (object != null) {
                BusEStop busEstop = (BusEStop) object;
                if (busEstop != null && busEstop.line_home != null) {
                    int index = 0;
                    // index is the station's position in line_home.sta, which
                    // bulidCurrStationBusData compares with status stop numbers.
                    for (Station station : busEstop.line_home.sta) {
                        for (CollectionEStop estop : estopList) {
                            if (estop.lineId == busEstop.line_home.line.id
                                    && station.id == estop.stationId) {
                                // Must run first: it writes latest onto this same station object,
                                // which the next line copies into the favorite.
                                bulidCurrStationBusData(busEstop.status, busEstop.line_home.sta, index);
                                estop.latest = station.latest;
                                lastLineId = estop.lineId;
                                lastStationId = station.id;
                                estopAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                        index++;
                    }
                    // Snapshot for the next applyCollections, which carries latest over from it.
                    previousEstopList.clear();
                    previousEstopList.addAll(estopList);
                }
            }
        }
    }


    /**
     * Reads favorites off the main thread and applies them on the main thread; as a raw AsyncTask
     * its result is cast back to a list.
     */
    public class CollectionLoadTask extends AsyncTask {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return queryCollections(params);
        }

        @Override
        protected void onPostExecute(Object result) {
            applyCollections((List<CollectionEStop>) result);
        }

        protected List<CollectionEStop> queryCollections(Object... params) {
            collectionManager = new Collection_EStopManager(context);
            return collectionManager.selectedAll();
        }

        protected void applyCollections(List<CollectionEStop> result) {
            super.onPostExecute(result);

            trimmedEstopList.clear();
            estopList = result;

            // Keeps only the first 15 entries, so with 20 favorites indexes 0 to 14 survive; since
            // estopList is the result list itself, result shrinks too.
            if (estopList != null && estopList.size() > 15) {
                for (int i = 0; i < estopList.size(); i++) {
                    if (i < 15) {
                        trimmedEstopList.add(estopList.get(i));
                    }
                }
                estopList.clear();
                estopList.addAll(trimmedEstopList);


            }

            //将之前获取到的即时数据（previousEstopList）与当前站点收藏（estopList）进行对比，为空设置为 -1
            if (previousEstopList != null) {
                // Each favorite starts at -1 and takes latest from the first previous entry with
                // the same lineId, matched on line alone, so old figures show before new bus data
                // arrives.
                for (CollectionEStop estop : estopList) {
                    estop.latest = -1;
                    for (CollectionEStop previousEstop : previousEstopList) {
                        if (estop.lineId == previousEstop.lineId) {
                            estop.latest = previousEstop.latest;
                            break;
                        }
                    }
                }
            }

            if (estopAdapter == null) {
                estopAdapter = new CollectionEstopAdapter(context, estopList, true);
                estopListView.setAdapter(estopAdapter);
                estopListView.setOnItemClickListener(new EstopItemClickListener());
            } else {
                estopAdapter.setList(estopList);
            }
            if (result != null) {
                isSHowNullImg(result.size());
                // Skipped after onStop, so a load finishing in the background does not restart
                // network polling.
                if (!stopped) {
                    loadBusData(estopList);
                    // The next round is timed from this point, not from when the bus tasks finish.
                    refreshHandler.postDelayed(refreshRunnable, estopSetting.refreshInterval);
                }
            } else if (result.size() == 0) {
                stopRefreshing();
            }
            closeProgressDialog();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshReceiver != null) {
            unregisterReceiver(refreshReceiver);
        }
    }
}
