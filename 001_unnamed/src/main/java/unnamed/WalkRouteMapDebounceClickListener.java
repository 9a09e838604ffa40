/*
 * Passes clicks bound for a WalkRouteMapActivity to the activity's onClick_ method, once the
 * debouncing base class accepts them; repeated clicks it rejects never reach the activity.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.WalkRouteMapActivity;
import com.galbetra.ZhangChengTongBus.activity.WalkRouteMapActivity$$ViewBinder;

public class WalkRouteMapDebounceClickListener extends DebouncingOnClickListener {
    final WalkRouteMapActivity$$ViewBinder binder;
    final WalkRouteMapActivity target;

    public WalkRouteMapDebounceClickListener(WalkRouteMapActivity$$ViewBinder binder, WalkRouteMapActivity activity) {
        super();
        this.binder = binder;
        target = activity;
    }

    /**
     * Only accepted clicks arrive; onClick_ gets the view and decides from it what to do.
     */
    @Override
    public void doClick(View view) {
        target.onClick_(view);
    }
}
