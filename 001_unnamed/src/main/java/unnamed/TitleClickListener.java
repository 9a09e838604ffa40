/*
 * Click binding for a title view of the stop-on-map screen, built by the view binder with its
 * target activity; DebouncingOnClickListener filters repeated taps.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.BusStopOnMapActivity;
import com.galbetra.ZhangChengTongBus.activity.BusStopOnMapActivity$$ViewBinder;

public class TitleClickListener extends DebouncingOnClickListener {
    final BusStopOnMapActivity$$ViewBinder busStopOnMapActivity$$ViewBinder;
    final BusStopOnMapActivity target;

    public TitleClickListener(BusStopOnMapActivity$$ViewBinder busStopOnMapActivity$$ViewBinder, BusStopOnMapActivity busStopOnMapActivity) {
        this.busStopOnMapActivity$$ViewBinder = busStopOnMapActivity$$ViewBinder;
        this.target = busStopOnMapActivity;
    }

    /**
     * doClick runs only for taps that pass the debounce and forwards the view to onClick_.
     */
    public void doClick(View p0) {
        this.target.onClick_(p0);
    }
}
