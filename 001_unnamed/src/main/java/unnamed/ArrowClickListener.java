/*
 * Debounced click binding for the stop-on-map screen: DebouncingOnClickListener filters rapid
 * repeat taps and only then calls doClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.BusStopOnMapActivity;
import com.galbetra.ZhangChengTongBus.activity.BusStopOnMapActivity$$ViewBinder;

public class ArrowClickListener extends DebouncingOnClickListener {
    final BusStopOnMapActivity$$ViewBinder busStopOnMapActivity$$ViewBinder;
    final BusStopOnMapActivity target;

    public ArrowClickListener(BusStopOnMapActivity$$ViewBinder busStopOnMapActivity$$ViewBinder, BusStopOnMapActivity busStopOnMapActivity) {
        this.busStopOnMapActivity$$ViewBinder = busStopOnMapActivity$$ViewBinder;
        this.target = busStopOnMapActivity;
    }

    /**
     * Passes the tapped view straight to the activity's onClick_, so what happens for this view is
     * decided by the activity.
     */
    public void doClick(View p0) {
        this.target.onClick_(p0);
    }
}
