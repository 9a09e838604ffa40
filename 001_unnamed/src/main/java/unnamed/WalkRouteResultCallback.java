/*
 * Receives walking-route search results for the adapter and turns them into walking-distance
 * labels. Each result updates the label of the route currently being searched. It also adds that
 * route's distance to a running total for the route's page, which is shown on that page's holder.
 * Afterwards it calls triggerRoutePlan on the adapter. Only walking results are handled.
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
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter_With_Dis;
import com.galbetra.app.bus.R;

public class WalkRouteResultCallback implements OnGetRoutePlanResultListener {
    final MyChangePagerAdapter_With_Dis adapter;

    public WalkRouteResultCallback(MyChangePagerAdapter_With_Dis myChangePagerAdapter_with_dis) {
        this.adapter = myChangePagerAdapter_with_dis;
    }

    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
        // Anything other than a non-null result with NO_ERROR is ignored, so a failed search
        // leaves the labels and the total unchanged.
        if (walkingRouteResult == null || walkingRouteResult.error != SearchResult.ERRORNO.NO_ERROR || walkingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR || walkingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        // Only the first route line is used, so a successful result must hold at least one.
        WalkingRouteLine walkingRouteLine = walkingRouteResult.getRouteLines().get(0);
        // The per-route label is set only when a current walk route and its text view both exist.
        if (!(MyChangePagerAdapter_With_Dis.getCurrentWalkRoute(this.adapter) == null || MyChangePagerAdapter_With_Dis.getCurrentWalkRoute(this.adapter).tv == null)) {
            MyChangePagerAdapter_With_Dis.getCurrentWalkRoute(this.adapter).tv.setText(MyChangePagerAdapter_With_Dis.getContext(this.adapter).getString(R.string.walk) + walkingRouteLine.getDistance() + MyChangePagerAdapter_With_Dis.getContext(this.adapter).getString(R.string.metre));
        }
        // Walking distance is accumulated per page; start over when the page changes
        if (MyChangePagerAdapter_With_Dis.getCurrentIndex(this.adapter) != MyChangePagerAdapter_With_Dis.getCurrentWalkRoute(this.adapter).page) {
            MyChangePagerAdapter_With_Dis.setPendingIndex(this.adapter, 0);
        }
        MyChangePagerAdapter_With_Dis.setCurrentIndex(this.adapter, MyChangePagerAdapter_With_Dis.getCurrentWalkRoute(this.adapter).page);
        // For example, take two legs of 300 and 150 on page 2, arriving from another page: the
        // total resets to 0, then becomes 300, then 450, and the page shows the walk string, 450
        // and the meter string.
        MyChangePagerAdapter_With_Dis.setPendingIndex(this.adapter, MyChangePagerAdapter_With_Dis.getPendingIndex(this.adapter) + walkingRouteLine.getDistance());
        ((MyChangePagerAdapter_With_Dis.Holder) MyChangePagerAdapter_With_Dis.getHolderMap(this.adapter).get(MyChangePagerAdapter_With_Dis.getCurrentIndex(this.adapter))).tv_change_walk.setText(MyChangePagerAdapter_With_Dis.getContext(this.adapter).getString(R.string.walk) + MyChangePagerAdapter_With_Dis.getPendingIndex(this.adapter) + MyChangePagerAdapter_With_Dis.getContext(this.adapter).getString(R.string.meter));
        MyChangePagerAdapter_With_Dis.triggerRoutePlan(this.adapter);
    }

    /**
     * The listener interface requires these callbacks. Other route types are not handled, so they
     * do nothing.
     */
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
    }

    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
    }

    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
    }

    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
    }

    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
    }
}
