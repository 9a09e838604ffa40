/*
 * Shows the bus stations near the user, each expandable to the lines that serve it, and keeps that
 * list refreshed. On setup it starts the Baidu location client. The first fix, or a saved or
 * city-center position when the fix fails, is sent to the presenter. The presenter answers through
 * `loadStations` and then `loadLines` per station. A five-second interval drives `RefreshAction`
 * while the fragment is visible and resumed. Broadcasts, activity results and dialog callbacks
 * feed station choices and city switches back in. The static helpers at the end expose the context
 * and private methods to callers that hold only a fragment reference.
 */
package com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.Adp.NearAdp;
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
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.ZhangChengTongBus.widget.MyPinListView;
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

import unnamed.CityListAction;
import unnamed.GroupExpandListener;
import unnamed.LocationResultAction;
import unnamed.NearByBroadcastReceiver;
import unnamed.RefreshAction;
import unnamed.RefreshListener;
import unnamed.SearchClickListener;
import unnamed.SelectedCitiesOnSubscribe;

/**
 * 附近状态
 */
@BindLayout(R.layout.f_nearby_fg)
public class NewNearByFg extends NewNearByFgMvp implements DialogCommDoneCallback {
    private static final String TAG = NewNearByFg.class.getSimpleName();
    public static final String KEY_ACTION_REFRESH = "NearByFg_ACTION_REFRESH";
    public static final String KEY_ACTION_GET_STATION_FROM_MAP = "KEY_ACTION_GET_STATION_FROM_MAP";

    public static final String KEY_STATION = "NearByFg_STATION";

    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.pelv_bus)
    MyPinListView mPelvBus;
    @Bind(R.id.tv_change_to_near)
    TextView mTvChangeToNear;
    @Bind(R.id.srl_bus)
    SwipeRefreshLayout mSrlBus;
    @Bind(R.id.empty)
    View emptyView;

    /**
     * Handle to the polling interval; every start first cancels the previous one so at most one
     * poller runs at a time.
     */
    private Subscription refreshSubscription;
    /**
     * Handle to the pending five-second location timer, replaced on each `startLocation` call.
     */
    private Subscription locationTimerSubscription;
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = new MyLocationListener();
    public double curLat;
    public double curLon;
    /**
     * City-center coordinates taken from the stored current city; used when the fix is in another
     * city or no usable position exists. They stay 0.0 when no city was stored.
     */
    public double cityLon;
    public double cityLat;
    private BroadcastReceiver stationReceiver = new NearByBroadcastReceiver(this);
    public List<StationList> stationLists;
    /**
     * True until the first out-of-city fix or until the change-city dialog is cancelled, so the
     * city list is loaded at most once while it stays false.
     */
    boolean askChangeCity = true;
    /**
     * 是否已收到定位结果
     */
    public boolean locationReceived = false;
    public String curCityName;
    public String selectCityName;
    /**
     * City chosen for a switch; `dialogCommConfirm` only acts when it is non-null.
     */
    public City pendingCity;
    NearAdp adapter;
    /**
     * Points at the most recently set-up fragment; assigned in `initData`.
     */
    public static NewNearByFg instance;

    public static final int REQUEST_CODE_MAP = 2;
    public static final int REQUEST_CODE_SEARCH = 3;
    public static final int RESULT_CODE_FAIL = -1;
    public static final int RESULT_CODE_SUCCESS = 0;
    private static final String KEY_LAT_CUR = "KEY_LAT_CUR";
    private static final String KEY_LON_CUR = "KEY_LON_CUR";
    /**
     * Nearest station, recorded as the first entry of the last multi-station result; used by the
     * "switch to nearest station" action.
     */
    private Station lastStation;
    /**
     * True only on the very first run, because the stored flag is cleared as soon as it is read as
     * true; `loadLines` resets it after the first response.
     */
    boolean isFirstLaunch;
    public NewNearByPresenterImp presenter;

    @Override
    protected  void initData(View root){
        super.initData(root);

        isFirstLaunch = SharedPreUtil.getBooleanValue(mContext, "NearByFg_IS_FIRST", true);
        if (isFirstLaunch) {//第一次进来
            SharedPreUtil.putBooleanValue(mContext, "NearByFg_IS_FIRST", false);
        }

        presenter = new NewNearByPresenterImp(this);

        // `City.pos` holds longitude at index 0 and latitude at index 1, so `pos[1]` goes to
        // `cityLat` and `pos[0]` to `cityLon`.
        City data = (City) MyApplication.instance.getData("cur_city");
        if (data != null) {
            selectCityName = data.name;
            MyApplication.setSelectCity(selectCityName);
            cityLat = data.pos[1];
            cityLon = data.pos[0];
        }

        // The client must be created, given its listener and configured before
        // `startLocationWithLoading` calls `start()` at the end of this method.
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        mLocationClient.registerLocationListener(myListener);
        configureLocationClient();

        // Registration uses `mContext` and is undone in `onDestroy`, not in `onDestroyView`.
        instance = this;
        registerStationReceiver();

        // The adapter holds this same list object, so later `clear`/`add`/`set` calls on
        // `stationLists` followed by `notifyDataSetChanged` update the view.
        stationLists = new ArrayList<>();
        adapter = new NearAdp( mContext,stationLists);

        mPelvBus.setEmptyView(emptyView);
        mPelvBus.setAdapter(adapter);
        mPelvBus.setOnPinExpandListenner(new GroupExpandListener(this));
        mEtSearch.setOnClickListener(new SearchClickListener(this));
        mSrlBus.setColorSchemeColors(mContext.getResources().getColor(R.color.primaryColor));
        mSrlBus.setOnRefreshListener(new RefreshListener(this));

        startLocationWithLoading();
    }

    /**
     * start to locate current position.
     */
    public void startLocation() {
        // The client is configured for continuous updates; each result callback stops it, so in
        // practice one result is taken per start.
        mLocationClient.start();

        // 5秒后处理定位结果
        if (locationTimerSubscription != null && !locationTimerSubscription.isUnsubscribed()) {
            locationTimerSubscription.unsubscribe();
            locationTimerSubscription = null;
        }
        // Any earlier timer was cancelled above, so calling `startLocation` again restarts the
        // five-second wait instead of queuing a second handler.
        locationTimerSubscription = Observable
                .timer(5, TimeUnit.SECONDS)
                .subscribe(new LocationResultAction(this));
    }

    /**
     * show loading view , then start location after page launch
     */
    private void startLocationWithLoading() {
        // The dialog is hidden again once stations or lines arrive, or when there is no expanded
        // group to reload.
        showLoadingDialog();
        startLocation();
    }

    @Override public void onResume() {
        super.onResume();
        resumePolling();
    }

    @Override
     public void onStop() {
        super.onStop();
        stopPolling();
    }

    /**
     * Visibility changes toggle polling too, so a hidden page stops refreshing even if it stays
     * resumed.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            resumePolling();
        } else {
            stopPolling();
        }
    }

    @Override public void onPause() {
        super.onPause();
        stopPolling();
    }

    private void stopPolling() {
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }
    }

    private void resumePolling() {
        startPolling(5);//每5秒自动更新数据
    }

    /**
     * `interval(0, seconds)` emits at once and then every `seconds`. With 5 the ticks fall at 0s,
     * 5s, 10s and so on, each delivered on the main thread to `RefreshAction`. The old
     * subscription is cancelled first because `onResume` and `setUserVisibleHint(true)` can both
     * start polling.
     */
    private void startPolling(int seconds) {
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }
        refreshSubscription = Observable.interval(0, seconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshAction(this));
    }

    /**
     * if some line is expanded, we reload it
     */
    private void loadExpandedStation() {
        // The view may already be gone when a polling tick or broadcast arrives after the view is
        // destroyed.
        if (mPelvBus == null) return;
        int expandIndex = mPelvBus.getExpandIndex();
        // -1 means no group is expanded; the size check guards against an index left over after
        // the list shrank. In either case the refresh spinner and loading dialog are cleared
        // because no load will do it.
        if (expandIndex == -1 || expandIndex >= stationLists.size()) {//判断当前展开的站点
            mSrlBus.setRefreshing(false);
            hideLoadingDialog();
            return;
        }
        // An empty line list means lines were never filled for this station, so it goes through
        // `loadStationList`; otherwise `loadStationListFromNet` is used.
        if (stationLists.get(expandIndex).line.isEmpty()) {
            presenter.loadStationList(mContext, stationLists.get(expandIndex).sta);
        } else {
            presenter.loadStationListFromNet(mContext, stationLists.get(expandIndex).sta);
        }

    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }
    }

    private void registerStationReceiver() {
        IntentFilter filter = new IntentFilter();
        // The same receiver handles city changes, refresh requests, stations picked on the map and
        // Wi-Fi state changes.
        filter.addAction("action_change_city");
        filter.addAction(KEY_ACTION_REFRESH);
        filter.addAction(KEY_ACTION_GET_STATION_FROM_MAP);
        filter.addAction("android.net.wifi.STATE_CHANGE");
        mContext.registerReceiver(stationReceiver, filter);
    }

    private void unregisterStationReceiver() {
        mContext.unregisterReceiver(stationReceiver);
    }

    /**
     * Handles the presenter's nearby-station result: it rebuilds the list with empty line lists,
     * expands the first group, then requests lines for every station. Null or empty input only
     * shows a network error toast and leaves the current list untouched.
     */
    public void loadStations(List<Station> stations) {
        if (stations == null || stations.isEmpty()) {
            ToastUtil.showToast(mContext, "网络异常，请重试");
            return;
        }

        // A single-station result is compared with the recorded nearest station. For example, if
        // `lastStation` has id 7 and the one station has id 9, the "switch to nearest" label is
        // shown; if the ids match, or there is no recorded station, it is hidden.
        if (stations.size() == 1) {
            if (lastStation != null && lastStation.id != stations.get(0).id) {//不是最近的站，显示切换按钮
                mTvChangeToNear.setVisibility(View.VISIBLE);
            } else {
                mTvChangeToNear.setVisibility(View.GONE);

            }
        }
        stationLists.clear();
        mSrlBus.setRefreshing(false);
        hideLoadingDialog();

        // With several stations the first is taken as the nearest and remembered. The label text
        // is prepared but stays hidden until a later single-station result differs from it.
        if (stations.size() > 1) {//多个站
            lastStation = stations.get(0);//记录最近一个站
            mTvChangeToNear.setVisibility(View.GONE);
            mTvChangeToNear.setText("切换到最近车站（" + lastStation.name + "）");
        }
        for (Station t : stations) {
            StationList sl = new StationList();
            sl.sta = t;
            sl.line = new ArrayList<>();
            stationLists.add(sl);

        }
        adapter.notifyDataSetChanged();
        // Only expands when the adapter reports at least one group, so an empty list leaves the
        // empty view showing.
        if (mPelvBus.getCount() > 0) {
            mPelvBus.expandGroup(0);
            mPelvBus.refreshHeadView();
            mPelvBus.setHeaderNull();
        }
        // One line request per station; each answer arrives separately through `loadLines`.
        for (int i = 0; i < stations.size(); i++) {
            presenter.loadStationList(mContext, stations.get(i));
        }
    }

    /**
     * Merges one station's lines into the list by matching the station id. A result whose `line`
     * is null is ignored, and an id no longer in the list changes nothing.
     */
    public void loadLines(StationList stationList) {
        Log.i(TAG, "loadLines: " + new Gson().toJson(stationList));
        mSrlBus.setRefreshing(false);
        hideLoadingDialog();
        for (int i = 0; i < stationLists.size(); i++) {
            if (stationLists.get(i).sta.id == stationList.sta.id) {
                if (stationList.line != null) {
                    Log.i(TAG, "loadLines: " + new Gson().toJson(stationList));
                    stationLists.set(i, stationList);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }

        // On the first run only, after the first line result, the first group is expanded and the
        // cover screen is opened.
        if (isFirstLaunch) {//打开新页面
            isFirstLaunch = false;
            mPelvBus.expandGroup(0);
            mPelvBus.refreshHeadView();
            CoverAty.startAty(mContext);
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both map and search results come back here; only a `KEY_STATION` extra is acted on, and
        // the request and result codes are not checked.
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey(KEY_STATION)) {
                Object object = bundle.get(KEY_STATION);
                // An `AutoItem` still needs a lookup, so it is resolved together with the current
                // position; a `Station` is shown as is.
                if (object instanceof AutoItem) {//需要去网络重取Station
                    Log.i(TAG, "onActivityResult: " + new Gson().toJson(object));
                    presenter.getStation(mContext, (AutoItem) object, curLat, curLon);
                } else if (object instanceof Station) {//直接显示指定的Station
                    presenter.getStation((Station) object);
                }
            }
        }
    }

    /**
     * The city list is read on an io thread and handed to `CityListAction` on the main thread.
     */
    private void loadCityData() {
        Observable.create(new SelectedCitiesOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CityListAction(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterStationReceiver();
    }

    /**
     * 判断是否是当前城市
     *
     * @return true:当前城市
     */
    private boolean isCurCity() {
        // Missing names count as the current city, so loading goes ahead at the device's own
        // position.
        if (TextUtils.isEmpty(curCityName) || TextUtils.isEmpty(selectCityName)) {//为空不判断
            Log.i(TAG, "isCurCity: curcity is empty or select city is empty");
            return true;
        }
        // Strips the "市" suffix from both names before comparing, so "X市" and "X" count as the
        // same city.
        if (curCityName.replace("市", "").equals(selectCityName.replace("市", ""))) {
            Log.i(TAG, "isCurCity: is cur city");
            return true;
        } else {
            Log.i(TAG, "isCurCity: cur city=" + curCityName + "select city=" + selectCityName);
            return false;
        }

    }

    private void showChangeCityDialog(String selCity) {
        // The message is built from two string resources with the city name placed between them.
        String curCityFull = getString(R.string.location2) + selCity + getString(R.string.ifWant2Change);
        new DialogComm(mContext, this, DialogTypeEnum.DialogChangeCity)
                .show(getString(R.string.city_change), curCityFull);
    }

    @OnClick({ R.id.iv_nav_map, R.id.tv_change_to_near })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_map://地图
                Intent intent = new Intent(mContext, NearByMapActivity.class);
                // The station passed to the map is the only one when the list has one entry,
                // otherwise the expanded one; with nothing expanded the map opens without a
                // station.
                if (mPelvBus != null && !stationLists.isEmpty()) {
                    if (stationLists.size() == 1) {//一个站点
                        intent.putExtra("nearby_station_data", stationLists.get(0).sta);
                    } else {
                        int index = mPelvBus.getExpandIndex();
                        if (index != -1) {
                            intent.putExtra("nearby_station_data", stationLists.get(index).sta);
                        }
                    }
                }
                startActivityForResult(intent, REQUEST_CODE_MAP);
                break;
            case R.id.tv_change_to_near://切换附近
                // The label can be clicked before any multi-station result has recorded a nearest
                // station.
                if (lastStation == null) {
                    Log.w(TAG, "onClick: station is null");
                    break;
                }
                // Replaces the list with just the nearest station, clears its lines, reloads them,
                // then hides the label and expands that single group.
                stationLists.clear();
                StationList sl = new StationList();
                sl.sta = lastStation;
                sl.line = new ArrayList<>();
                stationLists.add(sl);
                adapter.notifyDataSetChanged();
                presenter.loadStationList(mContext, lastStation);
                mTvChangeToNear.setVisibility(View.GONE);

                mPelvBus.expandGroup(0);
                mPelvBus.refreshHeadView();
                mPelvBus.setHeaderNull();
                break;
        }
    }

    @Override
    public void dialogCommConfirm(DialogTypeEnum dialogType) {
        // The confirm callback carries no city, so the city must be placed in `pendingCity` before
        // the dialog is confirmed.
        if (pendingCity != null) {
            switchToCity(pendingCity);
        }
    }

    /**
     * 切换城市事件
     */
    private void switchToCity(City city) {
        Context context = mContext;
        DebugUtils.printDebugInfo("nearbyFragment", "");
        // Fetches the new city's details in the background, then stops a running get-off reminder
        // service and tells the user it was cancelled.
        new getCityDetailAsynTask((Context) context, city, false).execute();

        boolean isRunning = SystemUtils
                .isServiceRunning(context, GetOffBusService.class.getName());
        if (isRunning) {//如果下车提醒服务正在运行，则关闭它
            context.stopService(new Intent(context, GetOffBusService.class));
            ToastUtil.showToast(context, R.string.cancelGetOffNotifySuccess);
        }

    }

    @Override
    public void dialogCommCancel() {
        // Declining the dialog stops further change-city prompts while this fragment lives.
        askChangeCity = false;
    }

    /**
     * Sets up continuous, high-accuracy fixes every 1000 ms in bd09ll coordinates, with address,
     * description and POI data, and with simulated GPS disabled. The listener stops the client
     * after each result.
     */
    private void configureLocationClient() {
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置定位模式为高精度
        locationClientOption.setCoorType("bd09ll");
        //设置返回结果坐标类型
        locationClientOption.setScanSpan(1_000);
        //设置发起连续定位请求的时间间隔
        locationClientOption.setIsNeedAddress(true);
        //需要地址信息
        locationClientOption.setOpenGps(true);
        //使用gps
        locationClientOption.setLocationNotify(true);
        //当GPS有效时，实时返回gps定位结果
        locationClientOption.setIsNeedLocationDescribe(true);
        //需要位置描述
        locationClientOption.setIsNeedLocationPoiList(true);
        //需要附近POI信息
        locationClientOption.setIgnoreKillProcess(false);
        locationClientOption.SetIgnoreCacheException(false);
        locationClientOption.setEnableSimulateGps(false);
        //屏蔽模拟定位的信息

        mLocationClient.setLocOption(locationClientOption);
    }

    /**
     * Handles each location callback. A GPS, network or offline fix is saved and used. Any other
     * result type falls back to the saved position, or to the city center when the saved one is
     * invalid. In every branch the client is stopped once stations have been requested.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override public void onReceiveLocation(BDLocation location) {
            // Set before the result type is checked, so it also records failed results.
            locationReceived = true;
            Log.i(TAG, "onReceiveLocation: get a location");
            int locType = location.getLocType();
            if (locType == BDLocation.TypeGpsLocation
                    || locType == BDLocation.TypeNetWorkLocation
                    || locType == BDLocation.TypeOffLineLocation) {

                curLat = location.getLatitude();
                curLon = location.getLongitude();
                // Saved as strings so a later failed fix can fall back to this position.
                SharedPreUtil.putStringValue(mContext, KEY_LAT_CUR, curLat + "");
                SharedPreUtil.putStringValue(mContext, KEY_LON_CUR, curLon + "");

                // The "市" suffix is removed before the name is stored, matching how `isCurCity`
                // compares names.
                curCityName = location.getCity();
                if (!TextUtils.isEmpty(curCityName)) {
                    curCityName = curCityName.replace("市", "");
                    MyApplication.setCurrentCity(curCityName);
                } else {
                    curCityName = "";
                }

                // Inside the current city stations are loaded around the fix; otherwise they are
                // loaded around the selected city's center. Only the first mismatch also loads the
                // city list.
                if (isCurCity()) {
                    Log.i(TAG, "onReceiveLocation: load station");
                    presenter.loadStations(
                            mContext,
                            location.getLatitude(),
                            location.getLongitude()
                    );
                } else {//不是当前城市
                    if (askChangeCity) {//询问启动即弹出一次
                        askChangeCity = false;
                        loadCityData();
                        presenter.loadStations(
                                mContext,
                                cityLat,
                                cityLon
                        );
                    } else {
                        presenter.loadStations(
                                mContext,
                                cityLat,
                                cityLon
                        );
                    }
                }
                mLocationClient.stop();
            } else {//定位失败，使用上次保存的位置
                // With nothing saved the default "-1" parses to -1.0, which `isValidLocation`
                // rejects, so stations are loaded around the city center.
                curLat = Double.parseDouble(SharedPreUtil.getStringValue(mContext, KEY_LAT_CUR, "-1"));
                curLon = Double.parseDouble(SharedPreUtil.getStringValue(mContext, KEY_LON_CUR, "-1"));
                if (isValidLocation(curLat, curLon)) {
                    presenter.loadStations(
                            mContext,
                            curLat,
                            curLon
                    );
                    mLocationClient.stop();
                } else {//没有可用位置，则定位城市中心
                    presenter.loadStations(
                            mContext,
                            cityLat,
                            cityLon
                    );
                    Log.w(TAG, "onReceiveLocation: lat=" + curLat + ",lon=" + curLon);
                    mLocationClient.stop();
                }
                // Writes the latitude just used back to the saved value; in the city-center branch
                // that is the rejected value.
                SharedPreUtil.putStringValue(mContext, KEY_LAT_CUR, curLat + "");
            }

            Log.i(TAG, "onReceiveLocation: type=" + locType);
        }
    }

    public static String getLogTag() { return TAG; }
    /**
     * Each of these Context getters returns the same `mContext`; the two methods below just
     * forward to the private ones.
     */
    public static Context getLocationContext(NewNearByFg f) { return f.mContext; }
    public static Context getServiceContext(NewNearByFg f) { return f.mContext; }
    public static Context getHostContext(NewNearByFg f) { return f.mContext; }
    public static Context getAppContext(NewNearByFg f) { return f.mContext; }
    public static Context getLoaderContext(NewNearByFg f) { return f.mContext; }
    public static Context getPresenterContext(NewNearByFg f) { return f.mContext; }
    public static Context getDialogContext(NewNearByFg f) { return f.mContext; }
    public static Context getListContext(NewNearByFg f) { return f.mContext; }
    public static boolean isCurCityFor(NewNearByFg f) { return f.isCurCity(); }
    public static void showChangeCityDialogFor(NewNearByFg f, String selCity) { f.showChangeCityDialog(selCity); }
    public static void loadExpandedStationFor(NewNearByFg f) { f.loadExpandedStation(); }
}
