/*
 * Closes any open info window when the walk-route map is tapped; POI taps are not handled.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;
import com.galbetra.ZhangChengTongBus.fragment.WalkRouteMapFragment;

/**
 * 地图点击
 */
public class MapClickListener3 implements BaiduMap.OnMapClickListener {
    private final WalkRouteMapFragment fragment;

    public MapClickListener3(WalkRouteMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Unlike MapClickListener2, no route overlay is required here.
        if (fragment.mBaiduMap != null) {
            fragment.mBaiduMap.hideInfoWindow();
        }
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        // Returning false reports the POI tap as not consumed.
        return false;
    }
}
