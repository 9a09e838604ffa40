/*
 * Receives walking-route search results and writes the distances into the transfer-plan views. For
 * each result without an error, it shows the first route line's distance in the adapter's current
 * walk entry and adds it to a running total for that page. It then shows the total in that page's
 * holder and asks the adapter for the next walk route. The adapter's selected index and page index
 * carry the page and the sum between callbacks. The other route types have empty callbacks.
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
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter.Holder;
import com.galbetra.app.bus.R;

public class WalkingRouteListener implements OnGetRoutePlanResultListener {
    final MyChangePagerAdapter adapter;

    public WalkingRouteListener(MyChangePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        // A null result or any error returns here before nextWalkRoute, so no further walk is
        // requested from this callback.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
        } else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // Only the first suggested route line is used.
            WalkingRouteLine walkRouteLine = result.getRouteLines().get(0);
            if (MyChangePagerAdapter.getCurrentWalk(adapter) != null && MyChangePagerAdapter.getCurrentWalk(adapter).tv != null) {
                MyChangePagerAdapter.getCurrentWalk(adapter).tv.setText(MyChangePagerAdapter.getContext(adapter).getString(R.string.walk) + walkRouteLine.getDistance() + MyChangePagerAdapter.getContext(adapter).getString(R.string.metre));
            }
            // a new page starts the walking distance sum from zero
            if (MyChangePagerAdapter.getSelectedIndex(adapter) != MyChangePagerAdapter.getCurrentWalk(adapter).page) {
                MyChangePagerAdapter.setPageIndex(adapter, 0);
            }
            // Records which page the running sum now belongs to.
            MyChangePagerAdapter.setSelectedIndex(adapter, MyChangePagerAdapter.getCurrentWalk(adapter).page);
            MyChangePagerAdapter myChangePagerAdapter = adapter;
            // Example: walks of 120 and 300 on the same page give 420. A first walk on a different
            // page resets the sum to 0, then adds its own distance.
            MyChangePagerAdapter.setPageIndex(myChangePagerAdapter, MyChangePagerAdapter.getPageIndex(myChangePagerAdapter) + walkRouteLine.getDistance());
            // Holders are looked up by page index, so the selected page's holder shows the total.
            Holder addData = (Holder) MyChangePagerAdapter.getHolders(adapter).get(MyChangePagerAdapter.getSelectedIndex(adapter));
            addData.tv_change_walk.setText(MyChangePagerAdapter.getContext(adapter).getString(R.string.walk) + MyChangePagerAdapter.getPageIndex(adapter) + MyChangePagerAdapter.getContext(adapter).getString(R.string.meter));
            // Asks the adapter to continue with the next walk route once this one is recorded.
            MyChangePagerAdapter.nextWalkRoute(adapter);
        }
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
