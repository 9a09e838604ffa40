/*
 * Passes clicks on views bound for a BindNumberAty to that activity's onClick, once the debouncing
 * base class has let the click through.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.felix.BindNumberAty;
import com.galbetra.ZhangChengTongBus.activity.felix.BindNumberAty$$ViewBinder;

public class BindNumberDebounceClickListener extends DebouncingOnClickListener {
    /**
     * Holds the binder that built this listener; doClick does not read it.
     */
    final BindNumberAty$$ViewBinder binder;
    final BindNumberAty target;

    public BindNumberDebounceClickListener(BindNumberAty$$ViewBinder binder, BindNumberAty aty) {
        super();
        this.binder = binder;
        target = aty;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
