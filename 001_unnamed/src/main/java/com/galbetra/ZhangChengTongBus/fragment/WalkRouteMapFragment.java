/*
 * Shows a walking route between two named points on a Baidu map. A caller stores the two points
 * and their names with setWalkData. onCreate creates the RoutePlanSearch and attaches
 * routeListener to it. Each onResume rebinds the marker and map click listeners, and once all four
 * values are set it starts a walking search, recentres on the end point, drops start and end
 * markers and opens the end station's popup. Search results arrive asynchronously through
 * routeListener. Static accessors let code outside the class read the stored points and names and
 * open the popup.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.ZhangChengTongBus.untils.overlayutil.WalkingRouteOverlay;
import com.galbetra.app.bus.R;

import unnamed.MapClickListener3;
import unnamed.MarkerClickListener2;
import unnamed.RouteResultListener;

public class WalkRouteMapFragment extends BaseMapFragment {

    // 搜索相关
    private RoutePlanSearch planSearch = null;
    /**
     * Start and end coordinates and names are set only by setWalkData. onResume does nothing
     * route-related until all four are non-null.
     */
    private LatLng startPoint;
    private LatLng endPoint;
    private String startName;
    private String endName;
    /**
     * Static accessors take the fragment as an argument and read or act on its private state
     * directly.
     */
    public static String getStartName(WalkRouteMapFragment fragment) {
        return fragment.startName;
    }
    public static void showStationPopup(WalkRouteMapFragment fragment, LatLng point, String stationName) {
        fragment.buildStationPopup(point, stationName);
    }
    public static LatLng getStartPoint(WalkRouteMapFragment fragment) {
        return fragment.startPoint;
    }
    public static String getEndName(WalkRouteMapFragment fragment) {
        return fragment.endName;
    }
    public static LatLng getEndPoint(WalkRouteMapFragment fragment) {
        return fragment.endPoint;
    }

    // 浏览路线节点相关
    private OnGetRoutePlanResultListener routeListener = new RouteResultListener(this);
    private BaiduMap.OnMarkerClickListener markerClickListener = new MarkerClickListener2(this);
    private BaiduMap.OnMapClickListener mapClickListener = new MapClickListener3(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initSearch must run before any resume, because searchWalkingRoute silently does nothing
        // while planSearch is null.
        initSearch();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are rebound on every resume, whether or not route data has been set.
        bindMapListeners();
        if(startPoint!=null&&endPoint!=null&&startName!=null&&endName!=null) {
            searchWalkingRoute(startPoint, endPoint);
            // The end point is wrapped in a BDLocation because refreshLocation takes that type;
            // the map's current zoom is passed along with it.
            BDLocation location = new BDLocation();
            location.setLatitude(endPoint.latitude);
            location.setLongitude(endPoint.longitude);
            refreshLocation(location, false, mBaiduMap.getMapStatus().zoom);
            // Each marker gets a new LatLng copied from the stored point, titled with the point's
            // name.
            addMarker(startName, true, new LatLng(startPoint.latitude, startPoint.longitude));
            addMarker(endName, false, new LatLng(endPoint.latitude, endPoint.longitude));
            // The popup is opened for the end point only.
            buildStationPopup(endPoint, endName);
        }
    }
    /**
     * isStart picks the begin or end icon, and orientation becomes the marker title. isStart must
     * not be null, because unboxing it in the if would throw.
     */
    private void addMarker(String orientation,Boolean isStart,LatLng latLng) {
        MarkerOptions ooA = null;
        if (isStart) {
            ooA = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_line_begin)).title(orientation);
        }
        else {
            ooA = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_line_end)).title(orientation);
        }
        if(ooA!=null) {
            // Markers use the grow animation when added as overlays.
            ooA.animateType(MarkerOptions.MarkerAnimateType.grow);
            mBaiduMap.addOverlay(ooA);
        }
    }
    private void initSearch(){
        planSearch = RoutePlanSearch.newInstance();
        planSearch.setOnGetRoutePlanResultListener(routeListener);
    }

    /**
     * Starts one walking search from start to end; the result is delivered later to the listener
     * set in initSearch.
     */
    private void searchWalkingRoute(LatLng start, LatLng end) {
        if (planSearch != null) {
            PlanNode stNode = PlanNode.withLocation(start);
            PlanNode enNode = PlanNode.withLocation(end);
            WalkingRoutePlanOption walkingRouteOption = new WalkingRoutePlanOption().from(stNode)
                    .to(enNode);
            planSearch.walkingSearch(walkingRouteOption);
        }
    }
    /**
     * latLng1 is the start and latLng2 the end. This takes effect on the next onResume, which is
     * where the route is searched and drawn.
     */
    public void setWalkData(String startName,String endName,LatLng latLng1,LatLng latLng2){
        this.startPoint = latLng1;
        this.endPoint = latLng2;
        this.startName = startName;
        this.endName = endName;
    }
    private void bindMapListeners() {
        mBaiduMap.setOnMarkerClickListener(markerClickListener);
        mBaiduMap.setOnMapClickListener(mapClickListener);
    }
    /**
     * A null name returns without showing anything. The popup is inflated from the station layout,
     * labelled with name, and placed at latLng with a y offset of minus 33 dp, converted to pixels
     * for the device density.
     */
    private void buildStationPopup(LatLng latLng,String name){
        if(name==null)return;
        View popupView = getLayoutInflater(null).inflate(R.layout.sublayout_map_station_pop, null);
        TextView textView = (TextView) popupView.findViewById(R.id.tv_map_station_pop);
        textView.setText(name);
        InfoWindow infoWindow = new InfoWindow(popupView, latLng,
                -SystemUtils.dip2px(context,33.0F));
        mBaiduMap.showInfoWindow(infoWindow);
    }

    /**
     * Walking route overlay whose start and terminal markers both use the tran mipmap resource
     * instead of the base overlay's icons.
     */
    public class WalkRouteOverlay extends WalkingRouteOverlay {

        public WalkRouteOverlay(BaiduMap baiduMap) {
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
}
