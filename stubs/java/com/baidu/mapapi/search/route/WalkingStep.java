// Stand-in for the Baidu search SDK's WalkingStep (not served on Maven): a straight stretch of a walk.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.Arrays;
import java.util.List;

public class WalkingStep {
    private final RouteNode entrance, exit;

    WalkingStep(LatLng from, LatLng to) {
        entrance = new RouteNode(from);
        exit = new RouteNode(to);
    }

    public RouteNode getEntrance() { return entrance; }

    public RouteNode getExit() { return exit; }

    public List<LatLng> getWayPoints() { return Arrays.asList(entrance.getLocation(), exit.getLocation()); }
}
