/*
 * Shows a map and asks the map SDK's search service for a walking route between two points. The
 * endpoints come from two string-array extras parsed by CoordinateUtils. When either extra is
 * missing or cannot be parsed, they come from an MKRoute cached under "mkroute".
 * searchWalkingRoute needs the MKSearch created by initSearch, reached from initViews, and results
 * arrive later through MapSearchListener. The map view and search service are released in
 * onDestroy.
 */
package com.galbetra.app.bus.activity;

import android.os.Bundle;

import com.baidu.mapapi.map.MKMapViewListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.galbetra.app.bus.MyApplication;
import com.galbetra.app.bus.R;

import unnamed.CoordinateUtils;
import unnamed.MapSearchListener;
import unnamed.MapViewListener;

public class MapActivity extends BaseActivity {

    private MapView mapView;
    private MKSearch searchService = null;
    private MapController mapController;
    private GeoPoint startPoint;
    private GeoPoint stopPoint;
    private RouteOverlay routeOverlay;
    private MKRoute routeResult;
    private MKMapViewListener mapViewListener;

    @Override
    protected void onCreate(Bundle arg0) {
        setContentView(R.layout.fragment_map);
        super.onCreate(arg0);
    }

    @Override
    protected void initData() {
        // -1 means no title extra was given; any other value is used as a string resource id.
        int defTitleId = -1;
        defTitleId = getIntent().getIntExtra("intent_title", defTitleId);

        if (defTitleId != -1) {
            setTitleText(getString(defTitleId));
        }

        String[] startStr = getIntent().getStringArrayExtra("intent_geopoint_start");
        String[] stopStr = getIntent().getStringArrayExtra("intent_geopoint_stop");

        // Both arrays must be present and both must parse; otherwise the cached route is tried.
        if (startStr != null && stopStr != null) {
            startPoint = CoordinateUtils.parsePoint(startStr);
            stopPoint = CoordinateUtils.parsePoint(stopStr);
            if (startPoint != null && stopPoint != null) {
                searchWalkingRoute(startPoint, stopPoint);
                return;
            }
        }

        // With no usable extras and nothing cached, no search is made and the map stays centred on
        // the last location.
        routeResult = (MKRoute) MyApplication.instance.getCache("mkroute");
        if (routeResult != null)
            searchWalkingRoute(routeResult.getStart(), routeResult.getEnd());

    }

    @Override
    protected void initViews() {
        mapView = (MapView) findViewById(R.id.bmapsView);
        initMapView();
        initSearch();
    }

    /**
     * Wraps the points in plan nodes and starts an asynchronous walking search with empty city
     * names. searchService must already be set by initSearch, or this throws NullPointerException.
     */
    public void searchWalkingRoute(GeoPoint startPoint, GeoPoint stopPoint) {
        MKPlanNode start = new MKPlanNode();
        start.pt = startPoint;
        MKPlanNode end = new MKPlanNode();
        end.pt = stopPoint;
        searchService.walkingSearch("", start, "", end);
    }

    private void initMapView() {
        mapController = mapView.getController();
        mapController.enableClick(true);
        // Sets zoom 18 and centres on the last location stored by CoordinateUtils before the first
        // refresh.
        mapController.setZoom(18f);
        mapController.setCenter(CoordinateUtils.getLastLocation(context));
        mapView.refresh();
        mapViewListener = new MapViewListener(this);
        // The listener is registered with the shared map manager held by MyApplication.
        mapView.regMapViewListener(MyApplication.instance.mapManager, mapViewListener);
    }

    private void initSearch() {
        searchService = new MKSearch();
        routeOverlay = new RouteOverlay(this, mapView);
        // Search results go to a MapSearchListener bound to this activity; routeOverlay is built
        // on the same map view.
        searchService.init(MyApplication.instance.mapManager, new MapSearchListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null checks cover lifecycle calls that arrive before initViews has found the map
        // view.
        if (mapView != null)
            mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null)
            mapView.onResume();

    }

    @Override
    public void onDestroy() {
        // The map view and the search service are both released before super.onDestroy() runs.
        if (mapView != null)
            mapView.destroy();

        if (searchService != null)
            searchService.destory();

        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (mapView != null)
            mapView.onSaveInstanceState(bundle);
    }
}
