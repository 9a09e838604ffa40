/*
 * Shows a Baidu map of bus stations near a location, together with a list of bus lines for the
 * selected station. onCreateView binds the views, registers the city receiver and builds the
 * five-station popup, list, map and map listeners, then starts GetNearbyAsyncTask for the stored
 * location. That task's result clears the map, refills nearbyStations and the static nearStations
 * (at most five), adds markers and passes the first entry to getStationInfo. getStationInfo plans
 * two walking routes and loads the station's lines through StationLinesTask (network) or
 * GetStaticStationLinesAsyntask (local data, then a network refresh). Static accessors expose
 * private state and methods to the separately defined listener, receiver and runnable classes;
 * currentStation and stationId are shared by all of these and reset on relocation and search.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.BusSearchActivity;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.activity.SystemNoticeActivity;
import com.galbetra.ZhangChengTongBus.adapter.NearFiveStationsAdapter;
import com.galbetra.ZhangChengTongBus.adapter.NearbyAdapter;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseAsyncTask;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseBusAsyncTask;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseGalbetraAsyncTask;
import com.galbetra.ZhangChengTongBus.asyncTask.getCityDetailAsynTask;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityInfoManager;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityListManager;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityManager;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticStationsManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.City_NoticeManager;
import com.galbetra.ZhangChengTongBus.holder.StationPopHolder;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.interfaces.enums.LocationType;
import com.galbetra.ZhangChengTongBus.net.connection.NearByPoisNetWork;
import com.galbetra.ZhangChengTongBus.net.connection.NoticeNetWork;
import com.galbetra.ZhangChengTongBus.service.GetOffBusService;
import com.galbetra.ZhangChengTongBus.untils.DebugUtils;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.ZhangChengTongBus.untils.LatLngUtil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.ZhangChengTongBus.untils.Util;
import com.galbetra.ZhangChengTongBus.untils.overlayutil.WalkingRouteOverlay;
import com.galbetra.ZhangChengTongBus.widget.SlideListView.OnItemClick;
import com.galbetra.ZhangChengTongBus.widget.SlideListView.SwipeListView;
import com.galbetra.ZhangChengTongBus.widget.StickyLayout.StickyLayout;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.model.galbetra.NoticeList;
import com.galbetra.app.bus.net.connection.busApi.StationListNetWork;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.CityChangeReceiver2;
import unnamed.CityRetryRunnable;
import unnamed.FirstRoutePlanListener;
import unnamed.GestureDownDismissListener;
import unnamed.GestureRightDismissListener;
import unnamed.LocationReceiver2;
import unnamed.MapClickListener;
import unnamed.MapStatusChangeListener;
import unnamed.MapTouchListener;
import unnamed.MarkerClickListener;
import unnamed.NearByHeaderResetRunnable;
import unnamed.NearByRefreshRunnable;
import unnamed.NearbyHandler;
import unnamed.NearbyScrollListener;
import unnamed.PoiItemRunnable;
import unnamed.PoiSearchResultListener2;
import unnamed.PopRootClickListener;
import unnamed.ProgressHideRunnable;
import unnamed.RefreshRunnable2;
import unnamed.SecondRoutePlanListener;

/**
 * 附近站点页面(地图与附近站点列表)
 */
public class NearByFragment extends BaseFragment implements DialogCommDoneCallback, IValueNames,
        OnItemClick, StickyLayout.OnGiveUpTouchEventListener, StickyLayout.OnTouchOrScrollListener {

    /**
     * Tag for the Log calls in onCreateView and GetNearbyAsyncTask.
     */
    private static final String TAG = NearByFragment.class.getSimpleName();
    /**
     * Assigned in onCreateView, so it refers to the fragment whose view was created most recently.
     */
    public static NearByFragment instance;
    public final int DISTANCE_MAP = 0;// 地图搜索
    /**
     * Milliseconds before nearbyRefreshRunnable is posted after StationLinesTask gets a non-empty
     * result.
     */
    public final int DELAY_TIME = 5000;//5秒刷新时间
    private final int searchRadius = 3000;//搜索半径
    /**
     * Caps how many stations GetNearbyAsyncTask copies into nearStations.
     */
    private final int maxStationCount = 5;//附近站点的最大数目
    /**
     * Value 0 sends planWalkingRoute to firstRouteSearch; getStationInfo uses it for the selected
     * station's route.
     */
    private final int STATION_3 = 0;//使用第一个路径规划
    /**
     * Value 1 sends planWalkingRoute to secondRouteSearch; getStationInfo uses it for the nearest
     * station's route.
     */
    private final int STATION_2 = 1;//使用第二个路径规划
    // ---------------------
    public BaiduMap mBaiduMap;
    /**
     * Loaded once in initMap and shared by every marker that is not the "mine" marker.
     */
    private BitmapDescriptor stationIcon;          // 公交站点图标
    public BDLocation currentLocation;
    /**
     * Set to FROM_PRESS_LOCATION by the location button and to FROM_DRAG_MAP by stationSearch.
     */
    public LocationType locationType = LocationType.FROM_PRESS_LOCATION;//判断定位类型
    // ---------------------
    private RoutePlanSearch firstRouteSearch = null;
    private RoutePlanSearch secondRouteSearch = null;
    /**
     * Static, so it is shared across fragment instances and replaced each time initMapListeners
     * runs. Both search paths check it for null before calling searchInCity.
     */
    private static PoiSearch poiSearch = null;
    private City currentCity = null;
    /**
     * Static and shared across instances. GetNearbyAsyncTask clears and refills it in place rather
     * than replacing it, so the list object handed to NearFiveStationsAdapter stays the same one.
     */
    private static List<Station> nearStations = new ArrayList<>();  //附近最近的五条站点
    /**
     * All stations from the last nearby search, with the current station inserted at index 0 when
     * one is set.
     */
    private List<Station> nearbyStations = new ArrayList<>();    //没有筛选过的附近站点
    /**
     * Kept so a running local lookup can be cancelled before a new one starts.
     */
    private GetStaticStationLinesAsyntask stationLinesTask = null;
    /**
     * Kept so requestStationLines can cancel a running network request before starting another.
     */
    private StationLinesTask stationListTask = null;
    /**
     * Zero means no station is selected; requestStationLines skips the request in that case. The
     * StationLinesTask constructor also writes this field.
     */
    private int stationId = 0; // 公交站ID
    private Station currentStation; // 当前站点
    public NearFiveStationsAdapter nearFiveStationsAdapter = null;
    public NearbyAdapter nearbyAdapter; // 站点列表适配器
    /**
     * Starts true. The line-loading tasks set it false when the adapter is null or of type 0;
     * while it stays true, those tasks build a new adapter instead of calling setList.
     */
    private boolean firstLoad = true;//软件首次加载
    private int pendingCount = 0;
    public boolean isToTop = false;
    private StartEndRouteOverlay routeOverlay = null;
    private LatLng targetLatLng; // 目的地的经纬度
    private LatLng currentLatLng;//当前所在地的经纬度
    /**
     * Static flag read by animateListHeight to choose between growing (CHANGE_BIGGER) and
     * shrinking (CHANGE_SMALLER) the list.
     */
    public static int CHANGE_TYPE = 1;//判断listview进入的状态，1:变大，0：变小
    public static int CHANGE_BIGGER = 1;//变大
    public static int CHANGE_SMALLER = 0;//变小
    /**
     * Measured in setPullListviwFullScreen. animateListHeight hides the list once its height falls
     * to this value or below.
     */
    private static int buttomGroupHeight;//底部RadioGroup的高度
    private static int listViewHeight;//地图listview下面的列表的高度
    /**
     * Full list height, computed in setPullListviwFullScreen as screen height minus status bar
     * minus bottom group height. animateListHeight never grows the list past it.
     */
    public static int Limit;
    /**
     * Filled asynchronously by CityListLoadTask. Until then locateCityAndMatch finds no match and
     * schedules a retry.
     */
    private List<City> cityList;//所有城市列表
    /**
     * Set true when locateCityAndMatch finds a city in cityList that matches the located names.
     */
    private boolean cityMatched;
    /**
     * The city that onCityChangeConfirmed switches to; nothing happens on confirm while it is
     * null.
     */
    private City matchedCity;
    public Station selectedStation;//搜索选中的站点
    /**
     * Reset to 0 in getStationInfo. nextStationIndex post-increments it for the accessor callers.
     */
    private int stationIndex;
    private ListView fiveStationsListView;
    private View fiveStationsPopView;
    /**
     * Top of the window's visible display frame, taken in setPullListviwFullScreen.
     */
    int statusBarHeight;//状态栏高度

    // ---------------------------------------
    private View rootView;

    @Bind(R.id.ll_search_station)
    LinearLayout ll_search_station;
    @Bind(R.id.sticky_layout)
    public StickyLayout stickyLayout;
    @Bind(R.id.ll_search)
    LinearLayout ll_search;
    @Bind(R.id.rl_listHead)
    LinearLayout rl_listHead;
    @Bind(R.id.ly_pull_down)
    LinearLayout ly_pull_down;
    @Bind(R.id.iv_pull_down_buttom_line)
    ImageView iv_pull_down_buttom_line;
    @Bind(R.id.iv_search)
    ImageView iv_search;
    @Bind(R.id.iv_red_message)
    ImageView iv_red_message;
    @Bind(R.id.tv_selected_station_name)
    public TextView tv_selected_station_name;
    @Bind(R.id.tv_selected_station_distance)
    TextView tv_seledted_station_distance;
    @Bind(R.id.progressbar_loading)
    ProgressBar progressBar;
    @Bind(R.id.bt_pull_down)
    ImageView bt_pull_down;
    @Bind(R.id.btn_location)
    ImageView btn_location;
    @Bind(R.id.mapview)
    MapView bmapView;
    @Bind(R.id.edt_input_main)
    EditText edt_input_main;
    @Bind(R.id.btn_station_search)
    ImageView btn_station_search;
    @Bind(R.id.ly_listview)
    LinearLayout ly_listview;
    @Bind(R.id.layout_nearby_head)
    LinearLayout layout_nearby_head;
    public SwipeListView lv_nearby;
    @Bind(R.id.error)
    FrameLayout layout_error;//附近公车为空显示的布局
    @Bind(R.id.layout_hava_data)
    LinearLayout layout_hava_data;//附近有公车布局
    public PopupWindow popupWindow_pull_down = null;
    public View view_input_search = null;

    /**
     * Registered in onResume and unregistered in onStop, so location broadcasts are only received
     * while the fragment is started.
     */
    private BroadcastReceiver locationReceiver = new LocationReceiver2(this);
    /**
     * Registered in onCreateView for the city-change and network-ok actions, and unregistered in
     * onDestory.
     */
    private BroadcastReceiver cityReceiver = new CityChangeReceiver2(this);
    Runnable refreshRunnable = new RefreshRunnable2(this);
    /**
     * animateListHeight sends empty message 0 to this handler; the refresh, header-reset and retry
     * runnables are also posted to it.
     */
    private Handler handler = new NearbyHandler(this);
    private Runnable nearbyRefreshRunnable = new NearByRefreshRunnable(this);
    private Runnable scrollRunnable = new ProgressHideRunnable(this);
    private GetNearbyAsyncTask nearbyTask;
    private SearchItemTask searchItemTask;
    private NoticeLoadTask noticeTask;

    private BaiduMap.OnMarkerClickListener markerClickListener = new MarkerClickListener(this);
    private BaiduMap.OnMapClickListener mapClickListener = new MapClickListener(this);
    private BaiduMap.OnMapStatusChangeListener mapStatusListener = new MapStatusChangeListener(this);

    private OnGetRoutePlanResultListener firstRouteListener = new FirstRoutePlanListener(this);
    private OnGetRoutePlanResultListener secondRouteListener = new SecondRoutePlanListener(this);
    private OnGetPoiSearchResultListener poiListener = new PoiSearchResultListener2(this);
    /**
     * Makes onResume start location only once; later updates come from the location and retry
     * buttons.
     */
    private boolean firstResume = true;

    // 供监听器类访问内部状态的方法
    public static int setStationId(NearByFragment fragment, int stationId) {
        // Returns the value it stored, so a caller can assign the field and use the value in one
        // expression. The other setters below follow the same pattern.
        fragment.stationId = stationId;
        return stationId;
    }

    public static LatLng setTargetLatLng(NearByFragment fragment, LatLng latLng) {
        fragment.targetLatLng = latLng;
        return latLng;
    }

    public static StationLinesTask setStationLinesTask(NearByFragment fragment, StationLinesTask task) {
        fragment.stationListTask = task;
        return task;
    }

    public static StartEndRouteOverlay setRouteOverlay(NearByFragment fragment, StartEndRouteOverlay overlay) {
        fragment.routeOverlay = overlay;
        return overlay;
    }

    public static Station setCurrentStation(NearByFragment fragment, Station station) {
        fragment.currentStation = station;
        return station;
    }

    public static void locateCityAndMatchStatic(NearByFragment fragment) {
        fragment.locateCityAndMatch();
    }

    public static void planWalkingRouteFor(NearByFragment fragment, LatLng latLng, int index) {
        fragment.planWalkingRoute(latLng, index);
    }

    public static void showStationInfoWindowFor(NearByFragment fragment, LatLng latLng, Station station) {
        fragment.showStationInfoWindow(latLng, station);
    }

    public static void addStationMarkerFor(NearByFragment fragment, Station station, Boolean isMine) {
        fragment.addStationMarker(station, isMine);
    }

    public static void relocateFor(NearByFragment fragment, double[] pos) {
        fragment.relocate(pos);
    }

    public static LatLng setCurrentLatLng(NearByFragment fragment, LatLng latLng) {
        fragment.currentLatLng = latLng;
        return latLng;
    }

    public static List<Station> getNearStations() {
        return nearStations;
    }

    public static void onCityChangeCancelledFor(NearByFragment fragment) {
        fragment.onCityChangeCancelled();
    }

    public static Runnable getNearbyRefreshRunnable(NearByFragment fragment) {
        return fragment.nearbyRefreshRunnable;
    }

    public static Handler getHandler(NearByFragment fragment) {
        return fragment.handler;
    }

    public static void showGestureLeadRight(NearByFragment fragment) {
        fragment.showSlideRightGuide();
    }

    public static List<Station> getNearbyStations(NearByFragment fragment) {
        return fragment.nearbyStations;
    }

    public static Station getCurrentStation(NearByFragment fragment) {
        return fragment.currentStation;
    }

    public static void refreshStationLines(NearByFragment fragment) {
        fragment.requestStationLines();
    }

    public static void animateListHeightFor(NearByFragment fragment) {
        fragment.animateListHeight();
    }

    public static StationLinesTask getStationLinesTask(NearByFragment fragment) {
        return fragment.stationListTask;
    }

    public static StartEndRouteOverlay getRouteOverlay(NearByFragment fragment) {
        return fragment.routeOverlay;
    }

    public static LatLng getCurrentLatLng(NearByFragment fragment) {
        return fragment.currentLatLng;
    }

    public static LatLng getTargetLatLng(NearByFragment fragment) {
        return fragment.targetLatLng;
    }

    public static int getStationIndex(NearByFragment fragment) {
        return fragment.stationIndex;
    }

    /**
     * Post-increment: when stationIndex is 0 this returns 0 and leaves the field at 1.
     */
    public static int nextStationIndex(NearByFragment fragment) {
        return fragment.stationIndex++;
    }

    public static boolean isCityMatched(NearByFragment fragment) {
        return fragment.cityMatched;
    }

    /**
     * Factory that sets the context through setContext before any view exists; onCreateView and
     * all the init methods read that context.
     */
    public static NearByFragment getFragment(Context context) {
        NearByFragment fragment = new NearByFragment();
        fragment.setContext(context);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Logged at entry and again before returning, so the gap between the two timestamps
        // measures view creation.
        Log.i(TAG, "onCreateView: "+System.currentTimeMillis());
        instance = this;
        rootView = inflater.inflate(R.layout.fragment_nearby, null);
        // Must run before anything touches the @Bind fields; stickyLayout is used right after
        // this.
        ButterKnife.bind(this, rootView);
        registReceiver(cityReceiver, "action_change_city", "action_net_ok");

        // Resets the header one second after the view is created.
        handler.postDelayed(new NearByHeaderResetRunnable(this), 1000);

        stickyLayout.setOnGiveUpTouchEventListener(this);
        stickyLayout.setOnTouchOrScrollListener(this);

        // initMapListeners calls methods on mBaiduMap, which initMap assigns, so initMap has to
        // run first.
        initFiveStationsPopup();
        initNearbyList();
        initMap();
        initMapListeners();
        // Starts the first nearby search at the location LatLngUtil returns for the context,
        // before any fresh fix arrives.
        getNearbyAsynTask(context, LatLngUtil.getLatLng(context));
        // Loads the city list from the database in the background; locateCityAndMatch depends on
        // it.
        new CityListLoadTask(context).execute();
        Log.i(TAG, "onCreateView: "+System.currentTimeMillis());
        return rootView;
    }

    private void initFiveStationsPopup() {
        fiveStationsPopView = LayoutInflater.from(context).inflate(R.layout.popwindow_nearby_fivestations, null);
        fiveStationsListView = (ListView) fiveStationsPopView.findViewById(R.id.lv_fiveStation);
        // The adapter is built over the static nearStations list, which GetNearbyAsyncTask refills
        // in place.
        nearFiveStationsAdapter = new NearFiveStationsAdapter(context, nearStations, fiveStationsListView, false);
        fiveStationsListView.setAdapter(nearFiveStationsAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 换城市后地图定位
     */
    private void relocate(final double[] pos) {
        // A null pos is ignored. pos is ordered [longitude, latitude], so pos {118.14, 24.486}
        // becomes LatLng(24.486, 118.14). The current station is cleared so the next nearby result
        // is not prefixed with the old one, and the current zoom is kept.
        if (pos != null) { // 获取成功，定位到获取到的坐标点
            handler.post(scrollRunnable);
            currentStation = null;
            stationId = 0;
            LatLng tp = new LatLng(pos[1], pos[0]);
            BDLocation location = new BDLocation();
            location.setLatitude(tp.latitude);
            location.setLongitude(tp.longitude);
            refreshLocation(location, true, mBaiduMap.getMapStatus().zoom);
            getNearbyAsynTask(context, tp);
        }
    }

    /**
     * 显示一键定位的气泡提示
     */
    private void showLocatingToast() {
        ToastUtil.showToast(context, getResources().getString(R.string.location_ing));
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // The station icon is loaded even when bmapView is null; everything else needs the map.
        stationIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_bussite);
        if (bmapView != null) {
            mBaiduMap = bmapView.getMap();
            mBaiduMap.setMyLocationEnabled(true);
            // 隐藏地图缩放控件
            ZoomControls zc = null;
            int count = bmapView.getChildCount();
            for (int i = 0; i < count; i++) {
                View v = bmapView.getChildAt(i);
                if (v instanceof ZoomControls) {
                    zc = (ZoomControls) v;
                    break;
                }
            }

            if (zc != null && bmapView != null) {
                zc.setVisibility(View.GONE);
                if (bmapView != null) {
                    // Removes the child at index 1, then the one at index 2 if more than two
                    // children remain. The indices are counted after the first removal has shifted
                    // the others.
                    bmapView.removeViewAt(1);
                    if (bmapView.getChildCount() > 2) {
                        bmapView.removeViewAt(2);
                    }
                }

                // The initial centering at zoom 16 happens only inside this branch, i.e. only when
                // a ZoomControls child was found. It uses the coordinates stored in preferences,
                // or 24.486 / 118.14 when none are stored.
                BDLocation location = new BDLocation();
                location.setLatitude(Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lat", "24.486")));
                location.setLongitude(Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lon", "118.14")));
                DebugUtils.printDebugInfo("默认位置", "Lat:" + Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lat", "24.486")) +
                        " Lon:" + Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lon", "118.14")));
                refreshLocation(location, true, 16);
            }
        }
    }

    /**
     * 初始化列表
     */
    private void initNearbyList() {
        // lv_nearby is found directly rather than through @Bind, so the generated binder neither
        // sets nor clears it.
        lv_nearby = (SwipeListView) rootView.findViewById(R.id.lv_nearby);
        // Type 0 matters later: when the line-loading tasks find a type-0 adapter they set
        // firstLoad false and call setList on it instead of creating a new one.
        nearbyAdapter = new NearbyAdapter(context,0);
        lv_nearby.setAdapter(nearbyAdapter);
        lv_nearby.setOnScrollListener(new NearbyScrollListener(this));
    }


    /**
     * 显示下拉手势引导
     */
    private void showSlideDownGuide() {
        // The flag is written false before the guide is shown, so StationLinesTask, which checks
        // it with a default of true, shows the guide only once.
        SharedPreUtil.putBooleanValue(context, "gesture_lead_down", false);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.gesture_lead_dialog_nearby_slide_down, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_gesture_main);
        view.setBackgroundColor(getResources().getColor(R.color.half_translate_dark));
        PopupWindow slideDownPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (slideDownPopupWindow != null) {
            slideDownPopupWindow.setOutsideTouchable(false);
            slideDownPopupWindow
                    .showAtLocation((View) getActivity().findViewById(R.id.lv_nearby), Gravity.TOP, 0, 0);
            layout.setOnClickListener(new GestureDownDismissListener(this, slideDownPopupWindow));
        }
    }

    /**
     * 显示右滑手势引导
     */
    private void showSlideRightGuide() {
        // Same pattern as showSlideDownGuide, with its own preference key so each guide is shown
        // once.
        SharedPreUtil.putBooleanValue(context, "gesture_lead_right_nearby", false);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.gesture_lead_dialog_nearby_slide_right, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_gesture_main);
        view.setBackgroundColor(getResources().getColor(R.color.half_translate_dark));
        PopupWindow slideDownPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (slideDownPopupWindow != null) {
            slideDownPopupWindow.setOutsideTouchable(false);
            slideDownPopupWindow
                    .showAtLocation((View) getActivity().findViewById(R.id.lv_nearby), Gravity.TOP, 0, 0);
            layout.setOnClickListener(new GestureRightDismissListener(this,slideDownPopupWindow));
        }
    }

    /**
     * 刷新地图位置
     *
     * @param location    定位得到的信息
     * @param showMyLocal 是否显示定位点
     * @param zoom        地图缩放大小
     */
    public void refreshLocation(BDLocation location, boolean showMyLocal, float zoom) {
        // Does nothing until initMap has assigned mBaiduMap. The accuracy radius is read from
        // preferences (default "0") and overwrites any radius already set on location.
        if (mBaiduMap != null) {
            location.setRadius(Float.parseFloat(SharedPreUtil.getStringValue(context, "location_radius", "0")));
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Animates the map to the given zoom centered on the location; callers pass the
            // current zoom to keep the scale unchanged.
            MapStatus status = new MapStatus.Builder().zoom(zoom).target(latLng).build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(status);
            if (mMapStatusUpdate != null) {
                mBaiduMap.animateMapStatus(mMapStatusUpdate);
            }
            if (showMyLocal) { // 显示我的当前位置
                // Only when showMyLocal is true is the my-location dot moved. Direction is fixed
                // at 0.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(0).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);
            }
        }
    }

    /**
     * 显示站点线路
     */
    private void showStationLines(Station station) {
        // When isFinish() is false, lines come from the network with keepCurrent true; otherwise
        // they come from local data. The StationLinesTask started here is not stored in
        // stationListTask, so requestStationLines does not cancel it. Its constructor also sets
        // stationId to station.id.
        if (!MyApplication.instance.isFinish()) {
            new StationLinesTask(context, station.id, true).execute();
        } else {
            startStaticStationLines(context, station, true);
        }
    }

    /**
     * 初始化地图监听器
     */
    private void initMapListeners() {
        // 对Marker的点击
        mBaiduMap.setOnMarkerClickListener(markerClickListener);
        mBaiduMap.setOnMapStatusChangeListener(mapStatusListener); // 地图状态改变监听
        // 初始化搜索模块，注册搜索事件监听
        //设置路径规划
        secondRouteSearch = RoutePlanSearch.newInstance();
        secondRouteSearch.setOnGetRoutePlanResultListener(secondRouteListener);
        firstRouteSearch = RoutePlanSearch.newInstance();
        firstRouteSearch.setOnGetRoutePlanResultListener(firstRouteListener);
        // 对地图的点击
        mBaiduMap.setOnMapClickListener(mapClickListener);
        // Replaces the static poiSearch with a new instance bound to this fragment's listener.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
        mBaiduMap.setOnMapTouchListener(new MapTouchListener(this));
    }


    public void getNearbyAsynTask(Context context, LatLng latLng) {
        // Only a task in the RUNNING state is cancelled before the new one starts; a task that is
        // still PENDING is left alone.
        if (null != nearbyTask && nearbyTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
            nearbyTask.cancel(true);
        }
        nearbyTask = new GetNearbyAsyncTask(context, latLng);
        nearbyTask.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onStop.
        registReceiver(locationReceiver, "doudou_action_location");
        if (firstResume) {
            firstResume = false;
            // 定位初始化
            MyApplication.instance.startLocation();
        }
        // A new notice task runs on every resume; only the latest one is kept for cancellation in
        // onDestory.
        noticeTask = new NoticeLoadTask();
        noticeTask.execute(new String[0]);
        if (bmapView != null) {
            // The map view's lifecycle follows the fragment's through onResume, onPause and
            // onDestory.
            bmapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bmapView != null) {
            bmapView.onPause();
        }
    }

    @Override
    public void onStop() {
        if (locationReceiver != null) {
            unRegistReceiver(locationReceiver);
        }
        super.onStop();
    }


    @Override
    protected void onDestory() {
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (bmapView != null) {
            bmapView.onDestroy();
        }
        if (cityReceiver != null) {
            unRegistReceiver(cityReceiver);
        }
        stationId = 0;
        currentStation = null;
        if (noticeTask != null && noticeTask.getStatus() == AsyncTask.Status.RUNNING) {
            noticeTask.cancel(true);
        }
    }


    /**
     * 当点击listview的item项
     */
    @Override
    public void onItemClick(int position) {

    }

    /**
     * 确认切换城市后动作
     */
    @Override
    public void dialogCommConfirm(DialogTypeEnum dte) {
        onCityChangeConfirmed();
    }

    /**
     * 取消切换城市后动作
     */
    @Override
    public void dialogCommCancel() {
        onCityChangeCancelled();
    }


    /**
     * 监听滑动手势
     */
    @Override
    public boolean giveUpTouchEvent(MotionEvent event) {
        // Returns true only when the list is at its very top: the first visible position is 0 and
        // that child's top is not above the list. An empty list has no child at index 0 and
        // returns false.
        if (lv_nearby.getFirstVisiblePosition() == 0) {
            View view = lv_nearby.getChildAt(0);
            if (view != null && view.getTop() >= 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * 根据城市名从数据库中得到当前城市
     *
     * @param cityManager     城市数据库管理器
     * @param cityInfoManager 公交信息数据库管理器
     * @param cityName        城市名
     */
    public void getCity(CityManager cityManager, CityInfoManager cityInfoManager,
                        String cityName) {
        // A missing city or one with an empty code sets showFirstPage to true. Otherwise the city
        // gets its bus info attached and is stored as cur_city.
        City city = cityManager.getCity(cityName);
        if (null == city || TextUtils.isEmpty(city.code)) {
            SharedPreUtil.putBooleanValue(context, "showFirstPage", true);
        } else {
            city.bus = cityInfoManager.getCityInfo(cityName);
            MyApplication.instance.putData("cur_city", city);
        }

    }
    // --------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------

    /**
     * 站点位置弹出框
     */
    private void showStationInfoWindow(LatLng latLng, Station station) {
        // isAdded guards the getActivity call. The info window is drawn 38 dp above the station
        // point.
        if (station != null && isAdded()) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.layout_map_dialog_newb, null);
            StationPopHolder holder = new StationPopHolder(context, view);
            holder.setData(station);
            InfoWindow mInfoWindow = new InfoWindow(view, latLng, - SystemUtils.dip2px(context, 38));
            mBaiduMap.showInfoWindow(mInfoWindow);
        }
    }

    /**
     * 添加新的站点标志
     */
    private void addStationMarker(Station station, Boolean isMine) {
        // isMine selects the icon_map_mine image; every other marker reuses stationIcon. Both
        // kinds use the grow animation and the station name as title.
        MarkerOptions options = null;
        LatLng point = LatLngUtil.getLatLng(station.pos);
        if (isMine) {
            options = new MarkerOptions().position(point)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_mine)).title(station.name);
        } else {
            options = new MarkerOptions().position(point).icon(stationIcon).title(station.name);
        }
        if (options != null) {
            options.animateType(MarkerOptions.MarkerAnimateType.grow);
            mBaiduMap.addOverlay(options);
        }
    }


    /**
     * 开线程查询站点数据
     */
    private void startStaticStationLines(Context context, Station station, boolean isSelect) {
        // A running local lookup is cancelled so only the latest station's lines reach the list.
        if (null != stationLinesTask && stationLinesTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
            stationLinesTask.cancel(true);
        }
        stationLinesTask = new GetStaticStationLinesAsyntask(context, station, isSelect);
        stationLinesTask.execute();
    }

    /**
     * 请求站点数据
     */
    private void requestStationLines() {
        // A running request is cancelled before stationId is checked, so with stationId 0 the old
        // request stops and no new one starts. keepCurrent is false for these refresh requests.
        if (null != stationListTask && stationListTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
            stationListTask.cancel(true);
        }
        if (stationId != 0) {
            stationListTask = new StationLinesTask(context, stationId, false);
            stationListTask.execute();
        }
    }

    private TextView refreshTimeView;

    /**
     * 设置刷新时间
     */
    public void setRefreshTime() {
        // Appends the time as HH:mm:ss to the refreshTime_ label, for example "14:05:09". Nothing
        // is written while refreshTimeView is null or the fragment is not added.
        if (refreshTimeView != null && isAdded()) {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
            Date date = new Date();
            String refreshTime = format.format(date);

            String text = getString(R.string.refreshTime_);
            refreshTimeView.setText(text + refreshTime);
        }
    }



    /**
     * 更改列表的高度
     */
    private void animateListHeight() {
        // Limit is divided as an int before widening to double, so Limit 1000 gives sl 333.0 and
        // bl 500.0. Each step grows the list by half of Limit or shrinks it by a third of the
        // measured height's worth of Limit.
        double sl = Limit / 3;
        double bl = Limit / 2;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ly_listview.getLayoutParams();
        listViewHeight = ly_listview.getHeight();
        // Growing: with Limit 1000 and a measured height of 0, params becomes 500. On the next
        // step, once layout reports 500, it reaches 1000, is clamped to Limit, refreshRunnable is
        // removed and no further message is sent.
        if (CHANGE_TYPE == CHANGE_BIGGER) {//列表变大
            ly_listview.setVisibility(View.VISIBLE);
            params.height = (int) (bl + listViewHeight);
            ly_listview.setLayoutParams(params);
            listViewHeight = ly_listview.getHeight();
            if (params.height >= Limit) {
                params.height = Limit;
                ly_listview.setLayoutParams(params);
                handler.removeCallbacks(refreshRunnable);
                return;
            }
        }
        // Shrinking: once the new height is at or below buttomGroupHeight the list is hidden and
        // the loop stops before sending another message.
        if (CHANGE_TYPE == CHANGE_SMALLER) {//列表变小
            params.height = (int) (listViewHeight - sl);
            ly_listview.setLayoutParams(params);
            if (params.height <= buttomGroupHeight) {
                ly_listview.setVisibility(View.GONE);
                handler.removeCallbacks(refreshRunnable);
                return;
            }
        }
        // Schedules the next step 1 ms later; only the two early returns above stop it.
        handler.sendEmptyMessageDelayed(0, 1);
    }


    /**
     * The generated binder attaches listeners for these same ids, so this switch is the single
     * place where click actions are decided.
     */
    @OnClick({R.id.btn_location, R.id.iv_uplide, R.id.tv_map_line_station, R.id.iv_map_notice,
            R.id.bt_pull_down, R.id.btn_station_search, R.id.edt_input_main, R.id.ly_pull_down,
            R.id.ll_search, R.id.btn_retry, R.id.rl_listHead})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_location: // 定位到当前位置
                // The location type is recorded before starting location, so the result is treated
                // as a button-triggered fix.
                locationType = LocationType.FROM_PRESS_LOCATION;
                MyApplication.instance.startLocation();
                showLocatingToast();
                break;
            case R.id.btn_retry:
                MyApplication.instance.startLocation();
                break;
            case R.id.tv_map_line_station: // 线路查询
                startActivity(new Intent(context, BusSearchActivity.class));
                break;
            case R.id.iv_map_notice: // 通告
                startActivity(new Intent(context, SystemNoticeActivity.class));
                break;

            case R.id.btn_station_search: // 公交站搜索
                // view_input_search records which of the three search views was tapped; all three
                // open the same station search screen with the same analytics event.
                view_input_search = btn_station_search;
                MobclickAgent.onEvent(context, "StationSearch");
                SystemUtils.startActivity(context, "intent_title", R.string.title_station,
                        BusSearchActivity.class);
                break;
            case R.id.edt_input_main:// 站点搜索
                view_input_search = edt_input_main;
                MobclickAgent.onEvent(context, "StationSearch");
                SystemUtils.startActivity(context, "intent_title", R.string.title_station,
                        BusSearchActivity.class);
                break;
            case R.id.ll_search: // 站点搜索
                view_input_search = ll_search;
                MobclickAgent.onEvent(context, "StationSearch");
                SystemUtils.startActivity(context, "intent_title", R.string.title_station,
                        BusSearchActivity.class);
                break;
            case R.id.iv_uplide: // 展开完整视窗
                setPullListviwFullScreen();
                break;

            // Toggles the popup: a showing one is dismissed, otherwise a new PopupWindow is built
            // over the shared fiveStationsPopView.
            case R.id.bt_pull_down: // 增加弹出框
                if (popupWindow_pull_down != null) {
                    if (popupWindow_pull_down.isShowing()) {
                        popupWindow_pull_down.dismiss();
                    } else {
                        showPullDownPopup();
                    }
                } else {
                    showPullDownPopup();
                }
                break;
            case R.id.ly_pull_down:
                if (popupWindow_pull_down != null) {
                    if (popupWindow_pull_down.isShowing()) {
                        popupWindow_pull_down.dismiss();
                    } else {
                        showPullDownPopup();
                    }
                } else {
                    showPullDownPopup();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 显示五个站点的popWindow
     */
    private void showPullDownPopup() {
        // Each call creates a new PopupWindow around the same content view. Focusable plus
        // outside-touchable with a background drawable lets a touch outside close it; it drops
        // down below iv_pull_down_buttom_line.
        fiveStationsPopView.findViewById(R.id.layout_pop_root).setOnClickListener(new PopRootClickListener(this));

        popupWindow_pull_down = new PopupWindow(fiveStationsPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow_pull_down.setFocusable(true);
        popupWindow_pull_down.setOutsideTouchable(true);
        popupWindow_pull_down.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(
                R.color.half_translate)));
        popupWindow_pull_down.showAsDropDown(iv_pull_down_buttom_line);
    }


    public void stationSearch(AutoItem autoItem) {
        // The selection is cleared first, so a later nearby result is not prefixed with the
        // previous station.
        currentStation = null;
        stationId = 0;
        locationType = LocationType.FROM_DRAG_MAP;
        // Only "type_station" and "type_poi" are handled; a null item, null type or any other type
        // just leaves the selection cleared.
        if (autoItem != null && autoItem.type != null) {
            if (autoItem.type.equals("type_station")) {
                setPullListviwFullScreen();
                startSearchItemTask(context, autoItem);
            } else if (autoItem.type.equals("type_poi")) {
                BDLocation location = new BDLocation();
                // pos holds [longitude, latitude] as strings. The map moves without the
                // my-location dot, and PoiItemRunnable is posted one second later.
                location.setLatitude(Double.parseDouble(autoItem.pos[1]));
                location.setLongitude(Double.parseDouble(autoItem.pos[0]));
                refreshLocation(location, false, mBaiduMap.getMapStatus().zoom);
                handler.postDelayed(new PoiItemRunnable(this, autoItem), 1000);

            }
        }
    }

    /**
     * 全屏显示
     */
    public void setPullListviwFullScreen() {
        MainActivity.instance.canShow = true;
        MainActivity.instance.show();
        MainActivity.instance.isMap = false;
        // Limit is screen height minus status bar minus bottom group, e.g. 1920 - 72 - 150 = 1698.
        // The list is shown at that height immediately, without animation.
        int screenH = this.getActivity().getWindowManager().getDefaultDisplay().getHeight();
        Rect frame = new Rect();
        this.getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        statusBarHeight = frame.top;//状态栏
        buttomGroupHeight = MainActivity.instance.getButtomRadioGroup().getHeight();//底部RadioGroup
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ly_listview.getLayoutParams();

        listViewHeight = ly_listview.getHeight();
        Limit = screenH - statusBarHeight - buttomGroupHeight;
        ly_listview.setVisibility(View.VISIBLE);
        params.height = Limit;
        ly_listview.setLayoutParams(params);

    }

    /**
     * 站点搜索
     */
    private void startSearchItemTask(Context context, AutoItem autoItem) {
        if (null != searchItemTask && searchItemTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
            searchItemTask.cancel(true);
        }
        searchItemTask = new SearchItemTask(context, autoItem);
        searchItemTask.execute();
    }


    class SearchItemTask extends BaseBusAsyncTask {
        private AutoItem autoItem;

        private ProgressDialog progressDialog;

        protected SearchItemTask(Context context, AutoItem autoItem) {
            super(context);
            this.autoItem = autoItem;
            MainActivity activity = MainActivity.instance;
            // The progress dialog exists only when MainActivity has a parent; otherwise
            // onPreExecute and onTodo skip it.
            if (activity.getParent() != null) {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage(getString(R.string.get_sta_info));
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (progressDialog != null) {
                progressDialog.show();
            }
        }

        @Override
        protected Object doInBackground(Object... objects) {
            StaticStationsManager stationsManager = new StaticStationsManager(context);
            // Looks the station up by the item's id in the local station data, off the UI thread.
            Station station = stationsManager.selectStation(autoItem.id);
            return station;
        }

        @Override
        public void onError(String hint) {
            ToastUtil.showToast(context, hint);
        }

        @Override
        public void onComplete(Object obj) {
            if (obj != null) {
                selectedStation = (Station) obj;
                LatLng ll = LatLngUtil.getLatLng(selectedStation.pos);
                // A zero latitude or longitude counts as having no position. The station then
                // stays unselected and a city POI search runs on the first character of its name,
                // but only when the name has at least two characters.
                if (ll.latitude != 0 && ll.longitude != 0) {
                    setCurrentStation(NearByFragment.this, selectedStation);
                    setStationId(NearByFragment.this, selectedStation.id);
                    BDLocation location = new BDLocation();
                    location.setLatitude(ll.latitude);
                    location.setLongitude(ll.longitude);
                    refreshLocation(location, false, mBaiduMap.getMapStatus().zoom);
                } else if (null != poiSearch && selectedStation.name != null
                        && selectedStation.name.length() >= 2) {
                    poiSearch.searchInCity(new PoiCitySearchOption()
                            .city(MyApplication.instance.getCityName())
                            .keyword(selectedStation.name.substring(0, 1)).pageNum(30)
                    );
                    DebugUtils.printDebugInfo("搜索站点", "station:"
                            + selectedStation.name.substring(0, 2) + "city:"
                            + MyApplication.instance.getCityName());
                }
            }
        }

        @Override
        public void onTodo() {
            // Closes the dialog whatever the outcome.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * 规划从当前位置到指定点的步行路径
     *
     * @param startNode 步行终点
     * @param index     0：使用第一个路径规划，1：使用第二个路径规划
     */
    private void planWalkingRoute(LatLng startNode, int index) {
        // The walk starts at the location LatLngUtil returns for the context. Index 0 uses
        // firstRouteSearch and 1 uses secondRouteSearch; any other index plans nothing but is
        // still logged.
        WalkingRoutePlanOption option = new WalkingRoutePlanOption();
        PlanNode stNode = PlanNode.withLocation(LatLngUtil.getLatLng(context));
        PlanNode enNode = PlanNode.withLocation(startNode);
        if (index == 0) {
            firstRouteSearch.walkingSearch(option.from(stNode).to(enNode));
        } else if (index == 1) {
            secondRouteSearch.walkingSearch(option.from(stNode).to(enNode));
        }
        DebugUtils.printDebugInfo("步行路径", "终点：" + startNode.latitude + "  " + startNode.longitude);
    }


    /**
     * 重叠点显示对话框提供选择
     */
    public void iniStationChoiceDialog(final Context context, final List<Station> lists) {
        // The dialog cannot be cancelled and starts with item 0 checked; closing it is left to
        // StationChoiceListener.
        String[] stations = Util.Station2Array(lists);
        AlertDialog.Builder singleChoiceBuilder = new AlertDialog.Builder(context,
                AlertDialog.THEME_HOLO_LIGHT);
        singleChoiceBuilder
                .setTitle(R.string.is_select_this_stations)
                .setCancelable(false)
                .setSingleChoiceItems(stations, 0,
                        new StationChoiceListener(lists));
        singleChoiceBuilder.create().show();
    }

    public TextView getBarStationDis() {
        return tv_seledted_station_distance;
    }

    /**
     * 显示与站点相关信息
     *
     * @param station 站点的信息
     */
    public void getStationInfo(final Station station) {
        // Reads nearStations.get(0), so nearStations must not be empty; GetNearbyAsyncTask calls
        // this only after filling it. The nearest station's route goes to the second search and
        // the given station's route to the first.
        stationIndex = 0;
        planWalkingRoute(LatLngUtil.getLatLng(nearStations.get(stationIndex).pos),
                STATION_2);
        currentStation = station;
        stationId = station.id;
        planWalkingRoute(LatLngUtil.getLatLng(station.pos),
                STATION_3);
        tv_selected_station_name.setText(station.name);

        // After updating the header name the list is scrolled and the station's lines are loaded
        // through showStationLines.
        handler.post(scrollRunnable);
        showStationLines(currentStation);

    }

    /**
     * 用定位得到的城市名匹配城市列表
     */
    private void locateCityAndMatch() {
        // Both names must be present; otherwise location is still pending and only a toast is
        // shown.
        String cityName = (String) MyApplication.instance.getData("cur_city_name");
        String districtName = (String) MyApplication.instance.getData("cur_district_name");
        if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(districtName)) {
            // The 市 character is stripped from both names so "X市" can match a list entry named
            // "X". The first city in list order whose name contains either the district or the
            // city wins.
            String tempCity = cityName.replace("市", "");
            String tempDistrict = districtName.replace("市", "");
            if (cityList != null && cityList.size() > 0) {
                for (City city : cityList) {
                    if (city.name.contains(tempDistrict) || city.name.contains(tempCity)) {
                        cityMatched = true;
                        matchedCity = city;
                        showChangeCityDialog(city.name);
                        return;
                    }
                }
            }
            // Reached when there is no match or cityList is not loaded yet; CityRetryRunnable runs
            // one second later.
            handler.postDelayed(new CityRetryRunnable(this), 1000);
        } else {//定位未结束
            ToastUtil.showToast(context, R.string.location_wait_plz);
        }
    }

    /**
     * 弹出选择需要切换dialog
     *
     * @param city 切换到的城市
     */
    private void showChangeCityDialog(String city) {
        String text = getString(R.string.location2) + city
                + getString(R.string.ifWant2Change);
        // The dialog reports back through dialogCommConfirm or dialogCommCancel on this fragment.
        new DialogComm(context, this, DialogTypeEnum.DialogChangeCity).show(
                getString(R.string.city_change), text);
    }


    private void onCityChangeConfirmed() {
        if (matchedCity != null) {
            switchCity(matchedCity);
        }
    }

    private void switchCity(City city) {
        DebugUtils.printDebugInfo("nearbyFragment", "");
        // Loads the chosen city's details in the background. A running GetOffBusService is stopped
        // and the user is told.
        new getCityDetailAsynTask(context, city,
                false).execute();

        if (SystemUtils.isServiceRunning(context, GetOffBusService.class.getName())) {
            context.stopService(new Intent(context, GetOffBusService.class));
            ToastUtil.showToast(context,
                    R.string.cancelGetOffNotifySuccess);
        }
    }

    private void onCityChangeCancelled() {
        // Reads cur_city, so one must already be stored. Its pos is saved as the default location
        // that initMap reads later, then the map is recentred there; relocate ignores a null pos.
        City city = (City) MyApplication.instance.getData("cur_city");
        double[] pos = city.pos;
        if (pos != null) {
            SharedPreUtil.putStringValue(context, "location_lat", Double.toString(pos[1]));
            SharedPreUtil.putStringValue(context, "location_lon", Double.toString(pos[0]));
        }
        relocate(pos);
    }

    public void startAnimation() {
        // refreshRunnable is removed again by animateListHeight when it stops. canShow is set back
        // to true by setPullListviwFullScreen.
        handler.post(refreshRunnable);
        MainActivity.instance.hide();
        MainActivity.instance.canShow = false;
    }

    @Override
    public void onHandDownOrMove() {
        // StickyLayout touch callbacks are forwarded so MainActivity can slide its bottom bar down
        // or up.
        MainActivity.instance.slideDown();
    }

    @Override
    public void onHandUp() {
        MainActivity.instance.slideUp();
    }


    /**
     * 加载Notice的异步任务
     */
    class NoticeLoadTask extends AsyncTask {

        private NoticeLoadTask() {
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // onResume calls execute with a String array, which arrives here as objects, so this
            // cast holds.
            String[] strings = (String[]) objects;
            return loadNotices(strings);
        }

        @Override
        protected void onPostExecute(Object result) {
            List<NoticeList> validNoticeList = (List<NoticeList>) result;
            saveNotices(validNoticeList);
        }

        @Override
        protected void onPreExecute() {
        }

        protected List<NoticeList> loadNotices(String... params) {
            String cmd;
            // A stored id above 0 requests "next" notices, otherwise "new"; the page size is 10.
            int latestNoticeId = SharedPreUtil.getIntValue(context, "latest_noticeid", -1);
            if (latestNoticeId > 0) {
                cmd = "next";
            } else {
                cmd = "new";
            }
            String size = "10";
            NoticeNetWork noticeNetWork = new NoticeNetWork(context, cmd, size, false);
            List<NoticeList> data = noticeNetWork.getData();
            return data;
        }

        protected void saveNotices(List<NoticeList> validNoticeList) {
            // With new notices, the first id is saved, the list is inserted and the red dot is
            // shown. With none, the dot reflects whether the notice store still has unread items.
            if (validNoticeList != null && validNoticeList.size() > 0) {
                SharedPreUtil.putIntValue(context, "latest_noticeid", validNoticeList.get(0).id);
                new City_NoticeManager(context).insert(validNoticeList);
                SharedPreUtil.putIntValue(context, "latest_noticeid", validNoticeList.get(0).id);
                iv_red_message.setVisibility(View.VISIBLE);
            } else {
                City_NoticeManager noticeManager = new City_NoticeManager(context);
                if (noticeManager.isNotRead()) {
                    iv_red_message.setVisibility(View.VISIBLE);
                } else {
                    iv_red_message.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * 加载城市列表
     */
    class CityListLoadTask extends BaseAsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            return loadCities(objects);
        }

        public CityListLoadTask(Context context) {
            super(context);
        }

        /**
         * Reads every city from the local list; onPostExecute stores the result in cityList on the
         * UI thread.
         */
        protected List<City> loadCities(Object... objects) {
            CityListManager cityListManager = new CityListManager(context);
            List<City> cities = cityListManager.selectedAll();
            return cities;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            cityList = (List<City>) result;
        }
    }


    /**
     * 站点选择对话框的点击监听
     */
    class StationChoiceListener implements DialogInterface.OnClickListener {
        private List<Station> stations;

        public StationChoiceListener(List<Station> info) {
            super();
            stations = info;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Acts only when a network connection exists (a toast is shown otherwise) and which is
            // a valid index; otherwise the dialog stays open.
            if (SystemUtils.hasNetWorkToast(context, true) && which < stations.size()) {

                Station station = stations.get(which);
                dialog.dismiss();
                setCurrentStation(NearByFragment.this, station);
                setStationId(NearByFragment.this, station.id);
                LatLng latlng = LatLngUtil.getLatLng(station.pos);
                // Zero coordinates fall back to a city POI search on the first character of the
                // name, which needs at least two characters. The debug line takes the first two
                // characters.
                if (latlng.latitude != 0 && latlng.longitude != 0) {
                    BDLocation location = new BDLocation();
                    location.setLatitude(latlng.latitude);
                    location.setLongitude(latlng.longitude);
                    refreshLocation(location, false, mBaiduMap.getMapStatus().zoom);
                } else {
                    if (null != poiSearch
                            && station.name != null
                            && station.name.length() >= 2) {
                        poiSearch.searchInCity(new PoiCitySearchOption()
                                .city(MyApplication.instance.getCityName())
                                .keyword(station.name.substring(0, 1)).pageNum(30));
                    }
                    DebugUtils.printDebugInfo("搜索站点", "station:"
                            + station.name.substring(0, 2) + "city:"
                            + MyApplication.instance.getCityName());
                }

            }
        }

    }

    /**
     * 搜索站点信息的异步任务
     */
    public class StationLinesTask extends BaseBusAsyncTask {
        private StationList stationList;
        private boolean keepCurrent;

        protected StationLinesTask(Context context, int i, boolean bool) {
            super(context);
            // The constructor writes the fragment's stationId, so starting this task also makes
            // its id the current one.
            stationId = i;
            keepCurrent = bool;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clears the contents only if this instance already holds a result.
            if (stationList != null) {
                stationList.sta = null;
                stationList.stas.clear();
                stationList.line.clear();
            }
            if (SharedPreUtil.getBooleanValue(context, "gesture_lead_down", true)) {
                showSlideDownGuide();
            }
        }

        @Override
        protected Object doInBackground(Object... objs) {
            //查询站点信息和公交详情
            StationListNetWork stationListNetWork = new StationListNetWork(context,
                    (City) MyApplication.instance.getData("cur_city"), stationId, true);
            return stationListNetWork;
        }

        @Override
        public void onError(String error) {
            ToastUtil.showToast(context, error);
        }

        @Override
        public void onComplete(Object obj) {
            if (obj != null) {
                // 查询指定站点公交信息的返回结果
                stationList = (StationList) obj;
                // Only a result with at least one line updates the list, the refresh time and the
                // next refresh.
                if (stationList != null && stationList.line != null && !stationList.line.isEmpty()) {

                    // With the type-0 adapter from initNearbyList, firstLoad becomes false and
                    // setList updates it in place. A null adapter is replaced by a new one. A
                    // non-zero type while firstLoad is still true also gets a new adapter.
                    if (nearbyAdapter == null || nearbyAdapter.getType() == 0) {
                        firstLoad = false;
                    }
                    if (nearbyAdapter != null && !firstLoad) {
                        nearbyAdapter.setList(stationList, keepCurrent, lv_nearby);
                    } else {
                        nearbyAdapter = new NearbyAdapter(context, stationList, lv_nearby);
                        lv_nearby.setAdapter(nearbyAdapter);
                    }

                    setRefreshTime();
                    // Schedules the next refresh 5000 ms later through the fragment's handler.
                    getHandler(NearByFragment.this).postDelayed(getNearbyRefreshRunnable(NearByFragment.this),
                            DELAY_TIME);

                }
            }

        }

        @Override
        public void onTodo() {

        }
    }

    /**
     * A walking route overlay whose start and terminal markers both use the tran image.
     */
    public class StartEndRouteOverlay extends WalkingRouteOverlay {

        public StartEndRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.tran);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.tran);
        }

    }

    public class GetNearbyAsyncTask extends BaseGalbetraAsyncTask {

        private LatLng searchLocation;

        protected GetNearbyAsyncTask(Context context, LatLng searchLocation) {
            super(context);
            this.searchLocation = searchLocation;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressBar();
        }

        public void showProgressBar() {
            // Shown only if not already visible; onError and onToDo hide it again.
            if (progressBar != null && !progressBar.isShown()) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        public void closeProgressBar() {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(String error) {
            closeProgressBar();
        }

        @Override
        public void onToDo() {
            closeProgressBar();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            List<Station> stations = null;
            // A null location hides the bar and returns null, and so does a missing cur_city. When
            // isFinish() is false the network search within 1000 is returned directly.
            if (searchLocation != null) {
                currentCity = (City) MyApplication.instance.getData("cur_city");
                if (currentCity == null) {
                    return null;
                } else {
                    if (!MyApplication.instance.isFinish()) {
                        return new NearByPoisNetWork(context, currentCity,
                                1000, searchLocation.latitude, searchLocation.longitude, false);
                    } else {
                        StaticStationsManager manager = new StaticStationsManager(context);
                        double tLatitude = searchLocation.latitude;
                        double tlongLitude = searchLocation.longitude;
                        // Coordinates of 1 or below are treated as invalid and yield null.
                        // Otherwise the query array is [longitude, latitude], e.g. (24.486,
                        // 118.14) becomes {118.14, 24.486}.
                        if (tlongLitude > 1 && tLatitude > 1) {
                            double[] tlatln = new double[2];
                            tlatln[0] = tlongLitude;
                            tlatln[1] = tLatitude;
                            try {
                                stations = manager.selectedLimitsDistanceStation(tlatln);
                                Log.i(TAG, "doInBackground: "+new Gson().toJson(stations));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // An empty or failed local query falls back to the network search.
                            if (stations == null || stations.isEmpty()) {
                                //暂无站点,查询网络获取附近站点

                                return new NearByPoisNetWork(context, currentCity,
                                        1000, searchLocation.latitude, searchLocation.longitude, false);
                            }
                            return stations;

                        }

                    }

                }
            } else {
                closeProgressBar();
            }
            return null;
        }

        @Override
        public void onComplete(Object obj) {
            if (obj != null) {
                // Null means no data and shows the error layout. Otherwise the map, nearbyStations
                // and nearStations are all cleared before the new list is applied.
                mBaiduMap.clear();
                getNearbyStations(NearByFragment.this).clear();
                getNearStations().clear();
                // 查询到附近的站点
                List<Station> stations = (List<Station>) obj;
                getNearbyStations(NearByFragment.this).addAll(stations);

                if (getNearbyStations(NearByFragment.this) != null && !getNearbyStations(NearByFragment.this).isEmpty()) {
                    if (getActivity() != null && (!getActivity().isFinishing())) {
                        layout_hava_data.setVisibility(View.VISIBLE);
                        layout_error.setVisibility(View.GONE);
                    }

                    DebugUtils.printDebugInfo("附近站点数量", getNearbyStations(NearByFragment.this).size() + "");
                    // Copies up to five stations in result order: 8 results give 5 entries, 3 give
                    // 3.
                    for (int i = 0; i < maxStationCount; i++) {
                        if (i < getNearbyStations(NearByFragment.this).size()) {
                            getNearStations().add(stations.get(i));
                        }
                    }
                    // The current station is inserted at index 0 even if it is also among the
                    // results, so it can appear twice and get two markers.
                    if (getCurrentStation(NearByFragment.this) != null) {//已选中的站点放在首位
                        getNearbyStations(NearByFragment.this).add(0, getCurrentStation(NearByFragment.this));
                    }


                    for (Station station : getNearbyStations(NearByFragment.this)) {
                        addStationMarkerFor(NearByFragment.this, station, false);
                    }
                    // Element 0 is the current station when one is set, otherwise the nearest
                    // result.
                    getStationInfo(getNearbyStations(NearByFragment.this).get(0));
                } else {
                    // An empty result shows the error layout, but only while the activity is
                    // alive.
                    if (getActivity() != null && (!getActivity().isFinishing())) {
                        layout_hava_data.setVisibility(View.GONE);
                        layout_error.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (getActivity() != null && (!getActivity().isFinishing())) {
                    layout_hava_data.setVisibility(View.GONE);
                    layout_error.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 加载静态数据中对应的站点公交信息的异步任务
     * 静态数据中不存在时从网络获取
     */
    public class GetStaticStationLinesAsyntask extends BaseBusAsyncTask {
        private boolean keepCurrent;
        private Station station;

        public GetStaticStationLinesAsyntask(Context context, Station station, boolean keepCurrent) {
            super(context);
            this.keepCurrent = keepCurrent;
            this.station = station;
        }

        @Override
        protected Object doInBackground(Object... objects) {
            StaticLinesManager manager = new StaticLinesManager(context);
            String stationName = station.name;
            // Looks up lines by station name in local data; with no lines found it falls back to a
            // network request by station id.
            StationList data = manager.selectStationLines(stationName);
            if (data == null || data.line == null || data.line.isEmpty()) {
                //静态数据中不存在该站点对应的公交线路
                return new StationListNetWork(context,
                        (City) MyApplication.instance.getData("cur_city"), station.id, true);
            }
            return data;
        }

        @Override
        public void onError(String error) {

        }

        @Override
        public void onComplete(Object obj) {
            if (obj != null) {
                // Uses the same adapter rule as StationLinesTask.onComplete, but accepts an empty
                // line list.
                StationList stationList = (StationList) obj;
                if (stationList != null) {
                    if (nearbyAdapter == null || nearbyAdapter.getType() == 0) {
                        firstLoad = false;
                    }
                    if (nearbyAdapter != null && !firstLoad) {
                        nearbyAdapter.setList(stationList, keepCurrent, lv_nearby);
                    } else {
                        nearbyAdapter = new NearbyAdapter(context, stationList, lv_nearby);
                        lv_nearby.setAdapter(nearbyAdapter);
                    }
                    setRefreshTime();
                    // Follows the local result with a network request for stationId, which is
                    // skipped when stationId is 0.
                    requestStationLines();
                }

            }
        }

        @Override
        public void onTodo() {

        }
    }
}
