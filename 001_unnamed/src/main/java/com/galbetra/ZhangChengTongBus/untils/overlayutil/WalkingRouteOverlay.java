/*
 * Keeps every overlay it puts on the map in a list so it can take them off again. setData stores
 * the route. addToMap clears any earlier drawing, draws the joined way points of all steps, and
 * asks the two marker getters for the end icons. removeFromMap removes and forgets every recorded
 * overlay.
 */
package com.galbetra.ZhangChengTongBus.untils.overlayutil;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a walking route on a BaiduMap: its path as a line and a marker at each end (subclasses
 * choose the two icons; none is drawn for a null icon).
 */
public class WalkingRouteOverlay {
    private final BaiduMap baiduMap;
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private WalkingRouteLine routeLine;

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(WalkingRouteLine line) {
        routeLine = line;
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    public void addToMap() {
        // Clearing first makes repeated calls replace the drawing instead of stacking copies.
        removeFromMap();
        if (routeLine == null) {
            return;
        }
        List<LatLng> points = new ArrayList<LatLng>();
        // The way points of all steps are joined in step order into one polyline.
        for (WalkingStep step : routeLine.getAllStep()) {
            points.addAll(step.getWayPoints());
        }
        // A polyline needs at least two points, so a route with fewer gets only its markers.
        if (points.size() > 1) {
            overlays.add(baiduMap.addOverlay(new PolylineOptions().points(points).color(Color.argb(178, 0, 78, 255)).width(10)));
        }
        // Both marker getters return null here, so markers appear only when a subclass overrides
        // them.
        addMarker(routeLine.getStarting().getLocation(), getStartMarker());
        addMarker(routeLine.getTerminal().getLocation(), getTerminalMarker());
    }

    private void addMarker(LatLng position, BitmapDescriptor icon) {
        if (icon != null) {
            overlays.add(baiduMap.addOverlay(new MarkerOptions().position(position).icon(icon)));
        }
    }

    public void removeFromMap() {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }
}
