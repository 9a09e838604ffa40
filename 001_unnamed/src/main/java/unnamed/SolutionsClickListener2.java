/*
 * Another debounced ButterKnife binding for the solutions screen that behaves like
 * SolutionsClickListener. Each accepted click passes its view to the activity's shared onClick,
 * which branches on the view it receives.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionsActivity;
import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionsActivity$$ViewBinder;

public class SolutionsClickListener2 extends DebouncingOnClickListener {
    final BusChangeSolutionsActivity$$ViewBinder binder;
    final BusChangeSolutionsActivity activity;

    public SolutionsClickListener2(BusChangeSolutionsActivity$$ViewBinder busChangeSolutionsActivity$$ViewBinder, BusChangeSolutionsActivity busChangeSolutionsActivity) {
        binder = busChangeSolutionsActivity$$ViewBinder;
        activity = busChangeSolutionsActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
