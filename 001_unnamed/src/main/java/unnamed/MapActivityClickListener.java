/*
 * ButterKnife click binding for the solution-on-map screen. DebouncingOnClickListener drops clicks
 * that arrive before its re-enable message runs on the main thread. doClick passes each accepted
 * view to the activity's onClick_.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionPageOnMapActivity;
import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionPageOnMapActivity$$ViewBinder;

public class MapActivityClickListener extends DebouncingOnClickListener {
    final BusChangeSolutionPageOnMapActivity$$ViewBinder binder;
    final BusChangeSolutionPageOnMapActivity activity;

    public MapActivityClickListener(BusChangeSolutionPageOnMapActivity$$ViewBinder busChangeSolutionPageOnMapActivity$$ViewBinder, BusChangeSolutionPageOnMapActivity busChangeSolutionPageOnMapActivity) {
        binder = busChangeSolutionPageOnMapActivity$$ViewBinder;
        activity = busChangeSolutionPageOnMapActivity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed through unchanged, so onClick_ must tell the bound views apart
        // itself.
        activity.onClick_(view);
    }
}
