// Stand-in for the Baidu search SDK's WalkingRouteLine (not served on Maven): the straight line between two points,
// its great-circle length in metres and a walking time in seconds at 1.2 m/s; one step.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.Collections;
import java.util.List;

public class WalkingRouteLine {
    private final WalkingStep step;
    private final int distance;

    WalkingRouteLine(LatLng from, LatLng to) {
        step = new WalkingStep(from, to);
        distance = (int) Math.round(DistanceUtil.getDistance(from, to));
    }

    public int getDistance() { return distance; }

    public int getDuration() { return (int) Math.round(distance / 1.2); }

    public RouteNode getStarting() { return step.getEntrance(); }

    public RouteNode getTerminal() { return step.getExit(); }

    public List<WalkingStep> getAllStep() { return Collections.singletonList(step); }
}
