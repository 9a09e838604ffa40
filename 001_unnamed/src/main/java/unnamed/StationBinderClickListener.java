package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.SingleStation.StationAty;
import com.galbetra.ZhangChengTongBus.AAModule.SingleStation.StationAty$$ViewBinder;

/**
 * Debouncing click listener created by StationAty's ButterKnife ViewBinder.
 * On click, delegates to the activity's onClick(View) method.
 */
public class StationBinderClickListener extends DebouncingOnClickListener {

    final StationAty$$ViewBinder binder;
    final StationAty activity;

    public StationBinderClickListener(StationAty$$ViewBinder binder, StationAty activity) {
        super();
        this.binder   = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Debouncing is handled by the superclass, which only calls doClick for clicks it lets
        // through.
        activity.onClick(view);
    }

}
