/*
 * Takes route-plan results for a WalkRouteMapFragment and draws only walking results. A walking
 * result must carry no error and at least one route line. Its first line is then drawn as a new
 * WalkRouteOverlay on the fragment's mBaiduMap. The transit, mass transit, driving, indoor and
 * biking callbacks do nothing.
 */
package unnamed;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.galbetra.ZhangChengTongBus.fragment.WalkRouteMapFragment;

/**
 * Draws the first walking route found on the fragment's map; other route kinds are not asked for.
 */
public class RouteResultListener implements OnGetRoutePlanResultListener {
    final WalkRouteMapFragment fragment;

    public RouteResultListener(WalkRouteMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        // A null result, an error code or an empty line list leaves the map as it is.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getRouteLines() == null
                || result.getRouteLines().isEmpty()) {
            return;
        }
        // The overlay is an inner class, so it is built on the fragment instance and draws on that
        // fragment's map.
        WalkRouteMapFragment.WalkRouteOverlay overlay = fragment.new WalkRouteOverlay(fragment.mBaiduMap);
        // Only the first route line is drawn. Any other lines in the result are ignored.
        overlay.setData(result.getRouteLines().get(0));
        overlay.addToMap();
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {
    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult result) {
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult result) {
    }
}
