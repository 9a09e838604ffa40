/*
 * Popup dismiss callback for the stop-on-map screen that resets iv_title_arrow to the
 * icon_nav_triangle_n image whenever the popup closes, by any means.
 */
package unnamed;

import android.widget.PopupWindow;

import com.galbetra.ZhangChengTongBus.activity.BusStopOnMapActivity;
import com.galbetra.app.bus.R;

public class LinePassDismissListener implements PopupWindow.OnDismissListener {
    final BusStopOnMapActivity busStopOnMapActivity;

    public LinePassDismissListener(BusStopOnMapActivity busStopOnMapActivity) {
        this.busStopOnMapActivity = busStopOnMapActivity;
    }

    public void onDismiss() {
        this.busStopOnMapActivity.iv_title_arrow.setImageResource(R.mipmap.icon_nav_triangle_n);
    }
}
