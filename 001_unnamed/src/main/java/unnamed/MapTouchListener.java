/*
 * Marks every touch on the map as a drag by setting the fragment's location type to FROM_DRAG_MAP.
 * Because that type is not the press type, the status-change listener loads nearby data once the
 * map settles.
 */
package unnamed;

import android.view.MotionEvent;

import com.baidu.mapapi.map.BaiduMap;
import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.ZhangChengTongBus.interfaces.enums.LocationType;

public class MapTouchListener implements BaiduMap.OnMapTouchListener {
    final NearByFragment fragment;

    public MapTouchListener(NearByFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        fragment.locationType = LocationType.FROM_DRAG_MAP;
    }
}
