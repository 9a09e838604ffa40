/*
 * Marks every touch on the nearby map as FROM_DRAG_MAP, so MapStatusChangeListener2 may reload
 * nearby stations when that move finishes.
 */
package unnamed;

import android.view.MotionEvent;

import com.baidu.mapapi.map.BaiduMap;
import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment;
import com.galbetra.ZhangChengTongBus.interfaces.enums.LocationType;

/**
 * 触摸地图监听
 */
public class MapTouchListener2 implements BaiduMap.OnMapTouchListener {
    private final NewNearByJjFragment fragment;

    public MapTouchListener2(NewNearByJjFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        // Set on every touch event, not only the first one of a gesture.
        fragment.locationType = LocationType.FROM_DRAG_MAP;
    }
}
