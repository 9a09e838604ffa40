/*
 * Handles walking-route search results for the nearby map. On success it stores the first route's
 * distance on the selected station, refreshes that station's popup, and replaces any drawn route
 * overlay with a new one showing that route. Transit, mass-transit, driving, indoor and biking
 * results are ignored.
 */
package unnamed;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment;
import com.galbetra.ZhangChengTongBus.untils.LatLngUtil;

/**
 * 路线规划结果
 */
@SuppressWarnings("unused")
public class RoutePlanResultListener implements OnGetRoutePlanResultListener {
    private final NewNearByJjFragment fragment;

    public RoutePlanResultListener(NewNearByJjFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        // A null result or any error code other than NO_ERROR returns here.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // Only the first route line is used; an empty route list would make get(0) throw
            // IndexOutOfBoundsException.
            WalkingRouteLine line = result.getRouteLines().get(0);
            // With no selected station, the distance and popup step is skipped, but the route is
            // still drawn.
            if (NewNearByJjFragment.getSelectedStation(fragment) != null) {

                // The distance is written before the popup is redrawn, so the popup can show it.
                NewNearByJjFragment.getSelectedStation(fragment).distance = line.getDistance();
                /*刷新站点点击pop*/
                NewNearByJjFragment.showStationPopup(fragment, LatLngUtil.getLatLng(NewNearByJjFragment.getSelectedStation(fragment).pos), NewNearByJjFragment.getSelectedStation(fragment));
            }
            //创建WalkingRouteOverlay实例
            if (NewNearByJjFragment.getRouteOverlay(fragment) != null) {//清除上一条路线
                // The old overlay is removed from the map before its reference is replaced;
                // dropping the reference alone would leave it drawn.
                NewNearByJjFragment.getRouteOverlay(fragment).removeFromMap();
            }
            // TranMarkerRouteOverlay is an inner class, so it is created through this fragment
            // instance on the fragment's map.
            NewNearByJjFragment.setRouteOverlay(fragment, fragment.new TranMarkerRouteOverlay(fragment.mBaiduMap));

            // The overlay gets the same first route whose distance was stored above.
            NewNearByJjFragment.getRouteOverlay(fragment).setData(result.getRouteLines().get(0));
            if (line.getDistance() < 3000) {

            }
        }
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }
}
