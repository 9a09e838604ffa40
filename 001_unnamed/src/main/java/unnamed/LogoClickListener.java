/*
 * Passes debounced clicks on views bound in LogoActivity to the activity's onClick_ together with
 * the clicked view. LogoOtherClickListener has the same body, so both lead to the same handler.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.LogoActivity;
import com.galbetra.ZhangChengTongBus.activity.LogoActivity$$ViewBinder;

public class LogoClickListener extends DebouncingOnClickListener {
    final LogoActivity$$ViewBinder binder;
    final LogoActivity activity;

    public LogoClickListener(LogoActivity$$ViewBinder logoactivity_viewbinder, LogoActivity logoactivity) {
        super();
        this.binder = logoactivity_viewbinder;
        this.activity = logoactivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick_(view);
    }
}
