/*
 * Forwards a debounced click to SystemAddRetActivity.onClick, like the other SystemAddRet
 * listener; the binder is stored as a field but not read when a click is handled.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.SystemAddRetActivity;
import com.galbetra.ZhangChengTongBus.activity.SystemAddRetActivity$$ViewBinder;

public class SystemAddRetDebounceClickListenerAlt extends DebouncingOnClickListener {
    final SystemAddRetActivity$$ViewBinder binder;
    final SystemAddRetActivity target;

    public SystemAddRetDebounceClickListenerAlt(SystemAddRetActivity$$ViewBinder binder, SystemAddRetActivity activity) {
        super();
        this.binder = binder;
        target = activity;
    }

    /**
     * The activity's onClick receives the view and decides from it what the click means.
     */
    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
