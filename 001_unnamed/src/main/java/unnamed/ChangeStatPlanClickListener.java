/*
 * Forwards each click on a view bound in ChangeStatPlanActivity to the activity's onClick, passing
 * the clicked view along. The ButterKnife DebouncingOnClickListener base drops rapid repeat clicks
 * before doClick is reached.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.ChangeStatPlanActivity;
import com.galbetra.ZhangChengTongBus.activity.ChangeStatPlanActivity$$ViewBinder;

public class ChangeStatPlanClickListener extends DebouncingOnClickListener {
    final ChangeStatPlanActivity$$ViewBinder binder;
    final ChangeStatPlanActivity activity;

    public ChangeStatPlanClickListener(ChangeStatPlanActivity$$ViewBinder changestatplanactivity_viewbinder, ChangeStatPlanActivity changestatplanactivity) {
        super();
        this.binder = changestatplanactivity_viewbinder;
        this.activity = changestatplanactivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
