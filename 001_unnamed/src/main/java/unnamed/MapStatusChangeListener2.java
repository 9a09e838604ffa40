/*
 * Follows moves of the nearby map: the start position is saved as the target, and when the move
 * ends the centre and last point are updated. Nearby stations are reloaded only when locationType
 * is not FROM_PRESS_LOCATION and auto-locate is on. locationType is then reset to
 * FROM_PRESS_LOCATION after every finished move.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment;
import com.galbetra.ZhangChengTongBus.interfaces.enums.LocationType;
import com.galbetra.ZhangChengTongBus.untils.Util;

/**
 * 地图位置change事件
 */
@SuppressWarnings("unused")
public class MapStatusChangeListener2 implements BaiduMap.OnMapStatusChangeListener {
    private final NewNearByJjFragment fragment;

    public MapStatusChangeListener2(NewNearByJjFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
        // Where the move began; compared with the end point once the move finishes.
        NewNearByJjFragment.setTargetLatLng(fragment, status.target);
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // The centre and last point are updated before the distance is computed, so getLastLatLng
        // returns this move's end point.
        NewNearByJjFragment.updateMapCenter(fragment, status);
        NewNearByJjFragment.setLastLatLng(fragment, status.target);
        final double distance = Util.getDistance(NewNearByJjFragment.getLastLatLng(fragment), NewNearByJjFragment.getTargetLatLng(fragment));
        if (distance >= 0) {
            // MapTouchListener2 sets FROM_DRAG_MAP on touch, so a drag passes this check, while a
            // move with no touch since the last finish stays at FROM_PRESS_LOCATION and does not
            // reload.
            if (fragment.locationType != LocationType.FROM_PRESS_LOCATION) {
                //如果是自动获取站点要看是否停止页面的自动定位
                if (NewNearByJjFragment.isAutoLocate(fragment))
                    fragment.getNearbyAsynTask(fragment.context, NewNearByJjFragment.getLastLatLng(fragment));
            }
        }
        // After this reset, the next move reloads only if a touch or other code sets another type
        // first.
        fragment.locationType = LocationType.FROM_PRESS_LOCATION;
    }
}
