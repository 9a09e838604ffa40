/*
 * Handles walking-route results for the fragment's selected station and ignores every other route
 * kind. A successful result's first route line gives the walking distance, which is stored on the
 * current station before its info window is shown at the station's position. Any previous route
 * overlay is removed, and a new start-to-end overlay is built from the same line. That overlay is
 * drawn only when the walk is under 3000.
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
import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.ZhangChengTongBus.untils.LatLngUtil;

public class FirstRoutePlanListener implements OnGetRoutePlanResultListener {
    final NearByFragment fragment;

    public FirstRoutePlanListener(NearByFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
        // A null result or any error code ends handling here, so the station, info window and
        // overlay stay as they were.
        if (walkingRouteResult == null || walkingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }

        if (walkingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            return;
        }

        if (walkingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            WalkingRouteLine route = walkingRouteResult.getRouteLines().get(0);
            // The station can be null here because the city-change and location broadcasts clear
            // it; the overlay is still rebuilt in that case.
            if(NearByFragment.getCurrentStation(fragment) != null) {
                NearByFragment.getCurrentStation(fragment).distance = route.getDistance();
                NearByFragment.showStationInfoWindowFor(fragment,
                        LatLngUtil.getLatLng(NearByFragment.getCurrentStation(fragment).pos),
                        NearByFragment.getCurrentStation(fragment));
            }
            // The old overlay is removed first, so only one walking route is on the map at a time.
            if(NearByFragment.getRouteOverlay(fragment) != null) {
                NearByFragment.getRouteOverlay(fragment).removeFromMap();
            }
            NearByFragment.setRouteOverlay(fragment, fragment.new StartEndRouteOverlay(fragment.mBaiduMap));
            NearByFragment.getRouteOverlay(fragment).setData(walkingRouteResult.getRouteLines().get(0));
            // Example: a 2500 route is drawn, while a 3200 route is built and kept as the overlay
            // but never added, so only the info window shows its distance.
            if(route.getDistance() < 3000) {
                NearByFragment.getRouteOverlay(fragment).addToMap();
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
