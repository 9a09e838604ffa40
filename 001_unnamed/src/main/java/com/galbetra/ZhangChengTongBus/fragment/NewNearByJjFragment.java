/*
 * Fragment that shows a Baidu map of bus stations near a point and lets the user pick one. On view
 * creation it centers the map on a stored location. It then searches either around the device
 * location or around a station or place item handed over by the host NearByMapActivity. Each
 * search runs GetNearbyAsyncTask, which reads stations from the local database or else builds a
 * NearByPoisNetWork; its onComplete redraws the station markers, opens a popup for the first
 * station and selects it, which starts a walking route search. Listener objects from another
 * package reach private state through the static bridge methods near the end. A city check matches
 * the located city against the loaded city list, offers a switch through a dialog, and on confirm
 * loads that city's detail.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.utils.DistanceUtil;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.NearByMapActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseAsyncTask;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseGalbetraAsyncTask;
import com.galbetra.ZhangChengTongBus.asyncTask.getCityDetailAsynTask;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityInfoManager;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityListManager;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityManager;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticStationsManager;
import com.galbetra.ZhangChengTongBus.holder.NewStationPopHolder;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.interfaces.enums.LocationType;
import com.galbetra.ZhangChengTongBus.net.connection.NearByPoisNetWork;
import com.galbetra.ZhangChengTongBus.service.GetOffBusService;
import com.galbetra.ZhangChengTongBus.untils.DebugUtils;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.ZhangChengTongBus.untils.LatLngUtil;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.ZhangChengTongBus.untils.Util;
import com.galbetra.ZhangChengTongBus.untils.ViewtoBitmapUtils;
import com.galbetra.ZhangChengTongBus.untils.overlayutil.WalkingRouteOverlay;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;
import java.util.List;

import unnamed.CityDetailLoadListener;
import unnamed.CitySelectedAction;
import unnamed.DelayedCitySelectRunnable;
import unnamed.DelayedItemSearchRunnable;
import unnamed.LocationBroadcastReceiver;
import unnamed.MapClickListener2;
import unnamed.MapMarkerClickListener;
import unnamed.MapStatusChangeListener2;
import unnamed.MapTouchListener2;
import unnamed.PoiSearchResultListener3;
import unnamed.RoutePlanResultListener;
import unnamed.ZoomInClickListener;
import unnamed.ZoomOutClickListener;

/**
 * Also serves as the confirm callback of the change-city dialog, which is created with this
 * fragment as its target.
 */
public class NewNearByJjFragment extends BaseFragment implements DialogCommDoneCallback,
        IValueNames {

    /**
     * Set in onCreate and cleared in onDestory, so it refers to this fragment only between those
     * two calls.
     */
    public static NewNearByJjFragment instance;
    private static PoiSearch poiSearch = null;
    /**
     * Stays null until updateMapCenter first runs. While it is null, showStationMarker measures
     * the label distance from centerLocation instead.
     */
    public LatLng mapCenter;
    public BaiduMap mBaiduMap;
    private DialogComm dialog;
    private Station selectedStation;
    private AutoItem poiItem;
    private View rootView;
    @Bind(R.id.progressbar_loading)
    ProgressBar progressBar;
    @Bind(R.id.mapview)
    MapView bmapView;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_selected_station_name)
    public TextView tv_selected_station_name;
    @Bind(R.id.zoomin)
    public Button zoomin;
    @Bind(R.id.zoomout)
    public Button zoomout;
    public final int DISTANCE_MAP = 0;
    private final int searchRadius = 3000;
    /**
     * Route search types for {@link #walkingRouteSearch(LatLng, int)}.
     */
    private final int routeStartType = 0;
    private final int routeEndType = 1;
    /**
     * Set back to FROM_PRESS_LOCATION whenever the locate button is pressed.
     */
    public LocationType locationType = LocationType.FROM_PRESS_LOCATION;
    /**
     * Template view that is rendered to a bitmap for each station marker. The poiNameView inside
     * it carries the optional station name label.
     */
    private View returnResult;
    private TextView poiNameView;
    /**
     * Both route searches share one result listener, and walkingRouteSearch picks between them by
     * its type argument.
     */
    private RoutePlanSearch startRouteSearch = null;
    private RoutePlanSearch endRouteSearch = null;
    private City cityForSearch = null;
    /**
     * Holds the stations of the last non-empty search result. It is emptied at the start of every
     * onComplete that receives data.
     */
    private List<Station> stations = new ArrayList<Station>();
    /**
     * Null until CityListLoadTask finishes; checkLocatedCity skips its matching loops while it is
     * null or empty.
     */
    private List<City> cityList;
    private Station currentStation;
    private City selectedCity;
    /**
     * Set when the located district matches a city of the city list.
     */
    private boolean sameCity;
    private TranMarkerRouteOverlay routeOverlay = null;
    private BDLocation myLocation;
    /**
     * Location the map was centered on and distances are measured from.
     */
    private BDLocation centerLocation;
    private Handler handler = new Handler();
    private GetNearbyAsyncTask nearbyTask;
    /**
     * Starts true, so closeWithResult sets no result until setAutoLocate(false) is called. The
     * locate button sets it back to true.
     */
    private boolean locationPressed = true;
    private LoadDataListener loadDataListener;
    private boolean locationRequested;
    private BroadcastReceiver locationReceiver = new LocationBroadcastReceiver(this);
    // popup of the first station is shown only once after each refresh
    private boolean showFirstPopup = true;
    private boolean showLocationCircle = true;
    private Overlay locationCircle;
    private Overlay centerMarkerOverlay;

    /**
     * Reused by showStationMarker and set back to null after each marker is added.
     */
    MarkerOptions markerOptions = null;

    /**
     * Markers added by showStationMarker, kept so the next search result can remove them.
     */
    private ArrayList<Marker> markerList = new ArrayList<>();
    private BitmapDescriptor markerIcon;
    private BaiduMap.OnMarkerClickListener markerClickListener = new MapMarkerClickListener(this);
    private BaiduMap.OnMapClickListener mapClickListener = new MapClickListener2(this);
    /**
     * Latitude of the center marker last drawn by refreshLocation.
     */
    double markerLatitude;
    @Bind(R.id.center_icon)
    ImageView center_icon;
    private boolean needCheckCity = true;

    private int stationId;
    private Marker stationMarker;
    private BaiduMap.OnMapStatusChangeListener mapStatusListener = new MapStatusChangeListener2(this);
    private OnGetRoutePlanResultListener routePlanListener = new RoutePlanResultListener(this);
    private OnGetPoiSearchResultListener poiSearchListener = new PoiSearchResultListener3(this);
    /**
     * Decides whether refreshLocation draws the circle and center marker, and is passed to each
     * station popup. Confirming the city dialog sets it to true.
     */
    private boolean locatedInCurrentCity = false;
    /**
     * stationDistance and centerDistance are scratch values overwritten by each showStationMarker
     * call; onComplete also writes stationDistance.
     */
    private int stationDistance;
    private LatLng lastLatLng;
    private LatLng targetLatLng;
    private int centerDistance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        instance = this;

        // Both icons are created once here and reused for every center marker that refreshLocation
        // adds.
        timeIconSix = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_nearby_time6);
        timeIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_nearby_time);
    }

    BitmapDescriptor timeIconSix;
    BitmapDescriptor timeIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This local variable shadows the static field of the same name, but only inside this
        // method.
        MyApplication instance = MyApplication.instance;
        String currentCity = instance.getCurrentCity();
        if (MyApplication.instance.isSameCity()) {
            locatedInCurrentCity = true;
        } else {
            locatedInCurrentCity = false;
        }
        Log.e("是不是同一个城市", locatedInCurrentCity + "====" + currentCity);
        // The receiver is registered before the map exists, and onDestory removes it again.
        registReceiver(locationReceiver, "doudou_action_location");
        rootView = inflater.inflate(R.layout.fragment_new_nearby, null);
        // This fills the fields annotated with @Bind. initMap must run after it because it needs
        // bmapView.
        ButterKnife.bind(this, rootView);
        // Inflated without a parent because it is never attached to the screen; it is only drawn
        // into marker bitmaps.
        returnResult = LayoutInflater.from(context).inflate(R.layout.newloaction, null);
        poiNameView = (TextView) returnResult.findViewById(R.id.poi_name);
        // initMap must come before initListeners, which dereferences the mBaiduMap that initMap
        // sets.
        initMap();

        initListeners();
        zoomin.setOnClickListener(new ZoomInClickListener(this));
        zoomout.setOnClickListener(new ZoomOutClickListener(this));

        // The host must be a NearByMapActivity, or these casts throw ClassCastException.
        Station station = ((NearByMapActivity) getActivity()).station;
        poiItem = ((NearByMapActivity) getActivity()).poiStation;
        // With nothing handed over, a fresh location fix is requested and stations are loaded
        // around the point LatLngUtil returns. Otherwise the given station or item drives the
        // search.
        if (station == null && poiItem == null) {
            MyApplication.instance.startLocation();
            getNearbyAsynTask(context, LatLngUtil.getLatLng(context));
        } else {
            stationSearch(station, poiItem, centerLocation);
        }

        // Loads the city list in the background for checkLocatedCity, which reads cityList later.
        new CityListLoadTask(context).execute();
        tv_title.setVisibility(View.GONE);
        TextView tv_title1 = (TextView) rootView.findViewById(R.id.tv_title1);
        tv_title1.setText(R.string.location);
        tv_title1.setVisibility(View.VISIBLE);
        return rootView;
    }


    /**
     * A station with a position wins over the place item; with neither, only the selection is
     * cleared. Positions are string pairs of longitude then latitude, so pos {"118.14", "24.486"}
     * becomes LatLng(24.486, 118.14).
     */
    public void stationSearch(Station station, AutoItem poiItem, BDLocation centerLocation) {
        selectedStation = null;
        stationId = 0;
        if (station != null && station.pos != null) {
            selectedStation = station;
            stationId = station.id;
            getNearbyAsynTask(context, new LatLng(Double.parseDouble(station.pos[1]), Double.parseDouble(station.pos[0])));
            BDLocation newLocation = new BDLocation();
            newLocation.setLatitude(Double.parseDouble(station.pos[1]));
            newLocation.setLongitude(Double.parseDouble(station.pos[0]));
            // animation is false, so the map only jumps to the point at the current zoom. No
            // circle, center marker or location dot is drawn.
            refreshLocation(newLocation, false, mBaiduMap.getMapStatus().zoom);
        } else if (poiItem != null && poiItem.pos != null) {
            getNearbyAsynTask(context, new LatLng(Double.parseDouble(poiItem.pos[1]), Double.parseDouble(poiItem.pos[0])));
            BDLocation newLocation = new BDLocation();
            newLocation.setLatitude(Double.parseDouble(poiItem.pos[1]));
            newLocation.setLongitude(Double.parseDouble(poiItem.pos[0]));
            refreshLocation(newLocation, false, mBaiduMap.getMapStatus().zoom);
            // The item is handed to a runnable that runs one second later on this fragment's
            // handler.
            handler.postDelayed(new DelayedItemSearchRunnable(this, poiItem), 1000);
        }
    }

    /**
     * Moves the map to the given position (longitude, latitude) and loads the stations around it.
     */
    private void locateAndSearch(double[] pos) {
        // A null position leaves both the map and the selection untouched.
        if (pos != null) {
            selectedStation = null;
            stationId = 0;

            LatLng ll = new LatLng(pos[1], pos[0]);
            BDLocation newLocation = new BDLocation();
            newLocation.setLatitude(ll.latitude);
            newLocation.setLongitude(ll.longitude);
            // animation is true here, unlike in stationSearch, so the circle, center marker and
            // location dot are drawn as well.
            refreshLocation(newLocation, true, mBaiduMap.getMapStatus().zoom);

            getNearbyAsynTask(context, ll);
        }
    }

    private void showLocatingToast() {
        ToastUtil.showToast(context, getResources().getString(R
                .string.location_ing));
    }


    private void initMap() {
        // When the map view was not bound nothing happens and mBaiduMap stays null.
        if (bmapView != null) {
            mBaiduMap = bmapView.getMap();
            mBaiduMap.setMyLocationEnabled(true);
            centerLocation = new BDLocation();
            // Starts from the last stored location at zoom level 17, falling back to fixed
            // defaults when none was saved. useCityPosition is one place that writes these keys.
            centerLocation.setLatitude(Double.parseDouble(SharedPreUtil.getStringValue(
                    context, "location_lat", "24.486")));
            centerLocation.setLongitude(Double.parseDouble(SharedPreUtil.getStringValue(
                    context, "location_lon", "118.14")));
            refreshLocation(centerLocation, true, 17f);
        }
    }

    /**
     * Centers the map on the given location.
     *
     * @param animation also draws the location circle and marker and animates to the location
     */
    public void refreshLocation(BDLocation location, boolean animation, float zoom) {
        // Nothing happens while the map is missing.
        if (mBaiduMap != null) {
            // Any recentering lets the next search result open a popup for its first station
            // again.
            showFirstPopup = true;
            // The stored radius string becomes the location's radius, and it defaults to "0".
            String locationRadis = SharedPreUtil.getStringValue(context, "location_radius", "0");
            location.setRadius(Float.parseFloat(locationRadis));
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(zoom).target(ll).build());
            // The map jumps immediately. With animation set, it also animates to the same status
            // further below.
            mBaiduMap.setMapStatus(u);
            if (animation) {
                if (showLocationCircle) {
                    if (locatedInCurrentCity) {
                        // The circle and center marker are drawn only when the circle flag is set
                        // and the device is located in the current city.
                        OverlayOptions ooCircle = new CircleOptions().fillColor(0x000000FF)
                                .center(ll).stroke(new Stroke(5, Color.parseColor("#0ca0e6")))
                                .radius(500);
                        // The overlay handles are kept so that dialogCommConfirm can remove them.
                        locationCircle = mBaiduMap.addOverlay(ooCircle);
                        double lat = location.getLatitude();
                        double longtitude = location.getLongitude();
                        MyApplication instance = MyApplication.instance;
                        String currentCity = instance.getCurrentCity();
                        // the marker sits north of the location, closer in the largest cities
                        if (!currentCity.equals("北京") && !currentCity
                                .equals("上海") && !currentCity.equals("广州") &&
                                !currentCity.equals("深圳")) {
                            // For example, a location latitude of 24.486 puts the marker at about
                            // 24.4905 on the same longitude.
                            markerLatitude = lat + 0.0044965966079562655;
                        } else {
                            // With the same latitude of 24.486, the marker lands at about 24.4887.
                            markerLatitude = lat + 0.002697957964773759;
                        }
                        LatLng sss = new LatLng(lat, longtitude);
                        LatLng tongshi = new LatLng(markerLatitude, longtitude);
                        double distance = DistanceUtil.getDistance(sss, tongshi);
                        if (!currentCity.equals("北京") && !currentCity.equals("上海") && !currentCity
                                .equals("广州") &&
                                !currentCity.equals("深圳")) {
                            // Cities outside the four listed names get the timeIconSix image and
                            // the four get timeIcon. Both markers are draggable and drawn at
                            // z-index 9.
                            MarkerOptions centerOptions = new MarkerOptions().position
                                    (tongshi).icon(timeIconSix).zIndex(9).draggable(true);
                            centerMarkerOverlay = mBaiduMap.addOverlay(centerOptions);

                        } else {
                            MarkerOptions centerOptions = new MarkerOptions().position
                                    (tongshi).icon(timeIcon).zIndex(9).draggable(true);
                            centerMarkerOverlay = mBaiduMap.addOverlay(centerOptions);
                        }

                    }

                }
                MyLocationData locData;
                // Feeds the my-location layer, which initMap enabled, with the location, zero
                // accuracy and a fixed direction.
                locData = new MyLocationData.Builder().accuracy(0).direction(100)
                        .latitude(location.getLatitude()).longitude(location
                                .getLongitude()).build();

                mBaiduMap.setMyLocationData(locData);
                if (u != null) {
                    mBaiduMap.animateMapStatus(u);
                }
            }
        }
    }


    private void initListeners() {
        mBaiduMap.setOnMarkerClickListener(markerClickListener);
        mBaiduMap.setOnMapStatusChangeListener(mapStatusListener);
        endRouteSearch = RoutePlanSearch.newInstance();
        startRouteSearch = RoutePlanSearch.newInstance();
        endRouteSearch.setOnGetRoutePlanResultListener(routePlanListener);
        startRouteSearch.setOnGetRoutePlanResultListener(routePlanListener);
        mBaiduMap.setOnMapClickListener(mapClickListener);

        // The POI search is held in a static field, so each new fragment instance replaces the one
        // an earlier instance created.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);
        mBaiduMap.setOnMapTouchListener(new MapTouchListener2(this));
    }


    /**
     * Loads the stations near the given point, cancelling a load that is still running.
     *
     * @param context
     * @param cur_point
     */
    public void getNearbyAsynTask(Context context, LatLng cur_point) {
        // The status is compared through its string form. Only a RUNNING task is cancelled; a
        // pending or finished one is simply replaced.
        if (nearbyTask != null
                && nearbyTask.getStatus().toString().equals(AsyncTask.Status.RUNNING.toString())) {
            nearbyTask.cancel(true);
        }
        // The field always refers to the most recent task, so the next call can cancel only that
        // one.
        nearbyTask = new GetNearbyAsyncTask(context, cur_point);
        nearbyTask.execute();
    }

    public void setLoadDataComplete(LoadDataListener loadDataComplete) {
        this.loadDataListener = loadDataComplete;
    }

    @Override
    public void dialogCommConfirm(DialogTypeEnum d) {
        // The dialog is recycled and dropped, so showCityChangeDialog creates a new one next time.
        if (dialog != null) {
            dialog.recycleDialog();
            dialog = null;
        }
        if (mBaiduMap != null) {
            mBaiduMap.clear();
        }
        // Flags for the new city: the next result opens a popup, the circle and center marker are
        // drawn, and needCheckCity is lowered.
        showFirstPopup = true;
        locatedInCurrentCity = true;
        needCheckCity = false;
        Log.e("dialogCommConfirm555: ", showFirstPopup + "sss" + needCheckCity);
        BDLocation newLocation = new BDLocation();
        // The application's device location point becomes the new centerLocation, and later
        // distances are measured from it.
        LatLng locationPoint = MyApplication.instance.getLocationPoint();
        newLocation.setLatitude(locationPoint.latitude);
        newLocation.setLongitude(locationPoint.longitude);
        centerLocation = newLocation;
        // The two overlays are removed only when both of them exist.
        if (locationCircle != null && centerMarkerOverlay != null) {
            locationCircle.remove();
            centerMarkerOverlay.remove();
        }
        if (mBaiduMap != null) {
            mBaiduMap.clear();
        }
        // Nothing is loaded unless checkLocatedCity chose a selectedCity beforehand.
        loadSelectedCity(newLocation);
    }

    @Override
    public void dialogCommCancel() {
    }

    public void showProgressBar() {
        // isShown also checks the ancestors, so the bar is made visible whenever it or one of its
        // parents is hidden.
        if (progressBar != null && !progressBar.isShown()) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void closeProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the city with the given name as the current city.
     *
     * @param cityManager
     * @param cityInfoManager
     * @param cityName
     */
    public void getCity(CityManager cityManager, CityInfoManager cityInfoManager, String cityName) {
        City city = cityManager.getCity(cityName);

        // A city without a code is not stored; the showFirstPage flag is set to true instead.
        if (city != null && !TextUtils.isEmpty(city.code)) {
            // The info looked up under the same name is attached as the city's bus data before the
            // city is stored under cur_city.
            city.bus = cityInfoManager.getCityInfo(cityName);

            MyApplication.instance.putData("cur_city", city);
        } else {
            SharedPreUtil.putBooleanValue(context, "showFirstPage", true);
        }
    }

    private void showStationPopup(LatLng latLng, Station station) {
        // isAdded guards getActivity, which returns null once the fragment is detached.
        if (station != null && isAdded()) {
            View ltRoot = getActivity().getLayoutInflater().inflate(R.layout
                    .layout_map_dialog_newb, null);
            // The window is offset by minus 10 dp, converted to pixels.
            int yOffset = -SystemUtils.dip2px(context, 10);
            // The holder fills the popup from the station and from whether the device is in the
            // current city.
            NewStationPopHolder popHolder = new NewStationPopHolder(context, ltRoot, locatedInCurrentCity);
            popHolder.setData(station);
            InfoWindow mInfoWindow = new InfoWindow(ltRoot, latLng, yOffset);
            mBaiduMap.showInfoWindow(mInfoWindow);
        }
    }

    /**
     * Adds a marker for the station; the station name is shown only near the map center.
     */
    private void showStationMarker(Station station, Boolean isAdd) {
        // LatLngUtil converts the station's position into a map point.
        LatLng pos = LatLngUtil.getLatLng(station.pos);

        // The label distance is measured from the map center once one is known, and from
        // centerLocation before that. stationDistance always uses centerLocation.
        if (mapCenter == null) {
            centerDistance = (int) Util.getDistance(pos.latitude, pos
                    .longitude, centerLocation
                    .getLatitude(), centerLocation.getLongitude());
            Log.e("当前dis是nocenter", stationDistance + "==" + station.name + "===" + centerLocation
                    .getLatitude() + "==" + centerLocation.getLongitude());
        } else {
            centerDistance = (int) Util.getDistance(pos.latitude, pos
                    .longitude, mapCenter.latitude, mapCenter.longitude);
        }
        stationDistance = (int) Util.getDistance(pos.latitude, pos
                .longitude, centerLocation
                .getLatitude(), centerLocation.getLongitude());
        // For example, a station 600 from the reference point gets no label, while one at 400 is
        // labelled with its name. Visibility must be set in both branches because returnResult is
        // reused for every marker.
        if (centerDistance > 500) {
            poiNameView.setVisibility(View.GONE);
        } else {
            String adressNames = poiNameView.getText().toString();
            poiNameView.setText(station.name);
            Log.e("aaasaNamess", station.name + "====" + poiNameView.getText().toString() + "====" +
                    centerDistance);
            poiNameView.setVisibility(View.VISIBLE);
        }
        // The bitmap is taken after the label is set, so it either shows or omits the name.
        Bitmap b = ViewtoBitmapUtils.getViewBitmap(returnResult);
        markerIcon = BitmapDescriptorFactory.fromBitmap(b);
        // When isAdd is true the marker gets a fixed icon with the name as title; when false it
        // uses the rendered view. A null Boolean throws when it is unboxed here.
        if (isAdd) {
            markerOptions = new MarkerOptions().position(pos).icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_map__nearby_locate)).title(station
                    .name);
        } else {
            markerOptions = new MarkerOptions().position(pos)
                    .icon(markerIcon);
        }

        if (markerOptions != null) {
            markerOptions.animateType(MarkerOptions.MarkerAnimateType.grow);
            // The distance from centerLocation is written into the station, which is then stored
            // in the marker's extra bundle.
            station.distance = stationDistance;
            stationMarker = (Marker) mBaiduMap.addOverlay(markerOptions);
            // Every station marker gets its name as title, and onComplete relies on that title to
            // find the markers to remove.
            stationMarker.setTitle(station.name);
            Bundle bundle = new Bundle();
            // The position and the station are stored under the keys poi and station.
            bundle.putStringArray("poi", station.pos);
            bundle.putSerializable("station", station);
            stationMarker.setExtraInfo(bundle);
            markerList.add(stationMarker);
            // The descriptor and its source bitmap are released right after addOverlay has used
            // them.
            markerIcon.recycle();
            markerIcon = null;
            b.recycle();
            markerOptions = null;
        }
    }

    private void updateMapCenter(MapStatus mapStatus) {
        LatLng target = mapStatus.target;
        double latitude = target.latitude;
        double longitude = target.longitude;
        Log.e("updateMapState: ", latitude + "==" + longitude);
        // Only records the new map target. Markers already drawn keep their labels until they are
        // redrawn.
        LatLng markerLatLng = new LatLng(latitude, longitude);
        mapCenter = markerLatLng;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView is given the fragment's resume and pause so the map follows the fragment
        // lifecycle.
        if (bmapView != null) {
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
        super.onStop();
    }


    @Override
    protected void onDestory() {
        instance = null;
        if (locationReceiver != null) {
            unRegistReceiver(locationReceiver);
        }
        if (dialog != null) {
            dialog.recycleDialog();
        }
        // A broadcast is sent only when the fragment was opened with a place item.
        if (poiItem != null) {
            context.sendBroadcast(new Intent("KEY_ACTION_GET_STATION_FROM_MAP"));
        }

        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (bmapView != null) {
            // Destroying the MapView here pairs with the resume and pause forwarding above.
            bmapView.onDestroy();
        }

        stationId = 0;
        selectedStation = null;

    }

    @Override
    @OnClick({R.id.title_left, R.id.btn_location})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                closeWithResult();
                break;
            case R.id.btn_location:
                // The map is cleared before a new fix is requested and the refresh broadcast is
                // sent.
                mBaiduMap.clear();
                locationPressed = true;
                locationType = LocationType.FROM_PRESS_LOCATION;
                MyApplication.instance.startLocation();
                context.sendBroadcast(new Intent("NearByFg_ACTION_REFRESH"));
                showLocatingToast();
                break;
        }

    }

    public void onKeyBack() {
        closeWithResult();
    }

    private void closeWithResult() {
        // The host gets RESULT_CANCELED with the selected station as an extra only after
        // locationPressed was lowered. The activity finishes either way, and context must be an
        // Activity.
        if (!locationPressed) {
            Intent i = new Intent();
            i.putExtra("NearByFg_STATION", selectedStation);
            ((Activity) context).setResult(Activity.RESULT_CANCELED, i);
        }
        ((Activity) context).finish();
    }


    private void walkingRouteSearch(LatLng data, int type) {

        WalkingRoutePlanOption walkingRoutePlanOption = new WalkingRoutePlanOption();
        // The route always starts at the device location from LatLngUtil. A type other than the
        // two constants starts no search.
        PlanNode from = PlanNode.withLocation(LatLngUtil.getLatLng(context));
        PlanNode to = PlanNode.withLocation(data);
        if (type == routeStartType) {
            startRouteSearch.walkingSearch(walkingRoutePlanOption.from(from).to(to));
        } else if (type == routeEndType) {
            endRouteSearch.walkingSearch(walkingRoutePlanOption.from(from).to(to));
        }

    }


    private void logDistance(LatLng mylocation, LatLng station) {

        int distance = Util.getDistance(mylocation.latitude, mylocation.longitude, station
                .latitude, station
                .longitude);
        Log.e("这个是距离点击后的", distance + "ss");
    }


    public void getStationInfo(Station station) {
        selectedStation = station;
        stationId = station.id;
        // Publishes the selected station under NearByFg_STATION, then starts a route search to it.
        MyApplication.instance.putData("NearByFg_STATION", selectedStation);
        LatLng loc = LatLngUtil.getLatLng(station.pos);
        walkingRouteSearch(loc, routeStartType);
        Double stationLatitude = Double.parseDouble(selectedStation.pos[1]);
        Double stationLongitude = Double.parseDouble(selectedStation.pos[0]);
        LatLng point = LatLngUtil.getLatLng(selectedStation.pos);
        LatLng cur = new LatLng(centerLocation
                .getLatitude(), centerLocation.getLongitude());
        // The distance from centerLocation is only logged.
        logDistance(cur, point);
        tv_selected_station_name.setText(station.name);

    }

    /**
     * Looks up the located city (district first) in the city list and asks whether to switch to it.
     */
    private void checkLocatedCity() {
        String currentCity = (String) MyApplication.instance.getData("cur_city_name");
        String currentDistrict = (String) MyApplication.instance.getData("cur_district_name");
        // Both names must be present; otherwise the user is asked to wait.
        if (TextUtils.isEmpty(currentCity) || TextUtils.isEmpty(currentDistrict)) {
            ToastUtil.showToast(context, R.string.location_wait_plz);
        } else {
            // '市' is stripped from both names and from each list name before matching.
            currentCity = currentCity.replace("市", "");
            currentDistrict = currentDistrict.replace("市", "");
            if (cityList != null && cityList.size() > 0) {
                // The loop has no break, so when several list names contain the district, the last
                // one in the list wins.
                for (City cityModel : cityList) {
                    String name = cityModel.name.replace("市", "");
                    if (name.contains(currentDistrict)) {
                        selectedCity = cityModel;
                        sameCity = true;
                    }
                }
            }
            // Matching by city name runs only when no district match has set sameCity.
            if (!sameCity && cityList != null && cityList.size() > 0) {
                for (City cityModel : cityList) {
                    String name = cityModel.name.replace("市", "");
                    if (name.contains(currentCity)) {
                        selectedCity = cityModel;
                    }
                }
            }
            // After subscribing, the method posts a runnable that runs one second later on the
            // handler.
            ObsBaseUtil.getSelCityName().subscribe(new CitySelectedAction(this));
            handler.postDelayed(new DelayedCitySelectRunnable(this),
                    1000);
        }
    }

    private void showCityChangeDialog(String cityName) {
        String message = getString(R.string.location2) + cityName +
                getString(R.string.ifWant2Change);
        // One dialog is created and then reused. dialogCommConfirm drops it, so a later call
        // builds a fresh one.
        if (dialog == null) {
            dialog = new DialogComm(context, this,
                    DialogTypeEnum.DialogChangeCity);
        }
        Log.i("NewNearByJjFragment", "Dialog");
        dialog.show(getString(R.string.city_change), message);
    }

    /**
     * @param location
     */
    private void loadSelectedCity(BDLocation location) {
        if (selectedCity != null) {
            loadCityDetail(selectedCity, location);
        }
    }

    /**
     * Loads the details of the city and stops a running get-off reminder.
     *
     * @param city
     * @param location
     */
    private void loadCityDetail(City city, BDLocation location) {

        DebugUtils.printDebugInfo("nearbyFragment", "");

        showProgressBar();
        // The listener receives the location, for use once the city detail has loaded.
        getCityDetailAsynTask tg = new getCityDetailAsynTask(context, city, false);
        tg.setLoadDataComplete(new CityDetailLoadListener(this, location));
        tg.execute();

        // A running get-off reminder service is stopped, and a toast tells the user.
        if (SystemUtils.isServiceRunning(context, GetOffBusService.class.getName())) {
            context.stopService(new Intent(context, GetOffBusService.class));
            ToastUtil.showToast(context, R.string.cancelGetOffNotifySuccess);
        }
    }

    /**
     * Saves the position of the current city as the location and shows it on the map.
     */
    private void useCityPosition() {
        // Requires cur_city to be stored. pos is longitude then latitude, so {118.14, 24.486}
        // saves location_lat 24.486 and location_lon 118.14, which initMap reads next time.
        City city = (City) MyApplication.instance.getData("cur_city");
        double[] pos = city.pos;
        if (pos != null) {
            SharedPreUtil.putStringValue(context, "location_lat", Double.toString(pos[1]));
            SharedPreUtil.putStringValue(context, "location_lon", Double.toString(pos[0]));
        }
        locateAndSearch(pos);
    }

    public interface LoadDataListener {
        void loadComplete();
    }

    /**
     * Static bridges that let the listener classes in the other package reach private members.
     * Each one either forwards to a private method or reads or writes a single field.
     */
    public static void updateMapCenter(NewNearByJjFragment f, MapStatus s) { f.updateMapCenter(s); }
    public static void useCityPosition(NewNearByJjFragment f) { f.useCityPosition(); }
    public static void showStationPopup(NewNearByJjFragment f, LatLng l, Station s) { f.showStationPopup(l, s); }
    public static void showStationMarker(NewNearByJjFragment f, Station s, Boolean add) { f.showStationMarker(s, add); }
    public static void showCityChangeDialog(NewNearByJjFragment f, String name) { f.showCityChangeDialog(name); }
    public static void selectCityFromLocation(NewNearByJjFragment f) { f.checkLocatedCity(); }
    public static City getCurrentCity(NewNearByJjFragment f) { return f.selectedCity; }
    public static Station getCurrentStation(NewNearByJjFragment f) { return f.currentStation; }
    public static Station getSelectedStation(NewNearByJjFragment f) { return f.selectedStation; }
    public static void setSelectedStation(NewNearByJjFragment f, Station s) { f.selectedStation = s; }
    public static void setStationId(NewNearByJjFragment f, int id) { f.stationId = id; }
    public static BDLocation getMyLocation(NewNearByJjFragment f) { return f.myLocation; }
    public static void setMyLocation(NewNearByJjFragment f, BDLocation l) { f.myLocation = l; }
    public static TranMarkerRouteOverlay getRouteOverlay(NewNearByJjFragment f) { return f.routeOverlay; }
    public static void setRouteOverlay(NewNearByJjFragment f, TranMarkerRouteOverlay o) { f.routeOverlay = o; }
    public static Overlay getLocationCircle(NewNearByJjFragment f) { return f.locationCircle; }
    public static Overlay getCenterMarkerOverlay(NewNearByJjFragment f) { return f.centerMarkerOverlay; }
    public static LatLng getLastLatLng(NewNearByJjFragment f) { return f.lastLatLng; }
    public static void setLastLatLng(NewNearByJjFragment f, LatLng l) { f.lastLatLng = l; }
    public static LatLng getTargetLatLng(NewNearByJjFragment f) { return f.targetLatLng; }
    public static void setTargetLatLng(NewNearByJjFragment f, LatLng l) { f.targetLatLng = l; }
    public static boolean isLocationRequested(NewNearByJjFragment f) { return f.locationRequested; }
    public static void setLocationRequested(NewNearByJjFragment f, boolean b) { f.locationRequested = b; }
    /**
     * isAutoLocate and setAutoLocate read and write locationPressed, and setNeedRefresh writes
     * showFirstPopup.
     */
    public static boolean isAutoLocate(NewNearByJjFragment f) { return f.locationPressed; }
    public static void setAutoLocate(NewNearByJjFragment f, boolean b) { f.locationPressed = b; }
    public static void setNeedRefresh(NewNearByJjFragment f, boolean b) { f.showFirstPopup = b; }

    class CityListLoadTask extends BaseAsyncTask {
        public CityListLoadTask(Context context) {
            super(context);
        }

        @Override
        protected Object doInBackground(Object... objects) {
            return loadCityList(objects);
        }

        protected List<City> loadCityList(Object... objects) {
            CityListManager cityList = new CityListManager(context);
            // Returns every city held by the city list store.
            return cityList.selectedAll();
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            // cityList stays null until this assignment runs.
            cityList = (List<City>) o;
        }
    }

    /**
     * Walking route overlay with transparent start and end markers.
     */
    public class TranMarkerRouteOverlay extends WalkingRouteOverlay {

        public TranMarkerRouteOverlay(BaiduMap baiduMap) {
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
        private LatLng searchPoint;

        protected GetNearbyAsyncTask(Context context, LatLng searchPoint) {
            super(context);
            this.searchPoint = searchPoint;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onError(String msg) {
            // Both the error and the to-do callbacks only hide the progress bar.
            closeProgressBar();
        }

        @Override
        public void onToDo() {
            closeProgressBar();
        }

        @Override
        protected Object doInBackground(Object... params) {
            Object info = null;
            if (searchPoint != null) {
                // Without a current city nothing is searched, and onComplete receives null.
                cityForSearch = (City) MyApplication.instance.getData("cur_city");
                if (cityForSearch == null) {
                    return info;
                }
                // When isFinish is true the local station database is tried first; otherwise a
                // NearByPoisNetWork is built straight away.
                if (MyApplication.instance.isFinish()) {

                    // stations from the local database first
                    StaticStationsManager snManager = new StaticStationsManager(context);

                    double mx = searchPoint.latitude;
                    double my = searchPoint.longitude;
                    // A coordinate of 1 or less leaves info null, so onComplete draws nothing.
                    if (my > 1 && mx > 1) {
                        double[] pos = new double[2];
                        // longitude, latitude
                        pos[0] = my;
                        pos[1] = mx;
                        List<Station> stationList = null;
                        try {
                            stationList = snManager
                                    .selectedLimitsDistanceStation(pos);
                            info = stationList;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // If the query threw, info stays null and the short-circuit skips
                        // stationList.isEmpty(). An empty local list also leads to the network
                        // object.
                        if (info == null || stationList.isEmpty()) {
                            // nothing stored locally, ask the server
                            info = new NearByPoisNetWork(context, cityForSearch,
                                    1000, searchPoint.latitude,
                                    searchPoint.longitude, false);

                        }

                    }
                } else {
                    info = new NearByPoisNetWork(context, cityForSearch,
                            1000, searchPoint.latitude,
                            searchPoint.longitude, false);
                }

            } else {
                closeProgressBar();
            }
            return info;
        }

        @Override
        public void onComplete(Object info) {
            // A null result leaves the map unchanged.
            if (info != null) {
                // remove the station markers of the previous search
                if (stationMarker != null) {
                    Log.e("clearMarker.size()", markerList.size() + "s");
                    for (int i = 0; i < markerList.size(); i++) {
                        Marker marker = markerList.get(i);
                        String title = marker.getTitle();
                        Log.e("onComplete:title ", title);
                        // Only markers with a non-empty title are removed; station markers carry
                        // their name as title.
                        if (!TextUtils.isEmpty(title)) {
                            marker.remove();
                        }
                    }
                }
                markerList.clear();
                stations.clear();
                List<Station> stationList = (List<Station>) info;
                if (stationList != null && !stationList.isEmpty()) {
                    stations.addAll(stationList);

                    if (selectedStation != null) {
                    }
                    Log.e("onComplete: hahahahah", showFirstPopup + "flag");

                    // markerList was just cleared, so this branch runs for every non-empty result.
                    if (markerList.size() == 0) {
                        for (Station station : stationList) {
                            // Only the first station gets a popup. The flag then stays lowered
                            // until refreshLocation or another reset raises it.
                            if (showFirstPopup) {
                                LatLng pos = LatLngUtil.getLatLng(station.pos);

                                stationDistance = (int) Util.getDistance(pos.latitude, pos
                                        .longitude, centerLocation
                                        .getLatitude(), centerLocation.getLongitude());
                                Log.e("当前dis是diyige", stationDistance + "==" + station.name + "===" +
                                        centerLocation
                                                .getLatitude() + "==" + centerLocation
                                        .getLongitude());
                                station.distance = stationDistance;
                                showStationPopup(LatLngUtil.getLatLng(station.pos), station);
                                showFirstPopup = false;
                            }
                            // Each station becomes a labelled or plain marker through
                            // showStationMarker.
                            showStationMarker(station, false);
                        }
                    }

                    // The first station is selected, which starts its walking route search and
                    // shows its name.
                    getStationInfo(stationList.get(0));
                }
            }
        }

    }
}
