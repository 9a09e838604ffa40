package com.galbetra.ZhangChengTongBus.untils.overlayutil;

import com.baidu.mapapi.map.BaiduMap;

/**
 * A bus line's overlay on a BaiduMap (the line map screen creates it with its map).
 */
public class BusLineOverlay {
    private final BaiduMap baiduMap;

    public BusLineOverlay(BaiduMap baiduMap) {
        // Only stores the map; this class adds no overlay itself.
        this.baiduMap = baiduMap;
    }
}
