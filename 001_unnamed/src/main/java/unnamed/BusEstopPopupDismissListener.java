/*
 * Popup dismiss callback that sets the arrow image fetched from the stop activity back to
 * icon_nav_triangle_n, so the arrow follows the popup closing however it closed.
 */
package unnamed;

import android.widget.PopupWindow;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.app.bus.R;

public class BusEstopPopupDismissListener implements PopupWindow.OnDismissListener {
    final BusEstopActivity busEstopActivity;

    public BusEstopPopupDismissListener(BusEstopActivity busEstopActivity) {
        this.busEstopActivity = busEstopActivity;
    }

    public void onDismiss() {
        BusEstopActivity.getArrowImage(this.busEstopActivity).setImageResource(R.mipmap.icon_nav_triangle_n);
    }
}
