/*
 * Debounced click listener that lets the stop-on-map activity handle clicks on its bound view
 * through its shared onClick_ method.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.BusStopOnMapActivity;
import com.galbetra.ZhangChengTongBus.activity.BusStopOnMapActivity$$ViewBinder;

public class TitleLeftClickListener extends DebouncingOnClickListener {
    final BusStopOnMapActivity$$ViewBinder busStopOnMapActivity$$ViewBinder;
    final BusStopOnMapActivity target;

    public TitleLeftClickListener(BusStopOnMapActivity$$ViewBinder busStopOnMapActivity$$ViewBinder, BusStopOnMapActivity busStopOnMapActivity) {
        this.busStopOnMapActivity$$ViewBinder = busStopOnMapActivity$$ViewBinder;
        this.target = busStopOnMapActivity;
    }

    /**
     * The clicked view is passed on unchanged, so onClick_ can tell this view apart from the other
     * views routed to it.
     */
    public void doClick(View p0) {
        this.target.onClick_(p0);
    }
}
