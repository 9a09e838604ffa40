/*
 * Click handler that dismisses the map screen's line-pass popup, looked up through the activity's
 * static accessor at click time so the current popup is used.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.BusStopOnMapActivity;

public class LinePassRootClickListener implements View.OnClickListener {
    final BusStopOnMapActivity busStopOnMapActivity;

    public LinePassRootClickListener(BusStopOnMapActivity busStopOnMapActivity) {
        this.busStopOnMapActivity = busStopOnMapActivity;
    }

    public void onClick(View v) {
        BusStopOnMapActivity.getLinePassPopup(this.busStopOnMapActivity).dismiss();
    }
}
