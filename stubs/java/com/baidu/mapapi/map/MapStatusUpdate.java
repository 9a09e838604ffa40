// Stand-in for the Baidu map SDK's MapStatusUpdate (not served on Maven): a new status, or a zoom step.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    private final MapStatus status;
    private final float zoomBy;

    MapStatusUpdate(MapStatus status, float zoomBy) {
        this.status = status;
        this.zoomBy = zoomBy;
    }

    MapStatus apply(MapStatus cur) {
        float z = status == null || Float.isNaN(status.zoom) ? cur.zoom + zoomBy : status.zoom;
        return new MapStatus(status == null || status.target == null ? cur.target : status.target, Math.max(3f, Math.min(21f, z)));
    }
}
