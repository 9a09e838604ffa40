/*
 * Click handler that dismisses the stop activity's line-pass popup, fetched through the activity's
 * static accessor each time a click arrives.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;

public class BusEstopPopupCloseListener implements View.OnClickListener {
    final BusEstopActivity busEstopActivity;

    public BusEstopPopupCloseListener(BusEstopActivity busEstopActivity) {
        this.busEstopActivity = busEstopActivity;
    }

    public void onClick(View v) {
        BusEstopActivity.getLinePassPopup(this.busEstopActivity).dismiss();
    }
}
