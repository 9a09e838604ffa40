// Stand-in for the Baidu map SDK v2's PopupOverlay (not served on Maven): a plain overlay.
package com.baidu.mapapi.map;

public class PopupOverlay extends Overlay {
    public PopupOverlay(MapView mapView, PopupClickListener listener) {}
}
