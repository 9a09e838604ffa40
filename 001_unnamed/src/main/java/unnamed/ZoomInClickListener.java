/*
 * Zooms the map in one step per click while the current zoom is at most 18, and re-enables the
 * zoom-out control. Above 18 it shows a "maximum reached" toast and disables the zoom-in button
 * instead. The zoom is read again on every click, so zoom changes made by gestures are counted.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.nostra13.universalimageloader.utils.L;
import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment;

public class ZoomInClickListener implements View.OnClickListener {
    final NewNearByJjFragment fragment;

    public ZoomInClickListener(NewNearByJjFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        //每次获取一次当前缩放值
        float zoom = fragment.mBaiduMap.getMapStatus().zoom;
        L.i(Float.toString(zoom));
        //如果zoom <= 18,表示可以继续放大，否则已经放到最大了
        if (zoom <= 18) {
            fragment.mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomIn());
            //激活zoomout
            fragment.zoomout.setEnabled(true);
        } else {
            // Example: a zoom of 18.0 still zooms in, while 18.5 lands here and disables the
            // button.
            Toast.makeText(fragment.getActivity(),"已经放至最大！",Toast.LENGTH_SHORT).show();
            //禁用zoomin
            fragment.zoomin.setEnabled(false);
        }
    }
}
