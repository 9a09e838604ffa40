/*
 * Routes debounced clicks from views bound in CoverAty to the activity's onClick. That method
 * takes no arguments, so the clicked view is not passed on and every bound view triggers the same
 * handler.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.CoverAty;
import com.galbetra.ZhangChengTongBus.activity.CoverAty$$ViewBinder;

public class CoverClickListener extends DebouncingOnClickListener {
    final CoverAty$$ViewBinder binder;
    final CoverAty activity;

    public CoverClickListener(CoverAty$$ViewBinder coveraty_viewbinder, CoverAty coveraty) {
        super();
        this.binder = coveraty_viewbinder;
        this.activity = coveraty;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick();
    }
}
