/*
 * Zooms the nearby map out one step per click while the zoom level is above 4 and enables the
 * zoom-in button. At 4 or below it disables the zoom-out button and shows a toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment;

public class ZoomOutClickListener implements View.OnClickListener {
    private final NewNearByJjFragment fragment;

    public ZoomOutClickListener(NewNearByJjFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final float zoom = fragment.mBaiduMap.getMapStatus().zoom;
        // For example, at level 5 a click zooms out; at level 4 the next click only disables the
        // button and shows the toast.
        if (zoom > 4) {
            fragment.mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomOut());
            // Zooming out leaves room to zoom back in, so zoom-in is re-enabled.
            fragment.zoomin.setEnabled(true);
        } else {
            fragment.zoomout.setEnabled(false);
            Toast.makeText(fragment.getActivity(), "已经缩至最小！", Toast.LENGTH_SHORT).show();
        }
    }
}
