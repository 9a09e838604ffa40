/*
 * Shows a map header above a swipeable list of stations and runs the nearby-bus features around
 * it: locating the user, loading stations near a point, walking-route and keyword searches,
 * matching the located city against the app's city list, and an optional ad header. onCreateView
 * builds the three list headers, tries to load an ad and registers the location receiver, then
 * calls initSearch and initMap; initMap centres the map on the city and starts the first
 * LocationTask. Background work runs in LocationTask, BusTask, SearchTask and RouteTask objects,
 * and each of the four start methods cancels a still-running task of its kind before launching a
 * new one. Classes outside the fragment reach its private state through the static accessors, and
 * read the active flag that onResume, onPause and onDestroy keep current.
 */
package com.galbetra.app.bus.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MKMapViewListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.PopupClickListener;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.mobisage.android.MobiSageAdBanner;
import com.galbetra.app.bus.MyApplication;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.activity.BusMainFragmentActivity;
import com.galbetra.app.bus.activity.BusSearchActivity;
import com.galbetra.app.bus.activity.MoreCollectionActivity;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.service.GetOffBusService;
import com.galbetra.app.bus.widget.SlideListView.SwipeListView;
import com.galbetra.app.bus.widget.ViewFlow.ViewFlow;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AdListener;
import unnamed.AdHeaderTask;
import unnamed.AdUtils;
import unnamed.AppUtils;
import unnamed.BusStopHelper;
import unnamed.BusTask;
import unnamed.CancelClickListener;
import unnamed.ChangeCityTask;
import unnamed.ChangeType2;
import unnamed.ConfirmClickListener;
import unnamed.CoordinateUtils;
import unnamed.LineNameFormatter;
import unnamed.LocationItem;
import unnamed.LocationReceiver;
import unnamed.LocationTask;
import unnamed.MapTouchListener;
import unnamed.MapViewListener;
import unnamed.OverlayLayer;
import unnamed.PauseHandler;
import unnamed.PauseRunnable;
import unnamed.PopupClickHandler;
import unnamed.PrefUtils;
import unnamed.QueryState;
import unnamed.RefreshRunnable;
import unnamed.RouteOverlayImpl;
import unnamed.RouteTask;
import unnamed.ScreenUtils;
import unnamed.SearchListener;
import unnamed.SearchTask;
import unnamed.SlideAnimationListener;
import unnamed.StationChoiceListener;
import unnamed.StationListAdapter;
import unnamed.ToastUtils;

/**
 * ValidFragment is suppressed because the class keeps a constructor that takes a Context alongside
 * the no-argument one that fragments need.
 */
@SuppressLint({ "ValidFragment", "NewApi" })
public class NearbyFragment extends BaseFragment {

	private MapView mapView;
	private MapController mapController;
	private StationListAdapter stationAdapter;
	private SwipeListView stationListView;
	private MyLocationOverlay myLocationOverlay;
	private TextView popupText, refreshTimeText;
	private EditText searchInput;
	private LocationItem locationItem;
	private ArrayList<OverlayItem> overlayItems;
	private RouteOverlay routeOverlay;
	// topHeaderView carries the map, search box and buttons, and bottomHeaderView carries the
	// refresh time; updateHeaderViews keeps adHeaderLayout between them whenever an ad is shown.
	View topHeaderView, bottomHeaderView;
	RelativeLayout adHeaderLayout;
	private MKMapViewListener mapListener;
	// 广告相关
	private MobiSageAdBanner adBanner;
	// After loadAd completes without an exception, at most one of viewFlow and adBanner is
	// non-null, and closing the ad clears both.
	private ViewFlow viewFlow;
	private RelativeLayout adContainer;
	private ImageView adCloseButton;
	public final int searchRadius = 5000;
	public final int nearbyRadius = 800;
	private LinearLayout adBody;
	private BusStopHelper busStopHelper;
	private AlertDialog confirmDialog;
	private boolean cityMatched;
	private List<City> cities;
	private LocationTask locationTask;
	private RouteTask routeTask;
	private MKSearch searchService = null;
	private String searchKeyword;
	private OverlayLayer overlayLayer = null;
	private PopupOverlay popupOverlay = null;
	// Zero means no request time has been stored yet; startBusTask launches no BusTask until
	// setLastRequestTime stores another value.
	private long lastRequestTime = 0;
	// Starts true, is set true in onResume and false in onPause and onDestroy; outside classes
	// read it through isActive.
	private boolean active = true;
	private ProgressBar progressBar;
	// Starts at (0, 0) and changes only through setCenterPoint.
	private GeoPoint centerPoint = new GeoPoint(0, 0);
	private boolean followLocation = true;
	// Registered in onCreateView for four broadcast actions, so this one receiver handles all of
	// them.
	private BroadcastReceiver locationReceiver = new LocationReceiver(this);
	private boolean firstLoad = true;

	PopupClickListener popupClickListener = new PopupClickHandler(this);

	// Both runnables go through pauseHandler: refreshRunnable is posted from onResume and
	// pauseRunnable from onPause.
	public Runnable refreshRunnable = new RefreshRunnable(this);
	public Runnable pauseRunnable = new PauseRunnable(this);
	private BusTask busTask = null;
	private SearchTask searchTask = null;
	// Assigned in onCreate, so it points at the most recently created fragment.
	public static NearbyFragment instance;

	private Handler pauseHandler = new PauseHandler(NearbyFragment.this);

	// pauseRunnable is posted to the handler rather than run inline; mapView is still null if
	// onCreateView has not run, so its pause is skipped then.
	@Override
	public void onPause() {
		super.onPause();
		if (pauseHandler != null) {
			pauseHandler.post(pauseRunnable);
		}
		if (mapView != null) {
			mapView.onPause();
		}
		active = false;
	}

	// The refresh is posted only while the network is reachable; offline, the list keeps whatever
	// it showed before the pause.
	@Override
	public void onResume() {
		super.onResume();
		if (mapView != null) {
			mapView.onResume();
		}
		if (pauseHandler != null && AppUtils.isNetworkAvailable(context))
			pauseHandler.post(refreshRunnable);
		active = true;
	}

	// The map and the search service are released before super.onDestroy, and clearing active
	// makes isActive report false from here on.
	@Override
	public void onDestroy() {
		if (mapView != null) {
			mapView.destroy();
		}
		if (searchService != null) {
			searchService.destory();
		}
		active = false;
		super.onDestroy();
	}

	// Hands the same bundle to the map view so its state is saved together with the fragment's.
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (mapView != null) {
			mapView.onSaveInstanceState(outState);
		}
	}

	// instance is assigned before super.onCreate, so it is already set while the base class
	// handles creation.
	@Override
	public void onCreate(Bundle savedInstanceState) {
		instance = NearbyFragment.this;
		super.onCreate(savedInstanceState);
	}

	// Kept for the framework, which recreates fragments through a public no-argument constructor.
	public NearbyFragment() {
	}

	public NearbyFragment(Context context) {
		super(context);
	}

	 // Factory that passes the Context on to BaseFragment's constructor.
	 public static NearbyFragment newInstance(Context context){
	 return new NearbyFragment(context);
	 }

	// 供外部回调类访问的静态方法
	public static MapView getMapView(NearbyFragment fragment) {
		return fragment.mapView;
	}

	public static SwipeListView getStationListView(NearbyFragment fragment) {
		return fragment.stationListView;
	}

	public static void setStationAdapter(NearbyFragment fragment,
			StationListAdapter adapter) {
		fragment.stationAdapter = adapter;
	}

	public static StationListAdapter getStationAdapter(NearbyFragment fragment) {
		return fragment.stationAdapter;
	}

	public static TextView getPopupText(NearbyFragment fragment) {
		return fragment.popupText;
	}

	public static OverlayLayer getOverlayLayer(NearbyFragment fragment) {
		return fragment.overlayLayer;
	}

	public static PopupOverlay getPopupOverlay(NearbyFragment fragment) {
		return fragment.popupOverlay;
	}

	public static void setLocationItem(NearbyFragment fragment,
			LocationItem item) {
		fragment.locationItem = item;
	}

	public static LocationItem getLocationItem(NearbyFragment fragment) {
		return fragment.locationItem;
	}

	public static void setRouteOverlay(NearbyFragment fragment,
			RouteOverlay overlay) {
		fragment.routeOverlay = overlay;
	}

	public static RouteOverlay getRouteOverlay(NearbyFragment fragment) {
		return fragment.routeOverlay;
	}

	public static ArrayList getOverlayItems(NearbyFragment fragment) {
		return fragment.overlayItems;
	}

	public static BusStopHelper getBusStopHelper(NearbyFragment fragment) {
		return fragment.busStopHelper;
	}

	public static void setSearchKeyword(NearbyFragment fragment, String keyword) {
		fragment.searchKeyword = keyword;
	}

	public static String getSearchKeyword(NearbyFragment fragment) {
		return fragment.searchKeyword;
	}

	public static void setLastRequestTime(NearbyFragment fragment, long time) {
		fragment.lastRequestTime = time;
	}

	public static long getLastRequestTime(NearbyFragment fragment) {
		return fragment.lastRequestTime;
	}

	public static ProgressBar getProgressBar(NearbyFragment fragment) {
		return fragment.progressBar;
	}

	public static void setCities(NearbyFragment fragment, List list) {
		fragment.cities = list;
	}

	public static List getCities(NearbyFragment fragment) {
		return fragment.cities;
	}

	public static boolean isActive(NearbyFragment fragment) {
		return fragment.active;
	}

	public static void setCenterPoint(NearbyFragment fragment, GeoPoint point) {
		fragment.centerPoint = point;
	}

	public static GeoPoint getCenterPoint(NearbyFragment fragment) {
		return fragment.centerPoint;
	}

	public static void setFollowLocation(NearbyFragment fragment, boolean follow) {
		fragment.followLocation = follow;
	}

	public static boolean isFollowLocation(NearbyFragment fragment) {
		return fragment.followLocation;
	}

	public static void setBusTask(NearbyFragment fragment, BusTask task) {
		fragment.busTask = task;
	}

	public static BusTask getBusTask(NearbyFragment fragment) {
		return fragment.busTask;
	}

	public static Handler getPauseHandler(NearbyFragment fragment) {
		return fragment.pauseHandler;
	}

	public static void setFirstLoad(NearbyFragment fragment, boolean first) {
		fragment.firstLoad = first;
	}

	public static boolean isFirstLoad(NearbyFragment fragment) {
		return fragment.firstLoad;
	}

	public static EditText getSearchInput(NearbyFragment fragment) {
		return fragment.searchInput;
	}

	// Removes all three headers and adds them back in order, so repeated calls never stack
	// duplicates and the ad header, when show is true, always sits between the map header and the
	// info header. Does nothing before onCreateView has found the list.
	private void updateHeaderViews(boolean show) {
		if (stationListView != null) {
			stationListView.removeHeaderView(topHeaderView);
			stationListView.removeHeaderView(adHeaderLayout);
			stationListView.removeHeaderView(bottomHeaderView);

			stationListView.addHeaderView(topHeaderView);
			if (show) {
				stationListView.addHeaderView(adHeaderLayout);
			}
			stationListView.addHeaderView(bottomHeaderView);
		}
	}

	// Tries a flow ad first and falls back to a banner only when AdUtils returns no flow;
	// whichever ad is obtained is shown and the header order rebuilt with the ad slot, otherwise
	// the container is hidden and the ad header removed. Without network nothing changes, and any
	// exception while loading just hides the container.
	public void loadAd() {
		try {
			if (AppUtils.isNetworkAvailable(context)) {
				viewFlow = AdUtils.getFlowAd(context);
				if (viewFlow != null) {
					AdUtils.showAd(adContainer, adBody, adCloseButton,
							NearbyFragment.this, viewFlow);
					if (stationListView != null) {
						updateHeaderViews(true);
					}
					adBanner = null;
				} else {
					adBanner = AdUtils.loadBannerAd(context, new AdListener(
							context, adContainer, adCloseButton,
							stationListView, adHeaderLayout, adBanner),
							"YOUR_MOBISAGE_SLOT_ID");
					if (adBanner != null) {
						AdUtils.showAd(adContainer, adBody, adCloseButton,
								NearbyFragment.this, adBanner);
						if (stationListView != null) {
							updateHeaderViews(true);
						}
						viewFlow = null;
					} else {
						AdUtils.hideAd(adContainer);
						stationListView.removeHeaderView(adHeaderLayout);
					}
				}
			}
		} catch (Exception e) {
			AdUtils.hideAd(adContainer);
		}
	}

	// The steps run in a fixed order: the list must exist before updateListOffset, the ad views
	// before loadAd, the headers before setAdapter, and the map view before initSearch and
	// initMap, which both attach to it.
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.station_list_view, null);
		topHeaderView = inflater.inflate(R.layout.map_view, null);
		bottomHeaderView = inflater.inflate(R.layout.header_view, null);
		stationListView = (SwipeListView) rootView.findViewById(R.id.list);
		updateListOffset();
		// BusStopHelper is built on the info header, so it has to follow the inflation of
		// bottomHeaderView.
		busStopHelper = new BusStopHelper(context, bottomHeaderView, this);
		// 定位按钮
		topHeaderView.findViewById(R.id.bus_location).setOnClickListener(this);
		// 搜索
		topHeaderView.findViewById(R.id.bus_change).setOnClickListener(this);
		searchInput = (EditText) topHeaderView.findViewById(R.id.search_input);
		searchInput.setOnClickListener(this);
		// 收藏
		topHeaderView.findViewById(R.id.collect_info).setOnClickListener(this);
		// 刷新时间
		refreshTimeText = (TextView) bottomHeaderView.findViewById(R.id.tips2);
		mapView = (MapView) topHeaderView.findViewById(R.id.map);
		progressBar = (ProgressBar) topHeaderView
				.findViewById(R.id.progress_bar);
		mapView.setOnTouchListener(new MapTouchListener(mapView));
		LinearLayout mapInfoLayout = (LinearLayout) topHeaderView.findViewById(R.id.map_info);
		adHeaderLayout = (RelativeLayout) inflater.inflate(R.layout.ad_layout,
				null);
		adContainer = (RelativeLayout) adHeaderLayout
				.findViewById(R.id.ad_container);
		adBody = (LinearLayout) adHeaderLayout.findViewById(R.id.ad_body);
		adCloseButton = (ImageView) adHeaderLayout.findViewById(R.id.ad_close);
        
		// When loadAd shows an ad it has already added all three headers through
		// updateHeaderViews, so the check below adds the map and info headers only in the no-ad
		// case.
		loadAd();
		if (stationListView.getHeaderViewsCount() == 0) {
			stationListView.addHeaderView(topHeaderView);
			stationListView.addHeaderView(bottomHeaderView);
		}
		// The adapter is set after the headers are added, the order older ListView versions
		// require for addHeaderView.
		stationAdapter = new StationListAdapter(context,0);
		stationListView.setAdapter(stationAdapter);
		// 重置高度
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mapInfoLayout
				.getLayoutParams();
		// Makes the map info block as tall as the screen.
		params.height = ScreenUtils.getInstance(context).getScreenHeight();
		mapInfoLayout.setLayoutParams(params);

		// 注册相关广播事件
		registerActions(locationReceiver, "doudou_action_location",
				"action_change_city",
				"action_net_ok", "down_isfinished");
		// 初始化搜索
		initSearch();
		// 初始化地图
		initMap();
		// AdHeaderTask is started last, once every header view and the map exist and the first
		// LocationTask has been launched.
		new AdHeaderTask(this,context).execute();
		return rootView;
	}

	// Uses the device clock at call time with a 24-hour hour, for example "刷新于:14:05:09". Nothing
	// happens before onCreateView has found the text view.
	public void updateRefreshTime() {
		if (refreshTimeText != null) {
			SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
			String date = format.format(new Date());
			String text = "刷新于:" + date;
			refreshTimeText.setText(text);
		}
	}

	// Switches the main activity to the nearby tab through its static instance, then starts a
	// RouteTask for the item; showMsg is handed to the task unchanged.
	public void showAutoItem(AutoItem item, boolean showMsg) {
		BusMainFragmentActivity.instance.selectNearByTab();
		startRouteTask(context, item, showMsg);
	}

	// Only one RouteTask is kept: a running one is cancelled and replaced, while a finished one is
	// simply dropped.
	private void startRouteTask(Context context, AutoItem item, boolean b) {
		if (routeTask != null
				&& routeTask.getState().equals(QueryState.RUNNING)) {
			routeTask.cancel(true);
		}
		routeTask = new RouteTask(this, context, item, b);
		routeTask.execute();
	}

	// The list's left and right swipe offsets are the screen width minus 70 dp; on a
	// 1080-pixel-wide screen at 480 dpi that is 1080 - 210 = 870 pixels. The context must be a
	// FragmentActivity or the cast throws ClassCastException.
	private int updateListOffset() {
		FragmentActivity act = (FragmentActivity) context;
		int width = AppUtils.getScreenWidth(act);
		int offset = width - dpToPx(70);
		stationListView.setOffsetLeft(offset);
		stationListView.setOffsetRight(offset);
		return offset;
	}

	// Scale is densityDpi over the 160 dpi baseline and the product is truncated, so 70 dp at 480
	// dpi gives 3 × 70 = 210 pixels, and at 240 dpi gives 105.
	private int dpToPx(float dp) {
		float scale = getResources().getDisplayMetrics().densityDpi / 160f;

		return (int) (scale * dp);
	}

	// Must run before searchWalkingRoute, which uses the search service created here; search
	// results are delivered to the SearchListener passed to init. The route overlay is also
	// created here on the map view.
	private void initSearch() {
		// 初始化搜索引擎
		searchService = new MKSearch();
		routeOverlay = new RouteOverlayImpl((FragmentActivity) context, mapView);
		searchService.init(MyApplication.instance.mapManager,
				new SearchListener(this));
	}

	// Sets zoom 17 and centres on the city's centre point, adds the position marker and the
	// station layer to the map, registers MapViewListener for map events, and ends by loading
	// stations around the city centre.
	private void initMap() {
		popupOverlay = new PopupOverlay(mapView, popupClickListener);
		popupText = (TextView) LayoutInflater.from(context).inflate(
				R.layout.popup_overlay, null);

		overlayLayer = new OverlayLayer(this, getResources().getDrawable(
				R.drawable.icon_marka), mapView);
		mapController = mapView.getController();
		mapController.enableClick(true);
		mapController.setZoom(17); // 设置地图zoom级别
		mapController.setCenter(CoordinateUtils.getCityCenter(context));
		// 定位我的位置
		myLocationOverlay = new MyLocationOverlay(mapView);
		myLocationOverlay.setMarker(getResources().getDrawable(
				R.drawable.dw_icon));
		mapView.getOverlays().add(myLocationOverlay);
		mapView.getOverlays().add(overlayLayer);
		myLocationOverlay.enableCompass();
		mapView.refresh();
		// locateMyPosition starts a LocationTask with a null centre; the startPointTask call below
		// cancels it if it is still running and replaces it with one centred on the city.
		locateMyPosition();

		mapListener = new MapViewListener(this);
		mapView.regMapViewListener(MyApplication.instance.mapManager,
				mapListener);

		// Holds every LocationItem that findOrAddStation adds to the station layer.
		overlayItems = new ArrayList<OverlayItem>();

		startPointTask(context, CoordinateUtils.getCityCenter(context));
	}

	public static void startSlideAnimation(NearbyFragment fragment) {
		fragment.startSlideAnimation();
	}

	// 搜索栏滑出动画
	private void startSlideAnimation() {
		TranslateAnimation animation = new TranslateAnimation(0, 600, 0, 0);
		animation.setDuration(700);
		animation.setAnimationListener(new SlideAnimationListener(this));
		searchInput.startAnimation(animation);
	}

	// 步行路线
	public void searchWalkingRoute(GeoPoint from, GeoPoint to) {
		MKPlanNode start = new MKPlanNode();
		start.pt = from;
		MKPlanNode end = new MKPlanNode();
		end.pt = to;
		searchService.walkingSearch("", start, "", end);
	}

	public static void startBusTask(NearbyFragment fragment) {
		fragment.startBusTask();
	}

	// 开始请求公交信息
	private void startBusTask() {
		if (busTask != null && busTask.getState() == QueryState.RUNNING) {
			busTask.cancel(true);
		}
		if (lastRequestTime != 0) {
			busTask = new BusTask(this, context, lastRequestTime, false);
			busTask.execute();
		}
	}

	public static void startSearchTask(NearbyFragment fragment,
			Context context, String keyword, boolean showMsg) {
		fragment.startSearchTask(context, keyword, showMsg);
	}

	// Same cancel-and-replace rule as startRouteTask, so a newer search supersedes a running one.
	private void startSearchTask(Context context, String keyword,
			boolean showMsg) {
		if (searchTask != null && searchTask.getState() == QueryState.RUNNING) {
			searchTask.cancel(true);
		}
		searchTask = new SearchTask(this, context, searchKeyword, showMsg);
		searchTask.execute();
	}

	// Dispatches on the clicked view's id: the location button restarts positioning in the
	// application, the from and to names pass searchKeyword to the main activity as start or end
	// station, the search button and box both open the search page, and the collection button
	// opens the saved items page.
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.bus_location) {
			if (MyApplication.instance != null) {
				ToastUtils.showToast(context, 2131230816);
				MyApplication.instance.startLocation();
			}
		} else if (id == R.id.from_name) {
			BusMainFragmentActivity.instance.setChangeStation(
					ChangeType2.FROM, searchKeyword);

		} else if (id == R.id.to_name) {
			BusMainFragmentActivity.instance.setChangeStation(
					ChangeType2.TO, searchKeyword);

		} else if (id == R.id.bus_change || id == R.id.search_input) {
			MobclickAgent.onEvent(context, "StationSearch");
			AppUtils.startPage(context, "intent_title",
					R.string.search_title, BusSearchActivity.class);
		} else if (id == R.id.collect_info) {
			Intent intent = new Intent(context, MoreCollectionActivity.class);
			startActivity(intent);
		} else if (id == R.id.ad_close) {
			if (stationListView != null && adHeaderLayout != null) {
				stationListView.removeHeaderView(adHeaderLayout);
			}
			AdUtils.closeAd(adBanner);
			viewFlow = null;
			adBanner = null;
		}
	}

	public static void locateMyPosition(NearbyFragment fragment) {
		fragment.locateMyPosition();
	}

	public static void moveToPoint(NearbyFragment fragment, GeoPoint pt) {
		fragment.moveToPoint(pt);
	}

	// A null point is ignored. The map is animated to the point, then centred on it directly, and
	// the refresh redraws the overlays.
	private void moveToPoint(GeoPoint pt) {
		if (pt != null) {
			mapController.animateTo(pt);
			mapController.setCenter(pt);
			mapView.refresh();
		}
	}

	// Puts the position marker at the last saved coordinates but moves the map to the city centre,
	// clears the selected station item and reloads stations with a null centre.
	private void locateMyPosition() {
		// 定位中心点
		LocationData locData = new LocationData();
		// Coordinates are stored as strings and parsed here, with the second argument as the
		// PrefUtils fallback; a stored value that is not a number makes parseDouble throw
		// NumberFormatException.
		locData.latitude = Double.parseDouble(PrefUtils.getString(context,
				"location_lat", "23.73"));
		locData.longitude = Double.parseDouble(PrefUtils.getString(context,
				"location_lon", "114.68"));
		locData.accuracy = 0f;
		myLocationOverlay.setData(locData);
		mapController.animateTo(CoordinateUtils.getCityCenter(context));
		locationItem = null;
		mapView.refresh();

		startPointTask(context, (GeoPoint) null);
	}

	// The message is the city name placed between two string resources; the same dialog object and
	// its button listeners are reused for every later city.
	private void showConfirmDialog(String matchCity) {
		String city = matchCity;
		String text = getString(2131230744) + city + getString(2131230745);
		// The dialog is built once and its message is refreshed before each showing. Calling it
		// while it is visible dismisses it instead.
		if (confirmDialog == null) {
			confirmDialog = new AlertDialog.Builder(context).setMessage(text)
					.setPositiveButton(2131230723, new ConfirmClickListener(this))
					.setNegativeButton(2131230725, new CancelClickListener(this))
					.create();
		}
		if (confirmDialog != null) {
			if (confirmDialog.isShowing()) {
				confirmDialog.dismiss();
			} else {
				confirmDialog.setMessage(text);
				confirmDialog.show();
				confirmDialog.setCanceledOnTouchOutside(false);
			}
		}
	}

	// 切换城市
	private void switchCity(City city) {
		new ChangeCityTask(context, city, false).execute();
		// The service is looked up by the class name built from the package name plus
		// ".service.GetOffBusService"; when it is running it is stopped and a toast is shown.
		if (AppUtils.isServiceRunning(context, context.getPackageName()
				+ ".service.GetOffBusService")) {
			context.stopService(new Intent(context, GetOffBusService.class));
			ToastUtils.showToast(context, 2131230743);
		}
	}

	public static void locateCurrentCity(NearbyFragment fragment) {
		fragment.locateCurrentCity();
	}

	private void locateCurrentCity() {
		City curCity = (City) MyApplication.instance
				.getCache("cur_city");
		// No cached current city, or a city without a position, does nothing.
		double[] pt = curCity != null ? curCity.pos : null;
		if (pt != null) {
			GeoPoint geoP = CoordinateUtils.toGeoPoint(pt);
			moveToPoint(geoP);
			startPointTask(context, geoP);
		}
	}

	public static void matchCity(NearbyFragment fragment, List list) {
		fragment.matchCity(list);
	}

	// Switches city without asking: a null list does nothing, a missing cached city or district
	// name shows a toast, and otherwise the first listed city whose name contains the trimmed
	// district or city name becomes current. No match leaves everything unchanged.
	private void matchCity(List<City> cities) {
		if (cities != null) {
			String city = (String) MyApplication.instance
					.getCache("cur_city_name");
			String district = (String) MyApplication.instance
					.getCache("cur_district_name");
			City currentCity = (City) MyApplication.instance
					.getCache("cur_city");
			if (TextUtils.isEmpty(district) || TextUtils.isEmpty(city)) {
				ToastUtils.showToast(context, 2131230748);
			} else {
				// A cached city name loses every 市 character, and a four-character district name
				// keeps its first three characters, so both are compared by their stems.
				city = city.replace("市", "");
				String matchStr = district.substring(0, district.length() - 1);
				if (!TextUtils.isEmpty(matchStr) && !TextUtils.isEmpty(city)) {
					// When the cached current city's name already contains either string, the list
					// is not scanned and no switch happens.
					if (currentCity == null
							|| (!currentCity.name.contains(matchStr) && !currentCity.name
									.contains(city))) {
						for (City c : cities) {
							if (c.name.contains(matchStr) || c.name.contains(city)) {
								switchCity(c);
								return;
							}
						}
					}
				}
			}
		}
	}

	public static void matchCityByName(NearbyFragment fragment) {
		fragment.matchCityByName();
	}

	// Uses the same cached names and trimming as matchCity, but asks before switching: the first
	// matching city opens the confirmation dialog with its name, and only when nothing matches and
	// cityMatched is still false does the map move to the current city.
	private void matchCityByName() {
		String city = (String) MyApplication.instance
				.getCache("cur_city_name");
		String district = (String) MyApplication.instance
				.getCache("cur_district_name");
		if (TextUtils.isEmpty(district) || TextUtils.isEmpty(city)) {
			ToastUtils.showToast(context, 2131230748);
		} else {
			city = city.replace("市", "");
			String matchStr = district.substring(0, district.length() - 1);
			City currentCity = (City) MyApplication.instance
					.getCache("cur_city");
			if (currentCity == null
					|| (!currentCity.name.contains(matchStr) && !currentCity.name
							.contains(city))) {
				// setCities must have stored a list before this runs, because the loop reads the
				// field directly.
				for (City c : cities) {
					if (c.name.contains(matchStr) || c.name.contains(city)) {
						cityMatched = true;
						showConfirmDialog(c.name);
						return;
					}
				}
				if (!cityMatched) {
					locateCurrentCity();
				}
			}
		}
	}

	public static void startPointTask(NearbyFragment fragment,
			Context context, GeoPoint center) {
		fragment.startPointTask(context, center);
	}

	// Same cancel-and-replace rule as the other tasks; center may be null, as locateMyPosition
	// passes it.
	private void startPointTask(Context context, GeoPoint center) {
		if (locationTask != null
				&& locationTask.getState().equals(QueryState.RUNNING)) {
			locationTask.cancel(true);
		}
		locationTask = new LocationTask(this, context, center);
		locationTask.execute();
	}

	// Shows a non-cancellable single-choice dialog of the formatted station names;
	// StationChoiceListener gets the fragment and the station list itself.
	public void showStationChoice(final Context context,
			final List<Station> list) {
		String[] array = LineNameFormatter.formatStationNames(list);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.auto_station_choice_title);
		builder.setCancelable(false);
		builder.setSingleChoiceItems(array, 0,// 默认的选中项为第一项
				new StationChoiceListener(this, list));
		builder.create().show();

	}

	public static int findOrAddStation(NearbyFragment fragment, Station station) {
		return fragment.findOrAddStation(station);
	}

	// Returns the index of the first overlay item whose title equals the station name. If none
	// exists, a LocationItem is created at the station's position, added to both the layer and
	// overlayItems, and the search runs again to find it. A null layer returns 0, and a null
	// station name throws NullPointerException at equals.
	private int findOrAddStation(Station station) {
		int index = 0;
		if (overlayLayer != null) {
			for (int i = 0; i < overlayLayer.size(); i++) {
				LocationItem overlay = (LocationItem) overlayLayer.getItem(i);
				if (station.name.equals(overlay.getTitle())) {
					return i;
				}
			}
			GeoPoint pt = CoordinateUtils.toGeoPoint(station.pos);
			LocationItem locationItem = new LocationItem(context, pt,
					station.name, station.id);
			overlayLayer.addItem(locationItem);
			overlayItems.add(locationItem);
			mapView.refresh();
			// The second pass finds the new item or an earlier one with the same title; if the
			// title is still not found, the method falls through and returns 0.
			for (int i = 0; i < overlayLayer.size(); i++) {
				LocationItem overlay = (LocationItem) overlayLayer.getItem(i);
				if (station.name.equals(overlay.getTitle())) {
					return i;
				}
			}
		}
		return index;
	}
}
