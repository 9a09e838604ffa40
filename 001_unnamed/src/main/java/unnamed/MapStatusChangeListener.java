/*
 * Tracks map movement for loading nearby stations. The map centre when a change starts is saved as
 * the current point, and the centre when it finishes is saved as the target point. After a finish,
 * it requests nearby data for the target point.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.ZhangChengTongBus.interfaces.enums.LocationType;
import com.galbetra.ZhangChengTongBus.untils.Util;

public class MapStatusChangeListener implements BaiduMap.OnMapStatusChangeListener {
    final NearByFragment fragment;

    public MapStatusChangeListener(NearByFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        NearByFragment.setCurrentLatLng(fragment, mapStatus.target);
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        NearByFragment.setTargetLatLng(fragment, mapStatus.target);
        if (Util.getDistance(NearByFragment.getTargetLatLng(fragment), NearByFragment.getCurrentLatLng(fragment)) >= 0) {
            // A move whose type is the press location returns without loading; any other type,
            // such as the drag type set by the touch listener, loads nearby data for the new
            // centre.
            if (fragment.locationType == LocationType.FROM_PRESS_LOCATION) {
                return;
            } else {
                fragment.getNearbyAsynTask(fragment.context, NearByFragment.getTargetLatLng(fragment));
            }
        }
    }
}
