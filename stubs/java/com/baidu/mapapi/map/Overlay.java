// Stand-in for the Baidu map SDK's Overlay (not served on Maven): something kept on a map until removed.
package com.baidu.mapapi.map;

public class Overlay {
    BaiduMap map;
    OverlayOptions options;

    public void remove() {
        if (map != null) map.overlays.remove(this);
        map = null;
    }
}
