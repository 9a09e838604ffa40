/*
 * Sends debounced clicks from views bound in LeadActivity to the activity's onClick_ together with
 * the clicked view. The ButterKnife base class filters out rapid repeat clicks before doClick
 * runs.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.LeadActivity;
import com.galbetra.ZhangChengTongBus.activity.LeadActivity$$ViewBinder;

public class LeadClickListener extends DebouncingOnClickListener {
    final LeadActivity$$ViewBinder binder;
    final LeadActivity activity;

    public LeadClickListener(LeadActivity$$ViewBinder leadactivity_viewbinder, LeadActivity leadactivity) {
        super();
        this.binder = leadactivity_viewbinder;
        this.activity = leadactivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick_(view);
    }
}
