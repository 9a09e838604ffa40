/*
 * Tapping the map clears the walking-route display. When both the map and a route overlay exist,
 * the info window is hidden and the overlay is removed from the map. POI taps return false and do
 * nothing.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;
import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;

public class MapClickListener implements BaiduMap.OnMapClickListener {
    final NearByFragment fragment;

    public MapClickListener(NearByFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (fragment.mBaiduMap != null && NearByFragment.getRouteOverlay(fragment) != null) {
            fragment.mBaiduMap.hideInfoWindow();
            NearByFragment.getRouteOverlay(fragment).removeFromMap();
        }
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }
}
