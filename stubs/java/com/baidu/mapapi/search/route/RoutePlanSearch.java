// Stand-in for the Baidu search SDK's RoutePlanSearch (not served on Maven): a walking route is the straight line
// between its ends; transit answers RESULT_NOT_FOUND (the app's own transfer plans are used); answers come later on
// the main thread.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import standin.StandIn;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        LatLng a = PlanNode.locate(option.from), b = PlanNode.locate(option.to);
        final WalkingRouteResult r = new WalkingRouteResult(a == null || b == null ? null : new WalkingRouteLine(a, b));
        StandIn.post(() -> {
            OnGetRoutePlanResultListener l = listener;
            if (l != null) l.onGetWalkingRouteResult(r);
        });
        return true;
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        StandIn.post(() -> {
            OnGetRoutePlanResultListener l = listener;
            if (l != null) l.onGetTransitRouteResult(new TransitRouteResult());
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
