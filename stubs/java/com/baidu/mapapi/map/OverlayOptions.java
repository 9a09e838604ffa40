// Stand-in for the Baidu map SDK's OverlayOptions (not served on Maven): what BaiduMap.addOverlay turns into an Overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    Overlay create() {
        Overlay o = new Overlay();
        o.options = this;
        return o;
    }
}
