/*
 * Closes the info window on a tap on the nearby map, but only while a route overlay exists; POI
 * taps are not handled.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;
import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment;

public class MapClickListener2 implements BaiduMap.OnMapClickListener {
    private final NewNearByJjFragment fragment;

    public MapClickListener2(NewNearByJjFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // With no route overlay, or no map, a tap leaves the info window open.
        if (fragment.mBaiduMap != null && NewNearByJjFragment.getRouteOverlay(fragment) != null) {
            fragment.mBaiduMap.hideInfoWindow();
        }
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        // Returning false reports the POI tap as not consumed.
        return false;
    }
}
