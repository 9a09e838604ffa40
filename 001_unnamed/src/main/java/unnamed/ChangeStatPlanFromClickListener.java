/*
 * Debounced click listener for the change-station plan screen, holding the view binder and target
 * activity it was built with.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.ChangeStatPlanActivity;
import com.galbetra.ZhangChengTongBus.activity.ChangeStatPlanActivity$$ViewBinder;

public class ChangeStatPlanFromClickListener extends DebouncingOnClickListener {
    final ChangeStatPlanActivity$$ViewBinder changeStatPlanActivity$$ViewBinder;
    final ChangeStatPlanActivity target;

    public ChangeStatPlanFromClickListener(ChangeStatPlanActivity$$ViewBinder changeStatPlanActivity$$ViewBinder, ChangeStatPlanActivity changeStatPlanActivity) {
        this.changeStatPlanActivity$$ViewBinder = changeStatPlanActivity$$ViewBinder;
        this.target = changeStatPlanActivity;
    }

    /**
     * Taps that get past the debounce reach doClick, which passes the view to the activity's
     * onClick, unlike the stop-on-map listeners, which call onClick_.
     */
    public void doClick(View p0) {
        this.target.onClick(p0);
    }
}
