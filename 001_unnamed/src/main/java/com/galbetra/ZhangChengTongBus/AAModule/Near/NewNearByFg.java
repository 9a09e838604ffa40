/*
 * A fragment that lists nearby bus stations, each as an expandable group of its lines. initData
 * restores the last cached list, hands that same list to NearAdp, registers a broadcast receiver
 * and starts loading. The presenter answers asynchronously through loadStations, loadStationList
 * and loadLines, which change stationLists in place and then notify the adapter. Becoming visible
 * starts a five-second poll and becoming hidden stops it, while locateCity can lead to a
 * change-city dialog whose confirm callback switches city. The static helpers at the end give the
 * listener classes from another package access to this fragment's private members and its context.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Near;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.AAModule.Near.Adp.NearAdp;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.activity.CoverAty;
import com.galbetra.ZhangChengTongBus.activity.NearByMapActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.getCityDetailAsynTask;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.service.GetOffBusService;
import com.galbetra.ZhangChengTongBus.untils.DebugUtils;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.ZhangChengTongBus.untils.LoadingUIHelper;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.ZhangChengTongBus.widget.MyPinnedHeaderExpandableListView;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.CityChangeFunc;
import unnamed.CityMismatchSubscriber;
import unnamed.CityValidFunc;
import unnamed.DefaultCityResolver;
import unnamed.NearCityChangeReceiver;
import unnamed.NearGroupExpandListener;
import unnamed.NearLocationAction;
import unnamed.NearRefreshListener;
import unnamed.NearSearchClickListener;

/**
 * 只是定位显示最近的站点的公交线路
 */
@BindLayout(R.layout.f_nearby_fg)
public class NewNearByFg extends NewNearByFgMvp implements DialogCommDoneCallback {

    /**
     * Log tag, also exposed through getLogTag.
     */
    private static final String simpleName = NewNearByFg.class.getSimpleName();

    public static final int RESULT_CODE_SUCCESS = 0;//result success code
    public static final int RESULT_CODE_FAIL = -1;    //result fail code
    /**
     * Request code used when the map activity is started from onClick.
     */
    public static final int REQUEST_CODE_MAP = 2;
    public static final int REQUEST_CODE_SEARCH = 3;

    /**
     * Set only through setNeedsReloadFor, and onResume reads it once and clears it.
     */
    private boolean needsReload = false;

    /**
     * The adapter holds this same list object, so the code clears, adds to or sets entries in
     * place and then calls notifyDataSetChanged instead of assigning a new list.
     */
    public List<StationList> stationLists;//附近站点-数据源
    public NewNearByPresenterImp presenter;

    @Bind(R.id.et_search)
    EditText mEtSearch;

    @Bind(R.id.pelv_bus)
    public MyPinnedHeaderExpandableListView mPelvBus;

    @Bind(R.id.tv_change_to_near)
    TextView mTvChangeToNear;

    @Bind(R.id.empty)
    View emptyView;

    /**
     * Filled in initData from the current city's pos array, where index 1 is latitude and index 0
     * is longitude.
     */
    public double latitude;
    public double longitude;

    NearAdp adapter;

    public City selectedCity;

    public String cityName;

    /**
     * First station of the latest multi-station result; tv_change_to_near uses it to take the list
     * back to the nearest station.
     */
    private Station nearestStation;
    /**
     * Holds the interval subscription, so that only one poll runs at a time.
     */
    private Subscription pollSubscription;

    /**
     * Passed as the reference position to presenter.getStation when an AutoItem comes back in
     * onActivityResult.
     */
    double pendingLatitude;
    double pendingLongitude;

    /**
     * Read from the preference NearByFg_IS_FIRST, which defaults to true; showCoverOnce clears it
     * once the cover screen has been shown.
     */
    boolean firstLaunch;

    /**
     * Static handle assigned in initData.
     */
    public static NewNearByFg instance;

    /**
     * These action strings, together with the Wi-Fi state action, make up the filter in
     * registerNetworkReceiver.
     */
    public static final String KEY_STATION_REFRESH = "NearByFg_STATION_REFRESH";
    public static final String KEY_STATION = "NearByFg_STATION";
    public static final String KEY_ACTION_REFRESH = "NearByFg_ACTION_REFRESH";

    public static final String KEY_ACTION_GET_STATION_FROM_MAP = "KEY_ACTION_GET_STATION_FROM_MAP"; //获取定位页面传来的站点

    private long lastUpdateTime = 0;
    /**
     * Set to true whenever an activity result arrives with a non-null intent.
     */
    public boolean returnedFromActivity = false;

    /**
     * Created with this fragment, registered in initData and unregistered in onDestroy, so both
     * calls must stay paired.
     */
    private BroadcastReceiver networkReceiver = new NearCityChangeReceiver(this);

    public boolean locationUpdated = false;

    @Override
    protected void initData(View rootView) {
        super.initData(rootView);
        // The default of true means a fresh install counts as a first launch until showCoverOnce
        // writes false.
        firstLaunch = SharedPreUtil.getBooleanValue(mContext, "NearByFg_IS_FIRST", true);
        presenter = new NewNearByPresenterImp(this);

        // When no current city is stored, cityName stays null and both coordinates stay at 0.0.
        City tmpCity = (City) MyApplication.instance.getData("cur_city");
        if (tmpCity != null) {
            cityName = tmpCity.name;
            MyApplication.setSelectCity(cityName);
            latitude = tmpCity.pos[1];//纬度
            longitude = tmpCity.pos[0];//经度
        }

        instance = this;

        // 注册城市切换、刷新及网络状态的广播监听器
        registerNetworkReceiver();

        // Cached list that loadStationList saves under the same key; a null or empty cache becomes
        // a new empty list, so the adapter is never given null.
        stationLists = (List<StationList>) com.galbetra.ZhangChengTongBus.untils.SharedPreUtil.getObj(mContext, "NEWNEARSTATION1");
        if (null == stationLists || 0 == stationLists.size()) {
            stationLists = new ArrayList<>();
        }
        //附近站点列表适配器
        adapter = new NearAdp(mContext, stationLists);
        // The empty view is set before the adapter, so it shows at once when the list has no
        // groups.
        mPelvBus.setEmptyView(emptyView);
        mPelvBus.setAdapter(adapter);

        mPelvBus.setOnGroupExpandListener(new NearGroupExpandListener(this));
        mEtSearch.setOnClickListener(new NearSearchClickListener(this));
        mPelvBus.setOnRefreshListener(new NearRefreshListener(this));

        startLoading();
    }

    /**
     * Asks the presenter to load the nearby station lists; the result comes back asynchronously
     * through the presenter.
     */
    public void startLocation() {
        Context context = mContext;
        presenter.loadStationLists(context);
    }

    /**
     * 有网络时加载附近站点并检查定位城市
     */
    private void startLoading() {
        // Without a network only a toast is shown, and the cached list stays on screen.
        if (SystemUtils.getNetworkStatus(getActivity())) {
            showLoading();
            startLocation();
            locateCity();
        } else {
            ToastUtil.showToast(getActivity(), "网络异常，请检查网络情况");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one request to set it causes only one reload.
        if (needsReload) {
            needsReload = false;
            startLocation();
        }
    }

    private void stopPolling() {
        if (pollSubscription != null)
            pollSubscription.unsubscribe();
    }

    /**
     * The presenter is created here if missing, because visibility callbacks can run before
     * initData; an empty list also triggers a one-off station-list load before polling starts.
     */
    private void startPolling() {
        if (presenter == null)
            presenter = new NewNearByPresenterImp(this);

        if (stationLists == null || stationLists.isEmpty()) {
            presenter.loadStationLists(mContext);
        }

        pollEvery(5);
    }

    private void pollEvery(int interval) {
        // Any running poll is cancelled first, so repeated calls never stack timers.
        if (pollSubscription != null && !pollSubscription.isUnsubscribed())
            pollSubscription.unsubscribe();

        // interval(0, n, SECONDS) fires at once and then every n seconds, so n = 5 gives ticks at
        // 0, 5 and 10 s, and each tick reaches NearLocationAction on the main thread.
        pollSubscription = Observable.interval(0, interval, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NearLocationAction(this));
    }

    /**
     * Reached through refreshStations; it reloads the lines of the expanded group only.
     */
    private void loadExpandedGroup() {
        if (mPelvBus == null || stationLists == null || stationLists.isEmpty()) return;
        int curGroupIndex = mPelvBus.getExpandIndex();

        // Nothing expanded (-1) or a stale index past the list end, such as 3 in a list of size 2,
        // just stops the refresh spinner and the loading dialog.
        if (curGroupIndex == -1 || curGroupIndex >= stationLists.size()) {
            mPelvBus.setRefreshing(false);
            hideLoading();
            return;
        }

        StationList curList = stationLists.get(curGroupIndex);

        // An empty line list is loaded from local storage, while a group that already has lines is
        // loaded from the network.
        if (curList.line.isEmpty())
            presenter.loadStationListFromLocal(mContext, curList.sta);
        else {
            Log.i("测试下是不是这里的问题", "getStationList: 测试下是不是这里的问题");
            presenter.loadStationListFromNet(mContext, curList.sta);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the poll, so ticks no longer reach the list after its view is gone.
        stopPolling();
        LoadingUIHelper.hideDialogForLoading();
    }

    /**
     * 监听城市切换、刷新及网络变化
     */
    private void registerNetworkReceiver() {
        IntentFilter networkFilter = new IntentFilter();
        networkFilter.addAction("action_change_city");        // 变化城市了
        networkFilter.addAction(KEY_ACTION_REFRESH);         // 刷新
        networkFilter.addAction(KEY_STATION_REFRESH);
        networkFilter.addAction(KEY_ACTION_GET_STATION_FROM_MAP);     // 从地图获取的站点的广播
        networkFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);                  //wifi状态变化
        // Registered on mContext rather than on the fragment, which is why onDestroy has to
        // unregister it explicitly.
        mContext.registerReceiver(networkReceiver, networkFilter);
    }

    private void unregisterNetworkReceiver() {
        mContext.unregisterReceiver(networkReceiver);
    }

    // 接收到station列表
    @Override
    public void loadStations(List<Station> stations) {
        // Receives stations from the presenter; on a null or empty list it shows a toast and
        // leaves the current list untouched.
        if (stations == null || stations.isEmpty()) {
            ToastUtil.showToast(mContext, "网络异常，请重试");
            return;
        }

        // This uses the previous nearestStation before it is replaced below; a single result that
        // differs from it by id shows the button to go back to the nearest station.
        if (stations.size() == 1 && nearestStation != null) {
            if (nearestStation.id != stations.get(0).id)
                mTvChangeToNear.setVisibility(View.VISIBLE);
            else mTvChangeToNear.setVisibility(View.GONE);
        }

        // Cleared only after the comparison above, because that check needs nothing from the old
        // list.
        stationLists.clear();

        mPelvBus.setRefreshing(false);
        hideLoading();

        // With several stations, the first one is taken as the nearest, and the button text is
        // prepared but kept hidden.
        if (stations.size() > 1) {
            nearestStation = stations.get(0);
            mTvChangeToNear.setVisibility(View.GONE);
            mTvChangeToNear.setText("切换到最近车站（" + nearestStation.name + "）");
        }

        // Each station starts with an empty line list, which loadLines fills in later.
        for (Station s : stations) {
            StationList sl = new StationList();
            sl.sta = s;
            sl.line = new ArrayList<>();
            stationLists.add(sl);
        }
        // 刷新头部
        if (mPelvBus != null) {
            mPelvBus.expandGroup(0);
            mPelvBus.setHeaderNull();
            mPelvBus.refreshHeadView();
        }
        adapter.notifyDataSetChanged();
        // 为每个站点从网络加载线路
        for (int i = 0; i < stations.size(); i++) {
            presenter.loadStationListFromNet(mContext, stations.get(i));
        }
    }

    @Override
    public void loadStationList(List<StationList> lists) {
        Log.i(simpleName, "loadStationListFromLocal: " + System.currentTimeMillis());
        mPelvBus.setRefreshing(false);
        hideLoading();

        if (stationLists == null) {
            stationLists = new ArrayList<>();
            adapter = new NearAdp(mContext, stationLists);
            mPelvBus.setAdapter(adapter);
        } else if (lists != null && !lists.isEmpty()) {
            nearestStation = lists.get(0).sta;

            mTvChangeToNear.setVisibility(View.GONE);
            mTvChangeToNear.setText("切换到最近车站（" + nearestStation.name + "）");
            stationLists.clear();
            stationLists.addAll(lists);
            mPelvBus.expandGroup(0);
            mPelvBus.setHeaderNull();
            mPelvBus.refreshHeadView();
            adapter.notifyDataSetChanged();

            Log.i(simpleName, "loadStationListFromLocal: " + System.currentTimeMillis());

            // Caches the new lists under the key that initData restores on the next start.
            com.galbetra.ZhangChengTongBus.untils.SharedPreUtil.saveObj(mContext, "NEWNEARSTATION1", lists);
        }
    }

    @Override
    public void loadLines(StationList list) {
        //停止刷新
        mPelvBus.setRefreshing(false);
        hideLoading();

        for (int i = 0; i < stationLists.size(); i++) {
            // Only the first matching id is replaced, and only when the incoming line list is
            // non-null; without a match the list stays as it was, but the adapter is still
            // notified.
            if (stationLists.get(i).sta.id == list.sta.id && list.line != null) {
                stationLists.set(i, list);
                break;
            }
        }
        adapter.notifyDataSetChanged();
        // During a first launch every arriving result expands group 0 again, until showCoverOnce
        // clears the flag.
        if (firstLaunch) {
            mPelvBus.expandGroup(0);
            mPelvBus.refreshHeadView();
            showCoverOnce();
        }
    }

    /**
     * Needs the fragment to be visible and firstLaunch to be set; because false is saved to
     * preferences, the cover starts at most once across launches.
     */
    private synchronized void showCoverOnce() {
        if (visibleToUser && firstLaunch) {
            firstLaunch = false;
            SharedPreUtil.putBooleanValue(mContext, "NearByFg_IS_FIRST", false);
            CoverAty.startAty(mContext);
        }
    }




    /**
     * Written by both visibility paths below and read by showCoverOnce.
     */
    boolean visibleToUser = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        showCoverOnce();
        if (visibleToUser) startPolling();
        else stopPolling();
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause);
        Log.i(simpleName, "visibleToUser: OkHttp: Date: " + isVisibleToUser + "  " + invokeInResumeOrPause);
        setVisibleToUser(isVisibleToUser);
    }

    /**
     * Applies a visibility change: starts the poll when visible and stops it when hidden, so ticks
     * run only while the user can see the list.
     */
    private void setVisibleToUser(boolean visibleToUser) {
        Log.i(simpleName, "visibleToUser: OkHttp: Date: " + visibleToUser);
        this.visibleToUser = visibleToUser;
        showCoverOnce();
        if (visibleToUser) startPolling();
        else stopPolling();
    }

    //从定位页面返回到这里的操作
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The request code and result code are not checked; only a KEY_STATION extra matters, and
        // an intent without extras changes nothing but returnedFromActivity.
        super.onActivityResult(requestCode, resultCode, intent);
        if (null != intent) {
            returnedFromActivity = true;

            Bundle bundle = intent.getExtras();
            //REQUEST_CODE_SEARCH \ REQUEST_CODE_MAP
            if (null != bundle) {
                if (bundle.containsKey(KEY_STATION)) {
                    Object obj = bundle.get(KEY_STATION);
                    if (obj instanceof AutoItem) {
                        // Serialized with Gson only for the log line, and the AutoItem itself is
                        // what the presenter receives.
                        String json = new Gson().toJson(obj);
                        Log.i(simpleName, "onActivityResult: " + json);

                        presenter.getStation(mContext, (AutoItem) obj, pendingLatitude, pendingLongitude);

                    } else if (obj instanceof Station) {
                        gotoStation((Station) obj);
                    }
                }
            }
        }
    }

    /**
     * Passes an already resolved station to the presenter, which sends it back through its station
     * listener.
     */
    public void gotoStation(Station s) {
        presenter.getStation(s);
    }


    /**
     * The fragment passes itself as the callback, so the dialog's buttons end in dialogCommConfirm
     * or dialogCommCancel.
     */
    private void showChangeCityDialog(final String realCityName) {
        String msg = getString(R.string.location2) + realCityName + getString(R.string.ifWant2Change);
        Log.i("NewNearByFg", "Dialog");
        DialogComm dialog = new DialogComm(mContext, this, DialogTypeEnum.DialogChangeCity);
        dialog.show(getString(R.string.city_change), msg);
    }


//定位到城市

    private void locateCity() {
        // Takes the current city through DefaultCityResolver, pairs it with the selected city name
        // through CityChangeFunc, keeps only what CityValidFunc accepts, and gives the result to
        // CityMismatchSubscriber on the main thread after the work on the io scheduler.
        ObsBaseUtil.getCurCity(mContext)
                .map(new DefaultCityResolver(this))
                .zipWith(ObsBaseUtil.getSelCityName(), new CityChangeFunc(this))
                .filter(new CityValidFunc(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CityMismatchSubscriber(this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        unregisterNetworkReceiver();
    }

    @OnClick({R.id.iv_nav_map, R.id.tv_change_to_near})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_nav_map:
                Intent intent = new Intent(mContext, NearByMapActivity.class);

                // One group passes its station to the map; with more groups, the station of the
                // expanded group goes only when one is expanded, and otherwise the map opens with
                // no station extra.
                if (null != mPelvBus && !stationLists.isEmpty()) {
                    if (stationLists.size() == 1)
                        intent.putExtra("nearby_station_data", stationLists.get(0).sta);
                    else {
                        int expIndex = mPelvBus.getExpandIndex();
                        if (expIndex != -1)
                            intent.putExtra("nearby_station_data", stationLists.get(expIndex).sta);
                    }
                }
                startActivityForResult(intent, REQUEST_CODE_MAP);
                break;
            case R.id.tv_change_to_near:
                // The nearest station is set only after a multi-station or local-list result, so
                // before then this click does nothing.
                if (nearestStation == null) {
                    Log.w(simpleName, "onClick: station is null");
                    return;
                }

                // Cuts the list to the nearest station alone, with no lines, which the network
                // request then fills in through loadLines.
                stationLists.clear();

                StationList nsl = new StationList();
                nsl.sta = nearestStation;
                nsl.line = new ArrayList<>();
                stationLists.add(nsl);

                adapter.notifyDataSetChanged();
                presenter.loadStationListFromNet(mContext, nearestStation);
                mTvChangeToNear.setVisibility(View.GONE);

                mPelvBus.expandGroup(0);
                mPelvBus.refreshHeadView();
                mPelvBus.setHeaderNull();
                break;
        }
    }

    //切换城市弹窗回调
    @Override
    public void dialogCommConfirm(DialogTypeEnum dte) {
        // Does nothing unless selectedCity has been set.
        if (null != selectedCity) {
            switchCity(selectedCity);
        }
    }

    //切换城市
    private void switchCity(City selectedCity) {
        // Loads the chosen city's details in the background and, if GetOffBusService is running,
        // stops it and shows a toast.
        DebugUtils.printDebugInfo("nearbyFragment", "");
        new getCityDetailAsynTask(mContext, selectedCity, false).execute();
        // 如果此时在乘车状态，就关闭乘车通知
        if (SystemUtils.isServiceRunning(mContext, GetOffBusService.class.getName())) {
            mContext.stopService(new Intent(mContext, GetOffBusService.class));
            ToastUtil.showToast(mContext, R.string.cancelGetOffNotifySuccess);
        }
    }

    @Override
    public void dialogCommCancel() {
        // Stores the refusal in cityChangeEnabled, which starts out true.
        cityChangeEnabled = false;
    }

    boolean cityChangeEnabled = true;

    boolean loading = false;

    /**
     * The context getters below all return the same mContext.
     */
    public static String getLogTag() { return simpleName; }
    public static Context loadingContext(NewNearByFg f) { return f.mContext; }
    public static Context dialogContext(NewNearByFg f) { return f.mContext; }
    public static Context serviceContext(NewNearByFg f) { return f.mContext; }
    public static Context activityContext(NewNearByFg f) { return f.mContext; }
    public static Context contextOf(NewNearByFg f) { return f.mContext; }
    public static Context appContext(NewNearByFg f) { return f.mContext; }
    public static Context hostContext(NewNearByFg f) { return f.mContext; }
    /**
     * These static helpers let listener classes in another package call private members of this
     * fragment.
     */
    public static void showCityDialogFor(NewNearByFg f, String name) { f.showChangeCityDialog(name); }
    public static void locateCityFor(NewNearByFg f) { f.locateCity(); }
    public static void setNeedsReloadFor(NewNearByFg f, boolean b) { f.needsReload = b; }
    public static void refreshStations(NewNearByFg f) { f.loadExpandedGroup(); }
}
