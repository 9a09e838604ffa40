// Stand-in for the Baidu map SDK's MarkerOptions (not served on Maven): builds a Marker; looks are not kept.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Only position and title are kept; the other setters ignore their argument, unlike the SDK's.
 */
public final class MarkerOptions extends OverlayOptions {
    public enum MarkerAnimateType { none, drop, grow }

    private LatLng position;
    private String title;

    @Override
    Overlay create() {
        Marker m = new Marker(position, title);
        m.options = this;
        return m;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) { return this; }

    public MarkerOptions alpha(float alpha) { return this; }

    public MarkerOptions animateType(MarkerAnimateType type) { return this; }

    public MarkerOptions draggable(boolean draggable) { return this; }

    public MarkerOptions zIndex(int zIndex) { return this; }
}
