/*
 * Butter Knife debounced listener that routes clicks on one view of the stop-on-map screen into
 * the activity, with binder and target fixed at construction.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.BusStopOnMapActivity;
import com.galbetra.ZhangChengTongBus.activity.BusStopOnMapActivity$$ViewBinder;

public class PopMenuClickListener extends DebouncingOnClickListener {
    final BusStopOnMapActivity$$ViewBinder busStopOnMapActivity$$ViewBinder;
    final BusStopOnMapActivity target;

    public PopMenuClickListener(BusStopOnMapActivity$$ViewBinder busStopOnMapActivity$$ViewBinder, BusStopOnMapActivity busStopOnMapActivity) {
        this.busStopOnMapActivity$$ViewBinder = busStopOnMapActivity$$ViewBinder;
        this.target = busStopOnMapActivity;
    }

    /**
     * Every accepted click calls onClick_ on the same target with the clicked view.
     */
    public void doClick(View p0) {
        this.target.onClick_(p0);
    }
}
