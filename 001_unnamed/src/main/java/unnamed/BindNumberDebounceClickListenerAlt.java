/*
 * Forwards a debounced click to BindNumberAty.onClick, so repeated clicks filtered by the base
 * class never reach the activity; same behaviour as the other BindNumber listener.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.felix.BindNumberAty;
import com.galbetra.ZhangChengTongBus.activity.felix.BindNumberAty$$ViewBinder;

public class BindNumberDebounceClickListenerAlt extends DebouncingOnClickListener {
    final BindNumberAty$$ViewBinder binder;
    final BindNumberAty target;

    public BindNumberDebounceClickListenerAlt(BindNumberAty$$ViewBinder binder, BindNumberAty aty) {
        super();
        this.binder = binder;
        target = aty;
    }

    @Override
    public void doClick(View view) {
        // The activity's onClick receives the clicked view and chooses the action from it.
        target.onClick(view);
    }
}
