/*
 * Works through the nearby station list one station at a time to find walking distances. Each
 * successful result stores the first route line's distance on the station at the fragment's
 * current index and refreshes the adapter. When that index is the last one, the list is first
 * sorted with SortFiveStation. The index then advances and, while it is still inside the list, the
 * next walking route is requested. Results therefore chain until the list is covered.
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
import com.galbetra.ZhangChengTongBus.model.SortFiveStation;
import com.galbetra.ZhangChengTongBus.untils.DebugUtils;
import com.galbetra.ZhangChengTongBus.untils.LatLngUtil;
import com.galbetra.app.bus.model.bus.Station;

import java.util.Collections;

public class SecondRoutePlanListener implements OnGetRoutePlanResultListener {
    final NearByFragment fragment;

    public SecondRoutePlanListener(NearByFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

        // An error ends the chain: the index does not move and no further route is requested, so
        // the later stations keep their old distances.
        if (walkingRouteResult == null || walkingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }

        if (walkingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            return;
        }

        if (walkingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            WalkingRouteLine route = walkingRouteResult.getRouteLines().get(0);
            // The bound check keeps an index from reading past the list if the list has shrunk.
            if(NearByFragment.getStationIndex(fragment) < NearByFragment.getNearStations().size()) {
                ((Station) NearByFragment.getNearStations().get(NearByFragment.getStationIndex(fragment))).distance = route.getDistance();
                // Sorting waits for the last distance so the order uses full data; for example,
                // with 5 stations it sorts when index 4 is filled.
                if(NearByFragment.getStationIndex(fragment) == NearByFragment.getNearStations().size() -1) {
                    Collections.sort(NearByFragment.getNearStations(), new SortFiveStation());
                    DebugUtils.printDebugInfo("分开条-------", NearByFragment.getStationIndex(fragment) + "");
                }
                // The adapter gets the list after every result, so distances appear one station at
                // a time.
                fragment.nearFiveStationsAdapter.setList(NearByFragment.getNearStations());
            }
            // Example: with 3 stations at index 0, the index becomes 1 and station 1 is requested;
            // after index 2 is filled it becomes 3 and no request follows.
            NearByFragment.nextStationIndex(fragment);
            if(NearByFragment.getStationIndex(fragment)  < NearByFragment.getNearStations().size()) {
                NearByFragment.planWalkingRouteFor(fragment,
                        LatLngUtil.getLatLng(((Station) NearByFragment.getNearStations().get(NearByFragment.getStationIndex(fragment))).pos),
                        1);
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
