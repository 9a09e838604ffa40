/*
 * Connects a debounced click on the stop-on-map screen to the activity: DebouncingOnClickListener
 * holds back quick repeat taps and calls doClick for the rest.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.BusStopOnMapActivity;
import com.galbetra.ZhangChengTongBus.activity.BusStopOnMapActivity$$ViewBinder;

public class ToClickListener extends DebouncingOnClickListener {
    final BusStopOnMapActivity$$ViewBinder busStopOnMapActivity$$ViewBinder;
    final BusStopOnMapActivity target;

    public ToClickListener(BusStopOnMapActivity$$ViewBinder busStopOnMapActivity$$ViewBinder, BusStopOnMapActivity busStopOnMapActivity) {
        this.busStopOnMapActivity$$ViewBinder = busStopOnMapActivity$$ViewBinder;
        this.target = busStopOnMapActivity;
    }

    /**
     * doClick delegates to the target's onClick_ with the tapped view.
     */
    public void doClick(View p0) {
        this.target.onClick_(p0);
    }
}
